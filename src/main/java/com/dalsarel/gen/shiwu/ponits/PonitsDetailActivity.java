/*
 * Displays the stored coin count with a back button. The count is written in onResume rather than
 * onCreate, so coins changed while another page was on top show up when the user returns. Entering
 * the page is reported to AnalyticsHelper under TAG.
 */
package com.dalsarel.gen.shiwu.ponits;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;

import unnamed.AnalyticsHelper;
import unnamed.UserDataManager;

/**
 * The coins screen: the stored coins, read again on every resume.
 */
public class PonitsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the page name passed to AnalyticsHelper.onEnterPage.
     */
    public static final String TAG = "PonitsDetailActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ponits_detail);
        initPage();
        findViewById(R.id.btn_back).setOnClickListener(this);
        AnalyticsHelper.onEnterPage(this, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tv_points)).setText(String.valueOf(UserDataManager.getInstance().getPoints()));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered, so any click closes the page.
        finish();
    }
}
