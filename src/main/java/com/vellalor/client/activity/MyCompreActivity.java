/*
 * Shows one of three panels picked by the "flag" extra: account info for "myacc", customer service
 * for "callcenter", and settings for anything else, including no flag at all. All five click
 * targets get the same listener whichever panel is visible, and onClick sends them on through
 * ActivityJumpControl. The account panel's phone and invoice limit are filled in onResume from
 * values that LoginActivity stored.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.R;
import com.vellalor.client.entity.UserInfo;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;

/**
 * 我的账户 / 客服中心 / 设置, chosen by the "flag" extra ("myacc", "callcenter", "set").
 */
public class MyCompreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the extra in initDatas and checked again on each onResume.
     */
    private String flag = "";

    @Override
    protected int bindLayout() {
        return R.layout.mycompre_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        flag = getIntent().getStringExtra("flag");
        TextView title = findViewById(R.id.mycompre_title);
        if ("myacc".equals(flag)) {
            title.setText("我的账户");
            findViewById(R.id.mycompre_myaccll).setVisibility(View.VISIBLE);
        } else if ("callcenter".equals(flag)) {
            title.setText("客服中心");
            findViewById(R.id.mycompre_callcenterll).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.mycompre_kefuphone)).setText("客服电话:" + Constants.DJ_kefuphone);
        } else {
            title.setText("设置");
            findViewById(R.id.mycompre_setll).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.mycompre_back).setOnClickListener(this);
        findViewById(R.id.mycompre_toinvoice).setOnClickListener(this);
        findViewById(R.id.mycompre_dial).setOnClickListener(this);
        findViewById(R.id.mycompre_aboutus).setOnClickListener(this);
        findViewById(R.id.mycompre_exit).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the limit lowered by an invoice shows when coming back.
        if ("myacc".equals(flag)) {
            // Rebuilds UserInfo from the login response saved under "json"; this runs only for the
            // account panel.
            UserInfo userInfo = JSON.parseObject(FutileUtils.getValue(context, "json"), UserInfo.class);
            ((TextView) findViewById(R.id.mycompre_phone)).setText("手机号:" + FutileUtils.getValue(context, "account"));
            ((TextView) findViewById(R.id.mycompre_invoice)).setText("可开票额度:" + userInfo.getInvoice_total() + "元");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mycompre_back:
                finish();
                break;
            case R.id.mycompre_toinvoice:
                ActivityJumpControl.getInstance(activity).gotoMyInvoiceActivity();
                break;
            case R.id.mycompre_dial:
                // Dials Constants.DJ_kefuphone, the number shown in the customer-service panel.
                ActivityJumpControl.getInstance(activity).gotoDial(Constants.DJ_kefuphone);
                break;
            case R.id.mycompre_aboutus:
                ActivityJumpControl.getInstance(activity).gotoAbuotUsActivity();
                break;
            case R.id.mycompre_exit:
                // Logging out calls exituser on MainGuoJingActivity only if that activity still
                // exists. This screen closes either way.
                if (ActivityJumpControl.isActivityExist(MainGuoJingActivity.class)) {
                    ActivityJumpControl.getActivity(MainGuoJingActivity.class).exituser();
                }
                finish();
                break;
        }
    }
}
