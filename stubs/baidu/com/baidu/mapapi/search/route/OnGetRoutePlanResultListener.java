package com.baidu.mapapi.search.route;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * Receives the answers of a RoutePlanSearch.
 */
public interface OnGetRoutePlanResultListener {
    void onGetBikingRouteResult(BikingRouteResult bikingRouteResult);
}
