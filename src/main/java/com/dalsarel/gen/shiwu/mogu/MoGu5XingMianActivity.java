/*
 * Menu page with four entries, each of which starts one of the MoGu content pages with
 * startActivity, plus a banner ad loaded into its container. The activity is its own click
 * listener for the entries, while the back view gets a separate MoGuMianBackListener. Unlike the
 * content pages, it does not override onBackPressed, so the system back key keeps the BaseActivity
 * behavior. onCreate calls initStackedPage, and onDestroy removes the page from
 * ActivityStackManager.
 */
package com.dalsarel.gen.shiwu.mogu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.MoGuMianBackListener;
import unnamed.ActivityStackManager;

public class MoGu5XingMianActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same TAG as the other MoGu pages, so onEnterPage records all of them under one name.
     */
    public static final String TAG = "MoGuListActivity";
    public FrameLayout bannerContainer;

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new MoGuMianBackListener(this));
        bannerContainer = findViewById(R.id.banner_container);
        // These four ids are exactly the cases handled in onClick.
        findViewById(R.id.ll_5xing_all).setOnClickListener(this);
        findViewById(R.id.ll_5se).setOnClickListener(this);
        findViewById(R.id.ll_5qing5wei).setOnClickListener(this);
        findViewById(R.id.ll_5xing_use).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5xing_main);
        initStackedPage();
        initViews();
        AnalyticsHelper.onEnterPage(MoGu5XingMianActivity.this, TAG);
        // Runs after initViews because bannerContainer is assigned there; before that it would be
        // null.
        loadBannerAd(bannerContainer);
    }

    @Override
    public void onDestroy() {
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_5xing_all:
                // Started without a result request, so this page stays beneath the child and gets
                // no onActivityResult when the child finishes.
                startActivity(new Intent(this, MoGu5XingAllActivity.class));
                break;
            case R.id.ll_5se:
                startActivity(new Intent(this, MoGu5seActivity.class));
                break;
            case R.id.ll_5qing5wei:
                startActivity(new Intent(this, MoGu5wei5qingActivity.class));
                break;
            case R.id.ll_5xing_use:
                startActivity(new Intent(this, MoGu5xingUseActivity.class));
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
