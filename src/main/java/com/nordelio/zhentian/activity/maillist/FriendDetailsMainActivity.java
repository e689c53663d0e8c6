/*
 * Shows a contact's profile and offers the actions that fit the relationship status: send a
 * message, add to contacts, edit the remark, or delete. The "frome" extra decides whether the
 * presenter loads the details by user id or by hx user. onLoaded routes the result through the
 * handler, which fills the views and sets canSendMessage. Remark edits open ChangeNameMainActivity
 * with request code 12081, and a 12081 result triggers a reload. Deleting calls
 * presenter.deleteFriend. When onCode reports 10000, a background thread posts handler messages
 * that dismiss the loading dialog and then close the screen.
 */
package com.nordelio.zhentian.activity.maillist;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.activity.maillist.presenter.FriendDetailModel;
import com.nordelio.zhentian.activity.maillist.view.FriendDetailsCallback;
import com.nordelio.zhentian.activity.maillist.been.FriendDetailsBeen;
import com.nordelio.zhentian.activity.supplyplatform.SupplyPlatformActivity;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

public class FriendDetailsMainActivity extends BaseTitleActivity
        implements View.OnClickListener, FriendDetailsCallback {

    @BindView(R.id.img_detail_photo)
    ImageView imgfphoto;
    @BindView(R.id.bt_sendmess_fdetail)
    Button btSendmessFdetail;
    @BindView(R.id.tv_beizhu_details)
    TextView remark;
    @BindView(R.id.tv_nicheng_details)
    TextView tv_nigchen;
    @BindView(R.id.tv_phonenumber_details)
    TextView tvphone;
    @BindView(R.id.tv_set_beizhu_details)
    TextView tvSetBeizhu;
    @BindView(R.id.tv_gerenxiangce)
    TextView tvGerenxiangce;

    FriendDetailModel presenter;
    /**
     * Read from the "frome" extra and switched on in both handleFromSource and the send-message
     * click. It must not be null, because switching on a null String throws NullPointerException.
     */
    String fromSource;
    String friendId;
    FriendDetailsBeen details;
    String headImg;
    String nickName;
    String mobilePhone;
    /**
     * Stays 0 throughout this class, so AddFDetailMainActivity always receives "0" as its
     * "isfriend" extra.
     */
    int isFriend = 0;
    /**
     * Created only when a delete is confirmed and null before that. That is why the handler and
     * onCode check it before dismissing.
     */
    ToastDialog loadingDialog;

    /**
     * Chooses what the main button does. True opens the chat screen and false opens
     * AddFDetailMainActivity. The handler sets it from the loaded status.
     */
    boolean canSendMessage = true;

    /**
     * Empty until details arrive. The handler compares it against "0" to "3" to decide which
     * controls are shown.
     */
    String status = "";
    String isUnlike = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_details_main);
        getBaseHeadView().showTitle("详细资料")
                .showBackButton(this)
                .showHeadRightImageButton(R.drawable.icon_nav_more, this);

        AppManager.getInstance().addActivity(this);

        presenter = new FriendDetailModel(this);

        Intent intent = getIntent();
        fromSource = intent.getStringExtra("frome");
        handleFromSource(fromSource, intent);

    }

    /**
     * Supplies the two extras handleFromSource reads. fromSource must be one of the names listed
     * there, or no details are ever requested.
     */
    public static void start2(Context context, String fromSource, String friendId) {
        Intent intent = new Intent(context, FriendDetailsMainActivity.class);
        intent.putExtra("frome", fromSource);
        intent.putExtra("f_id", friendId);
        context.startActivity(intent);
    }

    private void showAvatar(Bitmap bitmap) {
        // The bitmap is set as the view's background, not as its image content.
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        imgfphoto.setBackground(drawable);
    }

    private void handleFromSource(String fromSource, Intent intent) {
        // Sources not listed here fall through without loading anything, which leaves the profile
        // empty.
        switch (fromSource) {
            case "ChatActivity":
            case "FriendMainActivity":
            case "AddFreindMainActivity":
            case "NYCirleMainActivity":
            case "NewAddFMainActivity":
            case "ChatGroupGNSettingMainActivity":
            case "ChatGroudSettingMainActivity":
            case "ChatSettingsMainActivity":
                friendId = intent.getStringExtra("f_id");
                presenter.loadFriendDetailById(friendId);
                break;
            case "MyCahtRecyclerListVistAdapter":
                friendId = intent.getStringExtra("f_id");
                // For this source the "f_id" extra is passed to the hx-user lookup. friendId
                // therefore holds that value until the handler replaces it with
                // details.getUser_id().
                presenter.loadFriendDetailByHxUser(friendId);
                break;

        }

    }

    @Override
    public void onLoaded(FriendDetailsBeen details) {
        // A failed or empty load closes the screen at once instead of showing blank fields.
        if (details == null) {
            AppManager.getInstance().finishActivity(this);
            return;
        }

        this.details = details;

        // Goes through the handler, which was created with the looper of the thread that
        // constructed the activity. The views are therefore updated on that thread even if the
        // presenter calls onLoaded from another one.
        Message message = new Message();
        message.arg1 = 1;
        message.obj = details;
        handler.sendMessage(message);

    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.getInstance().show(this, msg);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // arg1 selects the action. 1 fills the views from msg.obj, 2, 4 and 5 dismiss the
            // loading dialog, and 3 closes the screen.
            switch (msg.arg1) {
                case 1:
                    details = (FriendDetailsBeen) msg.obj;

                    if (details != null) {
                        headImg = details.getHead_img();
                        nickName = details.getNick_name();
                        mobilePhone = details.getMobile_phone();
                        status = details.getStatus();
                        isUnlike = details.getIs_unlike();
                        // Replaces friendId with the server user id. Later remark edits, reloads
                        // and the chat's kServerChatId therefore use that id whichever source
                        // opened the screen.
                        friendId = details.getUser_id();
                    }

                    // Status "0" hides both the remark entry and the more button. "1" and "2" show
                    // both, and "3" shows only the more button. Any other value leaves visibility
                    // as it was.
                    if (status.equals("0")) {
                        tvSetBeizhu.setVisibility(View.GONE);
                        getBaseHeadView().getHeadRightImageButton().setVisibility(View.INVISIBLE);
                    } else if (status.equals("1") || status.equals("2")) {
                        tvSetBeizhu.setVisibility(View.VISIBLE);
                        getBaseHeadView().getHeadRightImageButton().setVisibility(View.VISIBLE);
                    } else if (status.equals("3")) {
                        tvSetBeizhu.setVisibility(View.GONE);
                        getBaseHeadView().getHeadRightImageButton().setVisibility(View.VISIBLE);
                    }

                    Glide.with(FriendDetailsMainActivity.this)
                            .load(details.getHead_img())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL){

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    showAvatar(resource);
                                }
                            });

                    tvphone.setText("手机号：" + details.getMobile_phone());
                    // The remark takes priority. An empty remark falls back to the nick name, so
                    // the large label is never blank for a named contact.
                    if (!details.getRemark().isEmpty()) {
                        remark.setText(details.getRemark());
                    } else {
                        remark.setText(details.getNick_name());
                    }
                    tv_nigchen.setText("昵称：" + details.getNick_name());

                    Log.i("FriendDetailsMainActivi", "handleMessage: " + details.getStatus());
                    // Status "2" or "3" turns the button into "add to contacts" and disables
                    // messaging. "0" hides the button. Any other status, including "1", makes it
                    // send a message.
                    if ("3".equals(details.getStatus()) || "2".equals(details.getStatus())) {
                        btSendmessFdetail.setText("添加到通讯录");
                        canSendMessage = false;

                    } else if (details.getStatus().equals("0")) {
                        btSendmessFdetail.setVisibility(View.INVISIBLE);
                    } else {
                        btSendmessFdetail.setText("发送消息");
                        canSendMessage = true;

                    }

                    break;
                case 2:
                    if (loadingDialog == null) return;
                    loadingDialog.dismiss();
                    break;
                case 3:
                    AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);

                    break;
                case 4:
                    if (loadingDialog == null) return;
                    loadingDialog.dismiss();
                    break;
                case 5:
                    if (loadingDialog == null) return;
                    loadingDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12081 is returned by ChangeNameMainActivity after a remark is saved. The details are
        // reloaded so the new remark shows, and result 1 passes the change on to this screen's
        // caller.
        if (resultCode == 12081) {
            presenter.loadFriendDetailById(friendId);
            setResult(1);
        }
    }

    @Override
    @OnClick({R.id.tv_gerenxiangce, R.id.tv_set_beizhu_details, R.id.HeadRightImageButton, R.id.bt_sendmess_fdetail})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.HeadRightImageButton:
                showMoreMenu();
                break;
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                break;
            case R.id.tv_set_beizhu_details:
                intent.setClass(FriendDetailsMainActivity.this, ChangeNameMainActivity.class);
                intent.putExtra("isf", 1);
                intent.putExtra("id", friendId);
                startActivityForResult(intent, 12081);
                break;
            case R.id.bt_sendmess_fdetail:
                if (canSendMessage) {
                    // Guards against a tap before the details have loaded, because the chat extras
                    // below are read from details.
                    if (details == null) return;
                    Intent intentAy1 = new Intent(FriendDetailsMainActivity.this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("userId", details.getHx_user());
                    intentAy1.putExtra("conversation", bundle);

                    bundle.putString("kServerChatId", friendId);
                    bundle.putInt("kServerChatType", 0);
                    intentAy1.putExtra("uers_id", details.getUser_id());
                    intentAy1.putExtra("type", 1);
                    intentAy1.putExtra("name", details.getNick_name());


                    startActivity(intentAy1);


                    // Maps the opening screen to the result code it expects back. For example,
                    // "FriendMainActivity" gives mode 0, which returns 12030. Sources without a
                    // mapping, such as "ChatActivity", close with no result set.
                    int mode = 1;
                    switch (fromSource) {
                        case "ChatGroupGNSettingMainActivity":
                            mode = 3;
                            break;
                        case "AddFreindMainActivity":
                            mode = 1;
                            break;
                        case "FriendMainActivity":
                            mode = 0;
                            break;
                        case "NYCirleMainActivity":
                            mode = 2;
                            break;
                        case "ChatGroudSettingMainActivity":
                            mode = 5;
                            break;
                        case "ChatSettingsMainActivity":
                            mode = 4;
                            break;
                        default:
                            mode = -1;
                            break;
                    }

                    switch (mode) {
                        case 0:
                            setResult(12030);
                            AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                            break;
                        case 1:
                            setResult(12070);
                            AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                            break;
                        case 2:
                            setResult(13070);
                            AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                            break;
                        case 3:
                            setResult(13064);
                            AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                            break;
                        case 4:
                            setResult(0);
                            AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                            break;
                        case 5:
                            setResult(13074);
                            AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                            break;
                        default:
                            AppManager.getInstance().finishActivity(FriendDetailsMainActivity.this);
                    }
                } else {
                    // Not yet a contact: opens the add screen, pre-filled with the fields the
                    // handler stored.
                    intent.setClass(FriendDetailsMainActivity.this, AddFDetailMainActivity.class);
                    intent.putExtra("nickname", nickName);
                    intent.putExtra("img", headImg);
                    intent.putExtra("id", friendId);
                    intent.putExtra("isfriend", isFriend + "");
                    intent.putExtra("phone", mobilePhone);
                    startActivity(intent);
                }
                break;
            case R.id.img_detail_photo:
                break;
            case R.id.tv_gerenxiangce:
                if (details != null) {
                    // Only after details have loaded, because the platform screen needs the
                    // contact's user id.
                    SupplyPlatformActivity.start(FriendDetailsMainActivity.this, details.getUser_id(), null, null, null);
                }
                break;
        }
    }

    void showMoreMenu() {
        final CustomDialog dialog = new CustomDialog(this);
        // Inflated with the application instance, not this activity, as context.
        View view = LayoutInflater.from(MyApp.instance).inflate(R.layout.fdetial_more_bt, null, false);
        View shezhi = view.findViewById(R.id.lin_shezhi_fdatil);
        View schan = view.findViewById(R.id.lin_delete_fdetial);
        schan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the confirmation dialog before dismissing this menu. The delete prompt
                // reads details, so it relies on the details having loaded.
                showDeleteDialog();
                dialog.dismiss();
            }
        });
        shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FriendDetailsMainActivity.this, ChangeNameMainActivity.class);
                intent.putExtra("isf", 1);
                intent.putExtra("id", friendId);
                // Same request code as the remark label, so both entry points end in the reload
                // handled by onActivityResult.
                startActivityForResult(intent, 12081);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        dialog.initWindow();
    }

    private void showDeleteDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.groupchangemain_dailog, null, false);
        TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishiyu_groupsetting_dailog);
        TextView bt_sure = (TextView) view.findViewById(R.id.bt_change_mian_sure_dialog);
        bt_sure.setText("删除");
        bt_sure.setTextColor(getResources().getColor(R.color.purple));
        // The prompt names the contact by remark, which can be empty when only a nick name is set.
        tv_tishi.setText("将联系人" + details.getRemark() + "删除，将同时删除与该联系人的聊天记录");
        View bt_au = view.findViewById(R.id.bt_change_mian_abolish_dialog);
        bt_au.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cannot be dismissed by the user. It stays up until handler message 2 after a
                // success, or until onCode receives any other code.
                loadingDialog = new ToastDialog(FriendDetailsMainActivity.this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在删除...");
                loadingDialog.show();
                presenter.deleteFriend(details.getUser_id());
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080-pixel-wide screen gives a dialog width of 918 pixels.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onCode(int code) {
        // 10000 is the success code. The Hyphenate conversation is deleted together with its
        // messages, and the local nearlist entry is removed by the contact's user id.
        if (code == 10000) {
            // Only the chat settings screen gets an explicit result of 0 here.
            if (fromSource.equals("ChatSettingsMainActivity")) {
                setResult(0);
            }
            // 删除对应聊天历史记录
            // 删除对应nearlist
            EMClient.getInstance().chatManager().deleteConversation(details.getHx_user(), true);
            DatabaseManager.getInstance().deleteNearlistByHxUser(details.getUser_id());

        }

        if (code == 10000) {
            // Waits 1 second, then asks the handler to dismiss the dialog (message 2). It waits
            // another 2.5 seconds and then asks it to close the screen (message 3), about 3.5
            // seconds after success in total. Handler.sendMessage can be called from this thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1000);
                        Message message = new Message();
                        message.arg1 = 2;
                        handler.sendMessage(message);

                        sleep(2500);
                        Message message1 = new Message();
                        message1.arg1 = 3;
                        handler.sendMessage(message1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        } else {
            // Any other code only removes the loading dialog and keeps the screen open. The
            // presenter's message, if any, arrives through onFailure.
            if (loadingDialog == null) return;
            loadingDialog.dismiss();
        }

    }

}
