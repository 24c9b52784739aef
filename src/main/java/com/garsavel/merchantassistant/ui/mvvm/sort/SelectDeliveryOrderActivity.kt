/*
 * Shows a branch's delivery, wholesale or distribution orders so the user can pick one or more
 * sheet numbers and hand them back to the caller. A caller starts it through startForSheetNos, the
 * view model loads the list for the current order type, and the list is shown through OrderAdapter
 * and filtered by the search box. Each tab switch updates the order type, the price permission and
 * the search hint before it reloads. The chosen sheet numbers go back in "intent_selected" with
 * result code 200, and onSheetNoActivityResult passes them to the caller's callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivitySelectDeliveryOrderBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.SortDeliveryOrder
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.tabview.Tab
import com.garsavel.merchantassistant.ui.view.tabview.TabView
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.KeyboardUtils

class SelectDeliveryOrderActivity:
    BaseVMActivity<SortViewModel, ActivitySelectDeliveryOrderBinding>() {

    /**
     * Full list from the last load, kept so search filtering can always start from the unfiltered
     * data; it stays uninitialized until the first response arrives.
     */
    private lateinit var orderList: List<SortDeliveryOrder>
    private lateinit var orderAdapter: OrderAdapter
    /**
     * Order type code sent with each list request and copied into the adapter by getData; it
     * starts as "DS" so the adapter is built with the delivery layout.
     */
    private var orderType: String = "DS"
    private lateinit var mBranchNo: String
    /**
     * In picking mode a single tap returns one sheet number at once; otherwise delivery and
     * wholesale rows toggle selection and are returned together through the confirm button.
     */
    private var mIsOrderPicking = true //true是取单 false是提单

    private val tabDelivery = "配送单"
    private val tabWholesale = "批发销售单"
    private val tabDistribute = "分货单"


    override fun initView() {
        mBranchNo = intent.getStringExtra("branch") ?: AppHelper.getShopCode()
        mIsOrderPicking = intent.getBooleanExtra("intent_bool", true)
        // The adapter must exist before initTab, because the tab setup writes priceGrant and calls
        // getData on it.
        initAdapter()
        initTab()
        initOnClick()
        vBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Until the order list has been loaded there is nothing to filter.
                if (!this@SelectDeliveryOrderActivity::orderList.isInitialized) return
                // Clearing the search restores the full list and hides the keyboard instead of
                // filtering.
                if (s.toString().isEmpty()) {
                    orderAdapter.setNewData(orderList)
                    KeyboardUtils.hideSoftInput(this@SelectDeliveryOrderActivity.getActivity())
                    return
                }
                // Case-sensitive substring match over sheet number, branch id, branch name,
                // customer name and voucher number; nullable fields count as no match, so typing
                // "0012" keeps any order with "0012" in any of these.
                val filterList = orderList.filter {
                    it.SheetNo.contains(s.toString()) ||
                            it.BranchIdDb?.contains(s.toString()) == true ||
                            it.BranchNameDb?.contains(s.toString()) == true
                            || it.CustName?.contains(s.toString()) == true
                            || it.VoucherNo.contains(s.toString())
                }
                orderAdapter.setNewData(filterList)
            }
        })
    }

    private fun initOnClick() {
        vBinding.tvConfirm.click {
            val selectList = mutableListOf<SortDeliveryOrder>()
            // Reads the adapter's current data, so while a search is active only selected orders
            // that still match the filter are returned.
            orderAdapter.data.forEach {
                if (it.isSelected) {
                    selectList.add(it)
                }
            }
            // Selected sheets "A1" and "B2" become "A1,B2", and an empty string means nothing was
            // selected.
            val selectSheetNo = selectList.joinToString(",") { it.SheetNo }
            if (selectSheetNo.isEmpty()) {
                showToast("请选择单据")
                return@click
            }
            // Code 200 is the value onSheetNoActivityResult checks for; any other code makes the
            // caller ignore the result.
            setResult(200, Intent().apply {
                putExtra("intent_selected", selectSheetNo)
            })
            finish()
        }
    }

    private fun initTab() {
        // Tabs appear only for these ERP versions; other versions go straight to the delivery list
        // with no tab bar.
        if (ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJingOrYunJing()) {
            vBinding.tabViewLayout.visibility = View.VISIBLE
            //显示tab
            val tabs = mutableListOf<Tab>()
            tabs.add(Tab.create("", tabDelivery))
            tabs.add(Tab.create("", tabWholesale))
            // The distribution tab is added only when not picking and board loading is enabled, so
            // it can only ever be position 2.
            if (!mIsOrderPicking) {
                //提单模式下
                if (SysSettingHelper.isDeliveryLoadingByBoard()) {
                    tabs.add(Tab.create("", tabDistribute))
                }
            }
            tabs.forEach {
                vBinding.tabViewLayout.addTabView(TabView.create(this@SelectDeliveryOrderActivity, it))
            }
            // The listener is set before setChecked so that, if checking the delivery tab fires
            // it, position 0 runs the first load.
            vBinding.tabViewLayout.setCheckListener { layout, tab, position ->
                onTabChecked(this, layout, tab, position)
            }
            vBinding.tabViewLayout.setChecked(tabDelivery)
        } else {
            //不显示tab
            vBinding.tabViewLayout.visibility = View.GONE
            initDeliveryTab()
        }
    }

    private fun initDeliveryTab() {
        vBinding.etSearch.hint = "请输入单号/收货机构名称"
        orderType = "DS"
        //配送单价格权限判断
        orderAdapter.priceGrant = GrantUtils.getInstance().checkDeliveryPriceGrant()
        getData()
    }

    /**
     * Copies the type into the adapter before the request, so rows are bound with the layout that
     * matches the list being loaded.
     */
    fun getData() {
        orderAdapter.orderType = orderType
        vModel.getDeliveryOrderList(mBranchNo, orderType)
    }

    fun initAdapter() {
        orderAdapter = OrderAdapter(this@SelectDeliveryOrderActivity, orderType)
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            onOrderItemClick(this, adapter, view, position)
        }
        vBinding.rvList.layoutManager = LinearLayoutManager(this@SelectDeliveryOrderActivity)
        vBinding.rvList.adapter = orderAdapter
    }

    override fun observeData() = vModel.deliveryOrderList.observe(this@SelectDeliveryOrderActivity) {
        onOrderListLoaded(this, it)
    }

    class OrderAdapter(activity: Activity, type: String) :
        BaseQuickAdapter<SortDeliveryOrder, BaseViewHolder>(R.layout.adp_delivery_original_order) {
        var orderType: String = type
        var priceGrant = true

        init {
            emptyView = EmptyViewFactory.create("暂无单据")
        }

        /**
         * BaseViewHolder.setGone shows the view when its flag is true, so the arrow and shop name
         * appear only for "DS" rows.
         */
        public override fun convert(helper: BaseViewHolder, item: SortDeliveryOrder) {
            helper.setText(R.id.tv_sheet_no, item.SheetNo)
            helper.setText(R.id.tv_time, item.OperDate)
            when (orderType) {
                "DS" -> {
                    helper.setText(R.id.tv_title, item.BranchName)
                    helper.setText(R.id.tv_shop, item.BranchNameDb)
                    helper.setGone(R.id.iv_from_to, true)
                    helper.setGone(R.id.tv_shop, true)
                }
                "PO" -> {
                    helper.setText(R.id.tv_title, item.SheetNo)
                    // Distribution rows show the sheet number as the title and reuse the
                    // sheet-number line for the voucher number.
                    helper.setText(R.id.tv_sheet_no, "分货单单号: ${item.VoucherNo}")
                    helper.setGone(R.id.iv_from_to, false)
                    helper.setGone(R.id.tv_shop, false)
                }
                else -> {
                    helper.setText(R.id.tv_title, item.CustName)
                    helper.setGone(R.id.iv_from_to, false)
                    helper.setGone(R.id.tv_shop, false)
                }
            }
            // The check mark follows isSelected, which onOrderItemClick flips before calling
            // notifyItemChanged.
            helper.setGone(R.id.imgTake, item.isSelected)
            if (!item.Memo.isNullOrBlank()) {
                helper.setGone(R.id.tv_remark, true)
                helper.setText(R.id.tv_remark, "备注：${item.Memo}")
            } else {
                helper.setGone(R.id.tv_remark, false)
            }
            // Without the price permission for the current tab, the amount is masked as "--".
            if (priceGrant) {
                helper.setText(R.id.tv_price, item.TotalAmt)
            } else {
                helper.setText(R.id.tv_price, "--")
            }
        }

    }

    companion object {

        fun startForSheetNos(
            activity: Activity,
            branchNo: String,
            isOrderPicking: Boolean,
            onSheetNoResult: (CharSequence) -> Unit
        ) {
            val intent = Intent(activity, SelectDeliveryOrderActivity::class.java)
            intent.putExtra("branch", branchNo)
            intent.putExtra("intent_bool", isOrderPicking)
            // The callback receives the comma-joined sheet numbers built on confirm, or a single
            // sheet number from a direct tap.
            ActivityResultUtil(activity)
                .startForResult(
                    12001,
                    intent
                ) { requestCode, resultCode, data ->
                    onSheetNoActivityResult(onSheetNoResult, requestCode, resultCode, data)
                }
        }

        @JvmStatic
        private fun onSheetNoActivityResult(onSheetNoResult: (CharSequence) -> Unit, requestCode: Int, resultCode: Int, data: Intent?) {
            // The request code is not checked; the callback runs only for result code 200 with a
            // non-empty sheet number.
            if (resultCode == 200) {
                val sheetNo = data?.getStringExtra("intent_selected")
                if (!sheetNo.isNullOrEmpty()) {
                    onSheetNoResult.invoke(sheetNo)
                }
            }
        }

        @JvmStatic
        private fun onOrderListLoaded(activity: SelectDeliveryOrderActivity, data: BaseData1<SortDeliveryOrder>) {
            // The companion can set these private members because it is nested in the activity
            // class; the stored list is the base for later search filtering.
            activity.orderList = data.list!!
            activity.orderAdapter.setNewData(activity.orderList)
        }

        @JvmStatic
        private fun onOrderItemClick(activity: SelectDeliveryOrderActivity, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            // In picking mode a tap on any type returns that one sheet number and closes the
            // screen.
            if (activity.mIsOrderPicking) {
                activity.setResult(200, Intent().apply {
                    putExtra("intent_selected", activity.orderAdapter.getItem(i)?.SheetNo)
                })
                activity.finish()
            } else {
                //提单逻辑
                if (activity.orderAdapter.orderType == "PO") {
                    activity.setResult(200, Intent().apply {
                        putExtra("intent_selected", activity.orderAdapter.getItem(i)?.SheetNo)
                    })
                    activity.finish()

                } else {
                    // Delivery and wholesale orders toggle selection in place, and the confirm
                    // button collects them later.
                    activity.orderAdapter.getData()[i].isSelected = !activity.orderAdapter.getData()[i].isSelected
                    activity.orderAdapter.notifyItemChanged(i)
                }
            }
        }

        @JvmStatic
        private fun onTabChecked(activity: SelectDeliveryOrderActivity, layout: TabViewLayout, tab: Tab, position: Int) {
            when(position){
                0 -> {
                    // On the delivery and wholesale tabs, the confirm button shows only outside
                    // picking mode, where multi-select is used.
                    activity.vBinding.tvConfirm.visibility = if (activity.mIsOrderPicking) View.GONE else View.VISIBLE
                    activity.initDeliveryTab()

                }
                1 -> {
                    activity.vBinding.tvConfirm.visibility = if (activity.mIsOrderPicking) View.GONE else View.VISIBLE
                    activity.vBinding.etSearch.hint = "请输入单号/客户名称"
                    activity.orderType = "SO"
                    //批发销售单价格权限判断
                    activity.orderAdapter.priceGrant = GrantUtils.getInstance().checkWholesalePriceGrant()
                    activity.getData()
                }
                2 -> {
                    activity.vBinding.tvConfirm.visibility = View.GONE
                    // The hint suggests searching by the last four digits, which the substring
                    // filter matches on sheet or voucher numbers.
                    activity.vBinding.etSearch.hint = "分货单号后4位/订单单号后4位"
                    activity.orderType = "PO"
                    //分货单价格权限判断
                    activity.orderAdapter.priceGrant = GrantUtils.getInstance().checkPurchasingPriceGrant()
                    activity.getData()
                }
            }
        }

    }

}
