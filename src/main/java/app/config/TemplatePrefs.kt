/*
 * Stores print template settings in SpHelper under keys built by appending a type string to fixed
 * prefixes. Setters and getters pair up by key: setTemplateId feeds getTemplateId, and the special
 * and VIP price setters also store a name beside the id. For type "1", getTemplateId and
 * getTemplateName fall back to the key with no suffix when the typed key is unset.
 */
package app.config

import android.text.TextUtils
import prefs.SpHelper

/**
 * 模板相关配置
 */
object TemplatePrefs {
    /**
     * 压缩模式打印
     */
    @JvmField
    var zipPrint: Boolean = SpHelper.getInstance("").preferences.getBoolean("KEY_ZipPrint", false)

    init {
        // 创建延迟初始化对象，结果未被使用
        lazy { }
    }


    /**
     * 特殊打印模板id
     */
    fun getSpecialTemplateId(type: String) = SpHelper.getInstance("").getString("KEY_TemplateId_special_${type}")

    /**
     * 打印模板id
     */
    fun getTemplateId(type: String): String? {
        val temId = SpHelper.getInstance("").getString("KEY_TemplateId_$type")
        // isEmpty is true for both null and zero-length values, so type "1" with either result
        // reads the unsuffixed key, while any other type returns temId unchanged.
        return if (TextUtils.isEmpty(temId) && "1" == type) {
            //类型为1时回退读取不带类型后缀的键
            SpHelper.getInstance("").getString("KEY_TemplateId")
        } else temId
    }

    fun getTemplateName(type: String): String? {
        val temName = SpHelper.getInstance("").getString("KEY_TemplateName_$type")
        return if (TextUtils.isEmpty(temName) && "1" == type) {
            //类型为1时回退读取不带类型后缀的模板id键
            SpHelper.getInstance("").getString("KEY_TemplateId")
        } else temName
    }

    /**
     * 会员价打印模板id
     */
    fun getVipPriceTemplateId(type: String) = SpHelper.getInstance("").getString("KEY_TemplateId_VIP_PRICE_${type}")

    fun setTemplateId(type: String, id: String?) {
        SpHelper.getInstance("").putString("KEY_TemplateId_$type", id)
    }

    /**
     * The type is interpolated even when null, so a null type writes keys ending in "null".
     */
    fun setSpecialTemplate(type: String?, id: String?, name: String) {
        SpHelper.getInstance("").putString("KEY_TemplateId_special_${type}", id)
        SpHelper.getInstance("").putString("KEY_TemplateName_special_${type}", name)
    }

    fun setVipPriceTemplate(type: String?, id: String?, name: String) {
        SpHelper.getInstance("").putString("KEY_TemplateId_VIP_PRICE_${type}", id)
        SpHelper.getInstance("").putString("KEY_TemplateName_VIP_PRICE_${type}", name)
    }
}
