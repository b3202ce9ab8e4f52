/*
 * Shows the city-to-city lines fetched from the server in a ListView and opens the city order form
 * for a tapped line. initDatas builds the adapter on an empty list, attaches the click handler,
 * then starts the request. On success the callback swaps in the parsed lines and updates the
 * header with the count. A tapped row goes to the next screen as its whole JSON text.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.R;
import com.vellalor.client.adapter.MyBaseAdapter;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 城际专线列表,点击一条线路去下单
 */
public class PTCityLineActivity extends BaseActivity {
    @BindView(R.id.carline_list) ListView carline_list;
    @BindView(R.id.carline_bar) RelativeLayout carlineBar;
    @BindView(R.id.carline_tv) TextView carline_tv;
    /**
     * Rows are fastjson objects that keep the server keys: start_city, end_city, price and
     * line_id.
     */
    private MyBaseAdapter<com.alibaba.fastjson.JSONObject> adapter;

    @Override
    protected int bindLayout() {
        return R.layout.ptcityline_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // The list starts empty until the request returns. Start "A", end "B" and price "50" give
        // the row text "A - B  50元".
        adapter = new MyBaseAdapter<com.alibaba.fastjson.JSONObject>(context, R.layout.ptcityline_item,
                new ArrayList<com.alibaba.fastjson.JSONObject>()) {
            @Override
            protected void initialData(int position, View converView, ViewGroup viewgroup) {
                com.alibaba.fastjson.JSONObject line = getItem(position);
                ((TextView) converView.findViewById(R.id.ptcityline_item_name)).setText(
                        line.getString("start_city") + " - " + line.getString("end_city") + "  " + line.getString("price") + "元");
            }
        };
        carline_list.setAdapter(adapter);
        carline_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole row object is serialized, so the order screen can read line_id, both
                // cities and the price from it.
                ActivityJumpControl.getInstance(activity).gotoPTFillinCityOrdActivity(adapter.getItem(position).toJSONString());
            }
        });
        // The request starts after the adapter is attached, so the success callback always has an
        // adapter to fill.
        getCityLines();
    }

    @OnClick(R.id.carline_back)
    public void onViewClicked() {
        finish();
    }

    private void getCityLines() {
        // When offline, a message is shown and the list stays empty.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            return;
        }
        // Only appname and company are sent; no customer id goes with this request.
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("appname", "酷跑");
        params.addFormDataPart("company", Constants.ComPany);
        HttpRequest.post(URLManager.getCityLines(), params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                showloading();
            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, "城际线路>>" + obj.toString());
                    if (obj.getString("result").equals("pass")) {
                        // The org.json array is turned back into text and parsed by fastjson, so
                        // the adapter gets fastjson objects of the same type as its rows.
                        adapter.setList(JSON.parseArray(obj.getJSONArray("lines").toString(), com.alibaba.fastjson.JSONObject.class));
                        adapter.notifyDataSetChanged();
                        // The count is read after the new list is set, so three lines give the
                        // header "(3条)" after the name.
                        carline_tv.setText(Constants.VIP_cj_name + "(" + adapter.getCount() + "条)");
                    } else {
                        // On a result other than "pass", the server message is shown and the list
                        // keeps its current rows.
                        showMessage(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    // A missing "lines" array, or a body that is not JSON, lands here.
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
                // Runs after both success and failure, so the loading indicator is always
                // dismissed.
                dismissloading();
            }
        });
    }
}
