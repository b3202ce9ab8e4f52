/*
 * Shared base for the order-entry screens, which supply their own layout and a phoneview mapping.
 * It pre-fills the sender address from the home screen's last location and edits addresses in a
 * dialog. It also opens the contacts picker, whose result returns through onActivityResult into
 * the view that phoneview picks for the request code, and writes a picked time into views.
 * Submission runs in two steps: takeknight asks the home screen for a nearby knight, and postorder
 * sends the form only if an id came back. lastknight is shared across takeknight calls, and each
 * call passes the previous id on to paotuigetdriver.
 */
package com.vellalor.client.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.location.AMapLocation;
import com.vellalor.client.R;
import com.vellalor.client.entity.DriversInfo;
import com.vellalor.client.presenter.BaseActivity;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.Constants;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.LogUtil;
import com.vellalor.client.tools.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * 下单页共用: 输入地址、选联系人电话、选时间、找骑士、提交订单
 */
public abstract class OrderFillActivity extends BaseActivity {
    /**
     * Id of the knight taken at the last order attempt, so a retry asks for another one.
     */
    private String lastknight = "";

    /**
     * The phone view that a contact picked with this request code fills.
     */
    protected abstract TextView phoneview(int requestCode);

    /**
     * Returns the raw text. Callers compare it with "" for required fields, so input made only of
     * spaces passes those checks.
     */
    protected String text(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * 发货地址预填首页最近一次定位的地址
     */
    protected void fillstartaddress(TextView addressview) {
        // The view is left unchanged if there is no home activity, no location, or a location with
        // no address.
        MainGuoJingActivity main = ActivityJumpControl.getActivity(MainGuoJingActivity.class);
        AMapLocation location = main == null ? null : main.getGeolocation();
        if (location != null && location.getAddress() != null) {
            addressview.setText(location.getAddress());
        }
    }

    protected void inputaddress(final TextView addressview, String title) {
        // The editor starts with the view's current text, so the dialog edits the value rather
        // than replacing it.
        final EditText editText = new EditText(context);
        editText.setText(addressview.getText());
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is copied back only on OK. Cancel leaves the view as it was.
                        addressview.setText(text(editText));
                    }
                }).setNegativeButton("取消", null).show();
    }

    protected void pickphone(int requestCode) {
        // ACTION_PICK on Phone.CONTENT_URI lists phone-number rows. The requestCode comes back in
        // onActivityResult and picks the target view through phoneview.
        startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results with no data URI, are ignored.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The projection holds only NUMBER, so column 0 is the phone number.
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Spaces and hyphens are stripped, e.g. "138 0013-8000" becomes "13800138000".
                    // Every OK result with data reaches phoneview, whatever its request code.
                    phoneview(requestCode).setText(cursor.getString(0).replaceAll("[ -]", ""));
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
    }

    /**
     * 选时间, "HH:mm" 写进每个 view
     */
    protected void picktime(final TextView... timeviews) {
        // The dialog opens at the current hour and minute, in 24-hour mode (the last argument,
        // true).
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                for (TextView timeview : timeviews) {
                    // %02d pads each part, so 9 and 5 become "09:05". The same text goes to every
                    // view passed in; with no views passed, nothing is written.
                    timeview.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
                }
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    /**
     * 从首页找一个附近的骑士, 返回其 id; 没有时提示并返回 null
     */
    protected String takeknight(String weight, String share) {
        MainGuoJingActivity main = ActivityJumpControl.getActivity(MainGuoJingActivity.class);
        // A missing home activity is treated the same as finding no knight.
        DriversInfo knight = main == null ? null : main.paotuigetdriver(weight, share, lastknight);
        if (knight == null) {
            showMessage("附近暂无" + Constants.knights_name);
            return null;
        }
        // The id is saved only on success, so a failed lookup keeps the previous id for the next
        // call.
        lastknight = knight.getId();
        return lastknight;
    }

    /**
     * 提交订单: form 为成对的字段名和值, 前面加 c_id, 后面加 appname 和 company; 成功后关闭本页
     */
    protected void postorder(String url, final String logname, String... form) {
        // When offline, only a message is shown: no request is sent and no loading indicator
        // appears.
        if (!NetworkUtil.isNetAvailable(context)) {
            showMessage(getResources().getString(R.string.httperr));
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("c_id", FutileUtils.getValue(context, "customer_id"));
        // form holds names at even indexes and values after them, so ("weight", "2", "is_share",
        // "0") adds weight=2 and is_share=0. An odd-length form makes form[i + 1] index past the
        // end.
        for (int i = 0; i < form.length; i += 2) {
            params.addFormDataPart(form[i], form[i + 1]);
        }
        params.addFormDataPart("appname", "酷跑");
        params.addFormDataPart("company", Constants.ComPany);
        HttpRequest.post(url, params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                showloading();
            }

            @Override
            protected void onSuccess(String jsonresult) {
                try {
                    JSONObject obj = new JSONObject(jsonresult);
                    LogUtil.showELog(TAG, logname + ">>" + obj.toString());
                    // The server message is shown whatever the result.
                    showMessage(obj.getString("message"));
                    // Only "pass" closes the page. Otherwise the filled form stays, so the user
                    // can submit again.
                    if (obj.getString("result").equals("pass")) {
                        finish();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or one without "message" or "result", ends here
                    // with the generic JSON error.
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
