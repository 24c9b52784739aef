/*
 * Dialog for entering tare weight through a custom keypad shared by three fields: unit tare, tare
 * count and total tare. Focusing a field hides the system keyboard and points the keypad and its
 * result listener at that field, so keypad output goes to the last focused field. Entering unit
 * tare or count recomputes the total from both, while entering the total directly leaves the other
 * two untouched. Confirm passes unit tare, count and total to the callback. setNeedJudgeZero and
 * setTitle take effect only if called before initData runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogFreshWeighTareWeightBinding
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard.FreshWeighKeyboard
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.library.base.base.BaseDialog
import app.util.CommonUtils
import com.garsavel.merchantassistant.ui.adapter.getTrimmedText
import com.blankj.utilcode.util.KeyboardUtils
import toast.ToastUtils2

/**
 * When tareQty is non-null it pre-fills the unit tare field. The callback receives unit tare,
 * count and total, in that order.
 */
class FreshWeighTareWeightDialog(
    context: Context,
    private val tareQty: String?,
    private val callback: (String, String, String) -> Unit
) : BaseDialog(context, R.style.myKeyboardDialogStyle) {

    private val binding: DialogFreshWeighTareWeightBinding by lazy {
        DialogFreshWeighTareWeightBinding.inflate(layoutInflater)
    }

    /**
     * When true, confirm refuses a total that parses to 0.0.
     */
    private var needJudgeZero = true

    private var title: String? = null

    fun setNeedJudgeZero(needJudgeZero: Boolean) {
        this.needJudgeZero = needJudgeZero
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun initData() {
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // 关闭按钮
        binding.imgClose.click { dismiss() }

        // 单件皮重输入框
        binding.etTareQty.setSelectAllOnFocus(true)
        if (tareQty != null) {
            binding.etTareQty.setText(PriceNumberHelper.displayQty(tareQty))
        }
        binding.etTareQty.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.hideSoftInput(binding.etTareQty)
                binding.keyboard.setClearContent(true)
                // The dialog's context must be an Activity, or this cast throws.
                binding.keyboard.setTextview(binding.etTareQty, context as Activity)
                binding.keyboard.setOnResultListener { text ->
                    setTareQtyText(text)
                }
            }
        }

        // 皮重件数输入框
        binding.etTareNum.setSelectAllOnFocus(true)
        binding.etTareNum.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.hideSoftInput(binding.etTareNum)
                binding.keyboard.setClearContent(true)
                binding.keyboard.setTextview(binding.etTareNum, context as Activity)
                binding.keyboard.setOnResultListener { text ->
                    setTareNumText(text)
                }
            }
        }

        // 总皮重输入框
        binding.etTotalTareWeight.setSelectAllOnFocus(true)
        binding.etTotalTareWeight.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.hideSoftInput(binding.etTotalTareWeight)
                binding.keyboard.setClearContent(true)
                binding.keyboard.setTextview(binding.etTotalTareWeight, context as Activity)
                binding.keyboard.setOnResultListener { text ->
                    setTotalWeightText(text)
                }
            }
        }

        // 键盘操作监听
        binding.keyboard.setOperatListener(object : FreshWeighKeyboard.OperatListener {
            override fun confirm() {
                // A blank unit tare or count is sent as "0". The total gets no such default.
                val tareQty1 = binding.etTareQty.text.toString().erpTrim().let { if (CommonUtils.isNullOrBlank(it)) "0" else it }
                val tareNum = binding.etTareNum.text.toString().erpTrim().let { if (CommonUtils.isNullOrBlank(it)) "0" else it }
                val totalTareWeight = binding.etTotalTareWeight.text.toString().erpTrim()
                // For example, a total of "0.00" parses to 0.0: with zero checking on, it shows a
                // toast and keeps the dialog open, and with it off the same value reaches the
                // callback.
                if (CommonUtils.parseDoubleSafe(totalTareWeight) == 0.0 && needJudgeZero) {
                    ToastUtils2.show("总皮重必须大于0")
                    return
                }
                callback.invoke(tareQty1, tareNum, totalTareWeight)
                dismiss()
            }

            override fun cancel() {
                dismiss()
            }
        })

        // 默认聚焦单件皮重输入框
        binding.etTareQty.requestFocus()

        // 如果有自定义标题，则更新标题文本
        if (CommonUtils.isNotBlank(title)) {
            binding.tvTitle.text = title
        }
    }

    /**
     * 计算总皮重
     *
     * @param pi 单件皮重
     * @param num 皮重数量
     */
    private fun calculateTotalWight(pi: String, num: String) {
        // If either input is blank, the total field is set to "0". For example, unit tare 0.5 with
        // an empty count shows 0.
        for (value in listOf(pi, num)) {
            if (CommonUtils.isNullOrBlank(value)) {
                binding.etTotalTareWeight.setText("0")
                return
            }
        }
        // Otherwise both strings go to CommonUtils.multiplyStrings, and the result is formatted by
        // displayQty.
        val total = CommonUtils.multiplyStrings(pi, num)
        binding.etTotalTareWeight.setText(PriceNumberHelper.displayQty(total))
    }

    // 单件皮重输入处理
    private fun setTareQtyText(text: String) {
        binding.etTareQty.setText(text)
        binding.etTareQty.setSelection(text.length)
        // The count is read from its field, so a unit tare typed before any count gives a total of
        // "0".
        calculateTotalWight(text, getTrimmedText(binding.etTareNum))
    }

    // 皮重件数输入处理
    private fun setTareNumText(text: String) {
        binding.etTareNum.setText(text)
        binding.etTareNum.setSelection(text.length)
        calculateTotalWight(getTrimmedText(binding.etTareQty), text)
    }

    // 总皮重输入处理
    private fun setTotalWeightText(text: String) {
        binding.etTotalTareWeight.setText(text)
        binding.etTotalTareWeight.setSelection(text.length)
    }
}
