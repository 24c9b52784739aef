/*
 * Reads CouponVersion on every call. When the key is absent it returns false, so a store runs the
 * non-coupon version until the flag is written.
 */
package config;

import prefs.SpHelper;

/** Store-level settings kept in the shared preferences. */
public final class StoreConfig {
    private static final String COUPON_VERSION = "CouponVersion";

    private StoreConfig() {
    }

    /** Whether the store runs the coupon version, where split refunds take no member-card payment. */
    public static boolean isCouponVersion() {
        return SpHelper.getInstance("").preferences.getBoolean(COUPON_VERSION, false);
    }
}
