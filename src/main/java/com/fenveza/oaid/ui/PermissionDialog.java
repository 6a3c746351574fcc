/*
 * Shows a popup with a given message over a parent view. The work is posted to the activity's UI
 * thread, so show may be called from any thread. The caller learns the user's answer only through
 * the callback.
 */
package com.fenveza.oaid.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenveza.oaid.R;
import com.fenveza.oaid.ui.bean.DialogCallBack;

/**
 * Full-screen popup that explains the permissions before they are asked for. Each button calls
 * the callback, then closes the popup.
 */
public class PermissionDialog {

    public static void show(final Activity activity, final View parentView, final String msg, final DialogCallBack callBack){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout is inflated with no parent, so its root size attributes are dropped
                // and the popup's match-parent size applies instead.
                View inflaterView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_xy, null, false);
                final PopupWindow pWindow = new PopupWindow(inflaterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // With clipping off, the popup may extend past the screen edges.
                pWindow.setClippingEnabled(false);
                ((TextView) inflaterView.findViewById(R.id.tv_msg)).setText(msg);
                inflaterView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.cancel();
                        pWindow.dismiss();
                    }
                });
                inflaterView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.sure();
                        pWindow.dismiss();
                    }
                });
                // A focusable popup takes key input, so the back key dismisses it without either
                // callback running.
                pWindow.setFocusable(true);
                pWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
    }
}
