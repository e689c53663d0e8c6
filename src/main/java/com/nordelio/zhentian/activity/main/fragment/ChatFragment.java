/*
 * Shows locally stored Nearlist conversation rows in a recycler view and keeps them current. Every
 * refresh trigger (resume, unhide, EMConversationListener updates, event-bus events, a finished
 * delete) goes through requestRefresh, which queues handler message 2. The handler then runs
 * loadConversations, which reads the database on a new thread and posts message 3 with the list
 * back to the handler, which hands it to the adapter. Tapping a row opens a chat screen chosen by
 * the row's type, and a long press offers deletion from both the database and the EMClient chat
 * manager. Connection events show or hide an error bar and can set a conflicted flag that stops
 * refresh on unhide and is written into saved state.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.widget.NormalDialog;
import com.google.zxing.activity.CaptureActivity;
import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.group.GroupMainActivity;
import com.nordelio.zhentian.activity.maillist.AddFreindMainActivity;
import com.nordelio.zhentian.activity.maillist.FriendMainActivity;
import com.nordelio.zhentian.activity.main.fragment.adapter.ChatListAdapter;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;
import com.valdelio.commlibrary.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Nearlist;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;

public class ChatFragment extends Fragment implements EMConversationListener {

    /**
     * Last value passed to onHiddenChanged, false until then; onResume refreshes only while it is
     * false.
     */
    protected boolean hidden;

    /**
     * Message 2 reloads the list and message 3 puts the loaded list in the adapter and redraws it.
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so both
     * cases run there, not on the loader thread.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    loadConversations();
                    break;
                case 3:
                    if (adapter != null) {
                        adapter.addItems((List<Nearlist>) msg.obj, true);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    /**
     * Created empty in the constructor and given to the adapter in onCreateView; loaded rows go
     * straight to the adapter, so this field stays the empty list.
     */
    private List<Nearlist> nearlists;
    private View rootView;
    private ChatListAdapter adapter;
    ViewPager viewPager;
    private float posX;
    private float posY;
    /**
     * Creates the list and the adapter and keeps the pager. The no-argument constructor below,
     * which a restored fragment is made with, has no pager.
     */
    @SuppressLint("ValidFragment")
    public ChatFragment(ViewPager viewPager) {
        nearlists=new ArrayList<>();
        this.adapter=new ChatListAdapter(MyApp.instance);
        this.viewPager=viewPager;
    }

    /**
     * Passes a null pager, so initListeners skips the setVew call.
     */
    public ChatFragment() {
        this(null);
    }

    /**
     * Held so the button listeners can dismiss the dialog that showFlycoDialog returned; each call
     * to showDeleteDialog replaces it.
     */
    private NormalDialog dialog;
    /**
     * Confirm runs the delete and then dismisses; cancel only dismisses.
     */
    private void showDeleteDialog(final Nearlist nearlist){
        dialog = DialogUtils.showFlycoDialog(getContext(), null, "确定删除聊天记录吗?", "确定", "取消", new com.flyco.dialog.listener.OnBtnClickL() {//确定按钮的监听
            @Override
            public void onBtnClick() {
                deleteConversation3(nearlist);
                dialog.dismiss();
            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs on an io thread: the local row is deleted first, then the EMClient conversation keyed
     * by the row's hx user, with true as the second argument. onNext is emitted only after both
     * calls return, so the refresh on the main thread follows both deletes.
     */
    private void deleteConversation3(final Nearlist nearlist) {
        Observable.create(new Observable.OnSubscribe<Nearlist>() {
            @Override
            public void call(Subscriber<? super Nearlist> subscriber) {
                DatabaseManager.getInstance().deleteNearlist(nearlist);
                EMClient.getInstance().chatManager().deleteConversation(nearlist.getHx_user(),true);
                subscriber.onNext(nearlist);
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Nearlist>() {
            @Override
            public void call( Nearlist nearlist) {
                // Goes through requestRefresh, so a delete that lands while a reload is already
                // queued adds no second reload.
                requestRefresh();
            }
        });
    }

    /**
     * Uses the bound list view, so it must run after ButterKnife.bind, as onCreateView does.
     */
    private void initListeners() {
        if (viewPager!=null) {
            lvChatfragmentChat.setVew(viewPager);
        }
        // Pull-to-refresh and load-more are both off; the list is filled only through handler
        // message 3.
        lvChatfragmentChat.setPullRefreshEnable(false);
        lvChatfragmentChat.setPullLoadMoreEnable(false);
        lvChatfragmentChat.setOnItemClickListener(new MyRecyclerViews.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View convertView) {
                // Indexes the adapter's items, the list the click position refers to, not the
                // fragment's nearlists field.
                Nearlist nearlist = ChatFragment.this.adapter.items.get(position);
                nearlist.getFriend_id();
                Intent intent = null;
                // Type "1" opens ChatActivity with chatType 1, kServerChatType 0 and the remark as
                // name; "2" opens ChatActivity with chatType 2 and kServerChatType 1; "3" opens
                // ChatGNActivity with chatType 2 and kServerChatType 2.
                String type = nearlist.getType();
                if(type.equals("1")){//单聊

                    intent = new Intent(MyApp.instance, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", nearlist.getHx_user());
                    bundle.putInt("chatType", 1);
                    bundle.putString("kServerChatId", nearlist.getFriend_id());
                    bundle.putInt("kServerChatType", 0);
                    // The extra key "uers_id" stands as spelled, and any reader of this intent
                    // must use the same string.
                    intent.putExtra("uers_id", nearlist.getFriend_id());
                    intent.putExtra("type", 1);
                    intent.putExtra("conversation", bundle);
                    intent.putExtra("name", nearlist.getRemark());
                }else if(type.equals("2")){//群聊

                    intent = new Intent(MyApp.instance, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("uers_id", nearlist.getFriend_id());
                    intent.putExtra("type", 2);
                    bundle.putString("userId", nearlist.getHx_user());
                    bundle.putInt("chatType", 2);
                    bundle.putString("kServerChatId", nearlist.getFriend_id());
                    bundle.putInt("kServerChatType", 1);
                    intent.putExtra("conversation", bundle);

                }else if(type.equals("3")){

                    intent = new Intent(MyApp.instance, ChatGNActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("uers_id", nearlist.getFriend_id());
                    intent.putExtra("type", 3);
                    bundle.putString("userId", nearlist.getHx_user());
                    bundle.putInt("chatType", 2);
                    bundle.putString("kServerChatId", nearlist.getFriend_id());
                    bundle.putInt("kServerChatType", 2);
                    intent.putExtra("conversation", bundle);
                }
                startActivity(intent);
            }
        });
        lvChatfragmentChat.setOnItemLongClickListener(new MyRecyclerViews.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View convertView ) {
                // Looks up the row the same way as the tap handler and asks before deleting it.
                Nearlist nearlist = ChatFragment.this.adapter.items.get(position);
                ChatFragment.this.showDeleteDialog(nearlist);
            }
        });
    }

    /**
     * Builds a popup with three entries: create group (GroupMainActivity with group_type "1"), add
     * friend, and QR scan. The first two dismiss the popup after starting their screen; the scan
     * entry leaves it open.
     */
    private void showAddMenu(){
        final CustomDialog customDialog = new CustomDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.main_add_bt,null,false);
        View viewById = view.findViewById(R.id.lin_qunliao_addm);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//创建群
                Intent intent = new Intent(getActivity(), GroupMainActivity.class);
                intent.putExtra("group_type", "1");
                startActivity(intent);
                customDialog.dismiss();
            }
        });
        View viewById2 = view.findViewById(R.id.lin_add_friend_addm);
        viewById2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddFreindMainActivity.class);
                startActivity(intent);
                customDialog.dismiss();
            }
        });
        View viewById3 = view.findViewById(R.id.lin_scan_addm);
        viewById3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//二维码
                startActivity(new Intent(getActivity(), CaptureActivity.class));
            }
        });
        // show() comes before the window attributes are changed, so setAttributes below
        // repositions and resizes the dialog already on screen.
        customDialog.setContentView(view);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
        Window dialogWindow = customDialog.getWindow();
        // Dim amount 0 leaves the screen behind the popup undarkened.
        dialogWindow.setDimAmount(0.0f);
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Position offsets and size are fractions of the screen: on a 1080x1920 display x = 248, y
        // = -552 (the cast truncates -552.96 toward zero), height = 508 and width = 540.
        p.x = (int) (d.getWidth() * 0.23);
        p.y = (int) -(d.getHeight() * 0.288);
        Log.i("GifHeaderParser", "onItemLongClick: "+posX+"  "+posY);
        p.height = (int) (d.getHeight() * 0.265); // 高度设置为屏幕的0.265
        p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕的0.5
        dialogWindow.setAttributes(p);
    }

    /**
     * Posts message 2 only when none is queued, so a burst of triggers between two looper turns
     * causes one reload; three events arriving before the handler runs give a single load.
     */
    public void requestRefresh(){
        if (handler != null&&!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Each call starts a new thread to read the database. Only message 3 goes back through the
     * handler, carrying the list. A newer load replaces a message 3 still queued, so it is handled
     * once even if several loads finish close together.
     */
    protected void loadConversations() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                List<Nearlist> nearlists = queryConversations();
                // queryConversations never returns null, so this branch runs on every load.
                if (nearlists != null) {
                    if (adapter == null) {
                        return;
                    }
                    handler.removeMessages(3);
                    handler.obtainMessage(3, nearlists).sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Any exception from the database read is printed and swallowed, and a failed or null read
     * becomes an empty list, which message 3 then hands to the adapter like any other result.
     */
    public List<Nearlist> queryConversations(){
        List<Nearlist> nearlists = null ;
        try {
            nearlists = DatabaseManager.getInstance().getAllNearlists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (nearlists == null) {
            nearlists = new ArrayList<>();
        }
        return nearlists;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A saved isConflict flag, written by onSaveInstanceState below, makes this return early,
        // after calling super.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EMConversationListener callback; like the other triggers it only requests a refresh.
     */
    @Override
    public void onCoversationUpdate() {
        requestRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, container,false);
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter is built in the constructor and outlives the view, so a recreated view gets
        // the same adapter attached to its new list view.
        lvChatfragmentChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Seeds the adapter with the constructor's empty list; rows arrive later through message
        // 3.
        adapter.addItems(nearlists,true);
        lvChatfragmentChat.setAdapter(adapter);
        initListeners();
        // Registered for each created view and unregistered in onDestroyView, so the event
        // handlers below run only between those two calls.
        EventBusUtil.register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set in onCreateView and used once in onDestroyView; the binding's unbind throws if called a
     * second time.
     */
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }

    /**
     * No threadMode, so EventBus runs this on the posting thread; requestRefresh only posts to the
     * handler, which Handler allows from any thread.
     */
    @Subscribe
    public void onEvent(Event.EventChatList eventChatList){
        requestRefresh();
    }

    /**
     * Set by a connection event carrying one of the five listed error codes and never cleared in
     * this class; while true, unhiding does not refresh and onSaveInstanceState writes isConflict.
     */
    protected boolean conflicted;

    /**
     * Runs on the main thread because it changes view visibility; the null checks cover
     * linNeterror being null when the views are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.EventEMConnectBean eventEMConnectBean){
        if(eventEMConnectBean.isConnect){

            if (linNeterror != null) {
                linNeterror.setVisibility(View.GONE);
            }
        }else{
            if (linNeterror != null) {
                linNeterror.setVisibility(View.VISIBLE);
            }
        }
        int error = eventEMConnectBean.EMError;
        // The codes are checked on every event, connected or not, and any match sets conflicted
        // for the rest of the fragment's life.
        if(error==207||error==206||error==305||
                error==216||error==217){
            conflicted=true;
        }
    }

    /**
     * Refreshes on becoming visible unless conflicted; onResume, by contrast, checks only the
     * hidden flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && !conflicted) {
            requestRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            requestRefresh();
        }
    }

    /**
     * Writes the key only when conflicted, and a missing key reads as false in onActivityCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (conflicted) {
            outState.putBoolean("isConflict", true);
        }
    }
    /**
     * Filled by ChatFragment_ViewBinding, which is why these fields are not private; they are null
     * before onCreateView and after onDestroyView.
     */
    @BindView(R.id.tv_title_main_chat)
    TextView tvTitleMainChat;
    @BindView(R.id.img_query_main_chat)
    ImageView imgQueryMainChat;
    @BindView(R.id.img_add_mian_chat)
    ImageView imgAddMianChat;
    @BindView(R.id.iv_neterror)
    ImageView ivNeterror;
    @BindView(R.id.tv_connect_errormsg)
    TextView tvConnectErrormsg;
    @BindView(R.id.lin_neterror)
    LinearLayout linNeterror;
    @BindView(R.id.lv_chatfragment_chat)
    MyRecyclerViews lvChatfragmentChat;

    /**
     * The query icon opens FriendMainActivity and the add icon shows the popup menu; clicks arrive
     * through the binding's debouncing listeners.
     */
    @OnClick({R.id.img_query_main_chat, R.id.img_add_mian_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_query_main_chat:
                startActivity(new Intent(MyApp.instance, FriendMainActivity.class));
                break;
            case R.id.img_add_mian_chat:
                showAddMenu();
                break;
        }
    }
}
