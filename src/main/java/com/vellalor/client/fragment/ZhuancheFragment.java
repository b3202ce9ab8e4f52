package com.vellalor.client.fragment;

import com.amap.api.location.AMapLocation;
import com.vellalor.client.presenter.LocationChangeListener;
import com.vellalor.client.tools.WilddogController;

/**
 * 专车. Never created in this build (Constants.has_zc is false): only the members the home screen
 * calls, with no layout. Keeps the car drivers online near the latest fix, as PaotuiFragment does.
 */
public class ZhuancheFragment extends NearDriversFragment {
    public boolean onzhuanchefrag = false;

    public LocationChangeListener locationListener = new LocationChangeListener() {
        @Override
        public void LocationChanged(AMapLocation amapLocation) {
            querydrivers(amapLocation, WilddogController.Cars_Online);
        }
    };

    @Override
    protected void setshown(boolean shown) {
        onzhuanchefrag = shown;
    }

    //最近的专车司机id(不是上次选的),没有时"-1"
    public String getdriverlist(String lastcardriverid) {
        String nearest = nearest(lastcardriverid);
        return nearest == null ? "-1" : nearest;
    }

    //没有订单界面,无可清空
    public void clearcurrentorderview() {
    }
}
