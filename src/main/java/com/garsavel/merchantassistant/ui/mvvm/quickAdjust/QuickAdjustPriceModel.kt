/*
 * A view model for quick price adjustment. It fetches an adjustment sheet number and sheet details
 * through the fresh purchase service and posts each response into its own LiveData, which callers
 * read through the two getters. A detail request goes one of two ways. It either fetches the
 * detail for the document's branch and then overlays branch prices from a second request, or it
 * makes a single common request. The agency authority query passes its outcome back through the
 * AgencyAuthorityCall interface rather than through LiveData.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import androidx.lifecycle.MutableLiveData

import app.defaults.AppHelper

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.SpecificBranchCommonRequest
import com.garsavel.merchantassistant.net.request.GoodsPriceType
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingDetailPresenter
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.PostBranchNo
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

/**
 * 快速调价
 */
class QuickAdjustPriceModel : BaseVModel() {
    /**
     * Holds each sheet-number response posted by getFreshAdjustPriceSheetNo.
     */
    private val sheetNoData = MutableLiveData<BaseData1<SheetNoInfo>>()
    /**
     * Holds detail responses, either as returned or with branch prices merged in.
     */
    private val detailData = MutableLiveData<BaseData1<FreshAdjustPriceData.GetDetail>>()

    //获取调价单号
    fun getFreshAdjustPriceSheetNo(branchNo: String) {
        val params = SpecificBranchCommonRequest<PostBranchNo>("ma_pr_get_freashPrBill_PriceAdjust", PostBranchNo(branchNo))
        // When the login branch is not the head branch, the request is tagged with the target
        // branch as BusinessBranchId.
        if (!BranchInfoHelper.loginBranchIsHeadBranch()) {
            params.BusinessBranchId = branchNo
        }
        // When ErpVersionType.isYunFan() holds or the login branch is not the head branch, the
        // request's own URL is used; otherwise NetUrl.commonUrl is used.
        val observable = if (ErpVersionType.isYunFan() || !BranchInfoHelper.loginBranchIsHeadBranch()) {
            api.freshPurchaseService.getFreshAdjustPriceSheetNo(params, params.realUrl())
        } else {
            api.freshPurchaseService.getFreshAdjustPriceSheetNo(params, NetUrl.commonUrl)
        }
        observable.compose(RxNetUtils.ioMainMap())
                .subscribe(ProgressSubscriber<BaseData1<SheetNoInfo>>().ktCallback { sheetNoData.postValue(this) })

    }

    //获取调价单详情
    fun getFreshPriceAdjustDetail(fromFreshPurchase: Boolean, postDetail: FreshAdjustPriceData.PostDetail) {
        // Both paths of createObservable end in the same subscriber, so detailData receives the
        // result either way.
        createObservable(fromFreshPurchase, postDetail)
                .subscribe(ProgressSubscriber<BaseData1<FreshAdjustPriceData.GetDetail>>().ktCallback { detailData.postValue(this) })
    }

    //门店末次进价
    private fun createObservable(fromFreshPurchase: Boolean, postDetail: FreshAdjustPriceData.PostDetail): Observable<BaseData1<FreshAdjustPriceData.GetDetail>> {
        // All three conditions must hold for the branch-price merge; if any one fails, the plain
        // common request is used.
        return if (fromFreshPurchase && ErpVersionType.isYuShangOrZhiYing() && !BranchInfoHelper.loginBranchIsHeadBranch()) {
            //生鲜模块、指定版本且登录门店不是总部时，按单据门店请求并补充门店价格
            val params = SpecificBranchCommonRequest<FreshAdjustPriceData.PostDetail>("ma_pr_get_freashPrBill_PriceAdjust_Detail", postDetail)
            // The business branch comes from the detail's branchNo, not from the login branch.
            params.BusinessBranchId = postDetail.branchNo
            // The observeOn(io) at the end makes downstream callbacks run on an io thread, and
            // postValue accepts values from a background thread.
            api.freshPurchaseService.getFreshAdjustPriceDetail(params, params.realUrl())
                    .compose(RxNetUtils.ioMainMap()).flatMap(::resetPrice).observeOn(Schedulers.io())
        } else {
            val params = CommonRequest<FreshAdjustPriceData.PostDetail>("ma_pr_get_freashPrBill_PriceAdjust_Detail", postDetail)
            api.freshPurchaseService.getCommonFreshAdjustPriceDetail(params, params.realUrl())
                    .compose(RxNetUtils.ioMainMap())
        }
    }

    //获得最新数据
    private fun resetPrice(nativePriceList: BaseData1<FreshAdjustPriceData.GetDetail>): Observable<BaseData1<FreshAdjustPriceData.GetDetail>> {
        val list = nativePriceList.list
        // A null list is treated as empty, so the request is still built, with empty joined
        // strings.
        return Observable.just(list ?: emptyList()).map { details ->
            FreshAdjustPriceData.BranchDetailRequest(AppHelper.getShopCode(), details.joinToString(",") { it.itemId.trim() },
                    details.joinToString(",") { it.lastInPrice ?: "" }, details.joinToString(",") { it.inPrice ?: "" })
        }.observeOn(Schedulers.io()).flatMap { params: FreshAdjustPriceData.BranchDetailRequest ->
            CommonRequest<FreshAdjustPriceData.BranchDetailRequest>("ma_pr_get_freashPrBill_PriceAdjust_BranchDetail", params).run {
                api.freshPurchaseService.getFreashPrBillPriceAdjustBranchDetail(this, this.realUrl())
                        .compose(RxNetUtils.ioMainMap())
            }
        }.map { branchPirceList: BaseData1<FreshAdjustPriceData.GetDetail> ->
            //按商品编码用门店价格覆盖原数据
            nativePriceList.list?.forEach {
                // Every native item is compared with every branch item by trimmed id, and the
                // entries of nativePriceList are changed in place. If the branch list holds
                // duplicate ids, the last match wins.
                branchPirceList.list?.forEach { branchPrice ->
                    if (it.itemId.trim() == branchPrice.itemId.trim()) {
                        // Only the sale and VIP price, rate and add fields are overwritten; all
                        // other fields keep the values from the first response.
                        it.lastSalePrice = branchPrice.lastSalePrice
                        it.salePrice = branchPrice.salePrice
                        it.oldSaleProfitRate = branchPrice.oldSaleProfitRate
                        it.saleProfitRate = branchPrice.saleProfitRate
                        it.saleAddRate = branchPrice.saleAddRate
                        it.saleAddPrice = branchPrice.saleAddPrice
                        it.lastVipPrice = branchPrice.lastVipPrice
                        it.vipPrice = branchPrice.vipPrice
                        it.oldVipProfitRate = branchPrice.oldVipProfitRate
                        it.vipProfitRate = branchPrice.vipProfitRate
                        it.vipAddRate = branchPrice.vipAddRate
                        it.vipAddPrice = branchPrice.vipAddPrice
                    }
                }
            }
            // Returns the original response object, whose list entries now carry the branch
            // values.
            nativePriceList
        }
    }

    //获取代理权限
    fun getAgencyAuthority(fresh: Int, call: AgencyAuthorityCall) {
        // The flag is inverted: fresh 0 sends 1, and any other value sends 0.
        api.getAgencyAuthority(if (fresh == 0) 1 else 0)
                .subscribe(ProgressSubscriber<List<GoodsPriceType>>(object : OnSuccessListener<List<GoodsPriceType>> {
                    override fun onNext(list: List<GoodsPriceType>) {
                        // In this branch, the price type is set only when the list holds exactly
                        // one entry and that entry's priceType is "-3", and updateBranch is not
                        // called. Otherwise the first "-3" entry is used if there is one, and
                        // updateBranch is called even when no entry matches.
                        if (fresh == 0 && GoodsPricingDetailPresenter.canChangeBranchList()) {
                            if (list.size == 1 && "-3" == list.first().priceType) {
                                call.updatePriceType(list.first())
                            }
                        } else {
                            list.find { "-3" == it.priceType }?.let {
                                call.updatePriceType(it)
                            }
                            call.updateBranch()
                        }
                    }
                }))
    }

    /**
     * Receives the outcome of getAgencyAuthority.
     */
    interface AgencyAuthorityCall {
        fun updatePriceType(priceType: GoodsPriceType)
        fun updateBranch()
    }

    /**
     * Returns the mutable LiveData itself, so callers can both observe it and post to it.
     */
    fun getSheetNoData(): MutableLiveData<BaseData1<SheetNoInfo>> {
        return sheetNoData
    }

    fun getDetailData(): MutableLiveData<BaseData1<FreshAdjustPriceData.GetDetail>> {
        return detailData
    }
}
