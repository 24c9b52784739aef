/*
 * Lists delivery-in sheets in status tabs and opens a detail screen for the chosen sheet.
 * getOrderData emits a load intent to the view model, and initObserver feeds each result into
 * updateList, which sets the tab counts and rows. Search runs one of two ways: on isYunFan,
 * applyYunFanSearch filters a copy of the loaded rows in place; otherwise the keyword and a data
 * copy go to vModel.searchFlow and come back through searchResult. orderMasterReq holds the date
 * range and branch reused by every reload. mCurrentStatus tracks the selected tab, and isScan
 * carries a confirmed scan into the next list update.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseRespData
import transformer.TransformerUtils
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView
import com.garsavel.merchantassistant.ui.mvp.presenter.OrderListPresenter
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryInDetailActivity
import com.garsavel.merchantassistant.ui.view.ClearEditText
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

import dagger.hilt.android.AndroidEntryPoint

import com.blankj.utilcode.util.KeyboardUtils

/**
 * The screen shows no add button; rows can be opened, deleted or opened as a draft, and every
 * reload goes through getOrderData.
 */
@UIPath("main-delivery_in")
@AndroidEntryPoint
class DeliveryInActivity : Hilt_DeliveryInActivity<MasterBean, OrderListPresenter>(), OrderListView {

    /**
     * Activity-scoped view model supplying the request, result, search and loading flows used
     * below.
     */
    private val vModel: DeliveryInViewModel by viewModels()
    /**
     * Used only by the scan path; onResult resets its dept status to false before each interceptor
     * check.
     */
    val interceptorFactory: OrderEditInterceptorFactory<DetailBean> =
        OrderEditInterceptorFactory<DetailBean>(activity, "ID")

    /**
     * 扫二维码初始化商品
     */
    private var mScanGoodsView: ScanGoodsView? = null

    /**
     * Stays null when isYuYun, because addOtherView2 then builds no search box, so every use goes
     * through a null-safe call.
     */
    private var searchView: ClearEditText? = null;

    /**
     * Set to true only after a confirmed scan; updateList reads it once and then resets it,
     * whatever the result.
     */
    var isScan = false

    /**
     * Starts as WEISHOUHUO or WEISHENHE in initSearchView and is updated by updateView;
     * applyYunFanSearch does nothing while it is null.
     */
    private var mCurrentStatus: MasterBean.OrderStatus? = null

    /*
    * 搜索的键盘监听
    * */
    private var mTextWatcher: TextWatcher? = null

    /**
     * tryEmit does not suspend and its Boolean result is ignored; only the scan path passes itemId
     * and itemSubNo.
     */
    fun getOrderData(
        beginDate: String,
        endDate: String,
        branchNo: String,
        itemId: String? = null,
        itemSubNo: String? = null,
    ) {
        vModel.requestFlow.tryEmit(
            DeliveryInIntent.GetDeliveryInList(
                beginDate, endDate, branchNo, itemId, itemSubNo
            )
        )
    }

    /**
     * 初始化Observe
     */
    private fun initObserver() {
        // Binds the loading dialog to the view model; dismissLoading runs after every result,
        // whichever branch handled it.
        subscribeShowLoading(vModel.showDialog)
        vModel.result.collectIn(this@DeliveryInActivity) {
            // Result types other than these three are ignored, but the dialog is still dismissed.
            when (it) {
                is DeliveryInResult.DeliveryInErr -> showToast(it.errMsg)
                is DeliveryInResult.DeliveryInList -> updateList(it.list, it.numMap)
                is DeliveryInResult.Logout -> ApiResultUtils.startLoginPage(it.message)
                else -> {}
            }
            dismissLoading()
        }
        // Rows filtered by the view model replace the visible list, and the tab counts are rebuilt
        // from the same rows, so counts follow the keyword.
        vModel.searchResult.collectIn(this@DeliveryInActivity) {
            refreshList(it)
            val numMap = buildTabNumMapByFilteredList(filteredList = it)
            setOrderNum(numMap)
        }
    }

    private fun initOrderMasterReq() {
        // Creates the request only once, so a later call keeps the dates and branch that a search
        // result stored.
        if (orderMasterReq == null) {
            orderMasterReq = OrderMasterReq()
            // Default range comes from Tools.getStartTime(7) to Tools.getEndTime(), with an empty
            // branchNo.
            orderMasterReq.startDate = Tools.getStartTime(7)
            orderMasterReq.endDate = Tools.getEndTime()
            orderMasterReq.branchNo = ""
        }
    }

    override fun initData() {
        initOrderMasterReq()
        getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
    }

    override fun onInitView() {
        initOrderMasterReq()
        // Whether prices are shown depends on the delivery price grant.
        setPriceGrant(com.garsavel.merchantassistant.db.helper.GrantUtils.getInstance().checkDeliveryPriceGrant())
        val adapterConfig = DeliveryInItemAdapter()
        setAdapter(adapterConfig)
        // The picked dates and key are stored in orderMasterReq first, so later reloads after a
        // delete, a detail result or a scan reuse them.
        setOnSearchResultListener { bean ->
            orderMasterReq.startDate = bean.startDate
            orderMasterReq.endDate = bean.endDate
            orderMasterReq.branchNo = bean.key
            getOrderData(bean.startDate, bean.endDate, bean.key)
        }
        setOnItemClickListener { _, _, bean, _ ->
            val intent = Intent(this@DeliveryInActivity, DeliveryInDetailActivity::class.java)
            intent.putExtra("masterBean", bean)
            // "Original" is sent only for WEISHOUHUO sheets.
            if (bean.orderStatus == MasterBean.OrderStatus.WEISHOUHUO) {
                intent.putExtra("Original", true)
            }
            // 详情页返回 100 时刷新列表
            startActivityForResult(intent) { result ->
                if (result.resultCode == 100) {
                    // After a WEISHOUHUO sheet returns 100, the stored branch is cleared before
                    // reloading, so the reload drops any branch picked in search.
                    if (bean.orderStatus == MasterBean.OrderStatus.WEISHOUHUO) {
                        orderMasterReq.branchNo = ""
                    }
                    getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
                }
            }
        }
        getAddButtonView().visibility = View.GONE
        setOnItemDeleteListener { bean, _ ->
            deleteSheet(bean.sheetNo)
        }
        // The draft entry opens the detail screen with hasDraft and reloads on 100 without
        // clearing the branch.
        setOnDraftListener {
            val intent = Intent(this@DeliveryInActivity, DeliveryInDetailActivity::class.java)
            intent.putExtra("hasDraft", true)
            startActivityForResult(intent) { result ->
                if (result.resultCode == 100) {
                    getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
                }
            }
        }
        // Every tab change goes through updateView, which switches the search UI and the scan
        // button.
        setTabListener { tab, _ ->
            updateView(tab.orderStatus)
        }

        initObserver()
        initSearchView()
        // The date picker starts hidden unless isYunFanOrYuYun; updateView shows it again when
        // leaving WEISHOUHUO.
        if (!com.garsavel.merchantassistant.app.ErpVersionType.isYunFanOrYuYun()) {
            setDateVisible(false)
        }
        // Scanning is set up only for isYunFan; elsewhere mScanGoodsView stays null and its calls
        // are skipped.
        if (ErpVersionType.isYunFan()) {
            onScanInit()
        }
    }

    private fun initSearchView() {
        // The start status matches the first entry of getTabs: WEISHOUHUO when that tab exists,
        // otherwise WEISHENHE.
        mCurrentStatus = MasterBean.OrderStatus.WEISHOUHUO
        if (com.garsavel.merchantassistant.app.ErpVersionType.isYunFanOrYuYun()) {
            mCurrentStatus = MasterBean.OrderStatus.WEISHENHE
        } else {
            // Without isYunFanOrYuYun the first tab is WEISHOUHUO, which uses the inline search
            // box, so the title-bar search icon is hidden.
            getTitleBar().findViewById<View>(R.id.img_search).visibility = View.INVISIBLE
        }
    }

    override fun addOtherView2() {
        if (!com.garsavel.merchantassistant.app.ErpVersionType.isYuYun()) {
            // Not built for isYuYun. In landscape the box is adjusted, added to rootView, then
            // moved into the title bar, so it must be added before it is moved.
            val editText = createDefaultSearchView(
                "输入单号后4位/收货机构名称"
            )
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
    }

    override fun createLandScapeOrderTitleView(): View {
        landScapeOrderTitle = layoutInflater
            .inflate(R.layout.layout_master_item2_land_title, null) as LinearLayout
        val height = 32.dp
        landScapeOrderTitle.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val tvOrder = landScapeOrderTitle.findViewById<TextView>(R.id.tv_title)
        val tvOperName = landScapeOrderTitle.findViewById<TextView>(R.id.tv_oper_name)
        val tvVoucherNo = landScapeOrderTitle.findViewById<TextView>(R.id.tv_voucher_no)
        tvOrder?.text = "配送中心"
        tvOperName?.text = "收货门店"
        val isYunFan = com.garsavel.merchantassistant.app.ErpVersionType.isYunFan()

        // The voucher column shows only for isYunFan, the only mode whose keyword match also
        // checks voucherNo.
        tvVoucherNo?.isVisible = isYunFan
        return landScapeOrderTitle
    }

    override fun createListView(): RecyclerView {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val recyclerView = RecyclerView(this)
        // A height of 0 with weight 1 makes the list fill the vertical space left in the wrapper
        // layout.
        recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        layout.addView(recyclerView)
        recyclerView.setBackgroundColor(getKMColor(R.color.white))
        containerView.addView(layout)
        return recyclerView
    }

    override fun title(): String {
        return "配送收货"
    }

    override fun getOrderKind(): OrderKind {
        return OrderKind.PEISONGSHOUHUO;
    }

    override fun getTabStatusImgIds(): Map<MasterBean.OrderStatus, Int> {
        // An empty map gives the tabs no status images.
        return emptyMap<MasterBean.OrderStatus, Int>();
    }

    override fun getTabs(): MutableList<Tab> {
        // Builds a new list on each call; both count builders call it, so their keys always match
        // the current tabs. Under isYunFanOrYuYun only WEISHENHE and YISHOUHUO are present.
        val tabList = mutableListOf<Tab>()
        if (!com.garsavel.merchantassistant.app.ErpVersionType.isYunFanOrYuYun()) {
            tabList.add(Tab.create(OrderStatus.WEISHOUHUO, "未收货"))
        }
        tabList.add(Tab.create(OrderStatus.WEISHENHE, "未审核"))
        tabList.add(Tab.create(OrderStatus.YISHOUHUO, "已收货"))
        return tabList
    }

    private fun initSearch() {
        // Adds a new watcher on each call, so updateView removes the old one first. When
        // searchView is null, no watcher is made and mTextWatcher becomes null.
        val textWatcher = if (com.garsavel.merchantassistant.app.ErpVersionType.isYunFan()) {
            searchView?.let { view ->
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // isYunFan filters the loaded rows locally on every change, with no
                        // request.
                        applyYunFanSearch(s?.toString())
                    }
                }.also {
                    view.addTextChangedListener(it)
                }
            }
        } else {
            searchView?.let { view ->
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Sends the trimmed key together with a copy of the current rows; the
                        // filtered rows come back through vModel.searchResult.
                        vModel.searchFlow.tryEmit(
                            DeliveryInIntent.SearchSheetByKey(
                                s?.trim().toString(),
                                getDataCopy()
                            )
                        )
                    }
                }.also {
                    view.addTextChangedListener(it)
                }
            }
        }
        // Kept so updateView can detach this exact watcher before clearing the text.
        mTextWatcher = textWatcher
    }

    /**
     * 删除订单，获取最新列表
     * @param sheetNo
     */
    private fun deleteSheet(sheetNo: String) {
        // The list reloads only when onNext delivers a response.
        GlobeUtil.api.deleteSheet(
            sheetNo, "ID"
        ).compose(TransformerUtils.forActivity(this)).subscribe(
            ProgressSubscriber(
                this,
                object : AbstractOnNextListener<BaseRespData<String>>() {
                    // After a delete the list reloads with the values stored in orderMasterReq.
                    override fun onNext(response: BaseRespData<String>) {
                        getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
                    }
                })
        )
    }

    private fun onScanInit() {
        this@DeliveryInActivity.mScanGoodsView = object : ScanGoodsView(this@DeliveryInActivity) {
            // A scanned item reloads only if interceptor returns true and the user confirms the
            // dialog. The reload then adds itemId and itemSubno and sets isScan so updateList can
            // open the match.
            override fun onResult(detail: DetailBean) {
                interceptorFactory.changeInterceptorItemDeptStatus(false)
                val yunFanLowVersionBranch = interceptorFactory.interceptor(detail)
                if (yunFanLowVersionBranch) {
                    interceptorFactory.interceptorWithDialog(detail) { confirmed ->
                        if (confirmed) {
                            isScan = true
                            getOrderData(
                                orderMasterReq.startDate,
                                orderMasterReq.endDate,
                                orderMasterReq.branchNo,
                                detail.itemId,
                                detail.itemSubno
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateList(list: List<MasterBean>, numMap: Map<OrderStatus, Int>) {
        // The footer is hidden as soon as one row fails showPrice; nothing in this method shows it
        // again.
        for (item in list) {
            if (!DeliverySheetTypeHelper.showPrice(item.branchIdDb, true)) {
                setFooterShow(false)
                break
            }
        }
        setOrderNum(numMap)
        setData(list)
        // Re-applies the keyword and current tab after fresh data, so a new load does not undo an
        // active search.
        if (com.garsavel.merchantassistant.app.ErpVersionType.isYunFan()) {
            applyYunFanSearch(searchView?.text?.toString())
        }
        if (isScan) {

            // A scan opens a sheet only when exactly one WEISHENHE row is returned. For example, 1
            // WEISHENHE and 2 YISHOUHUO rows open that one sheet, while 2 WEISHENHE rows just show
            // the list.
            val infoList = list.filter { it.orderStatus == MasterBean.OrderStatus.WEISHENHE }
            if (infoList.size == 1) {
                //单据只存在一条,直接打开
                val infoBean = infoList.first()
                val intent = Intent(this@DeliveryInActivity, DeliveryInDetailActivity::class.java)
                intent.putExtra("masterBean", infoBean)
                if (infoBean.orderStatus == MasterBean.OrderStatus.WEISHOUHUO) {
                    intent.putExtra("Original", true)
                }
                startActivityForResult(intent) { result ->
                    if (result.resultCode == 100) {
                        if (infoBean.orderStatus == MasterBean.OrderStatus.WEISHOUHUO) {
                            orderMasterReq.branchNo = ""
                        }
                        getOrderData(orderMasterReq.startDate, orderMasterReq.endDate, orderMasterReq.branchNo)
                    }
                }
            }

            // Reset after every scan-triggered load, so later reloads never open a sheet by
            // themselves.
            isScan = false
        }
    }

    private fun updateView(status: OrderStatus) {
        // Only entering or leaving WEISHOUHUO changes the search UI; a switch between two other
        // tabs skips both branches.
        if (mCurrentStatus != OrderStatus.WEISHOUHUO && status == OrderStatus.WEISHOUHUO) {
            getTitleBar().findViewById<View>(R.id.img_search).visibility = View.INVISIBLE
            searchView?.visibility = View.VISIBLE
            // The old watcher is removed before setText(""), so clearing the text fires no search,
            // and initSearch then adds a fresh watcher.
            mTextWatcher?.let {
                searchView?.removeTextChangedListener(it)
            }
            searchView?.setText("")
            initSearch()
            setDateVisible(false)
        } else if (mCurrentStatus == OrderStatus.WEISHOUHUO && status != OrderStatus.WEISHOUHUO) {
            setDateVisible(true)
            searchView?.let {
                it.visibility = View.GONE
                // Leaving WEISHOUHUO hides the box and its keyboard, and the title-bar search icon
                // comes back.
                KeyboardUtils.hideSoftInput(it)
            }
            getTitleBar().findViewById<View>(R.id.img_search).visibility = View.VISIBLE
        }
        // The scan button shows only on the WEISHENHE tab.
        mScanGoodsView?.scanBtnVisibility(if (status == OrderStatus.WEISHENHE) View.VISIBLE else View.GONE)
        mCurrentStatus = status
        if (com.garsavel.merchantassistant.app.ErpVersionType.isYunFan()) {
            // Apply the current search box keyword after manually changing tabs
            applyYunFanSearch(searchView?.text?.toString())
        }
    }

    private fun applyYunFanSearch(keyword: String?) {
        // Visible rows must match both the current tab's status and the keyword; an empty keyword
        // keeps every row of that status.
        val status = mCurrentStatus ?: return
        val key = keyword?.trim()?.toString().orEmpty()

        val filteredList = getDataCopy().filter { masterBean ->
            if (key.isEmpty()) {
                masterBean.orderStatus == status
            } else {
                masterBean.orderStatus == status && isYunFanKeywordMatched(
                    masterBean,
                    key
                )
            }
        }
        refreshList(filteredList)
        // Counts come from the keyword across all tabs, not just the current one, so each tab
        // shows how many rows would match there.
        setOrderNum(
            buildTabNumMapByKeyword(key)
        )
    }

    private fun isYunFanKeywordMatched(item: MasterBean, keyword: String): Boolean {
        // branchName matches anywhere, while sheetNo and voucherNo match only as a suffix, all
        // ignoring case. For "0012", sheetNo "AB10012" matches but "0012AB" does not. Null fields
        // become empty and cannot match a non-empty key.
        if (keyword.isEmpty()) return true
        val branchName = item.branchName?.trim()?.toString().orEmpty()
        val sheetNo = item.sheetNo?.trim()?.toString().orEmpty()
        val voucherNo = item.voucherNo?.trim()?.toString().orEmpty()
        return branchName.contains(keyword, ignoreCase = true) ||
            sheetNo.endsWith(keyword, ignoreCase = true) ||
            voucherNo.endsWith(keyword, ignoreCase = true)
    }

    private fun buildTabNumMapByKeyword(keyword: String): Map<OrderStatus, Int> {
        val key = keyword.trim()
        val map = linkedMapOf<OrderStatus, Int>()

        // Every tab starts at 0, so a tab with no matches still shows a count, and the linked map
        // keeps the tab order.
        getTabs().forEach { tab ->
            map[tab.orderStatus] = 0
        }

        getDataCopy().forEach { item ->
            val status = item.orderStatus ?: return@forEach
            if (!map.containsKey(status)) return@forEach
            if (!isYunFanKeywordMatched(item, key)) return@forEach
            map[status] = (map[status] ?: 0) + 1
        }

        return map.toMap()
    }

    /**
     * Same counting as buildTabNumMapByKeyword, but over rows already filtered by the view model,
     * with no keyword check.
     */
    private fun buildTabNumMapByFilteredList(filteredList: List<MasterBean>): Map<OrderStatus, Int> {
        val map = linkedMapOf<OrderStatus, Int>()

        getTabs().forEach { tab ->
            map[tab.orderStatus] = 0
        }

        filteredList.forEach { item ->
            val status = item.orderStatus ?: return@forEach
            if (!map.containsKey(status)) return@forEach
            map[status] = (map[status] ?: 0) + 1
        }

        return map.toMap()
    }

    /**
     * 标题栏 左侧按钮点击事件
     */
    override fun titleBackPressed() {
        // 关闭键盘
        this.searchView?.run {
            // Hides any open keyboard before the default back handling closes the screen.
            KeyboardUtils.hideSoftInput(this)
        }
        super.titleBackPressed()
    }


}
