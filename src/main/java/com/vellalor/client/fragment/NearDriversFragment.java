/*
 * Tracks which drivers of one kind are online around the device's latest location fix. A
 * subclass's location listener passes each fix to querydrivers, which starts a Wilddog geo query
 * under the given online node; keys entering and leaving it update the drivers map and call
 * driverschanged. nearest then picks the closest entry to the stored fix, and the fragment
 * lifecycle reports visibility through setshown.
 */
package com.vellalor.client.fragment;

import android.location.Location;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.WilddogController;
import com.wilddog.wildgeo.GeoLocation;
import com.wilddog.wildgeo.GeoQuery;
import com.wilddog.wildgeo.GeoQueryEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The service fragments' common part: the drivers (or knights) online within Constants.search_radius
 * of the latest fix, and the nearest of them.
 */
public abstract class NearDriversFragment extends Fragment {
    //上次查询的位置
    public double lastlat = 0;
    public double lastlong = 0;
    /**
     * The live query; only one is kept, and its listeners are detached before a new one replaces
     * it.
     */
    private GeoQuery geoQuery = null;
    //附近的司机 id -> 位置
    protected Map<String, GeoLocation> drivers = new HashMap<>();

    //是否正在显示
    protected abstract void setshown(boolean shown);

    //附近司机变化时
    protected void driverschanged() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment can resume while hidden behind another tab, so the shown flag follows
        // isHidden rather than being set to true.
        setshown(!isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setshown(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        setshown(false);
    }

    /**
     * On a fix away from the last one (or the first), stores it and queries the drivers online
     * under the node around it; returns whether it did.
     */
    protected boolean querydrivers(AMapLocation amapLocation, String online) {
        // The all-zero pair means no fix is stored yet, so the first fix always queries; after
        // that only an exactly equal latitude and longitude is skipped, and any change, however
        // small, restarts the query.
        if (!(lastlat == 0 && lastlong == 0) && amapLocation.getLatitude() == lastlat && amapLocation.getLongitude() == lastlong) {
            return false;
        }
        lastlat = amapLocation.getLatitude();
        lastlong = amapLocation.getLongitude();
        if (geoQuery != null) {
            // Stops the old query's callbacks so drivers near the previous spot are not added back
            // into the cleared map.
            geoQuery.removeAllListeners();
        }
        drivers.clear();
        // Subclasses see the emptied map straight away, before the new query reports anything.
        driverschanged();
        try {
            geoQuery = WilddogController.getInstance().queryOnlineDrivers(online, lastlat, lastlong,
                    Constants.search_radius, new GeoQueryEventListener() {
                        @Override
                        public void onKeyEntered(String key, GeoLocation location) {
                            drivers.put(key, location);
                            driverschanged();
                        }

                        @Override
                        public void onKeyExited(String key) {
                            drivers.remove(key);
                            driverschanged();
                        }

                        @Override
                        public void onGeoQueryReady() {
                        }
                    });
        } catch (Exception e) {
            // A failure to start the query is only logged; the map stays empty and the method
            // still returns true, so callers update as if a query ran.
            e.printStackTrace();
        }
        return true;
    }

    //最近的司机id(不是上次选的),没有时null
    protected String nearest(String lastdriver) {
        String nearest = null;
        float mindistance = 0;
        float[] distance = new float[1];
        for (Map.Entry<String, GeoLocation> driver : drivers.entrySet()) {
            if (driver.getKey().equals(lastdriver)) {
                continue;
            }
            // Writes the distance in metres into distance[0], measured from the stored fix.
            Location.distanceBetween(lastlat, lastlong, driver.getValue().latitude, driver.getValue().longitude, distance);
            // Example: with A at 300 m, B at 120 m and lastdriver B, B is skipped and A wins;
            // equal distances keep whichever entry the HashMap iterated first.
            if (nearest == null || distance[0] < mindistance) {
                nearest = driver.getKey();
                mindistance = distance[0];
            }
        }
        return nearest;
    }
}
