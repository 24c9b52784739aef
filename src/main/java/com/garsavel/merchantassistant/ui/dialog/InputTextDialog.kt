/*
 * Collects one line of text, by default a decimal number, in a floating dialog and hands it to a
 * caller callback. Callers use one of the constructors and chain the setters, which only store
 * values in fields; init is the only reader of those fields and applies them all to the views in
 * one pass. The Boolean result of the OK and Cancel callbacks decides whether the dialog closes.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogInputTextBinding
import com.garsavel.merchantassistant.util.KeyboardUtil
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.click
import app.util.CommonUtils

class InputTextDialog : AbsDialog<DialogInputTextBinding> {
    private var mBtnCancel: (() -> Boolean)? = null
    private var mCallback: ((String) -> Boolean)? = null
    private var mContent: String? = null
    private var mHint: String? = null
    private var mTitle: String? = null
    private var warnTip: String? = null
    /**
     * Default accepts digits and a decimal point only; setInputType replaces it.
     */
    private var mInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    private var mMaxLength = 10
    /**
     * -1 leaves decimal mode off; init uses the decimal filters only when both this and
     * afterDecimalNum are above zero.
     */
    private var beforeDecimalNum = -1
    private var afterDecimalNum = -1

    constructor(context: Context) : super(context, R.style.myDialogFloating)

    constructor(context: Context, title: String?) : this(context) {
        mTitle = title
    }

    constructor(context: Context, title: String?, hint: String?) : this(context) {
        mTitle = title
        mHint = hint
    }

    constructor(context: Context, title: String?, content: String?, hint: String?) : this(
        context
    ) {
        mTitle = title
        mHint = hint
        mContent = content
    }

    override fun init() {
        KeyboardUtil.showSoftInput(mBinding.etInput);
        mBinding.etInput.setInputType(mInputType);
        // For example setInputDecimal(6, 2) takes this branch, while setInputDecimal(6, 0) falls
        // to the else branch and only the length limit applies; mMaxLength has no effect in
        // decimal mode.
        if (beforeDecimalNum > 0 && afterDecimalNum > 0) {
            mBinding.etInput.setFilters(arrayOf<InputFilter>(DecimalInputFilter(beforeDecimalNum, afterDecimalNum)));
            mBinding.etInput.addTextChangedListener(DecimalTextWatcher(mBinding.etInput, afterDecimalNum));
            mBinding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Setting the text here re-enters this watcher, but the new text "0." no
                    // longer equals "." so the replacement does not repeat.
                    if ("." == s.toString()) {
                        mBinding.etInput.setText("0."); // 内容改变为0.
                        // Moves the cursor to the end so typing continues after the inserted zero
                        // and point.
                        mBinding.etInput.setSelection(mBinding.etInput.text.toString().length);
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            });
        } else {
            mBinding.etInput.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength)));
        }
        // Title and divider are only made visible for a non-blank title; the title text is set
        // below in either case.
        if (CommonUtils.isNotBlank(this.mTitle)) {
            mBinding.tvTitle.setVisibility(View.VISIBLE)
            mBinding.line.setVisibility(View.VISIBLE)
        }
        if (CommonUtils.isNotBlank(this.warnTip)) {
            mBinding.tvWarn.setVisibility(View.VISIBLE)
            mBinding.tvWarn.setText(warnTip)
        }
        mBinding.tvTitle.setText(this.mTitle)
        mBinding.etInput.setHint(this.mHint)
        // Blank preset content leaves the field empty so the hint shows.
        if (CommonUtils.isNotBlank(mContent)) {
            mBinding.etInput.setText(mContent)
        }
        mBinding.tvCancel.click {
            // With no cancel callback, Cancel simply closes; otherwise a false result keeps the
            // dialog open.
            if (mBtnCancel == null || mBtnCancel!!.invoke()) this.dismiss()
        }
        mBinding.tvOk.click {
            // The trimmed text goes to the callback, and the dialog closes only when a callback is
            // set and returns true; without one, OK does nothing.
            if (mCallback != null && mCallback!!.invoke(mBinding.etInput.text.toString().trim())) this.dismiss()
        }
    }

    fun setBtnCancel(call: () -> Boolean): InputTextDialog {
        mBtnCancel = call
        return this
    }

    fun setCallback(call: (String) -> Boolean): InputTextDialog {
        mCallback = call
        return this
    }

    fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean): InputTextDialog {
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
        return this
    }

    fun setContent(content: String?): InputTextDialog {
        mContent = content
        return this
    }

    /**
     * 设置小数点输入模式
     *
     * @param beforeDecimalNum 整数位数
     * @param afterDecimalNum  小数点位数
     */
    fun setInputDecimal(beforeDecimalNum: Int, afterDecimalNum: Int): InputTextDialog {
        this.beforeDecimalNum = beforeDecimalNum;
        this.afterDecimalNum = afterDecimalNum;
        return this;
    }

    fun setInputType(inputType: Int): InputTextDialog {
        mInputType = inputType
        return this
    }

    fun setMaxLength(maxLength: Int): InputTextDialog {
        mMaxLength = maxLength
        return this
    }

    fun setWarnTip(warnTip: String): InputTextDialog {
        this.warnTip = warnTip
        return this
    }
}
