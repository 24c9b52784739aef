/*
 * Shows a list of goods arrangement sheets under three status tabs (all, unapproved, approved),
 * with search, add, open-detail and swipe-to-delete. getList asks the view model for sheets by
 * branch and date range. The result arrives through observeData in onDataLoaded, which caches the
 * full list in mPlanList, refreshes the tab counts and re-applies the checked tab's filter.
 * Search, add and detail screens all start through one launcher, and their result codes decide
 * whether to reload and with which filters.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout
import com.garsavel.merchantassistant.databinding.ActivityGoodsArrangeBinding
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeData.ListItem
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath

@UIPath("main-facing_manage")
class GoodsArrangeActivity : BaseVMActivity<GoodsArrangeModel, ActivityGoodsArrangeBinding>() {

    /**
     * Marks the first load, when the adapter already shows the whole list and no tab filter needs
     * to be re-applied.
     */
    private var isFirstLoad = true
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Stays null until a search result arrives; after that it is an empty string if the result
     * carries no "ID" extra.
     */
    private var branchId: String? = null

    /**
     * One launcher serves search, add and detail, so every returned result goes through
     * onActivityResult.
     */
    private lateinit var activityResult: ActivityResultLauncher<Intent>

    // 本地缓存所有非删除的数据
    val mPlanList = mutableListOf<ListItem>()
    /**
     * Shows either a filtered copy of mPlanList or the list itself, depending on the checked tab.
     */
    lateinit var arrangeAdapter: DetailAdapter<ListItem, BaseViewHolder>

    override fun initView() {
        initTab()

        vBinding.top.apply {
            imgSearch.visibility = View.VISIBLE
            imgSearch.setOnClickListener(onSearch)

            ivRight.visibility = View.VISIBLE
            ivRight.setOnClickListener(onAdd)
        }

        initAdapter()
        getList()

        activityResult = registerForActivityResult(StartActivityForResult()) { obj ->
            onActivityResult(obj)
        }
    }

    /**
     * tab status
     */
    private fun checkTab(status: Tab) {
        // A flag of "0" goes to the unapproved tab and "1" to the approved tab, so any other value
        // shows only under the all tab. The selection is cleared afterwards because positions
        // change when the filter changes.
        when (status.orderStatus) {
            // 未审核
            OrderStatus.WEISHENHE -> arrangeAdapter.setNewData(mPlanList.filter { it.ApproveFlag == "0" })

            // 已审核
            OrderStatus.YISHENHE -> arrangeAdapter.setNewData(mPlanList.filter { it.ApproveFlag == "1" })

            else -> arrangeAdapter.setNewData(mPlanList)
        }

        // 清除选中状态
        arrangeAdapter.setSelected(-1)
    }

    /**
     * status tab
     */
    private fun initTab() {
        // Tabs are added in this order, which sets their order in the layout.
        val data = mutableListOf<Tab>()
        data.add(Tab.create(OrderStatus.QUANBU, "全部"))
        data.add(Tab.create(OrderStatus.WEISHENHE, "未审核"))
        data.add(Tab.create(OrderStatus.YISHENHE, "已审核"))
        data.forEach { tab ->
            vBinding.tabLayout.addStatusView(TabView.create(this, tab))
        }

        vBinding.tabLayout.setCheckListener(onTabChecked)
    }

    override fun observeData() {
        vModel.arrangeList.observe(this) { onDataLoaded(it) }
    }

    /**
     * 按筛选条件查询列表
     */
    private fun getList() {
        // Null dates fall back to Tools.getStartTime(7) and Tools.getEndTime(). branchId is passed
        // as it stands, including null.
        vModel.getArrangeList(branchId, startDate ?: Tools.getStartTime(7), endDate ?: Tools.getEndTime())
    }

    fun initAdapter() {
        arrangeAdapter = object : DetailAdapter<ListItem, BaseViewHolder>(R.layout.item_goods_arrange, mutableListOf()) {
            override fun onConvert(helper: BaseViewHolder, item: ListItem) {
                // The unapproved icon is used only for flag "0"; every other flag gets the
                // approved icon.
                helper.setText(R.id.tv_out, item.BranchName)
                    .setText(R.id.tv_sheet_no, item.SheetNo)
                    .setText(R.id.tv_operator, item.OperName + " 创建于 " + item.OperDate)
                    .setImageResource(R.id.img, if (item.ApproveFlag == "0") R.mipmap.weishenhe else R.mipmap.yishenhe)

                // Swiping, which reveals the delete button, is allowed on every row whose flag is
                // not "1".
                openSwipe(item.ApproveFlag != "1")
            }
        }
        vBinding.rvList.adapter = arrangeAdapter

        arrangeAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_delete) {
                // 删除
                if (OperatorGrantHelper.checkDeleteGrant(vModel.getOrderKind())) {
                    // Deletion needs both the delete grant for this order kind and the user's
                    // confirmation.
                    PromptDialog(activity, "确认删除？")
                        .setCallBack(object : PromptDialog.OkCallBack() {
                            override fun btnOk() {
                                // position is the one captured at click time and indexes the
                                // adapter's current, possibly filtered, list.
                                val sheetNo = arrangeAdapter.data[position].SheetNo
                                // The row is removed only when the delete LiveData emits.
                                vModel.deleteArrange(sheetNo).observe(activity) {
                                    // Removes the row from the displayed list first. The loop
                                    // below then removes the first cached item with the same
                                    // SheetNo, so later tab switches do not bring it back.
                                    arrangeAdapter.data.removeAt(position)
                                    arrangeAdapter.notifyItemRemoved(position)

                                    for (item in mPlanList) {
                                        if (item.SheetNo == sheetNo) {
                                            mPlanList.remove(item)
                                            break
                                        }
                                    }
                                    // Recounts the tabs from the updated cache.
                                    resetTabQty()
                                }
                            }
                        })
                        .show()
                    return@OnItemChildClickListener
                }
            } else if (view.tag === "tag_item_content") {
                // 跳转详情
                val intent = Intent(activity, GoodsArrangeDetailActivity::class.java)
                // The detail screen receives the position and the item as extras.
                intent.putExtra("intent_int", position)
                intent.putExtra("intent_selected", arrangeAdapter.getItem(position))
                activityResult.launch(intent)

                // 标记选中项
                arrangeAdapter.setSelected(position)
            }
        }
        // setEmptyView
        arrangeAdapter.emptyView = EmptyViewFactory.create()

        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.addItemDecoration(DividerItemDecoration(this, 1))
    }

    fun resetTabQty() {
        // For example, 10 cached sheets with 3 flagged "1" give all 10, unapproved 7 and approved
        // 3. Because unapproved is computed as total minus approved, sheets with flags other than
        // "0" or "1" count as unapproved here, yet the unapproved filter does not show them.
        val auditedCount = mPlanList.filter { it.ApproveFlag == "1" }.size
        val map = mutableMapOf<OrderStatus, Int>().apply {
            put(OrderStatus.QUANBU, mPlanList.size)
            put(OrderStatus.WEISHENHE, mPlanList.size - auditedCount)
            put(OrderStatus.YISHENHE, auditedCount)
        }
        vBinding.tabLayout.setOrderNum(map)
    }

    private val onSearch = View.OnClickListener { view ->
        // 搜索
        val intent = OrderSearchActivity.getDateBranchQuerySearch(this, vModel.getOrderType())
        activityResult.launch(intent)
    }

    private val onAdd = View.OnClickListener { view ->
        // 增加
        if (OperatorGrantHelper.checkAddGrant(vModel.getOrderKind())) {
            // Starting detail with no extras opens it for a new sheet; this needs the add grant.
            activityResult.launch(Intent(activity, GoodsArrangeDetailActivity::class.java))
        }
    }

    private val onTabChecked = TabViewLayout.CheckListener { layout, tab, position ->
        checkTab(tab)
    }

    private fun onActivityResult(result: ActivityResult) {
        var intent = result.data
        val resultCode = result.resultCode

        // 结果码 400：重新查询
        if (resultCode == 400) {
            getList()

        } else if (resultCode == -1) {
            // 选择部门时间
            startDate = intent?.getStringExtra("startDate")
            endDate = intent?.getStringExtra("endDate")
            branchId = intent?.getStringExtra("ID") ?: ""
            getList()
        }
    }

    /**
     * The !! on it.list throws if the response has no list.
     */
    private val onDataLoaded: (BaseData1<GoodsArrangeData.ListItem>) -> Unit = {
        val list = it.list!!
        arrangeAdapter.setNewData(list)

        // 缓存全部数据用于标签筛选
        mPlanList.clear()
        mPlanList.addAll(list)

        resetTabQty()

        // 第一次加载不需要tab
        if (isFirstLoad) {
            isFirstLoad = false

        } else {
            // After a reload, re-applies the checked tab so the filter the user chose stays in
            // effect.
            checkTab(vBinding.tabLayout.checkedView.tab)
        }
    }
}
