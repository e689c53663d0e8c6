/*
 * Finds one user by phone number and adds them. Pressing the keyboard's search action calls
 * searchUser, which hands the server's answer to showSearchResult. That method shows the user and
 * keeps the bean in the checkbox's tag. Next calls onNextClicked, which either adds the user as an
 * admin through addMember or opens FunctionalGroupRoleSetActivity for result. A success is
 * reported back as 10000, and this screen then finishes. Each request's subscription is registered
 * with SubscriptionManager under this activity, and onDestroy unsubscribes all of them.
 */
package com.nordelio.zhentian.activity.transparentsales;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupRoleSetActivity;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.SystemManagerActivity;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.api.service.SaleApiProvider;
import com.nordelio.zhentian.been.SearchUserBean;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 搜索用户
 */
public class SearchUserActivity extends BaseTitleActivity implements View.OnClickListener {
    @BindView(R.id.edit_content)
    EditText mEditText;
    /**
     * Besides being the selection control, this checkbox carries the selected user:
     * showSearchResult writes the bean or null into its tag, and onNextClicked reads it back.
     */
    @BindView(R.id.che_addchoose_friend)
    CheckBox box;

    @BindView(R.id.img_friend_list_icon)
    ImageView img;
    @BindView(R.id.tv_friend_list_name)
    TextView mtvName;
    @BindView(R.id.tv_remaker)
    TextView mTvRemaker;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
    }

    @Override
    public void initView() {
        getBaseHeadView().showTitle("搜索").showBackButton(this);

    }

    @Override
    public void initListener() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a lookup. Returning false leaves the event
                // unconsumed, so the editor still applies its default handling.
                if(actionId ==EditorInfo.IME_ACTION_SEARCH){
                    searchUser(mEditText.getText().toString().trim());
                }
                return false;
            }
            });

    }

    @OnClick(R.id.btn_next)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                onNextClicked();
                break;
            // The back button arrives here through showBackButton(this) in initView, not through
            // @OnClick.
            case R.id.headBackButton://返回
                finish();
                break;
        }
    }

    /**
     * The checkbox tag holds the bean from the last search, or null if it found nobody. Users reached via
     * SystemManagerActivity are added as admins directly. All others go on to the role screen.
     */
    private void onNextClicked() {
        if (box.isChecked()) {
            SearchUserBean bean = (SearchUserBean) box.getTag();
            // If the box is checked but the tag is null, nothing happens and no message is shown.
            if (bean != null) {
                String frome = getIntent().getStringExtra("frome");
                if (SystemManagerActivity.class.getSimpleName().equals(frome)) {
                    addMember(bean);
                } else {
                    Intent intent = new Intent(this, FunctionalGroupRoleSetActivity.class);
                    intent.putExtra("frome", frome);
                    intent.putExtra("group_id", getIntent().getStringExtra("group_id"));
                    intent.putExtra("data", bean);
                    // The user id is sent a second time as "f_id", in addition to the whole bean
                    // under "data".
                    intent.putExtra("f_id", bean.getUser_id());
                    startActivityForResult(intent, 10000);
                }
            }
        } else {
            ToastUtil.showShort(this, "请选择一名用户");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 10000 from the role screen is passed up unchanged. The screen that opened this one
        // then sees the same code that addMember sends on success.
        if (requestCode == 10000 && resultCode == 10000) {
            setResult(10000);
            finish();
        }
    }

    private void addMember(SearchUserBean bean) {
        // The loading view stays up until the request ends. Both callbacks below hide it.
        getBaseLoadingView().showLoading();
        String org_id = getIntent().getStringExtra("org_id");
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("login_code", UserSession.getInstance().getToken());
        // org_id comes from this screen's Intent. A caller that passes none sends null for this
        // key.
        params.put("org_id", org_id);
        params.put("add_user", bean.getUser_id());
        // The request runs on the io scheduler, and observeOn delivers both callbacks on the main
        // thread, where they update views.
        rx.Subscription subscription = SaleApiProvider.getSaleApi().addAdmin(params).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        getBaseLoadingView().hideLoading();
                        ToastUtil.showShort(SearchUserActivity.this, "添加成功");
                        // Returns 10000, which FuncAddMemberActivity passes on in its own
                        // onActivityResult.
                        setResult(10000);
                        finish();
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        getBaseLoadingView().hideLoading();
                        ToastUtil.showShort(SearchUserActivity.this, errMsg);
                    }
                }));
        SubscriptionManager.getInstance().addSubscription(this, subscription);
    }

    /**
     * 搜索用户
     */
    private void searchUser(String phone) {
        // An empty or blank query returns before the loading view is shown, so no request is made.
        if (TextUtils.isEmpty(phone)) return;
        String userId = UserSession.getInstance().getUserId();
        String token = UserSession.getInstance().getToken();
        getBaseLoadingView().showLoading();
        rx.Subscription subscription = MainApiProvider.getMainApi()
                .searchUserByPhone(userId,token, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber(new ApiCallback<SearchUserBean>() {
                    @Override
                    public void onSuccess(SearchUserBean bean) {
                        getBaseLoadingView().hideLoading();
                        showSearchResult(bean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        getBaseLoadingView().hideLoading();
                        ToastUtil.showShort(SearchUserActivity.this, msg);
                    }
                }));
        SubscriptionManager.getInstance().addSubscription(this, subscription);
    }

    private void showSearchResult(SearchUserBean bean) {
        // A missing bean and one with an empty user_id both count as no match. The row is hidden
        // and the tag and checkbox are cleared, so a user selected earlier cannot be sent by
        // accident.
        if (bean==null||TextUtils.isEmpty(bean.getUser_id())) {
            layoutContent.setVisibility(View.GONE);
            box.setTag(null);
            box.setChecked(false);
            ToastUtil.showShort(this,"暂无搜索结果");
            return;
        }
        layoutContent.setVisibility(View.VISIBLE);
        ImageHelper.loadImage(this, img, bean.getHead_img());
        mtvName.setText(bean.getNick_name());
        mTvRemaker.setText(bean.getRemark());
        // Each new result replaces the previous bean and unchecks the box, so the user must
        // confirm again before Next will act.
        box.setTag(bean);
        box.setChecked(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing cancels any requests still running, so their callbacks do not touch the
        // views of the destroyed screen.
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }

}
