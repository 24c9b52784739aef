/*
 * Shows purchase return plans in a list that can be filtered by approval-status tabs, deleted by
 * swipe, and opened in a detail page or narrowed through a search page. getList sends the stored
 * date range and branch to the view model. The arrangeList observer fills the adapter, copies the
 * full result into mArrangeList, refreshes tab counts and re-applies the checked tab. Tab
 * filtering and deletion both work on that cached copy, so the adapter only ever holds a filtered
 * view of it. Search and detail pages share one result launcher, and the result code decides
 * whether the filters change before reloading.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivityGoodsArrangeBinding
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanData.ListItem
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.LoadMoreViewFactory
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@UIPath("main-return_plan")
@AndroidEntryPoint
class PurchaseReturnPlanActivity : Hilt_PurchaseReturnPlanActivity() {

    private val vBinding by lazy { ActivityGoodsArrangeBinding.inflate(layoutInflater) }
    val vModel by viewModels<PurchaseReturnPlanModel>()
    lateinit var planAdapter: DetailAdapter<ListItem, BaseViewHolder>
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    private var startDate: String? = null
    private var endDate: String? = null
    private var branchId: String? = null
    /**
     * The first delivery leaves the adapter showing the whole list, and later deliveries re-apply
     * the checked tab's filter.
     */
    private var isFirstLoad = true
    /**
     * Unfiltered copy of the last loaded list, used for tab filtering, tab counts and removal
     * after deletion.
     */
    val mArrangeList = arrayListOf<ListItem>()

    /**
     * Maps a tab to a predicate on ApproveFlag and TransferFlag, so an item with ApproveFlag "1"
     * and TransferFlag "1" appears only under YIZHUANGDAN. Any other status, including QUANBU,
     * shows the whole cache.
     */
    private fun checkTab(tab: Tab) {
        val filterList = when (tab.orderStatus) {
            OrderStatus.WEISHENHE -> {
                mArrangeList.filter { it.ApproveFlag == "0" }
            }

            OrderStatus.YISHENHE -> {
                mArrangeList.filter { it.ApproveFlag == "1" && it.TransferFlag == "0" }
            }

            OrderStatus.YIZHUANGDAN -> {
                mArrangeList.filter { it.TransferFlag == "1" }
            }

            else -> {
                mArrangeList
            }
        }
        planAdapter.setNewData(filterList)
        // Positions change with the new data, so the highlighted row is cleared.
        planAdapter.setSelected(-1)
    }

    private fun initAdapter() = vBinding.rvList.apply {
        val list = arrayListOf<ListItem>()
        planAdapter = object : DetailAdapter<ListItem, BaseViewHolder>(R.layout.item_goods_arrange, list) {
            override fun onConvert(helper: BaseViewHolder, item: ListItem) {
                helper.apply {
                    setText(R.id.tv_out, item.BranchName)
                    setText(R.id.tv_sheet_no, item.SheetNo)
                    setText(
                        R.id.tv_operator,
                        "${item.OperName} 创建于 ${item.OperDate}"
                    )
                    // ApproveFlag "0" is tested first, so an item with ApproveFlag "0" and
                    // TransferFlag "1" shows the weishenhe icon.
                    val imgId = when {
                        item.ApproveFlag == "0" -> R.mipmap.weishenhe
                        item.TransferFlag == "1" -> R.mipmap.yizhuandan
                        else -> R.mipmap.yishenhe
                    }
                    setImageResource(R.id.img, imgId)
                    // Swipe, which reveals the delete button, is enabled unless ApproveFlag is
                    // "1".
                    openSwipe(item.ApproveFlag != "1")
                }
            }
        }
        adapter = planAdapter
        // 加载更多view
        LoadMoreViewFactory.addLoadMoreEndView(planAdapter)
        planAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_delete -> {
                    // The dialog only opens if the operator holds delete permission for this order
                    // kind.
                    if (OperatorGrantHelper.checkDeleteGrant(vModel.getOrderKind()))
                        PromptDialog(activity, "确认删除？")
                            .setCallBack(object : PromptDialog.OkCallBack() {
                                override fun btnOk() {
                                    // The sheet number is read when the user confirms, from the
                                    // adapter's filtered list at the clicked position.
                                    val sheetNo = planAdapter.data[position].SheetNo
                                    vModel.deletePlan(sheetNo).observe(this@PurchaseReturnPlanActivity.activity) {
                                        planAdapter.data.removeAt(position)
                                        planAdapter.notifyItemRemoved(position)
                                        // The adapter list and the cache are separate lists, so
                                        // the item is also removed from the cache by its first
                                        // SheetNo match, and the counts are then recomputed.
                                        val divideList = mArrangeList.firstOrNull { item -> item.SheetNo == sheetNo }
                                        divideList?.let { item -> mArrangeList.remove(item) }
                                        resetTabQty()
                                    }
                                }
                            }).show()
                }
                else -> {
                    // This is an identity check against the string literal, so only views tagged
                    // with that same literal open the detail page.
                    if (view.tag === "tag_item_content") {
                        val intent = Intent(activity, PurchaseReturnPlanDetailActivity::class.java)
                        // Sends the position and the item to the detail page, which can answer
                        // with result code 400 to trigger a reload.
                        intent.putExtra("intent_int", position)
                        intent.putExtra("intent_selected", planAdapter.getItem(position) as Serializable?)
                        activityResult.launch(intent)
                        planAdapter.setSelected(position)
                    }
                }
            }
        }
        planAdapter.emptyView = EmptyViewFactory.create()
        vBinding.rvList.layoutManager = LinearLayoutManager(this@PurchaseReturnPlanActivity)
        vBinding.rvList.addItemDecoration(DividerItemDecoration(this@PurchaseReturnPlanActivity, 1))
    }

    private fun initTab() {
        // 初始化tab
        val tabStatusList = arrayListOf(
            Tab.create(OrderStatus.QUANBU, "全部"),
            Tab.create(OrderStatus.WEISHENHE, "未审核"),
            Tab.create(OrderStatus.YISHENHE, "已审核"),
            Tab.create(OrderStatus.YIZHUANGDAN, "已转单"),
        )
        tabStatusList.forEach {
            val tabView = TabView.create(this@PurchaseReturnPlanActivity, it)
            // In landscape each tab gets a fixed width of dp92 instead of its default layout
            // params.
            if (isLandscape()) {
                val width = resources.getDimension(R.dimen.dp92).toInt()
                tabView.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            vBinding.tabLayout.addStatusView(tabView)
        }
        vBinding.tabLayout.setCheckListener { view, tab, position -> checkTab(tab) }
    }

    private fun initView() {
        initTab()
        vBinding.top.imgSearch.visibility = View.VISIBLE
        vBinding.top.imgSearch.setOnClickListener {
            val intent = OrderSearchActivity.getDateBranchSearch(this@PurchaseReturnPlanActivity, vModel.getOrderType())
            activityResult.launch(intent)
        }
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.setOnClickListener {
            if (OperatorGrantHelper.checkAddGrant(vModel.getOrderKind()))
                activityResult.launch(Intent(activity, PurchaseReturnPlanDetailActivity::class.java))
        }
        initAdapter()
        getList()
        // Registered once for both the search page and the detail page. Code 400 reloads with the
        // current filters. RESULT_OK stores the dates and branch from the search page. A missing
        // ID becomes "", while missing dates stay null, and getList then replaces them with the
        // 7-day default.
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val result = it.resultCode
            val data = it.data
            when (result) {
                // the detail page asks for a reload
                400 -> getList()

                Activity.RESULT_OK -> {
                    startDate = data?.getStringExtra("startDate")
                    endDate = data?.getStringExtra("endDate")
                    branchId = data?.getStringExtra("ID") ?: ""
                    getList()
                }
            }
        }
    }

    private fun observeData() {
        vModel.arrangeList.observe(this) {
            // Throws if the response carries no list.
            val list = it.list!!
            planAdapter.setNewData(list)
            // The load-more footer gets the current range, or the default of the last 7 days up to
            // now when no search has set one.
            val start = startDate ?: Tools.getStartTime(7)
            val end = endDate ?: Tools.getEndTime()
            LoadMoreViewFactory.updateDate(planAdapter, start, end)
            // 分类
            mArrangeList.clear()
            mArrangeList.addAll(list)
            resetTabQty()
            if (isFirstLoad)
                isFirstLoad = false
            else {
                val checkedTab = vBinding.tabLayout.getCheckedView().tab
                checkTab(checkedTab)
            }
        }
    }

    /**
     * Uses the same predicates as checkTab, so each tab's number matches what that tab shows. For
     * example, with 5 items where 2 have ApproveFlag "0", 1 is approved and untransferred and 2
     * are transferred (and approved), the counts are 5, 2, 1 and 2.
     */
    fun resetTabQty() {
        val notChecked = mArrangeList.count { it.ApproveFlag == "0" }
        val checked = mArrangeList.count { it.ApproveFlag == "1" && it.TransferFlag == "0" }
        val turn = mArrangeList.count { it.TransferFlag == "1" }
        val numList = mutableMapOf(
            OrderStatus.QUANBU to mArrangeList.size,
            OrderStatus.WEISHENHE to notChecked,
            OrderStatus.YISHENHE to checked,
            OrderStatus.YIZHUANGDAN to turn
        )
        vBinding.tabLayout.setOrderNum(numList)
    }

    override fun initData() {
        // The content view must be set before initView touches the binding's views, and the
        // observer is attached after the first request has been issued.
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initView()
        observeData()
    }

    /**
     * Missing dates are stored back into the fields, so later reloads and the load-more footer
     * reuse the same range. The elvis fallbacks in the call only satisfy nullability, since both
     * fields are set by then.
     */
    private fun getList() {
        if (startDate.isNullOrEmpty())
            startDate = Tools.getStartTime(7)
        if (endDate.isNullOrEmpty())
            endDate = Tools.getEndTime()
        vModel.getPlanList(branchId, startDate ?: Tools.getStartTime(7), endDate ?: Tools.getEndTime())
    }
}
