/*
 * Lists incoming friend requests that NewFriendModel loads and returns through
 * NewFriendListCallback. onCreate builds an empty adapter, creates the presenter and starts the
 * first load before initViews attaches the listeners. Tapping a row opens friend details. The
 * adapter's action opens FriendVerficationMainActivity with request 12041. A long press shows a
 * small dialog near the last touch point whose entry calls acceptFriendApply for that request. The
 * touch listener and the long-press handler share touchX and touchY. A 12040 result from the
 * add-friend screen is passed up as 12030 and this screen finishes; returning from verification
 * reloads the list.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.adapter.NewFriendAdapter;
import com.nordelio.zhentian.activity.maillist.presenter.NewFriendModel;
import com.nordelio.zhentian.activity.maillist.view.NewFriendListCallback;
import com.nordelio.zhentian.activity.maillist.been.NewFriendBeen;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *  用于显示新的朋友列表  以及朋友申请信息表中的信息（是否同意）
 *
 */

public class NewAddFMainActivity extends BaseTitleActivity implements NewFriendListCallback {


    /**
     * The adapter is null until onCreate creates it. initViews calls adapter.setOnActionListener,
     * so initViews must run after the adapter is created.
     */
    NewFriendAdapter adapter = null;
    @BindView(R.id.lvs_newf_newadd)
    ListView lvsNewfNewadd;
    @BindView(R.id.lin_qu_addf)
    LinearLayout linQuAddf;

    // 用于获取触摸点坐标 进而得出对话框弹出的位置
    int touchX;
    /**
     * Set on every touch event the list receives, in list coordinates, and read when a long press
     * fires. A long press therefore uses the most recent touch point.
     */
    int touchY;

    List<NewFriendBeen> friendList;
    NewFriendModel presenter;

    private void initViews() {
        /**
         * 实现点击linearlayout 弹出addFriendMain Activity
         */
        linQuAddf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(NewAddFMainActivity.this, AddFreindMainActivity.class);
                // onActivityResult reacts to result code 12040, not to this request code.
                startActivityForResult(it, 12040);

            }
        });

        getBaseHeadView().
                showBackButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AppManager.getInstance().finishActivity(NewAddFMainActivity.this);
                    }
                })
                .showHeadRightButton("添加朋友", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(NewAddFMainActivity.this, AddFreindMainActivity.class);
                        startActivityForResult(it, 12040);
                    }
                });

        //点击新的朋友列表 进入朋友信息详细表
        lvsNewfNewadd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This list has no header, so the position maps straight to the adapter item.
                NewFriendBeen item = adapter.getItem(position);
                Intent intent_details = new Intent(MyApp.instance, FriendDetailsMainActivity.class);
                intent_details.putExtra("frome", "NewAddFMainActivity");
                intent_details.putExtra("f_id", item.getFrom_id());
                // Started without a result, so coming back from details does not reload the list.
                startActivity(intent_details);

            }
        });
        //点击 在对话气泡中的查看的点击事件
        adapter.setOnActionListener(new NewFriendAdapter.OnActionListener() {
            @Override
            public void onAction(NewFriendBeen p, int pos) {
                String friend_apply_id = p.getFriend_apply_id();
                String friend_id = p.getFrom_id();

                Intent it = new Intent();
                it.setClass(NewAddFMainActivity.this, FriendVerficationMainActivity.class);
                it.putExtra("friend_apply_id", friend_apply_id);
                it.putExtra("friend_id", friend_id);
                // When this screen returns, request 12041 reloads the list unless the result code
                // is 12040.
                startActivityForResult(it, 12041);
            }
        });

        //长按事件 删除项目
        lvsNewfNewadd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The pressed row is highlighted here. The dismiss listener below sets it back to
                // white.
                view.setBackgroundResource(R.color.zhuse);
                final View item = view;


                // The id is read from the adapter's list at the raw position, since there is no
                // header offset.
                final String friendApplyId =  adapter.datasource.get(position).getFriend_apply_id();

                View popView = LayoutInflater.from(MyApp.instance).inflate(R.layout.delete_chat, null, false);
                //弹出窗口
                final CustomDialog dialog = new CustomDialog(NewAddFMainActivity.this);
                dialog.setContentView(popView);
                dialog.setCanceledOnTouchOutside(true);

                // The dialog is shown before its window attributes are read and changed.
                dialog.show();

                Window dialogWindow = dialog.getWindow();
                Display d = NewAddFMainActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

                // Example: a touch at (500, 800) gives x=200 and, because 800 > 650, y=370. A
                // touch at (500, 400) gives y=180.
                p.x = touchX - 300; // 新位置X坐标
                p.y = touchY > 650 ? touchY-430 : touchY-220; // 新位置Y坐标
                // Example: on a 1920 by 1080 display the dialog is 230 high and 324 wide.
                p.height = (int) (d.getHeight() * 0.12); // 高度设置为屏幕的0.12
                p.width = (int) (d.getWidth() * 0.3); // 宽度设置为屏幕的0.3

                dialogWindow.setAttributes(p);


                // Runs on every dismiss, including a touch outside the dialog and after the entry
                // is tapped, so the highlight is always cleared.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        item.setBackgroundResource(R.color.white);
                    }
                });

                View del_view = popView.findViewById(R.id.tv_chattext_delete);
                del_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the presenter call, so the row background is
                        // restored first.
                        dialog.dismiss();
                        presenter.acceptFriendApply(friendApplyId);
                    }
                });

                // Returning true consumes the long press, so onItemClick does not also fire for
                // the same press.
                return true;
            }
        });
        //触摸事件(获取对话框显示的位置)
        lvsNewfNewadd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();

                // Returning false lets the list keep handling the touch, so scrolling, clicks and
                // long presses still work.
                return false;
            }
        });
    }

    /**
     * 状态为10000时重新加载列表
     * @param postion
     */
    @Override
    public void onEmpty(int postion) {
        // Status 10000 triggers a full reload. Any other status is ignored.
        if(postion == 10000) {
            presenter.loadNewFriends();
        }
    }

    /**
     * 回调刷新列表
     * @param postion
     * @param datasource
     */
    @Override
    public void onListLoaded(int postion, List<NewFriendBeen> datasource) {
        adapter.addAll(datasource,true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, so any child that returns 12040 makes this screen
        // report 12030 to its caller and finish. FriendMainActivity finishes on 12030 as well.
        if(resultCode==12040) {
            setResult(12030);
            AppManager.getInstance().finishActivity(this);
        }else if(requestCode==12041){ //朋友验证中调用是否被确认
            presenter.loadNewFriends();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_fmain);
        getBaseHeadView().showTitle("新的朋友");

        AppManager.getInstance().addActivity(this);
        friendList = new ArrayList<NewFriendBeen>();
        adapter = new NewFriendAdapter(this, friendList);
        lvsNewfNewadd.setAdapter(adapter);

        presenter = new NewFriendModel(this);
        // The list shows empty until onListLoaded delivers the first result.
        presenter.loadNewFriends();

        initViews();
    }
}
