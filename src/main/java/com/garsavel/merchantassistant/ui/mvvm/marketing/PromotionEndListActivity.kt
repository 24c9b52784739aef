/*
 * Shows a list of promotion end sheets that can be filtered by approval tab, searched, added to
 * and deleted from. `initData` first builds a default date-range `request`, then sets up the title
 * bar, adapter, tabs and observers. `onResume` posts that request to the ViewModel's
 * `requestFlow`. The result feeds `updateList`, which fills `mData` and lets `checkTab` choose
 * which subset the adapter shows. A search result replaces `request` and triggers a reload. A
 * delete passes through a grant check, a confirmation dialog and the ViewModel, and comes back
 * through `state` to remove the row locally.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.bean.PromotionItemBean
import com.garsavel.merchantassistant.databinding.ActivityMallPromotionListBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionAdapter
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.LoadMoreViewFactory
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import dagger.hilt.android.AndroidEntryPoint
import helper.ToStringBuilderHelper
import io.reactivex.exceptions.UserSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 促销终止单
 * */
@AndroidEntryPoint
class PromotionEndListActivity : Hilt_PromotionEndListActivity() {
    private lateinit var mBinding: ActivityMallPromotionListBinding
    private val vModel by viewModels<PromotionEndListViewModel>()
    private lateinit var mAdapter: MallPromotionAdapter
    private lateinit var request: PromotionListRequest
    /**
     * Holds the full list after the cashier filter. The All tab hands this same list to the
     * adapter, while the other tabs hand it filtered copies.
     */
    private val mData = arrayListOf<PromotionListResponse>()
    /**
     * Bare `yyyy-MM-dd` strings used by the load-more footer. After a search they take whatever
     * strings the returned request carries.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * The order matters. `initPromotionListFilter` must run before any load because `request` is
     * lateinit. `initRvList` must run before tabs and observers because `checkTab` reads
     * `mAdapter`.
     */
    override fun initData() {
        mBinding = ActivityMallPromotionListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initPromotionListFilter()
        initTitleBar()
        initRvList()
        initTabs()
        initObserve()
    }

    /**
     * Both checks are keyed by the `CU_XIAO_END` order name. The add grant gates the plus icon,
     * and the delete grant gates the confirmation dialog.
     */
    private fun checkAddGrant() = GrantUtils.getInstance().checkOrderAdd(OrderKind.CU_XIAO_END.orderName)
    private fun checkDeleteGrant() = GrantUtils.getInstance().checkOrderDelete(OrderKind.CU_XIAO_END.orderName)

    /**
     * Reloads on every resume with the current `request`, so coming back from the detail screen
     * refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        loadPromotionList()
    }

    /**
     * Cashiers see only rows whose trimmed `OperName` equals their trimmed operator name, so "Li "
     * matches "Li". `mData` is then replaced and `checkTab` narrows it to the selected tab. The
     * tab counts are taken over the filtered `mData`.
     */
    private fun updateList(data: List<PromotionListResponse>) {
        var list = data
        // Restrict the list to the current operator's own entries when required
        if (UserSession.isCashier()) {
            list = data.filter { it.OperName.trim() == UserSession.getOperName().trim() }
        }
        mData.clear()
        mData.addAll(list)
        mAdapter.setNewData(mData)
        LoadMoreViewFactory.updateDate(mAdapter, startDate, endDate)
        checkTab()
        updateTabNumber()
    }

    private fun updateTabNumber() {
        // `ApproveFlag` "0" counts as not approved and "1" as approved. Any other value is counted
        // only under All. For example, flags 0, 1, 1, 2 give All 4, not approved 1 and approved 2.
        val notApprovedNum = mData.filter { it.ApproveFlag == "0" }
        val approvedNum = mData.filter { it.ApproveFlag == "1" }

        val data = mapOf(
            OrderStatus.QUANBU to mData.size,
            OrderStatus.WEISHENHE to notApprovedNum.size,
            OrderStatus.YISHENHE to approvedNum.size
        )
        mBinding.tabLayout.setOrderNum(data)
    }

    private fun initObserve() {


        subscribeShowLoading(vModel.showDialog)

        vModel.result.collectIn(this) {
            when (it) {
                is PromotionResult.LoadPromotionListSuccess -> updateList(it.list)
                is PromotionResult.Failure -> showToast(it.message)
                else -> {}
            }
            // Runs after every result, including ones neither branch handles, so the loading
            // dialog never stays open.
            dismissLoading()
        }
        vModel.state.observe(this) {
            // Every emitted state is handled as a delete result.
            deletePromotion(it as PromotionEndState.DeletePromotionResult)
        }
    }

    /**
     * The row is found by `SheetNo`. If no row matches, for example because the list was reloaded
     * in between, nothing changes and no toast appears. On failure, the message from the result is
     * shown.
     */
    private fun deletePromotion(deleteResp: PromotionEndState.DeletePromotionResult) {
        if (deleteResp.success) {
            val promotionListResponse = mData.find { it.SheetNo == deleteResp.sheetNo }
            if (promotionListResponse != null) {
                mData.remove(promotionListResponse)
                checkTab()
                updateTabNumber()
                showToast("操作成功")
            }
        } else {
            showToast(deleteResp.message)
        }

    }

    private fun initRvList() {
        mAdapter = MallPromotionAdapter(mData)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setEmptyView(
            EmptyViewFactory.create("暂无数据")
        )

       LoadMoreViewFactory.addLoadMoreEndView(mAdapter)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.root -> {

                    // `position` indexes `adapter.data`, which is the current tab's subset, not
                    // `mData`.
                    val listResponse = adapter.data[position] as PromotionListResponse
                    val intent = Intent(this, PromotionEndDetailAty::class.java)
                    // The detail screen gets the approval flag plus a `PromotionItemBean` built
                    // from the row's sheet number, voucher number, price type and promotion name.
                    intent.putExtra("Approve_flag", listResponse.ApproveFlag)
                    intent.putExtra(
                        "promotion", PromotionItemBean(
                            listResponse.SheetNo,
                            listResponse.VourcherNo!!,
                            listResponse.PriceTypeName,
                            listResponse.PromotionName
                        )
                    )
                    startActivity(intent)
                }
                R.id.tv_delete -> {
                    val listResponse = adapter.data[position] as PromotionListResponse
                    val sheetNo = listResponse.SheetNo
                    deletePromotion(sheetNo)
                }
            }
        }

    }

    /**
     * Re-filters `mData` without a network request. An unknown status falls back to the full list.
     */
    private fun checkTab() {
        when (mBinding.tabLayout.checkedView.tab.orderStatus) {
            OrderStatus.QUANBU -> {
                mAdapter.setNewData(mData)
            }
            OrderStatus.WEISHENHE -> {
                val data = mData.filter {
                    it.ApproveFlag == "0"
                }
                mAdapter.setNewData(data)
            }
            OrderStatus.YISHENHE -> {
                val data = mData.filter {
                    it.ApproveFlag == "1"
                }
                mAdapter.setNewData(data)
            }
            else -> {
                mAdapter.setNewData(mData)
            }
        }
    }

    private fun loadPromotionList() {

                // `IsSubPromotion` is cleared on every send, including after a search has replaced
                // `request`.
                request.IsSubPromotion = ""
                vModel.requestFlow.value = PromotionEndState.LoadList(request)



    }

    private fun initPromotionListFilter() {
        val rightNow = Calendar.getInstance()
        // The start date comes from shifting the current time with
        // `ToStringBuilderHelper.shiftDate`, and the end date is today. Both are formatted as
        // `yyyy-MM-dd`.
        val dayBeforeYesterday = ToStringBuilderHelper.shiftDate(rightNow, 5, 6, 5)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDay = sdf.format(dayBeforeYesterday)
        val endDate = Date()
        val endDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endDate)

        this.startDate = startDay
        this.endDate = endDay
        // Appending 00:00:00 and 23:59:59 makes the request span both end days in full.
        request = PromotionListRequest(
            StartDate = "$startDay 00:00:00",
            EndDate = "$endDay 23:59:59"
        )
    }

    private fun initTabs() {
        mBinding.tabLayout.apply {
            addStatusView(createTabView(OrderStatus.QUANBU, "全部"))
            addStatusView(createTabView(OrderStatus.WEISHENHE, "未审核"))
            addStatusView(createTabView(OrderStatus.YISHENHE, "已审核"))
            // Switching tabs only re-filters the loaded data through `checkTab`.
            setCheckListener { layout, tab, position ->
                checkTab()
            }
        }
    }

    private fun createTabView(status: OrderStatus, str: String) =
        TabView.create(this, Tab.create(status, str))

    private fun initTitleBar() {


        // The search screen returns a serialized `PromotionListRequest` under
        // "out_search_request". If there is no intent or the extra is missing, the current request
        // and list stay as they are.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
                val data = it.data
                if (data != null) {
                    val out_search_request =
                        data.getSerializableExtra("out_search_request") ?: return@registerForActivityResult
                    request = out_search_request as PromotionListRequest
                    // These copy the request's strings as they are, which can differ from the bare
                    // dates set by default.
                    startDate = request.StartDate
                    endDate = request.EndDate
                    loadPromotionList()
                }
            }

        setTitle("促销终止单")
        mBinding.titleBar.imgSearch.visibility = View.VISIBLE
        mBinding.titleBar.ivRight.visibility = View.VISIBLE

        mBinding.titleBar.ivRight.click {
            // The plus icon opens the detail screen with no extras, so it starts a new sheet.
            // Without the add grant the click does nothing.
            if (checkAddGrant()) {
                startActivity(Intent(this@PromotionEndListActivity, PromotionEndDetailAty::class.java))
            }
        }
        mBinding.titleBar.imgSearch.click {
            launcher.launch(PromotionSearchActivity.intentPromotionSearchActivity(this@PromotionEndListActivity, "end"))
        }
    }

    /**
     * Without the delete grant nothing happens. Confirming only asks the ViewModel to delete, and
     * the row leaves the list once the `state` observer receives the result.
     */
    private fun deletePromotion(sheetNo: String) {
        if (checkDeleteGrant()) {
            PromptDialog(activity, "确认删除？")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        vModel.deletePromotion(sheetNo)
                    }
                }).show()
        }
    }

}
