/*
 * Shows the user's group chats, read from the local database. The group_type extra picks the kind:
 * "0" shows ordinary groups and any other value shows functional groups. onCreate builds the
 * matching adapter and runs the query on an io thread, and a handler message then puts the loaded
 * list into the adapter. An EventOutGroupBean event reruns the same path. Tapping a row opens that
 * group's chat, and the header's right button opens a friend picker whose result can close this
 * screen.
 */
package com.nordelio.zhentian.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.ChooseFriendMainActivity;
import com.nordelio.zhentian.activity.group.adapter.GroupAdapter;
import com.nordelio.zhentian.activity.group.adapter.GroupGNAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.util.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.Group;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupMainActivity extends BaseTitleActivity implements View.OnClickListener {
    @BindView(R.id.lv_group_gourps)
    ListView Lv_group;
    /**
     * Read from the intent once in onCreate and tested on every path. A missing group_type extra
     * leaves it null, and the equals calls then throw.
     */
    String groupType;
    GroupAdapter groupAdapter;
    GroupGNAdapter functionalGroupAdapter;
    /**
     * Written by the io-thread query and read by the handler on the main thread. Each query
     * replaces the whole list reference rather than changing the list.
     */
    List<Group> groups = null;
    List<FunctionalGroup> functionalGroups = null;
    /**
     * Created while the activity is built on the main thread, so it handles messages on the main
     * looper. arg1 1 means ordinary groups were loaded and anything else means functional groups;
     * the matching list goes to addAll of the adapter built in initAdapter, and the list view is
     * then redrawn.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                groupAdapter.addAll(groups, true);
                groupAdapter.notifyDataSetChanged();
            } else {
                functionalGroupAdapter.addAll(functionalGroups, true);
                functionalGroupAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * The row is looked up in the adapter's own datasource at the tapped position, so the chosen
     * group matches the row the list shows.
     */
    private void setItemClickListener() {
        Lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent ;
                if (groupType.equals("0")){
                    // The chat screen gets two ids: the hx_group_id inside the "conversation"
                    // bundle, and the group_id as a separate "uers_id" extra.
                    Group group=groupAdapter.datasource.get(position);
                    intent=new Intent(GroupMainActivity.this,ChatActivity.class);
                    Bundle bundle=new Bundle();//创建Bundle对象
                    bundle.putInt("chatType", 2);
                    bundle.putString("userId",group.getHx_group_id());
                    intent.putExtra("conversation",bundle);

                    intent.putExtra("uers_id", group.getGroup_id());
                    intent.putExtra("type", 2);

                }else{
                    FunctionalGroup group=functionalGroupAdapter.datasource.get(position);

                    // Functional groups open ChatGNActivity with the same bundle keys but no
                    // "type" extra, and the intent is built from the application context held in
                    // MyApp.instance.
                    intent=new Intent(MyApp.instance,ChatGNActivity.class);
                    Bundle bundle=new Bundle();//创建Bundle对象
                    intent.putExtra("uers_id", group.getGroup_id());
                    bundle.putString("userId",group.getHx_group_id());
                    bundle.putInt("chatType", 2);
                    intent.putExtra("conversation",bundle);
                }
                startActivity(intent);
                // 12030 is reported to the caller each time a chat is opened. It is also the
                // result passed on when the friend picker closes this screen.
                setResult(12030);
            }
        });
    }

    /**
     * Only the adapter for the current groupType is created. The other adapter field stays null,
     * so code for the unused type must not touch it.
     */
    private void initAdapter() {

        if (groupType.equals("0")) {
            groupAdapter = new GroupAdapter(this, groups);
            Lv_group.setAdapter(groupAdapter);
        } else {
            functionalGroupAdapter = new GroupGNAdapter(this, functionalGroups);
            Lv_group.setAdapter(functionalGroupAdapter);
        }
    } //end initAdapter

    @Override
    public void initView() {
        //当前页的标题

        getBaseHeadView().showTitle("群聊")
                .showBackButton(this)
                .showHeadRightImageButton(R.drawable.icon_wode_jia,this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker started in onClick closes this screen by returning result code 10642; this
        // screen then passes 12030 on to its own caller.
        if (resultCode == 10642) {
            setResult(12030);
            AppManager.getInstance().finishActivity(GroupMainActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.HeadRightImageButton:
                Intent intent = new Intent(this, ChooseFriendMainActivity.class);
                intent.putExtra("frome","GroupMainActivity");
                startActivityForResult(intent, 10642);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);
        // Registered with AppManager so that the finishActivity calls here can close it. The
        // EventBus registration lets onEvent receive refresh events until onDestroy.
        AppManager.getInstance().addActivity(this);
        EventBusUtil.register(this);
        groupType = getIntent().getStringExtra("group_type");
        groups = new ArrayList<>();
        functionalGroups = new ArrayList<>();
        // The adapter starts with the empty list and is filled when the handler message arrives.
        // It is made before the query starts: made after, it could be handed the loaded list,
        // which addAll(groups, true) would then clear.
        initAdapter();
        setItemClickListener();
        // The query runs on an io thread. The callback is posted to the main looper, so it runs
        // after onCreate returns.
        Subscription s = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (groupType.equals("0")) {
                    groups = DatabaseManager.getInstance().getAllGroups();
                } else {
                    functionalGroups = DatabaseManager.getInstance().getAllFunctionalGroups();
                }

                // onNext with null only signals that the load has finished; the results travel
                // through the fields, not through the emitted value.
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

                Message msg;
                if (groupType.equals("0")) {
                    msg = new Message();
                    msg.arg1 = 1;
                } else {
                    msg = new Message();
                    msg.arg1 = 2;
                }
                handler.sendMessage(msg);
            }
        });
        // Registered under this activity so that onDestroy can unsubscribe it; a query still
        // running at that point no longer delivers its result.
        SubscriptionManager.getInstance().addSubscription(this, s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscriptionManager.getInstance().unsubscribeAll(this);
        EventBusUtil.unregister(this);
    }

    /**
     * Repeats the onCreate load and refresh for the current groupType each time an
     * EventOutGroupBean is posted.
     */
    @Subscribe
    public void onEvent(Event.EventOutGroupBean event) {//刷新群列表
        Subscription s = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (groupType.equals("0")) {
                    groups = DatabaseManager.getInstance().getAllGroups();
                } else {
                    functionalGroups = DatabaseManager.getInstance().getAllFunctionalGroups();
                }

                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

                Message msg;
                if (groupType.equals("0")) {
                    msg = new Message();
                    msg.arg1 = 1;
                } else {
                    msg = new Message();
                    msg.arg1 = 2;
                }
                handler.sendMessage(msg);
            }
        });
        SubscriptionManager.getInstance().addSubscription(this, s);
    }
}
