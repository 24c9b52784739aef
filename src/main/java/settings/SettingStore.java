package settings;

import prefs.SpHelper;

/**
 * Local copy of the ERP system settings downloaded at login: each SysVarId keeps its raw
 * SysVarValue in the default preferences, next to the typed keys that SysSettingHelper writes.
 */
public class SettingStore {

    public static void saveSetting(String sysVarId, String sysVarValue) {
        if (sysVarId == null || sysVarId.isEmpty()) {
            return;
        }
        SpHelper.getInstance("").putString(sysVarId, sysVarValue);
    }
}
