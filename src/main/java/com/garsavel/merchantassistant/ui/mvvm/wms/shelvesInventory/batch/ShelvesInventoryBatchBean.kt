package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster

/**
 * Fixed sample plan rows, built on first read and then reused. The second checkRangeDescribe holds
 * several names joined by "、".
 */
val mockShelvesInventoryBatchList: List<ShelvesInventoryMaster> by lazy {
    listOf(
        ShelvesInventoryMaster(
            sheetNo = "RI202402231121002",
            storeName = "深圳南山店",
            status = "0",
            checkRangeDescribe = "货位A-01",
            createTime = "2024-02-23 16:32:23",
        ),
        ShelvesInventoryMaster(
            sheetNo = "RI202402231121003",
            storeName = "深圳宝安店",
            status = "1",
            checkRangeDescribe = "紫金绿茶、可口可乐、三只松鼠、小鹿妈妈",
            createTime = "2024-02-23 16:32:23",
        )
    )
}
