/*
 * Shows one square post with its author, location, relative time, images and comments, and lets
 * the user comment, reply or delete. The presenter is created with this activity as its
 * SquareCallback. Its callbacks wrap results in Messages whose arg1 picks a branch of the handler,
 * and the handler does all view updates. Comment and delete actions open a CustomDialog, call the
 * presenter and show a blocking loading dialog, which the handler dismisses after a comment
 * refresh or an error. squareInformation is set only by the handler's first branch and is read by
 * the click listeners and onError, so the post must load before those act.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.adapter.SquareDynamicDetailsCommentAdapter;
import com.nordelio.zhentian.activity.supplyplatform.adapter.SquareImageAdapter;
import com.nordelio.zhentian.activity.supplyplatform.callback.SquareCallback;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.activity.supplyplatform.presenter.SquareDetailsModel;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 广场详情
 */
public class SquareDynamicDetailsMainActivity extends Activity implements SquareCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_delete_square_ditails)
    TextView tvDeleteSquare;
    @BindView(R.id.img_head_portrait_square_ditails)
    ImageView imgHeadPortraitSquare;
    @BindView(R.id.tv_time_square_ditails)
    TextView tvTimeSquare;
    @BindView(R.id.tv_f_name_square_ditails)
    TextView tvFNameSquare;
    @BindView(R.id.img_posit_square_ditails)
    ImageView imgPositSquare;
    @BindView(R.id.tv_positname_suqare_ditails)
    TextView tvPositnameSuqare;
    @BindView(R.id.tv_context_square_ditails)
    TextView tvContextSquare;
    @BindView(R.id.gl_img_square_ditails)
    CustomGridView glImgSquare;
    @BindView(R.id.img_comment_add_ditails)
    ImageView imgCommentAdd;
    @BindView(R.id.lin_comment_layout_square_ditails)
    CustomListView linCommentLayoutSquare;
    @BindView(R.id.tv_add_comment_display_square_ditails)
    TextView tvAddCommentDisplaySquare;
    /**
     * Post currently shown. It is null until the handler's detail branch runs, and its comment
     * list is replaced after each comment reload.
     */
    SquareInformation squareInformation;
    /**
     * Empty list given to the image adapter when it is created; real images reach the adapter
     * later through addAll.
     */
    List<SquareInformation.Imgs> imgs;
    /**
     * Width of one grid column in pixels, a third of the grid's measured width; 0 until the
     * runnable posted in onCreate runs.
     */
    int imageColumnWidth = 0;
    SquareImageAdapter imageAdapter;
    /**
     * Latest comment list from onCommentsLoaded, read by the handler's refresh branch; it starts
     * as the empty list handed to the comment adapter.
     */
    List<SquareInformation.Comments> comments;
    SquareDynamicDetailsCommentAdapter commentAdapter;
    SquareDetailsModel presenter;
    /**
     * Created anew for each comment or delete action and dismissed at the end of the handler after
     * a refresh or error message.
     */
    ToastDialog loadingDialog;

    /**
     * Created while the activity is constructed on the main thread, so every message is handled
     * there. arg1 picks the work: 1 renders a loaded post, 2 expands all comments, 3 shows
     * reloaded comments, 4 shows an error toast. Branches 1 and 2 and unknown codes return early,
     * so only 3 and 4 reach the loading-dialog dismissal at the end.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    squareInformation = (SquareInformation) msg.obj;
                    if (squareInformation == null) {
                        return;
                    }
                    // 个人头像
                    Glide.with(SquareDynamicDetailsMainActivity.this)
                            .load(squareInformation.getHead_img())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Integer.MIN_VALUE for both target dimensions asks Glide 3
                                    // for the bitmap at its original size. The bitmap is applied
                                    // as the view's background, not as its image source.
                                    final BitmapDrawable headImage = new BitmapDrawable(resource);
                                    imgHeadPortraitSquare.setBackground(headImage);
                                }
                            });
                    tvFNameSquare.setText(squareInformation.getNick_name());
                    // Province and city are joined with no separator. When the joined text is
                    // empty, the pin icon is hidden but keeps its space.
                    String address = squareInformation.getProvince_name() + squareInformation.getCity_name();
                    if (address == null || address.isEmpty()) {
                        imgPositSquare.setVisibility(View.INVISIBLE);
                        tvPositnameSuqare.setText("");
                    } else {
                        imgPositSquare.setVisibility(View.VISIBLE);
                        tvPositnameSuqare.setText(address);
                    }
                    // 内容
                    tvContextSquare.setText(squareInformation.getContent());
                    switch (squareInformation.getClass_id()) {
                        case "1":

                            break;
                        case "2":

                            break;
                        case "3":

                            break;
                        case "4":

                            break;
                        case "5":

                            break;
                        case "6":

                            break;
                        case "7":

                            break;
                        case "8":

                            break;
                        default:

                            break;
                    }
                    // 时间
                    String timeString = "";
                    try {
                        // create_time holds seconds, so appending three zeros as text turns it
                        // into milliseconds, e.g. 1500000000 becomes 1500000000000. Any parse
                        // failure lands in the empty catch and leaves the time text blank.
                        long time = Long.valueOf(squareInformation.getCreate_time() + "000");
                        Date dateOld = new Date(time); // 根据long类型的毫秒数声明一个date类型的时间
                        Date dateNow = new Date();
                        // The checks use the deprecated local-time fields of Date: same year, then
                        // same month, then same calendar day.
                        if (dateOld.getYear() == dateNow.getYear()) {//今年还是去年还是以前
                            if (dateOld.getMonth() == dateNow.getMonth()) {// 同一个月
                                if (dateOld.getDate() == dateNow.getDate()) {// 时
                                    // Same day: elapsed whole minutes, shown as whole hours once
                                    // they reach 60 or more, e.g. 135 minutes gives "2"; under one
                                    // minute shows 刚刚.
                                    int minutes = (int) (((dateNow.getTime() - dateOld.getTime()) / 1000) / 60);
                                    if (minutes >= 60) {
                                        timeString = minutes / 60 + "";
                                    } else if (minutes == 0) {
                                        timeString = "刚刚";
                                    } else {
                                        timeString = minutes + "";
                                    }
                                } else {// 天
                                    // Earlier day in the same month: elapsed whole 24-hour
                                    // periods, truncated, so 47 hours gives 1; a result of 0 or 1
                                    // leaves the text empty.
                                    int day = (int) (((dateNow.getTime() - dateOld.getTime()) / 1000) / 60 / 60 / 24);
                                    if (day == 1 || day == 0) {
                                        timeString = "";
                                    } else {
                                        timeString = day + "";
                                    }
                                }
                            } else if (dateNow.getMonth() - dateOld.getMonth() == 1 || dateNow.getMonth() == 0 && dateOld.getMonth() == 11) { // 月
                                int day = (int) (((dateNow.getTime() - dateOld.getTime()) / 1000) / 60 / 60 / 24);
                                timeString = day + "";
                            } else {
                                // Two or more months back in the same year, or any other year,
                                // falls back to the full date from DateUtils.
                                timeString = DateUtils.getInstance().formatDate(time);
                            }
                        } else {// 年
                            timeString = DateUtils.getInstance().formatDate(time);
                        }
                    } catch (Exception e) {

                    }
                    tvTimeSquare.setText(timeString);
                    // 评论
                    if (squareInformation.getComments().size() > 0) {
                        linCommentLayoutSquare.setVisibility(View.VISIBLE);
                        if (squareInformation.getComments().size() > 3) {
                            List<SquareInformation.Comments> splitComments = new ArrayList<>();
                            splitComments.add(squareInformation.getComments().get(0));
                            splitComments.add(squareInformation.getComments().get(1));
                            splitComments.add(squareInformation.getComments().get(2));
                            tvAddCommentDisplaySquare.setVisibility(View.VISIBLE);
                            commentAdapter.addAll(splitComments, true);
                        } else {
                            tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
                            commentAdapter.addAll(squareInformation.getComments(), true);
                        }
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        linCommentLayoutSquare.setVisibility(View.GONE);
                        tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
                    }
                    // 图片
                    if (squareInformation.getImgs().size() > 0) {
                        glImgSquare.setVisibility(View.VISIBLE);
                        imageAdapter.addAll(squareInformation.getImgs(), true);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        glImgSquare.setVisibility(View.GONE);
                    }
                    // 判断是否显示删除按钮
                    if (squareInformation.getSquare_user_id().equals(UserSession.getInstance().getUserId())) {
                        tvDeleteSquare.setVisibility(View.VISIBLE);
                    } else {
                        tvDeleteSquare.setVisibility(View.INVISIBLE);
                    }

                    return;
                case 2:
                    // 加载所有评论
                    if (squareInformation != null) {
                        commentAdapter.addAll(squareInformation.getComments(), true);
                        commentAdapter.notifyDataSetChanged();
                    }
                    return;
                case 3:
                    // 加载评论后刷新评论
                    if (comments.size() > 0) {
                        linCommentLayoutSquare.setVisibility(View.VISIBLE);
                        if (comments.size() > 3) {
                            List<SquareInformation.Comments> splitComments = new ArrayList<>();
                            splitComments.add(comments.get(0));
                            splitComments.add(comments.get(1));
                            splitComments.add(comments.get(2));
                            tvAddCommentDisplaySquare.setVisibility(View.VISIBLE);
                            commentAdapter.addAll(splitComments, true);
                        } else {
                            tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
                            commentAdapter.addAll(comments, true);
                        }
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        linCommentLayoutSquare.setVisibility(View.GONE);
                        tvAddCommentDisplaySquare.setVisibility(View.INVISIBLE);
                    }
                    // 刷新当前数据
                    squareInformation.setComments(comments);
                    break;
                case 4:
                    // arg2 carries the error code passed in by onError. Either outcome shows a
                    // toast, after which the loading dialog is dismissed.
                    if (msg.arg2 == 10000) {
                        ToastUtils.getInstance().show(SquareDynamicDetailsMainActivity.this, "");
                    } else {
                        ToastUtils.getInstance().show(SquareDynamicDetailsMainActivity.this, "");
                    }
                    break;
                default:
                    return;
            }
            loadingDialog.dismiss();
        }
    };

    /**
     * 添加评论或回复
     *
     * @param squareId
     * @param parentId
     */
    public void showCommentDialog(final String squareId, final String parentId) {
        // parentId is "0" for a comment on the post itself, or the reply id of the tapped comment
        // for a reply; both ids are passed unchanged to sendComment.
        View popupView = LayoutInflater.from(this).inflate(R.layout.comment_layout, null, false);
        final EditText editText = (EditText) popupView.findViewById(R.id.ed_comment_context);
        Button bt = (Button) popupView.findViewById(R.id.bt_send_comment);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(popupView);
        dialog.show();
        dialog.adjustForInput();
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Focus is requested first and the soft keyboard toggled, so it opens with the input field
        // ready for typing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = editText.getText().toString();
                Log.i("SquareDynamicDetailsMai", "onClick: " + comment);
                // 添加评论
                presenter.sendComment(comment, squareId, parentId);
                dialog.dismiss();
                loadingDialog = new ToastDialog(SquareDynamicDetailsMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("");
                loadingDialog.show();
            }
        });

    }

    /**
     * 删除评论或动态
     *
     * @param squareId
     * @param parentId
     */
    private void showDeleteDialog(final String squareId, final String parentId, final int type) {
        // Type 3 deletes the whole post by squareId, and type 4 deletes one reply by parentId. Any
        // other type shows the default prompt and its confirm calls neither.
        final CustomDialog dialog = new CustomDialog(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        TextView tishi_tv = (TextView) popupView.findViewById(R.id.tv_tishiyu_groupsetting_dailog);
        tishi_tv.setText("确定删除所有聊天内容吗？");
        switch (type) {
            case 3:
                tishi_tv.setText("");
                break;
            case 4:
                tishi_tv.setText("");
                break;
        }
        View yes = popupView.findViewById(R.id.bt_change_mian_abolish_dialog);
        // The view held in yes only closes the dialog; the view held in no performs the delete.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View no = popupView.findViewById(R.id.bt_change_mian_sure_dialog);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is assigned before the presenter call, so it exists when the
                // handler later dismisses it.
                dialog.dismiss();
                loadingDialog = new ToastDialog(SquareDynamicDetailsMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("");
                loadingDialog.show();
                switch (type) {
                    case 3:
                        presenter.deleteSquare(squareId);
                        break;
                    case 4:
                        presenter.deleteReply(parentId);
                        break;

                }
            }
        });

        dialog.setContentView(popupView);
        dialog.show();
        // Width is set after show and taken as 85% of the display width, e.g. a 1080 px display
        // gives 918 px.
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85);    // 宽度设置为屏幕的85%
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onError(int errorCode, String errorString) {
        // Code 10000 is not shown as an error. It starts a comment reload for the current post,
        // and the result arrives through onCommentsLoaded. Other codes go to the handler's toast
        // branch with the code in arg2.
        if (errorCode == 10000) {
            presenter.loadComments(squareInformation.getSquare_id());
        } else {
            Message msg = new Message();
            msg.arg1 = 4;
            msg.arg2 = errorCode;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onSquareLoaded(SquareInformation squareInformation) {
        // Null results are dropped, so the screen stays unfilled and squareInformation stays null.
        if (squareInformation != null) {
            Message msg = new Message();
            msg.arg1 = 1;
            msg.obj = squareInformation;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onCommentsLoaded(List<SquareInformation.Comments> comments) {
        if (comments != null) {
            // Stored in the field before posting, because the handler's branch 3 reads the field,
            // not the message.
            this.comments = comments;
            Message msg = new Message();
            msg.arg1 = 3;
            msg.arg2 = 10000;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_dynamic_details_main);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The image adapter needs the grid's width, which is 0 before layout. Its creation is
        // therefore posted to the view's queue, so it runs after this method, once the grid has
        // been laid out; e.g. a 900 px wide grid gives 300 px columns.
        glImgSquare.post(new Runnable() {
            @Override
            public void run() {
                imageColumnWidth = glImgSquare.getWidth() / 3;
                imageAdapter = new SquareImageAdapter(SquareDynamicDetailsMainActivity.this, imgs, imageColumnWidth);
                glImgSquare.setAdapter(imageAdapter);
            }
        });
        tvNameTitle.setText("");
        String squareId = getIntent().getStringExtra("square_id");
        presenter = new SquareDetailsModel(this);
        comments = new ArrayList<>();
        imgs = new ArrayList<>();
        // The adapter is built over the initial comments list object; later updates reach it
        // through addAll, not through the field.
        commentAdapter = new SquareDynamicDetailsCommentAdapter(this, comments);
        Log.i("SquareDynamicDetailsMai", "onCreate: " + imageColumnWidth);

        // Details are requested after both lists and the comment adapter exist; the result returns
        // through onSquareLoaded.
        linCommentLayoutSquare.setAdapter(commentAdapter);

        // 加载数据
        presenter.loadDetails(squareId);

        linCommentLayoutSquare.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Tapping a comment opens a reply to it; result code 13060 asks the calling screen
                // to refresh its data.
                showCommentDialog(squareInformation.getSquare_id(), squareInformation.getComments().get(position).getSquare_reply_id());
                //告知广场界面需要刷新数据
                setResult(13060);
            }
        });
        linCommentLayoutSquare.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press offers to delete that reply (type 4) and returns true, which
                // consumes the event so the tap listener does not also fire.
                showDeleteDialog(squareInformation.getSquare_id(), squareInformation.getComments().get(position).getSquare_reply_id(), 4);
                //告知广场界面需要刷新数据
                setResult(13060);
                return true;
            }
        });
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_add_comment_display_square_ditails, R.id.tv_delete_square_ditails, R.id.img_comment_add_ditails})
    public void onViewClicked(View view) {
        // Back returns early without setting a result, and show-more only posts branch 2. Adding a
        // comment or opening the delete dialog falls through to setResult(13060), even if that
        // dialog is later cancelled.
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                return;
            case R.id.tv_add_comment_display_square_ditails:
                Message message = new Message();
                message.arg1 = 2;
                handler.sendMessage(message);
                return;
            case R.id.img_comment_add_ditails:
                // Top-level comments use parent id "0".
                if (squareInformation != null) {
                    showCommentDialog(squareInformation.getSquare_id(), "0");
                }
                break;
            case R.id.tv_delete_square_ditails:
                // 弹出删除动态对话框
                showDeleteDialog(squareInformation.getSquare_id(), "0", 3);
                break;
        }
        //告知广场界面需要刷新数据
        setResult(13060);
    }
}
