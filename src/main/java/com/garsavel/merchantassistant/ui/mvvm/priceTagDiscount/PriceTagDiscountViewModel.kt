/*
 * Loads the price-tag discount list for a date window. When the caller leaves the start date
 * blank, it fills in a seven-day default ending today. It then wraps the request under the method
 * name "ma_pr_get_barcodediscount_list" and passes the service call and listData to the inherited
 * launch.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.PostSearchDate
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.PriceTagDiscountRes
import com.garsavel.merchantassistant.net.service.DiscountService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PriceTagDiscountViewModel : BaseVModel() {
    private val discountApi = DiscountService.create()


    val listData: MutableLiveData<BaseData1<PriceTagDiscountRes>?> = MutableLiveData()
    // 获取默认开始日期（过去7天）
    fun getDefaultBeginDate(needTime: Boolean = true): String {
        val calendar = Calendar.getInstance()
        // Subtracting 6 days gives a seven-day window that includes today. For example, if today
        // is the 10th, the begin date is the 4th at 00:00:00.
        calendar.add(Calendar.DATE, -6) // 减6天
        val startDate = calendar.time
        return "${dateFormat.format(startDate)} ${if (needTime) "00:00:00" else ""}"
    }

    // 获取默认结束日期（今天）
    fun getDefaultEndDate(needTime: Boolean = true): String {
        val endDate = Date()
        return "${dateFormat.format(endDate)} ${if (needTime) "23:59:59" else ""}"
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun getPriceTagDiscountList(request: PostSearchDate) {
        // Only begin_date is checked. When it is empty, both ends are replaced with the default
        // window, so an end_date supplied on its own is discarded.
        if (TextUtils.isEmpty(request.begin_date)) {

            request.end_date = getDefaultEndDate()

            request.begin_date = getDefaultBeginDate()

        }

        val commonRequest = CommonRequest("ma_pr_get_barcodediscount_list", request)
        // The cast lets listData fit launch's MutableLiveData<Any> parameter. The URL comes from
        // realUrl() on the same CommonRequest that is sent as the body.
        launch(discountApi.getPriceTagDiscountList(commonRequest.realUrl(), commonRequest), listData as MutableLiveData<Any>)
    }


}
