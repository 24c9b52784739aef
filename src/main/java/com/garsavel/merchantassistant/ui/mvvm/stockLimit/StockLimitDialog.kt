/*
 * Shows a top-anchored dialog for editing one item's stock upper and lower limits, next to its
 * recent sales figures and an estimate of how many days of stock remain. initViews fills the views
 * from the item, the sale report and the detail bean, installs decimal filters and focuses the
 * lower-limit field. clickDone validates both fields and hands the raw texts to the call lambda
 * before dismissing. A 400 ms timer held in mDispose raises the keyboard, and onDismiss disposes
 * it.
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
import android.text.Html
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.databinding.DialogStockLimitBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import edittext.parseEditTextValue
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.blankj.utilcode.util.KeyboardUtils
import app.util.CommonUtils
import java.util.concurrent.TimeUnit

/**
 * item and detailBean may be null, so their fields are read with safe calls, while saleResp is
 * required. call receives the upper-limit text first and the lower-limit text second.
 */
class StockLimitDialog(
    private val item: StockLimitData.StockListListResp?,
    private val detailBean: DetailBean?,
    private val saleResp: GetReportItemSaleResponseDATA1,
    private val call: (String, String) -> Unit
): BaseDialogFragment() {
    private var _binding: DialogStockLimitBinding? = null
    /**
     * Usable only between createView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!
    /**
     * Holds the keyboard timer subscription so onDismiss can cancel it; each call to
     * showKeyboardAfter400MillSeconds overwrites it.
     */
    var mDispose: Disposable? = null


    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogStockLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.tvName.text = item?.ItemName
        binding.tvBarcode.text = item?.ItemSubNo
        binding.tvCancel.click {
            KeyboardUtils.hideSoftInput(binding.root)
            this.dismiss()
        }
        binding.apply {
            txtAfter.text = saleResp.YesterdaySaleQty.round2Zero()
            txtCurrentWeek.text = saleResp.WeekSaleQty.round2Zero()
            txtAfterWeek.text = saleResp.LastWeekSaleQty.round2Zero()
            txtAfterTwoWeek.text = saleResp.Last2WeekSaleQty.round2Zero()
            txtAfterFourWeek.text = saleResp.Last4WeekSaleQty.round2Zero()
            txtDms.text = saleResp.FewDaysSaleQty.round2Zero()
            tvLocateSale.text = String.format("近期销量(%s)",saleResp.UnitNo)
        }
        // A null item or an unparseable MaxQty such as "abc" falls back to 0.0 before it is
        // formatted with precision 3, matching the 3 used by the filters below.
        binding.etStockUp.setText(CommonUtils.formatDecimal(item?.MaxQty?.toDoubleOrNull() ?: 0.0, 3).toString())
        binding.etStockDown.setText(CommonUtils.formatDecimal(item?.MinQty?.toDoubleOrNull() ?: 0.0, 3))
        // Gives 6 when ErpVersionType.isYunFan() is true and 9 otherwise. Both fields pass this
        // value, together with 3, to DecimalInputFilter.
        fun getBeforeDecimalNum() = if (ErpVersionType.isYunFan()) {
            6
        } else {
            9
        }
        binding.etStockUp.filters = arrayOf(DecimalInputFilter(getBeforeDecimalNum(), 3))
        binding.etStockDown.filters = arrayOf(DecimalInputFilter(getBeforeDecimalNum(), 3))
        binding.etStockUp.addTextChangedListener(DecimalTextWatcher(binding.etStockUp, 3))
        binding.etStockDown.addTextChangedListener(DecimalTextWatcher(binding.etStockDown, 3))

        // A SaleDays that parses to 0.0, e.g. "0", shows "-" instead of a number, so the text
        // reads 预计还可销售-天.
        val lastString = if (CommonUtils.parseDoubleSafe(saleResp.SaleDays) == 0.0) "-" else saleResp.SaleDays.round2Zero()
        val message = "当前库存<b>${saleResp.StockQty.round2Zero()}</b>${saleResp.UnitNo}，预计还可销售<b>$lastString</b>天"
        // Html.fromHtml interprets the <b> tags, so the stock quantity and the day count render
        // bold inside the plain sentence.
        binding.tvInfo.text = Html.fromHtml(message)

        binding.tvDone.click {
            clickDone()
        }
        binding.txtPcs.text = detailBean?.psSpec.toString().round2Zero()
        binding.txtCgs.text = detailBean?.cgSpec.toString().round2Zero()
        // Pressing the IME Done action on the upper-limit field submits like the Done button. It
        // returns true to consume the action; any other action returns false and keeps its default
        // handling.
        binding.etStockUp.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clickDone()
                return@setOnEditorActionListener true
            }
            false
        }
        // The lower-limit field gets focus first, even though Done on the upper-limit field is
        // what submits.
        showKeyboardAfter400MillSeconds(binding.etStockDown)
    }

    /**
     * Checks run in order and stop at the first failure: upper empty, then lower empty, then upper
     * below lower. Only when all pass is the callback invoked and the dialog closed.
     */
    private fun clickDone() {
        if (binding.etStockUp.text.toString().isEmpty()) {
            showToastWithVibrator("请输入库存上限")
            return
        } else if (binding.etStockDown.text.toString().isEmpty()) {
            showToastWithVibrator("请输入库存下限")
            return
        } else if (binding.etStockUp.parseEditTextValue() < binding.etStockDown.parseEditTextValue()) {
            showToastWithVibrator("库存上限不能小于库存下限")
            return
        }
        // The callback gets the field texts as typed, not the parsed numbers used in the
        // comparison above.
        call(binding.etStockUp.text.toString(), binding.etStockDown.text.toString())
        KeyboardUtils.hideSoftInput(binding.root)
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.myDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels the pending keyboard timer so it cannot try to show the keyboard after the
        // dialog is gone.
        mDispose?.dispose()
    }

    override fun onStart() {
        // The dialog window exists once super.onStart has run, so here it is pinned to the top at
        // full width with wrapped height.
        super.onStart()
        //设置对话框的位置
        dialog?.window?.setGravity(Gravity.TOP)
        //设置dialog宽高
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Focus is requested at once, but the keyboard only appears after 400 ms, delivered on the
     * main thread. A null view does nothing and leaves mDispose unchanged.
     */
    fun showKeyboardAfter400MillSeconds(views: View?) {
        if (views != null) {
            views.isFocusable = true
            views.isFocusableInTouchMode = true
            views.requestFocus()
            mDispose = Single.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    KeyboardUtils.showSoftInput(views)
                }
        }

    }

    interface CallBack {
        fun onConfirm(type: String, priceAdd: String)
    }

}
