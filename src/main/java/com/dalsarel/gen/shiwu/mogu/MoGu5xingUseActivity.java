/*
 * Content page for the activity_shiwu5xing_yingyong layout, where both back paths end in the
 * completion banner. The back view's MoGu5xingUseBackListener holds this activity and can reach
 * showCompleteBanner through openCompleteBanner; the system back key calls it directly. The banner
 * is started for result, and only a COMPLETE result finishes this page, so a cancelled banner
 * returns the user here. onCreate calls initStackedPage, and onDestroy removes the page from
 * ActivityStackManager.
 */
package com.dalsarel.gen.shiwu.mogu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.dalsarel.gen.shiwu.main.activity.ActionCompleteBannerActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.MoGu5xingUseBackListener;
import unnamed.AppCodes;
import unnamed.ActivityStackManager;

public class MoGu5xingUseActivity extends BaseActivity {

    /**
     * Same TAG as the other MoGu pages, so onEnterPage records all of them under one name.
     */
    public static final String TAG = "MoGuListActivity";

    public FrameLayout bannerContainer;

    // Static accessor used by the back listener
    public static void openCompleteBanner(MoGu5xingUseActivity activity) {
        activity.showCompleteBanner();
    }

    private void showCompleteBanner() {
        Intent intent = new Intent(this, ActionCompleteBannerActivity.class);
        intent.putExtra("message", getResources().getString(R.string.xuexi_complete_tip));
        // The same constant serves as the request code and as the result code onActivityResult
        // waits for.
        startActivityForResult(intent, AppCodes.Action.COMPLETE);
    }


    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new MoGu5xingUseBackListener(this));

        bannerContainer = findViewById(R.id.banner_container);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiwu5xing_yingyong);
        // Called after the layout is set and before initViews looks up the back view and
        // container.
        initStackedPage();
        initViews();
        AnalyticsHelper.onEnterPage(MoGu5xingUseActivity.this, TAG);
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == AppCodes.Action.COMPLETE) {
            // Finishing here leads to onDestroy, which also removes the page from
            // ActivityStackManager.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key never finishes the page on its own.
        showCompleteBanner();
    }

}
