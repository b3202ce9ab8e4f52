/*
 * Payment screen for one order. It parses the "order" extra and the user JSON stored under "json",
 * then shows the order, the driver and the balance. The user picks balance, wx or alipay and may
 * pick a coupon; the coupon result recomputes the amount to pay. payOrder sends the choice and, on
 * "pass", saves the returned balance into the stored user JSON and closes.
 */
package com.vellalor.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.R;
import com.vellalor.client.entity.UserInfo;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;
import com.vellalor.client.view.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * 订单支付,"order" 为订单的 JSON
 */
public class PayOrdActivity extends BaseActivity {
    @BindView(R.id.payord_head) CircleImageView payordHead;
    @BindView(R.id.payord_name) TextView payordName;
    @BindView(R.id.payord_driver_mess) TextView payordDriverMess;
    @BindView(R.id.payord_startsll) LinearLayout payordStartsll;
    @BindView(R.id.payord_driverphone) ImageView payordDriverphone;
    @BindView(R.id.payord_oidll) LinearLayout payordOidll;
    @BindView(R.id.payord_orderid) TextView payordOrderid;
    @BindView(R.id.payord_model) TextView payordModel;
    @BindView(R.id.payord_messll) LinearLayout payordMessll;
    @BindView(R.id.payord_yue) TextView payordYue;
    @BindView(R.id.payord_payofyue) ImageView payordPayofyue;
    @BindView(R.id.payord_couppons) TextView payordCouppons;
    @BindView(R.id.payord_subtotal) TextView payordSubtotal;
    @BindView(R.id.payord_copewith) TextView payordCopewith;
    @BindView(R.id.payord_rest) TextView payordRest;
    @BindView(R.id.payord_wx) TextView payordWx;
    @BindView(R.id.payord_alipay) TextView payordAlipay;
    @BindView(R.id.recharge_ok) TextView rechargeOk;
    /**
     * Fields read from it: order_id, goods_name, price, driver_name and driver_phone.
     */
    private com.alibaba.fastjson.JSONObject order;
    /**
     * Parsed from the stored "json" value and written back there after a successful payment.
     */
    private UserInfo userInfo;
    /**
     * "yue" (balance), "wx" or "alipay"; sent as pay_type.
     */
    private String pay_type = "yue";
    /**
     * The coupon chosen in CouponsActivity; null for none.
     */
    private com.alibaba.fastjson.JSONObject coupon;

    @Override
    protected int bindLayout() {
        return R.layout.payord_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        order = JSON.parseObject(getIntent().getStringExtra("order"));
        userInfo = JSON.parseObject(FutileUtils.getValue(context, "json"), UserInfo.class);
        payordOrderid.setText(order.getString("order_id"));
        payordModel.setText(order.getString("goods_name"));
        // Subtotal and amount to pay both start at the full price; only the amount to pay changes
        // when a coupon is chosen.
        payordSubtotal.setText(order.getString("price"));
        payordCopewith.setText(order.getString("price"));
        payordName.setText(order.getString("driver_name"));
        payordYue.setText(userInfo.getBalance());
        // Balance is the default method, selected both on screen and in pay_type.
        selectpay("yue");
    }

    /**
     * The selected flags act as radio buttons: selectpay("wx") selects only wx. Any other string
     * selects no view but is still stored as pay_type.
     */
    private void selectpay(String type) {
        pay_type = type;
        payordPayofyue.setSelected(type.equals("yue"));
        payordWx.setSelected(type.equals("wx"));
        payordAlipay.setSelected(type.equals("alipay"));
    }

    @OnClick({R.id.payord_back, R.id.payord_driverphone, R.id.payord_coupponsll, R.id.payord_payofyue,
            R.id.payord_wx, R.id.payord_alipay, R.id.recharge_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payord_back:
                finish();
                break;
            case R.id.payord_driverphone:
                ActivityJumpControl.getInstance(activity).gotoDial(order.getString("driver_phone"));
                break;
            case R.id.payord_coupponsll:
                // The arguments are passed as they are; the chosen coupon comes back through
                // onActivityResult.
                ActivityJumpControl.getInstance(activity).gotoCouponsActivityForResult("all", 5, 1);
                break;
            case R.id.payord_payofyue:
                selectpay("yue");
                break;
            case R.id.payord_wx:
                selectpay("wx");
                break;
            case R.id.payord_alipay:
                selectpay("alipay");
                break;
            case R.id.recharge_ok:
                payOrder();
                break;
        }
    }

    /**
     * The chosen coupon: its amount, and the price less it (not below 0) to pay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result with data is read as a coupon.
        if (resultCode == RESULT_OK && data != null) {
            coupon = JSON.parseObject(data.getStringExtra("coupon"));
            payordCouppons.setText(coupon.getString("amount"));
            // Each new coupon is applied to the full price, not to the previous amount. Price
            // "20.5" with coupon "5" gives 15.5, and coupon "30" gives -9.5, which max turns into
            // 0.
            BigDecimal pay = new BigDecimal(order.getString("price")).subtract(new BigDecimal(coupon.getString("amount")));
            // stripTrailingZeros turns 15.50 into 15.5. toPlainString then keeps 10 as "10" rather
            // than "1E+1".
            payordCopewith.setText(pay.max(BigDecimal.ZERO).stripTrailingZeros().toPlainString());
        }
    }

    private void payOrder() {
        // When offline, only a message is shown and nothing is sent.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("c_id", FutileUtils.getValue(context, "customer_id"));
        params.addFormDataPart("order_id", order.getString("order_id"));
        params.addFormDataPart("pay_type", pay_type);
        // coupon_id is sent only after a coupon has been picked.
        if (coupon != null) {
            params.addFormDataPart("coupon_id", coupon.getString("id"));
        }
        params.addFormDataPart("appname", "酷跑");
        params.addFormDataPart("company", Constants.ComPany);
        HttpRequest.post(URLManager.payOrder(), params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                showloading();
            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, "支付订单>>" + obj.toString());
                    // The server message is shown whatever the result.
                    showMessage(obj.getString("message"));
                    if (obj.getString("result").equals("pass")) {
                        // A "pass" without "balance" throws here, so the page reports a JSON error
                        // and stays open.
                        userInfo.setBalance(obj.getString("balance"));
                        // Saved so the next read of "json" holds the new balance.
                        FutileUtils.saveValue(context, "json", JSON.toJSONString(userInfo));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMessage(getResources().getString(R.string.jsonerr));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showMessage(getResources().getString(R.string.httperr));
            }

            @Override
            public void onFinish() {
                dismissloading();
            }
        });
    }
}
