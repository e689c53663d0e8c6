/*
 * Connects the Hyphenate chat SDK to the app's local database and EaseUI screens. init2 reads
 * per-user notification switches, starts EaseUI with fixed SDK options, installs a profile
 * provider and registers a message listener. Incoming chat messages become short preview text
 * stored in Nearlist rows with unread counts, after which a broadcast is sent; command messages go
 * through a Handler to CmdMessageReceived. Profile lookups use a shared robotUsers map that
 * RobotUserDao reloads when the MyApp.token context changes or an id is missing.
 * refreshConversations rebuilds the same Nearlist rows from every stored conversation.
 */
package com.nordelio.zhentian.activity.chathuanxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valdelio.commlibrary.utils.LogUtil;
import com.valdelio.commlibrary.utils.SpUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.nordelio.zhentian.MyService.CmdMessageReceived;
import com.nordelio.zhentian.RefreshStyle;
import com.nordelio.zhentian.chat.settings.ChatSettingsProvider;
import com.nordelio.zhentian.activity.chathuanxin.been.RobotUser;
import com.nordelio.zhentian.activity.chathuanxin.dao.RobotUserDao;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import mysql.com.FunctionalGroup;
import mysql.com.Group;
import mysql.com.Nearlist;
import mysql.com.UserFriendBeen;

/**
 * Used as a singleton through getInstance, so all state below lives on one shared instance. init2
 * must succeed before getNotifier or initUserProfileProvider is called, because easeUI is only
 * assigned there.
 */
public class HxEaseuiHelper {

    /**
     * Created lazily on first request; getInstance is synchronized, so concurrent first calls
     * still produce a single instance.
     */
    private static HxEaseuiHelper instance;
    /**
     * Cache of profiles keyed by Hyphenate id, holding either friends (loadAllRobotUsers) or one
     * group's members (loadRobotUsers); null means nothing is loaded.
     */
    private Map<String, RobotUser> robotUsers;
    /** The chat context (MyApp.token: a group id, or empty for one-to-one chats) robotUsers was used for. */
    private String robotUsersToken;
    /**
     * Assigned only in init2, and only after the EaseUI init call returns true; it is null until
     * then.
     */
    private EaseUI easeUI;
    private Context context;
    ApiManager appConfig;
    /**
     * 消息监听器
     */
    protected EMMessageListener messageListener = null;
    private String tag = "HxEaseuiHelper";

    public static synchronized HxEaseuiHelper getInstance() {
        if (instance == null) {
            instance = new HxEaseuiHelper();
        }
        return instance;
    }

    /**
     * 获取用户信息
     *
     * @param hx_id
     * @return
     */
    private EaseUser getUserInfo(String hx_id) {
        EaseUser user;
        // The cache is dropped when the chat context changes. A cache hit returns the stored user.
        // A miss reloads the whole map: friend users when there is no token, group users for the
        // token otherwise.
        String token = MyApp.token == null ? "" : MyApp.token;
        // Example: after group A was shown (token "A"), a one-to-one chat with a null token
        // compares "" with "A", so A's members are discarded before the lookup.
        if (!token.equals(robotUsersToken)) {
            robotUsers = null;
            robotUsersToken = token;
        }
        if (robotUsers != null && robotUsers.containsKey(hx_id)) {
            user = robotUsers.get(hx_id);
            Log.i(tag, "getUserInfo: " + user);
        } else {
            // A null token and an empty token both select the friend list. The field is nulled
            // first because loadAllRobotUsers only queries the DAO when the field is null.
            if (MyApp.token == null || MyApp.token.equals("")) {
                robotUsers = null;
                robotUsers = loadAllRobotUsers();
            } else
                robotUsers = loadRobotUsers(MyApp.token);

            // An id still absent after reloading gives null, which is handed to EaseUI unchanged;
            // every later request for that id reloads the whole map again.
            user = robotUsers.get(hx_id);
        }
        Log.i(tag, "getUserInfo: " + user);
        return user;
    }

    /**
     * Forces a fresh load of group hx_id's members and records hx_id as the cache context, so
     * getUserInfo keeps this map only while MyApp.token equals hx_id. The clear empties the old
     * map object in place.
     */
    private void refreshGroupUsers(String hx_id) {
        Log.i(tag, "getUserInfo_group: " + hx_id);
        if (robotUsers != null) {
            robotUsers.clear();
        }
        robotUsers = loadRobotUsers(hx_id);
        robotUsersToken = hx_id;
    }

    /**
     * 环信SDK选项
     *
     * @return
     */
    private EMOptions createOptions() {
        // Friend invitations are not accepted automatically, read acknowledgements are requested
        // but delivery acknowledgements are not, and the SDK transfers attachments and downloads
        // thumbnails on its own.
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);

        return options;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init2(Context context) {
        appConfig = ApiManager.getInstance();//初始化ApiManager
        String userId = UserSession.getInstance().getUserId();
        // Each switch is stored per user because the preference key ends with the current user id.
        // For example, user 42 reads NOTIFI_MSG42, and every switch defaults to true if it was
        // never saved.
        RefreshStyle.flagTwo = SpUtil.getBoolean(MyApp.instance, "NOTIFI_MSG" + userId, Boolean.valueOf(true));
        RefreshStyle.flagThree = SpUtil.getBoolean(MyApp.instance, "NOTIFI_MSG_SOUND" + userId, Boolean.valueOf(true));
        RefreshStyle.flagFour = SpUtil.getBoolean(MyApp.instance, "NOTIFI_MSG_VIBRATE" + userId, Boolean.valueOf(true));
        EMOptions options = createOptions();
        // 初始化环信SDK
        if (EaseUI.getInstance().init(context, options)) {
            LogUtil.i("EaseUI.getInstance().init");
            this.context = context;
            easeUI = EaseUI.getInstance();
            easeUI.init(this.context, options);
            easeUI.setSettingsProvider(new ChatSettingsProvider());
            // 调试模式打开
            EMClient.getInstance().setDebugMode(true);
            // The profile provider uses easeUI, so it has to come after the assignment above.
            // Registering listeners attaches the message listener to the chat manager.
            initUserProfileProvider();
            registerListeners();
        }
    }

    //更新数据

    /**
     * 加载群组数据
     */
    public void loadGroup(String hx_id) {
        // Preloads a group's members into the profile cache and marks that group as the cache
        // context.
        refreshGroupUsers(hx_id);
    }


    /**
     * 获取群组的数据
     * @return
     */
    public Map<String, RobotUser> loadRobotUsers(String hx_id) {
        // The DAO is queried only when the SDK reports a cached login, and any current map is
        // cleared in place before it is replaced. When there is no login, an existing map is
        // returned as it is, even if it belongs to another context.
        if (isLoggedIn() && robotUsers == null) {
            robotUsers = RobotUserDao.getInstance().getGroupRobotUsers(hx_id);
        } else if (isLoggedIn() && robotUsers != null) {
            robotUsers.clear();
            robotUsers = RobotUserDao.getInstance().getGroupRobotUsers(hx_id);
        }
        // A null map becomes a new empty Hashtable. This method does not store it in the field,
        // although getUserInfo assigns the returned value.
        if (robotUsers == null) {
            return new Hashtable<String, RobotUser>();
        }
        return robotUsers;
    }

    protected void registerListeners() {
        // Called from init2; only the message listener is registered here.
        registerMessageListener();
    }

    /**
     * 初始化数据到对话的头部
     */
    public void initUserProfileProvider() {
        // EaseUI asks this provider for the EaseUser of each id it displays, and every request
        // goes through getUserInfo and its cache.
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String hxid) {
                return getUserInfo(hxid);
            }
        });
    }

    public Map<String, RobotUser> loadAllRobotUsers() {
        // Unlike loadRobotUsers, this keeps a non-null map unchanged, so a group map already in
        // the field would be returned as the friend list. getUserInfo nulls the field first for
        // that reason.
        if (isLoggedIn() && robotUsers == null) {
            robotUsers = RobotUserDao.getInstance().loadFriendUsers();
        }
        if (robotUsers == null) {
            return new Hashtable<String, RobotUser>();
        }
        return robotUsers;
    }

    /**
     * 判断是否登录成功过，并缓存了数据
     *
     * @return
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * 设置alert，ring，sound等提示音，震动
     *
     * @return
     */
    public EaseNotifier getNotifier() {
        // Needs a successful init2, since calling it while easeUI is null throws
        // NullPointerException.
        return easeUI.getNotifier();
    }

    /**
     * 注册通知监听
     */
    protected void registerMessageListener() {
        LogUtil.i("registerMessageListener");
        // One listener serves all chats. onMessageReceived updates Nearlist rows and
        // onCmdMessageReceived forwards command messages, while the read, delivery, recall and
        // change callbacks do nothing.
        messageListener = new EMMessageListener() {
            private BroadcastReceiver broadcastReceiver = null;

            @Override
            public void onMessageReceived(List<EMMessage> messages) {

                LogUtil.i("onMessageReceived");
                for (EMMessage message : messages) {
                    // 通知新消息
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().onNewMsg(message);
                    }

                    String userId = "";
                    // The conversation key is the recipient, meaning the group id, for group
                    // chats, and the sender for every other chat type; the same key is used for
                    // the conversation and Nearlist lookups below.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        userId = message.getTo();
                    } else {
                        userId = message.getFrom();
                    }
                    String content = "";
                    // Preview text works as follows. Fixed marker strings map to fixed labels, the
                    // system marker uses the message's text attribute (empty if absent), other
                    // text is copied, voice and image get placeholders, and any other type leaves
                    // the content empty. For example, a body of is_sale_notice gives 销售通知 with a
                    // trailing space.
                    switch (message.getType()) {
                        case TXT:
                            String messageStr = ((EMTextMessageBody) message.getBody()).getMessage();
                            if ("is_main_logistics_notification".equals(messageStr) || "is_logistics_notification".equals(messageStr)) {//发货物流通知
                                content = "发货物流通知 ";
                                break;
                            } else if ("is_delivery_notice_of".equals(messageStr)) {//发货通知
                                content = "发货通知 ";
                                break;
                            } else if ("is_receipt_of_goods_notice_of".equals(messageStr)) {//收货通知
                                content = "收货通知 ";
                                break;
                            } else if ("is_settlement_notice_of".equals(messageStr)) {//结算通知
                                content = "结算通知 ";
                                break;
                            } else if ("is_sale_notice".equals(messageStr)) {//销售通知
                                content = "销售通知 ";
                                break;
                            } else if ("is_main_notification".equals(messageStr)) {//系统通知
                                content = message.getStringAttribute("text", "");
                                break;
                            } else {
                                content += ((EMTextMessageBody) message.getBody()).getMessage();
                            }
                            break;
                        case VOICE:
                            content = "[语音]";
                            break;
                        case IMAGE:
                            content = "[图片]";
                            break;
                    }
                    LogUtil.i("onMessageReceived  : " + content);
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
                    // The unread count is read from the SDK conversation rather than counted here,
                    // so the stored value follows the SDK's total for that key.
                    int count = conversation.getUnreadMsgCount();
                    Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(userId);

                    Date date;
                    // An existing row only gets new preview text, unread count and time; its name,
                    // avatar, pin and do-not-disturb values are kept.
                    if (nearlist != null) {
                        nearlist.setContext(content);
                        nearlist.setWeidu(count);
                        date = new Date(message.getMsgTime());
                    } else {
                        nearlist = new Nearlist();
                        // A new row takes its identity from local tables: type 1 for a friend, 2
                        // for a known group and 3 for a functional group.
                        if (message.getChatType() == EMMessage.ChatType.Chat) {
                            UserFriendBeen friend = DatabaseManager.getInstance().getUserFriendByHxUser(userId);
                            if (friend != null) {
                                nearlist.setFriend_id(friend.getFriend_id());
                                nearlist.setRemark(friend.getRemark());
                                nearlist.setHead_img(friend.getHead_img());
                                nearlist.setHx_user(userId);
                                nearlist.setContext(content);
                                nearlist.setType("1");
                                nearlist.setIs_top(friend.getIs_top());
                                nearlist.setIs_disturp(friend.getIs_disturb());
                                nearlist.setWeidu(count);
                                date = new Date(message.getMsgTime());
                            } else {
                                // For an unknown one-to-one sender, the row is built from message
                                // attributes, with pin and do-not-disturb set to 0. Here hx_user
                                // comes from the userid attribute, not from the conversation key.
                                String username = message.getStringAttribute("username", "");
                                String hxuser = message.getStringAttribute("userid", "");
                                String head_img = message.getStringAttribute("headImageUrl", "");
                                nearlist.setFriend_id(message.getStringAttribute("my_id", ""));
                                nearlist.setRemark(username);
                                nearlist.setHead_img(head_img);
                                nearlist.setHx_user(hxuser);
                                nearlist.setContext(content);
                                nearlist.setType("1");
                                nearlist.setIs_top("0");
                                nearlist.setIs_disturp("0");
                                nearlist.setWeidu(count);
                                date = new Date(message.getMsgTime());
                            }
                        } else {
                            Group g = DatabaseManager.getInstance().getGroup(userId);
                            if (g != null) {
                                nearlist.setFriend_id(g.getGroup_id());
                                nearlist.setRemark(g.getGroup_name());
                                nearlist.setHead_img(g.getGroup_head_img());
                                nearlist.setHx_user(userId);
                                nearlist.setContext(content);
                                nearlist.setType("2");
                                nearlist.setIs_top(g.getIs_top());
                                nearlist.setIs_disturp(g.getIs_disturb());
                                nearlist.setWeidu(count);
                                date = new Date(message.getMsgTime());
                            } else {
                                FunctionalGroup fg = DatabaseManager.getInstance().getFunctionalGroupByGroupId(userId);
                                if (fg != null) {
                                    nearlist.setFriend_id(fg.getGroup_id());
                                    nearlist.setRemark(fg.getGroup_name());
                                    nearlist.setHead_img(fg.getGroup_head_img());
                                    nearlist.setHx_user(userId);
                                    nearlist.setContext(content);
                                    nearlist.setType("3");
                                    nearlist.setIs_top(fg.getIs_top());
                                    nearlist.setIs_disturp(fg.getIs_disturb());
                                    nearlist.setWeidu(count);
                                    date = new Date(message.getMsgTime());
                                } else {
                                    // A group found in neither table gets no row, and continue
                                    // skips the save for this message only.
                                    continue;
                                }
                            }
                        }
                    }
                    // Every path that reaches this line has assigned date, since each branch that
                    // does not set it ends in continue.
                    nearlist.setTime(date);
                    DatabaseManager.getInstance().saveNearlist(nearlist);
                }
                // One broadcast is sent after the whole batch, carrying result 10021, even if
                // every message was skipped.
                Intent intent = new Intent();
                intent.setAction("ACTION_GET_CHATF_MESSAGE");
                intent.putExtra("result", "10021");
                MyApp.instance.sendBroadcast(intent);
            }

            @Override
            public void onCmdMessageReceived(final List<EMMessage> messages) {
                // Each command message is posted separately with what = 1, so it is handled on the
                // Handler's thread instead of inside the SDK callback.
                for (EMMessage msg : messages) {
                    Message m = new Message();
                    m.what = 1;
                    m.obj = msg;
                    messageHandler.sendMessage(m);
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }


    //环信透传消息的处理结果

    Handler messageHandler = new Handler() {
        // The no-argument Handler is bound to the looper of the thread that constructed this
        // helper, so CmdMessageReceived runs there; only what = 1 is acted on.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    EMMessage message = (EMMessage) msg.obj;
                    //各种通知的消息接收返回处理
                    CmdMessageReceived.getReceived().getData(message);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds Nearlist rows from the last message of every stored conversation. Unlike the
     * listener, it never builds a row from message attributes, so one-to-one peers without a local
     * friend record are skipped.
     */
    @SuppressWarnings("deprecation")
    public void refreshConversations() {
        Collection<EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations().values();
        for (EMConversation conversation : conversations) {
            EMMessage message;
            // An empty conversation has no last message to preview, so it is skipped.
            if (conversation.getAllMessages().size() != 0) {
                message = conversation.getLastMessage();
            } else {
                continue;
            }
            String userId = "";
            // For a received one-to-one message the peer is the sender; for sent messages and
            // group chats it is the recipient, which for groups is the group id.
            if (message.direct() == EMMessage.Direct.RECEIVE && message.getChatType() != EMMessage.ChatType.GroupChat) {
                userId = message.getFrom();
            } else {
                userId = message.getTo();
            }
            String content = "";
            // Uses the same preview mapping as onMessageReceived; keep the two in step so both
            // paths store the same text for the same message.
            switch (message.getType()) {
                case TXT:
                    String messageStr = ((EMTextMessageBody) message.getBody()).getMessage();
                    if ("is_main_logistics_notification".equals(messageStr) || "is_logistics_notification".equals(messageStr)) {//发货物流通知
                        content = "发货物流通知 ";
                        break;
                    } else if ("is_delivery_notice_of".equals(messageStr)) {//发货通知
                        content = "发货通知 ";
                        break;
                    } else if ("is_receipt_of_goods_notice_of".equals(messageStr)) {//收货通知
                        content = "收货通知 ";
                        break;
                    } else if ("is_settlement_notice_of".equals(messageStr)) {//结算通知
                        content = "结算通知 ";
                        break;
                    } else if ("is_sale_notice".equals(messageStr)) {//销售通知
                        content = "销售通知 ";
                        break;

                    } else if ("is_main_notification".equals(messageStr)) {//系统通知
                        content = message.getStringAttribute("text", "");
                        break;
                    } else {
                        content += ((EMTextMessageBody) message.getBody()).getMessage();
                    }
                    break;
                case VOICE:
                    content = "[语音]";
                    break;
                case IMAGE:
                    content = "[图片]";
                    break;
            }
            int count = conversation.getUnreadMsgCount();
            Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(userId);

            Date date;
            // An existing row gets the preview, unread count and the last message's time, and its
            // identity fields are left alone.
            if (nearlist != null) {
                nearlist.setContext(content);
                nearlist.setWeidu(count);
                date = new Date(message.getMsgTime());
            } else {
                nearlist = new Nearlist();
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    UserFriendBeen friend = DatabaseManager.getInstance().getUserFriendByHxUser(userId);
                    if (friend != null) {
                        nearlist.setFriend_id(friend.getFriend_id());
                        nearlist.setRemark(friend.getRemark());
                        nearlist.setHead_img(friend.getHead_img());
                        nearlist.setHx_user(userId);
                        nearlist.setContext(content);
                        nearlist.setType("1");
                        nearlist.setIs_top(friend.getIs_top());
                        nearlist.setIs_disturp(friend.getIs_disturb());
                        nearlist.setWeidu(count);
                        date = new Date(message.getMsgTime());
                    } else {
                        // With no local friend record, the conversation is skipped and no row is
                        // created.
                        continue;
                    }
                } else {
                    Group g = DatabaseManager.getInstance().getGroup(userId);
                    if (g != null) {
                        nearlist.setFriend_id(g.getGroup_id());
                        nearlist.setRemark(g.getGroup_name());
                        nearlist.setHead_img(g.getGroup_head_img());
                        nearlist.setHx_user(userId);
                        nearlist.setContext(content);
                        nearlist.setType("2");
                        nearlist.setIs_top(g.getIs_top());
                        nearlist.setIs_disturp(g.getIs_disturb());
                        nearlist.setWeidu(count);
                        date = new Date(message.getMsgTime());
                    } else {
                        FunctionalGroup fg = DatabaseManager.getInstance().getFunctionalGroupByGroupId(userId);
                        if (fg != null) {
                            nearlist.setFriend_id(fg.getGroup_id());
                            nearlist.setRemark(fg.getGroup_name());
                            nearlist.setHead_img(fg.getGroup_head_img());
                            nearlist.setHx_user(userId);
                            nearlist.setContext(content);
                            nearlist.setType("3");
                            nearlist.setIs_top(fg.getIs_top());
                            nearlist.setIs_disturp(fg.getIs_disturb());
                            nearlist.setWeidu(count);
                            date = new Date(message.getMsgTime());
                        } else {
                            continue;
                        }
                    }
                }
            }
            nearlist.setTime(date);
            // One save is made per conversation that reaches this point, using the time of its
            // last message.
            DatabaseManager.getInstance().saveNearlist(nearlist);
        }
    }
}
