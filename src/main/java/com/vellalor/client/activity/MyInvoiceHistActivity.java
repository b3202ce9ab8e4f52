/*
 * Lists the customer's invoice requests from the server and opens a detail screen for a tapped
 * one, passing it as fastjson text. The list field is the data the adapter shows: it starts as the
 * empty list given to the adapter, is replaced by the parsed response, and updatelist edits it in
 * place before handing it back. The request runs once, from initDatas.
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
import com.vellalor.client.R;
import com.vellalor.client.adapter.MyBaseAdapter;
import com.vellalor.client.entity.HistInvoice;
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
import org.json.JSONObject;

/**
 * 开票历史
 */
public class MyInvoiceHistActivity extends BaseActivity {
    private MyBaseAdapter<HistInvoice> adapter;
    /**
     * Every setList call here passes this field, so updatelist searches the same rows that are on
     * screen.
     */
    private List<HistInvoice> list = new ArrayList<>();
    /**
     * Read once in initDatas from the value that LoginActivity stored.
     */
    private String customer_id = "";

    @Override
    protected int bindLayout() {
        return R.layout.myinvoicehist_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        customer_id = FutileUtils.getValue(context, "customer_id");
        findViewById(R.id.myinvoicehist_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.myinvoicehist_list);
        adapter = new MyBaseAdapter<HistInvoice>(this, R.layout.myinvoicehist_item, list) {
            @Override
            protected void initialData(int position, View converView, ViewGroup viewgroup) {
                // Each row shows the name, the amount with "元" appended, and the status label; for
                // example, amount "100" shows as "100元".
                HistInvoice item = getItem(position);
                ((TextView) converView.findViewById(R.id.myinvoicehist_item_name)).setText(item.getInvoices_name());
                ((TextView) converView.findViewById(R.id.myinvoicehist_item_amount)).setText(item.getInvoice_amount() + "元");
                ((TextView) converView.findViewById(R.id.myinvoicehist_item_status)).setText(statuslabel(item.getStatus()));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is sent as a JSON string built by fastjson from the HistInvoice.
                ActivityJumpControl.getInstance(activity).gotoMyInvoiceDetActivity(JSON.toJSONString(adapter.getItem(position)));
            }
        });
        getInvoiceHistory();
    }

    /**
     * Called by MyInvoiceDetActivity after a signing: the item with the same id is replaced.
     */
    public void updatelist(HistInvoice histInvoice) {
        // Every item whose id matches is replaced, not just the first one. With no match the list
        // stays the same but is still redrawn.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(histInvoice.getId())) {
                list.set(i, histInvoice);
            }
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same labels as MyInvoiceDetActivity; unknown codes read as rejected.
     */
    private String statuslabel(String status) {
        // Codes map as "1" to 审核中, "2" to 邮寄中 and "4" to 已签收; any other code, such as "3", falls
        // to 已驳回.
        switch (status) {
            case "1":
                return "审核中";
            case "2":
                return "邮寄中";
            case "4":
                return "已签收";
            default:
                return "已驳回";
        }
    }

    /**
     * Posts c_id, appname and company, with the loading indicator shown for the length of the
     * request.
     */
    private void getInvoiceHistory() {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("c_id", customer_id);
            params.addFormDataPart("appname", "酷跑");
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getInvoiceHistory(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {
                    showloading();
                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "开票历史>>" + obj.toString());
                        // On "pass" the parsed invoices replace the list field itself, so an empty
                        // array clears the screen without a message.
                        if (obj.getString("result").equals("pass")) {
                            list = JSON.parseArray(obj.getString("invoices"), HistInvoice.class);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other result keeps the current rows and shows the no-result
                            // message.
                            showMessage(getResources().getString(R.string.no_result));
                        }
                    } catch (JSONException e) {
                        // Reached when the body is not a JSON object, or lacks the result or
                        // invoices key.
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.jsonerr));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // A failed request shows the network error and leaves the list as it was.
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
