/*
 * Single-choice dialog that lists promotion price schedules fetched from the server and hands the
 * tapped schedule to onSelected. onCreate inflates the binding and builds the adapter in init, and
 * only then starts the request, because the response writes into that lateinit adapter. Each row
 * shows the schedule name and its sale date range.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogSingleSelectBinding
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionSchedule
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.GlobeUtil

/**
 * 单选价格方案
 * */

class SelectScheduleDialog(
  private val activity: Activity,
  private val onSelected: (PromotionSchedule) -> Unit) : BaseDialog(
  activity,
  R.style.myDialogFloating) {
  private lateinit var adapter: BaseQuickAdapter<PromotionSchedule, BaseViewHolder>
  private lateinit var binding: DialogSingleSelectBinding

  private fun init() {
    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, 1))
    adapter = object : BaseQuickAdapter<PromotionSchedule, BaseViewHolder>(R.layout.item_schedule_select) {
      override fun convert(helper: BaseViewHolder, item: PromotionSchedule) {
        helper.setText(R.id.tv_name, item.DmName)
        // A blank start date gives empty text even when an end date exists. A start S with a blank
        // end gives "S－", and with both present it gives "S－E".
        val desc = if (CommonUtils.isNullOrBlank(item.SstartDate)) ""
        else (item.SstartDate + "－" + (if (CommonUtils.isNullOrBlank(item.SendDate)) "" else item.SendDate))
        helper.setText(R.id.tv_bottom,"售价日期："+ desc)
      }
    }
    adapter.setOnItemClickListener { _, _, position ->
      dismiss()
      // If getItem returns null, the dialog still closes but onSelected is not called.
      adapter.getItem(position)?.let { onSelected.invoke(it) }
    }
    binding.recyclerView.adapter = adapter
  }



  private fun getLayoutParams(): ViewGroup.LayoutParams {
    // Width is the screen width minus the dp80 dimension, and height wraps the content.
    return ViewGroup.LayoutParams(Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogSingleSelectBinding.inflate(layoutInflater)
    setContentView(binding.root, getLayoutParams())
    init()
    // Sent with a default RowBaseReq; the list in the response replaces the adapter's data.
    val request = CommonRequest("ma_pr_get_promotion_dm", RowBaseReq())
    GlobeUtil.api.promotionService.getPromotionScheduleList(request.realUrl(), request).ktCallback(
      activity) {
      adapter.setNewData(it.list)
    }
  }
}
