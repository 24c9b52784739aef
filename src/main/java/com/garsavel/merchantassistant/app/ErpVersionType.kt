/*
 * Turns a stored ERP version-type code into feature checks and display names. The main code lives
 * in shared preferences and is read again on every access of versionType, so every check reflects
 * the latest saved value. A second code, kept by Ext under its own key, overrides the display
 * names whenever it is non-empty. Callers change the product by assigning versionType or
 * Ext.versionType, which writes straight through to preferences.
 */
package com.garsavel.merchantassistant.app

import android.text.TextUtils

import prefs.SpHelper

object ErpVersionType {
    const val VERSIONTYPE0 = "0" // 御商V8
    const val VERSIONTYPE1 = "1" // 专卖V10
    const val VERSIONTYPE2 = "2" // 御商V9
    const val VERSIONTYPE30 = "30" // 云帆
    const val VERSIONTYPE31 = "31" // 御云
    const val VERSIONTYPE32 = "32" // 云鲸
    const val VERSIONTYPE3 = "3" // 启谋
    const val VERSIONTYPE16 = "16" // 蛙笑服饰
    const val VERSIONTYPE4 = "4" // 智赢+
    const val VERSIONTYPE5 = "5" // 餐饮集团版
    const val VERSIONTYPE6 = "6" // 批发王
    const val VERSIONTYPE7 = "7" // 专卖V11
    const val VERSIONTYPE8 = "8" // 蛙笑V10
    const val VERSIONTYPE9 = "9" // 超鲜V9
    const val VERSIONTYPE10 = "10" // 智海鲸
    const val VERSIONTYPE11 = "11" // 蛙笑烘焙
    const val VERSIONTYPE12 = "12" // 蛙笑母婴
    const val VERSIONTYPE13 = "13" // 云鼎
    const val VERSIONTYPE14 = "14" // 御商+
    const val VERSIONTYPE15 = "15" // 小蛙
    const val VERSIONTYPE35 = "35" //saas

    /**
     * Preference key for the main code; Ext keeps its code under a different key, so the two are
     * stored and changed independently.
     */
    private const val VERSIONTYPE = "ERPVersionType"

    // Read from and written to the shared preferences; defaults to 御云
    @JvmStatic
    var versionType = ""
        get() = SpHelper.getInstance("").preferences.getString(VERSIONTYPE, VERSIONTYPE31) ?: VERSIONTYPE31
        set(value) {
            // The backing field is set but the getter never reads it, so the preference value is
            // the only source of truth.
            field = value
            SpHelper.getInstance("").putString(VERSIONTYPE, value)
        }

    @JvmStatic
    fun support(): Boolean {
        // Returns true for 14 of the 21 codes; 0, 1, 3, 5, 6, 7 and 9 return false. With nothing
        // stored, the getter falls back to "31", so a fresh install is supported.
        return when (versionType) {
            VERSIONTYPE2 -> true //御商V9
            VERSIONTYPE4 -> true //智赢+
            VERSIONTYPE8 -> true //蛙笑V10
            VERSIONTYPE10 -> true //智海鲸
            VERSIONTYPE11 -> true //蛙笑烘焙
            VERSIONTYPE12 -> true //蛙笑母婴
            VERSIONTYPE13 -> true //云鼎
            VERSIONTYPE14 -> true //御商+
            VERSIONTYPE15 -> true //小蛙
            VERSIONTYPE16 -> true //蛙笑服饰
            VERSIONTYPE30 -> true //云帆
            VERSIONTYPE31 -> true //御云
            VERSIONTYPE32 -> true //云鲸
            VERSIONTYPE35 -> true //saas
            else -> false
        }
    }

    @JvmStatic
    fun isWaXiaoV10(): Boolean {
            return VERSIONTYPE8 == versionType
        }

    @JvmStatic
    fun isXiaoWa(): Boolean {
            return VERSIONTYPE15 == versionType
        }

    @JvmStatic
    fun isHongBei(): Boolean {
            return VERSIONTYPE11 == versionType
        }

    @JvmStatic
    fun isMuYing(): Boolean {
            return VERSIONTYPE12 == versionType
        }

    @JvmStatic
    fun isWaXiao(): Boolean {
            // Matches the five codes 8, 11, 12, 15 and 16; each comparison reads the preference
            // again.
            return VERSIONTYPE8 == versionType ||
                    VERSIONTYPE11 == versionType ||
                    VERSIONTYPE12 == versionType ||
                    VERSIONTYPE15 == versionType ||
                    VERSIONTYPE16 == versionType
        }

    @JvmStatic
    fun isFuShi(): Boolean {
            return VERSIONTYPE16 == versionType
        }

    @JvmStatic
    fun isYuShang(): Boolean {
            // Matches codes 0, 2 and 14, so a device on "14" also passes isYuShangPromote and
            // isDataProtection.
            return VERSIONTYPE0 == versionType || VERSIONTYPE2 == versionType || VERSIONTYPE14 == versionType
        }

    @JvmStatic
    fun isZhiYing(): Boolean {
            return VERSIONTYPE4 == versionType
        }

    @JvmStatic
    fun isYunFan(): Boolean {
            return VERSIONTYPE30 == versionType
        }

    @JvmStatic
    fun isXiaoWaSaas(): Boolean {
            // Delegates to erpIsXiaoWa, which returns false as written, so isXiaoWaOrSaas
            // currently gives the same result as isXiaoWa.
            return erpIsXiaoWa()
        }

    @JvmStatic
    fun isWaXiaoOrZhiHaiJing(): Boolean {
            // True for codes 8, 11, 12, 15, 16, 10 and 32.
            return isWaXiao() || isZhiHaiJingOrYunJing()
        }

    @JvmStatic
    fun isXiaoWaOrSaas(): Boolean {
            return isXiaoWa() || isXiaoWaSaas()
        }

    @JvmStatic
    fun isDataProtection(): Boolean {
            // True for code 14 or code 4.
            return VERSIONTYPE14 == versionType || isZhiYing()
        }

    @JvmStatic
    fun isYuShangPromote(): Boolean {
            return VERSIONTYPE14 == versionType
        }

    @JvmStatic
    fun isZhiHaiJingOrYunJing(): Boolean {
            return isZhiHaiJing() || isYunJing()
        }

    @JvmStatic
    fun isZhiHaiJing(): Boolean {
            return VERSIONTYPE10 == versionType
        }

    @JvmStatic
    fun isYuShangOrZhiYing(): Boolean {
            return isYuShang() || isZhiYing()
        }

    @JvmStatic
    fun isYunFanOrZhiHaiJing(): Boolean {
            // True for codes 30, 10 and 32.
            return isYunFan() || isZhiHaiJingOrYunJing()
        }

    @JvmStatic
    fun isYunFanOrYuYun(): Boolean {
            return isYunFan() || isYuYun()
        }

    @JvmStatic
    fun isYunJing(): Boolean {
            return VERSIONTYPE32 == versionType
        }
    @JvmStatic
    fun isYuYun(): Boolean {
            return VERSIONTYPE31 == versionType
        }
    @JvmStatic
    fun isYunDing(): Boolean {
            return VERSIONTYPE13 == versionType
        }

    val erpVersionName: String
        /**
         * Any non-empty Ext code takes priority, even one that Ext maps to "", so an unknown Ext
         * code yields "" rather than falling back to the main code's name. Example: with Ext code
         * empty and the main code "35", the result comes from the when branch below.
         */
        @JvmStatic get() = if (!TextUtils.isEmpty(Ext.versionType)) {
            Ext.versionTypeName
        } else when (versionType) {
            VERSIONTYPE0 -> "御商V8"
            VERSIONTYPE1 -> "专卖V10"
            VERSIONTYPE2 -> "御商V9"
            VERSIONTYPE3 -> "启谋"
            VERSIONTYPE4 -> "智赢+"
            VERSIONTYPE5 -> "餐饮集团版"
            VERSIONTYPE6 -> "批发王"
            VERSIONTYPE7 -> "专卖V11"
            VERSIONTYPE8 -> "蛙笑V10"
            VERSIONTYPE9 -> "超鲜V9"
            VERSIONTYPE10 -> "智海鲸"
            VERSIONTYPE11 -> "蛙笑烘焙"
            VERSIONTYPE12 -> "蛙笑母婴"
            VERSIONTYPE13 -> "云鼎"
            VERSIONTYPE14 -> "御商+"
            VERSIONTYPE15 -> "小蛙"
            VERSIONTYPE16 -> "蛙笑服饰"
            VERSIONTYPE30 -> "云帆"
            VERSIONTYPE31 -> "御云"
            VERSIONTYPE32 -> "云鲸"
            VERSIONTYPE35 -> "小蛙SaaS"
            else -> ""
        }

    val erpVersionNameEn: String
        /**
         * Uses the same Ext override rule as erpVersionName. With Ext code "8", the Ext table has
         * no English entry, so the result is "" even when the main code has one.
         */
        @JvmStatic get() = if (!TextUtils.isEmpty(Ext.versionType)) {
            Ext.versionTypeNameEn
        } else when (versionType) {
            // Codes 3, 5, 6, 9 and 32 have no English entry here and fall to "", even though
            // erpVersionName gives them a name.
            VERSIONTYPE0 -> "yushang"
            VERSIONTYPE2 -> "yushang"
            VERSIONTYPE1 -> "wa"
            VERSIONTYPE8 -> "wa"
            VERSIONTYPE11 -> "wa"
            VERSIONTYPE12 -> "wa"
            VERSIONTYPE14 -> "yushang"
            VERSIONTYPE10 -> "zhihaiqiong" // 智海鲸
            VERSIONTYPE4 -> "zhiying" // 智赢
            VERSIONTYPE15 -> "wa" // 小蛙
            VERSIONTYPE16 -> "wa"
            VERSIONTYPE13 -> "yunding" // 云鼎
            VERSIONTYPE31 -> "yuyun" // 御云
            VERSIONTYPE7 -> "wa"//专卖V11
            VERSIONTYPE35 -> "wasaas" // 小蛙SaaS
            VERSIONTYPE30 -> "yunfan" // 云帆
            else -> ""
        }

    /**
     * Constant result with no state read; isXiaoWaSaas and isXiaoWaOrSaas depend on it.
     */
    @JvmStatic
    fun erpIsXiaoWa(): Boolean {
        return false
    }

    /**
     * Second, independent code stored under its own key; while it is non-empty, it decides the
     * display names returned by ErpVersionType.
     */
    internal object Ext {
        private const val EXT_VERSION_TYPE = "ERP_EXT_VERSION_TYPE"
        private const val EXT_VERSION_TYPE_1 = "1"
        private const val EXT_VERSION_TYPE_2 = "2"
        private const val EXT_VERSION_TYPE_3 = "3"
        private const val EXT_VERSION_TYPE_4 = "4"
        private const val EXT_VERSION_TYPE_5 = "5"
        private const val EXT_VERSION_TYPE_6 = "6"
        private const val EXT_VERSION_TYPE_7 = "7"
        private const val EXT_VERSION_TYPE_8 = "8"
        private const val EXT_VERSION_TYPE_9 = "9"

        @JvmStatic
        var versionType: String? = null
            get() = SpHelper.getInstance("").preferences.getString(EXT_VERSION_TYPE, "")
            set(value) {
                // As with the outer versionType, the backing field is never read back; the getter
                // always goes to preferences and returns "" when the key is absent.
                field = value
                SpHelper.getInstance("").putString(EXT_VERSION_TYPE, value)
            }

        val versionTypeName: String
            /**
             * Maps codes "1" to "9" to names; any other value, including "" or null, gives "".
             */
            @JvmStatic get() = when (versionType) {
                EXT_VERSION_TYPE_1 -> "云蛙专卖"
                EXT_VERSION_TYPE_2 -> "云蛙水果"
                EXT_VERSION_TYPE_3 -> "云蛙食品"
                EXT_VERSION_TYPE_4 -> "云蛙酒水"
                EXT_VERSION_TYPE_5 -> "云蛙母婴"
                EXT_VERSION_TYPE_6 -> "云蛙服饰"
                EXT_VERSION_TYPE_7 -> "云蛙烘焙"
                EXT_VERSION_TYPE_8 -> "云鲸"
                EXT_VERSION_TYPE_9 -> "御鼎"
                else -> ""
            }

        val versionTypeNameEn: String
            @JvmStatic get() = when (versionType) {
                // Only codes "1" to "7" have an English name; "8" and "9" return "" even though
                // they have Chinese names above.
                EXT_VERSION_TYPE_1, EXT_VERSION_TYPE_2, EXT_VERSION_TYPE_3, EXT_VERSION_TYPE_4, EXT_VERSION_TYPE_5, EXT_VERSION_TYPE_6, EXT_VERSION_TYPE_7 -> "wa"
                else -> ""
            }

        /**
         * True only when the stored Ext code is "9"; the main code is not consulted.
         */
        @JvmStatic
        val isYuDing: Boolean
            get() = EXT_VERSION_TYPE_9 == versionType
    }
}
