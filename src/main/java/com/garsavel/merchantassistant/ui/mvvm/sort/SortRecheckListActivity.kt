/*
 * Lists sorted orders for recheck, lets the user filter them by status tab and by search criteria,
 * and opens a detail screen for an order or for one sorting-group row. Loading goes through
 * SortViewModel.getRecheckList; the sortOrderList observer rebuilds mergeList, grouping orders by
 * PsSheetNo when the delivery-order recheck setting is on, then refreshes the tab counts and calls
 * checkTab to filter mergeList into the adapter. The detail and search screens both return through
 * the one activityResult launcher, which reloads the list. In WMS recheck mode, rows can be
 * claimed, cancelled or merged through view-model calls, and the rows' selected flags carry the
 * user's choices for merging.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivitySortOrderListBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.QUANBU
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.WEISHENHE
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.YISHENHE
import com.garsavel.merchantassistant.ui.adapter.SortOrderByGroupAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchList2Activity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostOrderList
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderRow
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectGatherManAty
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.LoadMoreViewFactory
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import app.settings.SysSettingUtil
import io.reactivex.exceptions.UserSession
import dagger.hilt.android.AndroidEntryPoint

@UIPath("main-pick_review")
@AndroidEntryPoint
class SortRecheckListActivity : Hilt_SortRecheckListActivity() {

    /**
     * Inflated lazily, on first use in initData, so layoutInflater is only read once the activity
     * exists.
     */
    private val vBinding by lazy { inflateBinding() }
    private val vModel: SortViewModel by viewModels()
    private lateinit var orderAdapter: BaseQuickAdapter<SortOrder, BaseViewHolder>
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    /**
     * Holds the full list after grouping; every tab switch filters from it, so it must be refilled
     * before checkTab is called.
     */
    private val mergeList: MutableList<SortOrder> = mutableListOf()

    //是否按配送单合并复核
    private val isPsReCheckType = SysSettingUtil.isPsReCheckType()
    /**
     * Read from the launching intent under the OrderKind simple class name, falling back to
     * SORT_RECHECK; isWMSRecheck and the extras passed to child screens depend on it.
     */
    private val orderKind: OrderKind by lazy {
        readOrderKind()
    }

    /**
     * initView must run before observeData, because the observer uses the lateinit orderAdapter
     * and activityResult that initView sets up.
     */
    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initView()
        observeData()
    }

    /**
     * The confirmation dialog only appears through the callback the view model runs after checking
     * the row's sheet number.
     */
    private fun checkCancelRecheckBill(item: SortOrderRow) {
        vModel.checkCancelRecheckBill(item.SheetNo) { onConfirmCancelRecheck(item) }
    }

    /**
     * The prompt names the operator currently rechecking the row, with an empty name when
     * RcCheckOperName is null; only the positive button changes the status.
     */
    private fun onConfirmCancelRecheck(row: SortOrderRow) {
        PromptDialog(this, "${row.RcCheckOperName.orEmpty()}复核中，确认要取消吗?")
            .setBtn("否", "是")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    vModel.changeStatusRecheckBill(row.SheetNo,"1")
                }
            })
            .show()
    }

    /**
     * Shared yes/no prompt for claiming a recheck task; confirm runs only from the positive
     * button.
     */
    private fun acceptRecheckTaskDialog(confirm: () -> Unit){
        PromptDialog(this,"领取复核任务吗？")
            .setBtn("否", "是")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    confirm.invoke()
                }
            })
            .show()
    }

    /**
     * Merging needs the WMS merge switch, the delivery-order recheck setting and WMS recheck mode
     * all on, and it is refused whenever collection management is enabled.
     */
    private fun allowMergeRecheck(): Boolean {
        //开启集货管理,则不可使用合并复核功能
        if(SysSettingHelper.enableCollectManage){
            return false
        }
        return WMSConfig.allowMergeRecheck && isPsReCheckType && isWMSRecheck
    }

    /**
     * Rebuilds the adapter contents for the chosen tab from mergeList.
     */
    private fun checkTab(tab: Tab) {

        // With nothing loaded, only the merge button is hidden and the adapter is left as it is.
        if (mergeList.isEmpty()){
            vBinding.tvReCheck.visibility = View.GONE
            return
        }

        // Clears every row selection, so merge choices never survive a tab switch.
        mergeList.forEach {
             it.groupList.forEach {
                 row -> row.selected = false
             }
        }

        when (tab.orderStatus) {
            WEISHENHE -> {
                orderAdapter.setNewData(mergeList.filter {
                    checkStatusByType(it, false)
                })
            }
            YISHENHE -> {
                orderAdapter.setNewData(mergeList.filter {
                    checkStatusByType(it, true)
                })
            }
            else -> {
                orderAdapter.setNewData(mergeList)
            }
        }

        // The merge button is shown only for a non-empty filtered list; when merging is not
        // allowed, its visibility is left unchanged here.
        if (allowMergeRecheck())
            vBinding.tvReCheck.visibility = if (orderAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE


    }

    /**
     * Decides whether an order counts as rechecked (isChecked true) or not (false), with Status
     * "2" marking a rechecked row.
     */
    private fun checkStatusByType(sortOrder: SortOrder, isChecked:Boolean): Boolean {
        // In grouped mode, an order is rechecked only when every row has Status "2". Example: rows
        // "2","1" give false for isChecked true and true for isChecked false. An empty groupList
        // counts as rechecked.
        if (isPsReCheckType) {
            sortOrder.groupList.forEach {
                if (it.Status != "2")
                    return !isChecked
            }
            return isChecked
        } else {
            return if (isChecked)
                sortOrder.Status == "2"
            else
                sortOrder.Status != "2"
        }
    }

    /**
     * A null orderReq leaves the query to the view model's defaults; the search result passes
     * explicit criteria instead.
     */
    private fun getRecheckList(orderReq: PostOrderList?=null){
        vModel.getRecheckList(isWMSRecheck,orderReq)
    }

    private fun initAdapter() {
        if (isPsReCheckType) {
            // The grouped adapter reports row taps and row delete taps; a delete first asks the
            // view model whether the recheck can be cancelled, and a tap goes through the claim
            // and lock checks in startAtyByGatherPre.
            orderAdapter = SortOrderByGroupAdapter(
                true,
                vModel.showPcsInList(),
                null,
                isWMSRecheck,allowMergeRecheck(),
                onSubItemDelClick = { i, item -> checkCancelRecheckBill(item.groupList[i]) },
                onSubItemClick = { i, item -> startAtyByGatherPre(i, item) }
            )
        } else {
            initOrderAdapter()
        }
        // Load-more footer, empty view and divider are added in the same way for both adapter
        // types.
        LoadMoreViewFactory.addLoadMoreEndView(orderAdapter)
        orderAdapter.emptyView = EmptyViewFactory.create("暂无数据")
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.addItemDecoration(DividerItemDecoration(this, 1))
        vBinding.rvList.adapter = orderAdapter
    }

    private fun initOrderAdapter() {
        val adapter = OrderAdapter(R.layout.item_recheck_order)
        // The tapped position is highlighted before the detail screen opens, and the result
        // callback redraws the list afterwards.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            adapter.selectPos = position
            val intent = Intent(getActivity(), SortRecheckDetailActivity::class.java)
            intent.putExtra("intent_selected", orderAdapter.getItem(position))
            intent.putExtra(OrderKind::class.java.simpleName, orderKind)
            activityResult.launch(intent)
        }
        orderAdapter = adapter
    }

    private fun initTab() {
        val tabList = ArrayList<Tab>()
        tabList.add(Tab.create(QUANBU, "全部"))
        tabList.add(Tab.create(WEISHENHE, "未复核"))
        tabList.add(Tab.create(YISHENHE, "已复核"))
        for (tab in tabList) {
            vBinding.tabLayout.addStatusView(TabView.create(this, tab))
        }
        vBinding.tabLayout.setCheckListener { tabViewLayout, tab, i ->
            checkTab(tab)
        }
        // Preselects the tab at index 1 of the three added above.
        vBinding.tabLayout.setCheckedView(1)
    }

    private fun initView(){
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.setImageResource(R.drawable.title_bar_search)
        vBinding.top.ivRight.click { search() }
        vBinding.tvReCheck.click { mergeRecheckBillList() }
        // Registered during initData, which keeps it before the activity starts, as the Activity
        // Result API requires.
        activityResult = registerForActivityResult(StartActivityForResult()) {
            val data = it.data
            val resultCode = it.resultCode
            // Result code 400 reloads with the default query; other codes besides RESULT_OK, such
            // as a cancel, only trigger the redraw below.
            if (resultCode == 400) {
                getRecheckList()
            } else if (resultCode == RESULT_OK) {
                // Missing dates fall back to Tools.getStartTime(7) and Tools.getEndTime(). Missing
                // ids become empty strings: ID from the branch picker, ID2 as the collection
                // location code and ID3 as the gatherer id, matching the DataMap extras built in
                // search().
                val starDate = data?.getStringExtra("startDate") ?: Tools.getStartTime(7)
                val endDate = data?.getStringExtra("endDate") ?: Tools.getEndTime()
                val branchId = data?.getStringExtra("ID") ?: ""
                val groupId = data?.getStringExtra("ID2") ?: ""
                val gatherId = data?.getStringExtra("ID3") ?: ""
                val staffId = UserSession.getOperId()
                getRecheckList(
                    PostOrderList(
                        staffId, branchId, starDate, endDate,
                        collectLocationCode = groupId,
                        GatherOperId = gatherId
                    )
                )
            }
            // Runs after every result, so the OrderAdapter highlight set before launch is redrawn.
            orderAdapter.notifyDataSetChanged()
        }
        initTab()
        initAdapter()
        getRecheckList()
    }

    private val isWMSRecheck: Boolean get() = orderKind == OrderKind.WMS_RECHECK

    /**
     * Collects the selected rows across all visible orders into a comma-joined sheet-number
     * string, and tracks whether exactly one row was picked.
     */
    private fun mergeRecheckBillList(){
        val sbSheetNo = StringBuilder()
        var firstGroup: SortOrder? = null
        var firstPos: Int = -1
        orderAdapter.data.forEach { order ->
            order.groupList.forEachIndexed { index, sortOrderRow ->
                if (sortOrderRow.selected){
                    sbSheetNo.append("${sortOrderRow.SheetNo},")
                    // The first selection records its order and row index; any later selection
                    // clears firstGroup while firstPos stays set, so firstGroup survives only when
                    // exactly one row is selected.
                    if (firstPos == -1){
                        firstGroup = order
                        firstPos = index
                    }
                    else{
                        firstGroup = null
                    }
                }
            }
        }

        // A single selected row skips merging and opens that row through the usual claim and lock
        // checks.
        if (firstGroup != null){
            startAtyByGatherPre(firstPos, firstGroup!!)
            return
        }

        if (sbSheetNo.isNotEmpty()){

            acceptRecheckTaskDialog{

                // Drops the trailing comma. Example: rows S1 and S2 build "S1,S2,", and "S1,S2" is
                // sent once the user confirms.
                val sheetNoList = sbSheetNo.substring(0, sbSheetNo.length - 1)

                vModel.mergeRecheckBillList(sheetNoList)

            }

        }
        else
            showToast("请先勾选分拣组")

    }

    private fun observeData() {
        vModel.sortOrderList.observe(this) {
            // A null list is treated as empty, and mergeList is cleared before each rebuild.
            val removeList: List<SortOrder> = it.list ?: emptyList()
            mergeList.clear()

            var intentSortOrder: SortOrder? = null
            var intentInt = -1

            if (isPsReCheckType) {
                // Example: orders with PsSheetNo A, A, B become two entries. The first A order
                // carries a groupList of two rows, while the B order carries one.
                removeList.groupBy { order -> order.PsSheetNo }.values.forEach { order ->
                    val groupList = order.toMutableList()
                    // Rows are ordered by gatherer name only when merging is allowed and the group
                    // has more than one order.
                    if (allowMergeRecheck() && groupList.size>1)
                        groupList.sortBy { sortOrder -> sortOrder.GatherOperName }

                    val firstGroup = groupList.first()
                    firstGroup.groupList = groupList.mapIndexed { index: Int, sortOrder: SortOrder ->
                        if (vModel.intentSheetNo == sortOrder.SheetNo) {
                            intentSortOrder = firstGroup
                            intentInt = index
                        }
                        SortOrderRow(
                            sortOrder.BranchName,
                            sortOrder.GatherId,
                            sortOrder.GatherName,
                            sortOrder.ItemCount,
                            sortOrder.Status, sortOrder.SheetNo, sortOrder.Memo,
                            sortOrder.GatherOperName, sortOrder.GatherOperId,
                            sortOrder.RcCheckOperName, sortOrder.RcCheckOperId,
                            sortOrder.RecheckType, sortOrder.collectLocationCode, sortOrder.collectNumber
                        )
                    }.toMutableList()
                    mergeList.add(firstGroup)
                }
            } else {
                // Without grouping, each order gets an empty groupList, so the row-based code
                // finds nothing to select or open.
                removeList.forEach { item ->
                    item.groupList = ArrayList()
                }
                mergeList.addAll(removeList)
            }
            orderAdapter.setNewData(mergeList)
            vBinding.rvList.post { updateLoadMoreDate() }
            //各状态的数量按合并后的列表计算
            val isCheckedOrder = mergeList.filter {
                checkStatusByType(it, true)
            }.count()

            vBinding.tabLayout.setOrderNum(
                mapOf(
                    QUANBU to mergeList.size,
                    WEISHENHE to (mergeList.size - isCheckedOrder),
                    YISHENHE to isCheckedOrder
                )
            )
            // Re-applies the currently checked tab, so a reload keeps the user's filter.
            val checkedTab = vBinding.tabLayout.checkedView.tab
            checkTab(checkedTab)

            // Opens the remembered row with isMerge true, so a Status "0" row has its status
            // changed directly without a prompt. The sheet number is then cleared so later reloads
            // do not open it again.
            if (intentInt != -1 && intentSortOrder != null) {
                startAtyByGatherPre(intentInt, intentSortOrder!!, true)
                vModel.intentSheetNo = ""
            }
        }
    }

    /**
     * Posted to the RecyclerView, so the footer dates are set after the new data has been laid
     * out.
     */
    private fun updateLoadMoreDate() {
        LoadMoreViewFactory.updateDate(orderAdapter, vModel.startDate, vModel.endDate)
    }

    private fun readOrderKind(): OrderKind {
        return intent.getSerializableExtra(OrderKind::class.java.simpleName) as OrderKind? ?: OrderKind.SORT_RECHECK
    }

    private fun inflateBinding(): ActivitySortOrderListBinding {
        return ActivitySortOrderListBinding.inflate(layoutInflater)
    }

    /**
     * Always offers a branch filter; WMS recheck adds a collection location picker and a gatherer
     * picker. Results come back through activityResult as ID, ID2 and ID3.
     */
    private fun search() {
        val intent = Intent(this, OrderSearchActivity::class.java)
        val paramMap = hashMapOf(
            "key" to "门店",
            "className" to BranchList2Activity::class.java.name,
            "TITLE" to "门店"
        )
        intent.putExtra("DataMap", paramMap)
        if (isWMSRecheck) {
            val paramMap2 = hashMapOf(
                "key2" to "集货位",
                "className2" to ShelfSelectAty::class.java.name,
                "intent_scan_key" to "1"
            )
            intent.putExtra("DataMap2", paramMap2)
            val paramMap3 = hashMapOf(
                "key3" to "分拣员",
                "className3" to SelectGatherManAty::class.java.name
            )
            intent.putExtra("DataMap3", paramMap3)
        }
        activityResult.launch(intent)
    }

    /**
     * Passes the row index, the whole order and the order kind to the detail screen.
     */
    private fun startAtyByGather(pos: Int, item: SortOrder) {
        val intent = Intent(getActivity(), SortRecheckDetailActivity::class.java)
        intent.putExtra("intent_int", pos)
        intent.putExtra("intent_selected", item)
        intent.putExtra(OrderKind::class.java.simpleName, orderKind)
        activityResult.launch(intent)
    }

    private fun startAtyByGatherPre(pos: Int, item: SortOrder,isMerge: Boolean = false) {
        // The checks apply only in WMS recheck mode with grouping on and a valid row index;
        // otherwise the detail screen opens directly.
        if (isWMSRecheck && isPsReCheckType && pos<item.groupList.size) {
            val row = item.groupList[pos]
            // A Status "0" row is not opened. A tap asks for confirmation before claiming it,
            // while a remembered row is claimed straight away.
            if (row.Status == "0") {
                if (!isMerge)
                    acceptRecheckTaskDialog{
                        onResetRecheckStatus(row)
                    }
                else
                    vModel.changeStatusRecheckBill(row.SheetNo,"0")
                return
            }
            else if (row.Status == "1" && row.RcCheckOperId != UserSession.getOperId()){
                PromptDialog(this,"${row.RcCheckOperName.orEmpty()}复核中，不允许重复复核。")
                    .hideCancel().show()
                return
            }
        }
        startAtyByGather(pos, item)
    }

    private fun onResetRecheckStatus(row: SortOrderRow) {
        vModel.changeStatusRecheckBill(row.SheetNo,"0")
    }

    private class OrderAdapter(layoutResId: Int) : BaseQuickAdapter<SortOrder, BaseViewHolder>(layoutResId) {
        /**
         * Setting a new value redraws both the old and the new position, when each is below the
         * data size, so only one row stays highlighted.
         */
        var selectPos = -1
            set(value) {
                if (value != field) {
                    val old = field
                    field = value
                    if (old < data.size) {
                        notifyItemChanged(old)
                    }
                    if (field < data.size) {
                        notifyItemChanged(field)
                    }
                }
            }

        public override fun convert(helper: BaseViewHolder, item: SortOrder) {
            // The label is the recheck-task label for the YunFan version; otherwise it is the
            // wholesale order label for sheet type SO and the delivery order label for any other
            // type.
            helper.setText(R.id.tv_label_sort, if (ErpVersionType.isYunFan()) "复核任务" else if (item.SheetType == "SO") "批发单号" else "配送单号")
            when (helper.layoutPosition) {
                selectPos -> helper.itemView.setBackgroundColor(getKMColor(R.color.item_focus))
                else -> helper.itemView.setBackgroundResource(R.drawable.selector_order_list_item_check)
            }
            helper.setText(R.id.tv_branch, item.BranchName)
            helper.setText(R.id.tv_group_name, item.GatherName)
            helper.setText(R.id.tv_sheet_no, item.PsSheetNo)
            val memo: String? = item.Memo
            // The memo line is shown only for non-blank memos, while a null memo prints as an
            // empty suffix.
            helper.setGone(R.id.tvMemo, !memo.isNullOrBlank())
            helper.setText(R.id.tvMemo, "备注：${memo ?: ""}")

            // The gatherer and rechecker name lines and their captions are hidden together when
            // the name is null or empty.
            if (item.GatherOperName.isNullOrEmpty()) {
                helper.setGone(R.id.tv_gather_oper_name, false)
                helper.setGone(R.id.tv_gather_oper,false)
            } else {
                helper.setText(R.id.tv_gather_oper_name, item.GatherOperName)
                helper.setGone(R.id.tv_gather_oper_name, true)
                helper.setGone(R.id.tv_gather_oper,true)
            }

            if (item.RcCheckOperName.isNullOrEmpty()) {
                helper.setGone(R.id.tv_rcCheck_oper_name, false)
                helper.setGone(R.id.tv_rcCheck_oper,false)
            } else {
                helper.setText(R.id.tv_rcCheck_oper_name, item.RcCheckOperName)
                helper.setGone(R.id.tv_rcCheck_oper_name, true)
                helper.setGone(R.id.tv_rcCheck_oper,true)
            }

            // A Status "2" order shows the checked icon, and every other status shows the
            // unchecked one.
            if (item.Status == "2") {
                helper.setImageResource(R.id.img, R.mipmap.ic_checked)
            } else {
                helper.setImageResource(R.id.img, R.mipmap.ic_un_check)
            }
        }
    }
}
