package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.m0

import cg.g

import com.garsavel.merchantassistant.net.request.GoodsPriceType
import com.library.base.base.a_2
import com.library.base.base.b_2

interface GoodsPricingTypeContract {

    interface View : b_2 {

        fun setAgencyAuthority(response: List<GoodsPriceType>)

        /**
         * May return null, so callers must check before using the activity.
         */
        override fun getActivity(): m0?
    }

    interface Model : a_2 {
        fun getAgencyAuthority(fresh: Boolean): g<List<GoodsPriceType>>

        fun loginOperateHaveSpecifyBranch(): Boolean
    }
}
