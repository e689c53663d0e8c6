/*
 * Drives a sales-system home screen: a header with the organisation name and role, a banner, a
 * functional-group list, a report grid and a settings grid. onCreateView binds the views and asks
 * the presenter for reports, settings entries and banners, and onViewCreated queries the
 * organisation index. A non-null index reaches showOrgIndex, which posts message 1 to the handler;
 * the handler stores orgIndex, updates orgId, saleType and saleSystemName, and fills the header.
 * The group list loads in parallel, and its refresh comes back as message 2. Clicks are gated on
 * org role "0"/"1" and on checkSettingReady, and orgLoaded, orgQueried and setUserVisibleHint
 * decide when the not-opened prompt appears.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.flyco.dialog.widget.NormalDialog;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.GotoUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.activity.common.CommonWebViewActivity;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesReport;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesSystemBack;
import com.nordelio.zhentian.activity.main.fragment.adapter.SystemBackAdapter;
import com.nordelio.zhentian.activity.main.fragment.adapter.TransparentSalesGroupAdapter;
import com.nordelio.zhentian.activity.main.fragment.adapter.TransparentSalesReportAdapter;
import com.nordelio.zhentian.activity.main.fragment.presenter.TransparentSalesPresenter;
import com.nordelio.zhentian.activity.main.fragment.view.TransparentSalesCallback;
import com.nordelio.zhentian.activity.mine.UseruggestActivity;
import com.nordelio.zhentian.activity.transparentsales.Base.BaseAdministrationActivity;
import com.nordelio.zhentian.activity.transparentsales.Base.MarketListManagerActivity;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.FunctionalGroupsListActivity;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.SystemChoiceActivity;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.BuyerListActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.BaseSalesListActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.RealTimeDynamicSalesTableActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportCenterActivity;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.SystemSetActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.AddSystemActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.MarketSettingActivity;
import com.nordelio.zhentian.adapter.SaleBannerAdapter;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.BannerBean;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Nearlist;

import org.greenrobot.eventbus.Subscribe;

public class TransparentSalesFragment extends Fragment implements TransparentSalesCallback {




    @BindView(R.id.img_system_loge)
    ImageView imgSystemLoge;
    @BindView(R.id.tv_system_name_transparent_sale_fragment)
    TextView tvSystemName;
    @BindView(R.id.tv_rosle_transparent_sale_fragment)
    TextView tvRosle;
    @BindView(R.id.cb_news_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_switch_system_fragment)
    TextView tvSwitchSystemFragment;
    @BindView(R.id.faceLayout)
    RelativeLayout faceLayout;
    @BindView(R.id.gv_chat_groupgn_fragment)
    CustomListView gvChatGroupgnFragment;//功能组列表
    @BindView(R.id.tv_report_more_fragment)
    TextView tvReportMoreFragment;
    @BindView(R.id.gv_report_fragment)
    CustomGridView gvReportFragment;//报表列表
    @BindView(R.id.gv_system_set_fragment)
    CustomGridView gvSystemSetFragment;//系统设置列表
    /**
     * Holds the not-opened prompt so a later visibility change or an arriving index can dismiss
     * it; after dismissal it is set to null so the isShowing checks start fresh.
     */
    private AlertDialog confirmDialog;
    List<Nearlist> groupList;
    TransparentSalesGroupAdapter groupAdapter;
    Unbinder unbinder;
    TransparentSalesPresenter presenter;

    List<TransparentSalesSystemBack> systemBackList;
    SystemBackAdapter systemBackAdapter;

    List<TransparentSalesReport> reportList;
    TransparentSalesReportAdapter reportAdapter;
    List<BannerBean> bannerList;

    /**
     * Rebuilt on every checkSettingReady call that fails for an admin role, so each blocked click
     * creates a new dialog.
     */
    private NormalDialog marketDialog;
    /**
     * Stays null until handler message 1 runs; every permission check treats null as having no
     * access.
     */
    TransparentSalesOrgIndex orgIndex;
    /**
     * Starts as "0", which is the id onViewCreated queries with on first creation; the handler
     * then replaces it with the index's org id.
     */
    String orgId = "0";
    /**
     * Static, so it is shared by every instance and read elsewhere through the class; "1" makes
     * settings tile 1 open base administration instead of the market list.
     */
    public static String saleType = "0";
    /**
     * Computed once at class load from the initial saleType and recomputed in the handler whenever
     * saleType changes.
     */
    public static String saleSystemName = TransparentSalesOrgIndex.getSystemName(saleType);

    /**
     * The presenter is created here, before any view exists, so the loads in onCreateView and
     * onViewCreated can use it.
     */
    public TransparentSalesFragment() {
        presenter = new TransparentSalesPresenter(this);
    }

    /**
     * Attaches the three grid and list item handlers; it is called from onCreateView after the
     * adapters are set, so the positions match the loaded items.
     */
    private void bindListeners() {
        gvChatGroupgnFragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Group chat opens only once setup is finished; checkSettingReady also returns
                // false while orgIndex is null.
                if (!checkSettingReady())
                    return;

                // The item is taken from the adapter's datasource so that the position lines up
                // with what the list shows.
                Nearlist group = (Nearlist) groupAdapter.datasource.get(position);
                String userId = group.getHx_user();
                // The conversation bundle carries the chat user id and the server chat id, both
                // with type 2; the friend id is also passed directly as "uers_id".
                Bundle conversation = new Bundle();
                Intent intent = new Intent(MyApp.instance, ChatGNActivity.class);
                intent.putExtra("uers_id", group.getFriend_id());
                conversation.putString("userId", userId);
                conversation.putInt("chatType", 2);
                conversation.putString("kServerChatId", group.getFriend_id());
                conversation.putInt("kServerChatType", 2);
                intent.putExtra("conversation", conversation);
                startActivity(intent);
            }
        });

        gvReportFragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only org roles "0" and "1" may open reports. This is checked before the setup
                // state, so users without the role get the toast rather than the setup dialog.
                if (orgIndex == null || !(orgIndex.getOrg_role().equals("1") || orgIndex.getOrg_role().equals("0"))) {
                    ToastUtils.getInstance().show(getActivity(), "您的权限不足！");
                    return;
                }
                if (!checkSettingReady())
                    return;

                Intent intent = new Intent();
                // Positions 0 to 2 map to three report screens; any other position returns before
                // anything starts, so a fourth tile does nothing.
                switch (position) {
                    case 0://实时动态销售表格
                        intent.setClass(getContext(), RealTimeDynamicSalesTableActivity.class);
                        break;
                    case 1://基础销售单列表
                        intent.setClass(getContext(), BaseSalesListActivity.class);
                        break;
                    case 2://收货明细报表
                        intent.setClass(getContext(), ReceiviingDetailReportActivity.class);
                        break;
                    default:
                        return;
                }
                // Each report screen receives the session user id, the token and the current
                // orgId.
                intent.putExtra("user_id", UserSession.getInstance().getUserId());
                intent.putExtra("login_code", UserSession.getInstance().getToken());
                intent.putExtra("org_id", orgId);
                startActivity(intent);
            }


        });

        gvSystemSetFragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions 6, 3 and 4 are handled before the role and setup checks, so any user
                // can add a system, open the support page or send feedback, even with no index
                // loaded.
                if (position == 6) {
                    AddSystemActivity.start(getContext(), orgId);
                    return;
                }else if(position == 3){
                    CommonWebViewActivity.start(getContext(), "https://portal.example/Support/Index/index", "");
                    return;
                }else if(position == 4){
                    GotoUtil.goToActivity(getActivity(), UseruggestActivity.class);
                    return;
                }
                // The remaining positions need role "0" or "1" and a finished setup.
                if (orgIndex == null || !(orgIndex.getOrg_role().equals("1") || orgIndex.getOrg_role().equals("0"))) {
                    ToastUtils.getInstance().show(getActivity(), "您的权限不足！");
                    return;
                }
                if (!checkSettingReady())
                    return;

                Intent intent = new Intent();
                intent.putExtra("user_id", UserSession.getInstance().getUserId());
                intent.putExtra("login_code", UserSession.getInstance().getToken());

                // Positions 0 and 5 start for a result with their own request codes and return
                // early, which skips the shared extras at the end.
                switch (position) {
                    case 0://功能组列表
                        intent.setClass(getContext(), FunctionalGroupsListActivity.class);
                        intent.putExtra("org_id", orgId);
                        startActivityForResult(intent, 13311);
                        return;
                    case 1://基地或市场管理
                        // A saleType of "1" opens base administration; any other value opens the
                        // market list.
                        if("1".equals(saleType))
                            intent.setClass(getContext(), BaseAdministrationActivity.class);
                        else
                            intent.setClass(getContext(), MarketListManagerActivity.class);
                        break;
                    case 2://采购商列表
                        intent.setClass(getContext(), BuyerListActivity.class);
                        break;
                    case 5://系统设置
                        // Replaces the intent, so the user_id and login_code extras added above
                        // are not sent; the org role goes as owner_id instead.
                        intent = new Intent(getContext(), SystemSetActivity.class);
                        intent.putExtra("org_id", orgId);
                        intent.putExtra("owner_id", orgIndex.getOrg_role());
                        startActivityForResult(intent, 13310);
                        return;
                    default:
                        return;
                }
                // Only positions 1 and 2 reach this point, and both get the source marker and
                // orgId.
                intent.putExtra("frome", "SystemBackgroundActivity");
                intent.putExtra("org_id", orgId);
                startActivity(intent);
            }
        });
    }

    CustomDialog pendingTask = null;

    /**
     * Builds a two-button prompt: the first button opens the introduction page, the second opens
     * the add-system screen for the current orgId. Resetting orgLoaded makes each later
     * setUserVisibleHint(true) prompt again until a non-null index arrives.
     */
    private void showNotOpenDialog() {
        confirmDialog = DialogUtils.showCommentDialog(getContext(), "系统提示", "您尚未开通\"透明销售\"系统，只有开通系统或受到已开通人员的邀请，才可以进入查看",
                "查看介绍", "马上开通", new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                        CommonWebViewActivity.start(getContext(), "https://portal.example/Support/Introduce/index", "");
                    }
                }, new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AddSystemActivity.start(getContext(), orgId);
                        confirmDialog.dismiss();
                    }
                });
        orgLoaded = false;
        confirmDialog.show();
    }

    /**
     * Returns true only when orgIndex exists and is_set is "1". Otherwise it returns false, and
     * for roles "0"/"1" it also offers MarketSettingActivity with request 606, whose OK result
     * marks is_set locally. Example: role "3" with is_set "0" returns false and shows no dialog.
     */
    private boolean checkSettingReady() {
        if (orgIndex != null) {
            if ("1".equals(orgIndex.getIs_set()))
                return true;
            else {
                if ("0".equals(orgIndex.getOrg_role()) || "1".equals(orgIndex.getOrg_role())) {
                    marketDialog = DialogUtils.showFlycoDialog(getContext(), "提示", getString(R.string.system_no_sytem_info), getString(R.string.common_ok),
                            getString(R.string.common_cancel), new com.flyco.dialog.listener.OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    Intent intent = new Intent(getContext(), MarketSettingActivity.class);
                                    intent.putExtra("org_id", orgId);
                                    startActivityForResult(intent, 606);
                                    marketDialog.dismiss();
                                }
                            }, new com.flyco.dialog.listener.OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    marketDialog.dismiss();
                                }
                            });
                    if (!marketDialog.isShowing()) {
                        marketDialog.show();

                    }
                }
            }
        }
        return false;
    }

    /**
     * Reloads groups from the current index's list; it does nothing before an index has arrived.
     */
    public void refreshGroupList() {
        if (orgIndex != null && orgIndex.getList() != null && presenter != null) {
            presenter.loadNearlists(orgIndex.getList());
        }
    }

    /**
     * Stays false until a non-null index arrives or a refresh event fires. While false, becoming
     * visible after the query has answered, or an empty answer while visible, shows the
     * not-opened dialog.
     */
    boolean orgLoaded = false;
    /**
     * Set by the first answer to the index query, whether null or not, so setUserVisibleHint can
     * tell "not answered yet" from "answered empty".
     */
    boolean orgQueried = false;

    @Override
    public void showOrgIndex(TransparentSalesOrgIndex obj) {
        // Marked before branching so that a null answer still counts as answered.
        orgQueried = true;
        if(obj == null){
            orgLoaded = false;//拉取不到，就不让操作
            // Prompts at once only when visible, attached and no prompt is already up; otherwise
            // orgLoaded stays false, so the next time the fragment becomes visible the prompt
            // appears.
            if (getUserVisibleHint() && getContext() != null && (confirmDialog == null || !confirmDialog.isShowing()))
                showNotOpenDialog();
            return;
        }

        orgLoaded = true;
        handleOrgIndex(obj);
    }

    @Override
    public void showSalesReports(List<TransparentSalesReport> list) {
        // Reports go through the adapter created in onCreateView, so this callback depends on the
        // view having been created.
        reportAdapter.addAll(list, true);
        reportAdapter.notifyDataSetChanged();
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment. arg1 selects the work: 1
     * applies an organisation index and 2 refreshes the group list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    try {
                        // The field is assigned before the null check, so a null message would
                        // also clear the stored index.
                        orgIndex = (TransparentSalesOrgIndex) msg.obj;
                        if (orgIndex == null)
                            return;
                        // A real index arriving removes any not-opened prompt still on screen.
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                            confirmDialog = null;
                        }
                        // orgId, saleType and saleSystemName are updated before the reloads, so
                        // later clicks and presenter calls see the new system.
                        orgId = orgIndex.getOrg_id();
                        saleType = orgIndex.getType();
                        saleSystemName = TransparentSalesOrgIndex.getSystemName(saleType);
                        presenter.loadSystemBacks();
                        presenter.loadReports();

                        tvSystemName.setText(orgIndex.getOrg_name() + "系统");
                        String label = "";
                        // Sale role codes "0" to "4" map to labels; any other code leaves the
                        // label empty, which shows as empty brackets.
                        switch (orgIndex.getSale_role()) {
                            case "0":
                                label = "管理员";
                                break;
                            case "1":
                                label = "窗口经理";
                                break;
                            case "2":
                                label = "发货";
                                break;
                            case "3":
                                label = "销售";
                                break;
                            case "4":
                                label = "普通";
                                break;
                        }
                        tvRosle.setText("(" + label + "）");
                        DateUtils.getInstance().formatChineseDate(orgIndex.getTime() + "000");

                        // Called for its side effect: admin roles with unfinished setup are
                        // prompted as soon as the index loads.
                        checkSettingReady();
                    } catch (Exception ex) {
                    }
                    break;
                case 2:
                    // Runs after showNearlists has already filled the adapter.
                    groupAdapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    /**
     * The header and state update goes through the handler, but the group request starts here from
     * obj's own list, so it does not wait for orgIndex to be set.
     */
    public void handleOrgIndex(TransparentSalesOrgIndex obj) {
        if(obj == null)
            return;
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = obj;
        handler.sendMessage(msg);
        presenter.loadNearlists(obj.getList());
    }

    @Override
    public void showSystemBacks(List<TransparentSalesSystemBack> systemBacks) {
        systemBackAdapter.addAll(systemBacks, true);
        systemBackAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNearlists(List<Nearlist> nearlists) {
        // The adapter is filled here; the notify is posted as message 2 so that it runs on the
        // handler's thread.
        groupAdapter.addAll(nearlists, true);

        Message msg = new Message();
        msg.arg1 = 2;
        handler.sendMessage(msg);
    }

    /**
     * The click listener reads the field at click time, not the parameter, so it always uses the
     * latest list passed in.
     */
    @Override
    public void showBanners(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
        mBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new SaleBannerAdapter();
            }
        }, bannerList);
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TransparentSalesFragment.this.bannerList != null)
                    CommonWebViewActivity.start(getContext(), TransparentSalesFragment.this.bannerList.get(position).getHref_url(), "");
            }
        });
    }

    /**
     * Only request 606 with an OK result is handled: is_set becomes "1" so checkSettingReady
     * passes without a re-query. The dialog that starts 606 appears only when orgIndex is
     * non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 606 && resultCode == Activity.RESULT_OK) {
            orgIndex.setIs_set("1");
        }
    }

    /**
     * Registered here and unregistered in onDestroy, so refresh events still arrive while the view
     * is torn down between onDestroyView and onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three lists are created here and handed to their adapters, so each new view starts
        // empty.
        View v = inflater.inflate(R.layout.fragment_transparent_sales, container, false);
        unbinder = ButterKnife.bind(this, v);
        reportList = new ArrayList<>();
        systemBackList = new ArrayList<>();
        groupList = new ArrayList<>();

        groupAdapter = new TransparentSalesGroupAdapter(getContext(), groupList);
        reportAdapter = new TransparentSalesReportAdapter(getContext(), reportList);
        systemBackAdapter = new SystemBackAdapter(getContext(), systemBackList);

        gvReportFragment.setAdapter(reportAdapter);
        gvSystemSetFragment.setAdapter(systemBackAdapter);
        gvChatGroupgnFragment.setAdapter(groupAdapter);
        // These loads fill the grids and banner; the organisation index is queried separately in
        // onViewCreated, once binding and adapters are in place.
        presenter.loadReports();
        presenter.loadSystemBacks();
        presenter.loadBanners();
        bindListeners();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, which sets the bound view fields
        // to null.
        unbinder.unbind();
    }

    /**
     * Sets orgLoaded before re-querying with "0", which suppresses the prompt on visibility until
     * the answer comes; a null answer sets it back to false.
     */
    @Subscribe
    public void onEvent(Event.EventRefreshOrgIdBean obj) {
        orgLoaded = true;
        presenter.queryOrgIndex("0");
    }

    @OnClick({R.id.tv_report_more_fragment, R.id.tv_switch_system_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report_more_fragment:
                // More reports need role "0" or "1" but not a finished setup.
                if (orgIndex == null || !(orgIndex.getOrg_role().equals("1") || orgIndex.getOrg_role().equals("0"))) {
                    ToastUtils.getInstance().show(getActivity(), "您没有权限查看更多报表！");
                    return;
                }
                Intent intent = new Intent(getContext(), ReportCenterActivity.class);
                intent.putExtra("user_id", UserSession.getInstance().getUserId());
                intent.putExtra("login_code", UserSession.getInstance().getToken());
                intent.putExtra("org_id", orgId);
                Log.i("TransparentSalesFragmen", "onViewClicked: "+orgId);
                startActivity(intent);
                break;
            case R.id.tv_switch_system_fragment:
                Intent intent2 = new Intent(getContext(), SystemChoiceActivity.class);
                intent2.putExtra("user_id", UserSession.getInstance().getUserId());
                intent2.putExtra("login_code", UserSession.getInstance().getToken());

                // Started from the host activity, so the result for 12062 is delivered to the
                // activity rather than to this fragment.
                getActivity().startActivityForResult(intent2, 12062);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Queries with the current orgId, which is "0" on first creation.
        presenter.queryOrgIndex(orgId);
    }

    /**
     * When the fragment becomes visible, any prompt is dismissed, then shown again if the query
     * has answered without a loaded index. Example: a null answer while hidden leaves orgLoaded
     * false and orgQueried true, so the prompt appears on becoming visible. The hint can arrive
     * before attachment, which is why getContext is checked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) { // fragment可见

            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }

            // 未获取到系统信息时提示开通
            if (!orgLoaded && orgQueried && getContext() != null)
                showNotOpenDialog();
        }

    }
}
