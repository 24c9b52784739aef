package com.garsavel.merchantassistant.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describe : 云打印机品牌（供应商）
 */
@Parcelize
data class CloudPrinterBrandListResp(
    val id: Int = 0,
    val name: String = ""
) : Parcelable
