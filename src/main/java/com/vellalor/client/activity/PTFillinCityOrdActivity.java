/*
 * Order form for one city-to-city line. The chosen line's JSON comes in the "line" extra; its
 * cities and price are shown, and its line_id is kept for the post. The base class handles contact
 * picking (codes 1 and 2), time picking into the time view, the knight lookup and the post. Only
 * goods name, receiver phone and weight are required. No address fields are sent, and line_id
 * names the route.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.vellalor.client.R;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.URLManager;

/**
 * 城际专线下单,"line" 为所选线路的 JSON
 */
public class PTFillinCityOrdActivity extends OrderFillActivity {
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
    /**
     * Set from the line JSON in initDatas, and sent first after c_id.
     */
    private String line_id = "";

    @Override
    protected int bindLayout() {
        return R.layout.ptfillincityord_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // The "line" extra must hold the line's JSON; line_id, start_city, end_city and price are
        // read from it.
        com.alibaba.fastjson.JSONObject line = JSON.parseObject(getIntent().getStringExtra("line"));
        line_id = line.getString("line_id");
        // The title shows the route, e.g. "A-B".
        tv_titel_name.setText(line.getString("start_city") + "-" + line.getString("end_city"));
        // The price is only displayed here. The order post carries no price field.
        fillinPrice.setText(line.getString("price"));
    }

    @OnClick({R.id.fillincityord_back, R.id.fillincityord_timell, R.id.fillincityord_canpindan, R.id.im_btn_pop,
            R.id.fillin_xiadan, R.id.fillin_sendchickphone, R.id.fillin_receivechickphone})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every handled click.
        showKeyboard(false);
        switch (view.getId()) {
            case R.id.fillincityord_back:
                finish();
                break;
            case R.id.fillincityord_canpindan:
                // The selected state is the shared-delivery toggle, read at submit time as
                // is_share "1" or "0".
                view.setSelected(!view.isSelected());
                break;
            case R.id.fillincityord_timell:
                // The picked time is written as "HH:mm" into this one view and sent as "time". If
                // no time is picked, "time" is sent as whatever the view already shows.
                picktime(fillincityordEtime);
                break;
            case R.id.fillin_sendchickphone:
            case R.id.fillin_receivechickphone:
                // request code 1 fills the sender's phone, 2 the receiver's
                pickphone(view.getId() == R.id.fillin_sendchickphone ? 1 : 2);
                break;
            case R.id.fillin_xiadan:
                // The checks run in order, and the first failure stops the submit with its
                // message.
                if (text(fillincityordGoodname).equals("")) {
                    showMessage("请输入物品名称!");
                } else if (!FutileUtils.contentisphone(text(fillincityordReceivephone))) {
                    showMessage("请正确填写收货人电话!");
                } else if (text(fillincityordWeight).equals("")) {
                    showMessage("请输入物品重量!");
                } else {
                    // Computed once, so the knight lookup and is_share get the same flag.
                    String share = fillincityordCanpindan.isSelected() ? "1" : "0";
                    String knight_id = takeknight(text(fillincityordWeight), share);
                    if (knight_id != null) {
                        postorder(URLManager.cityOrder(), "城际下单", "line_id", line_id, "knight_id", knight_id,
                                "goods_name", text(fillincityordGoodname), "weight", text(fillincityordWeight),
                                "send_name", text(fillincityordSendname), "send_phone", text(fillincityordSendphone),
                                "receive_name", text(fillincityordReceivename), "receive_phone", text(fillincityordReceivephone),
                                "remark", text(fillincityordBcxx), "time", text(fillincityordEtime), "is_share", share);
                    }
                }
                break;
        }
    }

    @Override
    protected TextView phoneview(int requestCode) {
        // Code 1 maps to the sender's phone; every other code maps to the receiver's.
        return requestCode == 1 ? fillincityordSendphone : fillincityordReceivephone;
    }
}
