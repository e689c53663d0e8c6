/*
 * Shows a Baidu map that tracks one delivery order. onCreate reads the order and place names from
 * the Intent, asks LogisticsInfoRequest for logistics details, and starts a driving route search
 * between the base and market places; the shortest returned route is drawn as an overlay. When
 * details arrive, onLogisticsInfoLoaded starts a Baidu trace for the vehicle entity and posts the
 * data to the handler, which fills the driver, distance, speed and arrival views. A trace start or
 * a timer retry calls queryHistoryTrack, which appends the last twelve hours of points to the
 * shared trackPoints list and has MapManager redraw them. onDestroy stops the trace, the timers
 * and the route search.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProtocolType;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TraceLocation;
import com.valdelio.commlibrary.utils.LogUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsInfoBeen;
import com.nordelio.zhentian.activity.transparentsales.Logistics.request.LogisticsInfoRequest;
import com.nordelio.zhentian.activity.transparentsales.Logistics.util.BaseRouteOverlay;
import com.nordelio.zhentian.activity.transparentsales.Logistics.util.MapManager;
import com.nordelio.zhentian.activity.transparentsales.Logistics.util.NumberUtils;
import com.nordelio.zhentian.activity.transparentsales.Logistics.view.LogisticsInfoView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as both the map click listener and the LogisticsInfoView that LogisticsInfoRequest reports
 * back to; onCreate builds the presenter with this activity.
 */
public class BaiDuMapMainActivity extends Activity implements BaiduMap.OnMapClickListener, LogisticsInfoView {
    /**
     * 地图View
     */
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * MapManager singleton, bound to mMapView in onCreate; every history callback draws through
     * it, so it must be set before one can arrive.
     */
    MapManager routeDrawer = null;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_yuji_time)
    TextView tvYujiTime;
    @BindView(R.id.lin_driver)
    LinearLayout linDriver;
    @BindView(R.id.tv_driver_information)
    TextView tvDriverInformation;
    @BindView(R.id.tv_frome_place)
    TextView tvFromePlace;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.rl_yunshu_information)
    RelativeLayout rlYunshuInformation;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_quancheng_shu)
    TextView tvQuanchengShu;
    @BindView(R.id.tv_xingzhi_place)
    TextView tvXingzhiPlace;
    @BindView(R.id.tv_xingzhi_gongli)
    TextView tvXingzhiGongli;
    @BindView(R.id.tv_pingjun_sudu)
    TextView tvPingjunSudu;
    @BindView(R.id.tv_tanchujieshao)
    TextView tvTanchujieshao;
    /**
     * Order passed to drawRoute along with the points; it stays ascending in this class.
     */
    private SortType sortType = SortType.asc;
    /**
     * Filled by both the entity list query in startTrace and every history query; nothing here
     * clears it, so a retried query appends its points after the earlier ones.
     */
    private List<LatLng> trackPoints = new ArrayList<>();

    RouteLine routeLine = null;

    MassTransitRouteLine massTransitRouteLine = null;

    boolean showRouteMarkers = false;// 控制是否显示路线规划起终点的Markers，true-显示，false-不显示，默认false

    BaiduMap baiduMap = null;

    // 导航（路线规划）
    RoutePlanSearch routePlanSearch = null;

    LogisticsInfoRequest presenter;
    String orderSn;
    String createTime;
    String provinceNameBase;
    String cityNameBase;
    String provinceNameMarket;
    String cityNameMarket;

    /**
     * The client, trace and listener of the running trace are kept together so that a later
     * startTrace or onDestroy can stop exactly that trace.
     */
    private LBSTraceClient traceClient;

    private Trace currentTrace;

    private OnTraceListener currentTraceListener;

    private Handler mainHandler;

    /**
     * Counts timer-driven history retries; scheduleTrackQuery stops scheduling once it reaches 3,
     * and nothing here resets it.
     */
    private int retryCount;

    /**
     * Builds the route result listener; onCreate calls this before registering routeListener,
     * otherwise the field would still be null when passed to RoutePlanSearch.
     */
    private void initRoutePlanListener() {

        // 导航结果监听器
        routeListener = new OnGetRoutePlanResultListener() {

            // 路线规划-公交换乘路线规划结果
            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            // 路线规划-步行路线规划结果
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            // 路线规划-驾车路线规划结果
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                if (drivingRouteResult != null) {
                    if (drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR)
                        ;
                }
                // An ambiguous start or end address ends handling here, and nothing is drawn.
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                    drivingRouteResult.getSuggestAddrInfo();
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // With several routes, the loop keeps the index of the smallest distance, and
                    // the strict < keeps the first of equal ones; e.g. distances 5000, 3200, 4100
                    // give minIndex 1. Only this branch stores drivingResult.
                    if (drivingRouteResult.getRouteLines().size() > 1) {
                        drivingResult = drivingRouteResult;
                        //选取最近的一条路线规划
                        int distance = drivingResult.getRouteLines().get(0).getDistance();
                        int minIndex = 0;
                        for (int i = 0; i < drivingResult.getRouteLines().size(); i++) {
                            int curDistance = drivingResult.getRouteLines().get(i).getDistance();
                            if (curDistance < distance) {
                                distance = curDistance;
                                minIndex = i;
                            }
                        }
                        routeLine = drivingRouteResult.getRouteLines().get(minIndex);
                        // The overlay also becomes the marker click listener, then it is added and
                        // the map zooms to fit the route.
                        RouteOverlay routeOverlay = new RouteOverlay(baiduMap);
                        baiduMap.setOnMarkerClickListener(routeOverlay);
                        routeOverlay.setRouteLine((DrivingRouteLine) drivingRouteResult.getRouteLines().get(minIndex));
                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();
                    } else if (drivingRouteResult.getRouteLines().size() == 1) {
                        routeLine = drivingRouteResult.getRouteLines().get(0);
                        RouteOverlay routeOverlay = new RouteOverlay(baiduMap);
                        baiduMap.setOnMarkerClickListener(routeOverlay);
                        routeOverlay.setRouteLine((DrivingRouteLine) drivingRouteResult.getRouteLines().get(0));
                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();
                    } else {
                        Log.d("route result", "结果数<0");
                        return;
                    }
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        };

    }

    /**
     * Retries the history query one second later on the main thread, at most 3 times per activity,
     * and only after handler message 2 has set logisticsInfo, because the service id and entity
     * name come from it. The subscription is registered under this activity so that onDestroy
     * cancels a pending retry.
     */
    private void scheduleTrackQuery() {
        if (retryCount != 3 && logisticsInfo != null) {
            retryCount++;
            Subscription subscription = Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            queryHistoryTrack(StringUtil.toLong(logisticsInfo.getService_id()), logisticsInfo.getEntity_name(), 0, 0);
                        }
                    });
            SubscriptionManager.getInstance().addSubscription(this, subscription);
        }
    }

    /**
     * 申请打电话权限
     */
    private void requestCallPermission() {
        // Opens PermissionsActivity for CALL_PHONE with request code 1; the call is not placed
        // from here, and onViewClicked places it on a later tap once permission is granted.
        PermissionsActivity.startForResult(BaiDuMapMainActivity.this, 1, Manifest.permission.CALL_PHONE);
    }


    /**
     * 弹框
     */
    CustomDialog dialog;
    String isNotice;

    /**
     * Builds a dialog from baidu_map_layout with a close button and a reconnect button that calls
     * queryLogisticsDetail for the same orderSn; handler message 2 opens it only when is_notice is
     * "1".
     */
    private void showMapDialog() {
        dialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.baidu_map_layout, null, false);
        view.findViewById(R.id.img_close_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_chonglian_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //重连
                presenter.queryLogisticsDetail(orderSn);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // The width is applied to the dialog window after show; 0.85 of a 1080 px wide display
        // gives 918 px.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85);    //宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
    }

    /**
     * 物流详情
     */
    LogisticsInfoBeen logisticsInfo;

    @Override
    public void onInfoError(int code, String mgs) {
    }

    /**
     * Starts the trace for the returned service and entity, then posts the data as message 2 so
     * the handler fills the views. Null data is ignored. If Integer.valueOf throws on a
     * non-numeric service id, the catch swallows it, the message is never sent and no view is
     * updated.
     */
    @Override
    public void onLogisticsInfoLoaded(LogisticsInfoBeen data) {
        if (data != null) {
            try {
                startTrace(Integer.valueOf(data.getService_id()), data.getEntity_name(), data.getOrder_sn());

                Message message = new Message();
                message.arg1 = 2;
                message.obj = data;
                handler.sendMessage(message);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onInfoFailed(int code, String mgs) {

    }

    /**
     * Stops any earlier trace so that only one runs, then starts a new trace for the entity on a
     * fresh LBSTraceClient. It also queries the entity list filtered by this entity name, by
     * activity in the last 12 hours and by the order_consign column equal to orderSN, and appends
     * each received location to trackPoints.
     */
    public void startTrace(int severncID, String entity, String orderSN) {
        if (traceClient != null && currentTrace != null) {
            traceClient.stopTrace(currentTrace, currentTraceListener);
        }
        traceClient = new LBSTraceClient(this);

        long serviceId = severncID;
        Trace trace = new Trace(serviceId, entity, true);

        OnTraceListener traceListener = new OnTraceListener() {

            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }

            /**
             * 启动服务回调接口
             */
            @Override
            public void onStartTraceCallback(int status, String message) {
                // Only status 0, or a status of 10003 and above, goes on to query history;
                // createTime must parse as a long here, or the query below is not reached.
                if (status == 0 || 10003 <= status) {
                    long time = Long.valueOf(createTime);
                    LogUtil.i("getDriverHistoryTrack");

                    queryHistoryTrack(severncID, entity, 0, 0);
                }
            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {

            }

            @Override
            public void onStartGatherCallback(int i, String s) {

            }

            @Override
            public void onStopGatherCallback(int i, String s) {

            }

            @Override
            public void onStopTraceCallback(int i, String s) {

            }
        };
        // The trace and its listener are recorded right after startTrace so that the next
        // startTrace or onDestroy stops this one.
        traceClient.startTrace(trace, traceListener);
        currentTrace = trace;
        currentTraceListener = traceListener;
        traceClient.setProtocolType(ProtocolType.HTTP);// 设置http协议跟踪轨迹

        Map<String, String> columnKey = new HashMap<>();
        columnKey.put("order_consign", orderSN);
        Long mCreateTimeSecond = System.currentTimeMillis() / 1000;
        // An entity counts only if it was active in the last 12 hours: 12*60*60 = 43200 seconds
        // before now, in epoch seconds cast to int.
        int startTime = (int) (mCreateTimeSecond - 12 * 60 * 60);
        OnEntityListener entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                trackPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        };


        FilterCondition mFilterCondition = new FilterCondition();
        List<String> entityNames = new ArrayList<>();
        entityNames.add(entity);

        mFilterCondition.setEntityNames(entityNames);
        mFilterCondition.setActiveTime(startTime);
        mFilterCondition.setColumns(columnKey);

        // Asks for page 1 with up to 1000 entities, with coordinates in bd09ll to match the map.
        EntityListRequest request = new EntityListRequest(new AtomicInteger().incrementAndGet(), serviceId, mFilterCondition, CoordType.bd09ll, 1, 1000);
        traceClient.queryEntityList(request, entityListener);

    }

    /**
     * 调用历史轨迹服务
     *
     * @param serviceId  服务id
     * @param entityName entity标识
     */
    public void queryHistoryTrack(long serviceId, String entityName, int isProcessed, int processOption) {
        // 初始化请求
        HistoryTrackRequest request = new HistoryTrackRequest();

        // 初始化轨迹服务客户端
        LBSTraceClient client = new LBSTraceClient(this);

        // 设置轨迹查询起止时间
        long mEndTimeSecond = (int) (System.currentTimeMillis() / 1000);
        // The window covers the 12 hours up to now in epoch seconds: start = now − 43200, so a now
        // of 100000 gives a start of 56800.
        long mStartTimeSecond = (int) (System.currentTimeMillis() / 1000 - 12 * 60 * 60);

        // 设置不需要纠偏
        request.setProcessed(false);
        // 设置查询数据返回的坐标类型
        request.setCoordTypeOutput(CoordType.bd09ll);
        // 设置entityName
        request.setEntityName(entityName);
        // 设置开始时间与结束时间
        request.setStartTime((int) mStartTimeSecond);
        // Requests one page of at most 1000 points in bd09ll without correction; later pages are
        // not requested.
        request.setEndTime((int) mEndTimeSecond);
        // 设置轨迹服务id
        request.setServiceId(serviceId);
        // 设置分页大小
        request.setPageSize(1000);
        // 设置分页索引
        request.setPageIndex(1);

        // 请求标识
        request.setTag(new AtomicInteger().incrementAndGet());

        // Each call uses a new LBSTraceClient, and the results arrive in this OnTrackListener.
        client.queryHistoryTrack(request, new OnTrackListener() {

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                super.onDistanceCallback(response);
            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                int total = response.getTotal();
                // A non-zero status shows the service message; a zero total schedules a retry and
                // shows a toast; otherwise the points are appended.
                if (response.getStatus() != 0) {
                    ToastUtils.getInstance().show(BaiDuMapMainActivity.this, response.getMessage());
                } else {
                    if (total == 0) {
                        scheduleTrackQuery();
                        ToastUtils.getInstance().show(BaiDuMapMainActivity.this, "未查询到轨迹！");
                    } else {
                        LogUtil.i("查询到历史轨迹");

                        // This local list shadows the field, hence the explicit
                        // BaiDuMapMainActivity.this.trackPoints below; a point is skipped when
                        // isBothZero holds for its latitude and longitude.
                        List<TrackPoint> trackPoints = response.getTrackPoints();
                        if (null != trackPoints) {
                            for (TrackPoint trackPoint : trackPoints) {
                                if (!NumberUtils.isBothZero(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude())) {
                                    BaiDuMapMainActivity.this.trackPoints.add(new LatLng(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude()));
                                }
                            }
                        }
                    }
                }


                // Redraws on every outcome, including an error or an empty result, using
                // everything gathered so far in trackPoints.
                routeDrawer.drawRoute(BaiDuMapMainActivity.this.trackPoints, sortType);
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                super.onLatestPointCallback(response);
            }
        });

    }


    /**
     * Built in initRoutePlanListener and registered with routePlanSearch in onCreate.
     */
    OnGetRoutePlanResultListener routeListener = null;

    /**
     * Holds the last driving result that had more than one route; a result with a single route
     * leaves it unchanged.
     */
    DrivingRouteResult drivingResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before the title is set, the route listener is built
        // before it is registered, and the Intent extras are read before the logistics query and
        // the route search use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bai_du_map_main);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        tvNameTitle.setText("物流追踪");
        initRoutePlanListener();
        mainHandler = new Handler(Looper.getMainLooper());
        Intent intent = this.getIntent();

        orderSn = intent.getStringExtra("order_sn");
        createTime = intent.getStringExtra("create_time");

        provinceNameBase = intent.getStringExtra("province_name_base");
        cityNameBase = intent.getStringExtra("city_name_base");
        provinceNameMarket = intent.getStringExtra("province_name_market");
        cityNameMarket = intent.getStringExtra("city_name_market");

        presenter = new LogisticsInfoRequest(this);
        presenter.queryLogisticsInfo(orderSn);
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);


        // Each PlanNode takes the province name as the city and the city name as the place.
        PlanNode stNode = PlanNode.withCityNameAndPlaceName(provinceNameBase, cityNameBase);
        PlanNode enNode = PlanNode.withCityNameAndPlaceName(provinceNameMarket, cityNameMarket);
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));

        // The driving route callback draws on baiduMap, which is obtained here.
        baiduMap = mMapView.getMap();
        baiduMap.setOnMapClickListener(this);
        routeDrawer = MapManager.getInstance();
        routeDrawer.setMapView(mMapView);
    }

    /**
     * Releases the route search, this activity's pending retry timers, the running trace and then
     * the MapView, all before super.onDestroy.
     */
    protected void onDestroy() {
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        SubscriptionManager.getInstance().unsubscribeAll(this);
        if (traceClient != null && currentTrace != null) {
            traceClient.stopTrace(currentTrace, currentTraceListener);
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {

        baiduMap.hideInfoWindow();

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }


    /**
     * Forwards pause to the MapView, just as onResume forwards resume.
     */
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Route overlay whose start and end icons appear only when showRouteMarkers is true; it stays
     * false in this class, so both getters return null.
     */
    private class RouteOverlay extends BaseRouteOverlay {

        public RouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            if (showRouteMarkers) {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.myicon_start);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            if (showRouteMarkers) {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.myicon_end);
            }
            return null;
        }
    }

    /**
     * Handles three taps: back removes this activity through AppManager, the phone text places a
     * call, and the details toggle posts message 1.
     */
    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_call_phone, R.id.tv_tanchujieshao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().removeActivity(this);
                break;
            case R.id.tv_call_phone:

                // The number is whatever handler message 2 put into tvCallPhone; empty or blank
                // text returns without calling.
                String phone = tvCallPhone.getText().toString().trim();
                if (phone == null) {
                    return;
                }
                if (phone.isEmpty()) {
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without CALL_PHONE permission the call is not started: the permission screen
                // opens and a toast asks for it, so the user must tap again afterwards.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestCallPermission();
                    ToastUtils.getInstance().show(this, "请允许手机权限");
                } else {
                    startActivity(intent);
                }

                break;
            case R.id.tv_tanchujieshao:
                Message msg = new Message();
                msg.arg1 = 1;
                handler.sendMessage(msg);
                break;
        }
    }

    //真正的handle
    Handler handler = new Handler() {
        // Dispatches on arg1: 1 toggles the driver, transport and arrival-time views together, and
        // 2 stores the logistics data and fills the info views. The handler is built with the
        // no-argument constructor while the activity is constructed, so its messages run on the
        // main looper.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    // detailsVisible flips on every message, so consecutive taps alternate between
                    // showing and hiding.
                    if (!detailsVisible) {
                        detailsVisible = true;
                        linDriver.setVisibility(View.VISIBLE);
                        rlYunshuInformation.setVisibility(View.VISIBLE);
                        tvYujiTime.setVisibility(View.VISIBLE);
                    } else {
                        detailsVisible = false;
                        linDriver.setVisibility(View.GONE);
                        rlYunshuInformation.setVisibility(View.GONE);
                        tvYujiTime.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    logisticsInfo = (LogisticsInfoBeen) msg.obj;
                    if (logisticsInfo == null) {
                        return;
                    }
                    isNotice = logisticsInfo.getIs_notice();
                    // createTime is replaced with the server's value, which later trace start
                    // callbacks parse.
                    createTime = logisticsInfo.getCreate_time();
                    if (isNotice.equals("1")) {
                        //是否弹出图
                        showMapDialog();
                    }

                    tvDriverInformation.setText("承运人： " + logisticsInfo.getDriver_name() + "   " + logisticsInfo.getLicense_plate());
                    Log.i("BaiDuMapMainActivity", "handleMessage: " + logisticsInfo.getDriver_phone());
                    tvCallPhone.setText(logisticsInfo.getDriver_phone());
                    tvFromePlace.setText(logisticsInfo.getProvince_name_base() + " " + logisticsInfo.getCity_name_base());
                    tvDestination.setText(logisticsInfo.getProvince_name_market() + " " + logisticsInfo.getCity_name_market());
                    String total_distance = logisticsInfo.getTotal_distance();

                    // Distances are whole metres; above 1000 they show truncated kilometres, so
                    // "2500" gives 2公里, while exactly 1000 shows 1000米. Integer.valueOf throws on
                    // a non-numeric string.
                    if (total_distance != null) {
                        int total = Integer.valueOf(total_distance);
                        if (total > 1000) {
                            tvQuanchengShu.setText((total / 1000) + "公里");
                        } else {
                            tvQuanchengShu.setText(total + "米");
                        }
                    }
                    tvXingzhiPlace.setText(logisticsInfo.getArrive_province() + " " + logisticsInfo.getArrive_city());
                    String travel_distance = logisticsInfo.getTravel_distance();
                    if (travel_distance != null) {
                        int shenglv = Integer.valueOf(travel_distance);
                        // Same rule as the total distance: 1800 gives 1 公里 and 900 gives 900 米.
                        if (shenglv > 1000) {
                            tvXingzhiGongli.setText((shenglv / 1000) + " 公里");
                        } else {
                            tvXingzhiGongli.setText(shenglv + " 米");
                        }
                    }

                    tvPingjunSudu.setText(logisticsInfo.getAverage_speed());

                    String predict_time = logisticsInfo.getPredict_time();
                    // Appending "000" turns a seconds string such as 90 into the millisecond
                    // string 90000 before formatting.
                    String formatDateTime = DateUtils.getInstance().formatDateMinute(predict_time + "000");
                    tvYujiTime.setText("预计到达时间：" + formatDateTime);

                    break;
            }
        }

    };

    /**
     * Starts false, so the first tap on the details toggle shows the panels.
     */
    private boolean detailsVisible = false;
}
