/*
 * Lists the administrators of one organisation and lets the owner remove them or open a screen to
 * add more. The "frome" extra decides which other extras are read. onResume asks
 * SystemManagerLoader for the list, and its callbacks fill the SystemManagerAdapter, rebuild
 * userIds and post to the handler, which refreshes the ListView. The adapter's delete listener
 * calls back into the loader, and onQueryError with resultId 10000 removes a row.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.FuncAddMemberActivity;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.Adapter.SystemManagerAdapter;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.Been.SystemManagerBeen;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.presenter.SystemManagerLoader;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.listener.SystemManagerListener;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemManagerActivity extends Activity implements SystemManagerListener {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.bt_add_manager_systemset)
    Button btAddManagerSystemset;
    @BindView(R.id.ltv_system_manager_list)
    ListView ltvSystemManagerList;

    SystemManagerAdapter adapter;
    List<SystemManagerBeen> managers;
    SystemManagerLoader presenter;

    String orgId;
    List<String> userIds = null;
    String from = "";
    String ownerId;


    /**
     * Only messages with arg1 set to 1 refresh the list, and both senders set it before sending.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != 1) {
                return;
            }
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * Only the "SystemSetActivity" source reads org_id and owner_id. For "accountInformation" or
     * any other value both stay null, so the list loads with a null id and every delete shows the
     * no-permission toast. system must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private void readIntentExtras(String system, Intent intent) {
        switch (system) {
            case "accountInformation":

                break;
            case "SystemSetActivity":
                orgId = intent.getStringExtra("org_id");
                ownerId = intent.getStringExtra("owner_id");
                break;


        }
    }

    @Override
    public void onQueryError(String errMsg, int resultId, int userId) {
        ToastUtils.getInstance().show(this, errMsg);
        // Besides the toast, resultId 10000 removes the row for userId from the adapter and posts
        // a refresh.
        if (resultId == 10000) {
            adapter.removeItem(userId);
            Message message = new Message();
            message.arg1 = 1;
            handler.sendMessage(message);

        }
    }

    @Override
    public void onSystemsLoaded(List<SystemManagerBeen> list) {
        if (list == null) {
            return;
        }
        adapter.addAll(list, true);
        Message message = new Message();
        message.arg1 = 1;
        handler.sendMessage(message);

        // userIds is rebuilt so it mirrors the managers shown, and it is then handed to
        // FuncAddMemberActivity. A null list returns early and keeps the previous ids.
        userIds.clear();
        for (int i = 0; i < list.size(); i++) {
            userIds.add(list.get(i).getUser_id());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_manager);
        ButterKnife.bind(this);
        AppManager.getInstance().register(this);
        // Created before any load can arrive, because onSystemsLoaded clears and refills it. It is
        // an ArrayList so that the cast in onViewClicked holds.
        userIds = new ArrayList<>();
        tvNameTitle.setText("系统管理员");
        tvNameTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        presenter = new SystemManagerLoader(this);

        Intent intent = getIntent();
        from = intent.getStringExtra("frome");
        readIntentExtras(from, intent);

        managers = new ArrayList<>();
        adapter = new SystemManagerAdapter(this, managers);
        ltvSystemManagerList.setAdapter(adapter);
        adapter.setListener(new SystemManagerAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String userId, int i) {
                // Deletion is allowed only when ownerId is "0", the same test SystemSetActivity
                // makes before renewal. The adapter's row index i is passed on to the loader.
                if (ownerId != null && ownerId.equals("0")) {
                    presenter.deleteManager(orgId, userId, i);
                } else {
                    ToastUtils.getInstance().show(SystemManagerActivity.this, "您没有该权限！");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in onCreate, refreshes the list every time the activity returns to the
        // foreground, including after FuncAddMemberActivity closes, since onActivityResult is not
        // overridden.
        presenter.loadManagerList(orgId);
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_add_manager_systemset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().unregister(this);
                break;
            case R.id.bt_add_manager_systemset:
                Intent intent = new Intent(this, FuncAddMemberActivity.class);
                intent.putExtra("frome", "SystemManagerActivity");
                intent.putExtra("org_id", orgId);
                Bundle bundle = new Bundle();
                // The cast holds because userIds is only ever assigned the ArrayList made in
                // onCreate.
                bundle.putStringArrayList("list", (ArrayList<String>) userIds);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 10000);
                break;
        }
    }
}
