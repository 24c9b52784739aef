/*
 * Holds the branch and customer list being edited for a sort setting and turns it into network
 * requests. The branchList LiveData carries the current entries. orgBranchList is a snapshot
 * filled by setOrgBranchList. branchListIsChange compares the two, and insertBranchArea uses the
 * snapshot to choose between an empty id and an area number. chooseBranchList and
 * chooseCustomerList merge new picks into the current list, and removeBranch drops one entry.
 * insertBranchArea turns the current list into two comma-joined strings in the same order. api
 * must be assigned before any request method runs.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.GetBranchAreaDetailRequest
import com.garsavel.merchantassistant.net.request.InsertBranchAreaRequest
import com.garsavel.merchantassistant.net.response.BranchBean
import com.garsavel.merchantassistant.net.response.DeleteCollectResponse
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.response.GetBranchSortDetailResponseList
import com.garsavel.merchantassistant.net.response.InsertBranchAreaResponse
import io.reactivex.exceptions.UserSession

class FreshPurchaseBranchSortSettingModel {

    /**
     * Current entries in display order. The merge methods and removeBranch publish through
     * postValue, so value only changes once the post is applied on the main thread.
     */
    val branchList = MutableLiveData<MutableList<GetBranchAreaDetailResponse>>()

    /**
     * Baseline for branchListIsChange, compared index by index against branchList.
     */
    val orgBranchList: MutableList<GetBranchAreaDetailResponse> = ArrayList()

    /**
     * Being lateinit, any request method called before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: Api

    /**
     * 拼接门店编号，每项后加逗号
     */
    private fun convertBranchListToString(): String {
        // Example: entries A001 then A002 give "A001,A002,", with a trailing comma. A null or
        // empty list gives "".
        val str = StringBuilder()
        branchList.value?.forEach {
            str.append(it.BranchNo + ",")
        }
        return str.toString()
    }

    /**
     * 拼接客户标识（"1" 或 "0"），每项后加逗号
     */
    private fun convertClientFlagToString(): String {
        val str = StringBuilder()
        branchList.value?.forEach {
            // A CustFlag other than "1", including null, becomes "0". Both converters walk the
            // same list, so flag positions line up with branch numbers: a branch followed by a
            // customer gives "0,1,".
            val flag = if (it.CustFlag == "1") "1" else "0"
            str.append(flag + ",")
        }
        return str.toString()
    }



    fun getBranchAreaDetail(areaNo: String?=null): Observable<GetBranchSortDetailResponseList?> {
        // A null areaNo falls back to the fixed number from getBranchAreaNo.
        val getBranchAreaDetailRequest = GetBranchAreaDetailRequest(areaNo ?: getBranchAreaNo())
        return api.getBranchSortDetail(getBranchAreaDetailRequest)
    }

    /**
     * 清除 对应的 BranchArea
     */
    fun getDelBranchAreaDetail(): Observable<DeleteCollectResponse?> {
        // The sheet type sent is "FQ" unless ErpVersionType.isYunFan is true, in which case it is
        // replaced by "PXSZ" before the call.
        val request = DeleteCollectRequest(getBranchAreaNo(), UserSession.getOperId(), "FQ")
        if (ErpVersionType.isYunFan()) {
            request.sheettype = "PXSZ"
        }
        return api.deleteCollect(request)
    }

    private fun getBranchAreaNo(): String {
        return "99999"
    }

    fun insertBranchArea(
        areaNo: String = "99999",
        areaName: String = "",
        areaMemo: String? = null
    ): Observable<InsertBranchAreaResponse?> {

        // 新增时传空，更新时传编号
        val id = if (orgBranchList.isEmpty()) "" else areaNo

        val insertBranchAreaRequest = InsertBranchAreaRequest(
            id,
            areaName,
            convertBranchListToString(),
            convertClientFlagToString(),
            UserSession.getOperId(),
            areaMemo,
            "1"
        )
        return api.insertBranchSortDetail(insertBranchAreaRequest)
    }

    /**
     * 判断 现在门店栏里面和原来是否有改变
     */
    fun branchListIsChange(): Boolean {
        val nowList = branchList.value ?: ArrayList()
        // Order counts: [A,B] against [B,A] is reported as changed at index 0. The size check runs
        // first so orgBranchList[i] stays in range.
        if (nowList.size != orgBranchList.size) return true
        for (i in nowList.indices) {
            if (nowList[i].BranchNo != orgBranchList[i].BranchNo) return true
        }
        return false
    }

    fun chooseBranchList(branchInfos: List<BranchInfo>) {
        // 去除重复的
        val nowList = this.branchList.value ?: ArrayList()
        // Picks already present by BranchNo, and any "sykc" pick, are dropped; the rest become
        // entries with the fixed area number. Example: current [A, sykc] and picks [A, B, sykc]
        // give new entries [B].
        var resultChooseList = branchInfos.filter {
            nowList.firstOrNull { now -> now.BranchNo == it.branchId } == null
        }
                .filter { it.branchId != "sykc" }
                .map { GetBranchAreaDetailResponse(getBranchAreaNo(), it.branchName, it.branchId) }

        val resultNow = nowList.filter { it.BranchNo != "sykc" }
        // Continuing the example, the result is [A, B, sykc]. The "sykc" entry is moved to the end
        // and added once, with name 剩余库存, if it was picked or already present.
        val retun = ArrayList<GetBranchAreaDetailResponse>().apply {
            addAll(resultNow)
            addAll(resultChooseList)
            if (branchInfos.any { pick -> pick.branchId == "sykc" } || nowList.any { pick->pick.BranchNo == "sykc" }) {
                add(GetBranchAreaDetailResponse(getBranchAreaNo(), "剩余库存", "sykc"))
            }
        }
        this.branchList.postValue(retun)
    }

    fun chooseCustomerList(clientInfo: List<ClientInfo>) {
        // 去除重复的
        val nowList = this.branchList.value ?: ArrayList()
        var resultChooseList = clientInfo.filter {
            // Same merge as chooseBranchList, but custId is matched against BranchNo and new
            // entries get CustFlag "1". Branch and customer ids therefore share one id space when
            // checking for duplicates.
            nowList.firstOrNull { now -> now.BranchNo == it.custId } == null
        }
                .filter { it.custId != "sykc" }
                .map { GetBranchAreaDetailResponse(getBranchAreaNo(), it.custName, it.custId, CustFlag = "1") }

        val resultNow = nowList.filter { it.BranchNo != "sykc" }

        val retun = ArrayList<GetBranchAreaDetailResponse>().apply {
            addAll(resultNow)
            addAll(resultChooseList)
            if (clientInfo.any { pick -> pick.custId == "sykc" } || nowList.any { pick->pick.BranchNo == "sykc" }) {
                add(GetBranchAreaDetailResponse(getBranchAreaNo(), "剩余库存", "sykc"))
            }
        }
        this.branchList.postValue(retun)
    }

    fun getExistBranchList(): ArrayList<BranchBean> {
        // A null value gives an empty list; each entry keeps only its number and name.
        return branchList.value?.map { BranchBean(it.BranchNo, it.BranchName) }?.let { ArrayList(it) } ?: ArrayList()
    }

    fun removeBranch(pos: Int) {
        val nowList = branchList.value ?: ArrayList()
        // A pos at or beyond the size is ignored. Otherwise the list held in value is changed in
        // place and then posted again.
        if (nowList.size > pos) {
            nowList.removeAt(pos)
            branchList.postValue(nowList)
        }
    }

    fun setOrgBranchList(branchList: List<GetBranchAreaDetailResponse>) {
        orgBranchList.clear()
        // Each entry is stored via copy(), so the snapshot holds its own entry objects rather than
        // the caller's.
        branchList.forEach { orgBranchList.add(it.copy()) }
    }
}
