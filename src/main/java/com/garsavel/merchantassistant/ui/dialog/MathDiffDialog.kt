/*
 * A confirmation dialog that reports how many items differ from an original order and sends button
 * taps to a CallBackAdapter. The chained setters only store values in fields. init reads those
 * fields once from onCreate, so call the setters before the dialog is first shown. With a
 * non-blank title, the dialog shows a line for each positive count. Without one, it shows a single
 * summed question and the check-difference link. Each button calls its callback, if one is set,
 * and then dismisses the dialog.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogMathDiffBinding
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click
import app.util.CommonUtils.isNotBlank
import app.util.CommonUtils.isNullOrBlank

/**
 * Description:数显差异弹窗
 */
class MathDiffDialog(context: Context, private val numDiff: Int, private val addDiff: Int, private val lackDiff: Int) : BaseDialog(context, R.style.myDialogFloating) {
    /**
     * Inflated in onCreate before init runs; any earlier access throws because the property is
     * lateinit.
     */
    private lateinit var mBinding: DialogMathDiffBinding
    private var callBack: CallBackAdapter? = null
    /**
     * When true, init removes the cancel button and gives OK the full width and the single-button
     * background.
     */
    private var hideCancel = false
    private var title: String? = null
    private var stringBack = "取消"
    private var stringOk = "确定"

    private fun init() {
        // The title picks the mode: detailed breakdown when present, summary question when null or
        // blank.
        if (isNotBlank(title)) {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = title
            // A count of zero or less hides both its text and the paired view, e.g. numDiff 0
            // hides tvNumDiff and vNumDiff.
            if (numDiff > 0) {
                mBinding.tvNumDiff.text = String.format("数量存在差异的有%d个品项数", numDiff)
            } else {
                mBinding.tvNumDiff.visibility = View.GONE
                mBinding.vNumDiff.visibility = View.GONE
            }
            if (addDiff > 0) {
                mBinding.tvNumAdd.text = String.format("比原单多%d个品项数", addDiff)
            } else {
                mBinding.tvNumAdd.visibility = View.GONE
                mBinding.vAdd.visibility = View.GONE
            }
            if (lackDiff > 0) {
                mBinding.tvNumLack.text = String.format("比原单少%d个品项数", lackDiff)
            } else {
                mBinding.tvNumLack.visibility = View.GONE
                mBinding.vLack.visibility = View.GONE
            }
        } else {
            mBinding.tvTitle.visibility = View.VISIBLE
            // The summary adds numDiff, addDiff and lackDiff. For example, 3, 2 and 1 show 6.
            mBinding.tvTitle.text = String.format("与原单对比有%d个商品存在差异，是否继续保存？", numDiff + addDiff + lackDiff)
            mBinding.tvCheckDifference.visibility = View.VISIBLE
            mBinding.content.visibility = View.GONE
        }
        // This listener is attached in both modes; the callback call is null-safe, so the link
        // still dismisses without a callback.
        mBinding.tvCheckDifference.click {
            callBack?.btnCheckDifference()
            dismiss()
        }
        if (hideCancel) {
            mBinding.bottom.tvCancel.visibility = View.GONE
            mBinding.bottom.tvOk.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.bottom.tvOk.setBackgroundResource(R.drawable.select_key_single_ok2)
        }
        // Labels are applied after the hideCancel layout change, so a custom stringOk still shows
        // on the widened button.
        mBinding.bottom.tvCancel.text = stringBack
        mBinding.bottom.tvOk.text = stringOk
        mBinding.bottom.tvCancel.click {
            callBack?.btnCancel()
            dismiss()
        }
        mBinding.bottom.tvOk.click {
            callBack?.btnOk()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogMathDiffBinding.inflate(layoutInflater)
        // Width is the screen width minus the dp80 dimension, in pixels; the height wraps the
        // content.
        setContentView(mBinding.root, ViewGroup.LayoutParams(Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT))
        init()
    }

    /**
     * A null or blank title is ignored and any earlier title is kept; returns this so calls can be
     * chained.
     */
    fun setTitle(title: String?): MathDiffDialog {
        if (!isNullOrBlank(title)) {
            this.title = title
        }
        return this
    }

    /**
     * Each label is checked on its own, so a blank back with a non-blank ok changes only the OK
     * text.
     */
    fun setBtn(back: String, ok: String): MathDiffDialog {
        if (!isNullOrBlank(back)) {
            stringBack = back
        }
        if (!isNullOrBlank(ok)) {
            stringOk = ok
        }
        return this
    }

    fun setOkBtn(ok: String): MathDiffDialog {
        if (!isNullOrBlank(ok)) {
            stringOk = ok
        }
        return this
    }

    fun setCallBack(callBack: CallBackAdapter?): MathDiffDialog {
        this.callBack = callBack
        return this
    }

    /**
     * Subclasses must implement only btnOk; btnCheckDifference defaults to doing nothing.
     */
    abstract class CallBackAdapter {
        abstract fun btnOk()
        open fun btnCheckDifference() {}
        fun btnCancel() {}
    }
}
