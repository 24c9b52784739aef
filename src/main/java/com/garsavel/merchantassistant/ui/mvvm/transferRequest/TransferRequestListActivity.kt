/*
 * Shows a tabbed list of transfer request orders of kind DIAO_BO_SHEN_QING and does all its
 * loading through TransferRequestListViewModel. onInitView wires the add, search, item-click,
 * delete and refresh callbacks, and each of them leads to mPresenter.getOrderData, then subscribes
 * to orderList. Each list that arrives gets a derived OrderStatus per item and a count per tab
 * before it reaches the adapter. initData builds a default request only when none exists yet.
 * onResume checks for a "TA" draft and opens the detail screen to resume it.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest

import com.garsavel.merchantassistant.ui.adapter.addTabForStatus
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.module.function.momento.DraftUtil
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailAty
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.ktExpand.dp
import app.config.CartPrefs
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.exceptions.UserSession

import java.util.EnumMap

@AndroidEntryPoint
class TransferRequestListActivity : Hilt_TransferRequestListActivity<TransferRequestListViewModel>() {

    override fun title() = "调拨申请"

    override fun getOrderKind() = OrderKind.DIAO_BO_SHEN_QING

    /**
     * Tabs are appended to this list in display order, with the all-orders tab first.
     */
    override fun getTabs(): List<Tab> {
        return ArrayList<Tab>().apply {
            addTabForStatus(OrderStatus.QUANBU, "全部", "create(...)", this)
            addTabForStatus(OrderStatus.WEISHENHE, "未审核", "create(...)", this)
            addTabForStatus(OrderStatus.WEIFAHUO, "待发货", "create(...)", this)
            addTabForStatus(OrderStatus.YIFAHUO, "已发货", "create(...)", this)
        }
    }

    /**
     * QUANBU has no image entry, so it never maps to a status image.
     */
    override fun getTabStatusImgIds(): MutableMap<OrderStatus, Int> {
        return mutableMapOf<OrderStatus, Int>().apply {
            put(OrderStatus.WEISHENHE, R.mipmap.weishenhe)
            put(OrderStatus.WEIFAHUO, R.mipmap.daifahuo)
            put(OrderStatus.YIFAHUO, R.mipmap.yifahuo)
        }
    }

    /**
     * Builds the landscape header row, relabels its two branch columns and hides the amount
     * column.
     */
    override fun createLandScapeOrderTitleView(): View {
        landScapeOrderTitle = layoutInflater.inflate(R.layout.layout_master_item2_land_title, null)
                as LinearLayout
        // The layout is inflated without a parent, so its root layout params are lost and the 32dp
        // height has to be set here.
        landScapeOrderTitle.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            32.dp
        )
        val  tvTitle = landScapeOrderTitle.findViewById<TextView>(R.id.tv_title)
        val tvOperName: TextView? = landScapeOrderTitle.findViewById(R.id.tv_oper_name)
        val tvAmt: TextView? = landScapeOrderTitle.findViewById(R.id.tv_amt)
        tvAmt?.visibility = View.GONE
        tvTitle?.text = "调入门店"
        tvOperName?.text = "调出门店"
        return landScapeOrderTitle
    }

    override fun createAdapter(): MasterAdapter<MasterBean, BaseViewHolder> =
        object : MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_transfer_order, list) {
            override fun onConvert(helper: BaseViewHolder, item: MasterBean) {
                // The sort column is 1-based: the row at layoutPosition 0 shows "1".
                helper.setText(R.id.tv_sheet_no, item.sheetNo)
                    .setText(R.id.tv_time, item.operDate)
                    .setText(R.id.tv_sheet_sort, (helper.layoutPosition + 1).toString())
                // Which branch name fills the out and in columns depends on
                // CartPrefs.screenOrientation; when it is true, tv_out gets branchNameDb.
                if (CartPrefs.screenOrientation) {
                    helper.setText(R.id.tv_out, item.branchNameDb)
                        .setText(R.id.tv_in, item.branchName)
                } else {
                    helper.setText(R.id.tv_out, item.branchName)
                        .setText(R.id.tv_in, item.branchNameDb)
                }
                helper.setGone(R.id.tv_price, false)

                // orderStatus was assigned in initObserver. A status without an image sets
                // resource 0, so a recycled row does not keep the previous row's image.
                val resId = convertLandTabStatusImgIds()[item.orderStatus]
                if (resId != null) {
                    helper.setImageResource(R.id.img, resId)
                } else {
                    helper.setImageResource(R.id.img, 0)
                }
            }
        }

    override fun onInitView() {
        setAddListener {
            // Adding needs the insert grant and passes the fast-click guard. The list reloads only
            // when the detail screen returns result code 100.
            if (mPresenter.isInsertGrant()) {
                if (ButtonUtils.isShortFastClick()) return@setAddListener
                startActivityForResult(Intent(this, TransferRequestDetailAty::class.java)) {
                    if (it.resultCode == 100) {
                        mPresenter.getOrderData()
                    }
                }
            }
        }
        setOnSearchResultListener {
            // Creates the shared request lazily, then overwrites its dates and branch keys. Later
            // calls to initData therefore reuse these search criteria.
            orderMasterReq = orderMasterReq ?: OrderMasterReq()
            orderMasterReq!!.run {
                begin_date = it.startDate
                end_date = it.endDate
                branchId = it.key
                branchIdDb = it.key2
                operId = UserSession.getOperId()
                sheetType = sheetType
            }
            mPresenter.getOrderData(orderMasterReq)
        }
        // Opens the detail screen for the tapped order, passing it as the "masterBean" extra.
        setOnItemClickListener { _, _, bean, _ ->
            if (ButtonUtils.isShortFastClick()) return@setOnItemClickListener
            val intent = Intent(this, TransferRequestDetailAty::class.java)
            intent.putExtra("masterBean", bean)
            startActivityForResult(intent) {
                if (it.resultCode == 100) {
                    mPresenter.getOrderData()
                }
            }
        }
        // Without the delete grant, the request is silently ignored. The ViewModel reloads the
        // list after deleting.
        setOnItemDeleteListener { item, _ ->
            if (!mPresenter.isDeleteGrant()) return@setOnItemDeleteListener
            val sheetNo = item.sheetNo
            mPresenter.delTransferRequest(sheetNo)
        }
        setRefreshListener {
            mPresenter.getOrderData()
        }
        setFooterShow(false)
        setCheckDraft(false)
        setSheetType("TA")
        initObserver()
    }

    private fun initObserver() {
        mPresenter.orderList.observe(this) {
            finishRefresh()
            // Status comes from two flags. approveFlag "0" gives WEISHENHE. Otherwise status "0"
            // gives WEIFAHUO, and any other value gives YIFAHUO.
            it.forEach { item ->
                item.orderStatus = if (item.approveFlag == "0") {
                    OrderStatus.WEISHENHE
                } else {
                    if (item.status == "0") {
                        OrderStatus.WEIFAHUO
                    } else {
                        OrderStatus.YIFAHUO
                    }
                }
            }
            // Approved orders, and among them the shipped ones; the tab counts are derived from these
            val weifahuo = it.filter { item -> item.approveFlag == "1" }
            val yifahuo = weifahuo.filter { item -> item.status == "1" }
            // Example: 10 orders, 6 with approveFlag "1", and 2 of those with status "1". That
            // gives QUANBU 10, WEISHENHE 4, WEIFAHUO 4 and YIFAHUO 2.
            val status = EnumMap<OrderStatus, Int>(OrderStatus::class.java)
            status[OrderStatus.QUANBU] = it.size
            status[OrderStatus.WEISHENHE] = it.size - weifahuo.size
            status[OrderStatus.WEIFAHUO] = weifahuo.size - yifahuo.size
            status[OrderStatus.YIFAHUO] = yifahuo.size
            setOrderNum(status)
            setData(it)
            // Clears any row selection, because positions refer to the replaced data.
            adapter.setSelected(-1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. If a "TA" draft exists, the detail screen opens with hasDraft set
        // so it can restore the draft.
        DraftUtil("TA").checkDraft(this) {
            val intent = Intent(this, TransferRequestDetailAty::class.java)
            intent.putExtra("hasDraft", true)
            startActivityForResult(intent) {
                if (it.resultCode == 100) {
                    mPresenter.getOrderData()
                }
            }
        }
    }

    /**
     * A request is built only when none exists, so criteria set by a search survive. The range
     * comes from Tools.getStartTime(7) and Tools.getEndTime().
     */
    override fun initData() {
        if (orderMasterReq == null) {
            orderMasterReq = OrderMasterReq().also {
                it.begin_date = Tools.getStartTime(7)
                it.end_date = Tools.getEndTime()
                it.operId = UserSession.getOperId()
                it.sheetType = "TA"
            }
        }
        mPresenter.getOrderData(orderMasterReq)
    }
}
