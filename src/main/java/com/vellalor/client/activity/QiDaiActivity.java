/*
 * Placeholder screen that shows the title from the "title" extra, with a back button that closes
 * it.
 */
package com.vellalor.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vellalor.client.R;
import com.vellalor.client.presenter.BaseActivity;

/**
 * 尚未开通的服务
 */
public class QiDaiActivity extends BaseActivity {

    @Override
    protected int bindLayout() {
        return R.layout.qidai_activity;
    }

    @Override
    protected void initDatas(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.qidai_title)).setText(getIntent().getStringExtra("title"));
        // The back listener is set in code, so closing works with no binding annotations.
        findViewById(R.id.qidai_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
