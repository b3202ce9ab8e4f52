/*
 * Shows one invoice request passed in as JSON under the "histdeta" extra and lets the user confirm
 * receipt of it. initDatas decodes the extra into a HistInvoice and closes the screen if the extra
 * or its id is missing. It then maps the status code to a label and enables the sign button only
 * for status "2". Tapping that button posts a sign request. On a "pass" reply the invoice is
 * marked "4" both here and, if the history screen is still open, in its list.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.R;
import com.vellalor.client.entity.HistInvoice;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发票详情和签收
 */

public class MyInvoiceDetActivity extends BaseActivity {
    @BindView(R.id.myinvoicedet_statue)
    TextView myinvoicedetStatue;
    @BindView(R.id.myinvoicedet_address)
    TextView myinvoicedetAddress;
    @BindView(R.id.myinvoicedet_recieve)
    TextView myinvoicedetRecieve;
    @BindView(R.id.myinvoicedet_submit)
    TextView myinvoicedetSubmit;
    private String customer_id = "";
    /**
     * Taken from the decoded invoice and sent with the sign request; initDatas never leaves it
     * empty while the screen stays open.
     */
    private String invoice_id = "";
    /**
     * Kept after initDatas so the success handler can change its status and hand the same object
     * to the history list.
     */
    private HistInvoice histInvoice = null;

    @Override
    protected int bindLayout() {
        return R.layout.myinvoicedet_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        customer_id = FutileUtils.getValue(context, "customer_id");
        String histdeta = getIntent().getStringExtra("histdeta");
        if (histdeta != null && !histdeta.equals("")) {
            histInvoice = JSON.parseObject(histdeta, HistInvoice.class);
            String statue = histInvoice.getStatus(), statues, address = histInvoice.getReciever_address(), name = histInvoice.getReciever_name(), phone = histInvoice.getReciever_phone();
            invoice_id = histInvoice.getId();
            // The return matters because finish only schedules closing; without it the status
            // switch and the view updates would still run.
            if (invoice_id == null || invoice_id.equals("")) {
                finish();
                return;
            }
            // Only "2" enables signing; "1", "3", "4" and any other code disable it, and an
            // unknown code reuses the label of "3".
            switch (statue) {
                case "1":
                    statues = "审核中";
                    myinvoicedetSubmit.setEnabled(false);
                    break;
                case "2":
                    statues = "邮寄中";
                    myinvoicedetSubmit.setEnabled(true);
                    break;
                case "3"://已驳回
                    statues = "已驳回";
                    myinvoicedetSubmit.setEnabled(false);
                    break;
                case "4":
                    statues = "已签收";
                    myinvoicedetSubmit.setEnabled(false);
                    break;
                default:
                    statues = "已驳回";
                    myinvoicedetSubmit.setEnabled(false);
                    break;
            }
            myinvoicedetStatue.setText(statues);
            myinvoicedetAddress.setText(address);
            // Name and phone share one line, separated by two tab characters.
            myinvoicedetRecieve.setText(name + "\t\t" + phone);
        } else {
            // When opened without the extra, the screen closes right away.
            finish();
        }
    }

    @OnClick({R.id.myinvoicedet_back, R.id.myinvoicedet_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myinvoicedet_back:
                finish();
                break;
            case R.id.myinvoicedet_submit:
                getCustomer_sign_invoice();
                break;
        }
    }

    private void getCustomer_sign_invoice() {
        // Without network the request is skipped, and the button stays enabled so the user can try
        // again.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("c_id", customer_id);
            params.addFormDataPart("invoice_id", invoice_id);
            params.addFormDataPart("appname", "酷跑");
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getCustomer_sign_invoice(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    showloading();
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "客户签收发票:" + obj.toString());
                        String result = obj.getString("result");
                        String message = obj.getString("message");
                        // The server message is shown for both outcomes, but only "pass" changes
                        // any state.
                        showMessage(message);
                        if (result.equals("pass")) {
                            // The invoice is changed in place, so the object passed to updatelist
                            // already carries the signed status.
                            histInvoice.setStatus("4");
                            // Skipped when the history screen is no longer open; that list is then
                            // not updated.
                            if (ActivityJumpControl.isActivityExist(MyInvoiceHistActivity.class)) {
                                MyInvoiceHistActivity myInvoiceHistActivity = ActivityJumpControl.getActivity(MyInvoiceHistActivity.class);
                                myInvoiceHistActivity.updatelist(histInvoice);
                            }
                            // Disabling the button and changing the label match the "4" case in
                            // initDatas, so a second sign request cannot be sent from this screen.
                            myinvoicedetSubmit.setEnabled(false);
                            myinvoicedetStatue.setText("已签收");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON or lacks the expected keys shows the
                        // parse-error text and leaves the status unchanged.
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
}
