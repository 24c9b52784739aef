/*
 * Builds the goods-lifecycle flag strings sent as a search filter for an order kind. It copies the
 * default LifeCycle set, adjusts it by the kind's category and the current ErpVersionType, then
 * maps each member to its lifecycleFlag. Only the first matching category branch applies.
 */
package com.garsavel.merchantassistant.base.create

import com.garsavel.merchantassistant.app.ErpVersionType

object OrderKindGoodsLifeCycleHelper {
    @JvmField
    val DEFAULT_FILTER_LIFE_CYCLE_ARRAY: Array<LifeCycle> =
        arrayOf(LifeCycle.WSH, LifeCycle.TT, LifeCycle.TY, LifeCycle.YSC)
    /**
     * Computed once when the object initialises, so a null order kind gets this shared array back
     * rather than a new one.
     */
    @JvmField
    val DEFAULT_FILTER_LIFE_CYCLE_FLAG: Array<String> =
        DEFAULT_FILTER_LIFE_CYCLE_ARRAY.map { it.lifecycleFlag }.toTypedArray()

    /**
     * 获取某些接口返回商品生命周期的搜索条件值
     */
    @JvmStatic
    fun getFilterSearchByLifecycle(orderKind: OrderKind?): Array<String> {
        if (orderKind == null) {
            return DEFAULT_FILTER_LIFE_CYCLE_FLAG
        }
        // A fresh copy is made on each call, so the shared defaults are never touched; adding a
        // member that is already present does nothing.
        val lifecycleSet: MutableSet<LifeCycle> =
            DEFAULT_FILTER_LIFE_CYCLE_ARRAY.toMutableSet()
        if (orderKind.isBasicArchives() || orderKind.isSale() || orderKind.isWholeSaleSheet() || orderKind.isTransferSheet() // 调配
            || orderKind.isDeliverySheet() || orderKind.isInventoryKeeperSheet() // 库存—过滤
        ) {
            if (ErpVersionType.isYuShang() || ErpVersionType.isYunFanOrYuYun()) lifecycleSet.remove(
                LifeCycle.TT
            )
        } else if (orderKind.isProcurementSheet()) {
            if (orderKind == OrderKind.CAIGOUDINGDAN || orderKind == OrderKind.CAIGOUJIHUA || orderKind == OrderKind.CAIGOURUKU) {
                // 添加暂停入库选项
                lifecycleSet.add(LifeCycle.ZT)
                // 添加暂停退货
                lifecycleSet.add(LifeCycle.YTT)
            } else if (orderKind == OrderKind.CAIGOUTUIHUO || orderKind == OrderKind.TUIHUOJIHUA) {
                lifecycleSet.remove(LifeCycle.TT)
            }
        } else if (orderKind.isInfoQuery()) {
            if (ErpVersionType.isYuShang()) {
                lifecycleSet.remove(LifeCycle.TT)
            }
        }
        // toMutableSet keeps insertion order, so the default flags come out first and any added
        // members come after them.
        return lifecycleSet.map { it.lifecycleFlag }.toTypedArray()
    }
}
