/*
 * Shows a splash ad screen with an exit button that is enabled later, and reports the user's
 * choice to the caller through the activity result. onCreate binds the views and starts a TT
 * splash load through AdSdkManager. The public static accessors let the ad listener classes reach
 * this activity's views, position id and private methods, including showSplashAd, which builds a
 * GDT SplashAD into a given container. Back key presses are swallowed, so the page closes only
 * through clickCancel or clickExit.
 */
package com.dalsarel.gen.shiwu.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.AppContext;
import com.qq.e.ads.splash.SplashAD;

import unnamed.AdSdkManager;
import unnamed.TtSplashAdListener;
import unnamed.GdtSplashAdListener;

public class ExitSplashActivity extends AppCompatActivity {
    public static final String TAG = ExitSplashActivity.class.getSimpleName();

    public ViewGroup splashContainer;
    public TextView skipView;
    public SplashAD splashAd;
    /**
     * True between onStop and the next onResume.
     */
    public boolean stopped;
    /**
     * Read once when the class is first loaded, so AppContext.context must already hold a context
     * by then.
     */
    public static final String skipText = AppContext.context.getResources().getString(R.string.splash_skip);
    /**
     * Cleared in each onPause and set at the end of each onResume; onResume enables the exit
     * button only when it finds this still true on entry.
     */
    public boolean paused = false;
    public ImageView splashHolder;
    public Button exitButton;

    /**
     * Timeout passed to loadSplashAd together with the slot and listener.
     */
    public static final int splashTimeout = 2000;
    /**
     * Bound to the main looper so posted work runs on the UI thread; onDestroy empties its queue.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    // Static accessors used by the splash ad listeners
    public static ViewGroup getSplashContainer(ExitSplashActivity activity) {
        return activity.splashContainer;
    }

    public static TextView getSkipView(ExitSplashActivity activity) {
        return activity.skipView;
    }

    public static String getPosId(ExitSplashActivity activity) {
        return activity.readPosId();
    }

    public static ImageView getSplashHolder(ExitSplashActivity activity) {
        return activity.splashHolder;
    }

    public static void enableExit(ExitSplashActivity activity) {
        activity.activateExitButton();
    }

    public static void startSplashAd(ExitSplashActivity activity, Activity hostActivity, ViewGroup container,
                                     View skipContainer, String appId, String posId, int fetchDelay) {
        activity.showSplashAd(hostActivity, container, skipContainer, appId, posId, fetchDelay);
    }

    /**
     * Finishes without setResult, so the caller receives the default cancelled result.
     */
    public void clickCancel(View v) {
        finish();
    }

    public void clickExit(View v) {
        // Result code 3002 sets this path apart from clickCancel, which sets no result.
        setResult(3002);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_exit_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        exitButton = findViewById(R.id.btn_exit);
        // Runs last so the views the ad listeners reach through the static accessors are already
        // bound.
        initSplash();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on the handler, so none runs
        // against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot dismiss the page; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        if (paused) {
            // Enables the same button that enableExit exposes to the listeners.
            activateExitButton();
        }
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    private void activateExitButton() {
        enableExitButton();
    }

    private void enableExitButton() {
        // Only ever switches the button on; nothing in this class turns it off again, so repeated
        // calls do nothing new.
        exitButton.setEnabled(true);
        exitButton.setTextColor(getResources().getColor(R.color.blueBanner));
    }

    private void initSplash() {
        loadSplashAd();
    }

    private void loadSplashAd() {
        // The skip view stays hidden during the TT load and is shown again only by showSplashAd.
        skipView.setVisibility(View.GONE);
        // The slot asks for deep-link support and a 1080 by 1920 image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // A new ad-native instance is created for each load, tied to this activity.
        TTAdNative adNative = AdSdkManager.get().createAdNative(this);
        // The listener gets this activity so it can call back through the static accessors;
        // splashTimeout bounds the fetch.
        adNative.loadSplashAd(adSlot, new TtSplashAdListener(this), splashTimeout);
    }

    private String readPosId() {
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either one
        // falls back to the fixed id below.
        String posId = getIntent().getStringExtra("pos_id");
        if (TextUtils.isEmpty(posId)) {
            posId = "YOUR_GDT_SPLASH_POS_ID";
        }
        return posId;
    }

    public static String getSkipText() {
        return skipText;
    }

    private void showSplashAd(Activity activity, ViewGroup container, View skipContainer,
                              String appId, String posId, int fetchDelay) {
        // Makes the skip view visible again after loadSplashAd hid it.
        skipView.setVisibility(View.VISIBLE);
        // The skip container, app id, position id and fetch delay all come from the caller; the
        // last two arguments are passed as null.
        splashAd = new SplashAD(activity, skipContainer, appId, posId, new GdtSplashAdListener(this), fetchDelay,
                null, null);
        // fetchAndShowIn both requests the ad and renders it into container; the SplashAD object
        // is kept in splashAd.
        splashAd.fetchAndShowIn(container);
    }
}
