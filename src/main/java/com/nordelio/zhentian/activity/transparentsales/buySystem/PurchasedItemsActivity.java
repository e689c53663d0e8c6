/*
 * Lists the user's purchased orders and, when an item is tapped, finds the order's functional
 * group and opens its group chat. PurchasedItemsPresenter delivers the list to showPurchasedItems
 * and the group to showFunctionalGroup, and failures from either request arrive in onError. The
 * adapter is created around an initially empty list. A dialog covers the screen while a group
 * lookup is pending.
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
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter.PurchaseItemsAdapter;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PurchasedItemsBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.PurchasedItemsView;
import com.nordelio.zhentian.activity.transparentsales.buySystem.presenter.PurchasedItemsPresenter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroup;

/**
 * Describe: 购买完成后跳转的页面
 */
public class PurchasedItemsActivity extends Activity implements PurchasedItemsView{

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lvt_purchased)
    ListView lvtPurchased;

    PurchasedItemsPresenter presenter;
    /**
     * Recreated on each item tap, so only the latest dialog can be dismissed through this field.
     */
    ToastDialog loadingDialog;
    PurchaseItemsAdapter adapter;
    List<PurchasedItemsBeen> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_items);
        // Views must be bound before the title and list below are touched, or those fields would
        // still be null.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("我的订单");
        presenter = new PurchasedItemsPresenter(this);
        items = new ArrayList<>();
        // The adapter is given the items list, and later contents reach it through adapter.addAll.
        adapter = new PurchaseItemsAdapter(this,items);
        lvtPurchased.setAdapter(adapter);
        adapter.setListener(new PurchaseItemsAdapter.PurchaseItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped item's order number keys the group lookup answered in
                // showFunctionalGroup; the thread dismisses the dialog after 6 seconds if no
                // answer has closed it.
                String order_sn = adapter.getItem(position).getOrder_number();
                loadingDialog = new ToastDialog(PurchasedItemsActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在创建...");
                loadingDialog.show();
                presenter.loadGroupIdByOrder(order_sn);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(6000);
                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        // Requested last, after the adapter is attached, so the response has a list to fill.
        presenter.loadPurchasedItems();
    }



    @Override
    public void onError(int code,String err) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtils.getInstance().show(this,err);
    }

    @Override
    public void showPurchasedItems(List<PurchasedItemsBeen> items) {
        // A null or empty response leaves the current rows as they are rather than clearing them.
        if(items == null || items.isEmpty()){
            return;
        }
        adapter.addAll(items,true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFunctionalGroup(FunctionalGroup group) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        // A null group only closes the dialog, and the list stays on screen.
        if(group == null)return;
        // Builds the same chat intent as the order screen: the group id goes in "uers_id", and a
        // bundle carries the chat group id and chatType 2.
        Intent intent = new Intent(MyApp.instance, ChatGNActivity.class);
        Bundle conversationBundle = new Bundle();
        intent.putExtra("uers_id", group.getGroup_id());//功能群id
        conversationBundle.putString("userId", group.getHx_group_id());//欢信群id
        conversationBundle.putInt("chatType", 2);
        intent.putExtra("conversation", conversationBundle);
        startActivity(intent);
        AppManager.getInstance().finishActivity(this);//finish掉此页面
    }

    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);//finish掉此页面
    }
}
