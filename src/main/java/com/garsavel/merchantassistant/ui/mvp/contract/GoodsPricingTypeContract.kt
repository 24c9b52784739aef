/*
 * Declares the view and model contracts for a screen that works with goods price types: the model
 * emits them as an observable list, which the view then receives.
 */
package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity

import io.reactivex.Observable

import com.garsavel.merchantassistant.net.request.GoodsPriceType
import com.library.base.base.IModel
import com.library.base.base.IView

interface GoodsPricingTypeContract {

    interface View : IView {

        fun setAgencyAuthority(response: List<GoodsPriceType>)

        override fun getActivity(): FragmentActivity?
    }

    interface Model : IModel {
        /**
         * Nothing is delivered until a caller subscribes to the returned Observable.
         */
        fun getAgencyAuthority(fresh: Boolean): Observable<List<GoodsPriceType>>

        fun loginOperateHaveSpecifyBranch(): Boolean
    }
}
