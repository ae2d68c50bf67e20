package com.solnonia.catcourier.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one biking route on the map: a line through its way points in the line colour, and a
 * marker at its start and at its end when that icon is set (0 draws no marker).
 */
public class BikingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private BaiduMap mMap;
    private BikingRouteLine mRouteLine;
    private int mLineColor = 0;
    private int mStartIconRsource = 0;
    private int mEndIconResource = 0;

    /**
     * Everything addToMap put on the map, the line first.
     */
    private List<Overlay> mOverlayList = new ArrayList<Overlay>();

    public BikingRouteOverlay(BaiduMap baiduMap) {
        mMap = baiduMap;
    }

    public void setLineColor(int lineColor) {
        this.mLineColor = lineColor;
    }

    public void setStartIconRsource(int startIconRsource) {
        this.mStartIconRsource = startIconRsource;
    }

    public void setEndIconResource(int endIconResource) {
        this.mEndIconResource = endIconResource;
    }

    public void setData(BikingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (BikingRouteLine.BikingStep step : mRouteLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        mOverlayList.add(mMap.addOverlay(new PolylineOptions().points(points).color(mLineColor)));
        if (mStartIconRsource != 0) {
            mOverlayList.add(mMap.addOverlay(new MarkerOptions()
                    .position(mRouteLine.getStarting().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(mStartIconRsource))));
        }
        if (mEndIconResource != 0) {
            mOverlayList.add(mMap.addOverlay(new MarkerOptions()
                    .position(mRouteLine.getTerminal().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(mEndIconResource))));
        }
    }

    public List<Overlay> getOverlayList() {
        return mOverlayList;
    }

    /**
     * Clicks on this route's own markers are consumed; others are left to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return mOverlayList.contains(marker);
    }
}
