/*
 * Loads picking orders through SortViewModel, merges rows that share a PsSheetNo into one
 * SortOrder card, and filters the cards with three status tabs. initData builds the view,
 * registers the result launcher and starts the first load. Each emission of sortOrderList rebuilds
 * mergeList, which checkTab filters without fetching again. The search screen and the detail
 * screens both return through activityResult, whose callback updates the date, branch and memo
 * filters and reloads. Opening an order may first ask the view model about the sheet and show a
 * confirmation dialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivitySortOrderListBinding
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.adapter.SortOrderByGroupAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderRow
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.LoadMoreViewFactory
import com.garsavel.merchantassistant.util.Shake.IUiPath
import com.garsavel.merchantassistant.util.Shake.ShakeKeys
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumMap

@AndroidEntryPoint
class SortOrderListActivity : Hilt_SortOrderListActivity(), IUiPath {
    private val vBinding by lazy { ActivitySortOrderListBinding.inflate(layoutInflater) }
    private val vModel: SortViewModel by viewModels()

    private lateinit var orderAdapter: SortOrderByGroupAdapter

    /**
     * Sent to the server only when ErpVersionType.isYunFan() is true; otherwise getList passes
     * null.
     */
    private var memo: String? = null

    /**
     * "0" selects one picking mode for the title, search screen, detail screen and shake key, and
     * any other value selects the other mode; it is "0" when the intent has no extra.
     */
    private var puType: String = ""
    /**
     * Handed to the adapter as its selected sheet; null when the intent has no "SheetNo".
     */
    private var selectedSheetNo: String? = null

    private var branchId: String = ""

    /**
     * Default query window, from Tools.getStartTime(7) to Tools.getEndTime(). An OK search result
     * that lacks either extra resets it to these values.
     */
    private var startDate: String = Tools.getStartTime(7)
    private var endDate: String = Tools.getEndTime()

    /**
     * Holds one SortOrder per distinct PsSheetNo and is rebuilt on every load, so checkTab works
     * from data already loaded.
     */
    private val mergeList = mutableListOf<SortOrder>()
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    /**
     * The first emission selects tab index 1; each later emission re-applies whichever tab is
     * checked.
     */
    private var isFirstLoad = true

    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initView()
        observeData()
    }

    private fun initTab() {
        val tabList: MutableList<Tab> = ArrayList()
        tabList.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"))
        tabList.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未完成"))
        tabList.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已完成"))
        tabList.forEach {
            vBinding.tabLayout.addStatusView(TabView.create(this, it))
        }
        // The tab is asserted non-null, so a null tab from the listener throws.
        vBinding.tabLayout.setCheckListener { _, tab, _ -> checkTab(tab!!) }

    }

    private fun initView() {
        initTab()
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.setImageResource(R.drawable.title_bar_search)
        vBinding.top.ivRight.click {
            jumpSearchAty()
        }

        // Must be set before initAdapter runs, because showPcsInList(puType) reads it.
        puType = intent.getStringExtra("intent_type") ?: "0"
        vBinding.top.tvTitle.text =
            if (puType == "0") "摘果拣货" else "播种拣货"

        selectedSheetNo = intent.getStringExtra("SheetNo")

        initAdapter()
        getList()
        // activityResult is lateinit and is assigned only here, so jumpSearchAty or
        // jumpToOrderDetailActivity calls made before this line would throw.
        activityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val data: Intent? = it.data
                val resultCode = it.resultCode
                // Code 400 reloads with the current filters unchanged. RESULT_OK replaces all four
                // filters from the returned intent, so a missing "ID" clears the branch to "". Any
                // other code, such as a cancel, reloads nothing.
                if (resultCode == 400) {
                    getList()
                } else if (resultCode == Activity.RESULT_OK) {
                    startDate = data?.getStringExtra("startDate") ?: Tools.getStartTime(7)
                    endDate = data?.getStringExtra("endDate") ?: Tools.getEndTime()
                    branchId = data?.getStringExtra("ID") ?: ""
                    memo = data?.getStringExtra("memo") ?: ""
                    getList()
                }
                // Runs for every result code, including those that trigger no reload.
                orderAdapter.notifyDataSetChanged()
            }
    }

    private fun getList() {
        val memoParam = if (ErpVersionType.isYunFan()) {
            memo
        } else {
            null
        }
        vModel.getSortOrderList(branchId, startDate, endDate, puType, memoParam)
    }

    private fun initAdapter() {
        orderAdapter = SortOrderByGroupAdapter(
            isReCheck = false,
            showPcs = vModel.showPcsInList(puType),
            selectedSheetNo = selectedSheetNo
        ) { pos, item ->
            judgePuBillStopSourceNo(
                item.SheetNo,
                toShowDialog = { showTipDialog(pos, item) },
                toContinue = { jumpToOrderDetailActivity(pos, item) }
            )
        }
        vBinding.rvList.adapter = orderAdapter
        orderAdapter.setEmptyView(EmptyViewFactory.create())
        LoadMoreViewFactory.addLoadMoreEndView(orderAdapter)
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.addItemDecoration(DividerItemDecoration(this, 1))
    }

    /**
     * A row is unfinished while its Status is not "2", and under YunFan "9" also counts as
     * finished. For example, a row with Status "9" is finished under YunFan but unfinished
     * otherwise.
     */
    private fun isNotFinish(
        sortOrderRow: SortOrderRow
    ): Boolean =
        if (ErpVersionType.isYunFan()) {
            sortOrderRow.Status != "2" && sortOrderRow.Status != "9"
        } else {
            sortOrderRow.Status != "2"
        }

    private fun jumpSearchAty() {
        // The memo search screen is used only for puType "0" under YunFan, which matches getList
        // sending memo only under YunFan.
        val it =
            if (puType == "0"
                && ErpVersionType.isYunFan()
            ) {
                OrderSearchActivity.getDateBranchMemoSearch(
                    this,
                    "RJ"
                )
            } else {
                OrderSearchActivity.getDateBranchSearch(
                    this,
                    "RJ"
                )
            }
        activityResult.launch(it)
    }

    private fun jumpToOrderDetailActivity(
        pos: Int,
        item: SortOrder
    ) {
        // Under YuShang, YunDing or YunFan, puType "0" opens OrderPickingOrderDetailActivity;
        // every other case opens GoodsPickingOrderDetailActivity.
        val itemClass =
            if (puType == "0") {
                if (ErpVersionType.isYuShang()
                    || ErpVersionType.isYunDing()
                    || ErpVersionType.isYunFan()) {
                    OrderPickingOrderDetailActivity::class.java
                } else {
                    GoodsPickingOrderDetailActivity::class.java
                }
            } else {
                GoodsPickingOrderDetailActivity::class.java
            }
        // Launched through activityResult so that the result returned from the detail screen
        // drives the reload logic.
        activityResult.launch(
            Intent(this, itemClass).apply {
                putExtra("intent_int", pos)
                putExtra("intent_selected", item)
                putExtra("intent_type", puType)
            }
        )
    }

    private fun checkTab(tab: Tab) {
        // Before the first load there is nothing to filter, and the adapter keeps its current
        // data.
        if (mergeList.isEmpty()) {
            return
        }
        when (tab.orderStatus) {
            // Keeps an order when any of its rows has Status "0" or "1".
            MasterBean.OrderStatus.WEISHENHE -> {
                // 显示未完成的
                orderAdapter.setNewData(mergeList.filter { sortOrder ->
                    sortOrder.groupList.any { groupItem ->
                        groupItem.Status == "0" || groupItem.Status == "1"
                    }
                })
            }
            // Keeps an order only when no row is unfinished. For example, rows with "2","2" are
            // kept and rows with "2","1" are dropped.
            MasterBean.OrderStatus.YISHENHE -> {
                // 显示已完成的
                orderAdapter.setNewData(mergeList.filter { sortOrder ->
                    sortOrder.groupList.none { isNotFinish(it) }
                })
            }
            else -> {
                // 显示全部的
                orderAdapter.setNewData(mergeList)
            }
        }
    }

    private fun observeData() {
        vModel.sortOrderList.observe(this) {
            // The list is asserted non-null, so an emission without a list throws.
            val dataList = it.list!!
            mergeList.clear()
            // groupBy keeps the order in which each key first appears. The first row of each group
            // becomes the card, and its groupList holds every row of the group, itself included.
            // For example, rows A(P1), B(P2), C(P1) give cards P1[A,C] and P2[B].
            val groupList = dataList.groupBy { it.PsSheetNo }
            groupList.forEach { (_, list) ->
                val item = list.first()
                item.groupList = list.map {
                    return@map SortOrderRow(
                        it.BranchName,
                        it.GatherId,
                        it.GatherName,
                        it.ItemCount,
                        it.Status,
                        it.SheetNo,
                        it.Memo
                    )
                }.toMutableList()
                mergeList.add(item)
            }
            LoadMoreViewFactory.updateDate(orderAdapter, startDate, endDate)
            orderAdapter.setNewData(mergeList)

            val yishenheList = mergeList.filter { item ->
                item.groupList.none { isNotFinish(it) }
            }
            val numMap: EnumMap<MasterBean.OrderStatus, Int> =
                EnumMap(MasterBean.OrderStatus::class.java)
            numMap[MasterBean.OrderStatus.QUANBU] = mergeList.size
            // Derived as the total minus the finished count. For example, 5 orders with 2 finished
            // give 3.
            numMap[MasterBean.OrderStatus.WEISHENHE] = mergeList.size - yishenheList.size
            numMap[MasterBean.OrderStatus.YISHENHE] = yishenheList.size
            vBinding.tabLayout.setOrderNum(numMap)
            if (isFirstLoad) {
                // Index 1 is the second tab that initTab added.
                vBinding.tabLayout.setCheckedView(1)
                isFirstLoad = false
            } else {
                // Re-applies the filter of the checked tab so that a reload does not reset the
                // user's tab.
                val tab = vBinding.tabLayout.checkedView.tab
                checkTab(tab)
            }
        }
    }

    /**
     * 如果puBillStopSourceNo 则弹窗询问是否拣货，否则跳转
     */
    private fun judgePuBillStopSourceNo(
        sheetNo: String?,
        toShowDialog: () -> Unit,
        toContinue: () -> Unit
    ) {
        // Only YunFan asks the view model about the sheet, with null sent as "". A true callback
        // continues straight away and false shows the dialog. Other versions always continue.
        if (ErpVersionType.isYunFan()) {
            vModel.getPuBillStopSourceNo(sheetNo.orEmpty()) {
                if (it) {
                    toContinue.invoke()
                } else {
                    toShowDialog.invoke()
                }
            }
        } else {
            toContinue.invoke()
        }
    }

    private fun showTipDialog(
        pos: Int,
        item: SortOrder
    ) {
        // Only the positive button opens the detail screen; the other button does nothing here.
        val promptDialog =
            PromptDialog(this, "订单已被终止，是否继续拣货?").setBtn("否", "是")
        promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                jumpToOrderDetailActivity(pos, item)
            }
        })
        promptDialog.show()
    }

    /**
     * The shake key follows the same puType split as the title.
     */
    override fun getUiPath(): String {
        return if (puType == "0") {
            ShakeKeys.getNameFindShakeKey("摘果拣货")
        } else {
            ShakeKeys.getNameFindShakeKey("播种拣货")
        }
    }
}
