/*
 * Runs location trace collection in a background service, started by an ACTION_START_TRACE intent
 * that carries a service id and an entity name. onStartCommand sets the context, then initTrace
 * stops any running client, builds a fresh Trace and LBSTraceClient, and startTracking starts both
 * the trace and gathering at once with a newly built listener. The listener leaves every callback
 * empty except push messages, which it filters. onDestroy stops gathering and the trace, and
 * binding throws, so the service is reached only through start intents.
 */
package com.nordelio.zhentian.MyService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.nordelio.zhentian.app.MyApp;

public class BaiDuTraceService extends Service {
    Context appContext;
    Trace trace;
    LBSTraceClient traceClient;
    OnTraceListener traceListener;
    long serviceId=0;
    String entityName="myTrace";

    public BaiDuTraceService() {
    }
    /**
     * 初始化轨迹监听器
     */
    public void initTraceListener(){
        traceListener=new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {
                // Only push types 3 and 4 go on; a type of 2 or 5, for example, returns here.
                if (b <0x03 ||b >0x04) {
                    return;
                }
                // Pushes without fence alarm info are dropped as well.
                if(pushMessage.getFenceAlarmPushInfo()==null){
                    return;
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                }
            }

            @Override
            public void onStartGatherCallback(int i, String s) {

            }

            @Override
            public void onStopGatherCallback(int i, String s) {

            }

            @Override
            public void onStartTraceCallback(int i, String s) {

            }

            @Override
            public void onStopTraceCallback(int i, String s) {

            }
        };
    }
    /**
     * 初始化轨迹服务
     */
    public void initTrace(int serviceId,String entName){
        entityName=entName;
        this.serviceId=serviceId;
        // Stopping first keeps a second start intent from leaving the earlier client running; the
        // stop calls use the previous listener, because startTracking replaces traceListener only
        // afterwards.
        stopTracking();
        // 实例化轨迹服务
        trace = new Trace(this.serviceId, entityName, false);
        // 实例化开启轨迹服务客户端
        traceClient = new LBSTraceClient(appContext);
        startTracking();
    }

    /**
     * 开始追踪
     */
    public void startTracking(){
        // A new listener is made on every start, so stopTracking always works with the listener
        // from the latest start.
        initTraceListener();
        // 开启服务
        traceClient.startTrace(trace,traceListener);
        // 开启采集
        traceClient.startGather(traceListener);
    }

    private void stopTracking(){
        // traceClient stays null until the first initTrace, so stopping before any start does
        // nothing.
        if (traceClient != null) {
            traceClient.stopGather(traceListener);
            traceClient.stopTrace(trace, traceListener);
        }
    }

    @Override
    public void onDestroy() {
        stopTracking();
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    /**
     * 收到开启轨迹的action时,初始化并开启百度轨迹服务
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent!=null&& "ACTION_START_TRACE".equals(intent.getAction())) {
            Log.i("BaiDuTrace", "onStartCommand: "+intent.getAction());

            // A missing serviceId extra gives 0.
            int serviceId = intent.getIntExtra("serviceId",0);
            entityName=intent.getStringExtra("entityName");
            // appContext must be set before initTrace, which passes it to the LBSTraceClient
            // constructor.
            appContext=MyApp.instance;
            initTrace(serviceId,entityName);
        }


        return super.onStartCommand(intent, flags, startId);
    }
}
