/*
 * Saves and reads string values in one private shared-preferences file named by MHAPK. The file is
 * opened on each call through MthApplication.context, which must be non-null before either method
 * runs.
 */
package com.fenveza.oaid.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenveza.oaid.application.MthApplication;

public class SpUtils {

    public static final String MHAPK = "MHAPK";
    public static final String NET_HISTORY = "NET_HISTORY";

    public final static String PERMISSION = "Permission";
    public final static String XY = "xy";

    public static void saveStr(String key, String value){
        SharedPreferences sharedPreferences = MthApplication.context.getSharedPreferences(MHAPK, Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putString(key, value);
        // commit writes synchronously; getStr returns null for a key never saved.
        sp.commit();
    }

    public static String getStr(String key){
        return MthApplication.context.getSharedPreferences(MHAPK, Context.MODE_PRIVATE).getString(key, null);
    }


}
