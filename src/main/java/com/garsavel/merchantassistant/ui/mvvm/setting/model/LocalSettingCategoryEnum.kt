package com.garsavel.merchantassistant.ui.mvvm.setting.model

/**
 * 本地设置分类枚举
 */
enum class LocalSettingCategoryEnum(val id: String, val settingCategory: SettingCategory) {

    /** 本机 */
    LocalSetting("本机特征", SettingCategory("本机特征", "本机特征只影响当前设备", 1)),

    /** 优批 */
    YouPiSetting("小蜜优批设置", SettingCategory("小蜜优批设置", "", 1)),

    /** 优采 */
    YouCaiSetting("小蜜优采设置", SettingCategory("小蜜优采设置", "", 1)),

    /** 系统 */
    SystemSetting("系统设置", SettingCategory("系统设置", "", 1)),

}
