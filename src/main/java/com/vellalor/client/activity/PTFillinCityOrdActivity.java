package com.vellalor.client.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.R;
import com.vellalor.client.entity.DriversInfo;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;
import com.vellalor.client.tools.URLManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * 城际专线下单,"line" 为所选线路的 JSON
 */
public class PTFillinCityOrdActivity extends BaseActivity {
    @BindView(R.id.fillincityord_canpindan) TextView fillincityordCanpindan;
    @BindView(R.id.fillincityord_weight) EditText fillincityordWeight;
    @BindView(R.id.fillincityord_goodname) EditText fillincityordGoodname;
    @BindView(R.id.fillincityord_sendname) EditText fillincityordSendname;
    @BindView(R.id.fillincityord_sendphone) EditText fillincityordSendphone;
    @BindView(R.id.fillincityord_receivename) EditText fillincityordReceivename;
    @BindView(R.id.fillincityord_receivephone) EditText fillincityordReceivephone;
    @BindView(R.id.fillincityord_bcxx) EditText fillincityordBcxx;
    @BindView(R.id.fillincityord_etime) TextView fillincityordEtime;
    @BindView(R.id.fillincityord_psf) TextView fillincityordPsf;
    @BindView(R.id.et_distance_money) EditText et_distance_money;
    @BindView(R.id.fillin_price) TextView fillinPrice;
    @BindView(R.id.im_btn_pop) ImageView im_btn_pop;
    @BindView(R.id.tv_need_car) TextView tv_need_car;
    @BindView(R.id.tv_cat_explain) TextView tv_cat_explain;
    @BindView(R.id.fillin_xiadan) TextView fillin_xiadan;
    @BindView(R.id.llfillincityord_sendname) LinearLayout llfillincityord_sendname;
    @BindView(R.id.llfillincityord_receivename) LinearLayout llfillincityord_receivename;
    @BindView(R.id.tv_titel_name) TextView tv_titel_name;
    private String line_id = "";
    /**
     * Id of the knight taken at the last order attempt, so a retry asks for another one.
     */
    private String lastknight = "";

    @Override
    protected int bindLayout() {
        return R.layout.ptfillincityord_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        com.alibaba.fastjson.JSONObject line = JSON.parseObject(getIntent().getStringExtra("line"));
        line_id = line.getString("line_id");
        tv_titel_name.setText(line.getString("start_city") + "-" + line.getString("end_city"));
        fillinPrice.setText(line.getString("price"));
    }

    @OnClick({R.id.fillincityord_back, R.id.fillincityord_timell, R.id.fillincityord_canpindan, R.id.im_btn_pop,
            R.id.fillin_xiadan, R.id.fillin_sendchickphone, R.id.fillin_receivechickphone})
    public void onViewClicked(View view) {
        showKeyboard(false);
        switch (view.getId()) {
            case R.id.fillincityord_back:
                finish();
                break;
            case R.id.fillincityord_canpindan:
                view.setSelected(!view.isSelected());
                break;
            case R.id.fillincityord_timell:
                Calendar c = Calendar.getInstance();
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        fillincityordEtime.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                break;
            case R.id.fillin_sendchickphone:
            case R.id.fillin_receivechickphone:
                // request code 1 fills the sender's phone, 2 the receiver's
                startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI),
                        view.getId() == R.id.fillin_sendchickphone ? 1 : 2);
                break;
            case R.id.fillin_xiadan:
                if (text(fillincityordGoodname).equals("")) {
                    showMessage("请输入物品名称!");
                } else if (!FutileUtils.contentisphone(text(fillincityordReceivephone))) {
                    showMessage("请正确填写收货人电话!");
                } else if (text(fillincityordWeight).equals("")) {
                    showMessage("请输入物品重量!");
                } else {
                    String share = fillincityordCanpindan.isSelected() ? "1" : "0";
                    MainGuoJingActivity main = ActivityJumpControl.getActivity(MainGuoJingActivity.class);
                    DriversInfo knight = main == null ? null : main.paotuigetdriver(text(fillincityordWeight), share, lastknight);
                    if (knight == null) {
                        showMessage("附近暂无" + Constants.knights_name);
                    } else {
                        lastknight = knight.getId();
                        cityOrder(knight.getId());
                    }
                }
                break;
        }
    }

    private String text(TextView textView) {
        return textView.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    (requestCode == 1 ? fillincityordSendphone : fillincityordReceivephone).setText(cursor.getString(0).replaceAll("[ -]", ""));
                }
                cursor.close();
            }
        }
    }

    private void cityOrder(String knight_id) {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            return;
        }
        String[] form = {"c_id", FutileUtils.getValue(context, "customer_id"), "line_id", line_id, "knight_id", knight_id,
                "goods_name", text(fillincityordGoodname), "weight", text(fillincityordWeight),
                "send_name", text(fillincityordSendname), "send_phone", text(fillincityordSendphone),
                "receive_name", text(fillincityordReceivename), "receive_phone", text(fillincityordReceivephone),
                "remark", text(fillincityordBcxx), "time", text(fillincityordEtime),
                "appname", "酷跑", "company", Constants.ComPany};
        RequestParams params = new RequestParams(this);
        for (int i = 0; i < form.length; i += 2) {
            params.addFormDataPart(form[i], form[i + 1]);
        }
        HttpRequest.post(URLManager.cityOrder(), params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                showloading();
            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, "城际下单>>" + obj.toString());
                    showMessage(obj.getString("message"));
                    if (obj.getString("result").equals("pass")) {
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
