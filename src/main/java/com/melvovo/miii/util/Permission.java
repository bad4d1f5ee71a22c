/*
 * Tells whether every permission in a list is granted, and requests the whole list under one fixed
 * request code.
 */
package com.melvovo.miii.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for runtime permissions.
 */
public class Permission {
    /**
     * requestPermission sends this code, and the activity gets it back in its permission result
     * callback.
     */
    public static final int REQUEST_CODE = 1;

    public static boolean checkPermission(Activity activity, String[] permissions) {
        // Stops at the first permission not granted; an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
