/*
 * Shows a pull-to-refresh, load-more list of announcements fetched by POST from the announcements
 * endpoint, and records which ones have been displayed. A swipe calls getannoucements, which
 * resets paging and replaces the list; a load gesture calls getmore, which requests the next page
 * and appends it. The fields onrefreshing and page_num are shared between the two callbacks.
 * Load-more is refused until a refresh has returned a non-empty first page. The adapter's row
 * binding writes the shown ids into a stored comma-delimited string.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.BuildConfig;
import com.vellalor.client.R;
import com.vellalor.client.adapter.MyBaseAdapter;
import com.vellalor.client.entity.MyAnnouncement;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;
import com.vellalor.client.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AActivity extends BaseActivity {

    @BindView(R.id.a_list)
    ListView aListview;
    @BindView(R.id.a_refresh)
    RefreshLayout aRefresh;
    private MyBaseAdapter<MyAnnouncement> adapter;
    /**
     * Read from stored values in initDatas and sent as the "driver_id" form field on every
     * request.
     */
    private String customer_id = "";
    private List<MyAnnouncement> list = new ArrayList<>();
    /**
     * Index of the last page merged into the list: 0 after a refresh and raised by one after each
     * successful getmore.
     */
    private int page_num = 0;
    /**
     * Starts true, so load-more is blocked before the first page has arrived. It goes back to true
     * at the start of each refresh and turns false only when a refresh returns at least one
     * announcement.
     */
    private boolean onrefreshing = true;

    @Override
    protected int bindLayout() {
        return R.layout.a_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        customer_id = FutileUtils.getValue(context, "customer_id");
        // The swipe distance is set before the listeners are attached. creatAdapter then binds the
        // adapter and triggers the first fetch, so the first load needs no swipe.
        aRefresh.setDistanceToTriggerSync(100);
        aRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getannoucements();
            }
        });
        aRefresh.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // A load gesture during or before a successful refresh only clears the loading
                // indicator, so a later page can't be fetched ahead of page 0.
                if (!onrefreshing) {
                    getmore();
                } else {
                    aRefresh.setLoading(false);
                }
            }
        });
        creatAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows on return to the screen only when data is present, which re-runs
        // initialData for visible rows.
        if (list != null && list.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.a_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_back:
                finish();
                break;
        }
    }

    private void creatAdapter() {
        adapter = new MyBaseAdapter<MyAnnouncement>(this, R.layout.historyord_activity_item, list) {
            @Override
            protected void initialData(int position, View converView, ViewGroup viewgroup) {
                TextView xjdj = converView.findViewById(R.id.historyord_dj_pingjia);
                xjdj.setText(getItem(position).getTitle());
                String readmessageId = FutileUtils.getValue(context, "readmessageId");
                // Ids are wrapped in commas so that id 1 does not match inside ",12,". Starting
                // from "", showing id 12 stores ",12,", and then showing id 15 stores ",12,15,".
                // An id already present is not written again.
                if (!readmessageId.contains("," + getItem(position).getId() + ",")) {
                    FutileUtils.saveValue(context, "readmessageId", (readmessageId.equals("") ? "," : readmessageId) + getItem(position).getId() + ",");
                }
            }
        };

        aListview.setAdapter(adapter);
        getannoucements();
    }

    private void getannoucements() {
        // With no network, the spinner is stopped here directly because no request, and so no
        // onFinish, will follow.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            aRefresh.setRefreshing(false);
        } else {
            onrefreshing = true;
            // Paging restarts, so the next getmore asks for page 1 whatever had been loaded
            // before.
            page_num = 0;
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("driver_id", customer_id);
            params.addFormDataPart("page_number", "0");
            params.addFormDataPart("appname", BuildConfig.APPNAME);
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getAnnouncements(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {

                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "获取公告" + obj.toString());
                        if (obj.getString("result").equals("1")) {
                            // The field is replaced by the parsed array, not merged, and is then
                            // handed to the adapter so both refer to the same list that getmore
                            // later appends to.
                            list = JSON.parseArray(obj.getString("annoucements"), MyAnnouncement.class);
                            if (list != null && list.size() > 0) {
                                adapter.setList(list);
                                adapter.notifyDataSetChanged();
                                // Only a non-empty first page unlocks load-more. An empty page or
                                // a non-"1" result leaves onrefreshing true.
                                onrefreshing = false;
                            } else {
                                showMessage(getResources().getString(R.string.no_result));
                            }
                        } else {
                            showMessage(getResources().getString(R.string.no_result));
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
                    // Runs after success or failure, so the refresh spinner always stops once the
                    // request ends.
                    aRefresh.setRefreshing(false);
                }
            });
        }
    }

    private void getmore() {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            // Without network the loading footer is cleared here because no callback will run.
            aRefresh.setLoading(false);
        } else {
            RequestParams params = new RequestParams(this);
            params.addFormDataPart("driver_id", customer_id);
            // Requests the page after the last merged one. After a refresh page_num is 0, so "1"
            // is sent; after that succeeds page_num is 1 and the next call sends "2".
            params.addFormDataPart("page_number", page_num + 1 + "");
            params.addFormDataPart("appname", BuildConfig.APPNAME);
            params.addFormDataPart("company", Constants.ComPany);
            HttpRequest.post(URLManager.getAnnouncements(), params, new BaseHttpRequestCallback<String>() {
                @Override
                public void onStart() {

                }

                @Override
                protected void onSuccess(String jsonresult) {
                    try {
                        JSONObject obj = new JSONObject(jsonresult);
                        LogUtil.showELog(TAG, "获取更多公告" + obj.toString());
                        if (obj.getString("result").equals("1")) {
                            List<MyAnnouncement> new_ord = JSON.parseArray(obj.getString("annoucements"), MyAnnouncement.class);
                            // New rows are appended only to a list that already has items.
                            if (list != null && list.size() > 0) {
                                list.addAll(new_ord);
                                adapter.setList(list);
                                adapter.notifyDataSetChanged();
                            }
                            // The page counter advances on every "1" result, including when
                            // nothing was appended.
                            page_num++;
                        } else {
                            // For a non-"1" result, the server's "msg" text is shown as it is.
                            String message = obj.getString("msg");
                            showMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.jsonerr));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {

                }

                @Override
                public void onFinish() {
                    // The loading footer is cleared whether the request succeeded or failed;
                    // onFailure shows nothing.
                    aRefresh.setLoading(false);
                }
            });
        }
    }

}
