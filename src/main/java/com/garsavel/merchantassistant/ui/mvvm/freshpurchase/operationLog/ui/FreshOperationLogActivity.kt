/*
 * Shows a two-column log of operation records: a narrow left list with a 1-based row number and
 * the date and time, and a wide right list with the item, branch, quantity, operator, status and
 * memo. Filters come from four places: the delivery-center picker, the Compose quick-date buttons,
 * the date dialog and the full search screen. Each one writes its values into the view model and
 * then calls getOperationLogData. Results come back only through the operationLogData flow, which
 * fills both adapters with the same list and switches between the empty view and the table.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.bean.FreshOperationLogSearchBean
import com.garsavel.merchantassistant.databinding.ActivityFreshOperationLogBinding
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchList2Activity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshCenterActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshLogStatusActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectGatherManAty
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.KMDateHelper
import com.garsavel.merchantassistant.util.RecycleViewUtil
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

@UIPath("main-sorting_log")
@AndroidEntryPoint
class FreshOperationLogActivity : Hilt_FreshOperationLogActivity() {

    /**
     * Inflated lazily on first access, which happens when initData calls setContentView; every
     * later binding use reuses that same instance.
     */
    private val binding by lazy { ActivityFreshOperationLogBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<FreshOperationModel>()

    //商品操作记录集合
    private val mAdapter: BaseQuickAdapter<OperateLogData, BaseViewHolder> =
        object : BaseQuickAdapter<OperateLogData, BaseViewHolder>(
            R.layout.adp_fresh_operation_log, arrayListOf()
        ) {
            // The status column is blank when operType is empty. Otherwise operationStatus 1 shows
            // "完成" and any other value, including 0 or 2, shows "取消".
            override fun convert(holder: BaseViewHolder, item: OperateLogData) {
                holder.setText(R.id.freshOperationLogItemName, item.itemName)
                    .setText(R.id.freshOperationLogBranchName, item.branchName)
                    .setText(R.id.freshOperationLogWeight, item.operQty)
                    .setText(R.id.freshOperationLogMan, item.gatherOperName)
                    .setText(R.id.freshOperationLogOp, item.spare_2)
                    .setText(
                        R.id.freshOperationLogStatus,
                        if (item.operType.isNotEmpty()) {
                            if (item.operationStatus == 1) "完成" else "取消"
                        } else ""
                    )
                    .setText(R.id.freshOperationLogMemo, item.operMemo)
            }

        }

    //序号 时间集合
    private val mTitleAdapter: BaseQuickAdapter<OperateLogData, BaseViewHolder> =
        object : BaseQuickAdapter<OperateLogData, BaseViewHolder>(
            R.layout.adp_fresh_operation_log_title, arrayListOf()
        ) {
            // Splits one yyyy-MM-dd HH:mm:ss value into a month-day line and a time line. If
            // parsing fails, both parts are empty and the cell shows only the line break.
            override fun convert(holder: BaseViewHolder, item: OperateLogData) {
                val mDate = getMonthDayFromTimeString(item.dateTime, "MM-dd")
                val mTime = getMonthDayFromTimeString(item.dateTime, "HH:mm:ss")
                val time = "$mDate\n$mTime"
                // The row number comes from layoutPosition rather than from the data, so the first
                // row shows 1 and numbering follows the row's current position in the list.
                holder.setText(R.id.freshOperationLogSort, "${holder.layoutPosition + 1}")
                    .setText(R.id.freshOperationLogTime, time)
            }

        }


    /**
     * collectLatest drops the handling of an earlier emission when a newer list arrives, so only
     * the latest result reaches the views. An empty list shows the empty view and hides both the
     * scroll area and the title row.
     */
    private fun collectData() {
        launch(false) {
            viewModel.operationLogData.collectLatest {
                if (it.isEmpty()) {
                    binding.freshOperationLogEmptyView.visibility = View.VISIBLE
                    binding.freshOperationLogScrollView.visibility = View.GONE
                    binding.freshOperationLogTitleLt.visibility = View.GONE
                } else {
                    binding.freshOperationLogEmptyView.visibility = View.GONE
                    binding.freshOperationLogScrollView.visibility = View.VISIBLE
                    binding.freshOperationLogTitleLt.visibility = View.VISIBLE
                }
                // Both adapters get the very same list, so row i on the left always describes the
                // same record as row i on the right and the two columns stay the same length.
                mAdapter.setNewData(it)
                mTitleAdapter.setNewData(it)
            }
        }
    }


    /**
     * dateTimeStr ：yyyy-MM-dd HH:mm:ss
     * format : 目标格式，如 MM-dd  HH:mm:ss
     */
    fun getMonthDayFromTimeString(dateTimeStr: String, format: String): String {
        // A new formatter is made on each call, so no parse state is shared between rows. Any
        // exception, including a string that does not match the input pattern, returns an empty
        // string instead of failing the bind.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val date = simpleDateFormat.parse(dateTimeStr)
            val simpleDateFormat2 = SimpleDateFormat(format, Locale.getDefault())
            simpleDateFormat2.format(date)
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * 初始化操作记录数据
     */
    private fun initOperationLogData() {
        // Only starts the request; the rows arrive later through operationLogData, which
        // collectData has already begun collecting.
        viewModel.getOperationLogData()
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecycleView() {
        binding.freshOperationLogRv.adapter = mAdapter
        binding.freshOperationLogRv.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, 1)
        binding.freshOperationLogRv.addItemDecoration(divider)

        binding.freshOperationLogTitleRv.adapter = mTitleAdapter
        binding.freshOperationLogTitleRv.layoutManager = LinearLayoutManager(this)
        val divider2 = DividerItemDecoration(this, 1)
        binding.freshOperationLogTitleRv.addItemDecoration(divider2)
        // Runs after both lists have their adapters and layout managers. The adapters are fields,
        // so data delivered before this point still shows once they are attached.
        RecycleViewUtil.recycleViewLinkage(
            binding.freshOperationLogRv,
            binding.freshOperationLogTitleRv
        );
    }

    /**
     * 初始化操作
     */
    private fun initViewListener() {
        binding.freshOperationLogLayout.freshOperationLogLt.setBackgroundColor(getKMColor(R.color.divider_color))
        binding.freshOperationLogTitle.freshOperationLogTitleLt.setBackgroundColor(getKMColor(R.color.divider_color))

        //初始化配送中心数据
        val branch = viewModel.freshPurchaseDeliveryCenter()
        // A missing stored delivery center leaves the label empty instead of failing. Picking one
        // in the single-selection screen goes through selectDeliveryCenter, which saves it,
        // relabels and reloads.
        val branchName = branch?.branchName ?: ""
        binding.freshOperationLogBranch.text = branchName
        binding.freshOperationLogBranch.click {
            SelectFreshCenterActivity.startForSingle(this) { data ->
                selectDeliveryCenter(data)
            }
        }

        // 日期选择器接入 Compose View
        binding.freshOperationLogComposeView.setContent {
            // The first callback opens the custom range dialog. The other three quick buttons pass
            // KMDateHelper indices 0, 6 and 4 but record dateCheckPosition 0, 1 and 2, so the
            // highlight index is not the helper index; for example, the middle button loads range
            // 6 and highlights position 1.
            DateSelectView(
                true,
                viewModel,
                { showDateDialog() },
                {
                    switchDate(0)
                    viewModel.dateCheckPosition.value = 0
                },
                {
                    switchDate(6)
                    viewModel.dateCheckPosition.value = 1
                },
                {
                    switchDate(4)
                    viewModel.dateCheckPosition.value = 2
                }
            )
        }

        //搜索
        binding.freshOperationLogSearch.click {
            search()
        }

        //初始化日期
        viewModel.upDataSearchTime(DateUtil.getCurDateStrWithoutMill(), DateUtil.getCurDateStrWithoutMill())
    }

    /**
     * 搜索
     */
    private fun search(){
        // Each filter gets its own map, made of a label under a numbered key, the class name of
        // its selector screen and, except for DataMap2, a title. The numbers 2, 3, 5, 6 and 7
        // match the ID2 to ID7 extras read back in the result below.
        val intent = Intent(this, OrderSearchActivity::class.java)

        val hashMap = hashMapOf("key" to "配送中心")
        hashMap["className"] = SelectFreshCenterActivity::class.java.name
        hashMap["TITLE"] = "配送中心"
        intent.putExtra("DataMap", hashMap)

        val hashMap2 = HashMap<String, String>()
        hashMap2["key2"] = "分拣员"
        hashMap2["className2"] = SelectGatherManAty::class.java.name
        intent.putExtra("DataMap2", hashMap2)

        val hashMap3 = HashMap<String, String>()
        hashMap3["key3"] = "门店"
        hashMap3["className3"] = BranchList2Activity::class.java.name
        hashMap3["TITLE"] = "门店"
        intent.putExtra("DataMap3", hashMap3)

        val hashMap5 = HashMap<String, String>()
        hashMap5["key5"] = "商品"
        hashMap5["className5"] = SearchItemAty::class.java.name
        hashMap5["TITLE"] = "商品"
        intent.putExtra("DataMap5", hashMap5)

        val hashMap6 = HashMap<String, String>()
        hashMap6["key6"] = "客户"
        hashMap6["className6"] = SelectCustomerActivity::class.java.name
        hashMap6["TITLE"] = "客户"
        intent.putExtra("DataMap6", hashMap6)

        val hashMap7 = HashMap<String, String>()
        hashMap7["key7"] = "执行状态"
        hashMap7["className7"] = SelectFreshLogStatusActivity::class.java.name
        hashMap7["TITLE"] = "执行状态"
        intent.putExtra("DataMap7", hashMap7)

        startActivityForResult(intent) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                // Missing dates fall back to Tools.getStartTime(7) and Tools.getEndTime(). The
                // quick-date highlight is cleared because the range now comes from the search
                // screen, not from a button.
                val startDate = viewModel.convertDate(data?.getStringExtra("startDate") ?: Tools.getStartTime(7))
                val endDate = viewModel.convertDate(data?.getStringExtra("endDate") ?: Tools.getEndTime())
                viewModel.clearDateCheck()
                viewModel.putStartDate(startDate)
                viewModel.putEndDate(endDate)
                viewModel.upDataSearchTime(startDate, endDate)

                //配送中心
                val id = data?.getStringExtra("ID") ?: ""
                val name = data?.getStringExtra("NAME") ?: ""
                if (!CommonUtils.isEmpty(id)) {
                    binding.freshOperationLogBranch.text = name
                    viewModel.freshPurchaseDeliveryCenter(GetFreashPrBillPsBranchResp(id, name))
                }

                val gatherOperNo = data?.getStringExtra("ID2")
                val spare1 = data?.getStringExtra("ID3")
                val itemId = data?.getStringExtra("ID5")
                val customerId = data?.getStringExtra("ID6")
                // Status defaults to "2" when the screen returns none, and the value goes through
                // toInt, so the extra is expected to be integer text.
                val operationStatus = data?.getStringExtra("ID7") ?: "2"

                // Filters not chosen on the search screen stay null in the bean. The bean is
                // handed to the view model before the reload so the request can use it.
                val searchBean = FreshOperationLogSearchBean()
                searchBean.gatherOperNo = gatherOperNo
                searchBean.spare_1 = spare1
                searchBean.itemId = itemId
                searchBean.operationStatus = operationStatus.toInt()
                searchBean.customerId = customerId
                viewModel.freshOperationLogSearchData(searchBean)
                viewModel.getOperationLogData()
            }
        }
    }

    /**
     * 选择配送中心
     */
    private fun selectDeliveryCenter(data: GetFreashPrBillPsBranchResp) {
        // The center is stored before getOperationLogData so the reload runs with the newly chosen
        // center.
        viewModel.freshPurchaseDeliveryCenter(data)
        binding.freshOperationLogBranch.text = data.branchName
        viewModel.getOperationLogData()
    }

    /**
     * dateDialog
     */
    private fun showDateDialog() {
        val mDialog = DateDialog(this, false, false, false)
        mDialog.setCallBack { startDate, endDate ->
            //开始和结束日期都为空时不处理
            if (!CommonUtils.isNotEmpty(startDate) && !CommonUtils.isNotEmpty(endDate)) {
                return@setCallBack
            }
            val end = if (CommonUtils.isEmpty(endDate)) startDate else endDate
            // convertDateShowType builds the values shown as the search time, while putStartDate
            // and putEndDate keep the dates exactly as the dialog returned them. All state is
            // updated first and the reload comes last.
            val showDate = viewModel.convertDateShowType(startDate ?: "", end ?: "")
            val startTime = showDate[0]
            val endTime = showDate[1]
            viewModel.upDataSearchTime(startTime, endTime)
            viewModel.putStartDate(startDate ?: "")
            viewModel.putEndDate(end ?: "")
            viewModel.clearDateCheck()
            viewModel.cleanRequestOtherData()
            viewModel.getOperationLogData()
        }
        // Anchors the dialog at the bottom, full width and content height, with the decor padding
        // removed so it reaches the screen edges.
        val window = mDialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_anim)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        mDialog.show()
    }

    /**
     * 切换日期
     */
    private fun switchDate(index: Int) {
        // KMDateHelper returns the start at [0] and the end at [1]. Unlike the dialog path, the
        // same values are both stored and shown as the search time, then the list reloads.
        val date = KMDateHelper.getDate(index)
        val startTime = date[0]
        val endTime = date[1]
        viewModel.putStartDate(startTime)
        viewModel.putEndDate(endTime)
        viewModel.upDataSearchTime(startTime, endTime)
        viewModel.cleanRequestOtherData()
        viewModel.getOperationLogData()
    }


    /**
     * Order matters here. The content view must be set before listeners touch views, and
     * collection starts before the first request so its result is not missed. The recycler views
     * are wired last, which still works because the adapters already hold any data delivered.
     */
    override fun initData() {
        setContentView(binding.root)
        initViewListener()
        collectData()
        initOperationLogData()
        initRecycleView()
    }
}
