/*
 * Sets up a menu screen with three rows and a back control, hides two of the rows at start, and
 * calls gotoPriceListActivity with the code of the tapped row ("dj", "pt" or "zc").
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellalor.client.R;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.ActivityJumpControl;

/**
 * 计价规则
 */
public class PriceListSubActivity extends BaseActivity {

    @BindView(R.id.wdprice_djjgb)
    TextView wdpriceDjjgb;
    @BindView(R.id.wdprice_djjgbll)
    LinearLayout wdpriceDjjgbll;
    @BindView(R.id.wdprice_ptjgbline)
    TextView wdpricePtjgbline;
    @BindView(R.id.wdprice_ptjgb)
    TextView wdpricePtjgb;
    @BindView(R.id.wdprice_ptjgbll)
    LinearLayout wdpricePtjgbll;
    @BindView(R.id.wdprice_zcjgbline)
    TextView wdpriceZcjgbline;
    @BindView(R.id.wdprice_zcjgb)
    TextView wdpriceZcjgb;
    @BindView(R.id.wdprice_zcjgbll)
    LinearLayout wdpriceZcjgbll;

    @Override
    protected int bindLayout() {
        // This layout must contain every id bound above, plus wdprice_back.
        return R.layout.pricelistsub_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // Only the pt row and its line stay shown; the dj row is hidden and has no line field, and
        // the zc row and its line are both hidden.
        wdpriceDjjgbll.setVisibility(View.GONE);
        wdpricePtjgb.setText("跑腿价格表");
        wdpricePtjgbline.setVisibility(View.VISIBLE);
        wdpriceZcjgbll.setVisibility(View.GONE);
        wdpriceZcjgbline.setVisibility(View.GONE);
    }

    @OnClick({R.id.wdprice_back, R.id.wdprice_djjgbll, R.id.wdprice_ptjgbll, R.id.wdprice_zcjgbll})
    public void onViewClicked(View view) {
        // Views set to GONE receive no taps, so with the setup in initDatas only the back control
        // and the pt row reach this switch; the dj and zc cases matter only if that setup changes.
        switch (view.getId()) {
            case R.id.wdprice_back:
                finish();
                break;
            case R.id.wdprice_djjgbll:
                ActivityJumpControl.getInstance(activity).gotoPriceListActivity("dj");
                break;
            case R.id.wdprice_ptjgbll:
                ActivityJumpControl.getInstance(activity).gotoPriceListActivity("pt");
                break;
            case R.id.wdprice_zcjgbll:
                ActivityJumpControl.getInstance(activity).gotoPriceListActivity("zc");
                break;
        }
    }
}
