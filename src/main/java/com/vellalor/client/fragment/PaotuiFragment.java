package com.vellalor.client.fragment;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.vellalor.client.R;
import com.vellalor.client.entity.DriversInfo;
import com.vellalor.client.presenter.LocationChangeListener;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.WilddogController;
import com.wilddog.wildgeo.GeoLocation;
import com.wilddog.wildgeo.GeoQuery;
import com.wilddog.wildgeo.GeoQueryEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 跑腿 (the 国警骑兵 tab): shows the address of the latest fix and the knights online near it, and
 * opens the order form.
 */
public class PaotuiFragment extends Fragment {
    private String TAG = "PaotuiFragment";
    //是否正在显示
    public boolean onpaotuifrag = false;
    //上次查询配送员的位置
    public double lastlat = 0;
    public double lastlong = 0;
    private TextView paotuiAddress;
    private TextView paotuiKnightnum;
    private GeoQuery geoQuery = null;
    //附近的配送员 id -> 位置
    private Map<String, GeoLocation> knights = new HashMap<>();

    public LocationChangeListener locationListener = new LocationChangeListener() {
        @Override
        public void LocationChanged(AMapLocation amapLocation) {
            double lat = amapLocation.getLatitude();
            double lng = amapLocation.getLongitude();
            if ((lastlat == 0 && lastlong == 0) || lat != lastlat || lng != lastlong) {
                lastlat = lat;
                lastlong = lng;
                paotuiAddress.setText(amapLocation.getAddress());
                queryknights();
            }
        }
    };

    private GeoQueryEventListener knightsListener = new GeoQueryEventListener() {
        @Override
        public void onKeyEntered(String key, GeoLocation location) {
            knights.put(key, location);
            showknightnum();
        }

        @Override
        public void onKeyExited(String key) {
            knights.remove(key);
            showknightnum();
        }

        @Override
        public void onGeoQueryReady() {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paotui, container, false);
        paotuiAddress = (TextView) view.findViewById(R.id.paotui_address);
        paotuiKnightnum = (TextView) view.findViewById(R.id.paotui_knightnum);
        view.findViewById(R.id.paotui_xiadan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpControl.getInstance(getActivity()).gotoPTFillInActivity2();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onpaotuifrag = !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onpaotuifrag = !hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        onpaotuifrag = false;
    }

    //在当前位置周围查询在线配送员
    private void queryknights() {
        if (geoQuery != null) {
            geoQuery.removeAllListeners();
        }
        knights.clear();
        showknightnum();
        try {
            geoQuery = WilddogController.getInstance().queryOnlineDrivers(WilddogController.Knight_Online,
                    lastlat, lastlong, Constants.search_radius, knightsListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showknightnum() {
        paotuiKnightnum.setText("附近" + Constants.knights_name + ":" + knights.size() + "位");
    }

    /**
     * 下单时选择配送员: the nearest knight kept whose id is not lastknightdriver; null when none.
     * weight and is_share_order do not narrow the choice.
     */
    public DriversInfo getdriverlist(double weight, String is_share_order, String lastknightdriver) {
        String nearest = null;
        float mindistance = 0;
        float[] distance = new float[1];
        for (Map.Entry<String, GeoLocation> knight : knights.entrySet()) {
            if (knight.getKey().equals(lastknightdriver)) {
                continue;
            }
            Location.distanceBetween(lastlat, lastlong, knight.getValue().latitude, knight.getValue().longitude, distance);
            if (nearest == null || distance[0] < mindistance) {
                nearest = knight.getKey();
                mindistance = distance[0];
            }
        }
        if (nearest == null) {
            return null;
        }
        LogUtil.showELog(TAG, "选择配送员>>>" + nearest);
        DriversInfo driver = new DriversInfo();
        driver.setId(nearest);
        driver.setLatitude(String.valueOf(knights.get(nearest).latitude));
        driver.setLongitude(String.valueOf(knights.get(nearest).longitude));
        return driver;
    }

    //退出登录时清空显示
    public void clearcurrentorderview() {
        paotuiAddress.setText("");
        paotuiKnightnum.setText("");
    }
}
