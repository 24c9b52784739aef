/*
 * Bottom dialog offering print, audit and warehouse-order actions. initData inflates the layout,
 * decides which buttons are visible from deliveryMode and the two show flags, then wires each
 * button. Every button runs its optional callback and then dismisses, so the caller does not
 * dismiss it. Callbacks are set through chainable setters and read at click time, so they can be
 * assigned before or after the dialog is shown.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog

import android.content.Context
import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogPrintAuditOptionsBinding
import com.library.base.base.BaseDialog

/**
 * 打印、审单选择弹窗
 *
 * 功能说明：
 * 1. 根据配送方式显示不同的操作选项
 * 2. 支持打印单据、审核单据、生成仓库单据的操作
 *
 * @param context 上下文
 * @param deliveryMode 配送方式 0：自提，1: 配送
 * @param showAuditOption 是否显示审单选项
 * @param showWarehouseOption 是否显示仓库单选项
 */
class PrintAuditOptionsDialog(
    context: Context,
    private val deliveryMode: Int,
    private val showAuditOption: Boolean = true,
    private val showWarehouseOption: Boolean = true
) : BaseDialog(context, R.style.bottomDialog) {

    /**
     * Inflated lazily on first access, which happens in initData.
     */
    private val binding: DialogPrintAuditOptionsBinding by lazy {
        DialogPrintAuditOptionsBinding.inflate(layoutInflater)
    }

    /** 打印小票点击回调 */
    private var onPrintTicketClickListener: (() -> Unit)? = null

    /** 打印标签点击回调 */
    private var onPrintLabelClickListener: (() -> Unit)? = null

    /** 审核单据点击回调 */
    private var onAuditOrderClickListener: (() -> Unit)? = null

    /** 生成仓库单点击回调 */
    private var onWarehouseOrderClickListener: (() -> Unit)? = null

    override fun initData() {
        // Visibility is set before the listeners are attached. Hidden buttons still get listeners
        // but cannot be tapped.
        setContentView(binding.root)
        setupButtonVisibility()
        setupClickListeners()
    }

    /**
     * 根据配送方式和显示选项设置按钮的显示状态
     */
    private fun setupButtonVisibility() {
        // Mode 0 shows print label, plus warehouse order if allowed. Mode 1 shows print ticket,
        // audit if showAuditOption is set, and warehouse order if allowed. Any other value shows
        // at most the warehouse order. showAuditOption therefore matters only when deliveryMode is
        // 1.
        when (deliveryMode) {

            // 自提方式
            0 -> {
                // 自提时显示：打印标签、生成仓库单
                binding.btnPrintLabel.visibility = View.VISIBLE        // 打印标签 - 显示
                binding.btnPrintTicket.visibility = View.GONE         // 隐藏
                binding.btnAuditOrder.visibility = View.GONE          // 隐藏

                // 生成仓库单显示
                binding.btnWarehouseOrder.visibility = if (showWarehouseOption) View.VISIBLE else View.GONE
            }

            // 配送方式
            1 -> {
                // 配送时显示：打印小票、审单、生成仓库单
                binding.btnPrintLabel.visibility = View.GONE           // 隐藏
                binding.btnPrintTicket.visibility = View.VISIBLE       // 打印小票 - 显示
                // 审单根据选项显示
                binding.btnAuditOrder.visibility = if (showAuditOption) View.VISIBLE else View.GONE
                // 生成仓库单显示
                binding.btnWarehouseOrder.visibility = if (showWarehouseOption) View.VISIBLE else View.GONE
            }

            // 其他配送方式（默认处理）
            else -> {
                binding.btnPrintLabel.visibility = View.GONE           // 隐藏
                binding.btnPrintTicket.visibility = View.GONE          // 隐藏
                binding.btnAuditOrder.visibility = View.GONE           // 隐藏
                // With showWarehouseOption false, an unknown delivery mode leaves no visible
                // button.
                binding.btnWarehouseOrder.visibility = if (showWarehouseOption) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 设置按钮点击监听器
     */
    private fun setupClickListeners() {
        // 打印标签按钮点击
        binding.btnPrintLabel.setOnClickListener {
            // A button with no callback set still dismisses the dialog.
            onPrintLabelClickListener?.invoke()
            dismiss()
        }

        // 打印小票按钮点击
        binding.btnPrintTicket.setOnClickListener {
            onPrintTicketClickListener?.invoke()
            dismiss()
        }

        // 审单按钮点击
        binding.btnAuditOrder.setOnClickListener {
            onAuditOrderClickListener?.invoke()
            dismiss()
        }

        // 生成仓库单按钮点击
        binding.btnWarehouseOrder.setOnClickListener {
            onWarehouseOrderClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * 设置打印小票点击回调
     */
    fun setOnPrintTicketClickListener(listener: () -> Unit): PrintAuditOptionsDialog {
        // Returns the dialog itself so setters can be chained before show().
        this.onPrintTicketClickListener = listener
        return this
    }

    /**
     * 设置打印标签点击回调
     */
    fun setOnPrintLabelClickListener(listener: () -> Unit): PrintAuditOptionsDialog {
        this.onPrintLabelClickListener = listener
        return this
    }

    /**
     * 设置审核单据点击回调
     */
    fun setOnAuditOrderClickListener(listener: () -> Unit): PrintAuditOptionsDialog {
        this.onAuditOrderClickListener = listener
        return this
    }

    /**
     * 设置生成仓库单点击回调
     */
    fun setOnWarehouseOrderClickListener(listener: () -> Unit): PrintAuditOptionsDialog {
        this.onWarehouseOrderClickListener = listener
        return this
    }
}
