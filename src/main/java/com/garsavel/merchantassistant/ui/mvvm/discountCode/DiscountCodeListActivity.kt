/*
 * Shows the merchant's discount codes in a list with three tabs (all, and two split by the IsValid
 * flag) and a count on each tab. Edits, creation and searches all open through one result
 * launcher, and each outcome reloads the list through the view model. The view model's list data
 * refills dataList, the full unfiltered list; checkTab then hands the adapter either dataList or a
 * filtered copy of it. selectedPos links a tapped or deleted row to the delete result.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivitySortOrderListBinding
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.Tools

class DiscountCodeListActivity : BaseVMActivity<DiscountCodeViewModel, ActivitySortOrderListBinding>() {
    /**
     * Adapter position of the highlighted row, or -1 when no row is selected; convert() reads it
     * to pick the row background.
     */
    private var selectedPos = -1
    private lateinit var orderAdapter: BaseQuickAdapter<DiscountCodeList, BaseViewHolder>
    /**
     * Makes only the first list result pick tab view 1; each later result re-applies whichever tab
     * is checked.
     */
    private var isFirstLoad: Boolean
    private var startDate: String? = null
    private var endDate: String? = null
    private var itemClassNo:String?= null
    private var itemClassName:String?= null
    private var discountName:String?= null
    /**
     * Every code from the last load; deletions are removed from here, and the tab filters always
     * read from here.
     */
    private val dataList: MutableList<DiscountCodeList> = ArrayList()
    private lateinit var activityResult: ActivityResultLauncher<Intent>

    init {
        isFirstLoad = true
    }

    override fun initView() {
        initTab()
        vBinding.top.imgSearch.visibility=View.VISIBLE
        // Passes the current filter so the search screen opens with it filled in.
        vBinding.top.imgSearch.setOnClickListener {
            val  intent=Intent(activity,DiscountSearchActivity::class.java)
            intent.putExtra("ID", itemClassNo)
            intent.putExtra("NAME", itemClassName)
            intent.putExtra("NAME2", discountName)
            activityResult.launch(intent)

        }
        vBinding.top.ivRight.visibility= View.VISIBLE
        vBinding.top.ivRight.setOnClickListener {
            // Creating a code needs the insert grant; without it only a toast is shown.
            if (vModel.isInsertGrant()){
                activityResult.launch(Intent(this,DiscountCodeEditorActivity::class.java))
            }else{
                showToast("您没有新增权限！")
            }

        }
        initAdapter()
        getList(discountName,itemClassNo)
        // The click lambdas above read activityResult only when tapped, so assigning it at the end
        // of initView still comes before any launch.
        activityResult=registerForActivityResult( ActivityResultContracts.StartActivityForResult()){ result ->
            val data = result.data
            val resultCode = result.resultCode
            // 400: the editor saved a code, reload with the current filter
            if (resultCode==400){
                getList(discountName,itemClassNo)
            }else if(resultCode==Activity.RESULT_OK){
                startDate=data?.getStringExtra("startDate")
                endDate=data?.getStringExtra("endDate")
                itemClassNo=data?.getStringExtra("ID")
                itemClassName=data?.getStringExtra("NAME")
                discountName=data?.getStringExtra("NAME2")
                getList(discountName,itemClassNo)
            }
            orderAdapter.notifyDataSetChanged()
        }
    }
    override fun observeData() {
        vModel.listData.observe(this) {
            dataList.clear()
            // A null list from the server becomes an empty list, which shows the empty view.
            dataList.addAll(it.list.orEmpty())
            orderAdapter.setNewData(dataList)
            resetTabNum()
            if (isFirstLoad) {
                vBinding.tabLayout.setCheckedView(1)
                isFirstLoad = false
            } else {
                checkTab(vBinding.tabLayout.getCheckedView().getTab())
            }
        }
        vModel.deleteData.observe(this) { _ ->
            val selectedData = orderAdapter.data[selectedPos]
            for (item in dataList) {
                if (selectedData.DiscountId == item.DiscountId) {
                    // break stops the loop straight after removal, so the list is not changed
                    // while it is still being iterated.
                    dataList.remove(item)
                    break
                }
            }
            checkTab(vBinding.tabLayout.getCheckedView().getTab())
            selectedPos = -1
            resetTabNum()
        }
    }
    private fun getList(discountName:String?,itemClassNo:String?) {
        // With no dates picked from the search screen, the range defaults to Tools.getStartTime(7)
        // through Tools.getEndTime().
        vModel.getList(startDate?:Tools.getStartTime(7), endDate?:Tools.getEndTime(),discountName,itemClassNo)
    }
    private fun initTab() {
        val tabList: MutableList<Tab> =
            ArrayList()
        tabList.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"))
        tabList.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未过期"))
        tabList.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已过期"))
        for (tab in tabList) {
            vBinding.tabLayout.addStatusView(TabView.create(this, tab))
        }
        vBinding.tabLayout.setCheckListener { _, tab, _ ->
            checkTab(tab)
        }
    }
    private fun checkTab(tab: Tab) {
        when(tab.orderStatus) {
            // setNewData gets a new filtered list, so dataList itself is left unchanged for later
            // tab switches.
            MasterBean.OrderStatus.WEISHENHE -> orderAdapter.setNewData(dataList.filter { it.IsValid=="1" })
            MasterBean.OrderStatus.YISHENHE -> orderAdapter.setNewData(dataList.filter { it.IsValid=="0" })
            else -> orderAdapter.setNewData(dataList)
        }
    }

    private fun resetTabNum() {
        val earlyList = dataList.filter { it.IsValid =="1" }
        val numMap: MutableMap<MasterBean.OrderStatus, Int> =
            HashMap()
        numMap[MasterBean.OrderStatus.QUANBU] = dataList.size
        numMap[MasterBean.OrderStatus.WEISHENHE] = earlyList.size
        // Counts every item not marked "1"; for example 10 codes with 6 marked "1" give counts of
        // 10, 6 and 4.
        numMap[MasterBean.OrderStatus.YISHENHE] = dataList.size - earlyList.size
        vBinding.tabLayout.setOrderNum(numMap)
    }

    fun initAdapter() {
        orderAdapter = object : BaseQuickAdapter<DiscountCodeList, BaseViewHolder>(R.layout.item_discount_code) {
            override fun convert( helper: BaseViewHolder, item: DiscountCodeList) {
                // layoutPosition is compared against selectedPos, so only the row at that position
                // gets the focus colour.
                if (helper.layoutPosition == selectedPos) {
                    helper.setBackgroundColor(R.id.cl_main, mContext.resources.getColor(R.color.item_focus))
                } else {
                    helper.setBackgroundRes(R.id.cl_main, R.drawable.selector_order_list_item_check)
                }
                helper.setText(R.id.tv_name,item.DiscountName)
                // Discount is text, so it is parsed to a double before two-decimal formatting.
                helper.setText(R.id.tv_discount,"折扣：${CommonUtils.formatOptionalTwoDecimals(item.Discount.toDouble())}折")
                helper.setText(R.id.tv_range,"范围：${item.ItemClsName}")
                helper.setText(R.id.tv_date,"制单日期：${item.OperDate}")

                helper.getView<View>(R.id.cl_main).setOnClickListener {
                    val intent = Intent(activity,DiscountCodeEditorActivity::class.java)
                    intent.putExtra("intent_selected", item)
                    activityResult.launch(intent)
                    // Recorded after launch, so the edited row stays highlighted while the editor
                    // is open.
                    selectedPos = helper.layoutPosition
                    notifyDataSetChanged()
                }
                helper.getView<View>(R.id.btn_delete).setOnClickListener {
                    if (vModel.isDeleteGrant()) {
                        PromptDialog(activity, "确认删除？").setCallBack(object : PromptDialog.OkCallBack() {
                            override fun btnOk() {
                                // Set only on confirm, just before delete, so the delete observer
                                // removes this row.
                                selectedPos = helper.layoutPosition
                                vModel.delete(item.DiscountId)
                                helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).quickClose()
                            }
                        }).show()
                    } else {
                        showToast("您没有删除权限！")
                    }
                }
            }
        }
        vBinding.rvList.adapter = orderAdapter
        orderAdapter.setEmptyView(EmptyViewFactory.create())
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
    }
}
