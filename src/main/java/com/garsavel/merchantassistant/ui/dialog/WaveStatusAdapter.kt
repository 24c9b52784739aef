/*
 * Binds each wave status record to a row, showing the wave name and a complete or not-complete
 * icon for each of its purchase, receive and deliver statuses.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveStatusResponse

class WaveStatusAdapter(list: MutableList<GetFreashPrBillWaveStatusResponse>, layoutResId: Int) : BaseQuickAdapter<GetFreashPrBillWaveStatusResponse, BaseViewHolder>(layoutResId, list) {
  /**
   * The complete icon appears only on an exact text match; a null, empty or any other status gets
   * the not-complete icon.
   */
  private fun convertStatueToImg(status: String?): Int {
    return if (status == "已生成") {
      R.mipmap.ic_wave_complete
    } else {
      R.mipmap.ic_wave_not_complete
    }
  }
  override fun convert(helper: BaseViewHolder, item: GetFreashPrBillWaveStatusResponse) {
    helper.setText(R.id.tv_wave_name, item.WaveName)
      .setImageResource(R.id.iv_order, convertStatueToImg(item.PurchaseStatus))
      .setImageResource(R.id.iv_in, convertStatueToImg(item.ReceiveStatus))
      .setImageResource(R.id.iv_delivery, convertStatueToImg(item.DeliverStatus))
  }
}
