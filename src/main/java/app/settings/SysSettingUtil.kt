/*
 * Maps system variables onto local storage and reads them back as typed values. applySysSetting
 * takes one key and value, converts the value to a boolean once, and then writes to the
 * SysSettingHelper setting store, to SpHelper preferences, or to both. Some keys are stored under
 * another name, and one value is inverted. Most getters prefer the SysSettingHelper row and fall
 * back to the preference with a fixed default. Keys the when does not list are dropped without any
 * write.
 */
package app.settings

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.util.ktExpand.logFile
import prefs.SpHelper

object SysSettingUtil {

    /**
     * 应用开关配置，处理其他特殊逻辑
     */
    @JvmStatic
    fun applySysSetting(sysVarKey: String, sysVarValue: String) {
        // This is computed for every key, even for branches that use the raw string or their own
        // "0" test.
        val booleanValue = with(SysSettingHelper) { sysVarValue.toSysValueBoolean() }
        // There is no else branch, so an unrecognised key leaves both stores untouched.
        when (sysVarKey) {
            "Delivery_EnquiryRequest_MustTemp" -> {
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "NotShowOverStock" -> {
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "DeliveryRequestOrder", "DeliveryOrderPriceSetting" -> {
                // The same raw text goes to both stores, so readers of either one see identical
                // values.
                SysSettingHelper.updateSetting(sysVarKey, sysVarValue)
                SpHelper.getInstance("").putString(sysVarKey, sysVarValue)
            }

            "ov_fr" -> {
                //0封闭
                setOvFr("0" != sysVarValue)
            }

            "ov_unfr" -> {
                //0封闭
                setOvUnfr("0" != sysVarValue)
            }

            "PsReCheckType" -> {
                //1管控
                SysSettingHelper.updateSetting(sysVarKey, with(SysSettingHelper) { booleanValue.toSysValueString() })
                // The setting store gets the normalised string form and preferences get the
                // boolean; isPsReCheckType consults the setting store first.
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "RcPrintCode" -> {
                //1管控，保存为 IsPrintBoxCode
                SysSettingHelper.updateSetting("IsPrintBoxCode", with(SysSettingHelper) { booleanValue.toSysValueString() })
                // The value is saved as IsPrintBoxCode, not RcPrintCode, which is the key
                // isPrintBoxCode and the fallback in isWholePrintBoxCode read.
                SpHelper.getInstance("").putBoolean("IsPrintBoxCode", booleanValue)
            }

            "IsWholePrintBoxCode" -> {
                //1管控
                SysSettingHelper.updateSetting(sysVarKey, with(SysSettingHelper) { booleanValue.toSysValueString() })
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "cpos_dis_code_reduce" -> {
                //1管控
                SysSettingHelper.updateSetting(sysVarKey, with(SysSettingHelper) { booleanValue.toSysValueString() })
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "System_Sheet_PrintCheck" -> {
                // 取反后保存为 SheetPrintConditon
                val updateValue = if ("1" == sysVarValue) 0 else 1
                // The value is inverted: "1" stores "0", and any other input, including an empty
                // string, stores "1". Only the setting store is written.
                SysSettingHelper.updateSetting("SheetPrintConditon", updateValue.toString())
            }

            "ItemCollectInCarton" -> {
                // A non-numeric value such as "x" is logged and replaced by 2 before both writes.
                val min = try {
                    sysVarValue.toInt()
                } catch (e: Exception) {
                    logFile(e)
                    2 // 默认值为 2
                }
                SysSettingHelper.updateSetting(sysVarKey, min.toString())
                SpHelper.getInstance("").putInt(min, sysVarKey)
            }

            "pos_discode_identity" -> {
                SysSettingHelper.updateSetting(sysVarKey, sysVarValue)
                SpHelper.getInstance("").putString(sysVarKey, sysVarValue)
            }

            "store_display", "wholesale_display", "wholesale_hq_design" -> {
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "storeSalePrice", "wholesaleSalePrice" -> {
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "store_stock" -> {
                //store_stock 0 数字管控，1 档位管控   store_daily_sales 0 数字管控，1档位管控
                val toSysValueBoolean = "0" != sysVarValue
                // This uses its own test rather than booleanValue: only exactly "0" yields false,
                // so "1", "2" or "" all yield true.
                SpHelper.getInstance("").putBoolean(sysVarKey, toSysValueBoolean)
            }


            "store_daily_sales" -> {
                //store_stock 0 数字管控，1 档位管控   store_daily_sales 0 数字管控，1档位管控
                val toSysValueBoolean = "0" != sysVarValue
                // Same rule as store_stock: anything other than "0" is stored as true.
                SpHelper.getInstance("").putBoolean(sysVarKey, toSysValueBoolean)
            }

            "busDCStockInsufficOnlyNomal" -> {
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }

            "busDCStockInsufficGoods" -> {
                // The raw string is kept, and getBusDcStockInsufficGoods returns it with "0" as
                // the default.
                SpHelper.getInstance("").putString(sysVarKey, sysVarValue)
            }

            "mpYouPiBranchPaySetting" -> {
                SpHelper.getInstance("").putString(sysVarKey, sysVarValue)
            }

            "mpYouPiCustomerPaySetting" -> {
                SpHelper.getInstance("").putString(sysVarKey, sysVarValue)
            }

            "EnquiryRequest_ControlUnitFactor" -> {
                // The boolean is stored in both places; isEnquiryControlUnitFactor reads the
                // setting store first.
                SysSettingHelper.updateSetting(sysVarKey, with(SysSettingHelper) { booleanValue.toSysValueString() })
                SpHelper.getInstance("").putBoolean(sysVarKey, booleanValue)
            }
        }
    }

    /**
     * 最小订货单位
     */
    @JvmStatic
    fun setOvFr(openBigPackBuy: Boolean) {
        // Written only to preferences; isOvFr reads this key with default true, so an unset flag
        // counts as open.
        SpHelper.getInstance("")
            .putBoolean(
                "ov_fr",
                openBigPackBuy
            )
    }

    /**
     * 最小拆零单位
     */
    @JvmStatic
    fun setOvUnfr(openBigPackPick: Boolean) {
        SpHelper.getInstance("")
            .putBoolean("ov_unfr", openBigPackPick)
    }

    /**
     * 是否开启拆零拣货，默认开启
     */
    @JvmStatic
    fun isOvUnfr(): Boolean {
        // Returns true until setOvUnfr or an "ov_unfr" setting has written false.
        return SpHelper.getInstance("").preferences.getBoolean("ov_unfr", true)
    }

    /**
     * 是否开启整包拣货，默认开启
     */
    @JvmStatic
    fun isOvFr(): Boolean {
        return SpHelper.getInstance("").preferences.getBoolean("ov_fr", true)
    }

    /**
     * 云泛场景，详细重新扫码，默认true
     */
    @JvmStatic
    fun isPsReCheckType(): Boolean {
        val sysVar = SysSettingHelper.querySetting("PsReCheckType")
        // With no row in the setting store, the preference decides, defaulting to true.
        if (sysVar == null) {
            return SpHelper.getInstance("").preferences
                .getBoolean("PsReCheckType", true)
        }
        // A row whose value is null is treated as enabled.
        val sysVarValue = sysVar.sysVarValue ?: return true
        return with(SysSettingHelper) { sysVarValue.toSysValueBoolean() }
    }

    /**
     * 库位收货打印内箱码的数量
     * 0：开启自选数量  1：默认开启  2：默认关闭
     */
    @JvmStatic
    fun getItemCollectInCarton(): Int {
        val sysVar = SysSettingHelper.querySetting("ItemCollectInCarton")
        if (sysVar != null) {
            // A value that fails to parse returns 0 straight away without using the preference,
            // whereas a null value falls through to the preference default of 2. For example,
            // "abc" gives 0 and null gives 2.
            val integer: Int? = try {
                val sysVarValue = sysVar.sysVarValue
                sysVarValue?.toInt()
            } catch (e: Exception) {
                logFile(e)
                0
            }
            if (integer != null) {
                return integer
            }
        }
        // This is also reached when no row exists at all.
        return SpHelper.getInstance("").preferences
            .getInt("ItemCollectInCarton", 2)
    }

    /**
     * 门店调拨商品不足，部分提交（true：部分提交）
     */
    @JvmStatic
    fun getBusDcStockInsufficGoods(): String {
        // The !! relies on the non-null default "0" being returned when the key is absent.
        return SpHelper.getInstance("").preferences
            .getString("busDCStockInsufficGoods", "0")!!
    }

    /**
     * POS 识别码打印张数
     * 0 = 不打印， 1 = 1张 .......... 5 = 5张
     */
    @JvmStatic
    fun getPosDiscodeIdentity(): String {
        val sysVar = SysSettingHelper.querySetting("pos_discode_identity")
        // A row with a null value falls back to the preference in the same way as a missing row.
        return sysVar?.sysVarValue ?: SpHelper.getInstance("").preferences.getString("pos_discode_identity", "0")!!
    }

    /**
     * 打印内箱码（false：不打印，true：开启自选数量）
     */
    @JvmStatic
    fun isPrintBoxCode(): Boolean {
        val sysVar = SysSettingHelper.querySetting("IsPrintBoxCode")
        if (sysVar != null) {
            // If a row exists, it alone decides the result and the preference is ignored.
            return with(SysSettingHelper) { sysVar.toBoolean() }
        }
        return SpHelper.getInstance("").preferences.getBoolean("IsPrintBoxCode", false)
    }

    /**
     * 整箱码是否为内箱码（false：不打印，true：开启自选数量）
     */
    @JvmStatic
    fun isWholePrintBoxCode(): Boolean {
        val sysVar = SysSettingHelper.querySetting("IsWholePrintBoxCode")
        if (sysVar != null) {
            return with(SysSettingHelper) { sysVar.toBoolean() }
        }
        // With no row, the default depends on ErpVersionType.isYunFan(). Otherwise it follows
        // isPrintBoxCode(), which itself checks the setting store and then preferences.
        val defValue = if (ErpVersionType.isYunFan()) false else isPrintBoxCode()
        return SpHelper.getInstance("").preferences.getBoolean("IsWholePrintBoxCode", defValue)
    }

    /**
     * false-不开启
     */
    @JvmStatic
    fun isEnquiryControlUnitFactor(): Boolean {
        //设置为true,则商品资料【图号】和整包码箱型标记以及【装箱规格】的【箱数】相互覆盖
        val sysVar = SysSettingHelper.querySetting("EnquiryRequest_ControlUnitFactor")
        // With no row, the result comes from the preference, which defaults to false.
        return sysVar?.let { with(SysSettingHelper) { it.toBoolean() } }
            ?: SpHelper.getInstance("").preferences.getBoolean("EnquiryRequest_ControlUnitFactor", false)
    }

    /**
     * No stored setting carries this switch: the fresh receipt check asks for a total net weight on
     * every line before this is read, so the requirement always holds.
     */
    @JvmStatic
    fun isTotalNetQtyRequired(): Boolean = true


}
