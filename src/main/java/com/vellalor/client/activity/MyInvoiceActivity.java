/*
 * Lets the user request a paper invoice against the remaining invoiceable total stored in the
 * cached login JSON. initDatas reads that cache, preselects the company invoice type by passing a
 * click on that option through onViewClicked, and installs the input filters. onViewClicked then
 * handles the type toggle, navigation and the submit button, whose checks run in a fixed order and
 * stop at the first failure. Only when every check passes does customer_invoice post the form,
 * built from the field values captured at submission. A "pass" reply lowers the local total and
 * writes it back into the same cache, so the next opening of this screen shows the reduced limit.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * 开发票
 */

public class MyInvoiceActivity extends BaseActivity {
    @BindView(R.id.myinvoice_firm)
    TextView myinvoiceFirm;
    @BindView(R.id.myinvoice_person)
    TextView myinvoicePerson;
    @BindView(R.id.myinvoice_title)
    EditText myinvoiceTitle;
    @BindView(R.id.myinvoice_taxpayerid)
    EditText myinvoiceTaxpayerid;
    @BindView(R.id.myinvoice_taxpayeridll)
    LinearLayout myinvoiceTaxpayeridll;
    @BindView(R.id.myinvoice_taxamount)
    EditText myinvoiceTaxamount;
    @BindView(R.id.myinvoice_alltaxamount)
    TextView myinvoiceAlltaxamount;
    @BindView(R.id.myinvoice_receivename)
    EditText myinvoiceReceivename;
    @BindView(R.id.myinvoice_receivephone)
    EditText myinvoiceReceivephone;
    @BindView(R.id.myinvoice_receivenum)
    EditText myinvoiceReceivenum;
    @BindView(R.id.myinvoice_receiveaddress)
    EditText myinvoiceReceiveaddress;
    @BindView(R.id.myinvoice_ok)
    TextView myinvoiceOk;
    /**
     * The fields below are form values copied from the inputs when submit is tapped;
     * customer_invoice sends these copies, not the live EditText text.
     */
    private String customer_id = "";
    /**
     * "1" while the company option is selected and "2" for the person option; the company default
     * matches the preselection done in initDatas.
     */
    private String invoice_type = "1";
    /**
     * Remaining amount that may still be invoiced, held as a decimal string so it can be given to
     * BigDecimal and shown in the limit label.
     */
    private String invoice_total = "0";
    private String invoice_amount = "";
    private String invoices_name = "";
    private String invoices_number = "";
    private String reciever_name = "";
    private String reciever_phone = "";
    private String reciever_address = "";
    private String zip_code = "";
    private UserInfo userInfo = null;

    @Override
    protected int bindLayout() {
        return R.layout.myinvoice_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // Both values are read through FutileUtils under these keys; "json" holds the cached login
        // data that is parsed into UserInfo.
        customer_id = FutileUtils.getValue(context, "customer_id");
        String loginjson = FutileUtils.getValue(context, "json");
        userInfo = JSON.parseObject(loginjson, UserInfo.class);
        // The limit shown and checked on this screen is this cached value, and it changes only
        // when a request made here succeeds.
        invoice_total = userInfo.getInvoice_total();
        // Routes a click on the company option through the handler, so the screen starts on the
        // company type with the tax-ID row visible and invoice_type "1". This works only because
        // the option starts unselected.
        onViewClicked(myinvoiceFirm);
        myinvoiceAlltaxamount.setText("金额最高" + invoice_total + "元");
        // Gives the amount field a numeric keyboard with a decimal point; the money filter then
        // further limits what can be typed.
        myinvoiceTaxamount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        myinvoiceTaxamount.setFilters(new InputFilter[]{
                FutileUtils.getMoneyInput()
        });
        myinvoiceTitle.setFilters(new InputFilter[]{FutileUtils.getChinaEnglishNumberInput()});
        myinvoiceReceivename.setFilters(new InputFilter[]{FutileUtils.getChinaEnglishInput(6)});
        myinvoiceReceiveaddress.setFilters(new InputFilter[]{FutileUtils.getChinaEnglishNumberInput()});
    }

    @OnClick({R.id.myinvoice_ll, R.id.myinvoice_back, R.id.myinvoice_hist, R.id.myinvoice_firm, R.id.myinvoice_person, R.id.myinvoice_ok})
    public void onViewClicked(View view) {
        // Runs for every bound view, so a tap on myinvoice_ll, which has no case below, still
        // hides the keyboard.
        showKeyboard(false);
        switch (view.getId()) {
            case R.id.myinvoice_back:
                finish();
                break;
            case R.id.myinvoice_hist:
                ActivityJumpControl.getInstance(activity).gotoMyInvoiceHistActivity();
                break;
            case R.id.myinvoice_firm:
                // The guard keeps a repeated tap on the already selected option from wiping a tax
                // ID that has been typed.
                if (!myinvoiceFirm.isSelected()) {
                    myinvoiceFirm.setSelected(true);
                    myinvoicePerson.setSelected(false);
                    myinvoiceTaxpayeridll.setVisibility(View.VISIBLE);
                    // Clearing the field on each switch means a person invoice is sent with an
                    // empty tax number, because that field is hidden but still read on submit.
                    myinvoiceTaxpayerid.setText("");
                    invoice_type = "1";
                }
                break;
            case R.id.myinvoice_person:
                if (!myinvoicePerson.isSelected()) {
                    myinvoiceFirm.setSelected(false);
                    myinvoicePerson.setSelected(true);
                    myinvoiceTaxpayeridll.setVisibility(View.GONE);
                    myinvoiceTaxpayerid.setText("");
                    invoice_type = "2";
                }
                break;
            case R.id.myinvoice_ok:
                // All values are read even when validation later fails; they are sent only once
                // every check below passes.
                invoice_amount = myinvoiceTaxamount.getText().toString();
                invoices_name = myinvoiceTitle.getText().toString();
                invoices_number = myinvoiceTaxpayerid.getText().toString();
                reciever_name = myinvoiceReceivename.getText().toString();
                reciever_phone = myinvoiceReceivephone.getText().toString();
                reciever_address = myinvoiceReceiveaddress.getText().toString();
                zip_code = myinvoiceReceivenum.getText().toString();
                if (invoices_name.equals("")) {
                    showMessage("请输入发票抬头!");
                } else {
                    // The tax-ID checks apply only to company invoices; break leaves the switch,
                    // so no later message or request follows.
                    if (invoice_type.equals("1")) {
                        if (invoices_number.equals("")) {
                            showMessage("请输入发票税号!");
                            break;
                        } else if (invoices_number.length() != 15 && invoices_number.length() != 18 && invoices_number.length() != 20) {
                            showMessage("输入正确的发票税号!");
                            break;
                        }
                    }
                    if (invoice_amount.equals("")) {
                        showMessage("请输入发票金额!");
                    } else {
                        // A string that fails to parse leaves its value at 0. An unparseable limit
                        // therefore rejects every positive amount as too large, and an unparseable
                        // amount is treated like an empty one.
                        double itotal = 0, iamount = 0;
                        try {
                            itotal = Double.parseDouble(invoice_total);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            iamount = Double.parseDouble(invoice_amount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The checks run in this order and the first failure wins. For example,
                        // limit "100" with amount "120" stops at the insufficient-amount message
                        // before any recipient field is looked at, while an equal amount such as
                        // 100 of 100 passes.
                        if (iamount <= 0) {
                            showMessage("请输入发票金额!");
                        } else if (itotal < iamount) {
                            showMessage("开票金额不足!");
                        } else if (reciever_name.equals("")) {
                            showMessage("请输入收件人姓名!");
                        } else if (!FutileUtils.contentisphone(reciever_phone)) {
                            showMessage("请正确填写收件人电话!");
                        } else if (reciever_address.equals("")) {
                            showMessage("请输入收件人地址!");
                        } else if (zip_code.equals("")) {
                            showMessage("请输入收件邮编!");
                        } else if (zip_code.length() != 6) {
                            showMessage("收件邮编错误!");
                        } else {
                            customer_invoice();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void customer_invoice() {
        // With no network nothing is sent and the loading indicator is never shown.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            // Every value comes from the fields captured in onViewClicked; invoices_number may be
            // empty for a person invoice.
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("c_id", customer_id);
            params.addFormDataPart("invoice_amount", invoice_amount);
            params.addFormDataPart("type", invoice_type);
            params.addFormDataPart("invoices_name", invoices_name);
            params.addFormDataPart("invoices_number", invoices_number);
            params.addFormDataPart("reciever_name", reciever_name);
            params.addFormDataPart("reciever_phone", reciever_phone);
            params.addFormDataPart("reciever_address", reciever_address);
            params.addFormDataPart("zip_code", zip_code);
            params.addFormDataPart("appname", "酷跑");
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getCustomer_invoice(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    // onStart and onFinish pair the loading indicator around the request, so it is
                    // dismissed after both success and failure.
                    showloading();
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "申请发票>>" + obj.toString());
                        // getString throws JSONException when either key is absent. That lands in
                        // the catch, which shows the parse-error text instead of a dialog.
                        String result = obj.getString("result");
                        String message = obj.getString("message");
                        showMessage(message);
                        // On "pass" both dialog buttons close this screen; the first opens the
                        // history list before closing. A refusal keeps the limit as it was.
                        if (result.equals("pass")) {
                            // Local remaining total minus this amount, worked out exactly as the
                            // server does, e.g. 100 - 30 gives "70" and 100 - 30.5 gives "69.5".
                            invoice_total = new BigDecimal(invoice_total).subtract(new BigDecimal(invoice_amount)).stripTrailingZeros().toPlainString();
                            myinvoiceAlltaxamount.setText("金额最高" + invoice_total + "元");
                            // Writing the updated UserInfo back under "json" keeps the cached
                            // total in step with the label, and initDatas reads it from there next
                            // time.
                            userInfo.setInvoice_total(invoice_total);
                            FutileUtils.saveValue(context, "json", JSON.toJSONString(userInfo));
                            dialogdefault("温馨提示!", message, "去看看!", "知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityJumpControl.getInstance(activity).gotoMyInvoiceHistActivity();
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        } else {
                            // A single-button notice with no listeners, so the form stays open for
                            // correction.
                            dialogdefault("温馨提示!", message, "知道了!", "", null, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.jsonerr));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // On a network or HTTP failure the generic network message is shown, and the
                    // limit and form are left unchanged.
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
