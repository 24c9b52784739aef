package com.garsavel.merchantassistant.net.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describe : 升级检测返回的版本信息（id 为 9999 时是 YOYO 安装包）
 */
@Parcelize
data class QueryUpgradeVersionResponseData(
    val id: Int = 0,
    val version: String? = null,
    val remark: String? = null,
    val size: String? = null,
    val updateTime: String? = null,
    val forceUpdate: Int = 0,
    val fullUrl: String? = null
) : Parcelable
