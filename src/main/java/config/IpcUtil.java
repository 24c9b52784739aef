/*
 * Reads the switch from the store that SpHelper.getInstance("") opens. A missing key counts as
 * off.
 */
package config;

import prefs.SpHelper;

/**
 * Local switch of paper (dot-matrix, network) printing, kept under "PaperPrint_open" (written by
 * PaperPrintSettingActivity after a successful connection test).
 */
public final class IpcUtil {

    private IpcUtil() {
    }

    public static boolean isPaperPrintEnabled() {
        return SpHelper.getInstance("").preferences.getBoolean("PaperPrint_open", false);
    }
}
