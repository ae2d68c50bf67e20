/*
 * Handles a Baidu biking route search result. On an error or when no route comes back, it logs and
 * reports a message to the listener; otherwise it draws the first route on the map and hands its
 * overlays to the listener. Colour and icon values are read when the result arrives, so the
 * setters must be called before the search returns.
 */
package com.solnonia.catcourier.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.solnonia.catcourier.utils.LogUtil;

import java.util.List;

public class BikingRouteOverlayDeal extends RoutePlanResultImp {

    /**
     * If no setter is called, zero is passed to the overlay unchanged.
     */
    private int mLineColor = 0;
    private int mStartIconRsource = 0;
    private int mEndIconResource = 0;


    private BaiduMap mMap;

    public BikingRouteOverlayDeal(BaiduMap baiduMap, LatLng... latLngList) {
        mMap = baiduMap;
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        super.onGetBikingRouteResult(bikingRouteResult);
        // A null result and any error code other than NO_ERROR are both reported as failure.
        if (bikingRouteResult == null || bikingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtil.Log("抱歉，未找到结果");
            if (mRouteDealListener != null) {
                mRouteDealListener.routeFail("抱歉，未找到结果");
            }
            return;
        }
        // 正常返回结果的时候，此处可以获得很多相关信息
        if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (bikingRouteResult.getRouteLines().size() > 0) {
                // Only the first route line is drawn, even when several are returned.
                BikingRouteLine route = bikingRouteResult.getRouteLines().get(0);
                BikingRouteOverlay overlay = new BikingRouteOverlay(mMap);
                overlay.setLineColor(mLineColor);
                overlay.setStartIconRsource(mStartIconRsource);
                overlay.setEndIconResource(mEndIconResource);
                overlay.setData(route);
                // The overlay becomes the map's marker click listener, replacing any listener set
                // before.
                mMap.setOnMarkerClickListener(overlay);
                overlay.addToMap();
                // This list suits BaiduMapUtils.OverlayZoomSpan, which fits the camera to its
                // markers.
                mRouteDealListener.routeSuccess(overlay.getOverlayList());
            } else {
                LogUtil.Log("抱歉，没有获取到路线");
                mRouteDealListener.routeFail("抱歉，未找到结果");
            }
        }
    }

    public interface RouteDealListener {
        void routeFail(String erroe);

        void routeSuccess(List<Overlay> overlays);
    }

    private RouteDealListener mRouteDealListener;

    public void setLineColor(int lineColor) {
        this.mLineColor = lineColor;
    }

    public void setStartIconRsource(int startIconRsource) {
        this.mStartIconRsource = startIconRsource;
    }

    public void setEndIconResource(int endIconResource) {
        this.mEndIconResource = endIconResource;
    }

    public void setRouteDealListener(RouteDealListener routeDealListener) {
        this.mRouteDealListener = routeDealListener;
    }
}
