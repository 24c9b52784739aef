/*
 * Shows a floating dialog that lists delivery records, or an empty-state label when there are
 * none. The records go to the adapter at construction and are bound one row at a time in convert.
 * onStart then sizes the window to half the screen width and three quarters of its height.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogFreshWeighDeliveryRecordBinding
import com.garsavel.merchantassistant.net.response.FreshPrBillDeliveryRecord

class FreshWeighDeliveryRecordDialog(
    context: Context,
    data: List<FreshPrBillDeliveryRecord>
) : BaseDialog(context, R.style.myDialogFloating) {

    /**
     * This is inflated lazily on first use, which is the setContentView call in onCreate, so the
     * views exist before any listener or adapter is attached.
     */
    private val binding by lazy {
        DialogFreshWeighDeliveryRecordBinding.inflate(layoutInflater)
    }

    private val adapter = object : BaseQuickAdapter<FreshPrBillDeliveryRecord, BaseViewHolder>(
        R.layout.item_fresh_weigh_delivery_record,
        data
    ) {
        override fun convert(helper: BaseViewHolder, item: FreshPrBillDeliveryRecord) {
            // Null fields show as blank text. Replacing every 'T' with a space makes a date-time
            // value with a T separator read as a date and a time.
            helper
                .setText(R.id.tvTime, item.CreateTime.orEmpty().replace('T', ' '))
                .setText(R.id.tvOperator, item.CreatorName.orEmpty())
                .setText(R.id.tvQty, item.DeliverQty.orEmpty())
                .setText(R.id.tvMemo, item.Memo.orEmpty())
                .setText(R.id.tvPcs, item.Pcs.orEmpty())
                .setText(R.id.tvTare, item.TareQty.orEmpty())
                .setText(R.id.tvWeight, item.WeightQty.orEmpty())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvClose.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // This is checked only once, from the list given at construction, so later changes to the
        // adapter data do not update these visibilities.
        val isEmpty = adapter.data.isEmpty()
        binding.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.horizontalScrollView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // The size is set here because the window exists only by now. For example, a 1920 by 1080
        // display gives 960 by 810 pixels.
        val metrics = context.resources.displayMetrics
        window?.setLayout(
            metrics.widthPixels / 2,
            (metrics.heightPixels * 0.75f).toInt()
        )
    }
}
