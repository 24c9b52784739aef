/*
 * Shows a floating yes/no dialog listing wave statuses beneath a header row. onCreate sets the
 * layout, fills the list only when data exists, and wires the buttons: cancel just closes, confirm
 * runs the caller's callback, then closes.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogWaveStatusBinding
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveStatusResponse
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click

/**
波次状态提示弹窗
 */
class WaveStatusHintDialog(context: Context, private val waveStatus: MutableList<GetFreashPrBillWaveStatusResponse>?, private val callback: () -> Unit) : BaseDialog(context, R.style.myDialogFloating)
 {
    private lateinit var binding: DialogWaveStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWaveStatusBinding.inflate(layoutInflater)
        // The width is the screen width minus a fixed margin dimension, and the height wraps the
        // content.
        setContentView(binding.root, ViewGroup.LayoutParams(Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp60), ViewGroup.LayoutParams.WRAP_CONTENT))
        // With a null or empty list no adapter is set, so the list stays blank but both buttons
        // still work.
        if (waveStatus.isNullOrEmpty().not()) {
            val adapter = WaveStatusAdapter(waveStatus!!, R.layout.item_wave_status)
            val view = LayoutInflater.from(context).inflate(R.layout.header_wave_status, null, false)
            adapter.setHeaderView(view)
            binding.rv.adapter = adapter
        }
        binding.dialogDownButton.tvCancel.also {
            it.text = "否"
        }.click {
            dismiss()
        }
        binding.dialogDownButton.tvOk.also {
            it.text = "是"
        }.click {
            // The callback runs before dismiss, while the dialog is still showing.
            callback.invoke()
            dismiss()
        }
    }
}
