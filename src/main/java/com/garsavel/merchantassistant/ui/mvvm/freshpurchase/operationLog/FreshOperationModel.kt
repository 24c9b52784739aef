/*
 * Holds the search state for the fresh-purchase operation log screen and runs the query. The start
 * and end bounds default to the whole of today and are changed through putStartDate and
 * putEndDate. getOperationLogData calls getRequestData just before each request, which writes
 * those bounds and the selected delivery branch number into the search bean. A successful response
 * replaces the list in operationLogData. The date-range text shown on screen lives in `date`,
 * whose trigger counter forces a new emission even when the text repeats.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.FreshOperationLogSearchBean
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.service.YunShangApiService
import com.garsavel.merchantassistant.util.DateUtil
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.config.AppSettings

class FreshOperationModel : BaseViewModel()
{


    /**
     * Bounds keep a time-of-day suffix so the range covers the day from its first second to its
     * last.
     */
    private var mStartDate = DateUtil.getCurDateStrWithoutMill() + " 00:00:00"
    private var mEndDate = DateUtil.getCurDateStrWithoutMill() + " 23:59:59"

    private val _operationLogData = MutableStateFlow(emptyList<OperateLogData>())
    var operationLogData = _operationLogData as StateFlow<MutableList<OperateLogData>>


    /**
     * 请求参数
     */
    private var operationLogSearchData = FreshOperationLogSearchBean().apply {
        this.startTime = mStartDate
        this.endTime = mEndDate
        this.centerBranchNo = AppSettings.getFreshPurchaseDeliveryBranch()?.branchNo
        this.operationStatus = 2
    }

    /**
     * 鲜采集配送中心
     */
    private var mDeliveryBranch: GetFreashPrBillPsBranchResp? = AppSettings.getFreshPurchaseDeliveryBranch()

    /**
     * 获取鲜采集配送中心
     */
    fun freshPurchaseDeliveryCenter() = mDeliveryBranch

    /**
     * 设置鲜采集配送中心
     */
    fun freshPurchaseDeliveryCenter(branch:GetFreashPrBillPsBranchResp){
        mDeliveryBranch = branch
    }

    /**
     * 设置搜索参数
     */
    fun freshOperationLogSearchData(data:FreshOperationLogSearchBean){
        // The incoming bean's dates and branch are overwritten with the model's current values, so
        // the dates and branch held here take precedence.
        operationLogSearchData = data
        operationLogSearchData.startTime = mStartDate
        operationLogSearchData.endTime = mEndDate
        operationLogSearchData.centerBranchNo = mDeliveryBranch?.branchNo
    }

    /**
     * 搜索
     */
    @JvmName("searchOperationLogData")
    fun getOperationLogData(){
        launch {
            val url = YunShangApiService.searchDistributionOperationLog
            val result = YunShangApiService.create().getDistributionOperationLog(url, getRequestData())
            if(result.success()){
                // A failed response leaves the previous list unchanged.
                _operationLogData.value = result.data
            }
        }
    }

    /**
     * apply mutates the held bean in place and returns it, so the request object and
     * operationLogSearchData are the same instance.
     */
    fun getRequestData() = operationLogSearchData.apply {
        startTime = mStartDate
        endTime = mEndDate
        centerBranchNo = mDeliveryBranch?.branchNo
    }


    /**
     * 清空 其他请求参数
     */
    fun cleanRequestOtherData(){
        // The new bean gets no dates or branch here; getRequestData fills them in before the next
        // request.
        operationLogSearchData = FreshOperationLogSearchBean().apply {
            this.gatherOperNo = null
            this.spare_1 = null
            this.itemId = null
            this. operationStatus = 2
        }
    }


    /**
     * 清空 日期选中位置
     */
    fun clearDateCheck(){
        dateCheckPosition.value = -1
    }
    //选择result 角标
    val dateCheckPosition = MutableLiveData(-1)

    //选中日期
    val date = MutableStateFlow(OperationLogSearchTime("", 0))

    //更新日期
    fun upDataSearchTime(start:String,end:String){
        date.update {
            // Bumping trigger makes the copy unequal even when the text is the same, so the
            // StateFlow, which skips equal values, still emits.
            it.copy(date = "$start ～ $end", trigger = it.trigger + 1)
        }
    }

    fun putStartDate(startDate:String){
        // Expects a day-only string and appends the start-of-day time.
        mStartDate = startDate + " 00:00:00"
    }
    fun putEndDate(endDate:String){
        mEndDate = endDate + " 23:59:59"
    }

    fun convertDate(dateTime:String): String {
        // Parsing and formatting with the same pattern normalises the date. Any trailing time part
        // is dropped, because parse(String) stops reading once the pattern is matched.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateTime)?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
        } ?:""
    }

    /**
     * @param start yyyy-MM-dd
     * @param end yyyy-MM-dd
     */
    fun convertDateShowType(start:String,end:String):List<String>{
        // If either side is empty, the result is two empty strings, so callers always receive two
        // entries.
        return if(start.isEmpty() || end.isEmpty()){
            mutableListOf("","")
        }else{
            val format = SimpleDateFormat("yyyy-MM-dd")
            val startDate = TimeUtils.string2Date(start, format)
            val endDate = TimeUtils.string2Date(end, format)
            val showFormat = SimpleDateFormat("yyyy/MM/dd")
            mutableListOf(showFormat.format(startDate), showFormat.format(endDate))
        }
    }

}
