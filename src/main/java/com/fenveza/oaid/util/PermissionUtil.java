/*
 * Checks and requests Android runtime permissions for groups of permission names. hasPermissions
 * walks an array and stops at the first entry that lacksPermission reports as denied.
 * setPermission hands an array and an integer request code to ActivityCompat. The int constants
 * act as request codes, and the string arrays are ready-made permission groups.
 */
package com.fenveza.oaid.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static final int SDCARD_PER = 1;
    public static final int SAVE_FILE = 2;
    public static final int BLUE_TOOTH = 3;
    public static final int PHONE_STATU = 4;

    public static String[] sdCardPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    public static String[] blueToothPermissions = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    // Returns true when none of the given permissions is missing.
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array skips the loop and counts as fully granted.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when this single permission is denied.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static void setPermission(Activity activity, String[] permissions, int num){
        // The request is asynchronous; the user's answer arrives later in the activity's
        // permission-result callback, tagged with num.
        ActivityCompat.requestPermissions(activity, permissions, num);
    }

}
