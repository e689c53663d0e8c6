/*
 * Shows two grids of feature buttons, a top one and a bottom one, whose items come from a
 * HomePagePresenter. onCreate binds the views, builds one adapter per grid around its own list,
 * asks the presenter for both button sets, then wires the clicks. A tap maps the grid position to
 * one presenter section call with a fixed title. The presenter answers with showSectionData, which
 * opens the URL in InternatHaveFinshMainActivity.
 */
package com.nordelio.zhentian.activity.moerfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.HomePageHead;
import com.nordelio.zhentian.activity.main.fragment.adapter.HomePageHeadAdapter;
import com.nordelio.zhentian.activity.moerfunctions.presenter.HomePagePresenter;
import com.nordelio.zhentian.activity.moerfunctions.view.HomePageView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class MoreGNMainActivity extends Activity implements HomePageView {

    @BindView(R.id.imv_actionbar_left_back_mysetting)
    ImageView imvActionbarLeftBackMysetting;
    @BindView(R.id.chat_messeg_title_CahtMessegMainActivity)
    LinearLayout chatMessegTitleCahtMessegMainActivity;
    @BindView(R.id.gv_home_page)
    CustomGridView gvHomePage;
    @BindView(R.id.gv_yule_page)
    CustomGridView gvYulePage;

    HomePageHeadAdapter homeAdapter;
    HomePageHeadAdapter yuleAdapter;
    List<HomePageHead> homeItems;
    List<HomePageHead> yuleItems;
    HomePagePresenter presenter;
    @BindView(R.id.tv_name_aboutMainActivity)
    TextView tvNameAboutMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_gnmain);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The presenter gets this activity as its view before any load is requested.
        presenter = new HomePagePresenter(this);
        //初始化数据
        homeItems = new ArrayList<>();
        yuleItems = new ArrayList<>();
        // Each adapter gets its own backing list; the presenter's items arrive later through
        // showTopButtons and showBottomButtons.
        homeAdapter = new HomePageHeadAdapter(this, homeItems);
        yuleAdapter = new HomePageHeadAdapter(this, yuleItems);
        gvHomePage.setAdapter(homeAdapter);
        gvYulePage.setAdapter(yuleAdapter);
        // Both adapters must exist before these calls, since the show* callbacks write to them.
        presenter.loadTopButtons();
        presenter.loadBottomButtons();
        //监听点击
        setupGridListeners();
    }

    private void setupGridListeners() {
        gvHomePage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 calls loadSectionSix, 1 calls loadSectionFive and 2 calls
                // loadSectionFour; any other position is ignored, so buttons beyond the third have
                // no action.
                switch (i) {
                    case 0:
                        presenter.loadSectionSix("每日菜价");
                        break;
                    case 1:
                        presenter.loadSectionFive("历史菜价");
                        break;
                    case 2:
                        presenter.loadSectionFour("军师论农");
                        break;
                }
            }
        });
        gvYulePage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The bottom grid uses the same scheme: positions 0, 1 and 2 go to sections three,
                // one and two.
                switch (i) {
                    case 0:
                        presenter.loadSectionThree("每日签到");
                        break;
                    case 1:
                        presenter.loadSectionOne("幸运转盘");
                        break;
                    case 2:
                        presenter.loadSectionTwo("行情竞猜");
                        break;
                }
            }
        });
    }

    @Override
    public void showSectionData(String url, String name) {
        // These are the same extras the news list uses, read by InternatHaveFinshMainActivity's
        // onCreate.
        Intent intent = new Intent(this, InternatHaveFinshMainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    @Override
    public void showTopButtons(List<HomePageHead> items) {
        homeAdapter.addAll(items, true);
        // notifyDataSetChanged makes the grid redraw with the added items.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBottomButtons(List<HomePageHead> items) {
        yuleAdapter.addAll(items, true);
        yuleAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.imv_actionbar_left_back_mysetting)
    public void onViewClicked() {
        // Closes through AppManager, which received this activity in onCreate.
        AppManager.getInstance().finishActivity(this);
    }
}
