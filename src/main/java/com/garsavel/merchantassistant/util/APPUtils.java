/*
 * Opens the system dialer with a number already filled in, or shows a short toast when no app can
 * handle dialing.
 */
package com.garsavel.merchantassistant.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class APPUtils {

    //拨打电话、呼叫
    public static void callPhone(Activity activity, String number) {
        PackageManager pm = activity.getPackageManager();
        Intent call = new Intent();
        call.setAction(Intent.ACTION_DIAL);
        // The query uses the intent before any data is attached, to check for any ACTION_DIAL
        // handler; the tel: URI is only added once a handler exists.
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(call, 0);
        if (resolveInfo.size() > 0) {
            call.setData(Uri.parse("tel:" + number));
            activity.startActivity(call);
        } else {
            Toast.makeText(activity, "未找到拨号应用", Toast.LENGTH_SHORT).show();
        }
    }
}
