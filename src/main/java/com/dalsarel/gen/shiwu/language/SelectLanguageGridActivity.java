/*
 * Lets the user pick one name from LanguageUtils in a two-column grid, then shows a confirmation
 * banner page. The grid adapter starts from the selected index in LanguageSettings. The back view,
 * the confirm view and the grid items are wired to listener classes that receive this activity,
 * and the system back key goes straight to showCompleteBanner. That method opens
 * ActionCompleteBannerActivity with a message naming the current selection. When that page returns
 * the COMPLETE result code, this one sets result 2201 and finishes.
 */
package com.dalsarel.gen.shiwu.language;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.dalsarel.gen.shiwu.main.activity.ActionCompleteBannerActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.LanguageUtils;
import unnamed.AppCodes;
import unnamed.LanguageSettings;
import unnamed.LanguageBackListener;
import unnamed.LanguageConfirmListener;
import unnamed.LanguageSelectListener;

public class SelectLanguageGridActivity extends BaseActivity {

    public static final String TAG = SelectLanguageGridActivity.class.getSimpleName();

    public FrameLayout bannerContainer;

    // Static accessor used by the click listeners
    public static void openCompleteBanner(SelectLanguageGridActivity activity) {
        activity.showCompleteBanner();
    }

    private void showCompleteBanner() {
        Intent intent = new Intent(this, ActionCompleteBannerActivity.class);
        // The selection is read from LanguageSettings when the banner opens, so the message names
        // the index current at that moment, not the one the page started with.
        intent.putExtra("message", "已经为您切换到" + LanguageUtils.getName(
                LanguageSettings.getInstance().getSelectedIndex()
        ));
        // The request code is the same constant that onActivityResult expects as a result code.
        startActivityForResult(intent, AppCodes.Action.COMPLETE);
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new LanguageBackListener(this));

        bannerContainer = findViewById(R.id.banner_container);
        ((TextView) findViewById(R.id.tv_title)).setText("切换年级");

        findViewById(R.id.tv_selected).setOnClickListener(new LanguageConfirmListener(this));

        RecyclerView recyclerView = findViewById(R.id.recyclerview);


        // The names list goes to the adapter as LanguageUtils returns it, and the RecyclerView is
        // the only holder of the adapter.
        NianjiGridAdapter adapter = new NianjiGridAdapter(this, LanguageUtils.getNames());
        adapter.setOnItemClickListener(new LanguageSelectListener(this));
        //两列网格
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nianji_select);
        // initPage runs after setContentView and before initViews.
        initPage();
        initViews();
        AnalyticsHelper.onEnterPage(SelectLanguageGridActivity.this, TAG);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any child that returns this code closes the page,
        // whatever the request code.
        if (resultCode == AppCodes.Action.COMPLETE) {
            setResult(2201);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the page directly; it opens the banner, and closing waits for the
        // banner page's result.
        showCompleteBanner();
    }
}
