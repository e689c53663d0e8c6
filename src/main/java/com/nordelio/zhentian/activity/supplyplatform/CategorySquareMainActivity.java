/*
 * Shows the posts of one square category in a pull-to-refresh list, loading pages of ten through
 * CategorySquareModel and receiving results through SquareListCallback. The category id and name
 * come from the launching intent's extras. Row actions from the adapter open comment or delete
 * dialogs, which call the model and show a blocking ToastDialog. The result callbacks change
 * adapter.list and post Messages to the Handler, which refreshes the adapter and dismisses that
 * dialog. The adapter and presenter are created in onCreate, and the listeners and callbacks all
 * rely on that having run.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.adapter.CategorySquareAdapter;
import com.nordelio.zhentian.activity.supplyplatform.adapter.viewholder.CategorySquareViewHolder;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.activity.supplyplatform.callback.SquareListCallback;
import com.nordelio.zhentian.activity.supplyplatform.presenter.CategorySquareModel;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

import java.util.ArrayList;
import java.util.List;

public class CategorySquareMainActivity extends Activity implements SquareListCallback {

    @BindView(R.id.imv_actionbar_left_back_CategorySquare)
    ImageView back;

    @BindView(R.id.tv_name_CategorySquare)
    TextView tvNameCategorySquare;

    @BindView(R.id.chat_messeg_title_CategorySquare)
    LinearLayout chatMessegTitleCategorySquare;

    @BindView(R.id.recyclerview_CategorySquares)
    MyRecyclerViews recyclerview;

    String className = "";
    /**
     * Set from the "classid" extra and sent with every list request; it is null if the extra is
     * absent.
     */
    String classId = "";
    CategorySquareAdapter adapter = null;
    CategorySquareModel presenter = null;
    List<SquareInformation> squareList;
    ToastDialog loadingDialog;
    /**
     * Last comment text sent, stored here so onSquareActionResult can read it after the request
     * returns.
     */
    String commentText;

    /**
     * Created on the main thread with the default constructor, so handleMessage runs there.
     * Messages are keyed by arg1: 1 only refreshes the list, 2 also shows a toast chosen by arg2
     * and dismisses the loading dialog, and 3 refreshes and dismisses.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    // arg2 of 10000 marks success; otherwise the toast shows msg.obj, and
                    // appending "" turns a null message into the text "null".
                    if (msg.arg2 == 10000) {
                        ToastUtils.getInstance().show(CategorySquareMainActivity.this, "");
                    } else {
                        String error = (String) msg.obj;
                        ToastUtils.getInstance().show(CategorySquareMainActivity.this, error + "");
                    }
                    // loadingDialog is created only by the comment and delete dialogs, so it can
                    // still be null here.
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private void initListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivity(CategorySquareMainActivity.this );
            }
        });
        /**
         * 下拉刷新处理
         */
        recyclerview.setPullRefreshEnable(true);
        // Load-more is switched off later, when a page comes back empty or onError fires, and
        // switched back on by a refresh.
        recyclerview.setPullLoadMoreEnable(true);
        recyclerview.setPullRefreshListener(new MyRecyclerViews.PullRefreshListener() {
            @Override
            public void onRefresh() {
                // After 2000 ms, reloads the first page (offset 0, limit 10) and ends the refresh
                // animation at once, without waiting for the reply.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Turns load-more back on, since an earlier empty page may have disabled
                        // it.
                        recyclerview.setPullLoadMoreEnable(true);
                        presenter.loadSquareList("0", classId,"0","0", 0, 10);
                        recyclerview.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onRefreshTime(long update_Time) {
                recyclerview.setRefreshTime(update_Time);
            }

            @Override
            public void onLoadMore() {
                /**
                 * 上拉加载更多
                 */
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the current item count, so with 20 items the request is
                        // loadSquareList(..., 20, 10). With no items, nothing is requested.
                        if (adapter.getItemCount() > 0) {
                            int list_size = adapter.getItemCount();
                            presenter.loadSquareList("0", classId,"0","0", list_size, 10);
                            recyclerview.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * @description:删除界面
     */
    private void showDeleteDialog(final String squareId, final String replyId, final int type,  final int position,final  int subposition) {
        // Confirmation dialog for deletes; type 3 deletes a whole post by squareId, and type 4
        // deletes a reply by replyId.
        final CustomDialog dialog = new CustomDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        TextView tishiyu = (TextView) dialogView.findViewById(R.id.tv_tishiyu_groupsetting_dailog);
        tishiyu.setText("确定删除所有聊天内容吗？");
        // Types 3 and 4 overwrite the default prompt text.
        switch (type) {
            case 3:
                tishiyu.setText("");
                break;
            case 4:
                tishiyu.setText("");
                break;
            default:
                break;
        }
        dialogView.findViewById(R.id.bt_change_mian_abolish_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_change_mian_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A new loading dialog that the user cannot dismiss; handler case 2 dismisses it
                // once onSquareActionResult reports back.
                loadingDialog = new ToastDialog(CategorySquareMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("");
                loadingDialog.show();
                switch (type) {
                    case 3:
                        // position and subposition go through the model and come back in
                        // onSquareActionResult, which uses them to remove the matching item.
                        presenter.deleteSquare(squareId, type, position, subposition);
                        break;
                    case 4:
                        presenter.deleteReply(replyId, type, position, subposition);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
        // The width is set after show, at 85% of the display width; a 1080 px display gives 918
        // px.
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Any code other than 10000 stops further load-more attempts and redraws the list.
        if (errCode != 10000) {
            recyclerview.setPullLoadMoreEnable(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理评论及删除操作的结果
     */
    @Override
    public void onSquareActionResult(int errCode, String errMsg, int type, int position, int subPositon) {
        Message msg = new Message();
        // arg1 2 selects the handler branch that toasts the result and dismisses the loading
        // dialog.
        msg.arg1 = 2;
        if (errCode == 10000) {
            switch (type) {
                case 1:
                    SquareInformation.Comments comments = new SquareInformation.Comments();
                    comments.setReply_nick_name(UserSession.getInstance().getNickName());
                    comments.setP_id("0");
                    comments.setContent(commentText);
                    break;
                // On success, type 3 removes the post at position, and type 4 removes comment
                // subPositon from that post, before the handler redraws the list.
                case 3:
                    adapter.list.remove(position);
                    break;
                case 4:
                    adapter.list.get(position).getComments().remove(subPositon);
                    break;
                default:
                    break;
            }
            msg.arg2 = 10000;
        } else {
            msg.arg2 = errCode;
        }
        // Carries errMsg to the handler, which shows it when arg2 is not 10000.
        msg.obj = errMsg;
        handler.sendMessage(msg);
    }

    /**编辑评论窗口
     */
    public void showCommentDialog(final String squareId, final String commentId,  final int type, final int position,final int subPositon) {
        // Inflates the comment input, gives it focus, shows the dialog and toggles the soft
        // keyboard so the user can type at once.
        View view = LayoutInflater.from(this).inflate(R.layout.comment_layout, null, false);
        final EditText commentInput = (EditText) view.findViewById(R.id.ed_comment_context);
        final Button sendButton = (Button) view.findViewById(R.id.bt_send_comment);
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(view);
        dialog.show();
        dialog.adjustForInput();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, showing it if it is hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in the field before sending so the result callback can use the same text.
                commentText = commentInput.getText().toString();
                Log.i("CategorySquareMainActiv", "onClick: " + commentText);
                presenter.sendComment(commentText, squareId, commentId,  type,position,subPositon);
                // The input dialog closes at once and a blocking loading dialog takes its place
                // until the result callback arrives.
                dialog.dismiss();
                loadingDialog = new ToastDialog(CategorySquareMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("");
                loadingDialog.show();
            }
        });
    }


    /**
     * 动态详情回调函数
     */
    @Override
    public void onCommentsPageLoaded(List<SquareInformation.Comments> data, int position) {
        // A null page is ignored; otherwise the comments of the post at position are replaced, and
        // arg1 3 redraws the list and dismisses the loading dialog.
        if (data != null) {
            adapter.list.get(position).setComments(data);
            Message msg = new Message();
            msg.arg1 = 3;
            handler.sendMessage(msg);
        }
    }

    /**
     * 所有动态表回调函数
     */
    @Override
    public void onSquaresLoaded(List<SquareInformation> data, String load_more_falg) {
        // && binds tighter than ||, so this reads as (non-null and empty) or null; either case
        // disables load-more.
        if (data != null && data.size() == 0 || data == null) {
            recyclerview.setPullLoadMoreEnable(false);
        }
        // Flag "0" calls updateData with true and flag "1" calls it with false. For "0", a
        // background thread also waits 2000 ms and posts a second redraw; any other flag leaves
        // the data unchanged.
        if (load_more_falg.equals("0")) {
            if (data != null) {
                adapter.updateData(data, true);
            }
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        sleep(2000);
                        Message message = new Message();
                        message.arg1 = 1;
                        handler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else if (load_more_falg.equals("1")) {
            if (data != null)
                adapter.updateData(data, false);
        }
        // A redraw is posted for every flag, including when data is null.
        Message msg = new Message();
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_square_main);
        ButterKnife.bind(this);
        // Registered with AppManager so the back button can close it through finishActivity.
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        // presenter and adapter must exist before initListeners and the first load below use them.
        presenter = new CategorySquareModel(this);
        squareList = new ArrayList<>();
        adapter = new CategorySquareAdapter(this, squareList);
        classId = intent.getStringExtra("classid");
        className = intent.getStringExtra("classname");
        // A missing "classname" extra shows as "#null".
        tvNameCategorySquare.setText("#"+className);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        initListeners();
        // Requests the first page: offset 0, limit 10.
        presenter.loadSquareList("0", classId,"0","0", 0, 10);
        adapter.setListener(new CategorySquareViewHolder.SquareActionListener() {
            @Override
            public void onContentClick(String squareId) {
            Intent intent=new Intent(CategorySquareMainActivity.this, SquareDynamicDetailsMainActivity.class);
            intent.putExtra("square_id",squareId);
            startActivity(intent);
            }

            @Override
            public void onAction(String squareId, String political_retentats, int type, int position, int subPositon) {
                Log.i("CategorySquareMainActiv", "getdata:1" + squareId + "  " + political_retentats + "  " + type + "  " + position + "  " + subPositon);
                switch (type) {
                    case 1:
                    case 2:
                        showCommentDialog(squareId, political_retentats, type, position,subPositon);
                        setResult(13060);
                        break;
                    case 3:
                    case 4:
                        showDeleteDialog(squareId, political_retentats, type,  position,subPositon);
                        setResult(13060);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
