/*
 * Shows a list of return-in sheets under status tabs, with keyword search, deletion, and a detail
 * screen for each sheet or draft. Loading is driven by writing a request intent to the view
 * model's requestFlow. Results come back through getResult and fill the list and the tab counts.
 * orderMasterReq holds the last date range and branch, and every reload after a filter change,
 * delete, or return from the detail screen reuses it. Search runs in one of two ways. In the
 * YunFan build it filters dataCopy locally within the current tab. In other builds the keyword is
 * sent to the view model's searchFlow, and filtered rows return through getSearchResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.bean.SearchResultBean
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseRespData
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView
import com.garsavel.merchantassistant.ui.mvp.presenter.OrderListPresenter
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnInDetailActivity
import com.garsavel.merchantassistant.ui.view.ClearEditText
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

import dagger.hilt.android.AndroidEntryPoint

import com.blankj.utilcode.util.KeyboardUtils

import transformer.TransformerUtils

@UIPath("main-return_in")
@AndroidEntryPoint
class DeliveryReturnInActivity : Hilt_DeliveryReturnInActivity<MasterBean, OrderListPresenter>(), OrderListView {

    private val vModel: DeliveryReturnInViewModel by viewModels()

    /**
     * Kept so the same watcher can be removed before initSearch registers a new one; otherwise
     * re-entering the WEISHOUHUO tab would stack duplicate listeners.
     */
    private var mTextWatcher: TextWatcher? = null
    /**
     * Status of the selected tab, null until initSearchView runs; applyYunFanSearch does nothing
     * while it is null, and updateView compares against it to detect entering or leaving
     * WEISHOUHUO.
     */
    private var mCurrentStatus: OrderStatus? = null
    /**
     * Stays null in YuYun builds because addOtherView2 returns before creating it, so every use
     * goes through a safe call.
     */
    private var searchView: ClearEditText? = null

    /**
     * 作用：初始化 orderMasterReq。
     * 参数：无。
     * 返回：无。
     * 关键逻辑：仅在目标状态为 null 时执行创建或赋值。
     */
    private fun initOrderMasterReq() {
        // Creates the request only when none exists, so calling this from both onInitView and
        // initData keeps any date range or branch already stored by handleSearchResult.
        orderMasterReq ?: run {
            OrderMasterReq().apply {
                startDate = Tools.getStartTime(7)
                endDate = Tools.getEndTime()
                branchNo = ""
            }.also { orderMasterReq = it }
        }
    }

    /**
     * No search box is added for YuYun builds. For the others, the landscape adjustment and the
     * watcher are set up before the box is added to rootView, and the box is moved into the title
     * bar only after it is in rootView.
     */
    override fun addOtherView2() {
        if (ErpVersionType.isYuYun()) {
            return
        }

        val editText = createDefaultSearchView("输入单号后4位/收货机构名称")
        searchView = editText
        if (isLandscape()) {
            dealLandClearEditText(editText)
        }
        initSearch()
        rootView.addView(editText)
        if (isLandscape()) {
            moveViewToTitleBar(editText)
        }
    }

    /**
     * 作用：为搜索框注册文本监听。
     * 参数：无。
     * 返回：无。
     * 关键逻辑：按版本类型分支，本地过滤列表或发送搜索请求。
     */
    private fun initSearch() {
        if (ErpVersionType.isYunFan()) {
            // YunFan filters locally on every text change, so no request is sent and the view
            // model's search flow is not used on this path.
            mTextWatcher = searchView?.let { view ->
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        applyYunFanSearch(s?.toString())
                    }
                }.also { view.addTextChangedListener(it) }
            }
            return
        }

        mTextWatcher = searchView?.let { view ->
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Sends the trimmed keyword together with the current dataCopy; the filtered
                    // rows return through getSearchResult and are applied in handleFilteredList.
                    vModel.searchFlow.value = DeliveryReturnInIntent.SearchSheetByKey(
                        s?.trim().toString(),
                        dataCopy
                    )
                }
            }.also { view.addTextChangedListener(it) }
        }
    }

    /**
     * 作用：按版本类型设置初始状态。
     * 参数：无。
     * 返回：无。
     * 关键逻辑：非云帆/裕云版本隐藏标题栏搜索按钮。
     */
    private fun initSearchView() {
        // The starting status must match the first tab from getTabs: WEISHOUHUO exists only
        // outside YunFan/YuYun, so those builds start on WEISHENHE.
        mCurrentStatus = if (ErpVersionType.isYunFanOrYuYun()) {
            OrderStatus.WEISHENHE
        } else {
            titleBar.findViewById<View>(R.id.img_search).visibility = View.INVISIBLE
            OrderStatus.WEISHOUHUO
        }
    }

    private fun deleteSheet(sheetNo: String) {
        GlobeUtil.api.deleteSheet(sheetNo, "ID")
            .compose(TransformerUtils.forActivity(this))
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<BaseRespData<String>>() {
                override fun onNext(response: BaseRespData<String>) {
                    // The reload after a delete uses the values stored in orderMasterReq.
                    getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
                }
            }))
    }

    private fun getOrderData(startDate: String, endDate: String, branchNo: String) {
        vModel.requestFlow.value = DeliveryReturnInIntent.GetDeliveryReturnInList(startDate, endDate, branchNo)
    }

    /**
     * 作用：订阅 ViewModel 的结果流。
     * 参数：无。
     * 返回：无。
     * 关键逻辑：注册监听与回调链路，确保事件可落到对应处理逻辑。
     */
    private fun initObserver() {
        subscribeShowLoading(vModel.showDialog)
        // dismissLoading runs after every emitted result, including unmatched ones, so the loading
        // dialog never stays up once any result arrives.
        vModel.getResult().collectIn(this) { result ->
            when (result) {
                is DeliveryReturnInResult.DeliveryReturnInErr -> showToast(result.errMsg)
                is DeliveryReturnInResult.DeliveryReturnInList -> updateList(result.list, result.numMap)
                is DeliveryReturnInResult.Logout -> ApiResultUtils.startLoginPage(result.message)
                else -> {}
            }
            dismissLoading()
        }
        vModel.getSearchResult().collectIn(this) { list ->
            handleFilteredList(list)
        }
    }

    /**
     * 作用：用过滤后的列表刷新页面。
     * 参数：
     * - list: `List<MasterBean>`：待处理的数据列表。
     * 返回：无。
     * 关键逻辑：刷新列表并更新各 Tab 的数量。
     */
    private fun handleFilteredList(list: List<MasterBean>) {
        refreshList(list)
        setOrderNum(buildTabNumMapByFilteredList(list))
    }

    /**
     * 作用：统计过滤后列表中各 Tab 状态的单据数量。
     * 参数：
     * - filteredList: `List<MasterBean>`：待处理的数据列表。
     * 返回：`Map<OrderStatus, Int>`：各状态对应的数量。
     */
    private fun buildTabNumMapByFilteredList(filteredList: List<MasterBean>): Map<OrderStatus, Int> {
        // Seeding every tab with 0 keeps tabs without matches visible as zero. Statuses that have
        // no tab, and rows with a null status, are not counted. Example: tabs WEISHENHE and
        // YISHOUHUO with rows WEISHENHE, WEISHENHE, WEISHOUHUO and null give {WEISHENHE=2,
        // YISHOUHUO=0}.
        val counts = LinkedHashMap<OrderStatus, Int>()
        getTabs().forEach { tab -> counts[tab.orderStatus] = 0 }
        filteredList.forEach { item ->
            val status = item.orderStatus ?: return@forEach
            if (counts.containsKey(status)) {
                counts[status] = (counts[status] ?: 0) + 1
            }
        }
        return counts.toMap()
    }

    /**
     * The list shows only rows of the current tab that match the keyword, but the tab counts are
     * built from all of dataCopy. Each badge therefore shows how many rows in its own tab match
     * the keyword.
     */
    private fun applyYunFanSearch(keyword: String?) {
        val status = mCurrentStatus ?: return
        val filterText = keyword?.trim().orEmpty()
        // An empty keyword after trimming skips the keyword test, so all rows of the current
        // status are shown.
        val filteredList = if (filterText.isEmpty()) {
            dataCopy.filterTo(mutableListOf()) { it.orderStatus == status }
        } else {
            dataCopy.filterTo(mutableListOf()) { it.orderStatus == status && isYunFanKeywordMatched(it, filterText) }
        }
        refreshList(filteredList)
        setOrderNum(buildTabNumMapByKeyword(filterText))
    }

    private fun buildTabNumMapByKeyword(keyword: String): Map<OrderStatus?, Int> {
        val trimmedKeyword = keyword.trim()
        val counts = LinkedHashMap<OrderStatus?, Int>()
        getTabs().forEach { tab -> counts[tab.orderStatus] = 0 }
        // Counts across every status, not only the current tab, so switching tabs does not require
        // recounting; rows whose status has no tab or is null are ignored.
        dataCopy.forEach { item ->
            val status = item.orderStatus ?: return@forEach
            if (!counts.containsKey(status)) {
                return@forEach
            }
            if (isYunFanKeywordMatched(item, trimmedKeyword)) {
                counts[status] = (counts[status] ?: 0) + 1
            }
        }
        return counts.toMap()
    }

    /**
     * An empty keyword matches every row. Otherwise, a row matches when the branch name contains
     * the keyword, or when the sheet number or voucher number ends with it. Every comparison
     * ignores case. Example: keyword "234" matches sheetNo "TH0001234", but "TH" matches that row
     * only when the branch name contains "TH".
     */
    private fun isYunFanKeywordMatched(item: MasterBean, keyword: String): Boolean {
        if (keyword.isEmpty()) {
            return true
        }

        val branchName = item.branchName?.trim().orEmpty()
        val sheetNo = item.sheetNo?.trim().orEmpty()
        val voucherNo = item.voucherNo?.trim().orEmpty()
        return branchName.contains(keyword, ignoreCase = true) ||
            sheetNo.endsWith(keyword, ignoreCase = true) ||
            voucherNo.endsWith(keyword, ignoreCase = true)
    }

    /**
     * 作用：处理筛选条件返回的结果。
     * 参数：
     * - bean: `SearchResultBean`：实体数据对象。
     * 返回：无。
     * 关键逻辑：保存筛选条件后重新请求列表。
     */
    private fun handleSearchResult(bean: SearchResultBean) {
        // Storing the chosen range and branch here makes later reloads after a delete or a return
        // from the detail screen use the same filter.
        orderMasterReq.apply {
            startDate = bean.startDate
            endDate = bean.endDate
            branchNo = bean.key
        }
        getOrderData(bean.startDate, bean.endDate, bean.key)
    }

    /**
     * 作用：处理列表项点击。
     * 参数：
     * - adapter: `RecyclerView.Adapter<*>`：列表适配器。
     * - view: `View`：当前交互对应的视图控件。
     * - bean: `MasterBean`：实体数据对象。
     * - position: `Int`：目标数据索引。
     * 返回：无。
     * 关键逻辑：打开详情页，返回结果码为 100 时重新请求列表。
     */
    private fun handleItemClick(adapter: RecyclerView.Adapter<*>, view: View, bean: MasterBean, position: Int) {
        val intent = Intent(this, DeliveryReturnInDetailActivity::class.java).apply {
            putExtra("masterBean", bean)
            // Only WEISHOUHUO sheets get the "Original" extra.
            if (bean.orderStatus == OrderStatus.WEISHOUHUO) {
                putExtra("Original", true)
            }
        }
        startActivityForResult(intent) { result ->
            if (result.resultCode == 100) {
                // After a WEISHOUHUO sheet is handled, the stored branch filter is cleared before
                // reloading, so the reload and all later reloads are no longer limited to a
                // branch.
                if (bean.orderStatus == OrderStatus.WEISHOUHUO) {
                    orderMasterReq.branchNo = ""
                }
                getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
            }
        }
    }

    /**
     * 作用：处理列表项删除。
     * 参数：
     * - bean: `MasterBean`：实体数据对象。
     * - position: `Int`：目标数据索引。
     * 返回：无。
     */
    private fun handleItemDelete(bean: MasterBean, position: Int) {
        // position is not used; the list is refreshed by the reload that deleteSheet starts on
        // success.
        deleteSheet(bean.sheetNo)
    }

    /**
     * 作用：打开草稿详情页。
     * 参数：无。
     * 返回：无。
     * 关键逻辑：返回结果码为 100 时重新请求列表。
     */
    private fun handleDraftClick() {
        // Opens the detail screen with only the "hasDraft" flag and no sheet.
        val intent = Intent(this, DeliveryReturnInDetailActivity::class.java).apply {
            putExtra("hasDraft", true)
        }
        startActivityForResult(intent) { result ->
            if (result.resultCode == 100) {
                getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
            }
        }
    }

    /**
     * initSearchView must run before any tab change so updateView has a starting status to compare
     * with. Dates are hidden outside YunFan/YuYun because those builds start on WEISHOUHUO, where
     * updateView also hides them.
     */
    override fun onInitView() {
        initOrderMasterReq()
        setPriceGrant(GrantUtils.getInstance().checkDeliveryPriceGrant())
        setAdapter(DeliveryReturnInItemAdapter())
        setOnSearchResultListener { bean -> handleSearchResult(bean) }
        setOnItemClickListener { adapter, view, bean, position -> handleItemClick(adapter, view, bean, position) }
        addButtonView.visibility = View.GONE
        setOnItemDeleteListener { bean, position -> handleItemDelete(bean, position) }
        setOnDraftListener { handleDraftClick() }
        setTabListener { tab, _ -> updateView(tab.orderStatus) }
        initObserver()
        initSearchView()
        if (!ErpVersionType.isYunFanOrYuYun()) {
            setDateVisible(false)
        }
    }

    /**
     * 作用：作为 OrderListActivity 的自定义标题钩子。
     * 参数：无。
     * 返回：`String`：当前页面标题。
     */
    override fun title(): String {
        return "配退收货"
    }

    override fun getOrderKind(): OrderKind {
        return OrderKind.PEITUISHOUHUO
    }

    /**
     * Tab order sets the first tab: WEISHOUHUO comes first when present, which matches the
     * starting status chosen in initSearchView.
     */
    override fun getTabs(): MutableList<Tab> {
        return mutableListOf<Tab>().apply {
            if (!ErpVersionType.isYunFanOrYuYun()) {
                add(Tab.create(OrderStatus.WEISHOUHUO, "未收货"))
            }
            add(Tab.create(OrderStatus.WEISHENHE, "未审核"))
            add(Tab.create(OrderStatus.YISHOUHUO, "已收货"))
        }
    }

    /**
     * 作用：返回 Tab 状态图标映射。
     * 参数：无。
     * 返回：`Map<OrderStatus?, Int?>`：空映射。
     */
    override fun getTabStatusImgIds(): Map<OrderStatus?, Int?> {
        return emptyMap()
    }

    override fun createLandScapeOrderTitleView(): View {
        // The header is stored in landScapeOrderTitle with full width and a fixed 32dp height; the
        // voucher column is shown only for YunFan, the same build whose keyword search also
        // matches voucherNo.
        return (layoutInflater.inflate(R.layout.layout_master_item2_land_title, null) as LinearLayout).also {
            landScapeOrderTitle = it
            landScapeOrderTitle.layoutParams = LinearLayout.LayoutParams(-1, 32.dp)
        }.apply {
            findViewById<TextView>(R.id.tv_title)?.text = "退货门店"
            findViewById<TextView>(R.id.tv_oper_name)?.text = "配送中心"
            findViewById<TextView>(R.id.tv_voucher_no)?.visibility = if (ErpVersionType.isYunFan()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun createListView(): RecyclerView {
        // The RecyclerView gets height 0 with weight 1, so it fills the remaining height of the
        // vertical wrapper, and the wrapper rather than the list is added to containerView.
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        return RecyclerView(this).apply {
            layoutParams = LinearLayout.LayoutParams(-1, 0, 1f)
            layoutManager = LinearLayoutManager(this@DeliveryReturnInActivity)
            adapter = this@DeliveryReturnInActivity.adapter
            layout.addView(this)
            setBackgroundColor(R.color.white.getKMColor())
        }.also {
            containerView.addView(layout)
        }
    }

    /**
     * Builds the request if needed, then loads with its stored values; on first load these are the
     * defaults from initOrderMasterReq.
     */
    override fun initData() {
        initOrderMasterReq()
        getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
    }

    /**
     * 作用：用请求结果更新列表。
     * 参数：
     * - list: `List<MasterBean>`：待处理的数据列表。
     * - map: `Map<OrderStatus?, Int>`：各状态对应的数量。
     * 返回：无。
     * 关键逻辑：存在不显示价格的单据时隐藏底部；云帆版本按当前关键字重新过滤。
     */
    private fun updateList(list: List<MasterBean>, map: Map<OrderStatus, Int>) {
        // One row for which showPrice returns false is enough to hide the footer; the loop stops
        // at the first such row, and the footer is not shown again here.
        for (masterBean in list) {
            if (!DeliverySheetTypeHelper.showPrice(masterBean.branchIdDb, true)) {
                setFooterShow(false)
                break
            }
        }
        setOrderNum(map)
        setData(list)
        // For YunFan the counts from the server map are immediately replaced by keyword-based
        // counts, and the list is narrowed to the current tab and keyword.
        if (ErpVersionType.isYunFan()) {
            applyYunFanSearch(searchView?.text?.toString())
        }
    }

    /**
     * 作用：切换 Tab 时更新页面状态。
     * 参数：
     * - status: `OrderStatus`：切换后的单据状态。
     * 返回：无。
     * 关键逻辑：进入/离开未收货 Tab 时切换搜索框与日期的显示。
     */
    private fun updateView(status: OrderStatus) {
        // The previous status is read before mCurrentStatus is overwritten below, because the
        // branches depend on the transition and not only on the new tab.
        val currentStatus = mCurrentStatus
        if (currentStatus != OrderStatus.WEISHOUHUO && status == OrderStatus.WEISHOUHUO) {
            titleBar.findViewById<View>(R.id.img_search).visibility = View.INVISIBLE
            searchView?.visibility = View.VISIBLE
            // The watcher is removed before the text is cleared, so clearing does not fire a
            // search, and initSearch then registers a fresh watcher.
            mTextWatcher?.let { searchView?.removeTextChangedListener(it) }
            searchView?.setText("")
            setDateVisible(false)
            initSearch()
        } else if (currentStatus == OrderStatus.WEISHOUHUO && status != OrderStatus.WEISHOUHUO) {
            setDateVisible(true)
            searchView?.apply {
                visibility = View.GONE
                KeyboardUtils.hideSoftInput(this)
            }
            titleBar.findViewById<View>(R.id.img_search).visibility = View.VISIBLE
        }
        mCurrentStatus = status
        // Re-filters for the newly selected tab with the keyword still in the box, so switching
        // tabs keeps the search applied.
        if (ErpVersionType.isYunFan()) {
            applyYunFanSearch(searchView?.text?.toString())
        }
    }

    /**
     * 作用：响应标题栏返回按钮。
     * 参数：无。
     * 返回：无。
     * 关键逻辑：先隐藏搜索框的软键盘。
     */
    override fun titleBackPressed() {
        searchView?.let { KeyboardUtils.hideSoftInput(it) }
        super.titleBackPressed()
    }
}
