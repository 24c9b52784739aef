/*
 * Shows transfer-in sheets in the generic order-list screen that it extends, supplying the tabs,
 * images, adapter and listeners that screen asks for. Every load goes the same way: orderMasterReq
 * holds the date range and branch filters, getOrderData sends them to mPresenter as a
 * GetTransferInList intent, and the result collected in onInitView fills the tab counts and the
 * list. The search, detail, draft and delete paths all end by calling getOrderData again.
 * initOrderMasterReq runs first on every entry point, so whichever entry point runs first creates
 * the request.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.bean.SearchResultBean
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseRespData
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferInDetailActivity
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.ktExpand.collectIn

import dagger.hilt.android.AndroidEntryPoint

import app.util.CommonUtils
import binder.LifecycleBinder

/**
 * 调拨入库 list, opened from the home tile DIAO_BO_ZHUAN_RU_DAN. It shows the transfer-in sheets
 * and, as 未入库, the outgoing transfers still to be received (see TransferInRepository).
 */
@AndroidEntryPoint
class TransferInActivity : Hilt_TransferInActivity<MasterBean, TransferInViewModel>() {

    override fun title(): String = "调拨入库"

    override fun getOrderKind(): OrderKind = OrderKind.DIAO_BO_ZHUAN_RU_DAN

    /**
     * The order of the list is the order of the tabs on screen.
     */
    override fun getTabs(): MutableList<Tab> {
        val tabList = mutableListOf<Tab>()
        tabList.add(Tab.create(OrderStatus.WEIRUKU, "未入库"))
        tabList.add(Tab.create(OrderStatus.WEISHENHE, "未审核"))
        tabList.add(Tab.create(OrderStatus.YISHENHE, "已审核"))
        return tabList
    }

    override fun getTabStatusImgIds(): Map<OrderStatus, Int> {
        return mapOf(
            OrderStatus.WEIRUKU to R.mipmap.weiruku,
            OrderStatus.WEISHENHE to R.mipmap.weishenhe,
            OrderStatus.YISHENHE to R.mipmap.yishenhe
        )
    }

    /**
     * orderMasterReq is inherited from the base screen. Later calls keep whatever filters a search
     * has set.
     */
    private fun initOrderMasterReq() {
        // Only the first call fills in the request; the default range starts 7 days back.
        if (orderMasterReq == null) {
            orderMasterReq = OrderMasterReq()
            orderMasterReq.startDate = Tools.getStartTime(7)
            orderMasterReq.endDate = Tools.getEndTime()
            orderMasterReq.branchId = ""
            orderMasterReq.branchIdDb = ""
        }
    }

    private fun getOrderData() {
        initOrderMasterReq()
        // Only the request is sent here. The list arrives later through the result flow collected
        // in onInitView.
        mPresenter.requestFlow.tryEmit(
            TransferInIntent.GetTransferInList(
                orderMasterReq.startDate,
                orderMasterReq.endDate,
                orderMasterReq.branchId,
                orderMasterReq.branchIdDb
            )
        )
    }

    override fun initData() {
        getOrderData()
    }

    /**
     * The sheet type "IB" is the same one deleteSheet sends to the API.
     */
    override fun onInitView() {
        initOrderMasterReq()
        setSheetType("IB")
        setAdapter(TransferInItemAdapter(isPriceGrant))
        setOnSearchResultListener { onSearchResult(this, it) }
        setOnItemClickListener { adapter, view, bean, position -> onItemChildClick(this, adapter, view, bean, position) }
        setOnItemDeleteListener { bean, position -> onItemDelete(this, bean, position) }
        setOnDraftListener { onDraftClick(this) }
        setTabListener { tab, position -> onTabClick(this, tab, position) }
        subscribeShowLoading(mPresenter.showDialog)
        // Results are collected with this activity's lifecycle and handled in onTransferInResult.
        mPresenter.getResult().collectIn(this) { onTransferInResult(this, it) }
    }

    private fun openDetail(bean: MasterBean) {
        // Quick repeat taps are ignored so the detail page is not opened twice.
        if (ButtonUtils.isShortFastClick()) return
        val intent = Intent(this, TransferInDetailActivity::class.java)
        intent.putExtra("masterBean", bean)
        // 未入库 rows are outgoing transfers: the detail creates the transfer-in sheet from them.
        if (bean.orderStatus == OrderStatus.WEIRUKU) {
            intent.putExtra("Original", true)
        }
        // The list reloads only when the detail returns result code 100.
        startActivityForResult(intent) { result -> onTransferResult(bean, this, result) }
    }

    private fun deleteSheet(sheetNo: String) {
        // The request is bound to the activity's auto-dispose scope. The list reloads only in
        // onNext, so a failed delete leaves the list as it was.
        val request = GlobeUtil.api.deleteSheet(sheetNo, "IB")
        LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(this), request)
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<BaseRespData<String>>() {
                override fun onNext(response: BaseRespData<String>) {
                    getOrderData()
                }
            }))
    }

    companion object {

        @JvmStatic
        fun onTransferInResult(activity: TransferInActivity, result: TransferInResult) {
            // Result types not listed here change nothing, but they still close the loading dialog
            // below.
            when (result) {
                is TransferInResult.TransferInErr -> activity.showToast(result.errMsg)
                is TransferInResult.TransferInList -> {
                    activity.setOrderNum(result.numMap)
                    activity.setData(result.list)
                }
                is TransferInResult.Logout -> ApiResultUtils.startLoginPage(result.message)
                else -> {}
            }
            // The loading dialog is closed after every result, errors and logout included.
            activity.dismissLoading()
        }

        @JvmStatic
        fun onLoadState(activity: TransferInActivity, disposable: io.reactivex.disposables.Disposable) {
            activity.addDispose(disposable)
        }

        @JvmStatic
        fun onMessage(activity: TransferInActivity, message: String) {
            activity.showToast(message)
        }

        /**
         * A search replaces the date range and both branch filters together, then reloads.
         */
        @JvmStatic
        fun onSearchResult(activity: TransferInActivity, bean: SearchResultBean) {
            activity.initOrderMasterReq()
            activity.orderMasterReq.startDate = bean.startDate
            activity.orderMasterReq.endDate = bean.endDate
            activity.orderMasterReq.branchId = bean.key
            activity.orderMasterReq.branchIdDb = bean.key2
            activity.getOrderData()
        }

        @JvmStatic
        fun onItemChildClick(activity: TransferInActivity, adapter: RecyclerView.Adapter<*>?, view: View?, bean: MasterBean, position: Int) {
            activity.openDetail(bean)
        }

        @JvmStatic
        fun onItemDelete(activity: TransferInActivity, bean: MasterBean, position: Int) {
            activity.deleteSheet(bean.sheetNo)
        }

        @JvmStatic
        fun onDraftClick(activity: TransferInActivity) {
            // A draft is opened with only the hasDraft flag and no masterBean.
            val intent = Intent(activity, TransferInDetailActivity::class.java)
            intent.putExtra("hasDraft", true)
            activity.startActivityForResult(intent) { result -> onResultCallback(activity, result) }
        }

        /**
         * Result of the draft detail: 100 means it was saved or left with changes.
         */
        @JvmStatic
        fun onResultCallback(activity: TransferInActivity, result: ActivityResult) {
            if (result.resultCode == 100) {
                activity.getOrderData()
            }
        }

        @JvmStatic
        fun onTabClick(activity: TransferInActivity, tab: Tab, position: Int) {
            // Deleting is offered on the transfer-in sheets only, not on the outgoing ones.
            activity.setSwipeDeleteAble(tab.orderStatus != OrderStatus.WEIRUKU)
        }

        @JvmStatic
        fun onTransferResult(bean: MasterBean, activity: TransferInActivity, result: ActivityResult) {
            // As with drafts, only result code 100 reloads. RESULT_OK and cancel leave the list
            // unchanged.
            if (result.resultCode == 100) {
                activity.getOrderData()
            }
        }
    }
}
