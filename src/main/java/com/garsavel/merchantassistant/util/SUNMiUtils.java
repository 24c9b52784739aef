package com.garsavel.merchantassistant.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import logging.AppLog;

import java.util.List;

public class SUNMiUtils {
    public static void startStoreActivity(Context context, String packageName) {
        try {
            // 商米应用商店中的应用详情页
            String uri = "market://woyou.market/appDetail?packageName=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            List<ResolveInfo> installApps = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // The intent is started only when some activity resolves it, so a device without that
            // market does nothing instead of throwing ActivityNotFoundException. Any other failure
            // is printed and logged.
            if (installApps.size() > 0) {
                //有可用的应用商店
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.log(e.getMessage());
        }
    }

    /**
     * 判断当前是否为商米设备
     */
    public static boolean isSunMiMachine() {
        return "SUNMI".equals(Build.MANUFACTURER);
    }

    /**
     * 判断当前是否为商米收款机
     */
    public static boolean isPosFinanceMachine() {
        // Any model name from this manufacturer that starts with an uppercase "P" counts, since
        // startsWith is case-sensitive.
        return isSunMiMachine() && Build.MODEL.startsWith("P");
    }

    /**
     * 判断当前是否为n8HU
     */
    public static boolean isSunMiN8Hu() {
        // This check needs an exact, case-sensitive match on the full model string.
        return isSunMiMachine() && "NFCH_AlipayBoxN8HU".equals(Build.MODEL);
    }
}
