/*
 * Declares the view contract for a new product list screen, which receives the loaded rows
 * together with a count for each MasterBean.OrderStatus.
 */
package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.NewProductListData
import com.library.base.base.IView

interface NewProductListContract {

    interface View : IView {
        override fun getActivity(): FragmentActivity

        fun getNewProductListData(beanList: MutableList<NewProductListData>, numMap: MutableMap<MasterBean.OrderStatus, Int>)
    }
}
