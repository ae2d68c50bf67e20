package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The routes a cycling search found; empty when error is not NO_ERROR.
 */
public class BikingRouteResult extends SearchResult {
    private final List<BikingRouteLine> mRouteLines;

    BikingRouteResult(ERRORNO error, List<BikingRouteLine> routeLines) {
        this.error = error;
        mRouteLines = routeLines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
