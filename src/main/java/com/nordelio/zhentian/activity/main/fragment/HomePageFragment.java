/*
 * Shows the app's home screen: a navigation grid, an auto-scrolling banner and three lists (supply
 * and demand, farming news, goods) that open detail screens when tapped. onCreateView binds the
 * views, gives each list an empty adapter, asks HomeHeadPresenter for the grid items (which come
 * back through showHomePageHeads) and attaches click listeners. onViewCreated then registers for
 * EventBus events and starts the home request. A successful response is kept in homeBean, and
 * bindHomeData pushes each part into its adapter, hiding sections that came back empty.
 * onDestroyView releases the view bindings, the EventBus registration and any pending request.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.GotoUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonWebViewActivity;
import com.nordelio.zhentian.activity.everyday.HistoryPricesActivity;
import com.nordelio.zhentian.activity.everyday.VegetablePricesActivity;
import com.nordelio.zhentian.activity.main.fragment.Been.HomePageHead;
import com.nordelio.zhentian.activity.main.fragment.adapter.AgricultureNewsAdapter;
import com.nordelio.zhentian.activity.main.fragment.adapter.HomePagecircleSupplyAdapter;
import com.nordelio.zhentian.activity.main.fragment.adapter.MallShopInfoAdapter;
import com.nordelio.zhentian.activity.main.fragment.adapter.HomePageHeadAdapter;
import com.nordelio.zhentian.activity.main.fragment.presenter.HomeHeadPresenter;
import com.nordelio.zhentian.activity.main.fragment.view.HomePageCallback;
import com.nordelio.zhentian.activity.moerfunctions.AgriculturaNewsMainActivity;
import com.nordelio.zhentian.activity.moerfunctions.InternatHaveFinshMainActivity;
import com.nordelio.zhentian.activity.supplyplatform.SupplyPlatformActivity;
import com.nordelio.zhentian.adapter.NewsBannerAdapter;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.HomeBean;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myview.CustomGridView;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 首页界面
 */

public class HomePageFragment extends Fragment implements  HomePageCallback {

    /**
     * Created in onCreateView with this fragment as its callback; the grid items it loads arrive
     * through showHomePageHeads.
     */
    HomeHeadPresenter presenter;// 首页头部目录导航数据业务处理器
    /**
     * Holds the bindings made by ButterKnife.bind; onDestroyView calls unbind on it, which sets
     * every bound view field back to null.
     */
    Unbinder unbinder;

    /*首页导航按钮的列表数据源
    * */
    List<HomePageHead> headList;


    /**
     * The bound view fields below are null until ButterKnife.bind runs in onCreateView, and null
     * again after unbind. Code that may run outside that window, such as onEvent, checks its view
     * before using it.
     */
    @BindView(R.id.gv_home_page)
    CustomGridView gvHomePage;
    @BindView(R.id.lvt_square_information)
    CustomListView lvtSquareInformation;
    @BindView(R.id.lvt_agricultural_new)
    CustomListView lvtAgriculturalNew;
    @BindView(R.id.lvt_commodity)
    CustomListView lvtCommodity;
    @BindView(R.id.cb_news_banner)
    ConvenientBanner mBanner;

    /**
     * Header of the supply and demand section. Its id is also a click target handled by
     * onViewClicked, and bindHomeData hides it when that list is empty.
     */
    @BindView(R.id.lin_gogyingpingtai)
    RelativeLayout layoutSquare;

    @BindView(R.id.layout_news)
    RelativeLayout layoutNews;

    @BindView(R.id.layout_goods)
    RelativeLayout layoutGoods;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    /**
     * Network error bar, shown or hidden by onEvent.
     */
    @BindView(R.id.lin_neterror)
    LinearLayout linNeterror;

    FriendFragment friendFragment;

    /**
     * Last successful home response. It stays null until loadData succeeds; onViewClicked checks
     * it before opening the seed list, and banner taps read it when the tap happens.
     */
    private HomeBean homeBean;

    //////////////////////////////////////////////////////////////////////////
    MallShopInfoAdapter mallShopAdapter;
    HomePageHeadAdapter headAdapter;
    HomePagecircleSupplyAdapter supplyAdapter;//供求信息
    AgricultureNewsAdapter newsAdapter;//农业新闻

    ///////////////////////////////////////////////////////////////////////

    boolean initialized = false;

    /**
     * 加载数据
     */
    private void loadData() {
        // The request runs on an IO thread and its result is delivered on the main thread, since
        // onSuccess goes on to update views.
        Subscription subscription = MainApiProvider.getMainApi()
                .getHome()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        // A null body is ignored, leaving the previous homeBean and the screen
                        // unchanged.
                        if(homeBean != null){
                            HomePageFragment.this.homeBean = homeBean;
                            bindHomeData();
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        // The message is shown with the application-wide instance rather than the
                        // fragment's context.
                        ToastUtil.showShort(MyApp.instance, msg);
                    }
                }));
        // Registering the subscription under this fragment lets onDestroyView cancel it through
        // unsubscribeAll(this).
        SubscriptionManager.getInstance().addSubscription(this,subscription);
    }

    /**
     * 绑定数据
     */
    private void bindHomeData(){
        //绑定广告列表
        List<HomeBean.BannerBean> bannerList = this.homeBean.getBanner();
        // A null banner list skips only the banner; the sections below are still bound.
        if(bannerList !=null){

            // Returning here when the banner view is not bound also skips the supply, news and
            // goods sections below.
            if(mBanner == null){
                return;
            }

            // Pages flip automatically every 3500 ms.
            mBanner.startTurning(3500L);
            mBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NewsBannerAdapter();
                }
            },bannerList);


            /*设置翻页的位置*/
            mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            /*item 点击监听事件*/
            mBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener(){
                @Override
                public void onItemClick(int position) {
                    // The banner list is read again from homeBean at tap time, so the position
                    // indexes whatever list the latest response carried.
                    HomeBean.BannerBean bean = HomePageFragment.this.homeBean.getBanner().get(position);
                    CommonWebViewActivity.start(getContext(),bean.getHref_url(),"");
                }
            });
        }

        //绑定供求信息
        List<HomeBean.SquareBean> list = this.homeBean.getSquare();
        // Only the header and divider are toggled here; the supply list keeps its own visibility,
        // unlike the news and goods sections below.
        if(list != null && list.size() > 0){
            layoutSquare.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            // notifyDataSetChanged makes the list redraw with the items just added.
            supplyAdapter.addAll(list,true);
            supplyAdapter.notifyDataSetChanged();

        }else{
            layoutSquare.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        //绑定农业新闻
        List<HomeBean.NewsBean> newsList = homeBean.getNews();
        // The news and goods sections follow the same rule: a non-empty list shows the header,
        // divider and list, while a null or empty list hides all three.
        if(newsList != null && newsList.size() > 0){
            layoutNews.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            lvtAgriculturalNew.setVisibility(View.VISIBLE);
            newsAdapter.addAll(newsList,true);
            newsAdapter.notifyDataSetChanged();
        }else{
            layoutNews.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            lvtAgriculturalNew.setVisibility(View.GONE);
        }

        //绑定商品列表
        List<HomeBean.GoodsListBean> goods = homeBean.getGoods_list();
        if( goods != null && goods.size() > 0 ){
            layoutGoods.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            lvtCommodity.setVisibility(View.VISIBLE);
            mallShopAdapter.addAll(goods,true);
            mallShopAdapter.notifyDataSetChanged();
        }else{
            layoutGoods.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            lvtCommodity.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化点击事件监听器
     */
    private void initListeners() {
        //农业新闻
        lvtAgriculturalNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the adapter's backing list at the tapped position. The detail screen gets
                // the link in the url extra and a title in the name extra, the same pair every
                // InternatHaveFinshMainActivity launch here uses.
                String url = newsAdapter.datasource.get(position).getInfo_url();
                Intent mIntent = new Intent(getContext(), InternatHaveFinshMainActivity.class);
                mIntent.putExtra("url",url);
                mIntent.putExtra("name","农业新闻");
                getActivity().startActivity(mIntent);
            }
        });
        //供求信息
        lvtSquareInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any row opens the supply platform screen; the tapped position is not used.
                Intent intent = new Intent(getContext(), SupplyPlatformActivity.class);
                getActivity().startActivity(intent);
            }
        });

        /* 导航按钮的点击事件，通过position 判断点击了哪个按钮:
            0=蔬菜价格
            1=历史价格
         */
        gvHomePage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent();
                // The position is used as a fixed index, so the grid items must arrive in this
                // order. Positions 2 to 6 open a web page with a title, 7 opens the detail screen
                // with url and name extras, and any other position does nothing. For example, a
                // tap on the fourth item (position 3) opens the page given in case 3.
                switch (position) {
                    case 0:
                        GotoUtil.goToActivity(getActivity(), VegetablePricesActivity.class);
                        break;
                    case 1:
                        GotoUtil.goToActivity(getActivity(), HistoryPricesActivity.class);
                        break;
                    case 2:
                        CommonWebViewActivity.start(getActivity(),"https://jg.agri-portal.example/Hall/Info/index","军事论农");
                        break;
                    case 3:
                        CommonWebViewActivity.start(getActivity(),"https://jg.agri-portal.example/Hall/Index/signInfo","每日签到");
                        break;
                    case 4:
                        CommonWebViewActivity.start(getActivity(),"https://jg.agri-portal.example/Hall/Guess/introduce","行情竞猜");
                        break;
                    case 5:
                        CommonWebViewActivity.start(getActivity(),"https://jg.agri-portal.example/Hall/Lottery/index","幸运转盘");
                        break;
                    case 6:
                        CommonWebViewActivity.start(getActivity(),"https://jg.agri-portal.example/Hall/Cal/introduce","种植成本");
                        break;
                    case 7:
                        mIntent = new Intent(getActivity(), InternatHaveFinshMainActivity.class);
                        mIntent.putExtra("url","https://jg.agri-portal.example/Hall/Cir/introduce");
                        mIntent.putExtra("name","流通成本");
                        startActivity(mIntent);
                        break;
                }
            }
        });

        //点击商品类目标签进入商品详情
        mallShopAdapter.setListener(new MallShopInfoAdapter.ItemClickListener() {
            @Override
            public void onTagClick(String path) {
                // The tag's path is passed on unchanged as the detail page link.
                Intent mIntent = new Intent(getContext(), InternatHaveFinshMainActivity.class);
                mIntent.putExtra("url",path);
                mIntent.putExtra("name","商品详情");
                getActivity().startActivity(mIntent);
            }
        });

        //商品类目列表的点击事件
        lvtCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Takes the goods link from the adapter's data at the tapped position, so rows
                // must match getData() one to one.
                String url = mallShopAdapter.getData().get(position).getGoods_url();

                Intent mIntent = new Intent(getContext(), InternatHaveFinshMainActivity.class);
                mIntent.putExtra("url",url);
                mIntent.putExtra("name","商品详情");
                getActivity().startActivity(mIntent);

            }
        });
    }



    public void setFriendFragment(FriendFragment friendFragment) {
        this.friendFragment = friendFragment;
    }

    /**
     * Pushes the presenter's grid items into headAdapter and redraws the grid.
     */
    @Override
    public void showHomePageHeads(List<HomePageHead> headsList) {
        headAdapter.addAll(headsList,true);
        headAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is recreated with saved state and its root view still exists, that
        // view is returned as is and none of the setup below runs again.
        if (savedInstanceState != null && getView() != null) {
            // 非初次创建fragment,reference the root Fragment layout.
            return getView();
        }
        //初次创建,那么开始进行fragment的视图初始化
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come first, because the view fields used below are null until it runs.
        unbinder = ButterKnife.bind(this, view);

        presenter = new HomeHeadPresenter(this);
        headList = new ArrayList<>();

        // Each list starts with an empty adapter, and data arrives later from bindHomeData or
        // showHomePageHeads. The adapters must exist before initListeners runs, since it sets a
        // listener on mallShopAdapter.
        mallShopAdapter =  new MallShopInfoAdapter(getContext(),new ArrayList<HomeBean.GoodsListBean>());
        headAdapter = new HomePageHeadAdapter(getContext(),headList);
        supplyAdapter = new HomePagecircleSupplyAdapter(getContext(),new ArrayList<HomeBean.SquareBean>());
        newsAdapter = new AgricultureNewsAdapter(getContext(),new ArrayList<HomeBean.NewsBean>());

        gvHomePage.setAdapter(headAdapter); // 绑定数据适配器

        lvtSquareInformation.setAdapter(supplyAdapter);
        lvtAgriculturalNew.setAdapter(newsAdapter);
        lvtCommodity.setAdapter(mallShopAdapter);

        // 加载导航按钮的数据
        presenter.loadHeads();
        // 初始化点击事件监听
        initListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound view and throws if called a second time. Unregistering from
        // EventBus and cancelling this fragment's subscriptions stop later events and responses
        // from reaching the released views.
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }

    /**
     * Delivered on the main thread. It shows the error bar while the connection is down and hides
     * it once the connection is back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.EventEMConnectBean event) {
        if (event.isConnect){//网络连接ok
            // Skips the update when the view is not bound.
            if (linNeterror == null){
                return;
            }
            linNeterror.setVisibility(View.GONE);
        }else{//网络连接异常
            if (linNeterror == null){
                return;
            }
            linNeterror.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The binding class routes clicks on these three ids here through a listener that ignores
     * rapid repeat clicks.
     */
    @OnClick({R.id.tv_more_news, R.id.tv_more_zhongzi, R.id.lin_gogyingpingtai})
    public void onViewClicked(View view) {
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.tv_more_news:
                mIntent = new Intent(getContext(), AgriculturaNewsMainActivity.class);
                break;
            case R.id.tv_more_zhongzi:
                // The seed list link comes from the home response, so the tap is ignored until
                // loadData has succeeded.
                if(homeBean != null){
                    mIntent = new Intent(getContext(), InternatHaveFinshMainActivity.class);
                    mIntent.putExtra("url",homeBean.getPage_url());
                    mIntent.putExtra("name","种子列表");
                }else {
                    return;
                }

                break;
            case R.id.lin_gogyingpingtai:
                mIntent = new Intent(getContext(), SupplyPlatformActivity.class);
                break;
            default:
                return;
        }
        getActivity().startActivity(mIntent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration here pairs with the unregister in onDestroyView. The home request is sent
        // again each time a view is created.
        EventBusUtil.register(this);
        loadData();
    }
}
