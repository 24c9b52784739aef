/*
 * Prepares the branch delivery rows (PsDetail lists) of a fresh purchase bill for display and
 * saving. filterNoRequest drops empty rows. loadArea fetches a route's branch list from the Api
 * and keeps only the rows that match it. The companion helpers find the surplus-stock ("sykc") row
 * and total the quantities. validateHaveNoChange, getSameList and getUpdateList compare edited
 * rows with an earlier copy to decide what to submit. Results depend on FreshWeighConfig,
 * AppSettings and ErpVersionType flags read at call time, and no list state is kept between calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.app.ErpVersionType
import app.util.CommonUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetBranchAreaDetailRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import io.reactivex.Observable
import app.config.AppSettings

/**
 * Only loadArea uses the Api; every other method works purely on the lists passed in.
 */
class FreshPurchaseDeliveryViewModel(private val api: Api) : BaseViewModel() {

    /**
     * Returns an empty list for null input. The first pass drops rows whose CustFlag is "1" and
     * whose wait and deliver quantities are both 0.0. For example, {CustFlag "1", 0.0, 0.0} is
     * dropped, while {CustFlag "1", 0.0, 2.0} is kept.
     */
    fun filterNoRequest(resp: List<UpdateFreashPrBillBranchDetailReq.PsDetail>?): List<UpdateFreashPrBillBranchDetailReq.PsDetail> {
        if (resp != null) {
            var tmpList: MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>
            if (FreshWeighConfig.isFilterNoDeliveryAndRequest) {
                tmpList = ArrayList()
                for (e in resp) {
                    if (!("1" == e.CustFlag)
                            || !(e.waitDeliveryQty == 0.0)
                            || !(e.deliverQty == 0.0)) {
                        tmpList.add(e)
                    }
                }
            } else {
                tmpList = ArrayList()
                for (e in resp) {
                    // When adding items is on, every row is kept.
                    if (AppSettings.isAddEnabled() || !("1" == e.CustFlag) || !(e.waitDeliveryQty == 0.0) || !(e.deliverQty == 0.0)) {
                        tmpList.add(e)
                    }
                }
            }
            // The second pass runs only under the same config flag. It also drops CustFlag "0"
            // rows whose two quantities are zero, unless the BranchNo is "sykc".
            if (FreshWeighConfig.isFilterNoDeliveryAndRequest) {
                val data = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
                for (e in tmpList) {
                    if ("sykc" == e.BranchNo || "0" != e.CustFlag || e.waitDeliveryQty != 0.0 || e.deliverQty != 0.0) {
                        data.add(e)
                    }
                }
                return data
            }
            return tmpList
        } else {
            return emptyList()
        }
    }


    //线路的数据
    fun loadArea(areaNo: String, resp: List<UpdateFreashPrBillBranchDetailReq.PsDetail>?): Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>> {
        /**
         * 获取到对应的线路的分店信息，与已有的resp数据根据分店一致的匹配规则来合并
         */
        val mapAreaResult: (List<GetBranchAreaDetailResponse>) -> List<UpdateFreashPrBillBranchDetailReq.PsDetail> =
                { areaBranchList: List<GetBranchAreaDetailResponse> ->

                    val data = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()

                    if (resp != null) {
                        // The output follows the order of the route's branch list, not the order
                        // of resp. A row is added once for every area entry with the same trimmed
                        // BranchNo, so repeated area branches repeat rows. A null resp gives an
                        // empty list.
                        for (branch in areaBranchList) {
                            for (deliveryBranch in resp) {
                                //分店一致的匹配规则--分店编号一致

                                if (deliveryBranch.BranchNo?.trim()?.toString() == branch.BranchNo.trim().toString()) {
                                    // A "sykc" row is kept even when its CustFlag differs from the
                                    // area branch's flag.
                                    if (branch.CustFlag == deliveryBranch.CustFlag) {
                                        //custFlag一致的情况下，直接添加
                                        data.add(deliveryBranch)
                                    } else if ("sykc" == deliveryBranch.BranchNo?.trim()?.toString()) {
                                        //剩余库存(sykc)的分店也添加
                                        data.add(deliveryBranch)
                                    }
                                }


                            }
                        }

                    }
                    data

                }
        return api.getBranchAreaDetail(GetBranchAreaDetailRequest(areaNo))
                //1.根据接口，获取到对应的线路的分店信息
                // 2.将获取到的分店信息，与已有的resp数据根据分店一致的匹配规则来合并
                .map(mapAreaResult)

    }

    companion object {

        @JvmStatic
        fun findSurplusStockPosition(mData: List<UpdateFreashPrBillBranchDetailReq.PsDetail>): Int {
            var position = -1
            // The scan runs backwards, so it returns the last "sykc" index. For [A, sykc, B, sykc]
            // the result is 3, and -1 when none exists.
            for (i in mData.size - 1 downTo 0) {
                if ("sykc" == mData[i].BranchNo) {
                    position = i
                    break
                }
            }
            return position
        }




        @JvmStatic
        fun getTotalDeliveryQty(list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>): Double {
            var count = 0.0
            for (e in list) {
                // The surplus-stock row is left out, so only real branches count toward the total.
                if ("sykc" != e.BranchNo) {
                    count += e.deliverQty
                }
            }
            return count
        }


    }

    /**
     * 保存的数据与原有的数据做对比，看有没有发生变化
     */
    fun validateHaveNoChange(data: List<UpdateFreashPrBillBranchDetailReq.PsDetail>
                             , oldData: List<UpdateFreashPrBillBranchDetailReq.PsDetail>): Boolean {
        val updateData = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
        // Old rows with an empty BranchNo or BranchName are never compared. New rows with no
        // matching old row do not count as changes, and only deliverQty is checked.
        for (oldBranch in oldData) {
            for (newBranch in data) {
                if (!android.text.TextUtils.isEmpty(oldBranch.BranchNo) && !android.text.TextUtils.isEmpty(oldBranch.BranchName)) {
                    var noEqual = oldBranch.BranchNo == newBranch.BranchNo && oldBranch.BranchName == newBranch.BranchName
                    if (ErpVersionType.isYuYun()) {
                        //玉云版本还需规格编号一致
                        noEqual = noEqual && (oldBranch.PsSpecNo == newBranch.PsSpecNo)

                    }
                    if (noEqual) { //分店编号相同

                        if (oldBranch.deliverQty != newBranch.deliverQty) {
                            updateData.add(newBranch)
                        }
                    }
                }
            }
        }
        // True means no paired row changed its delivered quantity.
        return if (updateData.isEmpty()) true else false
    }

    fun getSameList(data: List<UpdateFreashPrBillBranchDetailReq.PsDetail>
                    , oldData: List<UpdateFreashPrBillBranchDetailReq.PsDetail>): List<UpdateFreashPrBillBranchDetailReq.PsDetail> {
        val updateData = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
        // Rows are paired by BranchNo and BranchName only. Under YuYun a different PsSpecNo counts
        // as a change, not as a mismatch. A new row matched by several old rows is added once per
        // match, and the order follows oldData.
        for (oldBranch in oldData) {
            for (newBranch in data) {
                if (!android.text.TextUtils.isEmpty(oldBranch.BranchNo) && !android.text.TextUtils.isEmpty(oldBranch.BranchName)
                        && oldBranch.BranchNo == newBranch.BranchNo
                        && oldBranch.BranchName == newBranch.BranchName) {
                    //分店编号相同,判断数量是否有修改
                    var changed = oldBranch.deliverQty != newBranch.deliverQty
                    // Piece counts are compared after CommonUtils.parseDoubleSafe, so differently
                    // formatted equal numbers are treated alike.
                    changed = changed || (CommonUtils.parseDoubleSafe(oldBranch.Pcs) != CommonUtils.parseDoubleSafe(newBranch.Pcs))
                    if (ErpVersionType.isYuYun()) {
                        changed = changed || (oldBranch.PsSpecNo != newBranch.PsSpecNo)
                    }
                    if (changed) {
                        updateData.add(newBranch)
                    }
                }
            }
        }
        return updateData

    }

    /**
     * 修改数据保存接口，返回线路和当前界面所有改变的分店数据.有可能跟当前的分店的数据一样，但其他的参数不一样，那就要提交保存
     */
    fun getUpdateList(mData: List<UpdateFreashPrBillBranchDetailReq.PsDetail>, mOldData: List<UpdateFreashPrBillBranchDetailReq.PsDetail>): List<UpdateFreashPrBillBranchDetailReq.PsDetail> {
        // With this setting on, mOldData is ignored and every row whose PsFlag is "0" is sent,
        // whether it changed or not.
        if (AppSettings.isPsFlagFilterEnabled()) {
            //只保留psFlag为"0"的分店
            val updateData = ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
            for (newBranch in mData) {
                if ("0" == newBranch.PsFlag) {
                    updateData.add(newBranch)
                }
            }
            return updateData
        } else {
            return getSameList(mData, mOldData)

        }

    }

    /**
     * 获取总行的实际铺货这一块,需要去匹配分店
     */
    fun getTotalBranchActualDelivery(data: List<UpdateFreashPrBillBranchDetailReq.PsDetail>, totalBranchData: List<UpdateFreashPrBillBranchDetailReq.PsDetail>): Double {
        var actualDelivery = 0.0
        //没有总行数据时返回0
        if (totalBranchData.isEmpty()) {
            return actualDelivery
        }

        // For data [A:2, B:3] and total-branch rows [A:5, C:4], this loop gives 5. C has no match
        // in data, so it adds 4, and the result is 9.
        for (newData in data) {
            actualDelivery += newData.deliverQty
        }
        for (oldData in totalBranchData) {
            var isMatch = false
            for (newData in data) {
                // A total-branch row with a null BranchNo never matches, so its quantity is always
                // added.
                if (oldData.BranchNo != null && oldData.BranchNo == newData.BranchNo) {
                    //分店匹配
                    isMatch = true
                }
            }
            //没有匹配上，则相加
            if (!isMatch) {
                actualDelivery += oldData.deliverQty
            }
        }
        return actualDelivery
    }

}
