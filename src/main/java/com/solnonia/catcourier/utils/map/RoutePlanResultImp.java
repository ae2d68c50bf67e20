package com.solnonia.catcourier.utils.map;

import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * Route search listener with an empty body for every callback, so subclasses override only the
 * ones they need.
 */
public class RoutePlanResultImp implements OnGetRoutePlanResultListener {

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }
}
