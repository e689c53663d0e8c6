/*
 * Shows the user's friend list from the local database, with a letter side bar that jumps to a
 * section and a header row holding add-friend and group entries. onCreate sets the title,
 * registers with AppManager and calls initViews, which builds the adapter, the listeners and the
 * header. Each onResume reads all friends on a new thread and posts arg1 1 to handler, which gives
 * the list to the adapter on the main thread. Every screen started from here uses request code
 * 12030, and a result code of 12030 finishes this screen as well.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.group.GroupMainActivity;
import com.nordelio.zhentian.activity.maillist.adapter.FriendAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.MyLetterView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.UserFriendBeen;

/**
 * Show the firend maillist
 */

public class FriendMainActivity extends BaseTitleActivity {

    @BindView(R.id.mlv_friend_letters)
    MyLetterView mlvFriendLetters;
    @BindView(R.id.lv_friend_friends)
    ListView lvFriendFriends;
    @BindView(R.id.tv_friend_letter)
    TextView tvFriendLetter;
    FriendAdapter adapter;
    /**
     * The onResume thread replaces this field and handler reads it on the main thread. The adapter
     * sees new data only through the handler's addAll.
     */
    List<UserFriendBeen> friends;

    /**
     * The handler is created while the activity is built on the main thread, so handleMessage runs
     * there. Only arg1 1 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1: {

                    adapter.addAll(friends,true);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    };

    private void initViews() {

        // The list starts empty so the adapter exists before the first database read finishes.
        friends=new ArrayList<>();
        adapter = new FriendAdapter(this,friends);
        lvFriendFriends.setAdapter(adapter);

        mlvFriendLetters.setOnTouchLetterListener(new MyLetterView.OnTouchLetterListener() {
            @Override
            public void onTouchUp() {
                tvFriendLetter.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTouchLetter(String letter) {
                // getPositionForSection returns -1 when no item matches the letter. In that case
                // the list stays where it is, but the letter overlay is still shown.
                if (adapter.getPositionForSection(letter.charAt(0)) != -1) {
                    lvFriendFriends.setSelection(adapter.getPositionForSection(letter.charAt(0)));
                }
                if (!tvFriendLetter.isShown()) {
                    tvFriendLetter.setVisibility(View.VISIBLE);
                }
                tvFriendLetter.setText(letter);
            }
        });
        lvFriendFriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The header added below takes ListView position 0, so friends are shifted by one.
                // For example, tapping the first friend gives position 1, which maps to adapter
                // item 0.
                UserFriendBeen item = adapter.getItem(position - 1);
                Log.i("FriendMainActivity", "onItemClick: " + item.getFriend_id());
                Intent intent_details = new Intent(MyApp.instance, FriendDetailsMainActivity.class);
                intent_details.putExtra("frome", "FriendMainActivity");
                intent_details.putExtra("f_id", item.getFriend_id());
                // onActivityResult looks only at the result code, so the request code 12030 only
                // tags the call.
                startActivityForResult(intent_details, 12030);


            }
        });

        // The header is inflated against the list for its layout params but not attached, because
        // addHeaderView attaches it.
        View header = LayoutInflater.from(this).inflate(R.layout.add_group, lvFriendFriends, false);
        lvFriendFriends.addHeaderView(header);
        header.findViewById(R.id.lin_add_freind).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyApp.instance, NewAddFMainActivity.class);
                        startActivityForResult(intent, 12030);
                    }
                });
        // This entry is hidden by default and made visible here. It opens GroupMainActivity with
        // the current user id and group_type "1". The entry below sends group_type "0" and no id.
        header.findViewById(R.id.lin_gongnengqun_qunliao).setVisibility(View.VISIBLE);
        header.findViewById(R.id.lin_gongnengqun_qunliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApp.instance, GroupMainActivity.class);
                intent.putExtra("id", UserSession.getInstance().getUserId());
                intent.putExtra("group_type", "1");
                startActivityForResult(intent, 12030);
            }
        });
        header.findViewById(R.id.lin_qunliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApp.instance, GroupMainActivity.class);
                intent.putExtra("group_type", "0");
                startActivityForResult(intent, 12030);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child that returns 12030 also closes this list.
        // NewAddFMainActivity does this after its add-friend screen returns 12040.
        if(resultCode==12030){
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_main);
        getBaseHeadView().showTitle("通讯录").showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppManager.getInstance().finishActivity(FriendMainActivity.this);
                // System.gc only asks the VM to collect garbage; collection is not guaranteed.
                System.gc();

            }
        });
        AppManager.getInstance().addActivity(this);

        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The database read runs on a new thread each time the screen resumes, keeping it off the
        // main thread. The result reaches the UI only through handler.
        new Thread() {
            @Override
            public void run() {
                super.run();


                // The field is reassigned, not filled in place, so the list the adapter already
                // holds is unchanged until handler runs.
                friends = DatabaseManager.getInstance().getAllUserFriendBeens();

                Message msg =new Message();
                msg.arg1 = 1;
                handler.sendMessage(msg);

            }
        }.start();

    }
}
