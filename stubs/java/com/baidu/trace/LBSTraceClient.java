/* Stand-in for the Baidu trace (Yingyan) SDK (not served): the trace client and, behind it, the
 * trace server.
 *
 * The "server" is kept in this process: every entity (service id + entity name) holds the points
 * gathered for it. startTrace registers the entity and answers status 0. startGather (after
 * startTrace) answers 0 and then records a point at each position the device reports through the
 * Baidu location stand-in (set with com.baidu.location.LocationClient.setDeviceLocation; the first
 * point is the current position), stamped with the current time in epoch seconds and carrying the
 * custom columns from the OnCustomAttributeListener, until stopGather or stopTrace. A second
 * startGather answers 12003 (already gathering), a stopGather while not gathering answers 13003, a
 * startGather without a started trace answers 12002. queryHistoryTrack answers with the kept points
 * of that entity inside [startTime, endTime], oldest first, paged; queryEntityList reports the
 * latest position of each matching entity to OnEntityListener.onReceiveLocation. All callbacks run
 * on the main thread. */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProtocolType;
import com.baidu.trace.model.TraceLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {

    /** One tracked entity on the server. */
    private static final class Entity {
        final long serviceId;
        final String name;
        final List<TrackPoint> points = new ArrayList<>();
        final Map<String, String> columns = new HashMap<>();

        Entity(long serviceId, String name) {
            this.serviceId = serviceId;
            this.name = name;
        }
    }

    private static final Map<String, Entity> ENTITIES = new LinkedHashMap<>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Trace trace;
    private LocationClient gatherer;
    private BDAbstractLocationListener gatherListener;
    private OnCustomAttributeListener attributeListener;
    private ProtocolType protocolType = ProtocolType.HTTP;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public void setProtocolType(ProtocolType protocolType) {
        // The protocol is stored but nothing here reads it; the real client uses it to choose HTTP
        // or HTTPS for its server requests.
        this.protocolType = protocolType;
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
        this.attributeListener = listener;
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        this.trace = trace;
        entity(trace.getServiceId(), trace.getEntityName());
        post(new Runnable() {
            @Override
            public void run() {
                // Always status 0 here; the real start reports a nonzero status when it fails, for
                // instance with no network.
                listener.onStartTraceCallback(0, "成功");
            }
        });
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        stopGathering();
        this.trace = null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopTraceCallback(0, "成功");
            }
        });
    }

    public void startGather(final OnTraceListener listener) {
        final int status;
        final String message;
        if (trace == null) {
            status = 12002;
            message = "轨迹服务未开启";
        } else if (gatherer != null) {
            status = 12003;
            message = "已在采集中";
        } else {
            status = 0;
            message = "成功";
            final Trace gathered = trace;
            gatherListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Every location report becomes a stored point; the real client gathers on its
                    // own gather interval and uploads points in packs.
                    record(gathered, location);
                }
            };
            gatherer = new LocationClient(context);
            gatherer.registerLocationListener(gatherListener);
            gatherer.start();
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartGatherCallback(status, message);
            }
        });
    }

    public void stopGather(final OnTraceListener listener) {
        final boolean wasGathering = stopGathering();
        post(new Runnable() {
            @Override
            public void run() {
                if (wasGathering) {
                    listener.onStopGatherCallback(0, "成功");
                } else {
                    listener.onStopGatherCallback(13003, "未在采集");
                }
            }
        });
    }

    public void queryHistoryTrack(final HistoryTrackRequest request, final OnTrackListener listener) {
        List<TrackPoint> matched = new ArrayList<>();
        synchronized (ENTITIES) {
            Entity entity = ENTITIES.get(key(request.getServiceId(), request.getEntityName()));
            if (entity != null) {
                for (TrackPoint point : entity.points) {
                    long time = point.getLocTime();
                    if (time >= request.getStartTime() && time <= request.getEndTime()) {
                        matched.add(point);
                    }
                }
            }
        }
        final HistoryTrackResponse response = new HistoryTrackResponse(0, "成功", matched.size(),
                page(matched, request.getPageIndex(), request.getPageSize()));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }

    public void queryEntityList(EntityListRequest request, final OnEntityListener listener) {
        FilterCondition filter = request.getFilterCondition();
        List<TraceLocation> matched = new ArrayList<>();
        synchronized (ENTITIES) {
            for (Entity entity : ENTITIES.values()) {
                if (entity.serviceId != request.getServiceId() || entity.points.isEmpty()) {
                    continue;
                }
                TrackPoint latest = entity.points.get(entity.points.size() - 1);
                if (filter != null) {
                    if (filter.getEntityNames() != null && !filter.getEntityNames().isEmpty()
                            && !filter.getEntityNames().contains(entity.name)) {
                        continue;
                    }
                    if (latest.getLocTime() < filter.getActiveTime()) {
                        continue;
                    }
                    if (filter.getColumns() != null
                            && !entity.columns.entrySet().containsAll(filter.getColumns().entrySet())) {
                        continue;
                    }
                }
                matched.add(new TraceLocation(latest.getLocation().getLatitude(), latest.getLocation().getLongitude()));
            }
        }
        final List<TraceLocation> locations = page(matched, request.getPageIndex(), request.getPageSize());
        post(new Runnable() {
            @Override
            public void run() {
                for (TraceLocation location : locations) {
                    // Matches come back as one onReceiveLocation call per entity, and none at all
                    // when nothing matches; the real client answers an entity-list query with one
                    // onEntityListCallback carrying an EntityListResponse.
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private void record(Trace gathered, BDLocation location) {
        Map<String, String> columns = attributeListener == null ? null : attributeListener.onTrackAttributeCallback();
        synchronized (ENTITIES) {
            Entity entity = entity(gathered.getServiceId(), gathered.getEntityName());
            entity.points.add(new TrackPoint(new LatLng(location.getLatitude(), location.getLongitude()),
                    System.currentTimeMillis() / 1000));
            if (columns != null) {
                entity.columns.putAll(columns);
            }
        }
    }

    private boolean stopGathering() {
        if (gatherer == null) {
            return false;
        }
        gatherer.stop();
        gatherer.unRegisterLocationListener(gatherListener);
        gatherer = null;
        gatherListener = null;
        return true;
    }

    private static Entity entity(long serviceId, String name) {
        synchronized (ENTITIES) {
            String key = key(serviceId, name);
            Entity entity = ENTITIES.get(key);
            if (entity == null) {
                entity = new Entity(serviceId, name);
                ENTITIES.put(key, entity);
            }
            return entity;
        }
    }

    private static String key(long serviceId, String name) {
        return serviceId + "/" + name;
    }

    private static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.max(pageIndex - 1, 0) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
