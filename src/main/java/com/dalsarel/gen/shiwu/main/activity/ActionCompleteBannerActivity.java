/*
 * Confirmation page that shows a message supplied by the caller above a yes button and loads a
 * banner ad into its container. Callers start it for result with the "message" extra and react to
 * the COMPLETE result code.
 */
package com.dalsarel.gen.shiwu.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.BannerYesClickListener;

public class ActionCompleteBannerActivity extends BaseActivity {

    public static final String TAG = ActionCompleteBannerActivity.class.getSimpleName();

    public FrameLayout bannerContainer;

    private void initViews() {

        TextView message = findViewById(R.id.tv_message);
        Button yesButton = findViewById(R.id.btn_yes);

        Intent intent = getIntent();
        String messageText = intent.getStringExtra("message");
        // Without the extra, the message view keeps its text from the layout.
        if (messageText != null) {
            message.setText(messageText);
        }

        // The listener receives the activity itself so it can act on the page when tapped.
        yesButton.setOnClickListener(new BannerYesClickListener(this));

        // The container must be looked up before loadBannerAd, which receives it.
        bannerContainer = this.findViewById(R.id.banner_container);
        loadBannerAd(this.bannerContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_complete_with_banner);
        // Needs the layout set first, since it looks up views and passes the container to
        // loadBannerAd.
        initViews();

        AnalyticsHelper.onEnterPage(ActionCompleteBannerActivity.this, TAG);
    }

    @Override
    public void onDestroy() {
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

}
