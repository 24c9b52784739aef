/*
 * Every value except the ERP check lives in the one YouShuSP store, apart from the app's other
 * preferences. Strings go through SpHelper's getString and putString. The flow id and block number
 * are read from the raw preferences with defaults of 1 and 0, so a fresh install starts at flow 1
 * and block 0. Only the IC password can be written here.
 */
package config;

import com.garsavel.merchantassistant.app.ErpVersionType;

import app.config.AppSettings;
import prefs.SpHelper;

/**
 * The YouShu (middle platform) settings: whether the ERP goes through it, the login code and sign
 * key that YouShuUtils.loginYouShu stores, the order flow counter and the IC card block and password,
 * all in the "YouShuSP" store.
 */
public final class YouShuConfig {

    private static final String SP_NAME = "YouShuSP";

    private YouShuConfig() {
    }

    /** YunFan, or an ERP with the ZtSystem parameter set, runs on the middle platform. */
    public static boolean isErpSupported() {
        // This check reads the ERP type and the app settings, not the YouShuSP store.
        return ErpVersionType.isYunFan() || AppSettings.isZtSystem();
    }

    public static String getLoginCode() {
        return SpHelper.getInstance(SP_NAME).getString("LOGIN_CODE");
    }

    public static String getSignKey() {
        return SpHelper.getInstance(SP_NAME).getString("KEY_SIGN");
    }

    /** The flow number of the next order upload, kept between 1 and 9998 by the uploaders. */
    public static long getOrderFlowId() {
        return SpHelper.getInstance(SP_NAME).preferences.getLong("ORDER_FLOW_ID", 1L);
    }

    public static int getIcBlockNo() {
        return SpHelper.getInstance(SP_NAME).preferences.getInt("IC_BLOCK_NO", 0);
    }

    public static String getIcPassword() {
        return SpHelper.getInstance(SP_NAME).getString("IC_PASSWORD");
    }

    public static void setIcPassword(String password) {
        SpHelper.getInstance(SP_NAME).putString("IC_PASSWORD", password);
    }
}
