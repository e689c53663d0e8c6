/*
 * Lets the user pick friends from an alphabetical list, creates a new group chat with them, and
 * then opens that chat. onCreate reads the origin and has GroupCreatePresenter load selectable
 * friends. It passes the chat partner's id when opened from chat settings and "0" when opened from
 * the group list. Presenter callbacks post to messageHandler to update the views. The header's
 * right button calls submitMembers, which sends a comma-joined id list to createGroup. On success,
 * onGroupLoaded waits 1.5 seconds on its own thread, then starts ChatActivity for the new group
 * and finishes this screen.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter.GroupCreatePresenter;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter.ChooseFriendGroudAdapter;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.listener.GroupCallback;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.MyLetterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mysql.com.Group;

public class ChooseFriendMainActivity extends BaseTitleActivity implements View.OnClickListener, GroupCallback {
    private ChooseFriendGroudAdapter adapter;
    private List<FriendChooseGroud> friendList;
    private ToastDialog progressDialog;

    @BindView(R.id.lv_choose_friend_addgroud)
    ListView lvFriendFriends;

    @BindView(R.id.mlv_choose_friend_letters)
    MyLetterView mlvFriendLetters;

    @BindView(R.id.tv_choose_friend_letter)
    TextView tvFriendLetter;
    /**
     * Created in onCreate with this activity as its callback target.
     */
    private GroupCreatePresenter presenter = null;
    /**
     * friendId starts empty and is set only for the chat settings origin. submitMembers appends it
     * to the create request, so that friend is included even if not ticked in the list.
     */
    private String fromActivity, friendId = "";

    /**
     * Created along with the activity, so it is bound to the main looper. arg1 1 adds the list in
     * obj and refreshes. arg1 2 closes the dialog and then either sets result 10642 for code 10000 or toasts
     * the message.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    adapter.addAll((List<FriendChooseGroud>) msg.obj, true);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The message text is read for both outcomes but shown only when the code is
                    // not 10000.
                    String s = (String) msg.obj;
                    if (msg.arg2 == 10000) {
                        setResult(10642);
                    } else {
                        ToastUtils.getInstance().show(ChooseFriendMainActivity.this, s);
                    }
                    break;
            }
        }
    };

    private void setupViews() {
        friendList = new ArrayList<>();
        adapter = new ChooseFriendGroudAdapter(this, friendList);
        lvFriendFriends.setAdapter(adapter);
        mlvFriendLetters
                .setOnTouchLetterListener(new MyLetterView.OnTouchLetterListener() {

                    @Override
                    public void onTouchLetter(String str) {
                        int mposition = adapter.getPositionForSection(str
                                .charAt(0));
                        // -1 means the adapter has no position for the letter, so the list is not
                        // moved.
                        if (mposition != -1) {
                            lvFriendFriends.setSelection(adapter
                                    .getPositionForSection(str
                                            .charAt(0)));
                        }
                        if (!tvFriendLetter.isShown()) {
                            tvFriendLetter.setVisibility(View.VISIBLE);
                        }
                        tvFriendLetter.setText(str);
                    }

                    @Override
                    public void onTouchEnd() {
                        tvFriendLetter.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Needs at least one ticked friend. Otherwise it only shows a toast: no dialog is shown and no
     * request is made.
     */
    private void submitMembers() {
        StringBuffer buffer = new StringBuffer();
        Map<Integer, String> checkedIds = adapter.checkedIds;
        Iterator<Map.Entry<Integer, String>> iterator = checkedIds.entrySet().iterator();
        int size = checkedIds.size();
        if (size > 0) {
            while (iterator.hasNext()) {
                Map.Entry<Integer, String> next = iterator.next();
                String value = next.getValue();
                // Each id is followed by a comma so that friendId can be appended as the last
                // item. For ids "3" and "7" with friendId "12", the list is "3,7,12". With an
                // empty friendId it is "3,7,", and the trailing comma is dropped below to give
                // "3,7".
                buffer.append(value);
                buffer.append(",");
            }
            buffer.append(friendId);
            Log.i("ChooseFriendMainActivit", "onClick: " + buffer.toString());
            progressDialog = new ToastDialog(ChooseFriendMainActivity.this);
            progressDialog.setDismissible(false);
            progressDialog.setMessage("正在操作...");
            progressDialog.show();
            // 没有附加好友时去掉末尾的逗号
            if (TextUtils.isEmpty(friendId)) {
                // The length check guards deleteCharAt, although the size test above already
                // ensures the buffer ends with a comma.
                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
            }
            presenter.createGroup(buffer.toString());
        } else {
            ToastUtils.getInstance().show(ChooseFriendMainActivity.this, "最少选择一名成员");
        }
    }

    @Override
    public void onGroupResult(int returnCode, String returnMessage, String interfaceName) {
        // Only forwards the code and text; the handler chooses between setting the result and
        // showing a toast.
        Message message = new Message();
        message.arg1 = 2;
        message.arg2 = returnCode;
        message.obj = returnMessage;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onGroupLoaded(int type, String returnMessage, final Group group) {
        // Codes other than 10000 start nothing here.
        if (type == 10000) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // Only the group list origin gets result 10642. It is set before the wait
                        // so it is in place when the activity is finished below.
                        if (fromActivity.equals("GroupMainActivity")) {
                            ChooseFriendMainActivity.this.setResult(10642);
                        }
                        sleep(1500);
                        // The new group's id is stored in MyApp.token before the chat opens.
                        // ChatActivity receives the group id under "uers_id" and type 2. It also
                        // gets a "conversation" bundle holding the group's hx id and chat type 2.
                        MyApp.token = group.getGroup_id();
                        Intent chat1 = new Intent(MyApp.instance, ChatActivity.class);
                        chat1.putExtra("uers_id", group.getGroup_id());
                        chat1.putExtra("type", 2);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", group.getHx_group_id());
                        bundle.putInt("chatType", 2);
                        chat1.putExtra("conversation", bundle);
                        startActivity(chat1);
                        AppManager.getInstance().finishActivity(ChooseFriendMainActivity.this);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    @Override
    public void onFriendListLoaded(List<FriendChooseGroud> list) {
        if (list != null) {
            if (list.size() > 0) {
                Message message = new Message();
                message.arg1 = 1;
                message.obj = list;
                messageHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void initView() {
        // The right header button, labelled 完成, submits the selection. Both header buttons send
        // their clicks to onClick below.
        getBaseHeadView().showTitle("发起群聊").showBackButton(this)
                .showHeadRightButton("完成", this);
    }

    @Override
    public void onClick(View view) {
        // Both header buttons share this listener and are told apart by view id. Other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                System.gc();
                break;
            case R.id.headRightButton:
                submitMembers();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_friend_main);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        fromActivity = intent.getStringExtra("frome");
        presenter = new GroupCreatePresenter(this);
        // The adapter must exist before the loading thread hands over its list.
        setupViews();
        // Origins other than the two listed load no friends, which leaves the list empty.
        switch (fromActivity) {
            case "ChatSettingsMainActivity":
                friendId = intent.getStringExtra("f_id");
                presenter.loadSelectableFriends(friendId);
                break;
            case "GroupMainActivity":
                presenter.loadSelectableFriends("0");
                break;
            default:
        }
    }
}
