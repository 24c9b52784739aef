/*
 * Reads the cloud-print switch from SpHelper's preferences; it reads false until something stores
 * true under that key.
 */
package app.util;

import prefs.SpHelper;

/**
 * Local switch of cloud receipt printing, kept under "CloudPrint_open" (written by
 * PrintCloudSettingActivity and PrintCloudSettingPresenter).
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isCloudPrintOpen() {
        return SpHelper.getInstance("").preferences.getBoolean("CloudPrint_open", false);
    }
}
