/*
 * Shows the signed-in user's nickname, phone number and avatar, read from UserSession, and sends
 * taps on its rows and icons to other screens. initView inflates the layout and creates the
 * presenter with this fragment as its ViewCallback, and initData then writes the session values
 * into the bound views. Every handled tap goes through onViewClicked, which first requires a phone
 * number on the session and otherwise posts a bind-phone event instead of navigating. The contact
 * row fetches customer-service details from the network before it opens a chat. The plus icon
 * opens a small popup menu sized and placed from the display's dimensions.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.valdelio.commlibrary.base.BaseTitleFragment;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatActivity;
import com.nordelio.zhentian.activity.group.GroupMainActivity;
import com.nordelio.zhentian.activity.maillist.AddFreindMainActivity;
import com.nordelio.zhentian.activity.maillist.FriendMainActivity;
import com.nordelio.zhentian.activity.main.fragment.presenter.PreferencePresenter;
import com.nordelio.zhentian.activity.main.fragment.view.ViewCallback;
import com.nordelio.zhentian.activity.mine.UseruggestActivity;
import com.nordelio.zhentian.activity.mine.personalsettings.AboutMeMainActivity;
import com.nordelio.zhentian.activity.mine.systemseting.MySetMainActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.PurchasedItemsActivity;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.CustomerServiceBean;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myutils.UserSession;

/**
 * 我的
 */

public class MineFragment extends BaseTitleFragment implements ViewCallback {

    @BindView(R.id.img_query_main)
    ImageView imgQueryMain;
    @BindView(R.id.img_add_mian)
    ImageView imgAddMian;
    @BindView(R.id.tv_myname_mianfragment)
    TextView tvMyname;
    @BindView(R.id.tv_mynumber_mianfragment)
    TextView tvMynumber;
    @BindView(R.id.img_my_erweima)
    ImageView imgMyErweima;
    @BindView(R.id.lin_mine_1)
    LinearLayout linMine1;
    @BindView(R.id.li_yigouxianmu_fragment_mine)
    LinearLayout my_nongyou;
    @BindView(R.id.li_myshoucang_fragment_mine)
    LinearLayout my_shoucang;
    @BindView(R.id.li_shezhi_fragment_mine)
    LinearLayout shezhi;
    @BindView(R.id.incl_jiage)
    LinearLayout my_jiage;
    @BindView(R.id.img_myphoto_mf)
    ImageView imgMyphoto;

    /**
     * Created in initView, which passes this fragment as the presenter's ViewCallback.
     */
    PreferencePresenter presenter;//界面控制
    CustomDialog popupDialog = null;

    boolean hasLoaded = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        presenter = new PreferencePresenter(this);
        return view;
    }

    @Override
    public void initData() {
        // All three values come straight from the UserSession singleton. An empty phone number
        // here is the same condition that makes onViewClicked block navigation.
        tvMyname.setText(UserSession.getInstance().getNickName());
        tvMynumber.setText(UserSession.getInstance().getPhoneNumber());
        ImageHelper.loadImage(getContext(), imgMyphoto, UserSession.getInstance().getHeadImg());
    }

    /**
     * 客服聊天窗口
     */
    private void openCustomerService() {
        //需要获取客服的hxId
        getBaseLoadingView().showLoading();
        // The request runs on the RxJava io scheduler and its result is delivered on the Android
        // main thread, so the callbacks below can touch views and start activities directly.
        MainApiProvider.getMainApi()
                .getCustomerService()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<CustomerServiceBean>() {
                    @Override
                    public void onSuccess(CustomerServiceBean bean) {
                        // Loading is hidden first on every success, so it is also hidden when the
                        // bean is null or carries no agent id.
                        getBaseLoadingView().hideLoading();
                        // A null bean ends quietly: no chat screen opens and no toast is shown.
                        if (bean != null) {
                            // An empty Hx_user means there is no agent to chat with, so the user
                            // sees an offline toast instead of the chat screen.
                            if (!bean.getHx_user().isEmpty()) {
                                // The chat screen gets the agent's Hx_user as the conversation
                                // userId. The agent's user_id goes both into the bundle and into a
                                // top-level extra, and the display name is added as well.
                                Intent intent = new Intent(MyApp.instance, ChatActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("userId", bean.getHx_user());
                                bundle.putInt("chatType", 1);
                                bundle.putString("kServerChatId", bean.getUser_id());
                                bundle.putInt("kServerChatType", 3);
                                intent.putExtra("uers_id", bean.getUser_id());
                                intent.putExtra("type", 1);
                                intent.putExtra("conversation", bundle);
                                intent.putExtra("name", bean.getNick_name());
                                startActivity(intent);

                            } else {
                                ToastUtil.showShort(getContext(), "当前客服不在线");
                            }

                        }

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // A failure also clears the loading view, then shows the server's errorMsg
                        // as a short toast.
                        getBaseLoadingView().hideLoading();
                        ToastUtil.showShort(getContext(), errorMsg);
                    }
                }));
    }

    @OnClick({R.id.img_query_main, R.id.li_shezhi_fragment_mine, R.id.lin_mine_1, R.id.li_yigouxianmu_fragment_mine, R.id.li_myshoucang_fragment_mine
            , R.id.img_add_mian, R.id.incl_jiage})
    public void onViewClicked(View view) {

        // Every handled click passes this gate first. With no phone number on the session, a
        // bind-phone event is posted on the event bus and the tap does nothing else.
        if (TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber())) {
            EventBusUtil.post(new Event.EventBindPhoneBean());
            return;
        }

        Intent intent;
        switch (view.getId()) {
            case R.id.img_query_main://搜索好友
                intent = new Intent(MyApp.instance, FriendMainActivity.class);
                startActivity(intent);
                break;
            case R.id.img_add_mian:
                // The popup's own entries can only be reached after this phone check has passed.
                showAddPopup();
                break;
            case R.id.lin_mine_1://个人信息

                // Started for a result with code 12050, which is the value onActivityResult
                // compares against to refresh the header.
                Intent intent1 = new Intent(getActivity(), AboutMeMainActivity.class);
                startActivityForResult(intent1, 12050);
                break;
            case R.id.li_yigouxianmu_fragment_mine://我买的
                intent = new Intent(getActivity(), PurchasedItemsActivity.class);
                startActivity(intent);
                break;
            case R.id.li_myshoucang_fragment_mine://联系
                // This row does not open a screen directly. It first looks up the customer-service
                // account over the network.
                openCustomerService();
                break;
            case R.id.li_shezhi_fragment_mine://设置
                intent = new Intent(getActivity(), MySetMainActivity.class);
                startActivity(intent);
                break;
            case R.id.incl_jiage://用户反馈
                intent = new Intent();
                intent.setClass(getContext(), UseruggestActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示加号弹出框
     */
    private void showAddPopup() {
        // A new dialog is built on each call to showAddPopup.
        final CustomDialog dialog = new CustomDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.main_add_bt, null, false);

        contentView.findViewById(R.id.lin_qunliao_addm).setOnClickListener(new View.OnClickListener() {//创建群聊
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupMainActivity.class);
                intent.putExtra("group_type", "1");
                startActivity(intent);
                // The dialog is dismissed after the screen starts, so the menu is gone when the
                // user returns.
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.lin_add_friend_addm).setOnClickListener(new View.OnClickListener() {//添加朋友
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddFreindMainActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.lin_scan_addm).setOnClickListener(new View.OnClickListener() {//扫一扫
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivity(intent);
            }
        });

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown first. Its window attributes are then read and changed below.
        dialog.show();
        Window window = dialog.getWindow();
        // A dim amount of zero leaves the screen behind the menu undimmed.
        window.setDimAmount(0.0f);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        //根据x，y坐标设置窗口需要显示的位置
        p.x = (int) (d.getWidth() * 0.23);
        p.y = (int) -(d.getHeight() * 0.288);
        p.height = (int) (d.getHeight() * 0.265);
        p.width = (int) (d.getWidth() * 0.5);
        window.setAttributes(p);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name and avatar are re-read from UserSession only when the returned result code is
        // 12050. The phone number is not refreshed here.
        if (resultCode == 12050) {
            tvMyname.setText(UserSession.getInstance().getNickName());
            ImageHelper.loadImage(getContext(), imgMyphoto, UserSession.getInstance().getHeadImg());
        }
    }
}
