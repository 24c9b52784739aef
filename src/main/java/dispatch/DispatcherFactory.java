/*
 * Each switch is read from SpHelper on every call, so a change takes effect at once. The first two
 * live in the default store and ServerOffline in the PromoteConfig store. Because &&
 * short-circuits, isOfflineMode reads the offline record only when offline mode is on.
 */
package dispatch;

import prefs.SpHelper;

/**
 * Switches of the promotion (marketing) feature and of offline sales. Offline sales work only
 * when offline mode is enabled and PromoteUtil.checkServerStatus has recorded the ERP database as
 * unreachable ("ServerOffline" in PromoteConfig).
 */
public final class DispatcherFactory {

    private DispatcherFactory() {
    }

    /** 是否打开营销 */
    public static boolean isPromoteEnabled() {
        return SpHelper.getInstance("").getBoolean("PromoteEnabled");
    }

    /** 是否启用离线模式 */
    public static boolean isOfflineModeEnabled() {
        return SpHelper.getInstance("").getBoolean("OfflineModeEnabled");
    }

    /** 最近一次检测时数据库不可用 */
    public static boolean isOffline() {
        return SpHelper.getInstance("PromoteConfig").getBoolean("ServerOffline");
    }

    /** 当前按离线方式收银 */
    public static boolean isOfflineMode() {
        return isOfflineModeEnabled() && isOffline();
    }
}
