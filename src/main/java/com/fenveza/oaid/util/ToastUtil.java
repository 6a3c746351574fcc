/*
 * Shows long toasts through the application context; the int overload first resolves a string
 * resource id to its text.
 */
package com.fenveza.oaid.util;

import android.widget.Toast;

import com.fenveza.oaid.application.MthApplication;

public class ToastUtil {
    public static void showT(String content){
        Toast.makeText(MthApplication.context, content, Toast.LENGTH_LONG).show();
    }
    public static void showT(int content){
        Toast.makeText(MthApplication.context, MthApplication.context.getResources().getString(content), Toast.LENGTH_LONG).show();
    }
}
