/*
 * Shows a list of purchasable systems and forwards a chosen one to the order page. On creation it
 * binds views, registers with AppManager, gives the adapter an empty list and asks
 * SelectionPresenter for rows, which arrive through showSelections. A tapped row becomes a
 * SubmitOrderActivity launch carrying a type, the row's name and a source tag. When that page
 * returns result code 18020, this page closes too, so both leave the stack together.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter.SelectionSystemAdapter;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SelectionBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.presenter.SelectionPresenter;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.SelectionView;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统选择页面
 */
public class SelectionSystemActivity extends Activity implements SelectionView {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ltv_system)
    ListView ltvSystem;

    SelectionSystemAdapter adapter;
    SelectionPresenter presenter;
    List<SelectionBeen> selections;

    boolean hasLoaded = false;
    boolean hasPendingResult = false;
    boolean hasError = false;


    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void showSelections(List<SelectionBeen> beens) {

        // An empty result leaves the current rows as they are instead of clearing them.
        if (beens.isEmpty()) {
            return;
        }
        adapter.addAll(beens, true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 提交订单页返回 18020 时关闭本页面
        if (resultCode == 18020) {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_system);
        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);

        presenter = new SelectionPresenter(this);
        tv_title.setText("系统选择");
        selections = new ArrayList<>();
        adapter = new SelectionSystemAdapter(this, selections);
        ltvSystem.setAdapter(adapter);
        presenter.loadSelections();
        adapter.setListener(new SelectionSystemAdapter.SelectionItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SelectionBeen item = adapter.getItem(position);
                String type = item.getType();
                String wares_name = item.getWares_name();

                Intent intent = new Intent(SelectionSystemActivity.this, SubmitOrderActivity.class);
                // Only the strings "1", "2" and "3" set the int extra, so a row of type "2" sends
                // type 2. Any other value leaves the extra unset, and SubmitOrderActivity then
                // reads its default 0. A null type makes the String switch throw a
                // NullPointerException.
                switch (type) {
                    case "1":
                        intent.putExtra("type", 1);
                        break;
                    case "2":
                        intent.putExtra("type", 2);
                        break;
                    case "3":
                        intent.putExtra("type", 3);
                        break;
                }

                intent.putExtra("system_name", wares_name);
                // SubmitOrderActivity picks its branch from this key. With no purchase_class extra
                // it falls into its SelectionSystemActivity case and submits purchase class 1,
                // type 1.
                intent.putExtra("frome", "SelectionSystemActivity");
                // The request code matches the result code checked in onActivityResult.
                // SubmitOrderActivity sets that result after its own order flow completes.
                startActivityForResult(intent, 18020);

            }
        });

    }


    /**
     * Bound to the back arrow through the view binding's debouncing click listener.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }

}
