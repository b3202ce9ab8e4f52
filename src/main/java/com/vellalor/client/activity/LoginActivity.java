/*
 * Checks the entered phone number and password, posts them to the login URL, and on a "pass"
 * result stores the session values that other screens read, then closes. onClick runs the checks
 * in a fixed order and calls login only when all of them pass. On success, login's callback saves
 * customer_id, account, password and the raw response under "json" through FutileUtils.saveValue.
 * MyCompreActivity later parses "json" into UserInfo and reads "account", and the list screens
 * send the stored customer_id as c_id.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.vellalor.client.BuildConfig;
import com.vellalor.client.R;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText loginPhone;
    private EditText loginPassword;

    @Override
    protected int bindLayout() {
        return R.layout.login_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        loginPhone = findViewById(R.id.login_phone);
        loginPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_back).setOnClickListener(this);
        findViewById(R.id.login_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.login_ok:
                String account = loginPhone.getText().toString();
                String password = loginPassword.getText().toString();
                // The checks run in this order: empty phone, phone format via
                // FutileUtils.contentisphone, then empty password. Only the first failing check
                // shows a message.
                if (account.equals("")) {
                    showMessage("请输入手机号!");
                } else if (!FutileUtils.contentisphone(account)) {
                    showMessage("请输入正确的手机号!");
                } else if (password.equals("")) {
                    showMessage("请输入密码!");
                } else {
                    // Reached only when all three checks pass, so the request never goes out with
                    // an empty field.
                    login(account, password);
                }
                break;
        }
    }

    /**
     * The parameters are final so the callback can save them after the server accepts them.
     */
    private void login(final String account, final String password) {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("account", account);
            params.addFormDataPart("password", password);
            params.addFormDataPart("appname", BuildConfig.APPNAME);
            params.addFormDataPart("company", Constants.ComPany);
            // Posts account, password, appname and company as form fields. onStart and onFinish
            // show and hide the loading indicator around the request.
            HttpRequest.post(URLManager.getLogin(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    showloading();
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "登录" + obj.toString());
                        // A "pass" response must also carry customer_id. Without it, getString
                        // throws, the catch shows jsonerr, and nothing is saved.
                        if (obj.getString("result").equals("pass")) {
                            FutileUtils.saveValue(context, "customer_id", obj.getString("customer_id"));
                            FutileUtils.saveValue(context, "account", account);
                            FutileUtils.saveValue(context, "password", password);
                            // The whole response is kept so MyCompreActivity can rebuild UserInfo
                            // from it later.
                            FutileUtils.saveValue(context, "json", jsonresult);
                            // The screen closes only on success and stays open for another try
                            // otherwise.
                            finish();
                        } else {
                            // Any other result shows the server's own message text. A missing
                            // message key lands in the catch instead.
                            showMessage(obj.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.jsonerr));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // A failed request shows the network error, and the entered values stay in the
                    // fields.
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
