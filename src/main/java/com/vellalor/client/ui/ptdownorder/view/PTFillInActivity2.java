/*
 * An errand-order entry screen on top of OrderFillActivity. ButterKnife binds the views of
 * ptfillin2_activity, initDatas prefills the sender address, and one click handler routes the
 * tappable views to inherited helpers for addresses, time, contacts and the price list. Submitting
 * validates the fields in a fixed order and shows the first failing message; if all pass it asks
 * takeknight for a knight id from the weight and share flag, and posts the form to the ptOrder URL
 * only when an id comes back.
 */
package com.vellalor.client.ui.ptdownorder.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellalor.client.R;
import com.vellalor.client.activity.OrderFillActivity;
import com.vellalor.client.tools.ActivityJumpControl;
import com.vellalor.client.tools.FutileUtils;
import com.vellalor.client.tools.URLManager;

/**
 * 跑腿下单(首页下单按钮打开)
 */
public class PTFillInActivity2 extends OrderFillActivity {
    /**
     * ButterKnife fills each field from the view with the given id; a required binding whose id is
     * absent from the inflated layout throws when binding runs.
     */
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

    @Override
    protected int bindLayout() {
        return R.layout.ptfillin2_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        // Prefills the sender address when data loads; submit still rejects the form if this field
        // ends up empty.
        fillstartaddress(fillinGoodfrom);
    }

    /**
     * Twelve ids share this handler; fillin_ll has no case, so a tap on it only runs the
     * showKeyboard(false) call that precedes every dispatch.
     */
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
                // Works as an on/off flag; submit reads the share toggle for is_share and the
                // unknown-price toggle to decide whether price is sent empty.
                view.setSelected(!view.isSelected());
                break;
            case R.id.fillin_goodfrom:
            case R.id.fillin_goodfromchoose:
                // The field and its choose button open the same address input, titled for the
                // sender; the receiver pair below does the same for the other field.
                inputaddress(fillinGoodfrom, "发货地址");
                break;
            case R.id.fillin_goodto:
            case R.id.fillin_goodtochoose:
                inputaddress(fillinGoodto, "收货地址");
                break;
            case R.id.tv_bwb_time:
                // shown on the picker view and sent as the order's time
                picktime(tv_bwb_time, fillinTime);
                break;
            case R.id.tv_jgb:
                // Opens the price list with the type key "pt".
                ActivityJumpControl.getInstance(activity).gotoPriceListActivity("pt");
                break;
            case R.id.fillin_receivechickphone:
                pickphone(2);
                break;
            case R.id.fillin_xiadan:
                // Checks run in this order and stop at the first failure, so one message shows per
                // tap; price, remark and time are not required here.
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
                    // A null id ends the tap here without posting.
                    String knight_id = takeknight(text(fillinWeight), share);
                    if (knight_id != null) {
                        // After the URL and title come name-value pairs. send_name and
                        // receive_name are always empty, send_phone is the saved account
                        // preference ("" if never saved), time is whatever the time picker put
                        // into fillinTime, and price is "" when the unknown-price toggle is
                        // selected, otherwise the typed amount.
                        postorder(URLManager.ptOrder(), "跑腿下单", "knight_id", knight_id,
                                "goods_name", text(fillinGoodname), "weight", text(fillinWeight), "send_name", "",
                                "send_phone", FutileUtils.getValue(context, "account"), "start_address", text(fillinGoodfrom),
                                "receive_name", "", "receive_phone", text(fillinReceivephone),
                                "end_address", text(fillinGoodto), "remark", text(fillinBcxx), "time", text(fillinTime),
                                "price", fillinUnknowjiage.isSelected() ? "" : text(fillinJiage), "is_share", share);
                    }
                }
                break;
        }
    }

    @Override
    protected TextView phoneview(int requestCode) {
        return fillinReceivephone;
    }
}
