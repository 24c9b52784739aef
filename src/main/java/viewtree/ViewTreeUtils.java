/*
 * Reads two inventory switches from the app's preferences.
 */
package viewtree;

import com.garsavel.merchantassistant.app.Constants;

import prefs.SpHelper;

/**
 * Local switches of the inventory sheets, as SettingActivity and SysSettingHelper.saveSettingToLocal
 * write them: "show real-time stock qty" (QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY) and "merge the
 * same item" (StockTakingMergeItem).
 */
public final class ViewTreeUtils {

    private ViewTreeUtils() {
    }

    public static boolean isSupported() {
        // A key that was never written reads as false.
        return SpHelper.getInstance("").preferences.getBoolean(Constants.QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY, false);
    }

    public static boolean isMergeQuantity() {
        return SpHelper.getInstance("").preferences.getBoolean("StockTakingMergeItem", false);
    }
}
