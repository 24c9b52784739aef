/*
 * Loads goods details, promotions and recent purchase and sales reports through the model and
 * publishes each result into its own MutableLiveData for the screen to observe. Every load
 * subscribes with a ProgressSubscriber whose ktCallback receives the result as its receiver and
 * posts it, so values may arrive from a background thread. getInfo starts two independent
 * requests, so goodsInfo and promotionList can update in either order.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.GoodsInfoReq
import com.garsavel.merchantassistant.net.request.PromotionReq
import com.garsavel.merchantassistant.net.response.GetReportItemPurchaseResponseDATA1
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1
import com.garsavel.merchantassistant.net.response.GoodsInfoBean
import com.garsavel.merchantassistant.net.response.PromotionResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel

class GoodsQueryPresenter(private val mModel: GoodsQueryModel) : BaseViewModel() {
    /**
     * Each field is written only with postValue, so observers see the latest posted value and may
     * miss one that is quickly replaced.
     */
    val recentPurchaseData = MutableLiveData<List<GetReportItemPurchaseResponseDATA1>>()
    val recentSalesData = MutableLiveData<GetReportItemSaleResponseDATA1>()
    val promotionList = MutableLiveData<List<PromotionResp>>()
    val goodsInfo = MutableLiveData<GoodsInfoBean>()

    fun branchIsFranchise() = mModel.branchIsFranchise()

    fun getInfo(goodsInfoReq: GoodsInfoReq?, promotionReq: PromotionReq) {
        // only the first goods entry of a non-empty result is published
        mModel.getGoodsInfo(goodsInfoReq)
            .filter { it.isNotEmpty() }
            .map { it[0] }
            .subscribe(
                ProgressSubscriber<GoodsInfoBean>().ktCallback { goodsInfo.postValue(this) }
            )
        // Subscribed right after the goods request without waiting for it, so a failed or empty
        // goods lookup does not stop the promotion load.
        mModel.getPromotion(promotionReq)
            .subscribe(
                ProgressSubscriber<List<PromotionResp>>().ktCallback { promotionList.postValue(this) }
            )

    }

    /**
     * Each call starts a new subscription; repeated calls can post results out of order into
     * recentPurchaseData.
     */
    fun loadRecentPurchase(itemId: String?, barcode: String?, branchNo: String?) {
        mModel.getReportItemPurchase(itemId, barcode, branchNo)
            .subscribe(
                ProgressSubscriber<List<GetReportItemPurchaseResponseDATA1>>().ktCallback { recentPurchaseData.postValue(this) }
            )
    }

    /**
     * The sales report arrives as one object rather than a list and replaces recentSalesData.
     */
    fun loadRecentSales(itemId: String?, barcode: String?, branchNo: String?) {
        mModel.getReportItemSale(itemId, barcode, branchNo)
            .subscribe(
                ProgressSubscriber<GetReportItemSaleResponseDATA1>().ktCallback { recentSalesData.postValue(this) }
            )
    }

    /**
     * Passes grant code 3 to the shared GrantUtils instance and returns its answer unchanged.
     */
    fun haveCheckPurchasePrice() = GrantUtils.getInstance().checkOperGrant(3)
}
