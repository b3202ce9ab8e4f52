package com.vellalor.client.fragment;

import com.amap.api.location.AMapLocation;
import com.vellalor.client.presenter.LocationChangeListener;
import com.vellalor.client.tools.WilddogController;

import java.util.HashMap;
import java.util.Map;

/**
 * 代驾. Never created in this build (Constants.has_dj is false): only the members the home screen
 * calls, with no layout. Keeps the drivers online near the latest fix, as PaotuiFragment does.
 */
public class DaijiaFragment extends NearDriversFragment {
    public boolean ondaijiafrag = false;
    //订单界面是否打开
    public boolean iscreat = false;
    //是否有未支付的订单
    public boolean hasordertopay = false;
    public String max_appointment_time = "";
    private String startaddress = "";

    public LocationChangeListener locationListener = new LocationChangeListener() {
        @Override
        public void LocationChanged(AMapLocation amapLocation) {
            if (querydrivers(amapLocation, WilddogController.Drivers_Online)) {
                startaddress = amapLocation.getAddress();
            }
        }
    };

    @Override
    protected void setshown(boolean shown) {
        ondaijiafrag = shown;
    }

    //最近的代驾司机id(不是上次选的),没有时"-1"
    public String getdriverlist(String lastdriver) {
        String nearest = nearest(lastdriver);
        return nearest == null ? "-1" : nearest;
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
