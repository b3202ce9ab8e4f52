/*
 * Fills the about screen with one of three Chinese description texts, picked by comparing
 * BuildConfig.APPNAME with two fixed names. The texts gywm and kupao insert the service word
 * tcname and the courier word driname into fixed sentences. sjdt uses only APPNAME. With APPNAME
 * set to "迅达", the kupao branch is taken. The back view closes the screen.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellalor.client.BuildConfig;
import com.vellalor.client.R;
import com.vellalor.client.presenter.BaseActivity;

public class AbuotUsActivity extends BaseActivity {

    @BindView(R.id.gywm_content)
    TextView gywmContent;
    @BindView(R.id.gywm_contenttip)
    TextView gywmContenttip;
    @BindView(R.id.gywm_aboutapp)
    TextView gywmAboutapp;

    @Override
    protected int bindLayout() {
        return R.layout.aboutus_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        String tcname = "配送";
        String driname = "配送员";
        // Empty, so the tip line is blank even in the fallback branch.
        String dritip = "";
        String gywm = "\t\t\t" + BuildConfig.APPNAME + "是一款基于LBS定位技术，通过移动互联网实现" + tcname + "的日常需求，改变了传统" + tcname
                + "模式的所有弊端，" + BuildConfig.APPNAME + "为您提供：代驾、跑腿、网约车等贴心服务，让您的出行更方便、快捷、更大众化、智能化，软件后台自动为用户推选就近的"
                + driname + "，app一键下单即可享受到高质量的" + tcname + "服务。\n\n" + "\t\t\t" + BuildConfig.APPNAME + "的" + driname
                + "经过严格筛选，层层选拨，真正为您的安全着想！\n\n";
        String kupao = "\t\t\t迅达帮手是一款基于LBS定位技术，通过移动互联网实现" + tcname + "的日常需求，改变了传统" + tcname
                + "模式的所有弊端，迅达帮手为您提供：代驾、跑腿、网约车等贴心服务，让您的出行更方便、快捷、更大众化、智能化，软件后台自动为用户推选就近的"
                + driname + "，app一键下单即可享受到高质量的" + tcname + "服务。\n\n" + "\t\t\t迅达帮手的" + driname
                + "经过严格筛选，层层选拨，真正为您的安全着想！\n\n";
        String sjdt = "\t\t\t" + BuildConfig.APPNAME + "是一款基于LBS定位系统，通过移动互联网、线上商城商家入驻形式下单，依托线下骑手派送定位、快速安全健康的模式完成消费者的日常所需。\n" +
                "\t\t\t本公司在相同模式下开发出了：代驾、专车、跑腿等惠民贴心的软件服务。您可通过" + BuildConfig.APPNAME + "APP完成一键下单，让智能化，安全健康的服务快速服务在您的身边…后期我们将会开发出更多的惠民服务。\n" +
                "\t\t\t我们的宗旨：安行家为家而行。\n\n" +
                "\t\t\t敬请期待：示例网络服务公司";
        if ("安行家".equals(BuildConfig.APPNAME)) {
            gywmContent.setText(sjdt);
            gywmContenttip.setText("");
            gywmAboutapp.setText("@2018-04" + BuildConfig.APPNAME);
        } else if ("迅达".equals(BuildConfig.APPNAME)) {
            gywmContent.setText(kupao);
            gywmContenttip.setText("");
            // This branch uses a fixed product label instead of APPNAME in the footer.
            gywmAboutapp.setText("@2018-04迅达帮手");
        } else {
            gywmContent.setText(gywm);
            gywmContenttip.setText(dritip);
            gywmAboutapp.setText("Copyright ©2014-2019\n" + BuildConfig.APPNAME);
        }

    }

    @OnClick(R.id.gywm_back)
    public void onViewClicked(View view) {
        // Only the back view is routed here, through the debounced listener set up in the view
        // binding.
        switch (view.getId()) {
            case R.id.gywm_back:
                finish();
                break;
        }
    }
}
