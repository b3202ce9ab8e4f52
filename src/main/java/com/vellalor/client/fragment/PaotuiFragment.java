/*
 * Runs the errand tab: each location fix goes through querydrivers on the knights' online node,
 * and when a new query starts the fix's address is shown. The nearby-count label is rewritten
 * whenever the knights map changes. The order button opens the order form, and getdriverlist turns
 * the nearest knight in the map into a DriversInfo.
 */
package com.vellalor.client.fragment;

import android.os.Bundle;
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

/**
 * 跑腿 (the 国警骑兵 tab): shows the address of the latest fix and the knights online near it, and
 * opens the order form.
 */
public class PaotuiFragment extends NearDriversFragment {
    private String TAG = "PaotuiFragment";
    //是否正在显示
    public boolean onpaotuifrag = false;
    private TextView paotuiAddress;
    private TextView paotuiKnightnum;

    public LocationChangeListener locationListener = new LocationChangeListener() {
        @Override
        public void LocationChanged(AMapLocation amapLocation) {
            // The address label changes only when a new query started, so a repeated identical fix
            // leaves it as it is.
            if (querydrivers(amapLocation, WilddogController.Knight_Online)) {
                paotuiAddress.setText(amapLocation.getAddress());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paotui, container, false);
        paotuiAddress = view.findViewById(R.id.paotui_address);
        paotuiKnightnum = view.findViewById(R.id.paotui_knightnum);
        view.findViewById(R.id.paotui_xiadan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpControl.getInstance(getActivity()).gotoPTFillInActivity2();
            }
        });
        return view;
    }

    @Override
    protected void setshown(boolean shown) {
        onpaotuifrag = shown;
    }

    @Override
    protected void driverschanged() {
        // For three knights in the map this reads 附近 + knights_name + ":3位"; querydrivers also
        // calls it right after clearing the map, so a restarted query first shows 0.
        paotuiKnightnum.setText("附近" + Constants.knights_name + ":" + drivers.size() + "位");
    }

    /**
     * 下单时选择配送员: the nearest knight kept whose id is not lastknightdriver; null when none.
     * weight and is_share_order do not narrow the choice.
     */
    public DriversInfo getdriverlist(double weight, String is_share_order, String lastknightdriver) {
        String nearest = nearest(lastknightdriver);
        if (nearest == null) {
            return null;
        }
        LogUtil.showELog(TAG, "选择配送员>>>" + nearest);
        DriversInfo driver = new DriversInfo();
        driver.setId(nearest);
        // Coordinates come from the map entry and are stored as decimal strings, so 30.5 becomes
        // "30.5".
        driver.setLatitude(String.valueOf(drivers.get(nearest).latitude));
        driver.setLongitude(String.valueOf(drivers.get(nearest).longitude));
        return driver;
    }

    //退出登录时清空显示
    public void clearcurrentorderview() {
        paotuiAddress.setText("");
        paotuiKnightnum.setText("");
    }
}
