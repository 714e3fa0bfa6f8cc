/*
 * Base screen that sets up the status bar and EventBus registration in onCreate, then requests
 * several kinds of ads. These are reward and full-screen videos, express and unified banners,
 * unified and native interstitials, and native feed ads. Most request methods first pass shared
 * gates: isStopped (set in onStop, cleared in onResume), PackageUtils.isAdEnabled, and channel
 * metadata with a UserDataManager flag. Each result goes to a listener object built with this
 * activity. Those listeners reach back into the activity through the static get/set/call bridge
 * methods, so fields such as rewardVideoAd, nativeInsertDialog and isInterstitialReady are shared
 * between the activity and its callbacks. onDestroy clears handler messages, ads, the loading
 * dialog and the EventBus registration.
 */
package com.dalsarel.gen.shiwu.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalsarel.gen.shiwu.R;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStackManager;
import unnamed.CancelClickListener;
import unnamed.RewardVideoLoadListener;
import unnamed.BannerAdListener;
import unnamed.BannerExpressLoadListener;
import unnamed.ExpressInteractionListener;
import unnamed.ExpressDownloadListener;
import unnamed.DislikeCallback;
import unnamed.CustomDialog;
import unnamed.AppConfig;
import unnamed.AdEvent;
import unnamed.FilterWordDialog;
import unnamed.UserDataManager;
import unnamed.AdSdkManager;
import unnamed.PageAccessRequest;
import unnamed.CustomEventListener;
import unnamed.PackageUtils;
import unnamed.DislikeCallbackNoFilter;
import unnamed.InterstitialAdListener;
import unnamed.NativeAdLoadListener;
import unnamed.CloseClickListener;
import unnamed.DislikeInteractionCallback;
import unnamed.CloseDislikeClickListener;
import unnamed.DialogUtils;
import unnamed.NativeViewInteractionListener;
import unnamed.NativeImageLoadListener;
import unnamed.Logger;
import unnamed.OppoRewardAdListener;
import unnamed.NativeFeedLoadListener;
import unnamed.ExitDialogListener2;
import unnamed.NativeDownloadListener;
import unnamed.NativeInteractionListener;
import unnamed.NativeDislikeCallback;
import unnamed.DislikeClickListener;
import unnamed.StatusBarHelper;
import unnamed.FullScreenVideoListener;
import unnamed.RestTipListener;
import unnamed.ConfirmClickListener;

/**
 * All fields are public and the bridge methods below are static, so callback classes given this
 * activity can read and write its state and call its private methods.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Created by initTTAdNative during onCreate; loadRewardVideo, showExpressBanner,
     * loadNativeFeedAd and loadNativeInsertAd return early while it is null.
     */
    public TTAdNative adNative;  //必须有 TTAdNative 才能请求广告
    /**
     * Stored by callbacks through setRewardVideoAd; onDestroy only drops the reference.
     */
    public TTRewardVideoAd rewardVideoAd; //激励广告

    //oppo广告
    public RewardVideoAd oppoRewardAd;

    /**
     * Read and written only through getLastRewardTime and setLastRewardTime; it is 0 until the
     * first write.
     */
    public long lastRewardTime = 0L;
    /**
     * Non-null exactly while a loading dialog is open: showLoadingDialog refuses to build a second
     * one, and dismissLoadingDialog nulls it so the next call can build again.
     */
    public ProgressDialog loadingDialog;

    /**
     * Written only through setLastCodeId.
     */
    public String lastCodeId;


    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy removes all
     * pending messages and then nulls it, so getHandler returns null after destruction.
     */
    public Handler handler = new Handler();

    //广点通横幅广告 start
    public ViewGroup bannerContainer;
    /**
     * At most one banner view exists at a time, because reloadBannerView destroys the previous one
     * before creating a new one.
     */
    public UnifiedBannerView bannerView;
    /**
     * Time in milliseconds of the last loadBannerAd call that passed the 4-second throttle;
     * starting at 0 lets the first call through.
     */
    public long lastBannerTime;
    //广点通横幅广告 end

    //广点通插屏广告 start
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Set after the first request in showInterstitialIfAllowed and by setInterstitialReady; while
     * true, showInterstitialIfAllowed returns at once.
     */
    public boolean isInterstitialReady;
    //广点通插屏广告 end

    // 界面是否已停止
    public boolean isStopped;

    //表示是否拦截广告
    public boolean isAdDisabled;

    //提示弹窗只弹出一次，防止多次弹出
    public boolean isRestTipShown;

    //tips dialog
    public CustomDialog tipDialog;

    //获取Banner加载
    public FrameLayout bannerLayout;
    /**
     * Created empty in initTTAdNative; onDestroy destroys each ad in it and then drops the list.
     */
    public ArrayList<TTNativeExpressAd> expressAds;


    /**
     * Assigned in loadNativeInsertAd and used by showNativeInsertDialog and loadNativeImage, so
     * the native insert dialog can only be built after that load has run.
     */
    public RequestManager imageLoader;
    public ViewGroup nativeAdRoot;
    public ImageView nativeAdImage, nativeCloseIcon;
    public TextView nativeDislikeText;

    /**
     * Rebuilt on each showNativeInsertDialog call and shown later by showDialogIfAllowed;
     * dismissDialogs hides it but keeps the reference.
     */
    public Dialog nativeInsertDialog;

    public boolean isInsertAdShown = false;

    public boolean isDialogShowing;

    public boolean isAdPending;


    /**
     * The 5 coins in these texts match setRewardAmount(5) in loadRewardVideo.
     */
    public static final String REWARD_VIDEO_TIP = "观看激励视频可以解锁当前内容，完成后获取5金币";

    public static final String INSTALL_REWARD_TIP = "应用安装完成可以获取5金币";

    public static final String INSTALL_OPEN_REWARD_TIP = "应用安装完成点击打开可以获取5金币";

    public static final String CONGRATS_TASK_TIP = "恭喜完成任务,获得5金币！";


    //广告展示的模式
    public static final int MODE_NONE = 0;
    public static final int MODE_BANNER = 1;
    public static final int MODE_INTERSTITIAL = 2;
    public static final int MODE_NATIVE = 3;
    public static final int MODE_REWARD = 4;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is styled before registration; if setDarkTheme reports failure, a fixed
        // color is applied instead.
        super.onCreate(savedInstanceState);
        StatusBarHelper.setFitsSystemWindows(this, true);
        StatusBarHelper.setTranslucentStatus(this);
        if (!StatusBarHelper.setDarkTheme(this, true)) {
            StatusBarHelper.setStatusBarColor(this, 1426063360);
        }
        // 注册监听
        EventBus.getDefault().register(this);

        // Runs before any ad request can be made, because the request methods depend on adNative.
        initTTAdNative();
        // oppoRewardAd exists only when this flag is on; loadOppoRewardAd and showOppoRewardAd
        // work on the object created here.
        if (AppConfig.DebugConfig.useOppoAd) {
            initOppoRewardAd();
        }
    }

    /**
     * 页面初始化：状态栏与标题栏同色
     */
    public void initPage() {
        setStatusBarHeadGreen();
    }

    /**
     * 页面初始化，并加入页面栈；页面在 onDestroy 中自行移出
     */
    public void initStackedPage() {
        initPage();
        ActivityStackManager.getInstance().addActivity(this);
    }


    @Override
    public void onDestroy() {

        // Pending messages are removed first so that no queued runnable runs against the destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Closes and destroys the interstitial and nulls the field.
        closeInterstitial();
        // 释放oppo广告资源
        if (AppConfig.DebugConfig.useOppoAd) {
            releaseOppoRewardAd();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }

        //express banner销毁
        if (expressAds != null) {
            // Each express ad is destroyed before the list is dropped, so the views it holds are
            // released.
            for (TTNativeExpressAd expressAd : expressAds) {
                expressAd.destroy();
            }
            expressAds = null;
        }

        if (bannerContainer != null) {
            bannerContainer = null;

        }
        if (bannerView != null) {
            // The banner view is destroyed but not removed from its container or nulled here.
            bannerView.destroy();
        }

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // 反注册监听
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }



    @Override
    public void onPause() {
        super.onPause();
        // The session flag follows the visible screen: off in onPause, on again in onResume.
        UserDataManager.getInstance().setSessionActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserDataManager.getInstance().setSessionActive(true);
        // isStopped is cleared only in onResume, so between onStart and onResume the gated methods
        // still return early.
        isStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set once the screen is hidden; request and show methods check it so that no ad or dialog
        // appears on a hidden screen.
        isStopped = true;
        // Tip and native insert dialogs are closed when the screen stops.
        dismissDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAd(final AdEvent event) {
        if (null == event) {
            return;
        }
        // 界面不可用不弹出
        if (isStopped) {
            return;
        }
        // 广告拦截
        if (isAdDisabled) {
            return;
        }
        // 已经弹出过的不再弹出
        if (isRestTipShown) {
            return;
        }
        DialogUtils.showTipDialog(this, "温馨提示",
                this.getResources().getString(R.string.rest_tip), null,
                new RestTipListener(this));

        // 表示已经弹出过 后面不在弹出
        isRestTipShown = true;
    }


    /*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- 供回调类访问 -- BEGIN ++++++++++++++++++++++++++++++++++++++++++++++++++++++*/

    public static CustomDialog getTipDialog(BaseActivity activity) {
        // Static bridges for callback classes: each getter returns a field, each call method runs
        // an instance method (some of them private), and each setter stores a value.
        return activity.tipDialog;
    }

    public static TTRewardVideoAd getRewardVideoAd(BaseActivity activity) {
        return activity.rewardVideoAd;
    }

    public static long getLastRewardTime(BaseActivity activity) {
        return activity.lastRewardTime;
    }

    public static UnifiedInterstitialAD getInterstitialAd(BaseActivity activity) {
        return activity.interstitialAd;
    }

    public static void callCloseInterstitial(BaseActivity activity) {
        activity.closeInterstitial();
    }

    public static Dialog getNativeInsertDialog(BaseActivity activity) {
        return activity.nativeInsertDialog;
    }

    public static ImageView getNativeAdImage(BaseActivity activity) {
        return activity.nativeAdImage;
    }

    public static void callShowDialogIfAllowed(BaseActivity activity) {
        activity.showDialogIfAllowed();
    }

    public static RewardVideoAd getOppoRewardAd(BaseActivity activity) {
        return activity.oppoRewardAd;
    }

    public static void callShowOppoRewardAd(BaseActivity activity) {
        activity.showOppoRewardAd();
    }

    public static boolean getInsertAdShown(BaseActivity activity) {
        return activity.isInsertAdShown;
    }

    public static boolean getStopped(BaseActivity activity) {
        return activity.isStopped;
    }

    public static Handler getHandler(BaseActivity activity) {
        return activity.handler;
    }

    public static ViewGroup getBannerContainer(BaseActivity activity) {
        return activity.bannerContainer;
    }

    public static UnifiedBannerView getBannerView(BaseActivity activity) {
        return activity.bannerView;
    }

    public static FrameLayout getBannerLayout(BaseActivity activity) {
        return activity.bannerLayout;
    }

    public static ArrayList getExpressAds(BaseActivity activity) {
        return activity.expressAds;
    }

    public static void callBindExpressAdListeners(BaseActivity activity, TTNativeExpressAd ad) {
        activity.bindExpressAdListeners(ad);
    }

    /**
     * The setters return the value they store, for example setAdDisabled(a, true) returns true, so
     * a callback can set and test in one expression.
     */
    public static boolean setAdDisabled(BaseActivity activity, boolean disabled) {
        activity.isAdDisabled = disabled;
        return disabled;
    }

    public static boolean setRestTipShown(BaseActivity activity, boolean shown) {
        activity.isRestTipShown = shown;
        return shown;
    }

    public static boolean setInsertAdShown(BaseActivity activity, boolean shown) {
        activity.isInsertAdShown = shown;
        return shown;
    }

    public static TTRewardVideoAd setRewardVideoAd(BaseActivity activity, TTRewardVideoAd ad) {
        activity.rewardVideoAd = ad;
        return ad;
    }

    public static long setLastRewardTime(BaseActivity activity, long time) {
        activity.lastRewardTime = time;
        return time;
    }

    public static void callLoadHeaderInterstitial(BaseActivity activity, int mode) {
        activity.loadHeaderInterstitial(mode);
    }

    public static boolean setInterstitialReady(BaseActivity activity, boolean ready) {
        activity.isInterstitialReady = ready;
        return ready;
    }

    public static void callShowNativeInsertDialog(BaseActivity activity, TTNativeAd ad, int mode) {
        activity.showNativeInsertDialog(ad, mode);
    }

    public static String setLastCodeId(BaseActivity activity, String codeId) {
        activity.lastCodeId = codeId;
        return codeId;
    }

    public static void callBindNativeView(BaseActivity activity, View convertView, TTNativeAd ad, FrameLayout insertAdLayout) {
        activity.bindNativeView(convertView, ad, insertAdLayout);
    }

    /*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- 供回调类访问 -- END ++++++++++++++++++++++++++++++++++++++++++++++++++++++*/


    public void setStatusBarBlue() {
        // Each status bar method turns on the dark theme and then sets a color resource;
        // setStatusBarBlue and setStatusBarBlueAlt use the same color, as do setStatusBarRed and
        // setStatusBarRedAlt.
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBanner));
    }

    public void setStatusBarHeadGreen() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.headBlueLittleGreen));
    }

    public void setStatusBarBlueAlt() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBanner));
    }

    public void setStatusBarGreenDark() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.green_dark));
    }

    public void setStatusBarGreenLight() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.greenLight));
    }

    public void setStatusBarOrange() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.headOrange));
    }

    public void setStatusBarPurple() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.purple));
    }

    public void setStatusBarRed() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.redLittle));

    }

    public void setStatusBarRedAlt() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.redLittle));
    }

    public void setStatusBarBrownDark() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.brownBlackDark));
    }

    public void setStatusBarBrown() {
        StatusBarHelper.setDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.brownBlack));
    }

    public void showLoadingDialog() {
        // A second call while a dialog is open only logs a warning and keeps the existing dialog.
        if (loadingDialog != null) {
            Logger.warn(TAG, "已经重复显示对话框！");
            return;
        }
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("努力加载中……");
        loadingDialog.setIcon(R.drawable.app_icon);
        loadingDialog.setProgress(100);
        loadingDialog.setIndeterminate(false);
        // Not cancelable, so the back key cannot close it; only dismissLoadingDialog or onDestroy
        // does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * 满足条件时加载激励视频
     */
    public void showRewardVideoIfAllowed() {
        // Checks run in this order: stopped screen, then channel, then ad-enabled inside
        // loadDefaultRewardVideo.
        if (isStopped) {
            return;
        }

        // 指定渠道且满足条件时不播放激励视频
        String channel = PackageUtils.getMetaData("UMENG_CHANNEL");
        // Only the channel value "sumsung" is tested here; for it, the UserDataManager hidden flag
        // suppresses the video.
        if (channel.equals("sumsung")) {
            if (UserDataManager.getInstance().isHuaweiAdHidden()) {
                return;
            }
        }
        loadDefaultRewardVideo();
    }


    /**
     * 加载激励视频
     *
     * @param codeId
     * @param orientation
     */
    private void loadRewardVideo(String codeId, int orientation) {
        // Returns before the loading dialog opens, so a missing adNative leaves no dialog on
        // screen.
        if (null == adNative) {
            return;
        }
        // 加载激励视频 前弹框
        showLoadingDialog();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(5)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //设置方向
                .build();
        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this));
    }


    /**
     * 横幅广告
     */
    public void showExpressBanner(FrameLayout container) {
        // 界面不可见不展示
        if (isStopped) {
            return;
        }

        // Assigned before the null check, so a null container also clears bannerLayout.
        bannerLayout = container;
        if (bannerLayout == null) {
            return;
        }

        if (null == adNative) {
            return;
        }

        if (!PackageUtils.isAdEnabled()) {
            return; // 取消横幅广告
        }

        //处理父view大小
        ViewGroup.LayoutParams bannerLayoutParams = bannerLayout.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int bannerWidth = displayMetrics.widthPixels;
        int bannerHeight = bannerWidth / (600 / 100);

        bannerLayoutParams.width = bannerWidth;
        bannerLayoutParams.height = bannerHeight;
        bannerLayout.setLayoutParams(bannerLayoutParams);
        // Previous banner views are removed before the new request, so stale content does not stay
        // while it loads.
        bannerLayout.removeAllViews();

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(360, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(600, 150)
                .build();
        //请求模板横幅广告
        adNative.loadBannerExpressAd(adSlot, new BannerExpressLoadListener(this));
    }

    //默认加载激励视频
    public void loadDefaultRewardVideo() {
        // Calls this path directly to skip the stopped and channel checks of
        // showRewardVideoIfAllowed; only the ad-enabled gate applies.
        if (!PackageUtils.isAdEnabled()) {
            return;  // 不播放激励视频
        }

        loadRewardVideo("YOUR_TT_REWARD_VIDEO_CODE_ID", 1);
    }


    /**
     * 加载全屏视频
     */
    public void loadFullScreenVideoIfAllowed() {
        // Unlike most gates here, ad-enabled is checked before isStopped; either one stops the
        // request before any dialog opens.
        if (!PackageUtils.isAdEnabled()) {
            return;
        }
        // 界面不可用不加载
        if (isStopped) {
            return;
        }
        loadFullScreenVideo("YOUR_TT_FULL_SCREEN_CODE_ID", 1);
    }


    /**
     * 加载广点通插屏广告
     */
    public void showInterstitialAd(int mode) {
        // 界面不可用不加载
        if (isStopped) {
            return;
        }

        // 允许才能进行插屏
        if (!PackageUtils.isAdEnabled()) {
            return; // 取消插屏广告
        }

        Logger.info(TAG, "加载广点通插屏 ！ ");
        //初始化插屏广告
        getOrCreateInterstitial(mode).loadAD();
    }


    /**
     * 加载OPPO激励广告
     */
    public void loadOppoRewardAd() {
        // Waits at most 2000 ms to fetch the ad; the result goes to the listener given in
        // initOppoRewardAd.
        RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(2000L).build();
        oppoRewardAd.loadAd(params);
        Logger.info(TAG, "请求加载视频广告.");
    }


    /**
     * 展示原生插屏广告对话框
     */
    private void showNativeInsertDialog(final TTNativeAd ad, int mode) {
        // A new dialog replaces any earlier reference on each call, and it cannot be cancelled
        // with the back key.
        nativeInsertDialog = new Dialog(this, R.style.native_insert_dialog);
        int imageSize = 0;
        nativeInsertDialog.setCancelable(false);
        nativeInsertDialog.setContentView(R.layout.native_insert_ad_layout);

        nativeAdRoot = nativeInsertDialog.findViewById(R.id.native_insert_ad_root);
        //获取图片尺寸
        nativeAdImage = nativeInsertDialog.findViewById(R.id.native_insert_ad_img);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if (displayMetrics != null) {
            imageSize = displayMetrics.widthPixels;
        }
        // The image is at most the screen width and at least a third of it in both directions; for
        // example, 1080 px gives a 360 x 360 minimum. If metrics are null, all three sizes stay 0.
        int imageWidth = imageSize / 3;

        nativeAdImage.setMaxWidth(imageSize);
        nativeAdImage.setMinimumWidth(imageWidth);
        nativeAdImage.setMinimumHeight(imageWidth);


        nativeCloseIcon = nativeInsertDialog.findViewById(R.id.native_insert_close_icon_img);
        nativeDislikeText = nativeInsertDialog.findViewById(R.id.native_insert_dislike_text);
        ImageView logoView = nativeInsertDialog.findViewById(R.id.native_insert_ad_logo);
        //设置AdLogo，用output流压缩一下图片
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The SDK logo bitmap is encoded as PNG at quality 100 into bytes and handed to
        // imageLoader; any exception here leaves the logo view empty, and the dialog setup
        // continues.
        try {
            ad.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] bytes = os.toByteArray();
            imageLoader.load(bytes).asBitmap().into(logoView);
        } catch (Exception e) {
        } finally {
            // The stream is closed in finally, so it is released even when encoding fails.
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //关闭广告的按钮的点击事件监听
        bindCloseClick(mode);

        //设置dislike弹窗
        setupDislike(ad);

        //注册可被点击的view
        registerNativeView(ad);
        // Runs last; it either closes the loading dialog when there is no image or starts the
        // image loads.
        loadNativeImage(ad);
    }

    private void bindCloseClick(int mode) {
        // The mode is passed on to the close listener.
        nativeCloseIcon.setOnClickListener(new CloseClickListener(this, mode));
    }

    private void setupDislike(TTNativeAd ad) {
        //获取dislike弹窗
        TTAdDislike ttAdDislike = ad.getDislikeDialog(this);
        if (ttAdDislike != null) {
            //对话框中dislike按钮的点击事件监听
            ttAdDislike.setDislikeInteractionCallback(new DislikeInteractionCallback(this));
        }
        nativeDislikeText.setOnClickListener(new CloseDislikeClickListener(this, ttAdDislike));
    }

    private void registerNativeView(TTNativeAd ad) {
        //可以被点击的view
        List<View> clickViewList = new ArrayList<>();
        // The ad image is both the clickable view and the creative view; nativeAdRoot is the
        // container and the dislike text is passed as the dislike view.
        clickViewList.add(nativeAdImage);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(nativeAdImage);
        ad.registerViewForInteraction(nativeAdRoot, clickViewList, creativeViewList, nativeDislikeText, new NativeViewInteractionListener(this));

    }

    private void loadNativeImage(TTNativeAd ad) {
        // Only the first image of the list is used; a null or empty list closes the loading dialog
        // and stops.
        boolean hasImg = ad.getImageList() != null && !ad.getImageList().isEmpty();
        if (!hasImg) {
            dismissLoadingDialog();
            return;
        }

        TTImage image = ad.getImageList().get(0);
        // The image is put straight into nativeAdImage only when it is non-null and valid.
        if (image != null && image.isValid()) {
            imageLoader.load(image.getImageUrl()).into(nativeAdImage);
        }
        // A second load of the same URL goes to NativeImageLoadListener.
        imageLoader.load(image.getImageUrl()).into(new NativeImageLoadListener(this));
    }


    private void setDislikeForExpress(TTNativeExpressAd ad, boolean dialog) {
        // With dialog true, a FilterWordDialog is attached only when the ad has filter words, and
        // nothing is set otherwise. With false, the SDK's own dislike callback is used.
        if (dialog) {
            List<FilterWord> words = ad.getFilterWords();
            if (words != null && !words.isEmpty()) {
                FilterWordDialog filterWordDialog = new FilterWordDialog(this, words);
                filterWordDialog.setDislikeListener(new DislikeCallback(this));
                ad.setDislikeDialog(filterWordDialog);
            }
            return;
        }
        ad.setDislikeCallback(this, new DislikeCallbackNoFilter(this));
    }


    private void bindExpressAdListeners(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new ExpressInteractionListener(this));
        //使用默认dislike弹出样式
        setDislikeForExpress(ad, false);

        //只有下载类广告设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        //设置下载监听
        ad.setDownloadListener(new ExpressDownloadListener(this));

    }


    private void bindNativeClick(final TTNativeAd ad, View dislike, FrameLayout container) {
        //设置dislike弹窗
        TTAdDislike ttAdDislike = ad.getDislikeDialog(this);
        // The dislike callback receives the container passed in by the caller.
        if (ttAdDislike != null) {
            //对话框中dislike按钮的点击事件监听
            ttAdDislike.setDislikeInteractionCallback(new NativeDislikeCallback(this, container));
        }
        dislike.setOnClickListener(new DislikeClickListener(this, ttAdDislike));
    }


    /**
     * 绑定广告的需要使用到的View
     *
     * @param convertView    最外层的view
     * @param ad             广告数据
     * @param insertAdLayout 广告内容容器
     */
    private void bindNativeView(View convertView, TTNativeAd ad, FrameLayout insertAdLayout) {

        // convertView must contain every id looked up here; the title and description lookups are
        // not null-checked.
        TextView tv_ad_title = convertView.findViewById(R.id.tv_native_ad_title);
        tv_ad_title.setText(ad.getTitle());

        TextView tv_ad_desc = convertView.findViewById(R.id.tv_native_ad_desc);
        tv_ad_desc.setText(ad.getDescription());

        // 设置"不喜欢"的点击事件
        ImageView img_native_dislike = convertView.findViewById(R.id.img_native_dislike);
        bindNativeClick(ad, img_native_dislike, insertAdLayout);

        //广告内容图
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                //图片填充
                ImageView iv_native_image = convertView.findViewById(R.id.iv_native_image);
                Glide.with(this).load(image.getImageUrl()).into(iv_native_image);
            }
        }

        //广告图标
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView iv_native_icon = convertView.findViewById(R.id.iv_native_icon);
            Glide.with(this).load(icon.getImageUrl()).into(iv_native_icon);
        }
        //交互类型按钮
        Button btn_native_creative = convertView.findViewById(R.id.btn_native_creative);

        // The button label follows the interaction type. 4 (download) also needs the activity and
        // a download listener, 5 reads "立即拨打", 2 and 3 read "查看详情", and any other value hides the
        // button and logs.
        switch (ad.getInteractionType()) {
            case 4:
                //下载类广告需要传入activity
                ad.setActivityForDownloadApp(this);
                btn_native_creative.setVisibility(View.VISIBLE);
                //绑定下载监听
                ad.setDownloadListener(new NativeDownloadListener(this, btn_native_creative));
                break;
            case 5:
                btn_native_creative.setVisibility(View.VISIBLE);
                btn_native_creative.setText("立即拨打");
                break;
            case 2:
                btn_native_creative.setVisibility(View.VISIBLE);
                btn_native_creative.setText("查看详情");
                break;
            case 3:
                btn_native_creative.setVisibility(View.VISIBLE);
                btn_native_creative.setText("查看详情");
                break;
            default:
                btn_native_creative.setVisibility(View.GONE);
                Logger.info(TAG, "交互类型异常");
        }


        //可以点击的view
        List<View> clickViewList = new ArrayList<>();
        // The whole item view is clickable, while the creative action is bound only to the button.
        clickViewList.add(convertView);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(btn_native_creative);
        // convertView must be a ViewGroup, or this cast throws ClassCastException.
        ad.registerViewForInteraction((ViewGroup) convertView, clickViewList, creativeViewList, img_native_dislike, new NativeInteractionListener(this));

    }


    /**
     * 加载原生信息流广告
     */
    private void loadNativeFeedAd(FrameLayout insertAdLayout) {
        // Requests one native ad; NativeFeedLoadListener is given insertAdLayout along with the
        // activity.
        if (null == adNative) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .setNativeAdType(1)
                .setAdCount(1)
                .build();
        adNative.loadNativeAd(adSlot, new NativeFeedLoadListener(this, insertAdLayout));
    }


    /*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- 工具方法 -- BEGIN ++++++++++++++++++++++++++++++++++++++++++++++++++++++*/


    /**
     * 关闭加载对话框
     */
    public void dismissLoadingDialog() {
        // cancel closes the dialog, and nulling the field lets the next showLoadingDialog build a
        // fresh one.
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        } else {
            Logger.warn(TAG, "请检查为什么会关闭已经消失的对话框！");
        }
    }


    public void showNoNetworkDialog(PageAccessRequest request) {
        // The message shows the current points from UserDataManager, and the listener receives the
        // request.
        DialogUtils.showConfirmDialog(this, "没网了哦～现在访问页面\n将消费2金币\n现有金币：" + UserDataManager.getInstance().getPoints(),
                new ExitDialogListener2(this, request));
    }

    /**
     * 展示横幅广告
     */
    public void loadBannerAd(FrameLayout container) {
        // 防止在其他界面的时候进行广告加载
        if (isStopped) {
            return;
        }

        // 指定渠道且满足条件时不展示横幅广告
        String channel = PackageUtils.getMetaData("UMENG_CHANNEL");
        // Here both "huawei" and "sumsung" channels are subject to the UserDataManager hidden
        // flag.
        if (channel.equals("huawei") || channel.equals("sumsung")) {
            if (UserDataManager.getInstance().isHuaweiAdHidden()) {
                return;
            }
        }

        // 防止横幅广告4秒内多次显示
        if (System.currentTimeMillis() - lastBannerTime < 4000) {
            return;
        }

        // The time is stored before the ad-enabled check, so a call rejected by that check still
        // starts a new 4-second window.
        lastBannerTime = System.currentTimeMillis();

        // 系统判断不符合条件的不进行广告加载
        if (!PackageUtils.isAdEnabled()) {
            return; // 取消横幅广告
        }

        // 加载广点通横幅广告
        bannerContainer = container;
        reloadBannerView().loadAD();
    }


    /**
     * 容器未显示时加载横幅广告
     */
    public void loadBannerIfHidden(FrameLayout container) {
        // Loads only when the container is INVISIBLE or GONE.
        if (container.getVisibility() == View.VISIBLE) {
            return;
        }
        loadBannerAd(container);
    }


    public void showEnsureDialog(Context context, String message, DialogUtils.Callback callback) {
        // Replaces any earlier tipDialog; it cannot be cancelled by the back key or by touching
        // outside.
        tipDialog = new CustomDialog(context, R.style.MyDialog);
        tipDialog.setMessageText(message);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        // The confirm listener receives the caller's callback, and the cancel listener receives
        // only the activity.
        tipDialog.setPositiveButton(context.getString(R.string.ensure), new ConfirmClickListener(this, callback));
        tipDialog.setNegativeButton("取消", new CancelClickListener(this));
        tipDialog.show();
    }


    /**
     * 展示插屏广告，每个界面只请求一次
     */
    public void showInterstitialIfAllowed(int mode) {
        if (isInterstitialReady) {
            return; // 表示插屏广告已经请求过
        }
        // This flag is checked without any channel test, unlike loadBannerAd and
        // showRewardVideoIfAllowed.
        if (UserDataManager.getInstance().isHuaweiAdHidden()) {
            return;
        }
        // A stopped screen or disabled ads send no request, so no loading dialog is shown and the
        // flag stays clear for a later call.
        if (isStopped || !PackageUtils.isAdEnabled()) {
            return;
        }
        showLoadingDialog();
        showInterstitialAd(mode);
        // After the first request, every later call on this activity returns at once.
        isInterstitialReady = true;
    }

    /**
     * Has no body here; a subclass can override it.
     */
    public void onCustomEvent(View view, String first, String second, CustomEventListener listener) {
    }

    /**
     * Has no body here; a subclass can override it.
     */
    public void handleAdMode(int mode) {
    }

    /*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- 工具方法 -- END ++++++++++++++++++++++++++++++++++++++++++++++++++++++*/




    /*+++++++++++++++++++++++++++++++++++++++++++++++++ -- 广点通横幅广告 -- BEGIN +++++++++++++++++++++++++++++++++++++++++++++++++*/


    private FrameLayout.LayoutParams createBannerLayoutParams() {
        // 条幅广告位置
        Point screenSize = new Point();
        // The width is the full display width and the height is that width divided by 6.40,
        // rounded; for example, 1080 px gives 168.75, rounded to 169 px.
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(
                screenSize.x,
                Math.round(screenSize.x / 6.40f));
    }

    private UnifiedBannerView reloadBannerView() {
        if (bannerView != null) {
            // The old banner is removed from the container that holds it, which may differ from
            // the new bannerContainer that loadBannerAd assigns before calling this.
            ViewGroup oldContainer = (ViewGroup) bannerView.getParent();
            if (oldContainer != null) oldContainer.removeView(bannerView);
            bannerView.destroy();
            bannerView = null;
        }

        // Extra key/value pairs passed to the banner view constructor.
        Map<String, String> placementParams = new HashMap<>();
        placementParams.put("tag_b1", "value_b1");
        placementParams.put("tag_b2", "value_b2");

        // 创建条幅视图
        bannerView = new UnifiedBannerView(this, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID", new BannerAdListener(this), placementParams);
        // bannerContainer must be non-null here, and the view is placed using the size from
        // createBannerLayoutParams.
        bannerContainer.addView(bannerView, createBannerLayoutParams());
        return bannerView;
    }

    /*+++++++++++++++++++++++++++++++++++++++++++++++++ -- 广点通横幅广告 -- END +++++++++++++++++++++++++++++++++++++++++++++++++*/


    /*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- Oppo广告 -- BEGIN++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/

    private void initOppoRewardAd() {
        // Created once in onCreate when the config flag is on; OppoRewardAdListener receives its
        // events.
        oppoRewardAd = new RewardVideoAd(this, "YOUR_OPPO_REWARD_POS_ID", new OppoRewardAdListener(this));
        Logger.info(TAG, "初始化oppo视频广告.");
    }

    private void releaseOppoRewardAd() {
        // Called from onDestroy only when the config flag is on; the reference itself is kept.
        if (oppoRewardAd != null) {
            oppoRewardAd.destroyAd();
            Logger.info(TAG, "释放视频广告资源.");
        }
    }

    private void showOppoRewardAd() {
        // Plays only when the ad is non-null and reports ready, then records an analytics event
        // for the show.
        if (null != oppoRewardAd && oppoRewardAd.isReady()) {
            oppoRewardAd.showAd();
            Logger.info(TAG, "播放Oppo视频广告.");
            MobclickAgent.onEvent(this, "EventIdAdverRewardShow", "BaseActivity");
        }
    }

    /*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- Oppo广告 -- END ++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/


     /*+++++++++++++++++++++++++++++++++++++++++++++++++ -- 全屏广告 -- BEGIN +++++++++++++++++++++++++++++++++++++++++++++++++*/

    /**
     * 加载全屏广告
     */
    private void loadFullScreenVideo(String codeId, int orientation) {
        // adNative must be non-null here; initTTAdNative sets it in onCreate. The loading dialog
        // opens before the asynchronous request.
        showLoadingDialog();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)//是否支持deeplink
                .setImageAcceptedSize(1080, 1920)      //图片期望宽高,单位px
                .setOrientation(orientation)  //设置方向
                .build();
        //请求广告
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(this));
    }


     /*+++++++++++++++++++++++++++++++++++++++++++++++++ -- 全屏广告 -- END +++++++++++++++++++++++++++++++++++++++++++++++++*/


    /*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- 插屏广告 -- BEGIN ++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/

    /**
     * 广点通插屏广告初始化
     */
    private UnifiedInterstitialAD getOrCreateInterstitial(int mode) {
        // An existing ad is returned unchanged, so a new one, with a listener for the given mode,
        // is created only at startup or after closeInterstitial has nulled the field.
        if (interstitialAd != null) {
            return interstitialAd;
        }

        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_INTERSTITIAL_POS_ID", new InterstitialAdListener(this, mode));
        }
        return interstitialAd;
    }

    private void loadHeaderInterstitial(int mode) {
        // In the shown code this is reached only through callLoadHeaderInterstitial.
        if (!PackageUtils.isAdEnabled()) {
            return;
        }
        Logger.info(TAG, "加载头条插屏 ！ ");
        //加载插屏广告
        loadNativeInsertAd("YOUR_TT_INTERACTION_CODE_ID", mode);
    }

    private void loadNativeInsertAd(String codeId, int mode) {
        if (null == adNative) {
            return;
        }
        // imageLoader is assigned here because showNativeInsertDialog and loadNativeImage use it
        // later.
        imageLoader = Glide.with(this);
        int imageWidth = 1080;
        int imageHeight = 1920;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setNativeAdType(2)
                .build();
        // NativeAdLoadListener receives the mode and can pass it on to showNativeInsertDialog
        // through callShowNativeInsertDialog.
        adNative.loadNativeAd(adSlot, new NativeAdLoadListener(this, mode));

    }


/*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- 私有工具方法 -- BEGIN ++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/


    /**
     * 插屏广告
     */
    private void showInterstitial() {
        // Shows the current interstitial as a popup; with none created, only a toast appears.
        if (null != interstitialAd) {
            interstitialAd.showAsPopupWindow();
        } else {
            Toast.makeText(this, "请加载广告后再进行展示 ！ ", Toast.LENGTH_LONG).show();
        }
    }

    private void closeInterstitial() {
        // Nulling the field after destroy makes the next getOrCreateInterstitial build a fresh ad.
        if (null != interstitialAd) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * 关闭提示对话框
     */
    private void dismissDialogs() {
        // The tip dialog is reset and its confirm listener cleared before dismissal, then dropped,
        // so the next showEnsureDialog builds a new one.
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.reset();
            tipDialog.setPositiveButton(getResources().getString(R.string.ensure), null);
            tipDialog.dismiss();
            tipDialog = null;
        }
        // The native insert dialog is only hidden, and the reference stays for
        // showDialogIfAllowed.
        if (null != nativeInsertDialog && nativeInsertDialog.isShowing()) {
            nativeInsertDialog.dismiss();
        }

    }

    /**
     * 展示原生插屏对话框
     */
    private void showDialogIfAllowed() {
        // 如果Activity已经退出，不进行展示
        if (isFinishing()) {
            return;
        }

        // 防止在子线程进行调用
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
        }


        // 界面已停止不展示
        if (isStopped) {
            return;
        }

        // nativeInsertDialog must already have been built by showNativeInsertDialog.
        nativeInsertDialog.show();
    }

    /**
     * 初始化TTAdNative
     */
    private void initTTAdNative() {
        //创建TTAdNative对象,用于调用广告请求接口
        AdSdkManager.get().requestPermissionIfNecessary(this);
        adNative = AdSdkManager.get().createAdNative(getApplicationContext());
        // Created here so that the express ad cleanup in onDestroy always has a list to walk.
        expressAds = new ArrayList<>();
    }

/*+++++++++++++++++++++++++++++++++++++++++++++++++++++++ -- 私有工具方法 -- END ++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/

}
