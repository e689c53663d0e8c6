/*
 * Lets the user edit either their own nickname (mode 0) or a friend's remark (mode 1), chosen by
 * the "isf" intent extra. The header's right button sends the trimmed text to the presenter.
 * onRefresh is the RefreshCallback this activity hands to the presenter's constructor, and it
 * writes the change locally. In nickname mode it updates the session, the preferences and the
 * user's own member row in every stored group and functional group. In remark mode it updates the
 * friend's stored record. Both paths finish with result 12081, which FriendDetailsMainActivity
 * answers by reloading the details.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.presenter.FriendEditModel;
import com.nordelio.zhentian.activity.maillist.view.RefreshCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Group;
import mysql.com.GroupMember;
import mysql.com.UserFriendBeen;

public class ChangeNameMainActivity extends BaseTitleActivity implements RefreshCallback{

    @BindView(R.id.ed_name_changNmae_cn)
    EditText edNameChangNmaeCn;
    @BindView(R.id.tv_change_name_bezihiu)
    TextView tvChangeNameBezihiu;
    /**
     * 0 edits the user's own nickname and 1 edits a friend's remark. With any other value no title
     * is shown and the done button does nothing.
     */
    int mode;
    /**
     * Used only in remark mode. initView overwrites it from the "id" extra, so it becomes null
     * when that extra is absent.
     */
    String friendId="";
    FriendEditModel presenter;
    /**
     * The nickname as it was before the change. onRefresh captures it so updateGroupMemberNames
     * can tell which remark names only mirrored the old nickname.
     */
    private String oldNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name_main);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void initData() {
        presenter=new FriendEditModel(this);
    }

    @Override
    public void initListener() {
         getBaseHeadView().showBackButton(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 AppManager.getInstance().finishActivity(ChangeNameMainActivity.this);
             }
         });
         getBaseHeadView().showHeadRightButton("完成", new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Trimmed, so "  Tom " is sent as "Tom". An empty result is passed to the
                 // presenter without a check.
                 String name = edNameChangNmaeCn.getText().toString().trim();

                 switch (mode) {
                     case 0:
                         presenter.updateNickName(name);
                         break;
                     case 1:
                         presenter.updateRemark(friendId, name);
                         break;
                 }

             }
         });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults to 0, nickname mode, when the caller sets no "isf" extra.
        mode = intent.getIntExtra("isf", 0);
        friendId = intent.getStringExtra("id");
        switch (mode) {
            case 0:
                getBaseHeadView().showTitle("修改昵称");
                tvChangeNameBezihiu.setText("修改昵称");
                // The current nickname is only a hint and the field starts empty, so tapping done
                // without typing sends an empty name.
                edNameChangNmaeCn.setHint(UserSession.getInstance().getNickName());
                break;
            case 1:
                getBaseHeadView().showTitle("修改备注");
                tvChangeNameBezihiu.setText("修改备注");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Rereads the edit text rather than taking the name from the presenter, so the stored
        // value is whatever the field holds when this callback runs.
        String name = edNameChangNmaeCn.getText().toString().trim();
        if (mode == 0) {
            // Must be read before setNickName below. After that the session holds only the new
            // name, and the remark comparison in updateGroupMemberNames could not match the old
            // one.
            oldNickName = UserSession.getInstance().getNickName();
            UserSession.getInstance().setNickName(name);
            AppPreferences.getInstance().saveNickName(name);

            // 更新本地数据库中所有群组成员的昵称
            updateGroupMemberNames();
        } else {
            // 修改备注模式
            UserFriendBeen friend = DatabaseManager.getInstance().getUserFriendByFriendId(friendId);
            // The lookup result is used directly, so the friend must already be stored locally
            // under friendId.
            friend.setRemark(name);
            DatabaseManager.getInstance().updateUserFriendBeen(friend);

            ToastUtils.getInstance().show(this, "修改成功！");
            // 12081 is the request code FriendDetailsMainActivity uses, and it checks for the same
            // value as the result code before reloading.
            setResult(12081);
            AppManager.getInstance().finishActivity(this);
        }
    }

    /**
     * 更新所有群组成员中的个人名称
     */
    private void updateGroupMemberNames() {
        // Reads the nickname back from the session, which onRefresh has just set, so this method
        // must run after that assignment.
        String userId = UserSession.getInstance().getUserId();
        String newNickName = UserSession.getInstance().getNickName();

        // 更新普通群组成员
        List<Group> allGroups = DatabaseManager.getInstance().getAllGroups();
        // Only the current user's own member row in each group is touched. Groups where
        // getGroupMember returns null have no such row and are skipped.
        for (Group group : allGroups) {
            GroupMember member = DatabaseManager.getInstance().getGroupMember(group.getGroup_id(), userId);
            if (member != null) {
                member.setNick_name(newNickName);
                String remarkName = member.getRemark_name();
                // The nick name is always replaced, but the remark is replaced only when it equals
                // the old nickname. With old name "Amy", a remark of "Amy" becomes the new name,
                // while a remark of "Boss" is kept.
                if (!TextUtils.isEmpty(remarkName) && remarkName.equals(oldNickName)) {
                    member.setRemark_name(newNickName);
                }
                DatabaseManager.getInstance().saveGroupMember(member);
            }
        }

        // 更新职能群组成员
        List<FunctionalGroup> allFuncGroups = DatabaseManager.getInstance().getAllFunctionalGroups();
        for (FunctionalGroup group : allFuncGroups) {
            FunctionalGroupMember member = DatabaseManager.getInstance().getFunctionalGroupMember(group.getGroup_id(), userId);
            // Functional group members get no nick name change here, only the same remark rule as
            // above.
            if (member != null) {
                String remarkName = member.getRemark_name();
                if (!TextUtils.isEmpty(remarkName) && remarkName.equals(oldNickName)) {
                    member.setRemark_name(newNickName);
                }
                DatabaseManager.getInstance().saveFunctionalGroupMember(member);
            }
        }

        // The toast, result and finish come after both loops, so the screen closes only once every
        // member row has been saved.
        ToastUtils.getInstance().show(this, "修改成功！");
        setResult(12081);
        AppManager.getInstance().finishActivity(this);
    }
}
