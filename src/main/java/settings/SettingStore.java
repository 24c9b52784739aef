/*
 * Saves one downloaded setting as text and skips an id that is null or empty.
 */
package settings;

import prefs.SpHelper;

/**
 * Local copy of the ERP system settings downloaded at login: each SysVarId keeps its raw
 * SysVarValue in the default preferences, next to the typed keys that SysSettingHelper writes; a key
 * that already holds a typed (non-text) value keeps it.
 */
public class SettingStore {

    public static void saveSetting(String sysVarId, String sysVarValue) {
        if (sysVarId == null || sysVarId.isEmpty()) {
            return;
        }
        Object typed = SpHelper.getInstance("").preferences.getAll().get(sysVarId);
        // getAll returns each key with the type it was stored as. A Boolean, Integer or other
        // non-String value means a typed setting already lives under this key, and writing a
        // String would replace it.
        if (typed != null && !(typed instanceof String)) {
            return;
        }
        SpHelper.getInstance("").putString(sysVarId, sysVarValue);
    }
}
