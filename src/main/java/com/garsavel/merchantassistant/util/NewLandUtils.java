/*
 * Detects a device whose Build.MANUFACTURER equals "newland", matched exactly and
 * case-sensitively. It also opens an app store screen through an implicit intent action carrying
 * an "update" extra; any launch failure is logged rather than thrown.
 */
package com.garsavel.merchantassistant.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import logging.AppLog;

public class NewLandUtils {
    public static boolean isNEWLANDMachine(){
        return "newland".equals(Build.MANUFACTURER);
    }

    public static void startStoreActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.welvovan.appstore.WelcomeActivity");
            intent.putExtra("update", "update");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.debug(e.getMessage());
        }
    }
}
