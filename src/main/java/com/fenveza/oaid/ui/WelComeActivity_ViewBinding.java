/*
 * Butterknife-style binder that fills WelComeActivity's two view fields by id and clears them
 * again on unbind. Both lookups are required, so a missing id fails binding at once.
 */
package com.fenveza.oaid.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenveza.oaid.R;

public class WelComeActivity_ViewBinding implements Unbinder {
    private WelComeActivity target;

    public WelComeActivity_ViewBinding(WelComeActivity target) {
        // Without a given root, views are searched from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
        this.target = target;

        target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", LinearLayout.class);
        target.parentView = Utils.findRequiredView(source, R.id.parentview, "field 'parentView'");
    }

    @Override
    public void unbind() {
        WelComeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ad_layout = null;
        target.parentView = null;
    }
}
