package com.vellalor.client.ui.ptdownorder.view;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.location.AMapLocation;
import com.vellalor.client.R;
import com.vellalor.client.activity.MainGuoJingActivity;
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
 * 跑腿下单(首页下单按钮打开)
 */
public class PTFillInActivity2 extends BaseActivity {
    @BindView(R.id.fillin_toptip) TextView fillinToptip;
    @BindView(R.id.fillin_canpindan) TextView fillinCanpindan;
    @BindView(R.id.fillinname_ll) LinearLayout fillinnameLl;
    @BindView(R.id.fillin_goodname) EditText fillinGoodname;
    @BindView(R.id.fillin_goodfromll) RelativeLayout fillinGoodfromll;
    @BindView(R.id.fillin_goodfrom) TextView fillinGoodfrom;
    @BindView(R.id.fillin_goodfromchoose) TextView fillinGoodfromchoose;
    @BindView(R.id.fillin_pdcontentll) LinearLayout fillinPdcontentll;
    @BindView(R.id.fillin_pdcontent) EditText fillinPdcontent;
    @BindView(R.id.fillin_receivephone) TextView fillinReceivephone;
    @BindView(R.id.fillin_goodto) TextView fillinGoodto;
    @BindView(R.id.fillin_goodtochoose) TextView fillinGoodtochoose;
    @BindView(R.id.fillin_dpdll) LinearLayout fillinDpdll;
    @BindView(R.id.fillin_time) EditText fillinTime;
    @BindView(R.id.fillin_pdjiage) TextView fillinPdjiage;
    @BindView(R.id.fillin_pricemessll) LinearLayout fillinPricemessll;
    @BindView(R.id.fillin_distance) TextView fillinDistance;
    @BindView(R.id.fillin_weight) EditText fillinWeight;
    @BindView(R.id.fillin_jiagell) LinearLayout fillinJiagell;
    @BindView(R.id.fillin_jiage) EditText fillinJiage;
    @BindView(R.id.fillin_unknowjiage) TextView fillinUnknowjiage;
    @BindView(R.id.fillin_bcxx) EditText fillinBcxx;
    @BindView(R.id.fillin_dj) TextView fillinDj;
    @BindView(R.id.fillin_psf) TextView fillinPsf;
    @BindView(R.id.fillin_zj) TextView fillinZj;
    @BindView(R.id.fillin_xiadan) TextView fillinXiadan;
    @BindView(R.id.iv_type_one) ImageView iv_type_one;
    @BindView(R.id.iv_type_two) ImageView iv_type_two;
    @BindView(R.id.ll_send_adress) RelativeLayout ll_send_adress;
    @BindView(R.id.ll_bwb) LinearLayout ll_bwb;
    @BindView(R.id.gv_type) GridView gv_type;
    @BindView(R.id.tv_fillin_goodname) TextView tv_fillin_goodname;
    @BindView(R.id.tv_remarks) TextView tv_remarks;
    @BindView(R.id.ll_bwb_time) LinearLayout ll_bwb_time;
    @BindView(R.id.tv_bwb_time) TextView tv_bwb_time;
    @BindView(R.id.et_bwb_content) EditText et_bwb_content;
    @BindView(R.id.et_bwb_small_money) EditText et_bwb_small_money;
    @BindView(R.id.bwb_content_num) TextView bwb_content_num;
    @BindView(R.id.fillin_end_phone) TextView fillin_end_phone;
    @BindView(R.id.tv_jgb) TextView tv_jgb;
    /**
     * Id of the knight taken at the last order attempt, so a retry asks for another one.
     */
    private String lastknight = "";

    @Override
    protected int bindLayout() {
        return R.layout.ptfillin2_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        MainGuoJingActivity main = ActivityJumpControl.getActivity(MainGuoJingActivity.class);
        AMapLocation location = main == null ? null : main.getGeolocation();
        if (location != null && location.getAddress() != null) {
            fillinGoodfrom.setText(location.getAddress());
        }
    }

    @OnClick({R.id.fillin_back, R.id.fillin_ll, R.id.fillin_canpindan, R.id.fillin_goodfrom, R.id.fillin_goodfromchoose,
            R.id.fillin_goodto, R.id.fillin_goodtochoose, R.id.fillin_unknowjiage, R.id.fillin_xiadan,
            R.id.tv_bwb_time, R.id.tv_jgb, R.id.fillin_receivechickphone})
    public void onViewClicked(View view) {
        showKeyboard(false);
        switch (view.getId()) {
            case R.id.fillin_back:
                finish();
                break;
            case R.id.fillin_canpindan:
            case R.id.fillin_unknowjiage:
                view.setSelected(!view.isSelected());
                break;
            case R.id.fillin_goodfrom:
            case R.id.fillin_goodfromchoose:
                inputaddress(fillinGoodfrom, "发货地址");
                break;
            case R.id.fillin_goodto:
            case R.id.fillin_goodtochoose:
                inputaddress(fillinGoodto, "收货地址");
                break;
            case R.id.tv_bwb_time:
                Calendar c = Calendar.getInstance();
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // shown on the picker view and sent as the order's time
                        tv_bwb_time.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
                        fillinTime.setText(text(tv_bwb_time));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                break;
            case R.id.tv_jgb:
                ActivityJumpControl.getInstance(activity).gotoPriceListActivity("pt");
                break;
            case R.id.fillin_receivechickphone:
                startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 2);
                break;
            case R.id.fillin_xiadan:
                if (text(fillinGoodname).equals("")) {
                    showMessage("请输入物品名称!");
                } else if (!FutileUtils.contentisphone(text(fillinReceivephone))) {
                    showMessage("请正确填写收货人电话!");
                } else if (text(fillinGoodfrom).equals("")) {
                    showMessage("请输入发货地址!");
                } else if (text(fillinGoodto).equals("")) {
                    showMessage("请输入收货地址!");
                } else if (text(fillinWeight).equals("")) {
                    showMessage("请输入物品重量!");
                } else {
                    String share = fillinCanpindan.isSelected() ? "1" : "0";
                    MainGuoJingActivity main = ActivityJumpControl.getActivity(MainGuoJingActivity.class);
                    DriversInfo knight = main == null ? null : main.paotuigetdriver(text(fillinWeight), share, lastknight);
                    if (knight == null) {
                        showMessage("附近暂无" + Constants.knights_name);
                    } else {
                        lastknight = knight.getId();
                        ptOrder(knight.getId(), share);
                    }
                }
                break;
        }
    }

    private String text(TextView textView) {
        return textView.getText().toString();
    }

    private void inputaddress(final TextView addressview, String title) {
        final EditText editText = new EditText(context);
        editText.setText(addressview.getText());
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addressview.setText(text(editText));
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    fillinReceivephone.setText(cursor.getString(0).replaceAll("[ -]", ""));
                }
                cursor.close();
            }
        }
    }

    private void ptOrder(String knight_id, String share) {
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            return;
        }
        String[] form = {"c_id", FutileUtils.getValue(context, "customer_id"), "knight_id", knight_id,
                "goods_name", text(fillinGoodname), "weight", text(fillinWeight), "send_name", "",
                "send_phone", FutileUtils.getValue(context, "account"), "start_address", text(fillinGoodfrom),
                "receive_name", "", "receive_phone", text(fillinReceivephone),
                "end_address", text(fillinGoodto), "remark", text(fillinBcxx), "time", text(fillinTime),
                "price", fillinUnknowjiage.isSelected() ? "" : text(fillinJiage), "is_share", share,
                "appname", "酷跑", "company", Constants.ComPany};
        RequestParams params = new RequestParams(this);
        for (int i = 0; i < form.length; i += 2) {
            params.addFormDataPart(form[i], form[i + 1]);
        }
        HttpRequest.post(URLManager.ptOrder(), params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                showloading();
            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, "跑腿下单>>" + obj.toString());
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
