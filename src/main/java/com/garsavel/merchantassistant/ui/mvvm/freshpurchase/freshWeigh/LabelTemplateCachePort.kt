/*
 * Local label template cache with a nullable legacy profile and name, and a V2 profile that can be
 * checked, read and saved.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.module.function.label.LabelProfile

/**
 * 标签模板本地缓存。
 */
interface LabelTemplateCachePort {
        val legacy: LabelProfile?
        val legacyDefaultName: String?
        fun hasCurrentV2(): Boolean
        val currentV2: LabelProfile?
        fun saveV2(defaultName: String, profile: LabelProfile, updateTime: String): Boolean
}
