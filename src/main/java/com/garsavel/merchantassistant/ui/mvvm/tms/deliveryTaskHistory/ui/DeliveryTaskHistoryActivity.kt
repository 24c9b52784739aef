/*
 * Shows a delivery task history for a chosen date range as two side-by-side lists, a left column
 * with row number and line name and a right column with pieces, date, time and mileage, plus a
 * totals row at the bottom. initData sets up the views, starts collecting the view model's list
 * and total flows, then asks for the first range. Each date change, from a preset in the Compose
 * selector or a custom range from DateDialog, writes the start and end into
 * DeliveryTaskHistoryModel, clears other request data and re-requests the list. Results come back
 * through the flows and replace both adapters' data with the same list, so rows line up by
 * position.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityDeliveryTaskHistoryBinding
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryResult
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryTotal
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskActivity
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.DeliveryTaskHistoryModel
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.KMDateHelper
import com.garsavel.merchantassistant.util.RecycleViewUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * 履历列表
 */
@UIPath("main-delivery_task_history")
@AndroidEntryPoint
class DeliveryTaskHistoryActivity: Hilt_DeliveryTaskHistoryActivity() {
    /**
     * Inflated lazily; setContentView in initData must run before any view is touched through it.
     */
    private val binding by lazy { ActivityDeliveryTaskHistoryBinding.inflate(layoutInflater) }

    /**
     * The collectors start before the first request is issued. initRecycleView runs last, and its
     * initTotal() writes a zero totals row until a total arrives from the flow.
     */
    override fun initData() {
        setContentView(binding.root)
        initViewListener()
        collectData()
        initOperDeliveryHistoryData()
        initRecycleView()
    }
    /**
     * Resolved lazily on first use, so declaring it below initData is harmless.
     */
    private val viewModel by viewModels<DeliveryTaskHistoryModel>()


    private fun initOperDeliveryHistoryData() {
        // The first range comes from KMDateHelper preset 2. dateCheckPosition is not set here, so
        // the selector shows whatever the view model starts with.
        switchDate(2)
    }

    /**
     * Right-hand detail rows; the whole row view deliveryTaskHistoryLt is registered as a child
     * click target.
     */
    private val mAdapter: BaseQuickAdapter<DeliveryTaskHistoryResult, BaseViewHolder> =
        object :
            BaseQuickAdapter<DeliveryTaskHistoryResult, BaseViewHolder>(
                R.layout.adp_delivery_task_history,
                ArrayList()
            ) {
            override fun convert(holder: BaseViewHolder, item: DeliveryTaskHistoryResult) {
                holder.setText(R.id.deliveryItemQuantity, item.allPieces + "件")
                holder.setText(R.id.deliveryItemDate, item.deliveryDate)
                holder.setText(
                    R.id.deliveryItemTime, if (item.shipmentTimes?.isNotEmpty() == true) {
                        item.deliveryTime + "\n(" + item.shipmentTimes + ")"
                    } else {
                        item.deliveryTime
                    }
                )
                holder.setText(R.id.deliveryTaskMileage, item.shipmentKm)
                    .addOnClickListener(R.id.deliveryTaskHistoryLt)
            }
        }

    private fun initRecycleView() {
        binding.deliveryTaskHistoryRv.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@DeliveryTaskHistoryActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@DeliveryTaskHistoryActivity,
                    1
                )
            )
        }
        // Opens TodayDeliveryTaskActivity for the id of the row tapped.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.deliveryTaskHistoryLt -> {
                    TodayDeliveryTaskActivity.startActivity(
                        this@DeliveryTaskHistoryActivity,
                        mAdapter.data[position].id
                    )
                }
            }
        }

        binding.deliveryTaskHistoryTitleRv.apply {
            adapter = mTitleAdapter
            layoutManager = LinearLayoutManager(this@DeliveryTaskHistoryActivity)
            addItemDecoration(DividerItemDecoration(this@DeliveryTaskHistoryActivity, 1))
        }
        // The left column reads the id from mAdapter, which is correct only because both adapters
        // always receive the same list, so position n is the same record in each.
        mTitleAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.deliveryTaskHistoryTitleLt -> {
                    TodayDeliveryTaskActivity.startActivity(
                        this@DeliveryTaskHistoryActivity,
                        mAdapter.data[position].id
                    )
                }
            }
        }

        // Ties the two RecyclerViews together through RecycleViewUtil so the split table behaves
        // as one.
        RecycleViewUtil.recycleViewLinkage(binding.deliveryTaskHistoryRv,
            binding.deliveryTaskHistoryTitleRv)
        initTotal()
    }

    private val mTitleAdapter: BaseQuickAdapter<DeliveryTaskHistoryResult, BaseViewHolder> =
        object :
            BaseQuickAdapter<DeliveryTaskHistoryResult, BaseViewHolder>(
                R.layout.adp_delivery_task_history_title,
                ArrayList()
            ) {
            override fun convert(holder: BaseViewHolder, item: DeliveryTaskHistoryResult) {
                // Row numbers are 1-based: layoutPosition 0 shows "1".
                holder.setText(R.id.deliveryTaskHistorySort,"${1+holder.layoutPosition}")
                holder.setText(R.id.routeItemName, item.lineName)
                    .addOnClickListener(R.id.deliveryTaskHistoryTitleLt)
            }
        }

    /**
     * With null data, as in the first call from initRecycleView, the pieces cell shows "0件". Date
     * and time cells are cleared because a total has no single date.
     */
    private fun initTotal(data: DeliveryTaskHistoryTotal? = null) {
        //改变合计
        binding.deliveryTaskHistoryLayoutBottom.deliveryItemDate.text = ""
        binding.deliveryTaskHistoryLayoutBottom.deliveryItemTime.text = ""
        binding.deliveryTaskHistoryTitleBottom.routeItemName.text = "合计"
        binding.deliveryTaskHistoryLayoutBottom.deliveryItemQuantity.text = (data?.allPieces ?: "0") + "件"
    }

    private fun collectData() {

        launch(false) {
            viewModel.deliveryTaskHistory.collectLatest { deliveryTaskHistory ->
                if (deliveryTaskHistory.isEmpty()) {
                    binding.deliveryTaskHistoryEmptyView.visibility = View.VISIBLE
                    binding.deliveryTaskHistoryScrollView.visibility = View.GONE
                    binding.deliveryTaskHistoryTitleLt.visibility = View.GONE
                } else {
                    binding.deliveryTaskHistoryEmptyView.visibility = View.GONE
                    binding.deliveryTaskHistoryScrollView.visibility = View.VISIBLE
                    binding.deliveryTaskHistoryTitleLt.visibility = View.VISIBLE
                }
                mAdapter.setNewData(deliveryTaskHistory)
                mTitleAdapter.setNewData(deliveryTaskHistory)
            }
        }

        launch(false) {
            viewModel.deliveryTaskHistoryTotal.collectLatest { total ->
                initTotal(total)
            }
        }
    }

    private fun initViewListener() {
        binding.deliveryTaskHistoryLayout.deliveryTaskHistoryLt.setBackgroundColor(
            getKMColor(R.color.divider_color)
        )
        binding.deliveryTaskHistoryTitle.deliveryTaskHistoryTitleLt.setBackgroundColor(
            getKMColor(R.color.divider_color)
        )
        // Callback order passed to DateSelectView: custom range, today, second preset, third
        // preset.
        binding.deliveryTaskHistoryComposeView.setContent {
            DateSelectView(
                true,
                viewModel,
                { onCustomDateClick() },
                { onTodaySelected() },
                { onSecondPresetSelected() },
                { onThirdPresetSelected() }
            )
        }
        // Fills the search bar with the current date for both ends until switchDate writes the
        // real range.
        val curDate = DateUtil.getCurDateStrWithoutMill()
        viewModel.upDataSearchTime(curDate, DateUtil.getCurDateStrWithoutMill())
    }

    private fun onTodaySelected() {
        // Helper indexes and selector positions differ: 0 maps to position 0, 5 to 1 and 4 to 2.
        switchDate(0)
        viewModel.dateCheckPosition.value = 0
    }

    private fun onSecondPresetSelected() {
        switchDate(5)
        viewModel.dateCheckPosition.value = 1
    }

    private fun onThirdPresetSelected() {
        switchDate(4)
        viewModel.dateCheckPosition.value = 2
    }

    /** 点击自定义日期 */
    private fun onCustomDateClick() {
        showDateDialog()
    }

    private fun showDateDialog() {
        val dateDialog = DateDialog(this, false, false, false)
        // Runs only if at least one end is non-blank. A blank end falls back to the start, so
        // picking one day gives a one-day range. convertDateShowType only shapes the text for the
        // search bar; the raw values are what get stored for the request.
        dateDialog.setCallBack { rangeStart, rangeEnd ->
            if (CommonUtils.isNotBlank(rangeStart) || CommonUtils.isNotBlank(rangeEnd)) {
                val endDisplay = if (CommonUtils.isNullOrBlank(rangeEnd)) {
                    rangeStart
                } else {
                    rangeEnd
                }
                val convertDate =
                    viewModel.convertDateShowType(rangeStart ?: "", endDisplay ?: "")
                //更新前端搜索栏时间
                viewModel.upDataSearchTime(
                    convertDate[0],
                    convertDate[1]
                )
                // The dates are stored before the request is made so it uses the new range.
                // clearDateCheck deselects any preset because the range is now custom.
                viewModel.putStartDate(rangeStart ?: "")
                viewModel.putEndDate(endDisplay ?: "")
                viewModel.clearDateCheck()
                viewModel.cleanRequestOtherData()
                viewModel.getDeliveryTaskHistoryList()
            }
        }
        val window = dateDialog.window
        // Makes the dialog a full-width sheet anchored to the bottom. The attributes are
        // reassigned so the width and height changes take effect.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_anim)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
        dateDialog.show()
    }

    /**
     * Shared by the first load and the presets. The order is: store the range, update the search
     * bar text, clear other request data, then fetch.
     */
    private fun switchDate(index: Int) {
        val (start, end) = KMDateHelper.getDate(index)
        viewModel.putStartDate(start)
        viewModel.putEndDate(end)
        viewModel.upDataSearchTime(start, end)
        viewModel.cleanRequestOtherData()
        viewModel.getDeliveryTaskHistoryList()
    }

    /**
     * 把yyyy-MM-dd HH:mm:ss时间转为指定格式
     */
    private fun getMonthDayFromTimeString(dateTimeStr: String, format:String) : String {
        // Expects input in yyyy-MM-dd HH:mm:ss. A parse failure, or a bad output pattern, returns
        // an empty string instead of throwing.
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(dateTimeStr)
            return SimpleDateFormat(format, Locale.getDefault()).format(date)
        } catch (error: Exception) {
            return ""
        }
    }

}
