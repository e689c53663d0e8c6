/*
 * Lets the user answer a friend request: type a remark name, toggle a switch image, and submit the
 * reply through FriendVerifyModel. onCreate reads friend_apply_id and friend_id from the intent
 * and passes this activity to the presenter as its ErrorCallback. submitApply shows a loading
 * dialog that cannot be dismissed, then sends the reply. When onError gets status 10000, a thread
 * closes the dialog after one second and finishes the screen three seconds later, both through
 * handler. Any other status closes the dialog at once. All clicks, including the header back
 * button, go through onClick.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.maillist.presenter.FriendVerifyModel;
import com.nordelio.zhentian.activity.maillist.view.ErrorCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastDialog;

public class FriendVerficationMainActivity extends BaseTitleActivity implements View.OnClickListener, ErrorCallback {

    @BindView(R.id.ed_beizhuming_addfd)
    EditText edBeizhumingAddfd;
    @BindView(R.id.img_delete_beizhu)
    ImageView imgDeleteBeizhu;
    @BindView(R.id.img_pengyouquan)
    ImageView imgPengyouquan;
    @BindView(R.id.bt_addtofriend_addfd)
    Button btAddtofriendAddfd;
    /**
     * Starts false and is flipped by handler message 1. submitApply sends "0" when it is true and
     * "1" when it is false.
     */
    boolean addFriendNotify;
    ToastDialog loadingDialog;
    FriendVerifyModel presenter;
    String friendApplyId;
    String friendId;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int arg = msg.arg1;

            switch (arg) {
                case 1: {
                    if (addFriendNotify) {
                        addFriendNotify = false;
                        // The flag and the image are always changed together: clearing the flag
                        // shows on_1 and setting it shows off_1.
                        imgPengyouquan.setImageResource(R.mipmap.on_1);
                    } else {
                        addFriendNotify = true;
                        imgPengyouquan.setImageResource(R.mipmap.off_1);
                    }

                    break;
                }
                case 2:{
                    loadingDialog.dismiss();
                    break;
                }
                case 3:{
                    AppManager.getInstance().finishActivity(FriendVerficationMainActivity.this);
                }

            }


        }
    };

    private void submitApply() {

        Log.i("FriendVerficationMainAc", "setSure: "+"sasasas");

        // The remark is sent exactly as typed, with no trimming and no check for empty text.
        String add_s = edBeizhumingAddfd.getText().toString();
        /**
         * addFriendNotify
         * ture: 允许勾选  发送时为 0
         * false: 不允许勾选 发送时为 1
         */
        String is_look_f = addFriendNotify ? "0" : "1";

        // A new dialog is made on each submit. loadingDialog stays null until the first submit,
        // which is why onError checks it before dismissing.
        loadingDialog = new ToastDialog(this);
        loadingDialog.setDismissible(false);
        loadingDialog.setMessage("正在加载...");
        loadingDialog.show();
        presenter.replyFriendApply(friendApplyId,add_s,is_look_f,friendId);

    }

    @Override
    public void onError(int status, String des) {
        Log.i("FriendVerficationMainAc", "getResult: " + status);
        // Example: status 10000 arrives at t=0. The dialog closes at about t=1s and the activity
        // finishes at about t=4s, both on the main thread.
        if (status == 10000) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1000);

                        Message msg1 = new Message();
                        msg1.arg1 = 2;
                        handler.sendMessage(msg1);

                        sleep(3000);

                        Message msg2 = new Message();
                        msg2.arg1 = 3;
                        handler.sendMessage(msg2);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }else if(status!= 10000 && loadingDialog != null){
            // On any status other than 10000, the dialog is closed at once if one was ever shown.
            loadingDialog.dismiss();
        }



    }

    /**
     * onCreate also sets this method as the header back listener, which the headBackButton case
     * handles. The binding class sends the three annotated ids here.
     */
    @Override
    @OnClick({R.id.img_delete_beizhu, R.id.img_pengyouquan, R.id.bt_addtofriend_addfd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete_beizhu: {
                // The text is cleared and the placeholder hint is set again.
                edBeizhumingAddfd.setText("");
                edBeizhumingAddfd.setHint("朋友备注");

                break;
            }
            case R.id.img_pengyouquan: {

                // The toggle goes through handler, so the flag and the image change on a later
                // main-thread pass, not inside the click.
                Message msg = new Message();
                msg.arg1 = 1;
                handler.sendMessage(msg);

                break;
            }

            case R.id.bt_addtofriend_addfd: {
                submitApply();
                break;
            }
            case R.id.headBackButton:{
                AppManager.getInstance().finishActivity(this);
                break;
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_verfication_main);

        AppManager.getInstance().addActivity(this);
        getBaseHeadView().showTitle("朋友验证").showBackButton(this);
        Intent intent = getIntent();
        friendApplyId = intent.getStringExtra("friend_apply_id");
        // Both ids come from the intent, are stored, and are used later by submitApply. They stay
        // null if the extras are absent.
        friendId = intent.getStringExtra("friend_id");

        // The presenter gets this activity, so its results come back through onError.
        presenter = new FriendVerifyModel(this);


    }
}
