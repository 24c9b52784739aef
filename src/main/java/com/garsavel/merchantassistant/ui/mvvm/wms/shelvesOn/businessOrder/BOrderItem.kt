/*
 * One business order row from the shelving query. @Parcelize makes it Parcelable so it can travel
 * in an Intent or Bundle. Every field defaults to an empty string, and five of them may also be
 * null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * This is not a data class, so equals and hashCode compare by identity, not by field values.
 */
@Parcelize
class BOrderItem(val businessCode: String? = "", //查询的业务编码
                 val businessId: String? = "", //业务Id
                 val businessName: String? = "", //业务名称
                 val sheetId: String? = "", //单据Id
                 val sheetName: String = "", //单据名称
                 val sheetNo: String = "", // 单据编号
                 val sheetType: String = "", //单据类型
                 val createTime: String = "", //创建时间
                 val storeCode: String = "", //门店编码
                 val storeId: String? = "", //门店id
                 val storeName: String = "" //门店名称
): Parcelable
