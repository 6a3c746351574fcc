package com.fenveza.oaid.ui;

import com.fenveza.oaid.R;

/**
 * The screen the splash leads to.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Has no setup of its own, so the layout alone defines the screen.
     */
    @Override
    public void initView() {
    }
}
