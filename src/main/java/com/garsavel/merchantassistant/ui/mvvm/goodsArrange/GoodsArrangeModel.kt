/*
 * Drives the shelf-facing sheet screens: list, detail, save, transfer, approve, delete and
 * per-item position lookup. Each method wraps a payload in a CommonRequest under a fixed operation
 * name, calls the matching GoodsArrangeService method and hands that call to launch along with a
 * LiveData for the result. List, detail, save and approve target the shared fields below, so every
 * observer of a field sees the latest such call. Transfer, delete and position instead build a
 * fresh LiveData per call and return it. The operator id is read from UserSession at call time.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.service.GoodsArrangeService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import io.reactivex.exceptions.UserSession

class GoodsArrangeModel : BaseVModel() {
    /**
     * 排面管理列表
     * **/
    val arrangeList = MutableLiveData<BaseData1<GoodsArrangeData.ListItem>>()

    /**
     * 排面管理详情
     * **/
    val arrangeDetail = MutableLiveData<BaseData1<GoodsArrangeData.DetailItem>>()

    /**
     * 排面管理保存
     * **/
    val arrangeSave = MutableLiveData<CommonData.SheetNo>()

    /**
     * 排面管理审核
     * **/
    val arrangeApprove = MutableLiveData<BaseData1<Boolean>>()

    /**
     * 排面管理列表
     * **/
    fun getArrangeList(branchNo: String?, startDate: String, endDate: String) {
        // The list request carries the current operator id plus the branch and date range;
        // branchNo may be null, the dates may not.
        val getList = CommonRequest(
            "ma_pr_get_ItemFacing_Master_list",
            GoodsArrangeData.GetList(
                UserSession.getOperId(),
                branchNo,
                startDate,
                endDate
            )
        )
        // The URL comes from realUrl() on the request itself, whereas the other CommonRequest
        // calls here use NetUrl.commonUrl.
        launch(GoodsArrangeService.create().getArrangeList(getList.realUrl(), getList), arrangeList)
    }

    /**
     * 排面管理详情
     * **/
    fun getArrangeDetail(sheetNo: String) {
        val getDetail = CommonRequest(
            "ma_pr_get_ItemFacing_Master_info",
            GoodsArrangeData.GetDetail(sheetNo)
        )
        launch(
            GoodsArrangeService.create().getArrangeDetail(NetUrl.commonUrl, getDetail),
            arrangeDetail
        )
    }

    /**
     * 排面管理保存
     * **/
    fun saveArrange(list: GoodsArrangeData.ListItem, detail: List<GoodsArrangeData.DetailItem>) {
        // Save skips CommonRequest. The SaveArrange body holds the header and a new mutable copy
        // of the detail rows, and it goes to a fixed path under finalNetUrl(). The result is a
        // CommonData.SheetNo rather than a BaseData1.
        launch(
            GoodsArrangeService.create().saveArrange(
                NetUrl.finalNetUrl() + "MerchantAssistant2/InsertGoodsArrange",
                GoodsArrangeData.SaveArrange(list, detail.toMutableList())
            ),
            arrangeSave
        )
    }

    /**
     * 排面管理转审核
     * **/
    fun transferArrange(sheetNo: String, flag: String): MutableLiveData<BaseData1<Boolean>> {
        // A new LiveData per call, returned to the caller, so one transfer's result never reaches
        // observers of another.
        val data = MutableLiveData<BaseData1<Boolean>>()
        val getDetail = CommonRequest(
            "ma_pr_insert_ItemFacing_transfer",
            GoodsArrangeData.TransferArrange(sheetNo, UserSession.getOperId(), flag)
        )
        launch(GoodsArrangeService.create().transferArrange(NetUrl.commonUrl, getDetail), data)
        return data
    }

    /**
     * 排面管理审核
     * **/
    fun approveArrange(sheetNo: String) {
        // Approve and delete share the GetDetail payload with operator id and the updateArrange
        // service call; only the operation name differs.
        val getDetail = CommonRequest(
            "ma_pr_approve_ItemFacing",
            GoodsArrangeData.GetDetail(sheetNo, UserSession.getOperId())
        )
        launch(
            GoodsArrangeService.create().updateArrange(NetUrl.commonUrl, getDetail),
            arrangeApprove
        )
    }

    fun getOrderType(): String {
        return "TM"
    }

    fun getOrderKind(): OrderKind {
        return OrderKind.PAI_MIAN_GUAN_LI
    }

    /**
     * 排面管理删除
     * **/
    fun deleteArrange(sheetNo: String): MutableLiveData<BaseData1<Boolean>> {
        val data = MutableLiveData<BaseData1<Boolean>>()

        val getDetail = CommonRequest(
            "ma_pr_delete_ItemFacing",
            GoodsArrangeData.GetDetail(sheetNo, UserSession.getOperId())
        )
        launch(
            GoodsArrangeService.create().updateArrange(NetUrl.commonUrl, getDetail),
            data
        )
        return data
    }

    /**
     * 根据BranchId和ItemId查找排面位置
     * **/
    fun getArrangePosition(branchId: String, itemId: String): MutableLiveData<BaseData1<GoodsArrangeData.Position>> {
        // Position lookup sends only branch and item ids, with no operator id.
        val data = MutableLiveData<BaseData1<GoodsArrangeData.Position>>()
        val getDetail = CommonRequest(
            "ma_pr_get_ItemFacing",
            GoodsArrangeData.GetPosition(branchId, itemId)
        )
        launch(GoodsArrangeService.create().getArrangePosition(NetUrl.commonUrl, getDetail), data)
        return data
    }
}
