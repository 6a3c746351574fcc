/*
 * Shows the agreement as a full-screen popup whose text holds two links that open HtmlActivity.
 * The two buttons report to the caller's DialogCallBack and then close the popup. The popup and
 * its view live in static fields, so one shared slot is used at a time, and disMiss clears it from
 * the buttons and from the host's onDestroy.
 */
package com.fenveza.oaid.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenveza.oaid.R;
import com.fenveza.oaid.ui.bean.DialogCallBack;

public class XYDialog {
    private static PopupWindow pWindow;
    private static View inflaterView;

    public static void show(final Activity activity, final View parentView, final DialogCallBack callBack){
        // Moves the building work onto the UI thread, so callers may invoke show from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inflaterView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_xy, null, false);
                pWindow = new PopupWindow(inflaterView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // With clipping off, the full-screen popup may extend past the screen bounds, for
                // example over the status bar.
                pWindow.setClippingEnabled(false);
                inflaterView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback runs before the popup closes. When cancel finishes the
                        // activity, the later onDestroy call to disMiss finds the fields already
                        // null and does nothing.
                        callBack.cancel();
                        disMiss();
                    }
                });
                TextView tv_msg = inflaterView.findViewById(R.id.tv_msg);

                SpannableString msp = new SpannableString("《服务协议》");
                // The range 0 to 6 covers all six characters of the string, brackets included, so
                // the whole label is colored and clickable.
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#51B9CF")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Each link opens HtmlActivity and passes it a page title and a path
                        // extra.
                        Intent intent = new Intent(activity, HtmlActivity.class);
                        intent.putExtra("title", activity.getResources().getString(R.string.user_konw));
                        intent.putExtra("path", "http://www.app-site.example/yhxy/");
                        activity.startActivity(intent);
                    }
                }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString yp = new SpannableString("《隐私政策》");
                yp.setSpan(new ForegroundColorSpan(Color.parseColor("#51B9CF")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                yp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, HtmlActivity.class);
                        intent.putExtra("title", activity.getResources().getString(R.string.private_plan));
                        intent.putExtra("path", "http://www.app-site.example/oaid/ysxy/");
                        activity.startActivity(intent);
                    }
                }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_msg.setText("欢迎使用IT文件管理器 \n感谢您信任并使用！为了更好的保障您的权益，请您务必仔细阅读/充分理解");
                tv_msg.append(msp);
                tv_msg.append(yp);
                tv_msg.append("等条款，包括但不限于：\n" +
                        "1.为了读取、修改和存储相关文件，我们会申请您的存储权限；同时为了您的信息安全，我们会读取您的手机IMEI、AndroidID、位置等信息；");
                // Without LinkMovementMethod the ClickableSpans would not receive taps.
                tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
                inflaterView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.sure();
                        disMiss();
                    }
                });

                // A focusable popup takes input before the activity beneath it does.
                pWindow.setFocusable(true);
                pWindow.showAtLocation(parentView, Gravity.CENTER,0,0);

            }
        });
    }


    /**
     * The null check makes repeat calls, or calls before any show, do nothing.
     */
    public static void disMiss(){
        if (pWindow!=null) {
            pWindow.dismiss();
            inflaterView = null;
            pWindow = null;
        }
    }
}
