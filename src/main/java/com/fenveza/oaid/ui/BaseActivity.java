/*
 * Base for the app's screens: each subclass gives a layout and a setup step, and the Butter Knife
 * binding made on create is released on destroy.
 */
package com.fenveza.oaid.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the content view, binds the views, then calls initView.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder unbinder;

    public abstract int getContentView();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Binding must come after setContentView, as it looks up views in that layout.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
