/*
 * Shows promotion sheets for a date range, lets the user switch between status tabs, and lets them
 * open, create, search for or delete sheets. initData sets up the view, reads the open type from
 * the intent, builds the tabs and the adapter, creates a default request and starts observing the
 * view model. Each loaded result is filtered into mPromotionData, the full list. checkTab copies
 * the sheets that match the selected tab into the adapter, and setNum counts them per status for
 * the tab badges. onResume reloads with the current request, which the search screen can replace.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivityPromotionListBinding
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.ui.adapter.PromotionAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.LoadMoreViewFactory
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.Shake.IUiPath
import com.garsavel.merchantassistant.util.Shake.ShakeKeys
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import global.GlobalYT
import toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class PromotionListActivity : Hilt_PromotionListActivity(), IUiPath {
    /**
     * Supplies the promotion list, the delete result, the loading flag and the insert and delete
     * grant checks used below.
     */
    internal val vModel: PromotionViewModel by viewModels()
    private val vBinding by lazy { ActivityPromotionListBinding.inflate(layoutInflater) }

    /**
     * Holds every sheet loaded for the current request after type and account filtering; the
     * adapter may show this list or a filtered copy of it.
     */
    private val mPromotionData = arrayListOf<PromotionListResponse>()
    internal lateinit var mAdapter: PromotionAdapter

    /**
     * Set only when a delete is confirmed, so the delete observer knows which visible row was
     * removed; -1 means no delete is pending.
     */
    internal var selectedPos: Int = -1

    /**
     * This is lateinit, so onResume throws if createPromotionListRequest has not yet assigned it.
     */
    private lateinit var request: PromotionListRequest

    /**
     * Null or empty means the general list; PROMOTION_TYPE_AA shows factory promotions only.
     */
    private var promotionType: String? = null

    private val numMap: MutableMap<MasterBean.OrderStatus, Int> = mutableMapOf()
    private val tabs: MutableList<Tab> = arrayListOf()
    private lateinit var nowTabs: Tab

    private var startDate = ""
    private var endDate = ""

    /**
     * These counters are recomputed from scratch on each setNum call.
     */
    private var notAudit = 0
    private var effect = 0
    private var invalid = 0


    override fun getUiPath(): String =
        if (promotionType == PROMOTION_TYPE_AA)
            ShakeKeys.getNameFindShakeKey("厂商促销")
        else
            ShakeKeys.getNameFindShakeKey("促销单")

    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        intent.also {
            promotionType = it.getStringExtra(OPEN_TYPE)
        }
        initTitleBar()
        if (promotionType == PROMOTION_TYPE_AA) {
            setTitle("厂商促销")
        }
        initTab()
        initRvList()
        // Must run before the first onResume, since that reads request.
        createPromotionListRequest()
        observeData()
    }

    private fun checkTab(nowTabs: Tab) {
        if (mPromotionData.isEmpty()) return
        // These filters use the same flags as setNum, so each tab shows as many rows as its badge.
        // A sheet with ApproveFlag "1" and any IsValid other than "0" or "1" appears only under
        // the all tab.
        val result: ArrayList<PromotionListResponse> = when (nowTabs.orderStatus) {
            MasterBean.OrderStatus.QUANBU -> {
                // The all tab passes the backing list itself, while the other tabs pass new
                // filtered lists.
                mPromotionData
            }
            MasterBean.OrderStatus.WEISHENHE -> {
                mPromotionData.filter { it.ApproveFlag == "0" }.toCollection(arrayListOf())
            }
            MasterBean.OrderStatus.SHENGXIAO -> {
                mPromotionData.filter { it.ApproveFlag == "1" && it.IsValid == "1" }.toCollection(arrayListOf())
            }
            MasterBean.OrderStatus.SHIXIAO -> {
                mPromotionData.filter { it.ApproveFlag == "1" && it.IsValid == "0" }.toCollection(arrayListOf())
            }
            else -> {
                arrayListOf()
            }
        }
        mAdapter.setNewData(result)
    }

    private fun createPromotionListRequest() {
        // Default range starts six days before today
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so a negative day rolls back into the previous month. On
        // the 10th this gives the 4th, so together with today as the end date the range covers
        // seven days.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 6)
        val date = calendar.time
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        startDate = format.format(date)
        endDate = format.format(Date())
        // The start date is padded to the first second of its day and the end date to the last
        // second, so both days are fully included.
        request = PromotionListRequest(
            StartDate = String.format("%s 00:00:00", startDate),
            EndDate = String.format("%s 23:59:59", endDate)
        ).also {
            it.PromotionType = promotionType
        }
    }

    private fun initRvList() {
        mAdapter = PromotionAdapter(mPromotionData)
        LoadMoreViewFactory.addLoadMoreEndView(mAdapter)
        vBinding.rvList.apply { adapter = mAdapter }
        mAdapter.apply {
            setEmptyView(EmptyViewFactory.create("暂无数据"))
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.root) {
                    // position indexes the adapter's current list, which may be a tab-filtered
                    // copy, so the sheet is read from the adapter and not from mPromotionData.
                    val promotion = mAdapter.data[position] as PromotionListResponse
                    // Sheets with IsOpen "0" cannot be edited here; the toast explains why and no
                    // editor is opened.
                    if (promotion.IsOpen == "0") {
                        ToastUtils2.show("促销单" + promotion.SheetNo + "既有特价、又有折扣。不能在店务通操作此单！")
                    } else {
                        Intent(this@PromotionListActivity, PromotionEditorActivity::class.java).also {
                            it.putExtra("TITLE", promotion.PriceTypeName)
                            it.putExtra("intent_type", promotion.PriceType)
                            it.putExtra("Status", promotion.Status)
                            it.putExtra("SheetNo", promotion.SheetNo)
                            it.putExtra("sheetType", promotion.SheetType)
                            it.putExtra("Approve_flag", promotion.ApproveFlag)
                            it.putExtra("version", promotion.Version)
                            it.putExtra("endDate", promotion.OutEndDate)
                            startActivity(it)
                        }
                    }
                } else if (view.id == R.id.tv_delete && vModel.isDeleteGrant()) {
                    PromptDialog(this@PromotionListActivity, "确认删除？").setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            // Assigned only after confirmation, so cancelling the dialog leaves no
                            // pending delete.
                            selectedPos = position
                            vModel.deletePromotion(
                                (mAdapter.data[position] as PromotionListResponse).PriceType,
                                (mAdapter.data[position] as PromotionListResponse).SheetNo
                            )
                            // Closes the swipe menu of the row's layout so it does not stay open
                            // after the delete request.
                            view.findViewById<SwipeMenuLayout>(R.id.swipe_menu_layout)?.quickClose()
                        }
                    }).show()
                }
            }
        }
    }

    private fun initTab() {
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"))
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"))
        tabs.add(Tab.create(MasterBean.OrderStatus.SHENGXIAO, "生效"))
        tabs.add(Tab.create(MasterBean.OrderStatus.SHIXIAO, "已失效"))
        // The first tab, all, is selected at start.
        nowTabs = tabs[0]
        tabs.forEach {
            vBinding.tabLayout.addStatusView(TabView.create(this, it))
        }
        // Switching tabs only refilters the loaded data; it does not send a new request.
        vBinding.tabLayout.setCheckListener { _, tab, _ ->
            nowTabs = tab
            checkTab(tab)
        }
    }

    private fun initTitleBar() {
        // Registered during initData because activity result launchers must be registered before
        // the activity reaches the started state.
        val searchL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getSerializableExtra("out_search_request")?.let {
                // The search screen returns a whole request, which replaces the default one, so
                // later onResume reloads reuse the search criteria.
                request = it as PromotionListRequest
                startDate = request.StartDate
                endDate = request.EndDate
                vModel.getPromotionList(request)
            }
        }
        vBinding.top.imgSearch.visibility = View.VISIBLE
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.click {
            // Without insert rights the add button does nothing. With an open type, the editor
            // opens directly as a factory promotion; without one, the user first picks a promotion
            // way.
            if (vModel.isInsertGrant()) {
                if (!promotionType.isNullOrEmpty()) {
                    Intent(this@PromotionListActivity, PromotionEditorActivity::class.java).also {
                        it.putExtra("TITLE", "厂商促销")
                        it.putExtra("intent_type", promotionType)
                        startActivity(it)
                    }
                } else {
                    Intent(this@PromotionListActivity, PromotionWaySelectActivity::class.java).also {
                        startActivity(it)
                    }
                }
            }
        }
        vBinding.top.imgSearch.click {
            searchL.launch(PromotionSearchActivity.intentPromotionSearchActivity(this@PromotionListActivity, promotionType))
        }
    }

    private fun observeData() {
        vModel.promotionData.observe(this) { data ->
            data.list?.let { list ->
                mPromotionData.clear()
                // In the general list, factory (AA) sheets are dropped, so they show only when the
                // screen is opened with a type.
                var result: List<PromotionListResponse> = if (promotionType.isNullOrEmpty()) {
                    list.toMutableList().filter { it.PriceType != PROMOTION_TYPE_AA }
                } else {
                    list.toMutableList()
                }
                // In this mode, only sheets whose operator name matches the account name, ignoring
                // surrounding spaces, are kept.
                if (GlobalYT.isYT) {
                    result = result.filter { promotion ->
                        promotion.OperName.trim() == GlobalYT.accountName.trim()
                    }
                }
                mPromotionData.addAll(result)
                mAdapter.also { adapter ->
                    LoadMoreViewFactory.updateDate(adapter, startDate, endDate)
                    // The adapter first gets the full list and then checkTab narrows it to the
                    // selected tab. Because checkTab returns early when the list is empty, an
                    // empty result leaves the adapter bound to the now empty full list.
                    adapter.setNewData(mPromotionData)
                }
                checkTab(nowTabs)
                setNum()
            }
        }
        vModel.deleteData.observe(this) {
            // Reads the sheet number from the visible row saved in selectedPos, then removes the
            // first sheet with that number from the full list.
            val deleteSheetNo = (mAdapter.data[selectedPos] as PromotionListResponse).SheetNo
            mPromotionData.size.also { size ->
                loop@ for (i in 0 until size) {
                    if (deleteSheetNo == mPromotionData[i].SheetNo) {
                        mPromotionData.removeAt(i)
                        break@loop
                    }
                }
            }
            // Refilters and recounts locally instead of reloading, so the removed sheet disappears
            // without a new request.
            checkTab(nowTabs)
            setNum()
            showToast("删除成功")
            selectedPos = -1
        }
    }

    private fun setNum() {
        numMap.clear()
        // The total counts every sheet. Sheets whose ApproveFlag is neither "0" nor "1" are
        // counted only in this total.
        numMap[MasterBean.OrderStatus.QUANBU] = mPromotionData.size
        notAudit = 0
        effect = 0
        invalid = 0
        mPromotionData.forEach {
            when {
                it.ApproveFlag == "0" -> {
                    notAudit++
                }
                it.ApproveFlag == "1" -> {
                    when (it.IsValid) {
                        "1" -> {
                            effect++
                        }
                        "0" -> {
                            invalid++
                        }
                        else -> {}
                    }
                }
            }
        }
        numMap[MasterBean.OrderStatus.WEISHENHE] = notAudit
        numMap[MasterBean.OrderStatus.SHENGXIAO] = effect
        numMap[MasterBean.OrderStatus.SHIXIAO] = invalid
        vBinding.tabLayout.setOrderNum(numMap)
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns, so changes made in the editor show up with the
        // current request.
        vModel.getPromotionList(request)
    }

    companion object {
        const val OPEN_TYPE = "OPEN_TYPE"

        const val PROMOTION_TYPE_AA = "AA"
        const val PROMOTION_TYPE_END = "end"
        const val PROMOTION_Mall = "Mall"

        @JvmStatic
        @JvmOverloads
        fun intentPromotionListActivity(context: Context, type: String? = null) = Intent(context, PromotionListActivity::class.java).apply {
            putExtra(OPEN_TYPE, type)
        }
    }
}
