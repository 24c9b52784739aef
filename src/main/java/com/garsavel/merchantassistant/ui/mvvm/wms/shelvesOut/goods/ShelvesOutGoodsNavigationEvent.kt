/*
 * Navigation signals for the goods screen: None means nothing pending, Finish means close.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

sealed interface ShelvesOutGoodsNavigationEvent {
    data object None : ShelvesOutGoodsNavigationEvent
    data object Finish : ShelvesOutGoodsNavigationEvent
}
