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
 * 代驾. Never created in this build (Constants.has_dj is false): only the members the home screen
 * calls, with no layout. Keeps the drivers online near the latest fix, as PaotuiFragment does.
 */
public class DaijiaFragment extends Fragment {
    public boolean ondaijiafrag = false;
    //订单界面是否打开
    public boolean iscreat = false;
    //是否有未支付的订单
    public boolean hasordertopay = false;
    public String max_appointment_time = "";
    private String startaddress = "";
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
                startaddress = amapLocation.getAddress();
                if (geoQuery != null) {
                    geoQuery.removeAllListeners();
                }
                drivers.clear();
                try {
                    geoQuery = WilddogController.getInstance().queryOnlineDrivers(WilddogController.Drivers_Online,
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
        ondaijiafrag = !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ondaijiafrag = !hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        ondaijiafrag = false;
    }

    //最近的代驾司机id(不是上次选的),没有时"-1"
    public String getdriverlist(String lastdriver) {
        String nearest = "-1";
        float mindistance = 0;
        float[] distance = new float[1];
        for (Map.Entry<String, GeoLocation> driver : drivers.entrySet()) {
            if (driver.getKey().equals(lastdriver)) {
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

    //关闭订单界面
    public void clooseview() {
        iscreat = false;
    }

    //退出登录: 不再有该用户的未支付订单
    public void clearloginphone() {
        hasordertopay = false;
    }

    public String getStartaddress() {
        return startaddress;
    }

    //司机抢单时的请求参数
    public Map<String, String> getrequestparams(String driver_id, String source, String phone, String type, String address) {
        Map<String, String> params = new HashMap<>();
        params.put("driver_id", driver_id);
        params.put("source", source);
        params.put("customer_phone", phone);
        params.put("type", type);
        params.put("start_address", address);
        return params;
    }
}
