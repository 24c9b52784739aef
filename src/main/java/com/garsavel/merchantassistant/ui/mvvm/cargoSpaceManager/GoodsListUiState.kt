/*
 * Represents each state the goods list screen can be in. Two states carry a whole list to show or
 * to add. Two others insert one item or remove one item at a list position. The remaining states
 * are the idle default, a scroll back to the top, and a save error that carries its Throwable.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * <pre>
 * @Description:商品列表状态
 */
sealed class GoodsListUiState {

    // 默认
    object Default : GoodsListUiState()

    //显示商品列表
    data class ShowGoodsList(val detailBeans: List<DetailBean>) : GoodsListUiState() {
        /**
         * Prints the list contents, so logged states show which goods were shown, not just the
         * state's type.
         */
        override fun toString(): String {
            return "ShowGoodsList(detailBeans=$detailBeans)"
        }
    }

    //添加商品列表
    data class AddGoods(val detailBeans: List<DetailBean>) : GoodsListUiState() {
        override fun toString(): String {
            return "AddGoods(detailBeans=$detailBeans)"
        }
    }

    //添加成功
    data class NotifyInsert(val item: DetailBean, val pos: Int) : GoodsListUiState() {
        override fun toString(): String {
            return "NotifyInsert(item=$item, pos=$pos)"
        }
    }

    //执行位置为pos 的item操作
    data class NotifyRemove(val pos: Int) : GoodsListUiState() {
        override fun toString(): String {
            return "NotifyRemove(pos=$pos)"
        }
    }

    //滚动至列表首部
    object MoveTop : GoodsListUiState()

    //异常信息执行的实例
    data class SaveDataError(val error: Throwable) : GoodsListUiState()
}
