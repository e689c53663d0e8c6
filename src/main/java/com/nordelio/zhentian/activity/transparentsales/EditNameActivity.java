/*
 * Edits one name, picked by the "frome" extra: a group's name, the user's own card in a group, or
 * an organisation name. onCreate stores fromPage and calls setupByFrom, which sets the texts and
 * keeps the ids that case needs. The right header button reads the input and sends it through the
 * GroupRemarkPresenter method that matches fromPage. The presenter reports back through onResult,
 * which on code 10000 returns the new name under a result code tied to fromPage and closes the
 * screen. fromPage, groupId, orgId and groupName are shared by these three steps, so they must run
 * in that order.
 */
package com.nordelio.zhentian.activity.transparentsales;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.groupmanage.GroupRemarkPresenter;
import com.nordelio.zhentian.activity.transparentsales.result.ResultCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

public class EditNameActivity extends BaseTitleActivity implements View.OnClickListener, ResultCallback {
    @BindView(R.id.ed_new_groupname_editname)
    EditText edNewGroupnameEditname;
    @BindView(R.id.tv_input_prompt_editname)
    TextView tvInputPromptEditname;

    GroupRemarkPresenter presenter;
    String fromPage;
    String groupId;
    String orgId;
    /**
     * Some cases first fill this from the "group_name" extra, but onClick always replaces it with
     * the typed text before anything is sent. onResult then returns that text.
     */
    String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        // The screen is registered with AppManager here, and every exit path below closes it
        // through AppManager.removeActivity rather than finish.
        AppManager.getInstance().addActivity(this);
        // Passes this activity as the ResultCallback, so presenter results come back to onResult.
        presenter = new GroupRemarkPresenter(this);
        Intent intent = getIntent();
        // "frome" is the same key that FuncAddMemberActivity and SearchUserActivity forward. It
        // must be present: both setupByFrom and onClick switch on it, and a switch on a null
        // String throws NullPointerException.
        fromPage = intent.getStringExtra("frome");

        setupByFrom(fromPage, intent);


        getBaseHeadView()
                .showBackButton(this)
                .showHeadRightImageButton(R.mipmap.save_a1, this);

    }

    private void setupByFrom(String fromPage, Intent intent) {
        // For an unknown value, the default case sets no title and stores no id. The save in
        // onClick then matches no case and sends nothing.
        switch (fromPage) {
            case "functionalGroupn":
                groupId = intent.getStringExtra("group_id");
                getBaseHeadView().showTitle("更改群名称");
                tvInputPromptEditname.setText("重新命名群聊名称");
                edNewGroupnameEditname.setHint("请输入新的群名称");
                break;
            case "ChatGroupGNSetting":
                groupName = intent.getStringExtra("group_name");
                groupId = intent.getStringExtra("group_id");
                Log.i("EditNameActivity", "setdata: " + groupId);
                getBaseHeadView().showTitle("更改群名称");
                tvInputPromptEditname.setText("重新命名群聊名称");
                edNewGroupnameEditname.setHint("请输入新的群名称");
                break;
            // This case stores org_id instead of group_id and does not set a hint, so the layout's
            // own hint stays.
            case "accountInformation":
                orgId = intent.getStringExtra("org_id");
                getBaseHeadView().showTitle("更改系统名称");
                tvInputPromptEditname.setText("重新命名系统名称");
                break;
            // This case and ChatGroudSettingMainActivity2 set the same texts. They differ only in
            // which presenter method onClick calls.
            case "ChatGroupGNSetting2":
                groupId = intent.getStringExtra("group_id");
                getBaseHeadView().showTitle("更改我群名片");
                tvInputPromptEditname.setText("重新命名我的群聊名片");
                edNewGroupnameEditname.setHint("请输入新我的群名片");
                break;
            case "ChatGroudSettingMainActivity2":
                groupId = intent.getStringExtra("group_id");
                getBaseHeadView().showTitle("更改我群名片");
                tvInputPromptEditname.setText("重新命名我的群聊名片");
                edNewGroupnameEditname.setHint("请输入新我的群名片");
                break;
            case "ChatGroudSettingMainActivity":

                groupName = intent.getStringExtra("group_name");
                groupId = intent.getStringExtra("group_id");
                Log.i("EditNameActivity", "setdata: " + groupId);
                getBaseHeadView().showTitle("更改群名称");
                tvInputPromptEditname.setText("重新命名群聊名称");
                edNewGroupnameEditname.setHint("请输入新的群名称");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int resultCode, String msg) {
        // The presenter's message is shown whatever the code, but only 10000 counts as success.
        ToastUtils.getInstance().show(this, msg);
        if (resultCode == 10000) {
            Intent intent = new Intent();
            // On success, ChatGroupGNSetting and ChatGroudSettingMainActivity return the name as
            // "group_name" with code 12061. Both "2" variants return it as "group_myname" with
            // 12062, and accountInformation returns "group_myname" with 13320. functionalGroupn
            // matches no case, so the screen closes without setting a result.
            switch (fromPage) {
                case "ChatGroupGNSetting":
                    intent.putExtra("group_name", groupName);
                    setResult(12061, intent);
                    break;
                case "ChatGroupGNSetting2":
                    intent.putExtra("group_myname", groupName);
                    setResult(12062, intent);
                    break;
                case "ChatGroudSettingMainActivity":
                    intent.putExtra("group_name", groupName);
                    setResult(12061, intent);
                    break;
                case "ChatGroudSettingMainActivity2":
                    intent.putExtra("group_myname", groupName);
                    setResult(12062, intent);
                    break;
                case "accountInformation":
                    intent.putExtra("group_myname", groupName);
                    setResult(13320, intent);
                    break;
            }
            // Only a success closes the screen. On any other code it stays open, so the user can
            // edit the text and save again.
            AppManager.getInstance().removeActivity(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().removeActivity(this);
                break;
            case R.id.HeadRightImageButton:
                // The text is not trimmed, so input made only of spaces passes the empty check
                // below and is sent as it is.
                groupName = edNewGroupnameEditname.getText().toString();
                if (groupName == null || groupName.isEmpty()) {
                    ToastUtils.getInstance().show(this, "公司名称不能为空，请输入修改公司名称！");
                } else {
                    // ChatGroupGNSetting and functionalGroupn call updateGroupName, and
                    // ChatGroudSettingMainActivity calls updateGroupTitle. The two "2" variants
                    // change the current user's remark in the group through updateMemberRemark or
                    // updateGroupMemberRemark. accountInformation sends orgId to updateOrgName.
                    switch (fromPage) {
                        case "ChatGroupGNSetting":
                            presenter.updateGroupName(groupId, groupName);
                            break;
                        case "functionalGroupn":
                            presenter.updateGroupName(groupId, groupName);
                            break;
                        case "ChatGroupGNSetting2":
                            presenter.updateMemberRemark(UserSession.getInstance().getUserId(), groupId, groupName);
                            break;
                        case "ChatGroudSettingMainActivity":
                            presenter.updateGroupTitle(groupId, groupName);
                            break;
                        case "ChatGroudSettingMainActivity2":
                            presenter.updateGroupMemberRemark(UserSession.getInstance().getUserId(), groupId, groupName);
                            break;
                        case "accountInformation":
                            presenter.updateOrgName(orgId, groupName);
                            break;
                    }
                }
                break;
        }
    }
}
