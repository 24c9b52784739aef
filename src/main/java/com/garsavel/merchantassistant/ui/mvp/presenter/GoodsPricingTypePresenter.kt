/*
 * ViewModel that returns the pricing type list by delegating to GoodsPricingTypeModel. The fresh
 * flag is passed through unchanged, and this class keeps no copy of the result.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import io.reactivex.Observable
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.GoodsPriceType
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel

/**
 * 商品定价类型信息ViewModel
 */
class GoodsPricingTypePresenter(model: GoodsPricingTypeModel) : BaseViewModel() {

	private val model: GoodsPricingTypeModel = model

	/**
	 * 获取价格类型列表
	 */
	fun getAgencyAuthority(fresh: Boolean): Observable<List<GoodsPriceType>> {
		return  model.getAgencyAuthority(fresh)
	}
}
