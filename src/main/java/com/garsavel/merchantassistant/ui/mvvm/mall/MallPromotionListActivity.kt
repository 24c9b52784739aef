/*
 * Shows mall promotions in a list with four status tabs, adding, searching, editing, stopping and
 * deleting. Requests go to MallPromotionListViewModel by setting `requestFlow.value` to an
 * IntentEvent, and replies come back as PromotionResult values through `vModel.result`. mData
 * holds the full list from the last load. The tabs filter it into the adapter and count it. Stop
 * and delete replies change mData directly rather than reloading, and a filter chosen in the
 * search screen replaces `request` and triggers a new load.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall

import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionResult
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivityMallPromotionListBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionAdapter
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionEditorActivity
import com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionTypeActivity
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionSearchActivity
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.LoadMoreViewFactory
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.click
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
@UIPath("main-mall_promotion")
class MallPromotionListActivity : Hilt_MallPromotionListActivity() {

    /**
     * Set in initPromotionListFilter and replaced by the search screen's result. It is lateinit,
     * so it must be set before loadPromotionList runs.
     */
    private lateinit var request: PromotionListRequest

    private val vModel: MallPromotionListViewModel by viewModels()
    /**
     * Full list from the last load. The adapter may hold a filtered copy instead, so tab counts
     * and reply handling always work on this list.
     */
    private val mData: MutableList<PromotionListResponse> = mutableListOf()
    private lateinit var mAdapter: MallPromotionAdapter
    private lateinit var mBinding: ActivityMallPromotionListBinding

    /**
     * Date-only "yyyy-MM-dd" parts of the current filter range, passed to
     * LoadMoreViewFactory.updateDate for display.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Order matters: mBinding must exist before the later steps use it. mAdapter and the tabs must
     * be set up before initObserve, because a result calls updateList, which uses both.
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
     * Reloads on every resume, so returning from the editor or type screens shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        loadPromotionList()
    }

    private fun initObserve() {
        subscribeShowLoading(vModel.showDialog)
        vModel.result.collectIn(this) {
            when (it) {
                is PromotionResult.LoadPromotionListSuccess -> {
                    updateList(it.list)
                }
                is PromotionResult.DeletePromotionResult -> {
                    deletePromotion(it)
                }
                is PromotionResult.DiscardPromotionResult -> {
                    discardPromotion(it)
                }
                is PromotionResult.Failure -> {
                    showToast(it.message)
                }
                is PromotionResult.Logout -> {
                    ApiResultUtils.startLoginPage(it.message)
                }
                else -> {}
            }
            // Runs after every result, including the ignored kinds, so the loading dialog never
            // stays up.
            dismissLoading()
        }
    }

    private fun initPromotionListFilter() {
        // start of the filter range: six days before today
        val calendar = Calendar.getInstance()
        // The lenient Calendar rolls a day number below 1 into the previous month. On the 3rd,
        // DATE becomes -3, which lands on the 28th of a preceding 31-day month. The range
        // therefore spans seven calendar days including today.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 6)
        val startTime = calendar.time
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDay = fmt.format(startTime)

        val currentDay = Date()
        val endDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDay)
        startDate = startDay
        endDate = endDay
        // Midnight-to-last-second times make both end days count in full.
        request = PromotionListRequest(
            StartDate = "${startDay} 00:00:00",
            EndDate = "${endDay} 23:59:59"
        )
    }

    private fun initRvList() {
        mAdapter = MallPromotionAdapter(mData)
        mAdapter.setEmptyView(EmptyViewFactory.create("暂无数据"))
        LoadMoreViewFactory.addLoadMoreEndView(mAdapter)
        mBinding.rvList.adapter = mAdapter
        // pos indexes the adapter's current (possibly filtered) list, not mData, so each item is
        // read from `mAdapter.data`.
        mAdapter.setOnItemChildClickListener { adp, view, pos ->
            when (view.id) {
                //编辑
                R.id.root -> {
                    val item = mAdapter.data[pos] as PromotionListResponse
                    MallPromotionEditorActivity.launch(this, item.PriceTypeName, item.PriceType, item.SheetNo, item.ApproveFlag)
                }
                //删除
                R.id.tv_delete -> {
                    val item = mAdapter.data[pos] as PromotionListResponse
                    // When canDelete(Status) is true, the row goes through the stop flow.
                    // Otherwise it goes through the delete flow.
                    if (PromotionListResponse.canDelete(item.Status)) {
                        discardPromotion(item) {
                            // Runs as soon as the request is posted, before any reply. The actual
                            // list change arrives later through deletePromotion or
                            // discardPromotion.
                            mAdapter.notifyItemChanged(pos)
                        }
                    } else {
                        deletePromotion(item) {
                            mAdapter.notifyItemChanged(pos)
                        }
                    }
                }
            }
        }
    }

    private fun initTabs() {
        mBinding.tabLayout.apply {
            addStatusView(createTabView(MasterBean.OrderStatus.QUANBU, "全部"))
            addStatusView(createTabView(MasterBean.OrderStatus.WEISHENHE, "未审核"))
            addStatusView(createTabView(MasterBean.OrderStatus.SHENGXIAO, "生效"))
            addStatusView(createTabView(MasterBean.OrderStatus.SHIXIAO, "已失效"))
            setCheckListener { _, _, _ ->
                checkTab()
            }
        }
    }

    private fun createTabView(status: MasterBean.OrderStatus, title: String): TabView {
        return TabView.create(
            this, Tab.create(status, title)
        )
    }

    /**
     * Each specific tab shows a new filtered list, while 全部 shows mData itself. For example, an
     * item with ApproveFlag "9" and IsValid "0" appears only under 全部 and 已失效. An item with
     * ApproveFlag "1" and IsValid "0" also lands in 已失效.
     */
    private fun checkTab() {
        when (mBinding.tabLayout.checkedView.tab.orderStatus) {
            MasterBean.OrderStatus.WEISHENHE -> {
                mAdapter.setNewData(mData.filter {
                    "0" == it.ApproveFlag
                })
            }
            MasterBean.OrderStatus.SHENGXIAO -> {
                mAdapter.setNewData(mData.filter {
                    it.ApproveFlag == "1" && it.IsValid == "1"
                })
            }
            MasterBean.OrderStatus.SHIXIAO -> {
                mAdapter.setNewData(mData.filter {
                    (it.ApproveFlag == "1" || it.ApproveFlag == "9") && it.IsValid == "0"
                })
            }
            else -> {
                mAdapter.setNewData(mData)
            }
        }
    }

    private fun initTitleBar() {
        val getContent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let { data ->
                    data.getSerializableExtra("out_search_request")?.let { extra ->
                        request = extra as PromotionListRequest
                        // Keeps only the first 10 characters, so "yyyy-MM-dd HH:mm:ss" becomes
                        // "yyyy-MM-dd". Strings shorter than 10 characters are kept unchanged.
                        startDate = request.StartDate.let { if (it.length >= 10) "${it.substring(0, 10)}" else it }
                        endDate = request.EndDate.let { if (it.length >= 10) "${it.substring(0, 10)}" else it }
                        // Loads immediately with the new filter, which replaces the default range
                        // from initPromotionListFilter.
                        loadPromotionList()
                    }
                }
            }
        setTitle("商城促销")
        mBinding.titleBar.imgSearch.visibility = View.VISIBLE
        mBinding.titleBar.ivRight.visibility = View.VISIBLE

        click(mBinding.titleBar.ivRight) {
            // Without add permission, the tap does nothing and shows no message.
            if (checkAddGrant()) {
                startActivity(
                    Intent(this, MallPromotionTypeActivity::class.java)
                )
            }
        }

        click(mBinding.titleBar.imgSearch) {
            getContent.launch(
                PromotionSearchActivity.intentPromotionSearchActivity(this, "Mall")
            )
        }
    }

    /**
     * 加载促销列表
     */
    private fun loadPromotionList() {
        // Always sends the current `request`, so a search filter stays in effect across later
        // resumes.
        vModel.requestFlow.value = IntentEvent.LoadList(
            request
        )
    }

    /**
     * 删除促销
     */
    private fun deletePromotion(deleteResp: PromotionResult.DeletePromotionResult) {
        // The reply is matched to mData by sheetNo. If no row matches, nothing changes and no
        // toast is shown.
        if (deleteResp.success) {
            mData.firstOrNull { deleteResp.sheetNo == it.SheetNo }?.let {
                mData.remove(it)
                // Reapplies the selected tab's filter, so the removed row also disappears from a
                // filtered view.
                checkTab()
                updateTabNumber()

                showToast("操作成功")
            }
        } else {
            showToast(deleteResp.message)
        }
    }

    /**
     * 终止促销
     */
    private fun discardPromotion(deleteResp: PromotionResult.DiscardPromotionResult) {
        if (deleteResp.success) {
            mData.firstOrNull { deleteResp.sheetNo == it.SheetNo }
                ?.let {
                    // Marks the row as stopped locally instead of reloading. With ApproveFlag "9"
                    // and IsValid "0", checkTab and updateTabNumber now place it under 已失效.
                    it.ApproveFlag = "9"
                    it.IsValid = "0"
                    it.Status = "2"
                    checkTab()
                    updateTabNumber()
                    showToast("操作成功")
                }
        } else {
            showToast(deleteResp.message)
        }
    }

    /**
     * 更新列表
     */
    private fun updateList(data: List<PromotionListResponse>) {
        mData.clear()
        mData.addAll(data)
        // checkTab below may replace this with a filtered list, keeping the selected tab's filter
        // after a reload.
        mAdapter.setNewData(mData)
        LoadMoreViewFactory.updateDate(mAdapter, startDate, endDate)
        checkTab()
        updateTabNumber()
    }

    /**
     * Uses the same conditions as checkTab, so each tab's number matches what that tab shows. For
     * example, items ("0",any), ("1","1"), ("9","0") and ("1","0") give 全部 4, 未审核 1, 生效 1 and 已失效
     * 2. An item matching no condition counts only toward 全部.
     */
    private fun updateTabNumber() {
        var weishenheNum = 0
        var shengxiaoNum = 0
        var shixiaoNum = 0
        mData.forEach {
            when {
                it.ApproveFlag == "0" -> {
                    weishenheNum++
                }
                it.ApproveFlag == "1" && it.IsValid == "1" -> {
                    shengxiaoNum++
                }
                (it.ApproveFlag == "1" || it.ApproveFlag == "9") && it.IsValid == "0" -> {
                    shixiaoNum++
                }
            }
        }

        mBinding.tabLayout.setOrderNum(
            mapOf(
                MasterBean.OrderStatus.QUANBU to mData.size,
                MasterBean.OrderStatus.WEISHENHE to weishenheNum,
                MasterBean.OrderStatus.SHENGXIAO to shengxiaoNum,
                MasterBean.OrderStatus.SHIXIAO to shixiaoNum
            )
        )
    }

    /**
     * 添加检测
     */
    private fun checkAddGrant(): Boolean {
        // All three permission checks use the mall-promotion order kind's name, differing only in
        // the action checked.
        return GrantUtils.getInstance().checkOrderAdd(
            OrderKind.SHANG_CHENG_CU_XIAO.orderName
        )
    }

    /**
     * 删除检测
     */
    private fun checkDeleteGrant(): Boolean {
        return GrantUtils.getInstance().checkOrderDelete(
            OrderKind.SHANG_CHENG_CU_XIAO.orderName
        )
    }

    /**
     * 终止检测
     */
    private fun checkDiscardGrant(): Boolean {
        return GrantUtils.getInstance().checkTerminalGrant(
            OrderKind.SHANG_CHENG_CU_XIAO.orderName
        )
    }

    /**
     * Permission is checked before asking. The request is posted and block runs only when the user
     * confirms; without permission only the toast appears.
     */
    private fun discardPromotion(data: PromotionListResponse, block: () -> Unit) {
        if (checkDiscardGrant()) {
            PromptDialog(
                activity,
                "确认停用？"
            ).setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    vModel.requestFlow.value = IntentEvent.DiscardPromotion(
                        ApprovePromotionRequest(
                            PromotionType = data.PriceType,
                            SheetNo = data.SheetNo
                        )
                    )
                    // Runs right after the event is posted, not after the server replies.
                    block()
                }
            }).show()
            return
        }
        showToast("您没有终止的权限，请在后台端配置！")
    }

    /**
     * Same confirm-then-post sequence as the stop flow. Without delete permission, nothing happens
     * and no message is shown.
     */
    private fun deletePromotion(data: PromotionListResponse, block: () -> Unit) {
        if (checkDeleteGrant()) {
            //删除
            PromptDialog(
                activity,
                "确认删除？"
            ).setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    vModel.requestFlow.value = IntentEvent.DeletePromotion(
                        ApprovePromotionRequest(
                            PromotionType = data.PriceType,
                            SheetNo = data.SheetNo
                        )
                    )
                    block()
                }
            }).show()
        }
    }

}
