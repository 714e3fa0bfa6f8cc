/*
 * Both buttons share one click handler that branches on the view id and finishes the page in both
 * cases, so the page never stays open after either choice; the agreement is stored only on the
 * agree path.
 */
package com.dalsarel.gen.shiwu.main.activity;

import android.os.Bundle;
import android.view.View;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;

import unnamed.UserDataManager;

/**
 * The privacy agreement. Agreeing stores it and returns; refusing returns result 3001, on which
 * MainActivity closes.
 */
public class PrivacyProtocolActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_protocol);
        initPage();
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_refuse).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than the agree button counts as refusal; only the two buttons are
        // registered with this listener.
        if (view.getId() == R.id.btn_agree) {
            UserDataManager.getInstance().setPrivacyProtectEnsured(true);
        } else {
            setResult(3001);
        }
        finish();
    }
}
