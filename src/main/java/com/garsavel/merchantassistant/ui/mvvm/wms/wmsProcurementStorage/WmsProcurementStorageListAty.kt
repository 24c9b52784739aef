/*
 * Lists procurement receiving orders under a pending tab and a received tab, with a text filter, a
 * date-range search, and a scanner that looks up either a sheet number or a goods barcode. The
 * view model holds the loaded list and the last request parameters. The activity observes that
 * list, derives each order's status and the per-tab counts, and pushes the result into the
 * adapter. Tab switches, searches, scans and a RESULT_OK return from the detail screen all reload
 * through vm.refreshList. After a scan, a single hit opens its detail screen directly, and no hits
 * shows a toast naming what was searched.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.databinding.LayoutSearchTitleBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import java.util.EnumMap

@UIPath("main-receiving")
class WmsProcurementStorageListAty :
    BaseOrderListAty<MasterBean, BaseViewModel>() {

    private var searchView: EditText? = null
    private val vm by viewModels<WmsProcurementStorageListViewModel>()

    var mScanGoodsView: ScanGoodsView? = null
    /**
     * Cleared at the start of every scan and set only when the code starts with PO or RS. While it
     * is non-empty, onScanResult queries by sheet number and searchBack names it in the not-found
     * toast.
     */
    private var sheetNoTemp = ""
    /**
     * Holds the last scanned code that was not a sheet number. It is read only by searchBack, for
     * the not-found message.
     */
    private var barcodeSearch = ""

    /**
     * sheetType is passed once, at construction, so later tab changes do not alter the String this
     * factory received.
     */
    val interceptorFactory = OrderEditInterceptorFactory<DetailBean>(
        activity,
        sheetType
    )

    override fun createAdapter(): MasterAdapter<MasterBean, BaseViewHolder?>? {
        val list = arrayListOf<MasterBean>()
        return object : MasterAdapter<MasterBean, BaseViewHolder?>(
            R.layout.item_wms_procurementstorage,
            list
        ) {
            override fun onConvert(helper: BaseViewHolder?, item: MasterBean) {
                helper!!.setText(R.id.tvSup, item.supName)
                    .setText(R.id.tvSheetNo, item.sheetNo)
                    .setText(R.id.tvOperName, getKMString(R.string.document_creator) + item.operName)
                    .setText(R.id.tv_time, getKMString(R.string.create_time) + item.operDate?.trim())
                // Orders whose status has no entry in the map get their image cleared, so a
                // recycled row does not keep another order's icon.
                getTabStatusImgIds()[item.orderStatus]?.apply {
                    helper.setImageResource(R.id.img, this)
                } ?: helper.setImageDrawable(R.id.img, null)
                // Only the last row hides its divider; with 5 items that is layoutPosition 4.
                if (helper.layoutPosition == data.size - 1) {
                    helper.setGone(R.id.line, false)
                }
            }
        }
    }

    /**
     * Builds a vertical layout with a 55dp search field above a RecyclerView that has height 0 and
     * weight 1, so it takes the remaining space. The layout is added to containerView and the list
     * is returned.
     */
    override fun createListView(): RecyclerView {
        val layoutMmain = LinearLayout(this)
        layoutMmain.orientation = LinearLayout.VERTICAL
        layoutMmain.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val edSearch = LayoutSearchTitleBinding.inflate(layoutInflater).root

        edSearch.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            edSearch.resources.getDimensionPixelOffset(R.dimen.dp55),
        )
        searchView = edSearch
        edSearch.hint = getKMString(R.string.wms_receive_search)
        layoutMmain.addView(edSearch)
        edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                // Every text change passes the whole current text to vm.filterData, including the
                // empty text set when tabs change or a scan arrives.
                vm.filterData(s.toString())
            }
        })

        val recyclerView = RecyclerView(this)
        recyclerView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0, 1f
        )
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The adapter may not exist yet when this runs, so it is created here and assigned again
        // below.
        if (adapter == null) {
            adapter = createAdapter()
        }
        adapter?.setEmptyView(EmptyViewFactory.create(getKMString(R.string.empty_view_normal)))
        recyclerView.adapter = adapter
        layoutMmain.addView(recyclerView)
        containerView.addView(layoutMmain)
        return recyclerView
    }

    override fun getOrderKind(): OrderKind = OrderKind.WMS_SHOU_HUO

    /**
     * The received tab maps to "RS"; any other tab, or no checked tab, maps to "PO".
     */
    override fun getSheetType(): String = statusView?.checkedView?.tab?.orderStatus?.let {
            if (it == MasterBean.OrderStatus.YISHOUHUO) {
                return@let "RS"
            } else {
                return@let "PO"
            }
        } ?: "PO"

    private fun getOrderList() {
        vm.refreshList()
        showQueryDate()
    }

    private fun onScanInit(scanGoodsView: ScanGoodsView) {
        scanGoodsView.setSearchLocal(false)
    }

    /**
     * Three statuses have images although getTabs defines only two tabs; orders marked partially
     * received in the observer show the BUFENSHOUHUO image.
     */
    override fun getTabStatusImgIds(): MutableMap<MasterBean.OrderStatus, Int> =
        mutableMapOf<MasterBean.OrderStatus, Int>().apply {
            put(MasterBean.OrderStatus.BUFENSHOUHUO, R.drawable.bufenshouhuo)
            put(MasterBean.OrderStatus.WEISHOUHUO, R.mipmap.daishouhuo)
            put(MasterBean.OrderStatus.YISHOUHUO, R.mipmap.yishouhuo)
        }

    override fun getTabs(): MutableList<Tab> =
        mutableListOf<Tab>().apply {
            add(Tab.create(MasterBean.OrderStatus.WEISHOUHUO, getKMString(R.string.order_status_pending)))
            add(Tab.create(MasterBean.OrderStatus.YISHOUHUO, getKMString(R.string.order_status_received)))
        }

    /**
     * Runs as the refresh callback after a scan. Exactly one result opens its detail. Zero results
     * show a toast with the sheet number if one was scanned, otherwise with the barcode. Two or
     * more results simply stay in the list. vm.list.value must be non-null, and its items must be
     * WmsProcurementStorageMaster.
     */
    private fun searchBack() {
        val count = vm.list.value!!.size
        if (count == 1) {
            toDetail(vm.list.value!![0] as WmsProcurementStorageMaster)
        }

        if (count == 0) {
            val string = if (sheetNoTemp.isNotEmpty()) {
                getKMString(R.string.wms_receive_not_find_by_sheetNo).format(sheetNoTemp)
            } else {
                getKMString(R.string.wms_receive_not_find_by_barcode).format(barcodeSearch)
            }
            showShortToast(string)
        }
    }

    override fun onInitView() {
        titleBar.findViewById<View>(R.id.iv_right).visibility = View.GONE
        // Starts on the first tab and turns off the footer, draft check and filter switch before
        // listeners and the observer are set up.
        setTabIndex(0)
        setFooterShow(false)
        setCheckDraft(false)
        setFilterSwitch(false)

        setOnSearchResultListener {
            // The search form's key maps to supNo and key3 to itemId, and the sheet type comes
            // from the currently checked tab.
            vm.refreshList(WmsProcurementStorageReq().apply {
                beginDate = it.startDate
                endDate = it.endDate
                supNo = it.key
                itemId = it.key3
                operId = io.reactivex.exceptions.UserSession.getOperId()
                sheetType = this@WmsProcurementStorageListAty.sheetType
            })
            showQueryDate()
        }

        setOnItemClickListener { _, _, masterBean, _ ->
            if (ButtonUtils.isShortFastClick()) {
                return@setOnItemClickListener
            }
            toDetail(masterBean as WmsProcurementStorageMaster)
        }

        // Clearing the text also resets the filter through the text watcher. The list then reloads
        // as "PO" for position 0 and as "RS" for any other position.
        setTabListener { tab: Tab?, position: Int ->
            val editText = searchView
            searchView?.setText("")
            editText?.let{
                KeyboardUtils.hideSoftInput(it)
            }

            vm.refreshList(
                sheetType = if (position == 0) "PO"
                else "RS"
            )
        }

        // Status "1" means received. Otherwise partStatus "1" means partially received, and
        // anything else means pending. For example, status "0" with partStatus "1" gives
        // BUFENSHOUHUO.
        vm.list.asLiveData().distinctUntilChanged().observe(this) { list ->
            list.forEach { masterBean: MasterBean ->
                val rsDone = (masterBean as WmsProcurementStorageMaster).status == "1"
                masterBean.orderStatus =
                    if (rsDone) MasterBean.OrderStatus.YISHOUHUO else if (masterBean.partStatus == "1") MasterBean.OrderStatus.BUFENSHOUHUO else MasterBean.OrderStatus.WEISHOUHUO
            }

            // Only the tab that matches the current sheet type gets the list size; the other tab
            // gets 0. For example, 7 orders loaded as PO give pending 7 and received 0.
            val tabFirstCount = EnumMap<MasterBean.OrderStatus, Int>(MasterBean.OrderStatus::class.java)
            if (sheetType == "PO") {
                tabFirstCount[MasterBean.OrderStatus.YISHOUHUO] = 0
                tabFirstCount[MasterBean.OrderStatus.WEISHOUHUO] = list.size
            } else {
                tabFirstCount[MasterBean.OrderStatus.WEISHOUHUO] = 0
                tabFirstCount[MasterBean.OrderStatus.YISHOUHUO] = list.size
            }

            setOrderNum(tabFirstCount)

            setData(list)
            // Clears any row selection after new data arrives.
            adapter.setSelected(-1)
        }
        // The first load starts after the observer is registered, so its result is handled by the
        // observer above.
        getOrderList()

        initScanView()

    }

    /**
     * Shows the date range of the last request and the footer only when the list is empty.
     * vm.list.value must be non-null here.
     */
    private fun showQueryDate() {
        adapter.setDateRange(vm.listParam?.beginDate, vm.listParam?.endDate)
        adapter.showFooterView(vm.list.value!!.count() == 0, activity)
        adapter.notifyDataSetChanged()
    }

    fun initScanView() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun beforeSearch(barcode: String) {
                sheetNoTemp = ""
                // A code with a sheet prefix is looked up as a sheet number, anything else as a goods barcode
                if (barcode.isNotEmpty() && (barcode.startsWith("PO") || barcode.startsWith("RS"))) {
                    sheetNoTemp = barcode
                    // A sheet-number scan skips the local lookup and calls onScanResult with an
                    // empty DetailBean. Its itemId is ignored because sheetNoTemp is now set.
                    mScanGoodsView!!.setSearchLocal(false)
                    val tem = DetailBean()
                    this@WmsProcurementStorageListAty.onScanResult(tem)
                } else {
                    barcodeSearch = barcode
                    // Any other code is searched locally, and its match arrives through onResult.
                    mScanGoodsView!!.setSearchLocal(true)
                }
            }

            override fun onResult(detail: DetailBean) {
                // The scan continues only when interceptor(detail) returns true and the dialog is
                // then confirmed; a false return from interceptor drops the scan.
                interceptorFactory.changeInterceptorItemDeptStatus(false)
                if (interceptorFactory.interceptor(detail)) {
                    interceptorFactory.interceptorWithDialog(detail) { b ->
                        if (b) this@WmsProcurementStorageListAty.onScanResult(detail)
                    }
                }
            }
        }.apply {
            // The scanner starts with local search off; beforeSearch switches it per code.
            onScanInit(this)
        }
    }


    private fun toDetail(masterBean: WmsProcurementStorageMaster) {
        val intent = Intent(this, WmsProcurementStorageDetailAty::class.java)
        // The current sheet type is written onto the bean before it is passed to the detail
        // screen.
        masterBean.sheetType = sheetType
        intent.putExtra("masterBean", masterBean)
        // Only a RESULT_OK return reloads the list, using the view model's default parameters.
        startActivityForResult(intent) {
            if (it.resultCode == RESULT_OK) {
               vm.refreshList()
            }
        }
    }


    override fun title(): String? = getKMString(R.string.wms_receive_list_title)
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key event reaches the scanner view before the default handling, which lets
        // key-based scanner input be read.
        mScanGoodsView?.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    fun onScanResult(result: DetailBean) {
        searchView?.setText("")
        val itemId = result.itemId
        // Nothing happens unless a barcode match or a sheet number is present. The stored
        // vm.listParam is changed in place: supNo is cleared, sheetNo is set (empty for barcode
        // scans), and itemId is set only for barcode scans. If listParam is null, no reload
        // happens.
        if (itemId.isNotEmpty() || sheetNoTemp.isNotEmpty()) {
            vm.listParam?.let {
                it.supNo = ""
                it.sheetNo = sheetNoTemp
                it.itemId = if (sheetNoTemp.isEmpty()) {
                    result.itemId
                } else {
                    ""
                }
                vm.refreshList(
                    it,
                    callback = { searchBack() }
                )
            }
        }
    }

    /**
     * Hides the soft keyboard from the search field before the base back handling runs.
     */
    override fun titleBackPressed() {
        searchView?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.titleBackPressed()
    }


}
