/*
 * Builds discount-code requests and sends them through the discount code service. Each request
 * method wraps a procedure name and a payload in a CommonRequest and posts it to NetUrl.commonUrl.
 * It then passes the resulting stream to the base model's launch along with one of the four
 * LiveData fields, so callers read each result by observing the matching field. The two grant
 * checks do not touch the network and only query GrantUtils for the discount-code order kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountCode
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountCodeList
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDiscountId
import io.reactivex.exceptions.UserSession

/**
 * 优惠码 业务模型
 */
class DiscountCodeViewModel : BaseVModel() {

    /**
     * Each field receives the responses of one request method. Its type parameter must match what
     * the service call returns, because launch takes it through an unchecked cast to
     * MutableLiveData<Any>.
     */
    var listData: MutableLiveData<BaseData1<DiscountCodeList>> =
        MutableLiveData()
    var saveData: MutableLiveData<BaseData1<PostDiscountId>> =
        MutableLiveData()
    var detailData: MutableLiveData<BaseData1<DiscountCodeDetail>> =
        MutableLiveData()
    var deleteData: MutableLiveData<BaseData1<Any>> =
        MutableLiveData()

    fun delete(discountId: String) {
        // Delete sends the operator id from UserSession along with the discount id, while
        // getDetail sends the discount id alone.
        val request = CommonRequest(
            "ma_pr_delete_discount_list",
            PostDiscountId(discountId, UserSession.getOperId())
        )
        val flowable = api.discountCodeService.deleteDiscountCode(
            NetUrl.commonUrl, request
        )
        launch(flowable, deleteData as MutableLiveData<Any>)
    }

    fun getDetail(discountId: String) {
        val request = CommonRequest(
            "ma_pr_get_discount_info",
            PostDiscountId(discountId)
        )
        val call = api.discountCodeService.getDiscountCodeDetail(
            NetUrl.commonUrl, request
        )
        launch(call, detailData as MutableLiveData<Any>)
    }

    fun getList(
        startDate: String,
        endDate: String,
        discountName: String?,
        itemClassNo: String?
    ) {
        // The name and item class filters are nullable and passed through as they are; the dates
        // are sent in whatever format the caller supplies.
        val request = CommonRequest(
            "ma_pr_get_discount_list",
            PostDiscountCodeList(startDate, endDate, discountName, itemClassNo)
        )
        val flowable = api.discountCodeService.getDiscountCodeList(
            NetUrl.commonUrl, request
        )
        launch(flowable, listData as MutableLiveData<Any>)
    }

    fun isDeleteGrant(): Boolean {
        // Both grant checks ask about the same order name and differ only in the level passed, 3
        // here and 2 in isInsertGrant.
        return GrantUtils.getInstance()
            .checkOperGrantOrder(OrderKind.DISCOUNT_CODE.getOrderName(), 3)
    }

    fun isInsertGrant(): Boolean {
        return GrantUtils.getInstance()
            .checkOperGrantOrder(OrderKind.DISCOUNT_CODE.getOrderName(), 2)
    }

    fun save(
        name: String,
        discount: Float,
        quantity: Int,
        startDate: String,
        endDate: String,
        items: String
    ) {
        // Items arrives as a single prebuilt string and is forwarded unchanged in the payload.
        val request = CommonRequest(
            "ma_pr_insert_discount",
            PostDiscountCode(
                name,
                discount,
                quantity,
                startDate,
                endDate,
                items
            )
        )
        val flowable = api.discountCodeService.saveDiscountCode(
            NetUrl.commonUrl, request
        )
        launch(flowable, saveData as MutableLiveData<Any>)
    }
}
