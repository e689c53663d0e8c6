/*
 * Shows a group chat on top of the EaseUI chat fragment: it adds attributes to each outgoing
 * message, draws custom rows for order notices and adds an extend menu that opens the sales
 * screens. The host supplies the group through setGroupInfo and the role through setUserRole, and
 * each sales menu action branches on groupType and then on a StatusChecks test of userRole. The
 * notice handlers parse the JSON in a message's "text" attribute with Gson. They either open a
 * screen or pass the order number to OrderService, which is built with this fragment as its
 * OrderCallback. The OrderCallback methods open detail screens when the status is "1" and
 * otherwise show a voided-order toast. An EventBus refresh with action "08" reloads the role on an
 * io thread. Voice recording is capped by an Rx timer, and photos go through a picture selector
 * after a permission request.
 */
package com.nordelio.zhentian.activity.chathuanxin.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.LogUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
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
import com.nordelio.zhentian.activity.chathuanxin.HxEaseuiHelper;
import com.nordelio.zhentian.activity.chathuanxin.been.CarLengthList;
import com.nordelio.zhentian.activity.chathuanxin.been.ConsignNotice;
import com.nordelio.zhentian.activity.chathuanxin.been.LogisticsNotice;
import com.nordelio.zhentian.activity.chathuanxin.been.ReceiveNotice;
import com.nordelio.zhentian.activity.chathuanxin.been.RobotUser;
import com.nordelio.zhentian.activity.chathuanxin.been.SaleNotice;
import com.nordelio.zhentian.activity.chathuanxin.callback.OrderCallback;
import com.nordelio.zhentian.activity.chathuanxin.dao.RobotUserDao;
import com.nordelio.zhentian.activity.chathuanxin.order.OrderService;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.DeliveryNoticePresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.LogisticsNoticePresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.MianLogisticsNoticePresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.MianNoticePresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.ReceiptOfGoodsNoticePresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.SaleNoticePresenter;
import com.nordelio.zhentian.activity.chathuanxin.widget.presenter.SettlementNoticePresenter;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.InvoiceDetailsActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.ShippingManagementListActivity;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.DifferReceiverActivity;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.NoDifferenceInGoodsDeliveryActivity;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.ReceivingManagementActivity;
import com.nordelio.zhentian.activity.transparentsales.Logistics.BaiDuMapMainActivity;
import com.nordelio.zhentian.activity.transparentsales.Logistics.LogisticsActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.BuyerArrearsStatisticsActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.RealTimeDynamicSalesTableActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.ClearingBillReportActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.SalesBillingActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.SalesDetailListActivity;
import com.nordelio.zhentian.activity.transparentsales.Settlement.SettlementActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.BaseSettingActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.MarketSettingActivity;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.PermissionChecker;
import com.nordelio.zhentian.myutils.PermissionUtils;
import com.nordelio.zhentian.myutils.StatusChecks;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import mysql.com.FunctionalGroupMember;

/**
 * 群聊天Fragment
 */
public class MyChatGNFragment extends EaseChatFragment implements
        EaseChatFragment.EaseChatFragmentHelper, OrderCallback {
    static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    static final String[] AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
    };
    /**
     * Set only in setUpView, only for chatType 1 and only when the peer's user name is a key in
     * the robot user map. Once true it stays true, and each outgoing message then carries the
     * em_robot_message attribute.
     */
    private boolean isRobotChat;
    /**
     * groupId, orgId, groupName and groupType are filled only through setGroupInfo. groupType
     * picks the branch of every sales menu action ("0", "1", "2"), and the other three travel as
     * extras to the screens opened from here.
     */
    String groupId;
    String orgId;
    String groupName;
    String groupType;
    /**
     * Recreated from the application instance on every onCreateView, including after a restore.
     */
    PermissionChecker contextHelper;
    /**
     * Auto-stop timer for the voice recording in progress, null when none is pending. A new press
     * cancels any old timer before starting one, and a finished recording cancels it, so at most
     * one timer is normally live.
     */
    private Subscription recordTimer;

    /**
     * Assigned in onCreateView, so the notice handlers that call it rely on the view having been
     * created first.
     */
    OrderService noticeSender;
    /**
     * 扩展菜单项ID
     */
    final int MENU_CAMERA         = 1;  //     拍照
    final int MENU_PICTURE_ALBUM  = 2;  //     相册
    final int MENU_LOCATION       = 3; //  定位
    /**
     * Id 4 has no case in onExtendMenuItemClick, so a click carrying it reaches the final return
     * true and does nothing.
     */
    final int MENU_ITEM_4        = 4;
    final int MENU_DELIVERY         = 5;  //发货
    final int MENU_RECEIPT         = 6;  //收货
    final int MENU_SALES          = 7;   //销售
    final int MENU_SETTLEMENT     = 8;   //  结算
    final int MENU_REPORT         = 9;
    final int MENU_LOGISTICS      = 10;  //    物流
    /**
     * Ids 11, 12 and 14 have cases that only consume the click.
     */
    final int MENU_ITEM_11        = 11;
    final int MENU_ITEM_12        = 12;
    final int MENU_REAL_TIME_DYNAMIC = 13; // 实时动销
    final int MENU_ITEM_14        = 14;
    /**
     * 自定义消息行类型
     */
    final int ROW_RECEIVE_MAIN               = 1;
    /**
     * Each notice marker gets a receive and a send row type, so the two directions can use
     * separate layouts. getCustomChatRowType returns these values.
     */
    final int ROW_SEND_MAIN                  = 2;
    final int ROW_RECEIVE_LOGISTICS          = 3;
    final int ROW_SEND_LOGISTICS             = 4;
    final int ROW_RECEIVE_LOGISTICS_NOTICE   = 5;
    final int ROW_SEND_LOGISTICS_NOTICE      = 6;
    final int ROW_RECEIVE_DELIVERY           = 7;
    final int ROW_SEND_DELIVERY              = 8;
    final int ROW_RECEIVE_RECEIPT            = 9;
    final int ROW_SEND_RECEIPT               =10;
    final int ROW_RECEIVE_SETTLEMENT         =11;
    final int ROW_SEND_SETTLEMENT            =12;
    /**
     * The sent sale notice has no constant; getCustomChatRowType returns the literal 14 for it,
     * which makes 14 distinct values, 1 through 14.
     */
    final int ROW_RECEIVE_SALE               =13;


    /**
     * Empty until setUserRole or a refresh event sets it. The event path stores null when the
     * member row is missing. Every StatusChecks call in the menu reads this field at click time.
     */
    String userRole = "";

    View currentView = null;
    MotionEvent currentEvent = null;

    /**
     * Holds the most recent permission dialog so its button listeners can dismiss it; showing
     * another replaces the reference.
     */
    private NormalDialog flycoDialog;

    // what == 0 时标记消息列表已初始化并滚动到最后一条
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 0) {
                return;
            }
            // The flag and messageList are inherited from the base fragment. The flag is set
            // before the scroll, and the null check skips the scroll when the list does not exist
            // yet.
            isMessageListInited = true;
            if (messageList != null) {
                messageList.refreshSelectLast();
            }
        }
    };

    // 到聊天详情
    @Override
    public void onEnterToChatDetails() {

    }

    // 用户头像点击
    @Override
    public void onAvatarClick(String friendId) {
        // The extras name the friend to show and tag the caller. The application instance serves
        // as the Intent context, while the launch goes through the fragment.
        Intent intent = new Intent(MyApp.instance, FriendDetailsMainActivity.class);
        intent.putExtra("frome", "MyCahtRecyclerListVistAdapter");
        intent.putExtra("f_id", friendId);
        startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String userId) {

    }

    // 消息气泡点击
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {

        // Only image bubbles are handled here. Returning false for other body types leaves them to
        // the base fragment's default click handling.
        if (message.getBody()instanceof EMImageMessageBody){
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
            ArrayList<Uri> listUris = new ArrayList<Uri>();
            int position = 0;
            int j = 0;
            EMImageMessageBody messageBody;
            List<EMMessage> list = conversation.getAllMessages();
            // Builds a gallery of every image in the conversation, in the order getAllMessages
            // returns them. j counts images only, so position indexes the gallery rather than the
            // message list. Example: with messages [text, image A, text, image B] and B tapped, i
            // is 3 but position becomes 1.
            for (int i =0 ;i<list.size();i++){
                if (list.get(i).getBody()instanceof EMImageMessageBody){
                    messageBody = (EMImageMessageBody) list.get(i).getBody();

                    // An image without a remote URL, for example one still being sent, is shown
                    // from its local path as a file URI. Otherwise the remote URL is used.
                    listUris.add(Uri.parse(TextUtils.isEmpty(messageBody.getRemoteUrl())?"file://"+messageBody.getLocalUrl():messageBody.getRemoteUrl()));
                    if (message.getMsgId().equals(list.get(i).getMsgId())){
                        position =j;
                    }
                    j++;
                }
            }
            // Opens the viewer at the tapped image; returning true marks the click as handled.
            CommonPhothViewActivity.start(getContext(),listUris,position);
            return true;
        }

        return false;
    }

    // 消息气泡长按
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    // 消息发送时设置扩展属性，比如用户昵称和头像
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The robot flag is added only when true, so ordinary messages carry no such attribute.
        if(isRobotChat){ //设置消息extension
            message.setAttribute("em_robot_message", isRobotChat);
        }
        //设置自定义属性
        message.setAttribute("kServerChatId", serverChatId);
        // serverChatId and serverChatType are read from the arguments in onConversationInit. Until
        // then they hold the empty string and 0.
        message.setAttribute("kServerChatType", serverChatType);

        // Nickname, chat user, avatar and user id are read from UserSession at send time. A later
        // profile change affects only messages sent after it.
        message.setAttribute("username", UserSession.getInstance().getNickName());
        message.setAttribute("userid",UserSession.getInstance().getHxUser());
        message.setAttribute("headImageUrl",UserSession.getInstance().getHeadImg());

        message.setAttribute("my_id",UserSession.getInstance().getUserId());
    }

    // 点击扩展菜单
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        Intent intent;
        // Every path through this switch returns true, so each item id, including unknown ones,
        // counts as handled here.
        switch (itemId) {
            case MENU_CAMERA:        // 拍照
                // false opens the camera and true the album; both go through the same camera and
                // storage permission request.
                openPictureSelector(false);
                return true;
            case MENU_PICTURE_ALBUM:    // 相册
                openPictureSelector(true);
                return true;
            case MENU_LOCATION:     // 位置
                intent = new Intent(getActivity(), EaseBaiduMapActivity.class);
                // Request code 1. This class's onActivityResult has no branch for it and only
                // forwards it to the base class through super.
                startActivityForResult(intent, 1);
                return true;
            case MENU_DELIVERY:      //发货

                // Each sales action follows one pattern. An empty groupType only logs. "0" checks
                // the role and opens a screen. "1" and "2" show the binding prompt for that type.
                // Any other value does nothing.
                if (TextUtils.isEmpty(groupType)){
                    LogUtil.i("group_type  is  null !!!");
                }else {

                    switch (groupType){
                        case "0":
                            // If the role fails the check, a toast is shown and no intent is
                            // built.
                            if (StatusChecks.isCode012(userRole)){
                                intent = new Intent(getActivity(), ShippingManagementListActivity.class);
                            }else {
                                ToastUtils.getInstance().show(getActivity(),"您没有该权限");
                                return true;
                            }

                            // Only case "0" reaches the shared extras below with intent assigned,
                            // because every other case returns.
                            break;
                        case "1":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。",groupType);
                            return true;
                        case "2":
                            // 显示提醒弹层，点击进入绑定销售市场信息页面
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。",groupType);
                            return true;
                        default:
                            return true;
                    }

                    // Delivery, receipt and logistics share these extras. With request code 1052,
                    // onActivityResult refreshes the list when the screen returns result code
                    // 1052.
                    intent.putExtra("user_id", UserSession.getInstance().getUserId());
                    intent.putExtra("login_code", UserSession.getInstance().getToken());
                    intent.putExtra("group_id", groupId);
                    startActivityForResult(intent, 1052);
                }
                return true;

            case MENU_RECEIPT:          //收货

                if (TextUtils.isEmpty(groupType)){
                    LogUtil.i("group_type  is  null !!!");
                }else {

                    switch (groupType){
                        case "0":
                            // Receipt uses its own role test, StatusChecks.isStatus013, and
                            // otherwise follows the delivery flow.
                            if (StatusChecks.isStatus013(userRole)){
                                intent = new Intent(getActivity(), ReceivingManagementActivity.class);
                            }else {
                                ToastUtils.getInstance().show(getActivity(),"您没有该权限");
                                return true;
                            }

                            break;
                        case "1":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。",groupType);
                            return true;
                        case "2":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。",groupType);
                            return true;
                        default:
                            return true;
                    }

                    intent.putExtra("user_id", UserSession.getInstance().getUserId());
                    intent.putExtra("login_code", UserSession.getInstance().getToken());
                    intent.putExtra("group_id", groupId);
                    startActivityForResult(intent, 1052);
                }
                return true;

            case MENU_SALES:      //   销售


                if (TextUtils.isEmpty(groupType)){
                    LogUtil.i("group_type  is  null !!!");
                }else {
                    switch (groupType){
                        case "0":
                            if (StatusChecks.isStatus013Two(userRole)){
                                // Sales builds and starts its intent inside the case, adding
                                // org_id and a caller tag that the shared pattern does not send.
                                intent = new Intent(getActivity(), SalesBillingActivity.class);
                                intent.putExtra("user_id", UserSession.getInstance().getUserId());
                                intent.putExtra("login_code", UserSession.getInstance().getToken());
                                intent.putExtra("group_id", groupId);
                                intent.putExtra("org_id",orgId);
                                intent.putExtra("frome","GNGroup");
                                startActivityForResult(intent, 1052);
                            }else {
                                ToastUtils.getInstance().show(getActivity(),"您没有该权限");
                                return true;
                            }

                            break;
                        case "1":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。",groupType);
                            return true;
                        case "2":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。",groupType);
                            return true;
                        default:
                            return true;
                    }

                }

                return true;

            case MENU_SETTLEMENT:         //结算

                if (TextUtils.isEmpty(groupType)){
                    LogUtil.i("group_type  is  null !!!");
                }else {
                    switch (groupType){
                        case "0":
                            if (StatusChecks.isStatus013Three(userRole)){
                                // This intent is started through the host activity rather than the
                                // fragment. Android therefore delivers its result to the
                                // activity's onActivityResult, and this fragment's 1052 branch
                                // sees it only if the activity passes it on.
                                Intent intent1 = new Intent(getContext(), SettlementActivity.class);
                                intent1.putExtra("user_id", UserSession.getInstance().getUserId());
                                intent1.putExtra("login_code", UserSession.getInstance().getToken());
                                intent1.putExtra("group_id", groupId);
                                getActivity().startActivityForResult(intent1,1052);
                            }else {
                                ToastUtils.getInstance().show(getActivity(),"您没有该权限");
                                return true;
                            }

                            break;
                        case "1":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。",groupType);
                            return true;
                        case "2":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。",groupType);
                            return true;
                        default:
                            return true;
                    }
                }

                return true;

            // The report action returns inside each branch instead of building a shared intent.
            // With no default case, any other type falls to the return after the switch.
            case MENU_REPORT:

                if (TextUtils.isEmpty(groupType)){
                    LogUtil.i("group_type  is  null !!!");
                    return true;
                }
                switch (groupType){
                    case "0":
                        if (StatusChecks.isStatus013Four(userRole)){
                            // Opens the arrears report for this org and group. The trailing "2" is
                            // passed through exactly as written.
                            BuyerArrearsStatisticsActivity.start(getContext(),orgId,groupId,"2");
                        }else {
                            ToastUtils.getInstance().show(getActivity(),"您没有该权限");
                        }
                        return true;
                    case "1":
                        showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。",groupType);
                        return true;
                    case "2":
                        showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。",groupType);
                        return true;
                }
                return true;

            case MENU_LOGISTICS:     //物流

                if (TextUtils.isEmpty(groupType)){
                    LogUtil.i("group_type  is  null !!!");
                }else {

                    switch (groupType){
                        case "0":
                            // Logistics is allowed for roles accepted by StatusChecks.isNotFour.
                            if (StatusChecks.isNotFour(userRole)){
                                intent = new Intent(getActivity(), LogisticsActivity.class);
                            }else {
                                ToastUtils.getInstance().show(getActivity(),"您没有该权限");
                                return true;
                            }

                            break;
                        case "1":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。",groupType);
                            return true;
                        case "2":
                            showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。",groupType);
                            return true;
                        default:
                            return true;
                    }

                    intent.putExtra("user_id", UserSession.getInstance().getUserId());
                    intent.putExtra("login_code", UserSession.getInstance().getToken());
                    intent.putExtra("group_id", groupId);
                    startActivityForResult(intent, 1052);
                }

                return true;

            case MENU_ITEM_11:

                return true;

            case MENU_ITEM_12:

                return true;
            case MENU_REAL_TIME_DYNAMIC:  // 实时动销

                if (TextUtils.isEmpty(groupType)){
                        LogUtil.i("group_type  is  null !!!");
                    }else {
                        switch (groupType){
                            case "0":
                                // Real-time sales uses startActivity, so no result comes back and
                                // the list is not refreshed on return.
                                if (StatusChecks.isNotFourAlt(userRole)){
                                    Intent intent1 = new Intent(getActivity(), RealTimeDynamicSalesTableActivity.class);
                                    intent1.putExtra("user_id", UserSession.getInstance().getUserId());
                                    intent1.putExtra("login_code", UserSession.getInstance().getToken());
                                    intent1.putExtra("group_id", groupId);
                                    startActivity(intent1);
                                }else {
                                    ToastUtils.getInstance().show(getActivity(),"您没有该权限");
                                    return true;
                                }

                                break;
                            case "1":
                                showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的发货点信息，谨慎填写相关信息，确保发货地址准确。",groupType);
                                return true;
                            case "2":
                                showNotificationDialog("\t\t\t\t您的透明销售前台已建立，请绑定您的销售市场信息，谨慎填写相关信息，确保销售市场确认。",groupType);
                                return true;
                            default:
                                return true;
                        }
                    }

                return true;
            case MENU_ITEM_14:

                return true;
        }
        return true;
    }

    /**
     * Receives album picks from the picture library. Only the list overload sends images; a
     * single-media result is ignored.
     */
    private PictureConfig.OnSelectResultCallback pictureCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            sendSelectedImages(resultList);
        }

        @Override
        public void onSelectSuccess(LocalMedia media) {

        }
    };

    /**
     * Registers eight items in display order without calling the base method, so camera and
     * location are not among them. The real-time item passes the literal 13, which equals
     * MENU_REAL_TIME_DYNAMIC.
     */
    @Override
    protected void registerExtendMenuItem() {
        //发货
        inputMenu.registerExtendMenuItem(R.string.fahuo,  R.mipmap.buca_1, MENU_DELIVERY , extendMenuItemClickListener);
        //收货
        inputMenu.registerExtendMenuItem(R.string.shouhuo,  R.mipmap.expry_2, MENU_RECEIPT , extendMenuItemClickListener);
        //销售
        inputMenu.registerExtendMenuItem(R.string.xiaoshou,  R.mipmap.ship_1_1 , MENU_SALES , extendMenuItemClickListener);
        //物流
        inputMenu.registerExtendMenuItem(R.string.logitics,  R.mipmap.sales_1_1 , MENU_LOGISTICS , extendMenuItemClickListener);
        //实时动销
        inputMenu.registerExtendMenuItem(R.string.real_time_dynamic,  R.drawable.icon_liao_ssdt , 13 , extendMenuItemClickListener);
        //结算
        inputMenu.registerExtendMenuItem(R.string.jiesuan,  R.mipmap.receipt_1_1 , MENU_SETTLEMENT , extendMenuItemClickListener);
        // Report item, handled by the MENU_REPORT case.
        inputMenu.registerExtendMenuItem(R.string.shezhang,  R.mipmap.report_1_1 , MENU_REPORT , extendMenuItemClickListener);
        // 相册
        inputMenu.registerExtendMenuItem(R.string.xiangce,  R.mipmap.aibum_1, MENU_PICTURE_ALBUM , extendMenuItemClickListener);

    }

    /**
     * 录音时间记录
     */
    private void startRecordingTimer() {
        // Starts a one-shot timer whose length comes from R.integer.recorder_duration, in
        // milliseconds. When it fires on the main thread while the recorder is still running, it
        // stops the recording and sends it as a voice message.
        LogUtil.i("recordAudioTime");
        // 录音倒计时, 结束录音并发送消息
        recordTimer = Observable.timer(getResources().getInteger(R.integer.recorder_duration), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // If the user has already released the button, isRecording is false and
                        // the timer does nothing, because the completion callback has already sent
                        // the recording.
                        if (voiceRecorderView.isRecording()) {
                            // Cleared before stopping, so no stale reference to a fired timer
                            // remains for the next press to cancel.
                            recordTimer = null;
                            int recodingTime = voiceRecorderView.stopRecoding();
                            sendVoiceMessage(voiceRecorderView.getVoiceFilePath(), recodingTime);
                        }
                    }
                });

    }

    /**
     * 设置会话对应的服务端信息
     */
    private String serverChatId = "";
    private int serverChatType = 0;
    @Override
    protected void onConversationInit() {
        super.onConversationInit();
        // getString returns null when the key is absent, which replaces the empty default. getInt
        // returns 0.
        serverChatId = getArguments().getString("kServerChatId");
        serverChatType = getArguments().getInt("kServerChatType");
    }


    // 初始化界面
    @Override
    protected void setUpView() {
        // The helper and isRobotChat are set before super.setUpView, so anything the base setup
        // calls already sees them.
        setChatFragmentHelper(this);

        // Only chatType 1 is checked against the robot list, using the peer's user name as the
        // key.
        if(chatType == 1){
            Map<String, RobotUser> robotMap = RobotUserDao.getInstance().getRobotUsers();
            if(robotMap!=null && robotMap.containsKey(toChatUsername)){
                isRobotChat = true;
            }
        }
        super.setUpView();
        // 隐藏标题
        hideTitleBar();

        // Set after super.setUpView, so any listener installed during base setup is replaced.
        // Text, voice and big emoji sends all go through the handlers below.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // 判断录音权限
                if (!PermissionUtils.isGranted(new String[]{Manifest.permission.RECORD_AUDIO})) {
                    // Without the permission, the touch is refused and the microphone group is
                    // requested. onGranted does nothing, so after granting the user must press
                    // again to start recording.
                    PermissionUtils.of("android.permission-group.MICROPHONE")
                            .setPermissionCallback(new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {

                                }

                                @Override
                                public void onDenied() {
                                    //没有录音权限 显示提示弹层
                                    flycoDialog = DialogUtils.showFlycoDialog(getContext(), null, getString(R.string.permission_no_micrphone), "去设置", "取消",
                                            new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    flycoDialog.dismiss();
                                                    PermissionUtils.openAppSettings();
                                                }
                                            }, new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    flycoDialog.dismiss();
                                                }
                                            });
                                }
                            }).request();
                    // Returning false leaves the touch unconsumed, and no recording starts.
                    return false;
                }

                //记录录音时间
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A timer left from an earlier press is cancelled first so it cannot stop the
                    // new recording early.
                    if (recordTimer != null) {
                        recordTimer.unsubscribe();
                        recordTimer = null;
                    }
                    // The timer starts only on ACTION_DOWN. Move and release events go straight to
                    // the recorder view.
                    startRecordingTimer();
                }

                // The recorder view handles press and release itself. Its completion callback
                // sends the voice file and cancels the auto-stop timer, so normally only one of
                // the two sends a given recording.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {

                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        LogUtil.i("onVoiceRecordComplete  : "+ voiceTimeLength);
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                        if (recordTimer != null) {
                            recordTimer.unsubscribe();
                            recordTimer = null;
                        }
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

        });


        // About 200 ms after setup, the extend menu panel is toggled once. The null check covers
        // an input menu that is no longer there by then.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(inputMenu!=null)
                            inputMenu.toggleMore();
                    }
                });
    }


    /**
     * Read on each menu click, so a new role applies from the next click on.
     */
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @Override
    public void onMessage(String order_sn, String status) {
        // Status "1" opens the clearing bill report for the order; any other value shows the
        // voided-order toast. status must be non-null because equals is called on it.
        if (status.equals("1")){
            Intent intent = new Intent();
            intent.setClass(getActivity(), ClearingBillReportActivity.class);
            intent.putExtra("user_id", UserSession.getInstance().getUserId());
            intent.putExtra("frome", "CahtMessegMainActivity");
            intent.putExtra("order_sn", order_sn);
            intent.putExtra("login_code", UserSession.getInstance().getToken());
            startActivity(intent);
        }else {
            ToastUtils.getInstance().show(getActivity(), "订单已作废！");
        }
    }

    @Override
    public void onGroupMessage(String order_sn, String status, String cargo_receiving_status) {
        // Only cargo_receiving_status decides here. status is passed on to the invoice screen as
        // the "state" extra.
        if (cargo_receiving_status.equals("1")){

            Intent intent = new Intent(getActivity(), InvoiceDetailsActivity.class);
            intent.putExtra("user_id", UserSession.getInstance().getUserId());
            intent.putExtra("frome", "CahtMessegMainActivity");
            intent.putExtra("login_code", UserSession.getInstance().getToken());
            intent.putExtra("group_id", groupId);
            intent.putExtra("order_sn", order_sn);
            intent.putExtra("state", status);
            startActivity(intent);
        }else {
            ToastUtils.getInstance().show(getActivity(), "订单已作废！");
        }
    }

    /**
     * The argument order differs from the field order: the group type comes third and the name
     * fourth.
     */
    public void setGroupInfo(String group_id,String org_id,String group_type,String group_name) {
        this.groupId = group_id;
        this.orgId = org_id;
        this.groupName = group_name;
        this.groupType = group_type;
    }

    @Override
    public void onSessionUpdate(String order_sn, String create_time, String province_name_base, String city_name_base, String province_name_market, String city_name_market, String cargo_status) {

        // Only "1" opens the map screen with the order's base and market provinces and cities; any
        // other value shows the voided-order toast.
        if (cargo_status.equals("1")) {
            Intent intent = new Intent(getActivity(), BaiDuMapMainActivity.class);
            intent.putExtra("order_sn", order_sn);
            intent.putExtra("create_time", create_time);
            intent.putExtra("province_name_base", province_name_base);
            intent.putExtra("city_name_base", city_name_base);
            intent.putExtra("province_name_market", province_name_market);
            intent.putExtra("city_name_market", city_name_market);
            startActivity(intent);
        } else {
            ToastUtils.getInstance().show(getActivity(), "订单已作废！");
        }
    }

    @Override
    public void onStatusChange(String sale_sn, String status) {
        // Status "1" opens the sale detail list for sale_sn, and any other value shows the
        // voided-order toast.
        if (status.equals("1")){
            Intent intent = new Intent();
            intent.setClass(getActivity(), SalesDetailListActivity.class);
            intent.putExtra("user_id", UserSession.getInstance().getUserId());
            intent.putExtra("frome", "CahtMessegMainActivity");
            intent.putExtra("login_code", UserSession.getInstance().getToken());
            intent.putExtra("group_id", groupId);
            intent.putExtra("sale_sn", sale_sn);
            startActivity(intent);
        }else {
            ToastUtils.getInstance().show(getActivity(), "订单已作废！");
        }
    }

    //物流
    @Override
    public void getLogisticsNotification(EMMessage message) {
        // The notice payload is JSON stored in the message's "text" attribute. A missing attribute
        // gives the empty string.
        String result = message.getStringAttribute("text", "");
        Gson g = new Gson();
        LogisticsNotice t1 = g.fromJson(result, LogisticsNotice.class);
        String create_time  = t1.getCreate_time();
        String province_name_base = t1.getProvince_name_base();
        String city_name_base     = t1.getCity_name_base();

        String province_name_market = t1.getProvince_name_market();
        String city_name_market     = t1.getCity_name_market();


        String order_sn = t1.getOrder_sn();

        // The route fields and the order number go to OrderService; no screen is opened in this
        // method.
        noticeSender.loadOrderDetail(order_sn, create_time, province_name_base, city_name_base, province_name_market, city_name_market);


    }

    //发货
    @Override
    public void getNoticeOfDelivery(EMMessage message) {
        String result = message.getStringAttribute("text", "");
        Gson g = new Gson();
        ConsignNotice t1 = g.fromJson(result, ConsignNotice.class);

        String order_sn = t1.getOrder_sn();

        String state = t1.getStatus();

        // Delivery notices also go through OrderService, together with the status carried in the
        // notice.
        noticeSender.loadOrderStatus(order_sn, state);

    }

    //收货
    @Override
    public void getNoticeOfReceiptOfGoods(EMMessage message) {
        String result = message.getStringAttribute("text", "");
        Gson g = new Gson();
        ReceiveNotice t1 = g.fromJson(result, ReceiveNotice.class);

        String is_differenceo = t1.getIs_difference();
        String order_sn       = t1.getOrder_sn();

        Intent intent = new Intent();
        // Receipt opens a screen directly, without OrderService. is_difference "0" selects the
        // no-difference screen and any other value the difference screen. The "state" extra is
        // always "1".
        if (is_differenceo.equals("0")) {
            intent.setClass(getActivity(), NoDifferenceInGoodsDeliveryActivity.class);
        }else{
            intent.setClass(getActivity(), DifferReceiverActivity.class);
        }
        intent.putExtra("user_id", UserSession.getInstance().getUserId());
        intent.putExtra("frome", "CahtMessegMainActivity");
        intent.putExtra("login_code", UserSession.getInstance().getToken());
        intent.putExtra("group_id", groupId);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("state", "1");
        startActivity(intent);

    }

    //结算
    @Override
    public void getNoticeOfSettlement(EMMessage message) {
        String result = message.getStringAttribute("text", "");
        Gson g = new Gson();
        // The settlement payload is parsed as CarLengthList, and only its order number is used.
        CarLengthList t1 = g.fromJson(result, CarLengthList.class);

        String order_sn = t1.getOrder_sn();

        noticeSender.loadOrder(order_sn);

    }

    //销售
    @Override
    public void getSaleNotice(EMMessage message) {
        String result = message.getStringAttribute("text", "");
        Gson g = new Gson();
        SaleNotice t1 = g.fromJson(result, SaleNotice.class);

        String sale_sn = t1.getSale_sn();

        // Only the sale number is passed on to OrderService.
        noticeSender.loadSale(sale_sn);

    }

    @Override
    public void onItemClick(String content) {
        // Only logs the clicked content.
        Log.i("EaseChatFragment", "onItemClick: " + content);
    }

    // 选完图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base fragment sees every result, including the codes handled
        // below.
        super.onActivityResult(requestCode,resultCode,data);
        Log.i("EaseChatFragment", "onActivityResult: "+requestCode + "   " + resultCode);
        // If request 16603 comes back cancelled, the base selectPicFromCamera is started again.
        if (requestCode == 16603) {
            if (resultCode == Activity.RESULT_CANCELED) {
                selectPicFromCamera();
            }
        }else if (requestCode == 1052) {
            // Screens this fragment opened with 1052 refresh the list and scroll to the last
            // message only when they return result code 1052.
            if (resultCode == 1052) {
                messageList.refreshSelectLast();
            }
        }else if (requestCode == 10630){
            if (resultCode == Activity.RESULT_OK && data!=null){
                // Each selected path is sent as its own image message, in list order.
                ArrayList<String> listpath =  data.getStringArrayListExtra("select_result");

                for (int i =0;i<listpath.size();i++){
                    sendImageMessage(listpath.get(i));
                }
            }
        }
        // Request 6 is checked outside the else-if chain. Its "select_result" extra holds
        // LocalMedia items, which are sent the same way as album picks.
        if (6 == requestCode && resultCode == Activity.RESULT_OK && data != null){
            sendSelectedImages((List<LocalMedia>) data.getSerializableExtra("select_result"));
        }
    }

    /**
     * Hides the extend menu, then sends each pick. A null list only hides the menu.
     */
    private void sendSelectedImages(List<LocalMedia> resultList) {
        inputMenu.hideExtendMenuContainer();
        if (resultList!=null){
            for (int i = 0; i < resultList.size(); i++) {
                LocalMedia localMedia = resultList.get(i);
                boolean isSource = localMedia.isSource();
                // Picks marked as original send the full path with the original flag set. All
                // others send the compressed copy with the flag cleared.
                String filePath = isSource ? localMedia.getPath() : localMedia.getCompressPath();
                sendMessage(EMMessage.createImageSendMessage(filePath, isSource, toChatUsername));
            }
        }
    }

    /**
     * Requests the camera and storage groups together. When all are granted, the album opens with
     * pictureCallback or the camera starts from the host activity; both use one option set built
     * from the library's builder values as written.
     */
    private void openPictureSelector(final boolean openAlbum) {
        PermissionUtils.of("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .setResultListener(new PermissionUtils.ResultListener() {
                    @Override
                    public void onAllGranted(List<String> granted) {
                        FunctionOptions options = new FunctionOptions.Builder()
                                .setType(1)
                                .setSelectMode(1)
                                .setImageSpanCount(3)// 每行显示个数
                                .setEnablePreview(true)// 是否打开预览选项
                                .setEnableSource(true)// 是否显示原图
                                .setCompress(true)
                                .setCompressQuality(3)
                                .setCompressFlag(2)
                                .setMaxB(512000)
                                .setShowCamera(true)
                                .setPreviewVideo(true)
                                .create();
                        if (openAlbum){
                            PictureConfig.getInstance().init(options).openPhoto(getActivity(), pictureCallback);
                        }else{
                            PictureConfig.getInstance().init(options).startOpenCamera(getActivity());
                        }
                    }

                    // This handler shows the camera-permission prompt whenever it runs, without
                    // inspecting the granted or denied lists. "去设置" opens the app settings and
                    // "取消" only closes the dialog.
                    @Override
                    public void onResult(List<String> granted, List<String> denied) {
                        //没有Camera权限 显示提示弹层
                        flycoDialog = DialogUtils.showFlycoDialog(getContext(), null, getString(R.string.permission_no_camera), "去设置", "取消",
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        flycoDialog.dismiss();
                                        PermissionUtils.openAppSettings();
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        flycoDialog.dismiss();
                                    }
                                });
                    }
                }).request();

    }

    //注册事件总线
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // life, not only while its view exists.
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contextHelper and noticeSender are created on every creation, including a restored one.
        // An existing view is returned only when one is already present.
        contextHelper = new PermissionChecker(MyApp.instance);
        noticeSender = new OrderService(this);
        if(savedInstanceState != null && getView() != null){
            return getView();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus and releases the subscriptions SubscriptionManager keeps
        // for this fragment.
        super.onDestroy();
        EventBusUtil.unregister(this);
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }

    //收到群刷新事件后，重新读取角色并刷新聊天界面
    @Subscribe
    public void onEvent(Event.EventRefreshGroup event){
        // Only action "08" triggers a reload; other refresh events are ignored.
        if ("08".equals(event.action)) {

            // The group reload and member lookup run on an io thread. The role is delivered on the
            // main thread, where it replaces userRole and the list is redrawn. A missing member
            // row yields a null role.
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    HxEaseuiHelper.getInstance().loadGroup(groupId);
                    String userId = UserSession.getInstance().getUserId();
                    FunctionalGroupMember me = DatabaseManager.getInstance().getFunctionalGroupMember(groupId, userId);
                    subscriber.onNext(me == null ? null : me.getSale_role());
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String role) {
                            userRole = role;
                            messageList.refresh();
                        }
                    });
        }
    }

    /**
     * Shows a prompt that does not close on an outside touch. Its button opens the binding screen
     * for the given action and then closes the dialog.
     */
    private void showNotificationDialog(String s,String action) {
        final CustomDialog dialog = new CustomDialog(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View viewDialog = inflater.inflate(R.layout.main_chat_gread_notification_layout, null, false);
        TextView tv_tishi_context = (TextView) viewDialog.findViewById(R.id.tv_tishi_context);

        tv_tishi_context.setText(s);
        dialog.setCanceledOnTouchOutside(false);
        viewDialog.findViewById(R.id.bt_set_baceinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent ;
                // "2" opens the market setting screen and also sends org_id. The next switch sends
                // "1" to the base setting screen. Any other action only dismisses, and both
                // screens use request code 10640.
                switch (action){
                    case "2":
                        intent = new Intent(getActivity(), MarketSettingActivity.class);
                        intent.putExtra("frome", "CahtMessegMainActivity");
                        intent.putExtra("group_name", groupName);
                        intent.putExtra("group_id", groupId);
                        intent.putExtra("org_id", orgId);
                        startActivityForResult(intent,10640);
                        break;
                }
                switch (action){
                    case "1":
                        intent = new Intent(getActivity(), BaseSettingActivity.class);
                        intent.putExtra("frome", "CahtMessegMainActivity");
                        intent.putExtra("group_name", groupName);
                        intent.putExtra("group_id", groupId);
                        startActivityForResult(intent,10640);
                        break;
                }
                    // Runs for every action, after any launch.
                    dialog.dismiss();
            }
        });


        dialog.setContentView(viewDialog);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // The window is sized after show to 30% of the screen height and 85% of the width,
        // truncated to int. For example, a 1920 x 1080 display gives 576 x 918.
        p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }

    //消息气泡样式
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new NotificationChatRowProvider();
    }

    /**
     * Maps the marker text of a text message to a presenter and a row type. Both methods must
     * recognise the same seven markers, or a row would get a type with no matching presenter.
     */
    private final class NotificationChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Only text messages are inspected, and the whole body must equal a marker. Otherwise
            // null is returned, and the message falls back to the default rows.
            if(message.getType() == EMMessage.Type.TXT){
                String txt = ((EMTextMessageBody)message.getBody()).getMessage();
                if("is_main_notification".equals(txt)){
                    return new MianNoticePresenter();
                }else if("is_main_logistics_notification".equals(txt)){
                    return new MianLogisticsNoticePresenter();
                }else if("is_logistics_notification".equals(txt)){//物流
                    return new LogisticsNoticePresenter();
                }else if ("is_delivery_notice_of".equals(txt)) {
                    return new DeliveryNoticePresenter();
                }else if ("is_receipt_of_goods_notice_of".equals(txt)){
                    return new ReceiptOfGoodsNoticePresenter();
                }else if ("is_settlement_notice_of".equals(txt)){//结算
                    return new SettlementNoticePresenter();
                }else if ("is_sale_notice".equals(txt)){//销售
                    return new SaleNoticePresenter();
                }
            }
            return null;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Types come in receive and send pairs for each marker. For example, a received
            // is_sale_notice gives 13 and a sent one gives 14.
            if(message.getType() == EMMessage.Type.TXT){
                String txt = ((EMTextMessageBody)message.getBody()).getMessage();
                if("is_main_notification".equals(txt)){
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        return ROW_RECEIVE_MAIN;
                    }else{
                        return ROW_SEND_MAIN;
                    }
                }else if("is_main_logistics_notification".equals(txt)){
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        return ROW_RECEIVE_LOGISTICS;
                    }else{
                        return ROW_SEND_LOGISTICS;
                    }
                }else if("is_logistics_notification".equals(txt)){
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        return ROW_RECEIVE_LOGISTICS_NOTICE;
                    }else{
                        return ROW_SEND_LOGISTICS_NOTICE;
                    }
                }else if ("is_delivery_notice_of".equals(txt)) {
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        return ROW_RECEIVE_DELIVERY;
                    }else{
                        return ROW_SEND_DELIVERY;
                    }
                }else if ("is_receipt_of_goods_notice_of".equals(txt)){
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        return ROW_RECEIVE_RECEIPT;
                    }else{
                        return ROW_SEND_RECEIPT;
                    }
                }else if ("is_settlement_notice_of".equals(txt)){
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        return ROW_RECEIVE_SETTLEMENT;
                    }else{
                        return ROW_SEND_SETTLEMENT;
                    }
                }else if ("is_sale_notice".equals(txt)){
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        return ROW_RECEIVE_SALE;
                    }else{
                        return 14;
                    }
                }
            }
            // 0 marks a message with no custom type; the custom values returned above run from 1
            // to 14.
            return 0;
        }

        @Override
        public int getCustomChatRowTypeCount() {
            //一共14种自定义消息类型
            return 14;
        }
    }
}
