/*
 * Shows the groups of one organization and lets the user pick one to edit its report time.
 * onCreate builds an empty list and adapter, then asks GroupListPresenter to load groups for the
 * "org_id" extra; the presenter answers through showGroupList, since this activity is its
 * GroupListView. A tapped row's fields travel as extras to ReporViewTimeSetActivity, started for
 * result with request code 14036, and a result code of 1 from that screen triggers the same load
 * again so the list reflects the saved setting.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.adapter.GNGroupListAdapter;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.been.GNGroupListBeen;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.presenter.GroupListPresenter;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.view.GroupListView;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

public class GNGroupListActivity extends Activity implements GroupListView{
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ltv_gngrouplist_authirization_gngroup)
    ListView ltv;
    GNGroupListAdapter adapter;
    List<GNGroupListBeen> groupList;
    GroupListPresenter presenter;
    /**
     * Overwritten in onCreate by the "org_id" extra, which is null if the intent lacks it; the
     * same value is reused for every reload.
     */
    String orgId=" ";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must match: 14036 is the request code used when opening the time-setting
        // screen, and 1 is the result it sets after a successful save; any other result skips the
        // reload.
        if(requestCode==14036&&resultCode==1){
            presenter.loadGroups(orgId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gngroup_list);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("选择功能群");
        Intent intent=getIntent();
        orgId= intent.getStringExtra("org_id");
        // The adapter and list view are set up before the first load so that showGroupList has an
        // adapter to fill when the presenter answers.
        groupList=new ArrayList<>();
        adapter=new GNGroupListAdapter(this,groupList);
        ltv.setAdapter(adapter);
        presenter=new GroupListPresenter(this);
        presenter.loadGroups(orgId);
        ltv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra keys filled below must match the ones ReporViewTimeSetActivity reads
                // in its onCreate.
                GNGroupListBeen bean=adapter.getItem(position);
                String groupId = bean.getGroup_id();
                String groupName = bean.getGroup_name();
                String creationTime = bean.getBegin_time();
                String endTime = bean.getEnd_time();
                String head = bean.getGroup_head_img();
                String rptime=bean.getReport_time();
                Intent intent= new Intent(GNGroupListActivity.this,ReporViewTimeSetActivity.class);
                intent.putExtra("group_id",groupId);
                intent.putExtra("group_name",groupName);
                intent.putExtra("begin_time",creationTime);
                intent.putExtra("end_time",endTime);
                intent.putExtra("group_head_img",head);
                intent.putExtra("report_time",rptime);
                startActivityForResult(intent,14036);
            }
        });
    }

    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void showGroupList(List<GNGroupListBeen> gNGroupListBeen) {
        // A null list is ignored and the rows already shown stay in place.
        if(gNGroupListBeen!=null){
            adapter.addAll(gNGroupListBeen,true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int code, String msg) {

    }
}
