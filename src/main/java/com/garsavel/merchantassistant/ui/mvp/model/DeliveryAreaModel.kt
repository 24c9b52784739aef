/*
 * Wraps the delivery-area network calls: list, detail, insert and delete. It also keeps the chosen
 * area in local key-value storage. The api field must be set before any network method runs.
 * saveChooseArea writes two keys, and clearSavedArea removes the same two. getSavedArea reads the
 * values back through AppSettings, not SpHelper.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import app.util3.BaseModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetBranchAreaDetailRequest
import com.garsavel.merchantassistant.net.request.InsertBranchAreaRequest
import com.garsavel.merchantassistant.net.response.BaseRespData
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse
import com.garsavel.merchantassistant.net.response.InsertBranchAreaResponse
import prefs.SpHelper
import app.config.AppSettings

/**
 * ClassName: DeliveryAreaModel
 * Describe: 选择配送区域Api实例
 */
class DeliveryAreaModel : BaseModel() {

    /**
     * Being lateinit, reading this before a caller assigns it throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var api: Api


    /**
     * 通过api去查询配送区域列表数据
     */
    fun getBranchAreaList(): io.reactivex.Observable<List<GetBranchAreaListResponse>> {
        return api.getBranchAreaList()
    }

    /**
     * 通过api去查询配送区域明细信息
     */
    fun getBranchAreaDetail(branchAreaNo: String): io.reactivex.Observable<List<GetBranchAreaDetailResponse>> {
        return api.getBranchAreaDetail(GetBranchAreaDetailRequest(branchAreaNo))
    }

    /**
     * 通过api添加配送区域
     */
    fun insertBranchArea(
        areaNo: String?=null,
        areaName: String,
        areaMemo: String?=null,
        areaBranchList: String,
        custFlags: String
    ): io.reactivex.Observable<InsertBranchAreaResponse> {
        // A null areaNo is passed through as null, while the operator id is read from UserSession
        // at call time instead of being a parameter.
        return api.insertBranchArea(
            InsertBranchAreaRequest(
                BranchAreaNo = areaNo,
                BranchAreaName = areaName,
                Branchnos = areaBranchList,
                CustFlags = custFlags,
                Operid = io.reactivex.exceptions.UserSession.getOperId(), Memo = areaMemo
            )
        )
    }

    /**
     * 通过api去删除配送区域s
     */
    fun deleteArea(areaNo: String): io.reactivex.Observable<BaseRespData<String>> {
        // Deletion goes through the general deleteSheet call, passing the area number with a fixed
        // sheet-type code.
        return api.deleteSheet(areaNo,"FQ")
    }

    /**
     * 在缓存中保存配送区域信息
     */
    fun saveChooseArea(area: GetBranchAreaListResponse) {
        // The number and the name are written under separate keys, so each put is an independent
        // write.
        SpHelper.getInstance("").put("SavedAreaNo", area.BranchAreaNo)
        SpHelper.getInstance("").put("SavedAreaName", area.BranchAreaName)
    }

    /**
     * 从缓存中获取已保存的配送区域信息
     */
    fun getSavedArea(): Array<String> {
        // Index 0 holds the area number and index 1 the name; callers depend on that order.
        return arrayOf(AppSettings.getSavedAreaNo(), AppSettings.getSavedAreaName())
    }

    /**
     * 清楚配送区域保存状态
     */
    fun clearSavedArea() {
        // These are exactly the two keys saveChooseArea writes.
        SpHelper.getInstance("").remove("SavedAreaNo")
        SpHelper.getInstance("").remove("SavedAreaName")
    }
}
