/*
 * Shows a group's members and removes the one selected in the adapter when the header's right
 * button is tapped. onCreate reads the group ID, registers the screen, sets up the adapter, and
 * calls the presenter. GroupMemberPresenter answers through showMemberList, which fills the
 * adapter, and through onMemberAction, which reports a result code. After a removal, a background
 * thread waits 1.5 s and then posts to resultHandler, which closes the progress dialog and either
 * finishes the screen (code 10000) or shows a failure toast.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.gngroup.adapter.GroupChildListnAdapter;
import com.nordelio.zhentian.activity.chatnextset.gngroup.callback.GroupMemberCallback;
import com.nordelio.zhentian.activity.chatnextset.gngroup.presenter.GroupMemberPresenter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroupMember;

public class GroupMainChangeMainActivity extends BaseTitleActivity implements View.OnClickListener, GroupMemberCallback {

    @BindView(R.id.lstv_group_chlid_GroupMainChangeMainActivity)
    ListView lstv_groupchild;
    /**
     * Backing list for memberAdapter; showMemberList fills it through the adapter's addAll.
     */
    List<FunctionalGroupMember> members = null;
    GroupChildListnAdapter memberAdapter;
    String groupId = "";
    String userId = "";
    String groupName = "";
    String fromPage = "";
    GroupMemberPresenter presenter;
    ToastDialog progressDialog;

    /**
     * Runs on the main looper. arg1 == 1 refreshes the list, and arg1 == 2 ends a removal, with
     * the presenter's code in arg2.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:// 获取成功
                    memberAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    progressDialog.dismiss();
                    // Only 10000 counts as success and closes the screen; any other code leaves
                    // the screen open so the user can try again.
                    if (msg.arg2 == 10000) {
                        ToastUtils.getInstance().show(GroupMainChangeMainActivity.this, "操作成功！");
                        AppManager.getInstance().finishActivity(GroupMainChangeMainActivity.this);
                    } else {
                        ToastUtils.getInstance().show(GroupMainChangeMainActivity.this, "操作失败！");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main_change_main);
        AppManager.getInstance().addActivity(this);
        // Both header buttons use this activity as their listener, so onClick tells them apart by
        // ID.
        getBaseHeadView().showTitle("群成员").showBackButton(this).showHeadRightButton("删除", this);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupid");
        groupName = intent.getStringExtra("groupname");
        fromPage = intent.getStringExtra("frome");
        userId = UserSession.getInstance().getUserId();
        members = new ArrayList<FunctionalGroupMember>();
        presenter = new GroupMemberPresenter(this);
        memberAdapter = new GroupChildListnAdapter(this, members, userId);
        lstv_groupchild.setAdapter(memberAdapter);
        // The same call is repeated in onMemberAction after a successful removal, refreshing the
        // list.
        presenter.removeMemberFromList(groupId, userId);
    }

    /**
     * Sends the adapter's selected user to the presenter, then shows a blocking dialog until
     * onMemberAction's delayed message dismisses it.
     */
    private void submitChange() {
        String mUserId = memberAdapter.selectedUserId;
        presenter.removeMember(mUserId, groupId);
        showProgress();
    }

    private void showProgress() {
        progressDialog = new ToastDialog(this);
        // Not dismissible, so the user cannot back out while the removal is pending.
        progressDialog.setDismissible(false);
        progressDialog.setMessage("正在操作...");
        progressDialog.show();
    }

    @Override
    public void onMemberAction(final String memberId, final int code) {
        Log.i("GroupMainChangeMainActi", "getResul: " + code);
        if (code == 10000) {
            // On success the list is reloaded and 13060 is set as this screen's result for its
            // caller.
            presenter.removeMemberFromList(groupId, userId);
            setResult(13060);
        }
        // The 1500 ms sleep keeps the dialog up for at least 1.5 s before the result is shown. The
        // handler then moves the outcome back to the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1500);
                    Message msg = new Message();
                    msg.arg1 = 2;
                    msg.arg2 = code;
                    resultHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void showMemberList(List<FunctionalGroupMember> list) {
        // The adapter is refilled on the calling thread, then notifyDataSetChanged runs on the
        // main thread through the handler.
        memberAdapter.addAll(list, true);
        Message msg = new Message();
        msg.arg1 = 1;
        resultHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.headRightButton:
                submitChange();
                break;
        }
    }
}
