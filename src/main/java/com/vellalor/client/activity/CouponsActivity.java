/*
 * Shows the logged-in customer's coupons in a list. When the screen was started for a result, it
 * returns the tapped coupon as a JSON string under the "coupon" extra. initDatas wires the back
 * button, builds the adapter over an empty list, attaches the tap handler only when there is a
 * calling activity, and then makes one request through getcoupons. The request callback fills that
 * shared adapter, while onStart and onFinish show and hide the loading indicator around it.
 */
package com.vellalor.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vellalor.client.BuildConfig;
import com.vellalor.client.R;
import com.vellalor.client.adapter.MyBaseAdapter;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 优惠券: the customer's coupons of the "type" extra, at most "num" of them; opened for a result,
 * a tap chooses one.
 */
public class CouponsActivity extends BaseActivity {

    /**
     * Holds fastjson objects taken straight from the response. Each one needs the keys name,
     * amount and expire for its row.
     */
    private MyBaseAdapter<JSONObject> adapter;

    @Override
    protected int bindLayout() {
        return R.layout.coupons_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        findViewById(R.id.coupons_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts empty so the list can be attached before the request answers. Rows
        // read fields by key, so {"name":"A","amount":"5","expire":"X"} shows "A  5元" and "有效期至X".
        adapter = new MyBaseAdapter<JSONObject>(this, R.layout.coupons_item, new ArrayList<JSONObject>()) {
            @Override
            protected void initialData(int position, View converView, ViewGroup viewgroup) {
                JSONObject coupon = getItem(position);
                ((TextView) converView.findViewById(R.id.coupons_name)).setText(coupon.getString("name") + "  " + coupon.getString("amount") + "元");
                ((TextView) converView.findViewById(R.id.coupons_expire)).setText("有效期至" + coupon.getString("expire"));
            }
        };
        ListView listView = findViewById(R.id.coupons_list);
        listView.setAdapter(adapter);
        // opened for a result (to pay with a coupon): a tap hands that coupon back and closes
        if (getCallingActivity() != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The coupon goes back as text from toJSONString, so the caller has to parse
                    // the string. The position indexes whatever list the request last gave the
                    // adapter.
                    setResult(RESULT_OK, new Intent().putExtra("coupon", adapter.getItem(position).toJSONString()));
                    finish();
                }
            });
        }
        // This is the only call, so the coupons load once per creation and are not refreshed on
        // resume.
        getcoupons();
    }

    private void getcoupons() {
        // Without a network the list stays empty and only the error message appears; nothing
        // retries the request later.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            RequestParams params = new RequestParams(this);
            // c_id is the value LoginActivity saves after a passing login. "num" falls back to 0
            // when the caller gives none, and "type" is sent as the caller passed it.
            params.addFormDataPart("c_id", FutileUtils.getValue(context, "customer_id"));
            params.addFormDataPart("type", getIntent().getStringExtra("type"));
            params.addFormDataPart("num", getIntent().getIntExtra("num", 0));
            params.addFormDataPart("appname", BuildConfig.APPNAME);
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getCoupons(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    showloading();
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        org.json.JSONObject obj = new org.json.JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "优惠券" + obj.toString());
                        List<JSONObject> list = null;
                        // Only a result of "pass" is parsed. Any other result leaves list null and
                        // ends in the no-result message below.
                        if (obj.getString("result").equals("pass")) {
                            list = JSON.parseArray(obj.getString("coupons"), JSONObject.class);
                        }
                        // A missing or empty coupons array shows the no-result message and leaves
                        // the adapter untouched.
                        if (list != null && list.size() > 0) {
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            showMessage(getResources().getString(R.string.no_result));
                        }
                    } catch (JSONException e) {
                        // Reached when the body is not a JSON object, or when getString finds no
                        // result or coupons key.
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.jsonerr));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Network failures show the same message as having no connection, and the list
                    // is left as it was.
                    showMessage(getResources().getString(R.string.httperr));
                }

                @Override
                public void onFinish() {
                    // Hides the indicator that onStart showed once the request has ended.
                    dismissloading();
                }
            });
        }
    }
}
