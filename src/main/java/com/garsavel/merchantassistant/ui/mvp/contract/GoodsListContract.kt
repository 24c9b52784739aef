/*
 * Declares the contract for a goods list screen: the view receives item lists and load-more
 * failures and toggles its title button, and the model adds a permissions flag to the shared
 * shop-cart model.
 */
package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.garsavel.merchantassistant.bean.ItemInfo
import com.library.base.base.IView

interface GoodsListContract {

    interface View : IView {
        override fun getActivity(): FragmentActivity

        fun showItemInfoList(itemInfoList: List<ItemInfo>)

        fun getItemInfoBack(itemInfos: List<ItemInfo>)
        fun adpLoadMoreFail(error: String)
        fun setTitleRightBtnVisible(visible: Boolean)
    }

    interface Model : IBaseShopCarModel {
        val permissions: Boolean
    }
}
