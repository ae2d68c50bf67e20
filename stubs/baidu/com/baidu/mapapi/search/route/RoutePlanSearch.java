package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * A route server: a cycling search answers later on the main looper, through the listener set at
 * that time, with one route computed from the two points, a straight line between them with its
 * length and the time it takes at cycling speed. A missing point finds nothing.
 */
public class RoutePlanSearch {
    /**
     * Cycling speed, 15 km/h, in metres per second.
     */
    private static final double CYCLING_SPEED = 15000.0 / 3600.0;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        final LatLng from = option.mFrom == null ? null : option.mFrom.getLocation();
        final LatLng to = option.mTo == null ? null : option.mTo.getLocation();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetBikingRouteResult(plan(from, to));
                }
            }
        });
        return true;
    }

    private static BikingRouteResult plan(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return new BikingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, new ArrayList<BikingRouteLine>());
        }
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        int distance = Math.round(results[0]);
        int duration = (int) Math.round(distance / CYCLING_SPEED);
        List<BikingRouteLine.BikingStep> steps = Collections.singletonList(
                new BikingRouteLine.BikingStep(Arrays.asList(from, to)));
        BikingRouteLine line = new BikingRouteLine(RouteNode.location(from), RouteNode.location(to), steps, distance, duration);
        return new BikingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line));
    }
}
