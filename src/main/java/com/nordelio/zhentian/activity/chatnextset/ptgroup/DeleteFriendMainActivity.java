/*
 * Shows a group's locally stored members as a checkable list and asks the server to remove the
 * ticked ones. onCreate reads the group id from the Intent, wires the adapter and a
 * GroupMemberPresenter, then calls loadLocalMembers. Presenter callbacks can arrive off the main
 * thread (the local load runs on its own Thread), so each callback only posts a Message to
 * handler, which then updates the adapter and dialog. The handler tells replies apart by arg1: 1
 * carries a member list in obj, 2 carries the delete reply code in arg2. A successful removal
 * makes the presenter reload, which arrives again as an arg1 1 message.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter.GroupMemberPresenter;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter.DeleteFriendGroudAdapter;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.listener.GroupMemberCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mysql.com.GroupMember;

public class DeleteFriendMainActivity extends Activity implements GroupMemberCallback {

    @BindView(R.id.imv_actionbar_left_back_DeleteFriengMainActivity)
    ImageView backleft;
    @BindView(R.id.tv_name_DeleteFrienggMainActivity)
    TextView title_name;
    @BindView(R.id.bt_greac_groud_DeleteFriengMainActivity)
    Button btsuredelete;

    @BindView(R.id.lv_choose_friend_addgroud_DeleteFrieng)
    ListView listView;

    /**
     * Created in onCreate before any load starts; the handler and the delete click both use it
     * without a null check.
     */
    DeleteFriendGroudAdapter adapter = null;
    /**
     * Starts empty and is handed to the adapter; later member lists go through adapter.addAll, not
     * into this field.
     */
    List<GroupMember> members = null;
    String groupId;
    String userId;

    GroupMemberPresenter presenter = null;
    /**
     * Assigned only when a removal is sent and null until then, which is why every dismiss checks
     * it first.
     */
    ToastDialog progressDialog;

    /**
     * Built during field initialisation, so it binds to the Looper of the thread constructing the
     * Activity, which is the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    // The cast holds because onMembersLoaded is the only place that posts arg1 1.
                    adapter.addAll((List<GroupMember>) msg.obj, true);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // setResult passes 10000 back to the screen that started this one; other codes
                    // only close the dialog.
                    if (msg.arg2 == 10000) {
                        setResult(10000);
                    }
                    break;
            }
        }
    };

    private void setListeners() {
        btsuredelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkedIds maps a key to a user id for each ticked row; only the values are
                // sent.
                Map<Integer, String> checkedIds = adapter.checkedIds;
                List<String> userIds = new ArrayList<>();
                // With nothing ticked, a toast is shown and no request goes out.
                if (checkedIds.size() == 0) {
                    ToastUtils.getInstance().show(DeleteFriendMainActivity.this, "最少选择一名成员！");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return;
                }

                Set<Map.Entry<Integer, String>> entries = checkedIds.entrySet();
                Iterator<Map.Entry<Integer, String>> it = entries.iterator();
                StringBuffer buffer = new StringBuffer();
                // Each id is prefixed with a comma and the first comma is cut off below: ids 7 and
                // 9 give ",7,9", then "7,9", in the map's iteration order.
                while (it.hasNext()) {
                    Map.Entry<Integer, String> entry = it.next();

                    String user_id = entry.getValue();
                    buffer.append(",").append(user_id);
                }

                // A non-dismissible dialog blocks further taps until the reply posts arg1 2.
                progressDialog = new ToastDialog(DeleteFriendMainActivity.this);
                progressDialog.setDismissible(false);
                progressDialog.setMessage("");
                progressDialog.show();
                presenter.removeMember(groupId, buffer.toString().substring(1));
                // Selections are cleared as soon as the request is sent, not when it succeeds.
                adapter.checkedIds.clear();
            }
        });
        backleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Closing goes through the same AppManager that onCreate registered this Activity
                // with.
                AppManager.getInstance().finishActivity(DeleteFriendMainActivity.this);
            }
        });
    }


    private void loadMembers() {
        presenter.loadLocalMembers(groupId);
    }

    /**
     * 加载完成时回调
     */
    @Override
    public void onMembersLoaded(List<GroupMember> members) {
        // May run on the presenter's loading thread, so the list is passed to handler instead of
        // to the adapter here.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = members;
        handler.sendMessage(msg);
    }

    /**
     * 删除成员请求的结果回调
     *
     * @param count 服务器返回码
     */
    @Override
    public void onMemberCountChanged(int count) {

        // Every reply closes the progress dialog; only 10000 sets the result.
        new Thread() {

            @Override
            public void run() {
                super.run();
                // The new Thread only posts the message; the dialog and setResult work still runs
                // in handler.
                Message msg = new Message();
                msg.arg1 = 2;
                msg.arg2 = count;
                handler.sendMessage(msg);
            }
        }.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_friend_main);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // group_id must be in the launching Intent; without it groupId is null and that null
        // reaches the presenter.
        groupId = getIntent().getStringExtra("group_id");
        userId = UserSession.getInstance().getUserId();

        // Adapter, list view and presenter must exist before loadMembers, because the load
        // callback posts to handler, which uses adapter.
        members = new ArrayList<>();
        adapter = new DeleteFriendGroudAdapter(this, members, userId);
        listView.setAdapter(adapter);
        presenter = new GroupMemberPresenter(this);
        loadMembers();
        setListeners();
    }



}
