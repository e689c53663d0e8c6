/*
 * Lists the functional groups of the organisation named by the "org_id" extra and leads to a
 * group's details or to creating a new group. onResume asks the presenter for the groups on each
 * resume. showGroups feeds them to the adapter and posts arg1 1 to uiHandler, which refreshes the
 * list. Creating a group goes through SubmitOrderActivity with request 18020. A result code of
 * 18020 makes this screen close too, passing 13311 to its own caller.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.Adapter.FunctionalGroupListAdapter;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter.GroupListPresenter;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupListView;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroup;

public class FunctionalGroupsListActivity extends Activity implements GroupListView {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.bt_add_group_functionalgroupslist)
    Button btAddGroup;
    @BindView(R.id.ltv_grouplist_functionalgroup)
    ListView ltvGrouplist;

    /**
     * Read from the intent and forwarded to the group detail screen.
     */
    String userId;
    String loginCode;
    String orgId;

    GroupListPresenter presenter;
    List<FunctionalGroup> groups = null;

    FunctionalGroupListAdapter adapter;

    /**
     * Bound to the main thread's looper, so the adapter refresh always runs there. Only arg1 1 is
     * handled.
     */
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 1://显示群
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functional_groups_list);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");

        presenter = new GroupListPresenter(this);

        // The adapter is built before initViews, because setAdapter needs it.
        groups = new ArrayList<>();

        adapter = new FunctionalGroupListAdapter(this, groups);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an org id nothing is requested and the list stays as it is. Loading on every
        // resume picks up changes made on the screens this one opens.
        if (orgId != null){
            presenter.loadGroups(orgId);
        }
    }

    private void initViews() {
        tvNameTitle.setText("销售窗管理");
        ltvGrouplist.setAdapter(adapter);
        bindListeners();
    }

    private void bindListeners() {
        //新建群按钮
        btAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FunctionalGroupsListActivity.this, SubmitOrderActivity.class);
                intent.putExtra("org_id", orgId);
                intent.putExtra("frome","FunctionalGroupsListActivity");
                startActivityForResult(intent, 18020);
            }
        });

        //item点击事件，进入群详情页
        ltvGrouplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes adapter.datasource, the data showGroups last supplied.
                FunctionalGroup group = adapter.datasource.get(i);

                Intent intent = new Intent(FunctionalGroupsListActivity.this, FunctionalGroupInformationgActivity.class);
                intent.putExtra("group_id", group.getGroup_id());
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code",loginCode);
                intent.putExtra("org_id",orgId);
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivity(FunctionalGroupsListActivity.this);
            }
        });
    }

    @Override
    public void showGroups(List<FunctionalGroup> fgroups) {
        // A null result returns before touching the adapter, so rows from an earlier load stay on
        // screen. An empty one empties the list.
        if (fgroups == null) return;

        Log.i("FunctionalGroupsListAct", "FunctionalGroupsList: " + fgroups.size());

        // The adapter is filled here but redrawn only when uiHandler handles the message below.
        adapter.addAll(fgroups,true);

        Message message =  new Message();
        message.arg1 = 1;
        uiHandler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not requestCode. Any screen returning 18020 closes this
        // one.
        if (resultCode == 18020){
            setResult(13311);
            AppManager.getInstance().finishActivity(this);
        }
    }
}
