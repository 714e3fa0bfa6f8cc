/*
 * Runs the home screen: it wires clicks for the entry, share, coin and cross-promotion views,
 * rewards installs of two promoted apps, and controls how the app exits. initViews binds the views
 * and sets their starting state. onResume then grants 10 coins for each pending install that is
 * now present, refreshes the coin count, and reopens the privacy screen until UserDataManager
 * reports it accepted. Two @Subscribe methods take events on the main thread to update the
 * broadcast text or show an update dialog. Back presses lead either to a rating dialog or to a
 * two-press exit, whose two-second window MainActivityHandler closes.
 */
package com.dalsarel.gen.shiwu.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.dalsarel.gen.shiwu.mogu.MoGu5XingMianActivity;
import com.dalsarel.gen.shiwu.ponits.PonitsDetailActivity;
import com.oppo.mobad.api.MobAdManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.BroadcastEvent;
import unnamed.DialogUtils;
import unnamed.ExamDownloadListener;
import unnamed.ExitDialogListener;
import unnamed.LexueDownloadListener;
import unnamed.MobAdHelper;
import unnamed.PackageUtils;
import unnamed.PrivacyAgreeListener;
import unnamed.UpdateDialogListener;
import unnamed.UpdateEvent;
import unnamed.UserDataManager;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "MainActivity";
    /**
     * True for two seconds after a first back press; a second press inside that window exits the
     * app.
     */
    public boolean backOnce = false;
    public MainActivityHandler mHandler = new MainActivityHandler(this);

    public TextView broadcastTextView;
    public String broadcastContent;
    public boolean broadcastShow;

    public LinearLayout llRoot; //根
    public LinearLayout mainBannerLayout; //首页Banner
    public LinearLayout promotionLayout; //推广
    public LinearLayout lexueAppLayout; //乐学APP下载
    public LinearLayout shengchuAppLayout; //升初APP下载
    public FrameLayout broadcastLayout; //广播
    public ImageView promotionCloseButton; //推广关闭按钮

    public TextView coinsText; //金币数
    public TextView broadcastLabel; //广播标签
    public FrameLayout bannerContainer;

    /**
     * Holds the activity through a WeakReference, so a pending delayed message does not keep a
     * finished activity alive; if the activity is already gone, the message is dropped.
     */
    private static class MainActivityHandler extends Handler {
        public WeakReference<MainActivity> activityRef;

        public MainActivityHandler(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.backOnce = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Routes clicks by view id. The main banner and the promotion panel swap visibility, so
        // one of them shows at a time: tapping the banner opens the panel, and the panel's close
        // button brings the banner back.
        switch (view.getId()) {
            case R.id.rl_main:
                intent = new Intent(this, MoGu5XingMianActivity.class);
                intent.putExtra("title", "食物相克小知识");
                startActivity(intent);
                break;
            case R.id.img_tuiguang_close:
                promotionLayout.setVisibility(View.GONE);
                mainBannerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_jinbi:
                intent = new Intent(this, PonitsDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_main_banner:
                mainBannerLayout.setVisibility(View.GONE);
                promotionLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_app_lexue:
                this.downloadLexueApp();
                break;
            case R.id.ll_app_shengchu:
                this.downloadExamApp();
                break;
            case R.id.rl_share:
                this.shareApp();
                break;
        }
    }

    // Static accessor used by the callback classes
    public static void callShareApp(MainActivity activity) {
        activity.shareApp();
    }

    //分享APP
    private void shareApp() {
        // Builds a plain-text message that includes the app name from resources and offers it
        // through the system chooser rather than a fixed target.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain"); // 纯文本
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT,
                "分享一个好用的APP,《" + this.getResources().getString(R.string.app_name) + "》"
                        + "\n点击链接，到应用市场下载吧!\n"
                        + "https://a.app.qq.com/o/simple.jsp?pkgname=cn.zcc.primarymath.mathcourse");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    // 下载乐学APP
    private void downloadLexueApp() {
        // An installed app gets a toast and no dialog, so the 10-coin offer is made only while the
        // app is absent; LexueDownloadListener handles the dialog's choice.
        if (PackageUtils.isAppInstalled("cn.zcc.primarylexueassistant")) {
            Toast.makeText(this, "您已经安装了小学乐学助手", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.showDownloadDialog(this, "下载同类应用\n《小学乐学助手》\n将获得10金币", new LexueDownloadListener(this));
    }

    // 下载升初APP
    private void downloadExamApp() {
        // Same guard as downloadLexueApp, for the exam app and ExamDownloadListener.
        if (PackageUtils.isAppInstalled("cn.zcc.primary.exam")) {
            Toast.makeText(this, "您已经安装了小升初试题练习", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.showDownloadDialog(this, "下载同类应用\n《小升初试题练习》\n将获得10金币", new ExamDownloadListener(this));
    }

    // showUpdate 弹出更新APP对话框
    private void showUpdateDialog() {
        // Shows fixed release notes; no negative button text is given, and UpdateDialogListener
        // handles the answer.
        DialogUtils.showMessageDialog(this, "升级新版本",
                "1.完善整体性能；\n" + "2.改善操作体验。", null, new UpdateDialogListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBroadcast(BroadcastEvent event) {
        // Null events are ignored; otherwise the content is stored and shown, and the broadcast
        // area follows the event's enabled flag.
        if (event == null) return;
        this.broadcastContent = event.getContent();
        broadcastTextView.setText(broadcastContent);
        // The event's clickable flag decides whether the broadcast area accepts taps.
        if (event.isClickable()) {
            broadcastLayout.setEnabled(true);
        } else {
            broadcastLayout.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initViews must run before onResume, which writes to coinsText.
        initViews();
        // The privacy dialog is shown on every creation, with PrivacyAgreeListener receiving the
        // answer.
        showPrivacyPolicy();
        AnalyticsHelper.onEnterPage(this, "MainActivity");
        AnalyticsHelper.loadRemoteConfig(this, null);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The MobAdManager exit runs only when the debug config flag enables it; the helper is
        // released in every case, both before super.onDestroy.
        if (AppConfig.DebugConfig.mobAdEnabled) {
            MobAdManager.getInstance().exit(this);
        }
        MobAdHelper.getInstance().release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through handleBackPress and is never passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each pending flag is cleared before the check, so a pending install is examined once: if
        // the app is present now, 10 coins are added, otherwise the reward is dropped. Example: 20
        // coins with the exam app installed then shows 30 below.
        if (UserDataManager.getInstance().examInstallPending) {
            UserDataManager.getInstance().examInstallPending = false;
            if (PackageUtils.isAppInstalled("cn.zcc.primary.exam")) {
                Toast.makeText(this, "已经成功安装了《小升初试题练习》，获得10金币", Toast.LENGTH_LONG).show();
                UserDataManager.getInstance().addPoints(10);
            }
        }
        // Same one-time check for the lexue app; both rewards can be paid on one resume.
        if (UserDataManager.getInstance().lexueInstallPending) {
            UserDataManager.getInstance().lexueInstallPending = false;
            if (PackageUtils.isAppInstalled("cn.zcc.primarylexueassistant")) {
                Toast.makeText(this, "已经成功安装了《小学乐学助手》，获得10金币", Toast.LENGTH_LONG).show();
                UserDataManager.getInstance().addPoints(10);
            }
        }

        // Refreshed after the rewards so the new total shows.
        coinsText.setText("拥有金币数:" + UserDataManager.getInstance().getPoints() + " 点击查看");
        MobclickAgent.onResume(this);

        loadBannerIfHidden(bannerContainer);
        // Until privacy protection is recorded as accepted, every resume starts
        // PrivacyProtocolActivity again with request code 3001.
        if (!UserDataManager.getInstance().isPrivacyProtectEnsured()) {
            startActivityForResult(new Intent(this, PrivacyProtocolActivity.class), 3001);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: a result of 3001 from the started activity closes this
        // screen.
        if (resultCode == 3001) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUpdate(UpdateEvent event) {
        if (event == null) return;
        showUpdateDialog();
    }

    //处理返回操作
    private void handleBackPress() {
        // From the eighth launch on, until a market rating is recorded, every back press shows the
        // rating dialog and never reaches the two-press exit. Example: launch count 8 and not
        // scored gives the dialog.
        if (UserDataManager.getInstance().getLaunchCount() >= 8 && !UserDataManager.getInstance().isMarketScored()) {
            DialogUtils.showChoiceDialog(this, "如果你喜欢这个APP的话，\n请给我们好评吧～",
                    "去给好评", "退出", "分享APP", new ExitDialogListener(this));
            return;
        }
        // The first press arms backOnce and posts message 0 after 2000 ms to disarm it; a second
        // press before then finishes the activity and ends the process with System.exit.
        if (!this.backOnce) {
            this.backOnce = true;
            Toast.makeText(getApplicationContext(), R.string.once_more_exit, Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(1);
        }
    }

    private void showPrivacyPolicy() {
        AnalyticsHelper.showPrivacyDialog(this, new PrivacyAgreeListener(this));
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        //群发文字
        broadcastTextView = findViewById(R.id.tv_broadcast);
        broadcastLayout = findViewById(R.id.fl_broadcast);
        findViewById(R.id.rl_main).setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this); //分享应用
        coinsText = findViewById(R.id.tv_jinbi); //金币数
        // Set once here and refreshed on every onResume.
        coinsText.setText("拥有金币数:" + UserDataManager.getInstance().getPoints() + " 点击查看");
        coinsText.setOnClickListener(this);

        bannerContainer = findViewById(R.id.banner_container);
        //初始化首页Banner
        mainBannerLayout = findViewById(R.id.ll_main_banner);
        mainBannerLayout.setOnClickListener(this); //触发展开推广

        //初始化升初乐学推广
        promotionLayout = findViewById(R.id.ll_tuiguang);
        promotionLayout.setOnClickListener(this); //乐学升初APP交叉推广

        promotionCloseButton = findViewById(R.id.img_tuiguang_close);
        promotionCloseButton.setOnClickListener(this); //乐学升初APP交叉推广 - 关闭按钮

        lexueAppLayout = findViewById(R.id.ll_app_lexue);
        lexueAppLayout.setOnClickListener(this); //乐学APP推广

        shengchuAppLayout = findViewById(R.id.ll_app_shengchu); //升初APP推广
        shengchuAppLayout.setOnClickListener(this);

        // Start with the promotion panel hidden and the banner shown; onClick keeps one of the two
        // visible.
        promotionLayout.setVisibility(View.GONE);
        mainBannerLayout.setVisibility(View.VISIBLE);

        // Looks up the same tv_broadcast view as broadcastTextView.
        broadcastLabel = findViewById(R.id.tv_broadcast);
    }

}
