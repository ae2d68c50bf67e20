/*
 * Moves the Baidu map camera so every Marker in an overlay list fits on screen.
 */
package com.solnonia.catcourier.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

public class BaiduMapUtils {
    public static void OverlayZoomSpan(BaiduMap baiduMap, List<Overlay> overlays) {
        // Any exception from building the bounds or updating the map is swallowed, so callers get
        // no signal.
        try {
            // A null map, a null list or an empty list leaves the map untouched.
            if (baiduMap == null || overlays == null || overlays.size() <= 0) {
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays) {
                // Only markers add points; routes and other overlay types are skipped.
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.setMapStatus(update);
        } catch (Exception e) {
        }
    }
}
