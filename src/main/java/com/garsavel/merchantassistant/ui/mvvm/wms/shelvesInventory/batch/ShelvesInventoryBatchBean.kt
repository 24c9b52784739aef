package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import t5.CollectionUtils

/**
 * Fixed sample plan rows, built on first read and then reused. The second goodsAdress holds
 * several names joined by "、".
 */
val mockShelvesInventoryBatchList: List<ShelvesInventoryMaster> by lazy {
    CollectionUtils.listOf(
        ShelvesInventoryMaster(
            sheetNo = "RI202402231121002",
            auditor = "深圳南山店",
            remark = "0",
            goodsAdress = "货位A-01",
            auditTiem = "2024-02-23 16:32:23",
        ),
        ShelvesInventoryMaster(
            sheetNo = "RI202402231121003",
            auditor = "深圳宝安店",
            remark = "1",
            goodsAdress = "紫金绿茶、可口可乐、三只松鼠、小鹿妈妈",
            auditTiem = "2024-02-23 16:32:23",
        )
    )
}
