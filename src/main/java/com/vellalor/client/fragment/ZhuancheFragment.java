package com.vellalor.client.fragment;

import android.location.Location;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.vellalor.client.presenter.LocationChangeListener;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.WilddogController;
import com.wilddog.wildgeo.GeoLocation;
import com.wilddog.wildgeo.GeoQuery;
import com.wilddog.wildgeo.GeoQueryEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 专车. Never created in this build (Constants.has_zc is false): only the members the home screen
 * calls, with no layout. Keeps the car drivers online near the latest fix, as PaotuiFragment does.
 */
public class ZhuancheFragment extends Fragment {
    public boolean onzhuanchefrag = false;
    private double lastlat = 0;
    private double lastlong = 0;
    private GeoQuery geoQuery = null;
    private Map<String, GeoLocation> drivers = new HashMap<>();

    public LocationChangeListener locationListener = new LocationChangeListener() {
        @Override
        public void LocationChanged(AMapLocation amapLocation) {
            if ((lastlat == 0 && lastlong == 0) || amapLocation.getLatitude() != lastlat || amapLocation.getLongitude() != lastlong) {
                lastlat = amapLocation.getLatitude();
                lastlong = amapLocation.getLongitude();
                if (geoQuery != null) {
                    geoQuery.removeAllListeners();
                }
                drivers.clear();
                try {
                    geoQuery = WilddogController.getInstance().queryOnlineDrivers(WilddogController.Cars_Online,
                            lastlat, lastlong, Constants.search_radius, new GeoQueryEventListener() {
                                @Override
                                public void onKeyEntered(String key, GeoLocation location) {
                                    drivers.put(key, location);
                                }

                                @Override
                                public void onKeyExited(String key) {
                                    drivers.remove(key);
                                }

                                @Override
                                public void onGeoQueryReady() {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        onzhuanchefrag = !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onzhuanchefrag = !hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        onzhuanchefrag = false;
    }

    //最近的专车司机id(不是上次选的),没有时"-1"
    public String getdriverlist(String lastcardriverid) {
        String nearest = "-1";
        float mindistance = 0;
        float[] distance = new float[1];
        for (Map.Entry<String, GeoLocation> driver : drivers.entrySet()) {
            if (driver.getKey().equals(lastcardriverid)) {
                continue;
            }
            Location.distanceBetween(lastlat, lastlong, driver.getValue().latitude, driver.getValue().longitude, distance);
            if (nearest.equals("-1") || distance[0] < mindistance) {
                nearest = driver.getKey();
                mindistance = distance[0];
            }
        }
        return nearest;
    }

    //没有订单界面,无可清空
    public void clearcurrentorderview() {
    }
}
