/*
 * Shows the list of JIA_GONG_DAN orders. It loads them through WorkOrdersViewModel, sets each
 * order's status from its approveFlag, counts the orders for each tab and passes the rows to the
 * base list screen. The filter orderMasterReq is shared state: getData creates a default filter
 * the first time and the search listener replaces it. Both then reload through vm.getOrderData,
 * and the observer registered in onInitView turns each result into tab counts and rows. The add
 * button and row clicks open WorkOrderDetailAty and reload when it returns result code 100;
 * deleting a row sends a delete request and then reloads.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderList

import com.garsavel.merchantassistant.ui.adapter.addTabForStatus
import android.content.Intent
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.service.WorkOrderService
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailAty
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import io.reactivex.exceptions.UserSession
import java.util.ArrayList
import java.util.EnumMap

@UIPath("main-process_order") //加工单
class WorkOrderListAty : BaseOrderListAty<MasterBean, BaseViewModel>() {
    override fun getOrderKind(): OrderKind {
        return OrderKind.JIA_GONG_DAN
    }

    /**
     * linkedMapOf keeps the WEISHENHE-then-YISHENHE order; QUANBU has no image, so a row with that
     * status gets its image cleared in onConvert.
     */
    override fun getTabStatusImgIds() =
        linkedMapOf(
            MasterBean.OrderStatus.WEISHENHE to com.garsavel.merchantassistant.R.mipmap.weishenhe,
            MasterBean.OrderStatus.YISHENHE to com.garsavel.merchantassistant.R.mipmap.yishenhe
        )

    override fun getTabs() =
        ArrayList<Tab>().apply {
            addTabForStatus(MasterBean.OrderStatus.QUANBU, "全部", "create(...)", this)
            addTabForStatus(MasterBean.OrderStatus.WEISHENHE, "未审核", "create(...)", this)
            addTabForStatus(MasterBean.OrderStatus.YISHENHE, "已审核", "create(...)", this)
        }


    /**
     * The viewModels delegate creates the ViewModel lazily on first access and keeps it for this
     * activity.
     */
    private val vm by viewModels<WorkOrdersViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 triggers a reload; any other code leaves the current list.
        if (resultCode == 100) {
            getData()
        }
    }

    override fun onInitView() {
        getData()
        setAddListener {
            // When isFastDoubleClick(500) is true, the handler returns early and no detail screen
            // is started for that click.
            if (ButtonUtils.isFastDoubleClick(500)) {
                return@setAddListener
            }
            startActivityForResult(
                Intent(this, WorkOrderDetailAty::class.java)
            ) { if (it.resultCode == 100) getData() }
        }

        setOnSearchResultListener {
            // Replacing the filter means later getData calls, after a detail screen returns or a
            // delete, reuse this branch and date range instead of the seven-day default.
            orderMasterReq = OrderMasterReq().apply {
                branchNo = it.key
                begin_date = it.startDate
                end_date = it.endDate
                operId = UserSession.getOperId()
            }
            adapter.setSelected(-1)

            vm.getOrderData(orderMasterReq)
        }
        setOnItemClickListener { _, _, masterBean, position ->

            if (ButtonUtils.isFastDoubleClick(500)) {
                return@setOnItemClickListener
            }

            val intent = Intent(this@WorkOrderListAty, WorkOrderDetailAty::class.java)
            // The clicked order is passed under "masterBean"; the add button passes no extra.
            intent.putExtra("masterBean", masterBean)
            startActivityForResult(
                intent
            ) { if (it.resultCode == 100) getData() }
        }

        setOnItemDeleteListener { masterBean, position ->
            val sheetNo = masterBean.sheetNo
            val operId = UserSession.getOperId()


            // The delete request carries the row's sheet number and the current operator id.
            val deleteRequest = DeleteCollectRequest(sheetNo, operId, "SC")

            val request = CommonRequest("ma_pr_sheet_delete", deleteRequest)

            launch {

                WorkOrderService.create()
                    .deleteWorkOrder(request.realUrl(), request)
                    .handlerNoResult()
                // getData runs only after handlerNoResult has returned inside the coroutine, so
                // the reload follows the delete call.
                getData()
            }
        }

        vm.orderList.observe(this) {

            // Only approveFlag "1" gives YISHENHE; any other value, including null, gives
            // WEISHENHE.
            it.forEach {
                it.orderStatus =
                    if (it.approveFlag == "1") OrderStatus.YISHENHE else OrderStatus.WEISHENHE
            }

            // Example: 5 orders with 2 flagged "1" give QUANBU 5, WEISHENHE 3 and YISHENHE 2.
            val yishenhe = it.filter { it.approveFlag == "1" }.size

            val orderStatusNum = EnumMap<MasterBean.OrderStatus, Int>(MasterBean.OrderStatus::class.java).apply {
                set(OrderStatus.QUANBU, it.size)
                set(OrderStatus.WEISHENHE, it.size-yishenhe)
                set(OrderStatus.YISHENHE, yishenhe)

            }

            setOrderNum(
               orderStatusNum)

            setData(it)
        }

        setCheckDraft(false)
        setFooterShow(false)
    }

    /**
     * Builds a default filter only when none exists: empty branchNo and a range from
     * Tools.getStartTime(7) to Tools.getEndTime(). It then reloads with whichever filter is
     * current.
     */
    fun getData() {

        if (orderMasterReq == null) {
            orderMasterReq = OrderMasterReq().apply {
                branchNo = ""
                begin_date = Tools.getStartTime(7)
                end_date = Tools.getEndTime()
                operId = UserSession.getOperId()

            }
        }

        vm.getOrderData(orderMasterReq)
    }


    override fun title(): String {
        return "加工单"
    }

    override fun createAdapter(): MasterAdapter<MasterBean, BaseViewHolder> {
        return object : MasterAdapter<MasterBean, BaseViewHolder>(
            R.layout.item_work_order,
            getList()
        ) {
            override fun onConvert(helper: BaseViewHolder, item: MasterBean) {

                helper.setText(com.garsavel.merchantassistant.R.id.tvBranch, item.branchName)
                helper.setText(R.id.tv_sheet_no, item.sheetNo)
                helper.setText(
                    R.id.tv_time,
                    "${item.operName?.trim()} ${item.operDate?.trim()}创建"
                )
                // A null bomName shows as an empty value after the label.
                helper.setText(com.garsavel.merchantassistant.R.id.tvBom, "配方：${item.bomName ?: ""}")

                // Looks up the image for the row's status and clears the image view when the map
                // has no entry.
                getTabStatusImgIds()[item.orderStatus]?.let { r ->
                    helper.setImageResource(com.garsavel.merchantassistant.R.id.img, r)
                } ?: helper.setImageDrawable(
                    com.garsavel.merchantassistant.R.id.img,
                    null
                )

                if (helper.layoutPosition == data.size - 1) {
                    //最后一条隐藏分割线
                    helper.setGone(com.garsavel.merchantassistant.R.id.line, false)
                }

            }
        }
    }
}
