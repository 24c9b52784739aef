/*
 * Parcelable request of list filters, so it can be passed between Android components. Its defaults
 * give a seven-day date window, status "0", an empty keyword and the current shop branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import android.os.Parcelable
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.util.DateUtil
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Defaults are computed at each construction. If today is the 10th, beginDate is the 4th at
 * 00:00:00 and endDate is the 10th at 23:59:59. branchId becomes "" when ShopConfig has none.
 */
@Parcelize
data class ShelvesInventoryListReq(var beginDate: String =
                                       "${
                                           DateUtil.getDateToTimeMillis(
                                               DateUtil.addDay(Date(), -6),
                                               "yyyy-MM-dd"
                                           )
                                       } 00:00:00",
                                   var endDate: String = "${DateUtil.getCurDateStr("yyyy-MM-dd")} 23:59:59",

                                   var storeId: String? = null,

                                   var storeCode: String = "",

                                   var keyword: String = "",
                                   var status: String = "0",
                                   var branchId: String = ShopConfig.branchId ?: "",
                                   var isOnlyCreator: String = "0"
) : Parcelable
