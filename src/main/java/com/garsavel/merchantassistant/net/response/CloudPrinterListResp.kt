package com.garsavel.merchantassistant.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describe : 云打印机列表项（门店小票机）
 */
@Parcelize
data class CloudPrinterListResp(
    val id: String = "",
    val name: String = "",           // 打印机备注名称
    val sn: String = "",             // 打印机SN
    val supplier: String = "",       // 打印机供应商
    val supplierName: String = "",   // 供应商名称
    val branchNo: String = "",       // 门店编号
    val branchName: String = "",     // 门店名称
    val size: String = "58",         // 打印纸宽度，58代表58mm的纸
    val isDefault: String = "0"      // 1 默认
) : Parcelable
