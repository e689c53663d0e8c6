/*
 * Lets the user pick one friend from a letter-indexed list and hands the choice on, with behaviour
 * chosen by the "frome" intent extra. For "functionalGroupnAdd" it loads candidates for a group
 * and, on confirm, opens FunctionalGroupRoleSetActivity. For "SystemManagerActivity" it preloads
 * selected IDs, loads friends, and on confirm asks the presenter to add the user to an org.
 * FriendChoosePresenter reports back through showFriends and onFail. showFriends passes lists to
 * the main thread through refreshHandler, which fills the adapter. The search box reloads or
 * filters the list on every edit.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chatnextset.gngroup.adapter.ChooseFriendToNextAdapter;
import com.nordelio.zhentian.activity.chatnextset.gngroup.callback.FriendChooseCallback;
import com.nordelio.zhentian.activity.chatnextset.gngroup.been.FriendChooseToNext;
import com.nordelio.zhentian.activity.chatnextset.gngroup.presenter.FriendChoosePresenter;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupRoleSetActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.MyLetterView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFriendsActivity extends Activity implements FriendChooseCallback {

    String groupId;
    String orgId;
    /**
     * Backing list handed to the adapter in initView; the adapter is then filled through addAll,
     * not by writing to this list here.
     */
    List<FriendChooseToNext> friendList;
    ChooseFriendToNextAdapter friendsAdapter;
    ArrayList<String> friendIdList;
    FriendChoosePresenter presenter;
    /**
     * Replaced in onCreate by the "frome" extra. The same value steers dispatchFrom, the search
     * watcher, submitSelected and onFail, so all four must use the same page keys.
     */
    String fromPage = "";
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imgLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.img_query_chiccefriend)
    ImageView imgQueryChiccefriend;
    @BindView(R.id.ed_query_chiccefriend)
    EditText edQueryChiccefriend;
    @BindView(R.id.lv_friends_chiccefriend)
    ListView lvFriendFriends;
    @BindView(R.id.mlv_friend_chiccefriend_letters)
    MyLetterView mlvFriendLetters;
    @BindView(R.id.tv_friend_chiccefriend_letter)
    TextView tvFriendLetter;
    @BindView(R.id.bt_sure_chiccefriend)
    Button btSureChiccefriend;

    /**
     * Built with the no-argument constructor while the activity is created, so handleMessage runs
     * on the main looper and can touch the adapter. Only arg1 == 1, with the list in obj, changes
     * anything; other messages are ignored.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:// 获取成功
                    friendsAdapter.addAll((List<FriendChooseToNext>) msg.obj, true);
                    friendsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the @BindView IDs up in
        // that content.
        setContentView(R.layout.activity_choice_friends);
        ButterKnife.bind(this);
        // Registers the activity with AppManager, whose finishActivity is later used to close this
        // screen.
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("好友列表");
        friendIdList = new ArrayList<String>();
        presenter = new FriendChoosePresenter(this);
        // initView creates the adapter before dispatchFrom starts any load, so results always have
        // an adapter to land in.
        initView();
        Intent intent = getIntent();
        fromPage = intent.getStringExtra("frome");
        dispatchFrom(fromPage, intent);
    }

    /**
     * 每个不同的页面跳转过来的时候，显示不同的效果
     */
    private void dispatchFrom(String name, Intent intent) {
        // A page key matching neither case starts no load, and the list stays empty.
        switch (name) {
            case "functionalGroupnAdd":
                groupId = intent.getStringExtra("group_id");
                presenter.searchFriends(groupId);
                break;
            case "SystemManagerActivity":
                orgId = intent.getStringExtra("org_id");
                Bundle bundle = intent.getBundleExtra("bundle");
                // The IDs passed in the "bundle" extra under "list" go to the presenter before
                // loadFriends runs, so the load can take them into account.
                ArrayList<String> ids = bundle.getStringArrayList("list");
                presenter.setSelectedIds(ids);
                presenter.loadFriends();
                btSureChiccefriend.setText("确定");
                break;
        }
    }

    /**
     * 初始化页面显示效果
     */
    private void initView() {
        friendList = new ArrayList<>();
        friendsAdapter = new ChooseFriendToNextAdapter(this, friendList);
        lvFriendFriends.setAdapter(friendsAdapter);
        // 右边的字母
        mlvFriendLetters.setOnTouchLetterListener(new MyLetterView.OnTouchLetterListener() {

            @Override
            public void onLetterTouched(String letter) {
                // 当按下字母时任务会执行该方法，在该方法中得到该字母，并且根据字母得到此字母出现的第一条的position，
                // 并将ListView选中该position，同时有一个提示用户的TextView也显示该字母
                if (friendsAdapter.getPositionForSection(letter.charAt(0)) != -1) {
                    lvFriendFriends.setSelection(friendsAdapter
                            .getPositionForSection(letter.charAt(0)));
                }
                if (!tvFriendLetter.isShown()) {
                    tvFriendLetter.setVisibility(View.VISIBLE);
                }
                tvFriendLetter.setText(letter);
            }

            @Override
            public void onTouchReleased() {
                // INVISIBLE rather than GONE keeps the overlay's layout space, so nothing shifts
                // when it hides.
                tvFriendLetter.setVisibility(View.INVISIBLE);
            }
        });
        // 设置监听
        edQueryChiccefriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //修改开始加载所有的数据。
                if (edQueryChiccefriend.getText().toString().isEmpty()) {
                    switch (fromPage) {
                        case "functionalGroupnAdd":
                            presenter.searchFriends(groupId);
                            break;
                        case "SystemManagerActivity":
                            presenter.loadFriends();
                            break;
                        default:
                            break;
                    }
                    return;
                }
                // A non-empty query searches within the group or the org, matching how the page
                // first loaded its list.
                switch (fromPage) {
                    case "functionalGroupnAdd":
                        presenter.loadFriendsForGroup(edQueryChiccefriend.getText().toString(), groupId);
                        break;
                    case "SystemManagerActivity":
                        presenter.loadOrgFriends(edQueryChiccefriend.getText().toString());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reads the adapter's single selected user. An empty string means no selection, which shows a
     * toast and stops.
     */
    public void submitSelected() {
        String id = friendsAdapter.selectedUserId;
        if (id.equals("")) {
            ToastUtils.getInstance().show(this, "请选择好友！");
        } else {
            switch (fromPage) {
                case "functionalGroupnAdd":
                    Intent intent = new Intent(this, FunctionalGroupRoleSetActivity.class);
                    intent.putExtra("frome", "functionalGroupnAdd");
                    intent.putExtra("group_id", groupId);
                    intent.putExtra("f_id", id);
                    // Request code 10000. onActivityResult closes this screen when the child
                    // returns the result code 10000.
                    startActivityForResult(intent, 10000);
                    break;
                case "SystemManagerActivity":
                    presenter.addUserToOrg(orgId, id);
                    break;
            }
        }
    }

    @Override
    public void onFail(int result, String errorMsg) {
        if (result == 10000) {
            if (fromPage.equals("SystemManagerActivity")) {
                ToastUtil.showShort(this, "添加成功");
                AppManager.getInstance().finishActivity(this);
            }
        } else {
            ToastUtils.getInstance().show(this, errorMsg);
        }
    }

    @Override
    public void showFriends(List<FriendChooseToNext> list) {
        // A null or empty result posts nothing, so the rows shown before stay visible, for example
        // when a search finds no match.
        if (list != null && list.size() > 0) {
            Message msg = new Message();
            msg.arg1 = 1;
            msg.obj = list;
            refreshHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10000) {
            setResult(10000);
            AppManager.getInstance().finishActivity(this);
        }
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_sure_chiccefriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.bt_sure_chiccefriend:
                // Any exception thrown by submitSelected is printed and swallowed, so the screen
                // stays open.
                try {
                    submitSelected();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

}
