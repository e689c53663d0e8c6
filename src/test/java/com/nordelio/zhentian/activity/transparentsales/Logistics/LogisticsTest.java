/*
 * Exercises shipment tracking while the test drives the Baidu location, route-planning and trace
 * clients. The first test puts two uploaded positions in place through MyService, then follows the
 * window's vehicle list to the map, checking the route and trace overlays, the call intent and the
 * driver notice. The second acts as the driver, accepting the upload prompt, seeing one trace
 * point per location change and none after the receipt stops collection; the third starts
 * BaiDuTraceService directly. track reads back what the trace server holds, so the tests assert on
 * uploads rather than on service internals.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.MyService.BaiDuTraceService;
import com.nordelio.zhentian.MyService.MyService;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ReceiptErrorCallback;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request.NoDifferenceRequest;
import com.nordelio.zhentian.activity.transparentsales.Logistics.request.LogisticsInfoRequest;
import com.nordelio.zhentian.activity.transparentsales.Logistics.view.LogisticsInfoView;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.myutils.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Store;

import static com.nordelio.zhentian.ChatTestViews.clickInLatestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vehicles in transit of a window, tracking one on the map, the driver's trace upload. */
public class LogisticsTest extends AppTest {
    private static final String IN_TRANSIT = "202612130600001";
    private static final String ENTITY = "consign_" + IN_TRANSIT;

    @After
    public void stopUpload() {
        EventBus.getDefault().post(new Event.EventTrace(3));
    }

    /** The points the trace server holds for the entity. */
    private static List<TrackPoint> track(String entity) {
        HistoryTrackRequest request = new HistoryTrackRequest();
        // 200001 is the service id the tests hand to both upload services; the time range from 0
        // to Integer.MAX_VALUE takes in every stored point.
        request.setServiceId(200001);
        request.setEntityName(entity);
        request.setStartTime(0);
        request.setEndTime(Integer.MAX_VALUE);
        List<TrackPoint> points = new ArrayList<>();
        new LBSTraceClient(RuntimeEnvironment.getApplication()).queryHistoryTrack(request, new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                points.addAll(response.getTrackPoints());
            }
        });
        // Idling the main looper lets a callback posted there run before returning; if none
        // arrives the list is simply empty.
        ShadowLooper.idleMainLooper();
        return points;
    }

    @Test
    public void windowListsItsVehiclesAndTheMapTracksOneCallsAndNotifiesItsDriver() {
        loginAs("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // the driver's phone has uploaded two positions of the shipment
        LocationClient.setDeviceLocation(36.70, 119.10, "山东省", "潍坊市", "寿光市");
        // MyService started with GET_LOGISTICS uploads the current device position for ENTITY;
        // moving the device and idling adds a second point.
        Robolectric.buildService(MyService.class, new Intent("GET_LOGISTICS").putExtra("order_sn", IN_TRANSIT)
                .putExtra("service_id", "200001").putExtra("entity_name", ENTITY)).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        LocationClient.setDeviceLocation(38.00, 117.50, "河北省", "沧州市", "");
        ShadowLooper.idleMainLooper();
        // Route planning resolves these province and city pairs to these coordinates, giving the
        // planned line its two end points.
        RoutePlanSearch.setPlaceLocation("山东省", "潍坊市", new LatLng(36.70, 119.10));
        RoutePlanSearch.setPlaceLocation("北京市", "北京市", new LatLng(39.90, 116.40));

        Intent fromWindow = new Intent(app, LogisticsActivity.class).putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken()).putExtra("group_id", "701");
        LogisticsActivity vehicles = open(LogisticsActivity.class, fromWindow);
        waitFor(() -> vehicles.adapter.logisticsList.stream().anyMatch(v -> IN_TRANSIT.equals(v.getOrder_sn())));
        RecyclerView list = rows(vehicles.findViewById(R.id.ltv_vehicles_in_transit_logistics));
        // The row is picked by the order's index in the adapter list, which assumes the rows are
        // all laid out as children.
        View row = list.getChildAt(vehicles.adapter.logisticsList.stream().map(v -> v.getOrder_sn())
                .collect(Collectors.toList()).indexOf(IN_TRANSIT));
        assertEquals("山东省潍坊市 到 北京市北京市", rowText(row, R.id.tv_dizhi_logistics));
        // 30 is the shipment's piece count.
        assertEquals("30", rowText(row, R.id.tv_mumber_logistics));
        tapRow(list, row);
        Intent toMap = shadowOf(vehicles).getNextStartedActivity();
        assertEquals(IN_TRANSIT, toMap.getStringExtra("order_sn"));

        // Granted before the map opens so the call tap can start ACTION_CALL directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        BaiDuMapMainActivity map = open(BaiDuMapMainActivity.class, toMap);
        // The details load asynchronously, and a non-empty phone field is taken as the sign they
        // have arrived.
        waitFor(() -> !text(map, R.id.tv_call_phone).isEmpty());
        assertEquals("承运人： 李商   鲁G5B678", text(map, R.id.tv_driver_information));
        assertEquals("山东省 潍坊市", text(map, R.id.tv_frome_place));
        assertEquals("北京市 北京市", text(map, R.id.tv_destination));
        // the planned route, then the track of the last 12 hours ending at the driver's latest position
        List<Overlay>[] drawn = new List[1];
        waitFor(() -> (drawn[0] = map.mMapView.getMap().getOverlays()).size() >= 2);
        // The first overlay is the planned route with only its two ends; the last is the trace,
        // which must end at the latest position 38.00 and include the earlier 36.70.
        assertEquals(2, ((Polyline) drawn[0].get(0)).getPoints().size());
        List<LatLng> trace = ((Polyline) drawn[0].get(drawn[0].size() - 1)).getPoints();
        assertEquals(38.00, trace.get(trace.size() - 1).latitude, 1e-6);
        assertTrue(trace.stream().anyMatch(p -> Math.abs(p.latitude - 36.70) < 1e-6));

        click(map, R.id.tv_call_phone);
        Intent call = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        // Choosing the notify option in the dialog is expected to store is_notice '0' for the
        // shipment.
        clickInLatestDialog("通知司机开启定位");
        waitFor(() -> "0".equals(Store.str(server.store.find("logistics", "order_sn", IN_TRANSIT), "is_notice")));
    }

    @Test
    public void driverAcceptsTheRequestUploadsTheTraceAndStopsWhenTheGoodsArrive() {
        loginAs("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        // Points are counted from this baseline, so any already stored for the entity do not
        // affect the checks.
        int before = track(ENTITY).size();
        // the window asks the driver (this phone) to upload the shipment's positions
        new LogisticsInfoRequest(quiet(LogisticsInfoView.class)).queryLogisticsDetail(IN_TRANSIT);
        Intent[] prompt = new Intent[1];
        waitFor(() -> (prompt[0] = shadowOf(app).getNextStartedActivity()) != null);
        GetLogisticsMainActivity ask = open(GetLogisticsMainActivity.class, prompt[0]);
        assertEquals("寿光蔬菜基地发往北京新发地农产品批发市场的货物请开启位置上传",
                text(ask, R.id.tv_prompt_content));

        LocationClient.setDeviceLocation(36.70, 119.10, "山东省", "潍坊市", "寿光市");
        click(ask, R.id.bt_gongnengqun_get_into);
        Intent upload = shadowOf(ask).getNextStartedService();
        assertEquals("GET_LOGISTICS", upload.getAction());
        // The service the prompt requested is created by hand, and the instance is kept for reuse
        // at the end.
        MyService service = Robolectric.buildService(MyService.class, upload).create().startCommand(0, 1).get();
        waitFor(() -> track(ENTITY).size() == before + 1);
        LocationClient.setDeviceLocation(38.00, 117.50, "河北省", "沧州市", "");
        // Each device move adds exactly one point.
        waitFor(() -> track(ENTITY).size() == before + 2);

        // the goods reach the market: the server tells the driver's phone to stop
        new NoDifferenceRequest(quiet(ReceiptErrorCallback.class))
                .confirm(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), IN_TRANSIT);
        waitFor(() -> "停止采集轨迹".equals(ShadowToast.getTextOfLatestToast()));
        LocationClient.setDeviceLocation(39.90, 116.40, "北京市", "北京市", "丰台区");
        ShadowLooper.idleMainLooper();
        assertEquals(before + 2, track(ENTITY).size());

        // the driver's next accepted order is traced again
        service.onStartCommand(new Intent(upload).putExtra("order_sn", "next").putExtra("entity_name", "consign_next"), 0, 2);
        waitFor(() -> track("consign_next").size() == 1);
    }

    @Test
    public void traceServiceStartedByIntentUploadsThePhonesPositions() {
        LocationClient.setDeviceLocation(36.70, 119.10, "山东省", "潍坊市", "寿光市");
        // Started by action and extras alone, with no order involved, the service uploads the
        // phone's one position for truck_9.
        Robolectric.buildService(BaiDuTraceService.class, new Intent("ACTION_START_TRACE")
                .putExtra("serviceId", 200001).putExtra("entityName", "truck_9")).create().startCommand(0, 1);
        waitFor(() -> track("truck_9").size() == 1);
        assertEquals(119.10, track("truck_9").get(0).getLocation().getLongitude(), 1e-6);
    }
}
