/*
 * Keeps warehouse settings in shared preferences through SpHelper: three switches stored as
 * "1"/"0" strings, a cached only-mine flag, and a default store saved as JSON. saveSetting routes
 * incoming setting id/value pairs to the matching switch, and finalWmsBranchId takes the branch
 * code from the saved store. Every getter reads preferences on each access, except onlyViewMine,
 * which is loaded once when the object is first initialized.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms

import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import util.JsonUtil
import prefs.SpHelper

object WMSConfig {

    const val ALLOW_MERGE_RECHECK = "allowMergeRecheck"
    const val AWAY_DEFAULT_REMAINING_QTY = "putAwayDefaultRemainingQty"
    const val SCAN_NEED_CONFIRM_WMS = "scanNeedConfirmWMS"

    private const val ONLY_VIEW_MINE = "ONLY_VIEW_MINE"

    /**
     * Read once at initialization with a default of true; the setter writes preferences before
     * updating the cached field, so later reads return the cached value.
     */
    var onlyViewMine: Boolean = SpHelper.getInstance("").preferences.getBoolean(ONLY_VIEW_MINE, true)
        set(value) {
            SpHelper.getInstance("").putBoolean(ONLY_VIEW_MINE, value)
            field = value
        }

    /**
     * 默认启用
     */
    @JvmStatic
    var allowMergeRecheck: Boolean
        get() {
            // A missing key falls back to "1", so the switch starts enabled; any stored value
            // other than "1" reads as false.
            val settingValue = SpHelper.getInstance("").preferences.getString(ALLOW_MERGE_RECHECK, "1")
            return "1" == settingValue
        }
        set(value) {
            SpHelper.getInstance("").putString(ALLOW_MERGE_RECHECK, if (value) "1" else "0")
        }

    /**
     * 默认启用
     */
    @JvmStatic
    var awayDefaultRemainingQty: Boolean
        get() {
            val settingValue = SpHelper.getInstance("").preferences.getString(AWAY_DEFAULT_REMAINING_QTY, "1")
            return "1" == settingValue
        }
        set(value) {
            SpHelper.getInstance("").putString(AWAY_DEFAULT_REMAINING_QTY, if (value) "1" else "0")
        }

    @JvmStatic
    var scanNeedConfirmWMS: Boolean
        get() {
            val settingValue = SpHelper.getInstance("").preferences.getString(SCAN_NEED_CONFIRM_WMS, "1")
            return "1" == settingValue
        }
        set(value) {
            SpHelper.getInstance("").putString(SCAN_NEED_CONFIRM_WMS, if (value) "1" else "0")
        }

    @JvmStatic
    fun saveSetting(SysVarId: String, SysVarValue: String) {
        // The string value is converted by the SysSettingHelper extension; ids other than the
        // three known keys are ignored without storing anything.
        val settingValue = with(SysSettingHelper) { SysVarValue.toSysValueBoolean() }
        when (SysVarId) {
            ALLOW_MERGE_RECHECK -> allowMergeRecheck = settingValue
            AWAY_DEFAULT_REMAINING_QTY -> awayDefaultRemainingQty = settingValue
            SCAN_NEED_CONFIRM_WMS -> scanNeedConfirmWMS = settingValue
        }
    }

    private const val DEFAULT_STORE_BEAN = "default_store_bean"

    /**
     * Only the saved default store is removed; the switches and the only-mine flag keep their
     * values.
     */
    fun clear() {
        SpHelper.getInstance("").remove(DEFAULT_STORE_BEAN)
    }

    /**
     * 获取默认门店
     */
    var defaultStoreBean: WMSStoreInfo?
        get() {
            val localStoreBeanString =
                SpHelper.getInstance("").preferences.getString(DEFAULT_STORE_BEAN, "")

            // A missing or empty entry gives null instead of attempting to parse JSON.
            if (localStoreBeanString.isNullOrEmpty()) {
                return null
            }

            return JsonUtil.fromJson(
                WMSStoreInfo::class.java,
                localStoreBeanString
            )
        }

        set(value) {
            SpHelper.getInstance("")
                .putString(DEFAULT_STORE_BEAN, JsonUtil.toJson(value))
        }

    val finalWmsBranchId: String?
        get() {
            // Null when no default store is saved; each read parses the stored JSON again.
            val wmsBranchId: String? = defaultStoreBean?.goodsFilterBranchCode
            return wmsBranchId
        }


}
