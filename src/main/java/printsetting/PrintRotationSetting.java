/*
 * The value is read afresh on every call, with 0 when missing. SharedPreferences.getInt throws
 * ClassCastException if the key holds another type.
 */
package printsetting;

import prefs.SpHelper;

/**
 * The label rotation in degrees (0, 90, 180 or 270) from the label print settings, kept as
 * "rotation" in globalSharedPreferences, as PrinterUtils reads it.
 */
public final class PrintRotationSetting {

    private PrintRotationSetting() {
    }

    public static int rotation() {
        return SpHelper.getInstance("globalSharedPreferences").preferences.getInt("rotation", 0);
    }
}
