/*
 * Collects a location trace for an order in a background service. A GET_LOGISTICS or QUREY_TRACE
 * intent passes the order number, service id and entity name to startTrace, which builds a Trace
 * and LBSTraceClient only while none is kept, attaches the listeners and starts the trace;
 * gathering starts only after the start-trace callback reports success. The service then registers
 * on EventBus, where an EventTrace with action 3 stops the trace and gathering, as onDestroy also
 * does. The trace field serves as the running marker: stopTracking clears it, so the next start
 * intent builds everything again.
 */
package com.nordelio.zhentian.MyService;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.LogUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 这是一个用于轨迹采集的服务,它可以启动和停止采集
 */
public class MyService extends Service {
    public static String orderConsign ="";
    /**
     * 百度轨迹追踪
     */
    Trace trace;
    LBSTraceClient traceClient;
    OnTraceListener traceListener;

    /**
     * Set true when the start-gather callback reports code 0 or 12003, and false when the
     * stop-gather callback reports 0 or 13003.
     */
    private boolean gathering = false;
    /**
     * Holds the action extra of the last QUREY_TRACE intent; it stays 0 unless that intent sets
     * it.
     */
    private int action = 0;

    long serviceId=0;
    String entityName="myTrace";

    public MyService() {
    }
    /**
     * 初始化自定义属性监听器及轨迹监听器
     */
    public void initListeners(String orderSn){
        // The no-argument callback returns a fresh map binding order_consign to the orderSn given
        // here; the form taking a long returns null.
        OnCustomAttributeListener customAttributeListener = new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                Map<String, String> attributes = new HashMap<String, String>();
                attributes.put("order_consign", orderSn);
                return attributes;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long l) {
                return null;

            }
        };
        // traceClient must already exist, so this runs only after startTrace has created the
        // client.
        traceClient.setOnCustomAttributeListener(customAttributeListener);
        traceListener=new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }

            // 推送更新
            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {
                // Same filter as the other service: only push types 3 and 4 with fence alarm info
                // pass.
                if (b <0x03 ||b >0x04) {
                    return;
                }
                if(pushMessage.getFenceAlarmPushInfo()==null){
                    return;
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                }
            }

            @Override
            public void onStartGatherCallback(int errorNo, String s) {
                // Codes 0 and 12003 both set gathering; any other code leaves it as it was.
                if(errorNo==0||12003==errorNo){
                    gathering = true;
                }
            }

            @Override
            public void onStopGatherCallback(int errorNo, String s) {
                // Only codes 0 and 13003 show the stop toast and clear gathering.
                if(errorNo==0||13003==errorNo){
                    ToastUtil.showShort(MyApp.instance,"停止采集轨迹");
                    gathering=false;
                }
            }

            @Override
            public void onStartTraceCallback(int errorNo, String s) {
                // Code 0 or any code from 10003 upward counts as started: 10003 or 10005 passes,
                // while 10002 and negative codes do nothing. startGather is called only here, so
                // gathering begins only after such a callback.
                if(errorNo==0||10003<=errorNo){
                    LogUtil.i("开始采集轨迹");
                    ToastUtil.showShort(MyApp.instance,"开始采集轨迹");
                    traceClient.startGather(traceListener);
                    switch (action) {

                    }
                }
            }

            @Override
            public void onStopTraceCallback(int i, String s) {

            }
        };

    }

    /**
     * 初始化轨迹服务
     */
    public void startTrace(String serviceId,String entityName,String orderSn){
        this.entityName=entityName;
        // The service_id extra arrives as a string and is converted with StringUtil.toInt.
        this.serviceId=StringUtil.toInt(serviceId);
        // Only a call while no trace is kept (first, or after a stop) builds the trace and client.
        // Other calls update serviceId and entityName but neither restart tracing nor rebind orderSn.
        if(trace==null){
            trace = new Trace(this.serviceId, this.entityName, true);
            // 实例化开启轨迹服务客户端
            traceClient = new LBSTraceClient(MyApp.instance);
            initListeners(orderSn);
            startTracking(orderSn);
        }

    }
    /**
     * 开始追踪
     */
    public void startTracking(String orderSn){
        // The listeners are built again here, so the trace starts with a listener bound to this
        // orderSn.
        initListeners(orderSn);
        traceClient.startTrace(trace,traceListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 服务销毁时注销EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // No stop event can arrive after this, so tracing stops with the service.
        stopTracking();
    }

    /**
     * 若收到停止轨迹的消息,则停止轨迹服务和采集
     */
    @Subscribe
    public void onEvent(Event.EventTrace event) {
        // Events with any other action are ignored.
        if (event.action == 3) {
            stopTracking();
        }
    }

    private void stopTracking() {
        // Both stay null until the first startTrace, so an early stop does nothing.
        if ((null != trace) && (null != traceClient)) {
            // The trace is stopped first, then gathering, both with the listener from the latest
            // start.
            traceClient.stopTrace(trace,traceListener);
            traceClient.stopGather(traceListener);
            // The next start builds a new trace.
            trace = null;
        }
    }

    /**
     * 根据Intent的action开启轨迹服务并注册EventBus
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an intent with any other action, changes nothing.
        if (intent != null) {
            String action =intent.getAction();
            if ("GET_LOGISTICS".equals(action)) {
                String orderSn=intent.getStringExtra("order_sn");
                String serviceId = intent.getStringExtra("service_id");
                String entityName=intent.getStringExtra("entity_name");
                startTrace(serviceId,entityName,orderSn);
                // Registration comes after startTrace, so a stop event can reach the service only
                // once a start intent has run.
                EventBusUtil.register(this);
            }
            if("QUREY_TRACE".equals(action)){
                String orderSn=intent.getStringExtra("order_sn");
                String serviceId = intent.getStringExtra("service_id");
                String entityName=intent.getStringExtra("entity_name");
                // Only this branch sets the stored action; a GET_LOGISTICS intent keeps the
                // previous value.
                this.action = intent.getIntExtra("action", 0);
                startTrace(serviceId,entityName,orderSn);
                EventBusUtil.register(this);
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }
}
