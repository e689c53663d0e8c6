/*
 * Shows a paged list of square posts in a pull-to-refresh recycler view, fed by a SquareModel
 * presenter that reports back through the SquareListCallback methods. The callbacks change the
 * adapter's data and then post a Message to the handler, which notifies the adapter and dismisses
 * the progress dialog. Row actions from the adapter open the details screen, the category screen,
 * the comment dialog or the delete dialog. Deletions and comments go to the presenter and show a
 * non-dismissible progress dialog until their result message arrives. Load-more is turned off by
 * empty pages, null pages and error codes, and turned back on when the first page is requested
 * again.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.adapter.MySquareAdapter;
import com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder.MySquareViewHolder;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.activity.supplyplatform.callback.SquareListCallback;
import com.nordelio.zhentian.activity.supplyplatform.presenter.SquareModel;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SquareMainActivity extends BaseTitleActivity implements SquareListCallback {

    /**
     * MyRecyclerViews supplies pull-to-refresh and load-more; its load-more flag is switched on
     * and off throughout this class.
     */
    @BindView(R.id.recyclerview_square_myRecyclerView)
    MyRecyclerViews recyclerviewSquare;

    /**
     * Its list field is changed directly by the callbacks, and the index values that the presenter
     * passes back are positions in that list.
     */
    MySquareAdapter adapter = null;

    SquareModel presenter;
    /**
     * Starts empty and is handed to the adapter in onCreate; later pages reach the adapter through
     * updateData, not through this reference.
     */
    List<SquareInformation> squareList;

    /**
     * One field is shared by the delete flow and the comment flow, and each new request replaces
     * it, so the handler dismisses whichever instance is current.
     */
    ToastDialog progressDialog;


    /**
     * Holds the text of the most recent comment sent from showCommentDialog.
     */
    String commentText;

    // arg1: 1 列表已更新, 2 删除结果, 3 评论已更新
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler belongs to the thread that created the activity, so callbacks post here
            // to have the adapter notified and the dialog closed on that thread. arg2 carries the
            // action's result code, where 10000 means success.
            switch (msg.arg1){
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 2:

                    adapter.notifyDataSetChanged();
                    if ( msg.arg2 != 10000){
                        String text = (String) msg.obj;
                    }
                    // The null check covers a message that arrives before any progress dialog has
                    // been created.
                    if (progressDialog != null){
                        progressDialog.dismiss();
                    }

                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    if (progressDialog != null){
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_main);
        AppManager.getInstance().addActivity(this);

          // The presenter gets this activity as its callback target, so results come back through
          // onSquaresLoaded, onError and the other overrides.
          presenter = new SquareModel(this);

          squareList = new ArrayList<>();

          recyclerviewSquare.setLayoutManager(new LinearLayoutManager(this));


        adapter = new MySquareAdapter(this,squareList);
        // The first request asks for 10 items from offset 0; every load in this class passes the
        // same four "0" arguments.
        presenter.loadSquareList("0","0","0","0",0,10);
        recyclerviewSquare.setAdapter(adapter);
        // The details and category screens are started with request code 13060, the same value
        // that onActivityResult tests as a result code before it reloads.
        adapter.setListener(new MySquareViewHolder.SquareActionListener() {
            @Override
            public void onContentClick(String id) {
            Intent intent = new Intent(SquareMainActivity.this,SquareDynamicDetailsMainActivity.class);
            intent.putExtra("square_id",id);
            startActivityForResult(intent,13060);
            }

            @Override
            public void onTypeClick(String id, String name) {
                Log.i("SquareMainActivity", "getClasstypeSquare: "+id);
                Intent intent = new Intent(SquareMainActivity.this,CategorySquareMainActivity.class);
                intent.putExtra("classid",id);
                intent.putExtra("classname",name);
                startActivityForResult(intent,13060);
            }

            @Override
            public void onCommentAction(String id, String replyId, int type, int index, int commentIndex) {
                Log.i("SquareMainActivity", "getdata:1"+id+"  "+replyId+"  "+type+"  "+index+"  "+commentIndex);
                // Types 1 and 2 open the comment dialog, types 3 and 4 open the delete dialog, and
                // any other type does nothing.
                switch (type){
                    case 1:
                    case 2:
                        showCommentDialog(id,replyId,type,index,commentIndex);
                        break;
                    case 3:
                    case 4:
                        showDeleteDialog(id,replyId,type,index,commentIndex);
                        break;
                }
            }
        });
        initRecyclerView();
    }
    private void initRecyclerView() {

        recyclerviewSquare.setPullRefreshEnable(true);
        recyclerviewSquare.setPullLoadMoreEnable(true);
        recyclerviewSquare.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more both wait 2500 ms before requesting, then stop their
                // spinner as soon as the request is issued, without waiting for onSquaresLoaded.
                recyclerviewSquare.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                      // Load-more is switched back on here because an empty page, a null page or
                      // an error code switches it off.
                      recyclerviewSquare.setPullLoadMoreEnable(true);
                      presenter.loadSquareList("0","0","0","0",0,10);

                        recyclerviewSquare.stopRefresh();
                    }
                }, 2500);
            }


            @Override
            public void onRefreshTime(long time) {
                recyclerviewSquare.setRefreshTime(time);
            }

            @Override
            public void onLoadMore() {
                recyclerviewSquare.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                       // The adapter's current count is the offset: if it reports 20 items, the
                       // request asks for 10 more starting at position 20.
                       int i = adapter.getItemCount();
                       presenter.loadSquareList("0","0","0","0",i,10);
                        recyclerviewSquare.stopLoadMore();
                    }
                }, 2500);
            }
        });
    }

//删除广场内容或评论的对话框
    private void showDeleteDialog(final String id, final String replyId, final int type, final int index, final int commentIndex) {

        final CustomDialog dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_tishiyu_groupsetting_dailog);
        // Default prompt, replaced when type is 3 (a post) or 4 (a comment); any other type keeps
        // it.
        tv.setText("确定删除所有聊天内容吗？");
        switch (type){
            case 3:

                tv.setText("确定删除该条广场内容吗？");
                break;
            case 4:

                tv.setText("确定删除该条评论吗？");
                break;
        }

        view.findViewById(R.id.bt_change_mian_abolish_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });

        view.findViewById(R.id.bt_change_mian_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Created only after the user confirms and made non-dismissible, so it stays up
                // until case 2 of the handler closes it.
                progressDialog = new ToastDialog(SquareMainActivity.this);
                progressDialog.setDismissible(false);
                progressDialog.setMessage("正在删除...");
                progressDialog.show();

                // A post is deleted by id and a comment by replyId; index and commentIndex are
                // passed through so onSquareActionResult can remove the matching entry.
                switch (type){
                    case 3:
                        presenter.deleteSquare(id,type,index,commentIndex);
                        break;
                    case 4:
                        presenter.deleteReply(replyId,type,index,commentIndex);
                        break;
                }



            }
        });

        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, on a display 1080 px wide the dialog becomes 918 px wide.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);

    }

//返回与发布按钮的点击
    @OnClick({R.id.imv_actionbar_left_back, R.id.img_add_release_mian})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                // Finishing through AppManager matches the addActivity call in onCreate.
                AppManager.getInstance().finishActivity(this);



                break;
            case R.id.img_add_release_mian:
                openReleaseActivity();

                break;
        }
    }

//打开发布内容界面
    public void openReleaseActivity(){
        Intent intent = new Intent(this, ReleaseContentMainActivity.class);
        intent.putExtra("type",0);
        // Uses request code 13060, and the list reloads only if this screen comes back with result
        // code 13060.
        startActivityForResult(intent,13060);
    }

    @Override
    public void onError(int code, String msg) {


        // Any code other than 10000 turns off load-more. initRecyclerView, a refresh and a reload
        // of the first page turn it on again.
        if (code != 10000){
            recyclerviewSquare.setPullLoadMoreEnable(false);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSquareActionResult(int code, String message, int type, int index, int commentIndex) {

        // On success the entry is removed from adapter.list before the message is posted, so the
        // handler's notify sees the shortened list. Any other code leaves the list unchanged and
        // is passed on in arg2, with the message text in obj.
        Message message1 = new Message();
        message1.arg1 = 2;

        if (code == 10000){
            switch (type){
                case 3:
                    // Type 3 removes the post at index; type 4 removes comment commentIndex of the
                    // post at index.
                    adapter.list.remove(index);
                    break;
                case 4:
                    adapter.list.get(index).getComments().remove(commentIndex);
                    break;
            }

            message1.arg2 = 10000;
        }else {

            message1.arg2 = code;
        }

        message1.obj = message;

        handler.sendMessage(message1);
    }


    public void showCommentDialog(final String id, final String replyId, final int type, final int index, final int commentIndex){

        View view = LayoutInflater.from(this).inflate(R.layout.comment_layout,null,false);

        final  EditText commentEdit = (EditText) view.findViewById(R.id.ed_comment_context);


        final Button button = (Button) view.findViewById(R.id.bt_send_comment);
        // Focus is requested before the dialog is shown, so the edit field already has focus when
        // toggleSoftInput brings up the keyboard.
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(view);
        dialog.show();
        dialog.adjustForInput();
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 commentText = commentEdit.getText().toString();


                Log.i("SquareMainActivity", "onClick: "+commentText);

                // The comment is sent before the progress dialog appears; case 3 of the handler
                // dismisses it once onCommentsPageLoaded delivers a non-null list.
                presenter.sendComment(commentText,id,replyId,type,index,commentIndex);

                dialog.dismiss();

                progressDialog = new ToastDialog(SquareMainActivity.this);
                progressDialog.setDismissible(false);
                progressDialog.setMessage("正在提交...");
                progressDialog.show();
            }
        });



        }





    @Override
    public void onCommentsPageLoaded(List<SquareInformation.Comments> list, int index) {
        // A null list changes nothing and posts no message.
        if (list != null){
        // The returned comments replace the whole comment list of the post at index.
        adapter.list.get(index).setComments(list);

        Message message = new Message();
        message.arg1 = 3;
        handler.sendMessage(message);
        }
    }

    @Override
    public void onSquaresLoaded(List<SquareInformation> list, String type) {
        if (list != null) {

            // An empty page turns off load-more but still goes through updateData and the refresh
            // message.
            if (list.size() == 0){
                recyclerviewSquare.setPullLoadMoreEnable(false);

            }
            // Type "0" calls updateData with true and "1" with false; any other type leaves the
            // adapter data unchanged but still posts the notify.
            if (type.equals("0")){

            adapter.updateData(list,true);
            }
            else if (type.equals("1")){
                adapter.updateData(list,false);
            }

            Message message = new Message();
            message.arg1 = 1;

            handler.sendMessage(message);

        }else {
            // A null page posts no message and only turns off load-more.
            recyclerviewSquare.setPullLoadMoreEnable(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // The check is on resultCode, not requestCode, so a started screen triggers a reload only
         // by returning 13060 as its result. The reload restarts paging from offset 0 with
         // load-more on again.
         if (resultCode == 13060){
           recyclerviewSquare.setPullLoadMoreEnable(true);
           presenter.loadSquareList("0","0","0","0",0,10);
         }

    }
}
