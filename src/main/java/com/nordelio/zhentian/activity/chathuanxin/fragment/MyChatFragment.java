/*
 * Customizes the Hyphenate EaseUI chat screen. It registers itself as the chat helper, hides the
 * title bar and installs its own input listener. That listener checks microphone permission before
 * recording, limits recording length with an Rx timer, and blocks text sending for one relation
 * value. Each outgoing message is stamped with the server chat id and type from the fragment
 * arguments and with the current user's profile from UserSession. Images come from a
 * picture-selector library, either through a callback or through onActivityResult, and both routes
 * go through sendSelectedImages. A custom row provider draws the notification text as a special
 * row, tapping an image bubble opens a gallery of the conversation's image messages, and EventBus
 * events refresh the view.
 */
package com.nordelio.zhentian.activity.chathuanxin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.flyco.dialog.widget.NormalDialog;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.LogUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.been.RobotUser;
import com.nordelio.zhentian.activity.chathuanxin.dao.RobotUserDao;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.MianNoticePresenter;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.util.EMMessageUtils;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.PermissionUtils;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;

/**
 * Acts as its own EaseChatFragmentHelper, so the base fragment calls back into this class for
 * message attributes, bubble and avatar clicks, extend-menu clicks and custom rows.
 */
public class MyChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper{

    static final String[] audioPermissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"};
    /**
     * True only when chatType is 1 and the chat partner is a key in RobotUserDao's robot map; it
     * is decided once in setUpView and read in onSetMessageAttributes.
     */
    private boolean robotChat;
    /**
     * Holds the most recently shown permission dialog. The button listeners dismiss it through
     * this field, so a second dialog shown before the first is closed replaces the reference.
     */
    private NormalDialog dialog;
    /**
     * Non-null while a max-length recording timer is pending; it is cleared when a recording
     * completes or when the timer itself stops the recording.
     */
    private Subscription recordTimerSubscription;
    /**
     * Starts as an empty string, but onConversationInit overwrites it with whatever the
     * kServerChatId argument holds.
     */
    private String serverChatId = "";       // 当前会话的id
    private int serverChatType = 0;         // 会话类型

    private int  userRelation = 0;

    View anchorView = null;
    MotionEvent lastTouchEvent = null;

    @Override
    protected void setUpView() {
        // The helper is set before super.setUpView(), so the base setup already sees this fragment
        // as its helper.
        setChatFragmentHelper(this);

        // The robot check runs before super.setUpView() and only for chatType 1; any other chat
        // type leaves robotChat false.
        if (chatType == 1) {
            Map<String, RobotUser> robotUsers = RobotUserDao.getInstance().getRobotUsers();
            if (robotUsers != null && robotUsers.containsKey(toChatUsername)) {
                robotChat = true;
            }
        }
        // The title bar is hidden and the input listener replaced only after the base setup, so
        // this listener is the last one assigned.
        super.setUpView();
        // 隐藏标题
        hideTitleBar();

        // 添加语音录制监听，以记录录制时长
        inputMenu.setChatInputMenuListener(chatInputMenuListener);
    }

    @Override
    protected void onConversationInit() {
        super.onConversationInit();
        // getArguments() must be non-null here or this throws. A missing kServerChatType yields 0,
        // and both values are later written onto each message passed to onSetMessageAttributes.
        serverChatId = getArguments().getString("kServerChatId");
        serverChatType = getArguments().getInt("kServerChatType");
        reloadConversationData();
    }

    private void reloadConversationData() {
    }

     /**
      * Replaces the base input listener so that voice recording is permission-checked and
      * time-limited, and text sending depends on userRelation.
      */
     private EaseChatInputMenu.ChatInputMenuListener chatInputMenuListener = new EaseChatInputMenu.ChatInputMenuListener() {

        @Override
        public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
            // Only RECORD_AUDIO is checked. When it is missing, the microphone group is requested
            // and false is returned, so the touch is not handled and neither recording nor the
            // timer starts; the user must press again after granting.
            if (!PermissionUtils.isGranted(new String[]{"android.permission.RECORD_AUDIO"})) {
                PermissionUtils.of("android.permission-group.MICROPHONE")
                        .setPermissionCallback(new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {

                            }
                            @Override
                            public void onDenied() {
                                // On denial a dialog offers the app settings page; both buttons
                                // dismiss it through the shared dialog field.
                                dialog = DialogUtils.showFlycoDialog(getContext(), null, getString(R.string.permission_no_micrphone),
                                        "去设置", "取消", new com.flyco.dialog.listener.OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                //去设置
                                                dialog.dismiss();
                                                PermissionUtils.openAppSettings();
                                            }
                                        }, new com.flyco.dialog.listener.OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                //取消
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        })
                        .request();
                return false;
            }

            // The timer starts only on ACTION_DOWN, before the event reaches the recorder view; a
            // new press cancels any earlier timer inside startRecordTimer.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 开启计时器
                startRecordTimer();
            }
            // The recorder view handles the press gesture. Its completion callback sends the voice
            // file and cancels the pending timer so it cannot stop a later recording.
            return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                @Override
                public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                    LogUtil.i("onVoiceRecordComplete  : "+voiceTimeLength);
                    sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    // 取消计时器
                    if (recordTimerSubscription != null) {
                        recordTimerSubscription.unsubscribe();
                        recordTimerSubscription = null;
                    }
                }
            });
        }

        @Override
        public void onSendMessage(String content) {
            // A userRelation of 3 blocks sending and shows a toast instead; any other value sends
            // the text unchanged.
            if(userRelation == 3){
                ToastUtils.getInstance().show(getContext(),"你还不是对方好友，请先添加好友");
            }else {
                sendTextMessage(content);
            }
        }

        @Override
        public void onBigExpressionClicked(EaseEmojicon emojiIcon) {
            // Big emojis are sent by name and identity code rather than as plain text.
            sendBigExpressionMessage(emojiIcon.getName(), emojiIcon.getIdentityCode());
        }
    };

    /**
     * handle the click event for extend menu
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        // Ids match those registered in registerExtendMenuItem: 1 takes the camera path, 2 opens
        // the album picker, and 3 starts the map activity with request code 1.
        switch (itemId) {
            case 1:
                openImageSource(false);
                break;
            case 2:
                openImageSource(true);
                break;
            case 3:
                startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), 1);
                break;

        }

        // Returns true for every id, including ids the switch does not list.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with RESULT_OK and non-null data is handled. The select_result extra
        // is cast to a LocalMedia list and may still be null, which sendSelectedImages tolerates.
        if(6 == requestCode && resultCode == Activity.RESULT_OK && data != null){
            List<LocalMedia> medias = (List<LocalMedia>) data.getSerializableExtra("select_result");
            sendSelectedImages(medias);
        }
    }

    /**
     * 发送选中的图片（拍照或者从相册选取）
     *
     * @param medias
     */
    private void sendSelectedImages(List<LocalMedia> medias) {
        // The extend menu is hidden first, even when medias is null or empty.
        inputMenu.hideExtendMenuContainer();
        if (medias != null) {
            for (LocalMedia media : medias) {
                // Each selected item becomes its own image message. If isSource() is true, the
                // original path is sent with the original-image flag set; otherwise the compressed
                // path is sent with the flag cleared. Three selections produce three messages in
                // list order.
                sendMessage(EMMessage.createImageSendMessage(media.isSource() ? media.getPath() : media.getCompressPath(), media.isSource(), toChatUsername));
            }
        }
    }

    /**
     * Album selections from openPhoto arrive here, and the list overload forwards them to the same
     * sending path used by onActivityResult.
     */
    private PictureConfig.OnSelectResultCallback selectResultCallback = new PictureConfig
            .OnSelectResultCallback() {

        @Override
        public void onSelectSuccess(LocalMedia localMedia) {

        }

        @Override
        public void onSelectSuccess(List<LocalMedia> medias) {
            sendSelectedImages(medias);
        }

    };

    /**
     * isOpenPhoto true opens the album picker with selectResultCallback; false starts the camera
     * through the library, and no callback is passed on that route.
     */
    private void openImageSource(final boolean isOpenPhoto) {
        // Camera and storage groups are requested together, and the picker opens only from
        // onAllGranted.
        PermissionUtils.of("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .setResultListener(new PermissionUtils.ResultListener() {
                    @Override
                    public void onAllGranted(List<String> permissions) {
                        // Options are rebuilt on every grant: 3 images per row, preview and
                        // original-image options on, compression on with flag 2, and setMaxB
                        // receiving 500 * 1024 = 512000.
                        FunctionOptions options = new FunctionOptions.Builder()
                                .setType(1) // 图片or视频
                                .setSelectMode(1)  // 单选或多选
                                .setImageSpanCount(3)// 每行显示个数
                                .setEnablePreview(true)// 是否打开预览选项
                                .setEnableSource(true)// 是否拥有原图功能
                                .setMaxB(500 * 1024)// 原图压缩后小于多少kb
                                .setCompress(true)// 是否压缩
                                .setCompressFlag(2)
                                .setShowCamera(true)// 是否显示拍照按钮
                                .setPreviewVideo(true)// 是否可预览视频
                                .create();
                        if (isOpenPhoto) {
                            PictureConfig.getInstance().init(options)
                                    .openPhoto(getActivity(), selectResultCallback);
                        } else {
                            PictureConfig.getInstance().init(options)
                                    .startOpenCamera(getActivity());
                        }
                    }

                    @Override
                    public void onResult(List<String> grantedPermission, List<String> deniedPermission) {
                        // onResult shows the camera-permission dialog without inspecting the
                        // granted and denied lists.
                        dialog = DialogUtils.showFlycoDialog(getContext(), null, getString(R.string.permission_no_camera),
                                "去设置", "取消", new com.flyco.dialog.listener.OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        //去设置
                                        dialog.dismiss();
                                        PermissionUtils.openAppSettings();
                                    }
                                }, new com.flyco.dialog.listener.OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        //取消
                                        dialog.dismiss();
                                    }
                                });
                    }
                }).request();
    }

    @Override
    protected void registerExtendMenuItem() {
        // The third argument is the item id passed to onExtendMenuItemClick, so changing it here
        // requires changing the switch there.
        inputMenu.registerExtendMenuItem(R.string.xiangce, R.drawable.icon_photo1, 2, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.zhaoxiang, R.drawable.icon_shoot1, 1, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.weizhi, R.mipmap.posit_1, 3, extendMenuItemClickListener);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

        // Only robot chats get the em_robot_message attribute; other messages do not carry it at
        // all.
        if (robotChat) {
            message.setAttribute("em_robot_message", robotChat);
        }

        // These attributes carry the server-side chat id and type captured from the fragment
        // arguments, not the Hyphenate conversation id.
        message.setAttribute("kServerChatId", serverChatId);
        message.setAttribute("kServerChatType", serverChatType);


        // Sender profile fields are read from UserSession when each message is sent, so a profile
        // change affects only messages sent after it.
        message.setAttribute("username", UserSession.getInstance().getNickName()); //昵称
        message.setAttribute("userid", UserSession.getInstance().getHxUser());
        message.setAttribute("headImageUrl", UserSession.getInstance().getHeadImg());
        message.setAttribute("my_id", UserSession.getInstance().getUserId());
    }


    /**
     * Rows are keyed on the exact text is_main_notification. Both methods apply the same test, so
     * a custom type is returned only for messages that also get a presenter.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * There are two custom types, one for each message direction of the notification row.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            // the number of different custom chat row types
            return 2;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Received notifications get type 1 and sent ones get type 2; every other message,
            // including other text, gets 0.
            if(message.getType() == EMMessage.Type.TXT) {
                if ("is_main_notification".equals(EMMessageUtils.getTextContent(message))) {
                   if (message.direct() == EMMessage.Direct.RECEIVE) {
                       return 1;
                   } else {
                       return 2;
                   }
                }
            }

            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if(message.getType() == EMMessage.Type.TXT){
                // 根据消息内容和消息类型获取不同的chatrow
                String ctx=EMMessageUtils.getTextContent(message);
                // Both directions share one MianNoticePresenter, because the direction split
                // exists only in the type ids. Any other message returns null.
                if("is_main_notification".equals(ctx)){
                    return new MianNoticePresenter();
                }
            }
            return null;
        }
    }

    //设置自定义的布局（库模板的显示消息view）
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is created on each call; it has no fields, so the instances are
        // interchangeable.
        return new CustomChatRowProvider();

    }


    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
        //头像单击事件，跳转到用户详情

        Intent intent = new Intent(MyApp.instance, FriendDetailsMainActivity.class);
        // The detail screen receives the tapped username as f_id, along with a fixed frome marker
        // string.
        intent.putExtra("frome", "MyCahtRecyclerListVistAdapter");
        intent.putExtra("f_id", username);
        startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String username) {
        //头像长按事件
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，如需覆盖，return true
        if(message.getBody() instanceof EMImageMessageBody){
            EMImageMessageBody imgMsgBody = (EMImageMessageBody) message.getBody();
            EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
            // The clicked image's index among the image messages becomes the gallery start
            // position. For [text, image A, text, image B] with B clicked, uris is [A, B] and
            // position is 1; if the clicked id is not found, position stays 0.
            List<EMMessage> allMessages = emConversation.getAllMessages();
            ArrayList<Uri> uris = new ArrayList<>();
            int position = 0;
            for (int x = 0; x < allMessages.size(); x++) {
                if (allMessages.get(x).getBody() instanceof EMImageMessageBody) {
                    imgMsgBody = (EMImageMessageBody) allMessages.get(x).getBody();
                    String url = TextUtils.isEmpty(imgMsgBody.getRemoteUrl()) ?
                            "file://" + imgMsgBody.getLocalUrl() : imgMsgBody.getRemoteUrl();
                    uris.add(Uri.parse(url));
                    if (message.getMsgId().equals(allMessages.get(x).getMsgId())) {
                        position = uris.size() - 1;
                    }
                }
            }
            CommonPhothViewActivity.start(getContext(), uris, position);
            // Returning true stops the base fragment's own handling for image bubbles; returning
            // false for other bodies leaves them to the base.
            return true;
        }
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
    }

    @Override
    public void onItemClick(String item) {
        Log.i("EaseChatFragment", "onItemClick: " + item);
    }


    /**
     * 收到发货消息。
     * @param message 消息实体
     *
     */
    @Override
    public void getNoticeOfDelivery(EMMessage message){};

    /**
     * 收到确认收货消息。
     * @param message 消息实体
     *
     */
    @Override
    public void getNoticeOfReceiptOfGoods(EMMessage message){};

    /**
     * 收到售后提醒消息。
     * @param message 消息实体
     *
     */
    @Override
    public void getSaleNotice(EMMessage message){};


    /**
     * 收到结算消息。
     * @param message 消息实体
     *
     */
    @Override
    public void getNoticeOfSettlement(EMMessage message){};

    /**
     * 物流通知。
     * @param message 消息实体
     *
     */
    @Override
    public void getLogisticsNotification(EMMessage message){};

    @Subscribe
    public void onEvent(Event.EventChatList event) {
        // Chat-list events run reloadConversationData, the same hook called at the end of
        // onConversationInit.
        reloadConversationData();
    }

    @Subscribe
    public void onEvent(Event.EventRefreshGroup event) {
        // Only an action equal to the string 10000 refreshes the message list; other actions are
        // ignored.
        if ("10000".equals(event.action)) {
            messageList.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With saved state, the existing view from getView() is returned and EventBus registration
        // is skipped. Registration happens only on the fresh-creation path, while onDestroy
        // unregisters in both cases.
        if (savedInstanceState != null) {
            return getView();
        } else {
            EventBusUtil.register(this);
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void startRecordTimer() {
        LogUtil.i("recordAudioTime");

        // 到达最长录音时长后自动停止录音并发送
        if (recordTimerSubscription != null) {
            recordTimerSubscription.unsubscribe();
        }
        // Any pending timer is cancelled first so only one is live. A single emission is then
        // scheduled after R.integer.recorder_duration milliseconds and delivered on the main
        // thread, where the recorder view is touched.
        recordTimerSubscription = Observable.timer(getResources().getInteger(R.integer.recorder_duration), TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // If the button was already released, recording is over and nothing
                        // happens. Otherwise the spent timer reference is cleared, and the
                        // recording is stopped and sent with the length that stopRecoding returns.
                        if (voiceRecorderView.isRecording()) {
                            recordTimerSubscription = null;
                            int length = voiceRecorderView.stopRecoding();
                            String voiceFilePath = voiceRecorderView.getVoiceFilePath();
                            sendVoiceMessage(voiceFilePath, length);
                        }
                    }
            });
    }
}
