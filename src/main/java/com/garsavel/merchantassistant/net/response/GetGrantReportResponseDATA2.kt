package com.garsavel.merchantassistant.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 权限信息集合
 *
 * @property PmenuText 大类型
 * @property CmenuText 小类
 * @property PictureName 图片
 * @property MenuDesc 中文备注
 */
@Parcelize
data class GetGrantReportResponseDATA2(
    val PmenuText: String,
    val CmenuText: String,
    val PictureName: String? = null,
    val MenuDesc: String? = null
) : Parcelable
