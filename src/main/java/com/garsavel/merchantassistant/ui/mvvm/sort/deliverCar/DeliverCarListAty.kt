/*
 * Shows the list screen for loading sheets of kind SORT_CARGO_LOADING on top of BaseOrderListAty,
 * with tabs keyed by MasterBean.OrderStatus. Data flows from DeliverCarViewModel.getOrderList into
 * getOrderList here. That method derives each item's status from approveFlag, counts items per tab
 * and hands the list to the base class, which shows it through the adapter from createAdapter.
 * Searching, adding, opening and deleting all end by reloading the list. Because the view model
 * remembers the last request, a plain reload repeats the last search.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar

import com.garsavel.merchantassistant.ui.adapter.addTabForStatus
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.bean.SearchResultBean
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailAty
import com.garsavel.merchantassistant.util.ButtonUtils
import androidx.activity.viewModels
import java.util.EnumMap
import java.util.LinkedHashMap

class DeliverCarListAty : BaseOrderListAty<MasterBean, BaseViewModel>() {

    override fun title() = "装车单"

    /**
     * Holds the last list request and the insert and delete grant checks.
     */
    private val vm: DeliverCarViewModel by viewModels<DeliverCarViewModel>()

    override fun onInitView() {
        setAddListener(this::onAddClick)
        setOnSearchResultListener(this::onSearchResult)
        setOnItemClickListener(this::onItemClick)
        setOnItemDeleteListener(this::onItemDelete)
        // Refresh passes no request, so the view model reuses the stored one and keeps any search
        // filters.
        setRefreshListener { getOrderList() }

        setTabIndex(1)
        setFooterShow(false)
        setCheckDraft(false)
        getOrderList()
    }

    override fun getSheetType() = "ZC"

    override fun getOrderKind(): OrderKind {
        return OrderKind.SORT_CARGO_LOADING
    }

    /**
     * Deletes only when the user holds the delete grant and the tap is not a rapid repeat; the
     * list reloads only after deleteOrderData returns without throwing.
     */
    private fun onItemDelete(bean: MasterBean, belongTab: Int) {
        launch {
            if (!vm.isDeleteGrant) return@launch
            if (ButtonUtils.isShortFastClick()) return@launch
            vm.deleteOrderData(bean.sheetNo)
            getOrderList()
        }
    }

    override fun createAdapter(): MasterAdapter<MasterBean, BaseViewHolder> {
        val list = list
        return object : MasterAdapter<MasterBean, BaseViewHolder>(R.layout.item_cargo_loading, list) {
            override fun onConvert(helper: BaseViewHolder, item: MasterBean) {
                // tvDriver and tvCar follow whether driverName and carNo are non-empty, and
                // operDate is trimmed before display.
                val view = helper.setText(R.id.tvBranch, item.branchName)
                    .setText(R.id.tv_sheet_no, item.sheetNo)
                    .setText(R.id.tvDriver, "司机：${item.driverName}")
                    .setGone(R.id.tvDriver, item.driverName.isNullOrEmpty().not())
                    .setText(R.id.tvCar, "车辆：${item.carNo}")
                    .setVisible(R.id.tvCar, item.carNo.isNullOrEmpty().not())
                    .setText(R.id.tv_time, "制单时间：${item.operDate?.trim()}")
                // After getOrderList every item is WEISHENHE or YISHENHE, both of which have an
                // entry; the else branch clears the image so a recycled row keeps no stale badge.
                val resId = tabStatusImgIds!![item.orderStatus]
                if (resId != null) {
                    view.setImageResource(R.id.img, resId)
                } else {
                    view.setImageDrawable(R.id.img, null)
                }
                // The last item hides its divider line
                if (helper.layoutPosition == data.size - 1) {
                    helper.setGone(R.id.line, false)
                }
            }
        }
    }

    /**
     * LinkedHashMap keeps insertion order; QUANBU has no image, so it falls to the else branch in
     * onConvert.
     */
    override fun getTabStatusImgIds(): Map<MasterBean.OrderStatus, Int> {
        return LinkedHashMap<MasterBean.OrderStatus, Int>().apply {
            put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe)
            put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe)
        }
    }
    override fun getTabs(): List<Tab> {
        val mutableList = ArrayList<Tab>()
        // Tabs appear in call order, and the counts built in getOrderList use the same three keys.
        addTabForStatus(MasterBean.OrderStatus.QUANBU, "全部", "create(...)", mutableList)
        addTabForStatus(MasterBean.OrderStatus.WEISHENHE, "未封车", "create(...)", mutableList)
        addTabForStatus(MasterBean.OrderStatus.YISHENHE, "已封车", "create(...)", mutableList)
        return mutableList
    }

    /**
     * A null req lets the view model fall back to its stored or default request. On error the
     * refresh stops with false; on success it stops before the data is processed.
     */
    private fun getOrderList(req: OrderMasterReq? = null) {
        launch(errorBlock = { finishRefresh(false) }) {
            val result = vm.getOrderList(req)
            finishRefresh()
            result.forEach {
                // "1" gives YISHENHE; any other value, null included, gives WEISHENHE.
                it.orderStatus = if (it.approveFlag == "1") {
                    MasterBean.OrderStatus.YISHENHE
                } else {
                    MasterBean.OrderStatus.WEISHENHE
                }
            }
            // 已封车
            val yishenhe = result.filter { it.approveFlag == "1" }.size
            // For example, 5 results with 2 flagged "1" give QUANBU 5, WEISHENHE 3 and YISHENHE 2.
            val orderNum = EnumMap<MasterBean.OrderStatus, Int>(MasterBean.OrderStatus::class.java).apply {
                put(MasterBean.OrderStatus.QUANBU, result.size)
                put(MasterBean.OrderStatus.WEISHENHE, result.size - yishenhe)
                put(MasterBean.OrderStatus.YISHENHE, yishenhe)
            }
            setOrderNum(orderNum)
            setData(result)
            adapter.setSelected(-1)
        }
    }


    /**
     * key maps to driverNo, key2 to carNo and key3 to branchNo. The view model stores this
     * request, so later refreshes repeat the search.
     */
    private fun onSearchResult(bean: SearchResultBean) {
        val req = OrderMasterReq().apply {
            begin_date = bean.startDate
            end_date = bean.endDate
            driverNo = bean.key
            carNo = bean.key2
            branchNo = bean.key3
            operId = io.reactivex.exceptions.UserSession.getOperId()
        }
        getOrderList(req)
    }

    private fun onAddClick(v: View) {
        if (!vm.isInsertGrant) return
        if (ButtonUtils.isShortFastClick()) return
        // The list reloads only when the detail screen returns result code 100.
        startActivityForResult(Intent(this, DeliverCarDetailAty::class.java)) {
            if (it.resultCode == 100) {
                getOrderList()
            }
        }
    }

    private fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, bean: MasterBean, belongTab: Int) {
        if (ButtonUtils.isShortFastClick()) return
        val intent = Intent(this, DeliverCarDetailAty::class.java)
        // The tapped bean goes to the detail screen as the masterBean extra; the reload rule
        // matches onAddClick.
        intent.putExtra("masterBean", bean)
        startActivityForResult(intent) {
            if (it.resultCode == 100) {
                getOrderList()
            }
        }
    }
}
