/*
 * Shows a settlement dialog for one bill. It displays the bill's sheet number and name and
 * pre-fills the paid and zero-off amounts from the bill. On confirm it checks that their rounded
 * sum does not exceed the bill's sheetAmount, then passes both formatted amounts to the call
 * lambda and closes. Confirmation comes through clickDone from either the Done text or the
 * keyboard's done action. The binding lives between createView and onDestroyView, and a 400 ms
 * timer raises the keyboard on the pay field; its subscription is disposed when the dialog is
 * dismissed.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.databinding.DialogClientSettleBinding
import com.garsavel.merchantassistant.net.request.BillListItem
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.garsavel.merchantassistant.util.KeyboardUtil
import calc.parseDoubleSafe
import app.util.CommonUtils
import java.util.concurrent.TimeUnit

class ClientSettleDialog(
    private val detailBean: BillListItem?, private val call: (payAmount: String, zeroAmount: String) -> Unit
) : BaseDialogFragment() {

    /**
     * Backing field for the view binding; it is set in createView and cleared in onDestroyView, so
     * reading binding outside that span throws.
     */
    private var _binding: DialogClientSettleBinding? = null
    private val binding get() = _binding!!

    interface CallBack {
        fun onConfirm(type: String, priceAdd: String)
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogClientSettleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.tvName.text = detailBean?.sheetNo
        binding.tvSheetType.text = detailBean?.sheetName
        // Returns true only for IME_ACTION_DONE so the done key is consumed; other actions fall
        // through to the default handling.
        binding.etPayMoney.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clickDone()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.tvDone.click {
            clickDone()
        }
        binding.tvCancel.click {
            dismiss()
        }
        showKeyboardAfter400MillSeconds(binding.etPayMoney)
    }

    private fun clickDone() {
        val pay = CommonUtils.roundDouble(binding.etPayMoney.text.toString().parseDoubleSafe(), 2)
        val zero = CommonUtils.roundDouble(binding.etZeroMoney.text.toString().parseDoubleSafe(), 2)
        val sheetAmount = CommonUtils.roundDouble(detailBean?.sheetAmount.parseDoubleSafe(), 2)
        // The check runs on the parsed, rounded values before blank fields are replaced, e.g. pay
        // 60 and zero 50 against a sheetAmount of 100 give 110 > 100, so a toast is shown and the
        // dialog stays open.
        if (CommonUtils.roundDouble(pay + zero, 2) > sheetAmount) {
            showToastWithVibrator("实付金额和抹零金额超过单据尚欠金额")
            return
        }
        // Blank fields are set to "0" only after the check passes, so the callback formats "0"
        // rather than an empty string.
        if (binding.etPayMoney.text.toString().isEmpty()) {
            binding.etPayMoney.setText("0")
        }
        if (binding.etZeroMoney.text.toString().isEmpty()) {
            binding.etZeroMoney.setText("0")
        }
        call.invoke(
            PriceNumberHelper.getAmt(binding.etPayMoney.text.toString()),
            PriceNumberHelper.getAmt(binding.etZeroMoney.text.toString())
        )
        // The keyboard is hidden before dismiss so it does not stay up over the screen underneath.
        KeyboardUtil.hideSoftInput(binding.root)
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.myDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // 窗口显示在顶部，宽度铺满
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置键盘模式，键盘弹出时调整布局大小
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Fields start with the bill's current payAmount and disAmount, so confirming without
        // edits sends those values back, formatted.
        binding.etPayMoney.setText(detailBean?.payAmount)
        binding.etZeroMoney.setText(detailBean?.disAmount)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Holds the keyboard timer so that onDismiss can cancel it if the dialog closes within 400 ms.
     */
    var mDispose: Disposable? = null
    fun showKeyboardAfter400MillSeconds(view: View?) {
        if (view != null) {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Focus is taken at once, but the keyboard is shown only after the delay, on the main
            // thread.
            mDispose = Single.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    KeyboardUtil.showSoftInput(view)
                }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDispose?.dispose()
    }
}
