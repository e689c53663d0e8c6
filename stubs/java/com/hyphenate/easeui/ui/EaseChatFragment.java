/*
 * Stand-in for EaseUI (not served): the chat screen of one conversation (arguments "chatType" 1 single /
 * 2 group / 3 chat room, and "userId" = peer user or group id). Shows the conversation's messages, sends
 * what is typed through EMClient's chat manager, and updates when messages for this conversation arrive.
 * Subclasses register extend-menu items and custom rows; an EaseChatFragmentHelper gets the clicks and
 * can add attributes to every outgoing message.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    /** Hooks of the chat screen that the app implements. */
    public interface EaseChatFragmentHelper {
        /** Called for every outgoing message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar was clicked. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** Returns true when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** Returns true when the click was handled. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Custom rows of the message list, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        void onItemClick(String item);

        void getNoticeOfDelivery(EMMessage message);

        void getNoticeOfReceiptOfGoods(EMMessage message);

        void getSaleNotice(EMMessage message);

        void getNoticeOfSettlement(EMMessage message);

        void getLogisticsNotification(EMMessage message);
    }

    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected TextView titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected EMConversation conversation;
    protected File cameraFile;
    protected boolean isMessageListInited;
    protected MyItemClickListener extendMenuItemClickListener;
    protected EaseChatFragmentHelper chatFragmentHelper;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        super.onActivityCreated(savedInstanceState);
        if (getView() == null) {
            return;
        }
        initView();
        setUpView();
    }

    protected void initView() {
        View root = getView();
        titleBar = (TextView) root.findViewById(R.id.title_bar);
        messageList = (EaseChatMessageList) root.findViewById(R.id.message_list);
        voiceRecorderView = (EaseVoiceRecorderView) root.findViewById(R.id.voice_recorder);
        inputMenu = (EaseChatInputMenu) root.findViewById(R.id.input_menu);
        extendMenuItemClickListener = new MyItemClickListener();
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }
        });
    }

    protected void setUpView() {
        titleBar.setText(toChatUsername);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        onConversationInit();
        onMessageListInit();
    }

    /** Items of the extend menu; subclasses add theirs with inputMenu.registerExtendMenuItem(..., extendMenuItemClickListener). */
    protected void registerExtendMenuItem() {
    }

    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
    }

    protected void onMessageListInit() {
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                if (chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message)) {
                    return true;
                }
                if (message.getType() == EMMessage.Type.LOCATION) {
                    EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
                    Intent intent = new Intent(getActivity(), EaseBaiduMapActivity.class);
                    intent.putExtra("latitude", body.getLatitude());
                    intent.putExtra("longitude", body.getLongitude());
                    intent.putExtra("address", body.getAddress());
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }

            @Override
            public void getNoticeOfDelivery(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.getNoticeOfDelivery(message);
                }
            }

            @Override
            public void getNoticeOfReceiptOfGoods(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.getNoticeOfReceiptOfGoods(message);
                }
            }

            @Override
            public void getSaleNotice(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.getSaleNotice(message);
                }
            }

            @Override
            public void getNoticeOfSettlement(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.getNoticeOfSettlement(message);
                }
            }

            @Override
            public void getLogisticsNotification(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.getLogisticsNotification(message);
                }
            }
        });
        messageList.refreshSelectLast();
        isMessageListInited = true;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (isMessageListInited) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_MAP && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");
            if (address != null && !address.isEmpty()) {
                sendLocationMessage(latitude, longitude, address);
            } else {
                Toast.makeText(getActivity(), "无法获取到您的位置信息！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Opens the camera; the picture taken is sent as an image message. */
    protected void selectPicFromCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(getActivity(), "SD卡不存在，不能拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getActivity().getFilesDir();
        }
        dir.mkdirs();
        String user = EMClient.getInstance().getCurrentUser();
        cameraFile = new File(dir, (user == null ? "" : user) + System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                REQUEST_CODE_CAMERA);
    }

    // ---- messages received while the screen is shown

    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // Only messages of this conversation are handled; messages for other conversations are
            // dropped here, while the kit's fragment passes them to its notifier.
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isMessageListInited) {
                            conversation.markAllMessagesAsRead();
                            messageList.refreshSelectLast();
                        }
                    }
                });
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /**
     * Empty in this stub; the kit's fragment refreshes the message list when read acknowledgements
     * arrive.
     */
    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    /**
     * Empty in this stub; the kit's fragment refreshes the message list when delivery
     * acknowledgements arrive.
     */
    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    // ---- sending

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** A big expression goes as the text "[name]" with the expression attributes. */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        if (identityCode != null) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_EXPRESSION_ID, identityCode);
        }
        message.setAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, true);
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    /** Adds the helper's attributes, sets the chat type of this screen, sends, and shows the message. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // Unlike the kit's fragment, no status callback is set on the message before sending, so
        // the list is refreshed only right after this call and not when the send later succeeds or
        // fails.
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    /** Passes extend-menu clicks to the helper. */
    protected class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onExtendMenuItemClick(itemId, view);
            }
        }
    }
}
