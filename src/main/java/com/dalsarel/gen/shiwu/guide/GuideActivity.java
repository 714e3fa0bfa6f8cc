/*
 * Runs the launch splash screen: it checks runtime permissions, then either waits splashDelayMs or
 * requests a splash ad, and finally opens MainActivity. On Android M and later, onCreate asks for
 * any missing phone-state, storage and location permissions, and starts the splash only when the
 * request comes back fully granted. A denial sends the user to the app's system settings page and
 * closes the screen. The static accessors let code outside the class reach the private jumpToMain,
 * getPosId and initOppoSplash. onPause, onResume and jumpToMain share the resumedOnce flag, which
 * makes the jump to MainActivity happen only while the activity is in the foreground.
 */
package com.dalsarel.gen.shiwu.guide;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.main.activity.MainActivity;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.params.SplashAdParams;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.constants.LoadAdParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdSdkManager;
import unnamed.CsjSplashListener;
import unnamed.GdtSplashListener;
import unnamed.OppoSplashListener;
import unnamed.PackageUtils;
import unnamed.SplashDelayTask;
import unnamed.UserDataManager;

/**
 * 启动页
 */
public class GuideActivity extends AppCompatActivity {
    public static final String TAG = "SplashActivity";
    /**
     * Timeout handed to loadSplashAd in loadCsjSplashAd: 4 * 1000 is 4000 ms.
     */
    public static final int AD_TIMEOUT_MS = 4 * 1000;
    public static final String SKIP_TEXT_FORMAT = "点击跳过 %d";
    /**
     * Fetch timeout for the SplashAdParams built in initOppoSplash, also 4000 ms.
     */
    public static final int SPLASH_TIMEOUT_MS = 4 * 1000;

    public ViewGroup splashContainer;
    /**
     * Half of the two-step handshake in jumpToMain: true means one call has already come in since
     * the last onPause, so the next call opens MainActivity.
     */
    public boolean resumedOnce = false;
    public TextView skipView;
    public SplashAd oppoSplashAd;
    public SplashAD gdtSplashAd;

    /**
     * Set by onStop and cleared by onResume; showGdtSplash does nothing while it is true.
     */
    public boolean isStopped = false;
    public ImageView splashHolder;
    /**
     * Delay in ms before SplashDelayTask runs on the huawei/sumsung channel path in startSplash.
     */
    public int splashDelayMs = 3000;
    public boolean adLoaded;
    public boolean adRequested;
    public long adRequestTime = 0;

    /**
     * Main-looper handler that carries the delayed SplashDelayTask; onDestroy empties it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    // Static accessors used by the splash ad listeners
    public static void callJumpToMain(GuideActivity activity) {
        activity.jumpToMain();
    }

    public static String getPosId(GuideActivity activity) {
        return activity.getPosId();
    }

    public static void callInitOppoSplash(GuideActivity activity) {
        activity.initOppoSplash();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            startSplash();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including a SplashDelayTask
        // posted by startSplash.
        handler.removeCallbacksAndMessages(null);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermissions() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() == 0) {
            startSplash();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry; an empty array has no denied entry and counts as
     * granted.
     */
    private boolean allPermissionsGranted(final int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Any other request code, or any denied permission, takes the else branch: the user is
        // told, sent to this app's details page in system settings, and the splash closes without
        // reaching MainActivity.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            startSplash();
        } else {
            Toast.makeText(this , "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG)
                    .show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so back cannot close the splash early.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A missing or empty pos_id extra falls back to the built-in default id.
     */
    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        // 当posId为空时,使用默认posId
        if (TextUtils.isEmpty(posId)) {
            posId = "YOUR_GDT_SPLASH_POS_ID";
        }
        return posId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going to the background resets the handshake, so a jumpToMain call that arrives while
        // paused only arms the flag, and the jump waits for onResume.
        this.resumedOnce = false;
    }

    private void startSplash() {
        // On the huawei or sumsung channel, when UserDataManager asks to hide ads, no ad is
        // requested here and SplashDelayTask runs after splashDelayMs (3000 ms); every other case
        // requests the splash ad at once.
        String channel = PackageUtils.getMetaData("UMENG_CHANNEL");
        if ((channel.equals("huawei") || channel.equals("sumsung")) && UserDataManager.getInstance().isNeedAdjustHideAd()) {
            this.handler.postDelayed(new SplashDelayTask(this), this.splashDelayMs);
        } else {
            this.loadCsjSplashAd();
        }
    }

    private void initOppoSplash() {
        try {
            final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, then handed to the ad params as the custom area below
            // the splash.
            final View bottomArea = layoutInflater.inflate(R.layout.splash_bottom_area, null);
            // 开屏广告参数,注意添加底部自定义区域bottomArea的View
            final SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(SPLASH_TIMEOUT_MS).setShowPreLoadPage(false).setBottomArea(bottomArea).build();
            oppoSplashAd = new SplashAd(this, "YOUR_OPPO_SPLASH_POS_ID", new OppoSplashListener(this), splashAdParams);
        } catch (Exception e) {
            // A setup failure skips the ad and goes straight to MainActivity, so the user is not
            // left on the splash.
            Log.w(TAG, "Exception:", e);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void jumpToMain() {
        // Needs two calls with no onPause between them. Example: onResume makes the first call and
        // sets the flag; a later call, such as one through callJumpToMain, finds it true and opens
        // MainActivity. If the activity paused in between, that call only sets the flag, and the
        // next onResume completes the jump.
        if (this.resumedOnce) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else{
            this.resumedOnce = true;
        }
    }

    public void loadCsjSplashAd() {
        // The skip view is hidden on this ad path; showGdtSplash makes it visible again.
        this.skipView.setVisibility(View.GONE);
        this.adRequested = true;
        // Asks for a 1080x1920 image with deep links allowed; CsjSplashListener gets the result,
        // and the request is bounded by AD_TIMEOUT_MS.
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).build();
        AdSdkManager.get().createAdNative(this).loadSplashAd(adSlot, new CsjSplashListener(this), AD_TIMEOUT_MS);
    }

    public void showGdtSplash(Activity activity, ViewGroup adContainer, final View skipContainer, String appId, String posId, int fetchDelay) {
        if (isStopped) {
            return;
        }
        this.skipView.setVisibility(View.VISIBLE);
        this.adRequestTime = System.currentTimeMillis();
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("tag_s1", "value_s1");
        extras.put("tag_s2", "value_s2");
        // skipContainer serves as the ad's skip control and fetchDelay is passed through
        // unchanged; GdtSplashListener receives the callbacks, and fetchAndShowIn loads the ad
        // into adContainer.
        gdtSplashAd = new SplashAD(activity, skipContainer, appId, posId, new GdtSplashListener(this), fetchDelay, extras);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setLoginAppId("testAppId");
        loadAdParams.setLoginOpenid("testOpenId");
        loadAdParams.setUin("testUin");
        gdtSplashAd.setLoadAdParams(loadAdParams);
        gdtSplashAd.fetchAndShowIn(adContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isStopped = false;
        // On the first resume after onCreate this only sets resumedOnce; later resumes may
        // complete the jump.
        this.jumpToMain();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isStopped = true;
    }
}
