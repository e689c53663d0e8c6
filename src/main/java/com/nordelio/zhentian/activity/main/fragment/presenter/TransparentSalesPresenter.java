package com.nordelio.zhentian.activity.main.fragment.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesReport;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesSystemBack;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.main.fragment.view.TransparentSalesCallback;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.SaleApiProvider;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.BannerBean;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.Nearlist;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prepares the data for the transparent-sales screen and pushes each result to the view callback.
 * The report and settings menus are built locally and embed the static
 * TransparentSalesFragment.saleSystemName, so that field must be set before they are loaded.
 * queryOrgIndex and loadBanners fetch over the network and call the view later, asynchronously,
 * while loadNearlists turns the summary's group list into recent-chat rows from the local
 * database.
 */
public class TransparentSalesPresenter {
    TransparentSalesCallback view;
    ApiManager dataManager;
    List<TransparentSalesReport> reports;
    List<TransparentSalesSystemBack> systemBacks;
    List<Nearlist> nearlists;

    public TransparentSalesPresenter(TransparentSalesCallback view) {
        this.view = view;
        dataManager = ApiManager.getInstance();
        reports = new ArrayList<>();
    }

    public void loadReports() {
        reports = new ArrayList<>();
        reports.add(new TransparentSalesReport(R.mipmap.backt_baob_1, "实时销售动态"));
        // The label reads saleSystemName at call time; a later change to that field shows only
        // after loadReports runs again.
        reports.add(new TransparentSalesReport(R.mipmap.backt_baob_2, TransparentSalesFragment.saleSystemName + "明细表"));
        reports.add(new TransparentSalesReport(R.mipmap.backt_baob_3, "收货明细表"));
        view.showSalesReports(reports);
    }

    /**
     * Sends org_id and reads the reply as a code/msg/data envelope: 10000 passes the parsed
     * summary to the view, 10017 passes null (so showOrgIndex must accept null), and any other
     * code only toasts msg.
     */
    public void queryOrgIndex(String ordId) {
        RequestParams params = new RequestParams();
        params.put("org_id", ordId);
        dataManager.fetchOrgIndex(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("TransparentSalesFragmen", "onfinish: " + result);
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    // msg is read before code is checked, so a reply without msg throws
                    // JSONException even on success, and the catch below only logs it without
                    // calling the view.
                    String msg = json.getString("msg");

                    if (code == 10000) {
                        String data = json.getString("data");
                        TransparentSalesOrgIndex transparentSalesOrgIndex = new Gson().fromJson(data, TransparentSalesOrgIndex.class);
                        view.showOrgIndex(transparentSalesOrgIndex);
                    } else if (code == 10017) {
                        view.showOrgIndex((TransparentSalesOrgIndex) null);
                    } else {
                        ToastUtil.showShort(MyApp.instance, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one chat row per group that is known locally, then sorts the rows newest first and
     * hands them to the view. For example, with three groups where the first already has a
     * Nearlist, the second has only a FunctionalGroup and the third has neither, the second gets a
     * new row that is saved and the third is skipped, giving two rows.
     */
    public void loadNearlists(List<TransparentSalesOrgIndex.OrgIndex> orgIndexList) {
        nearlists = new ArrayList<>();
        // A null list is treated as empty, so the view still receives an empty list.
        if (null == orgIndexList) {
            orgIndexList = new ArrayList<>();
        }
        for (int i = 0; i < orgIndexList.size(); i++) {
            String groupId = orgIndexList.get(i).getHx_group_id();
            Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(groupId);
            //如果近聊表里面没有，就插入一条
            if (nearlist == null) {
                FunctionalGroup functionalGroup = DatabaseManager.getInstance().getFunctionalGroupByGroupId(groupId);
                if (null != functionalGroup) {
                    Nearlist nearlist1 = new Nearlist();
                    nearlist1.setTime(new Date());
                    nearlist1.setHead_img(functionalGroup.getGroup_head_img());
                    nearlist1.setFriend_id(functionalGroup.getGroup_id());
                    nearlist1.setHx_user(functionalGroup.getHx_group_id());
                    nearlist1.setRemark(functionalGroup.getGroup_name());
                    nearlist1.setIs_top(functionalGroup.getIs_top());
                    nearlist1.setType("3");
                    nearlist1.setWeidu(0);
                    nearlist1.setContext(" ");
                    DatabaseManager.getInstance().saveNearlist(nearlist1);
                    nearlist = nearlist1;
                } else {
                    // With neither a row nor a group record there is nothing to build a row from,
                    // so this group is left out.
                    continue;
                }
            }
            nearlists.add(nearlist);
        }

        //按时间倒序排列
        Collections.sort(nearlists, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Nearlist s1 = (Nearlist) o1;
                Nearlist s2 = (Nearlist) o2;
                return compareByTime(s1, s2);


            }

            public int compareByTime(Nearlist s1, Nearlist s2) {

                String n1 = s1.getTime().getTime() + "";
                String n2 = s2.getTime().getTime() + "";

                return n2.compareTo(n1);
            }


        });
        view.showNearlists(nearlists);
    }

    /**
     * Builds the seven settings entries in display order; the second label reads saleSystemName at
     * call time.
     */
    public void loadSystemBacks() {
        systemBacks = new ArrayList<>();
        systemBacks.add(new TransparentSalesSystemBack(R.drawable.icon_tmx_sz_01, "窗口管理"));
        systemBacks.add(new TransparentSalesSystemBack(R.drawable.icon_tmx_sz_03, TransparentSalesFragment.saleSystemName + "管理"));
        systemBacks.add(new TransparentSalesSystemBack(R.drawable.icon_tmx_sz_04, "客户管理"));
        systemBacks.add(new TransparentSalesSystemBack(R.drawable.icon_tmx_sz_05, "系统帮助"));
        systemBacks.add(new TransparentSalesSystemBack(R.drawable.icon_tmx_sz_06, "意见反馈"));
        systemBacks.add(new TransparentSalesSystemBack(R.drawable.icon_tmx_sz_07, "系统设置"));
        systemBacks.add(new TransparentSalesSystemBack(R.drawable.icon_tmx_sz_08, "新增系统"));
        view.showSystemBacks(systemBacks);
    }

    public void loadBanners() {
        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // so they can touch the view directly.
        SaleApiProvider.getSaleApi().getSaleBanners()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new ApiCallback<List<BannerBean>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showShort(MyApp.instance, msg);
                    }

                    @Override
                    public void onSuccess(List<BannerBean> data) {
                        // A null or empty list is ignored, so the view keeps whatever banners it
                        // showed before.
                        if (null != data && data.size() > 0) {
                            view.showBanners(data);
                        }
                    }

                }));
    }
}
