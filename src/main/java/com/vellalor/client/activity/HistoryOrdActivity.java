/*
 * Lists the customer's orders of one type and reloads them from the server each time the screen
 * resumes. A tap opens the payment screen, but only for an order whose status equals
 * Constants.ORDER_STATUS_SERVICE_DONE. initDatas reads the type extra, sets the title, and builds
 * the adapter and the tap handler. onResume then calls gethistoryorders, whose callback replaces
 * the adapter's list. The type field set in initDatas is the value the request sends.
 */
package com.vellalor.client.activity;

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
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 历史订单: the customer's orders of the "type" extra ("all" or a service type such as "pt").
 * An order waiting for payment opens PayOrdActivity.
 */
public class HistoryOrdActivity extends BaseActivity {

    /**
     * Status labels indexed by the order status "0" to "9" (Constants.ORDER_STATUS_*).
     */
    private static final String[] STATUS = {"无人接单", "等待接单", "已接单", "已取消", "已取消", "已接单", "服务中", "待支付", "已支付", "已评价"};
    /**
     * Rows are fastjson objects from the "orders" array, and the tap handler reads from this same
     * adapter.
     */
    private MyBaseAdapter<JSONObject> adapter;
    /**
     * The "all" default is overwritten in initDatas by the extra. If the extra is absent, type
     * becomes null.
     */
    private String type = "all";

    @Override
    protected int bindLayout() {
        return R.layout.historyord_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // A missing extra gives null, and the title check treats that like any value other than
        // "pt".
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.historyord_title)).setText("pt".equals(type) ? "跑腿订单" : "历史订单");
        findViewById(R.id.historyord_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row expects the keys type, goods_name, status, start_address, end_address,
        // create_time and price. For example, status "7" shows STATUS[7], "待支付", and price "12"
        // shows after the time as "12元".
        adapter = new MyBaseAdapter<JSONObject>(this, R.layout.historyord_activity_item, new ArrayList<JSONObject>()) {
            @Override
            protected void initialData(int position, View converView, ViewGroup viewgroup) {
                JSONObject order = getItem(position);
                TextView address = converView.findViewById(R.id.historyord_address);
                TextView time = converView.findViewById(R.id.historyord_time);
                ((TextView) converView.findViewById(R.id.historyord_dj_pingjia)).setText(("pt".equals(order.getString("type")) ? "跑腿" : "城际专线") + "  " + order.getString("goods_name"));
                ((TextView) converView.findViewById(R.id.historyord_status)).setText(STATUS[Integer.parseInt(order.getString("status"))]);
                address.setText(order.getString("start_address") + " → " + order.getString("end_address"));
                time.setText(order.getString("create_time") + "  " + order.getString("price") + "元");
                // Both lines are made visible on every bind, whatever state the item layout gives
                // them, so every order shows its route and time.
                address.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
            }
        };
        ListView listView = findViewById(R.id.historyord_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject order = adapter.getItem(position);
                // Taps on orders with any other status do nothing. The matching order goes to
                // PayOrdActivity as its JSON text.
                if (Constants.ORDER_STATUS_SERVICE_DONE.equals(order.getString("status"))) {
                    ActivityJumpControl.getInstance(activity).gotoPayOrdActivity(order.toJSONString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every resume, so a paid order shows its new status when coming back.
        gethistoryorders();
    }

    /**
     * Posts c_id, type, appname and company, and shows the loading indicator from start to finish
     * of the request.
     */
    private void gethistoryorders() {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("c_id", FutileUtils.getValue(context, "customer_id"));
            params.addFormDataPart("type", type);
            params.addFormDataPart("appname", BuildConfig.APPNAME);
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getHistoryOrders(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    showloading();
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        org.json.JSONObject obj = new org.json.JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "历史订单" + obj.toString());
                        List<JSONObject> list = null;
                        // Only a "pass" result parses orders. Any other result falls to the
                        // no-result message.
                        if (obj.getString("result").equals("pass")) {
                            list = JSON.parseArray(obj.getString("orders"), JSONObject.class);
                        }
                        // When the answer is empty, setList is skipped, so rows from the previous
                        // load stay on screen beside the no-result message.
                        if (list != null && list.size() > 0) {
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            showMessage(getResources().getString(R.string.no_result));
                        }
                    } catch (JSONException e) {
                        // Reached when the body is not a JSON object, or lacks the result or
                        // orders key.
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.jsonerr));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // A failed request shows the network error and keeps the rows already shown.
                    showMessage(getResources().getString(R.string.httperr));
                }

                @Override
                public void onFinish() {
                    // The indicator from onStart is hidden once the request has ended.
                    dismissloading();
                }
            });
        }
    }
}
