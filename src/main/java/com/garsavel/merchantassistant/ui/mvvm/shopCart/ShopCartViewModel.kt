package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.ItemCls

/**
 * Order kinds that need stock data.
 */
val NEED_STOCK_ORDER_KINDS: Set<OrderKind> = hashSetOf(
    OrderKind.PI_FA_DING_DAN,
    OrderKind.CAIGOUJIHUA,
    OrderKind.CAIGOUDINGDAN,
    OrderKind.CAIGOURUKU,
    OrderKind.YAOHUOSHENQING
)
/**
 * 拷贝ItemCls对象的属性到新的ItemCls对象中
 */
fun ItemCls.copy(): ItemCls {
    // Fields not assigned below keep the defaults of a fresh ItemCls().
    return ItemCls().apply {
        this.itemClsNo = this@copy.itemClsNo
        this.itemClsName = this@copy.itemClsName
        this.itemCount = this@copy.itemCount
        this.pageNum = this@copy.pageNum
        this.itemClsLevel = this@copy.itemClsLevel
        this.subItemCls = this@copy.subItemCls
        this.itemClsParentNo = this@copy.itemClsParentNo
        this.isHasSubCls = this@copy.isHasSubCls
        this.isHasSubCls = this@copy.isHasSubCls
    }
}
