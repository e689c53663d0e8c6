/*
 * Lets the user tick friends in an alphabetical list and add them to an existing group. onCreate
 * reads the group id and the origin from the intent, creates the presenter with this activity as
 * its callback, and asks it to load friends. Results arrive through onFriendsLoaded and
 * onCountChanged, which only post messages to messageHandler so the views are touched on its
 * thread. The confirm button joins the checked ids into one comma list and passes it to
 * addMembersToGroup, which shows a blocking dialog and calls the presenter. The side letter strip
 * scrolls the list to the position the adapter gives for the touched letter.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

import android.app.Activity;
import android.content.Intent;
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
import com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter.FriendAddPresenter;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter.ChooseFriendGroudAdapter;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.listener.FriendSelectCallback;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.MyLetterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChooseAddFriendToGroupMainActivity extends Activity implements FriendSelectCallback {
    @BindView(R.id.imv_actionbar_left_back_ChooseAddFriendToGroupMainActivity)
    ImageView imgLeftBack;
    @BindView(R.id.bt_greac_groud_ChooseAddFriendToGroupMainActivity)
    Button sure;
    ChooseFriendGroudAdapter adapter;
    List<FriendChooseGroud> friendList;
    FriendAddPresenter groupPresenter;
    /**
     * groupId is sent with each add request. fromActivity decides in addMembersToGroup whether a
     * request is made at all.
     */
    String groupId, fromActivity;
    /**
     * A new dialog is created on each submit, and the handler dismisses whichever one is current.
     */
    ToastDialog progressDialog;
    @BindView(R.id.lv_choose_friend_addgroud)
    ListView lvFriendFriends;
    @BindView(R.id.mlv_choose_friend_letters_addfriend)
    MyLetterView mlvFriendLetters;
    @BindView(R.id.tv_choose_friend_letter_addfriend)
    TextView tvFriendLetter;
    /**
     * Created with the activity, so it posts to that thread's looper. arg1 1 adds the list in obj
     * and redraws. arg1 2 closes the dialog and, only for code 10000, sets activity result 10000.
     * Any other code just closes the dialog with no message to the user.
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
                    if (msg.arg2 == 10000) {
                        setResult(10000);
                    }
                    break;
            }
        }
    };

    @Override
    public void onFriendsLoaded(List<FriendChooseGroud> list) {
        // A null or empty list posts nothing, so the list keeps what it showed before.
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
    public void onCountChanged(final int code) {
        // The one-second wait runs on a new thread, so the caller is not blocked while the dialog
        // stays up at least that long. An interrupt skips the message and leaves the dialog open.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                    Message message = new Message();
                    message.arg1 = 2;
                    message.arg2 = code;
                    messageHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_add_friend_to_group_main);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("group_id");
        fromActivity = intent.getStringExtra("frome");
        groupPresenter = new FriendAddPresenter(this);
        // The adapter must exist before the loading thread hands over its list.
        setupViews();
        groupPresenter.loadFriends(groupId);
    }

    private void setupViews() {
        friendList = new ArrayList<>();
        adapter = new ChooseFriendGroudAdapter(this, friendList);
        lvFriendFriends.setAdapter(adapter);
        mlvFriendLetters
                .setOnTouchLetterListener(new MyLetterView.OnTouchLetterListener() {

                    @Override
                    public void onTouchLetter(String str) {
                        // getPositionForSection returns -1 when it has no position for that
                        // letter. In that case the list stays where it is, but the letter overlay
                        // is still shown.
                        int mposition = adapter.getPositionForSection(str
                                .charAt(0));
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
                        // INVISIBLE rather than GONE keeps the overlay's space in the layout.
                        tvFriendLetter.setVisibility(View.INVISIBLE);
                    }
                });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> S = new ArrayList<>();
                Map<Integer, String> checkedIds = adapter.checkedIds;
                int size = checkedIds.size();
                if (size > 0) {
                    Iterator<Map.Entry<Integer, String>> iterator = checkedIds.entrySet().iterator();

                    StringBuffer buffer = new StringBuffer();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, String> next = iterator.next();
                        String value = next.getValue();
                        buffer.append(",");//拼接逗号，开头的逗号在下面去掉
                        buffer.append(value);
                    }
                    // The values are joined in the map's iteration order. For checked values "5"
                    // and "9" the buffer becomes ",5,9", and substring(1) yields "5,9". The size
                    // check above keeps substring from running on an empty buffer.
                    addMembersToGroup(buffer.toString().substring(1));

                } else ToastUtils.getInstance().show(ChooseAddFriendToGroupMainActivity.this, "最少选择一个好友！");
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through AppManager, matching the addActivity call in onCreate.
                AppManager.getInstance().finishActivity(ChooseAddFriendToGroupMainActivity.this);
                System.gc();
            }
        });
    }


    /**
     * memberId is the comma-joined id list. The checked ids are cleared first, so the user must
     * tick again for another submit. The user cannot dismiss the dialog; it closes when
     * onCountChanged's message arrives. Only the group settings origin sends an add request.
     */
    private void addMembersToGroup(String memberId) {
        adapter.checkedIds.clear();
        progressDialog = new ToastDialog(this);
        progressDialog.setDismissible(false);
        progressDialog.setMessage("正在操作...");
        progressDialog.show();
        switch (fromActivity) {
            case "ChatGroudSettingMainActivity":
                groupPresenter.addMember(groupId, memberId);
                break;
        }
    }
}
