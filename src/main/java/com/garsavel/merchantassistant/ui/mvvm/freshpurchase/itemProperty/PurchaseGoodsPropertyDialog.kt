/*
 * Lets the user pick how an item's price floats (a percentage, a fixed amount or no markup),
 * checks the typed value and passes the chosen type and value to the constructor's `call` lambda
 * before closing. `initViews` fills in the item's name and code, preselects the option that
 * matches `item.PriceType` and wires the buttons. The Done button and the keyboard's done action
 * both go through `clickDone`. Switching options shows the matching input group and opens the
 * keyboard after a short Rx timer, which is disposed when the dialog is dismissed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import android.widget.TextView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.databinding.DialogPriceStrategyBinding
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import app.util.CommonUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.blankj.utilcode.util.KeyboardUtils
import viewtext.textString
import java.util.concurrent.TimeUnit

/**
 * 采购编辑时，设置商品属性采价格浮动策略
 */
class PurchaseGoodsPropertyDialog(private val item: GetPriceMarkupGoodsListResponse, private val call: (type: String, priceAdd: String) -> Unit) : BaseDialogFragment() {
    
    private var _binding: DialogPriceStrategyBinding? = null
    /**
     * Throws if read before `createView` or after `onDestroyView`, because `_binding` is null
     * outside that window.
     */
    private val binding get() = _binding!!
    
    /**
     * Maps the checked radio button to a price type and value. Any id other than the two input
     * options, including no selection, sends "0" with `PriceType_2`. For example, with fixed
     * amount checked and "3.5" typed, `call` gets (`PriceType_1`, "3.5").
     */
    private fun clickDone() {
        val checkId = binding.flowRadioGroup.checkedRadioButtonId
        var priceAdd = "0"
        val priceType: String
        
        when (checkId) {
            R.id.radioPercent -> {
                priceAdd = binding.etPercent.textString
                priceType = GetPriceMarkupGoodsListResponse.PriceType_0
            }
            R.id.radioFixed -> {
                priceAdd = binding.etFixedAmt.textString
                priceType = GetPriceMarkupGoodsListResponse.PriceType_1
            }
            else -> {
                priceAdd = "0"
                priceType = GetPriceMarkupGoodsListResponse.PriceType_2
            }
        }
        
        // Only the two input-backed types are validated; the no-markup path always carries "0".
        if (priceType == GetPriceMarkupGoodsListResponse.PriceType_0 || priceType == GetPriceMarkupGoodsListResponse.PriceType_1) {
            if (priceAdd.isEmpty()) {
                showToastWithVibrator("请输入数值")
                return
            }
            try {
                // The parsed number is thrown away; this only rejects text that is not a float,
                // and the original string is what gets passed on.
                priceAdd.toFloat()
            } catch (e: Exception) {
                showToastWithVibrator("请输入正确的数值")
                return
            }
        }
        
        // The callback runs before the keyboard is hidden and the dialog is dismissed, so the
        // caller receives the value while the view still exists.
        call.invoke(priceType, priceAdd)
        KeyboardUtils.hideSoftInput(binding.root)
        dismiss()
    }
    
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPriceStrategyBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun initViews() {
        
        // Falls back to `ItemName` and `ItemSubno` when the category fields are empty.
        binding.tvName.text = if (CommonUtils.isNotEmpty(item.ItemClsName)) {
            item.ItemClsName
        } else {
            item.ItemName
        }
        binding.tvBarcode.text = if (CommonUtils.isNotEmpty(item.ItemClsNo)) {
            item.ItemClsNo
        } else {
            item.ItemSubno
        }
        
        val selectedId: Int
        
        when (item.PriceType) {
            GetPriceMarkupGoodsListResponse.PriceType_0 -> {
                selectedId = binding.radioPercent.id
                // `selectAll` makes the first keystroke replace the stored value instead of
                // appending to it.
                binding.etPercent.setText(item.PriceAdd.round2Zero())
                binding.etPercent.selectAll()
            }
            GetPriceMarkupGoodsListResponse.PriceType_1 -> {
                selectedId = binding.radioFixed.id
                binding.etFixedAmt.setText(item.PriceAdd.round2Zero())
                binding.etFixedAmt.selectAll()
            }
            else -> {
                selectedId = binding.radioNone.id
            }
        }
        
        binding.flowRadioGroup.apply {
            // Registered before `check(selectedId)` so the preselection can run the same
            // visibility and keyboard logic as a user tap.
            setOnCheckedChangeListener{ _: RadioGroup, checkedId: Int ->
                when (checkedId) {
                    R.id.radioPercent -> {
                        binding.groupPercent.visibility = View.VISIBLE
                        binding.groupFixedAmt.visibility = View.GONE
                        showKeyboardAfter400MillSeconds(binding.etPercent)
                    }
                    R.id.radioFixed -> {
                        binding.groupPercent.visibility = View.GONE
                        binding.groupFixedAmt.visibility = View.VISIBLE
                        showKeyboardAfter400MillSeconds(binding.etFixedAmt)
                    }
                    R.id.radioNone -> {
                        // INVISIBLE rather than GONE keeps the space of the input rows, so the
                        // dialog height does not jump.
                        binding.groupPercent.visibility = View.INVISIBLE
                        binding.groupFixedAmt.visibility = View.INVISIBLE
                        KeyboardUtils.hideSoftInput(binding.root)
                    }
                }
            }
            check(selectedId)
        }
        
        binding.tvCancel.click {
            KeyboardUtils.hideSoftInput(binding.root)
            dismiss() 
        }
        binding.tvDone.click { clickDone() }
        binding.imgClose.click { 
            KeyboardUtils.hideSoftInput(binding.root)
            dismiss() 
        }
        
        // The keyboard's done action on either field runs the same validation as the Done button.
        // Returning true consumes the event; other actions fall through.
        val textEditorAction = TextView.OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    clickDone()
                    true
                }
                else -> false
            }
        }
        
        binding.etFixedAmt.setOnEditorActionListener(textEditorAction)
        binding.etPercent.setOnEditorActionListener(textEditorAction)
        
        // Each field gets its own `DecimalInputFilter` limits, so the fixed amount and the
        // percentage accept differently shaped numbers.
        binding.etFixedAmt.filters = arrayOf( DecimalInputFilter(4, 2))
        binding.etPercent.filters = arrayOf(DecimalInputFilter(3, 2))
        
    }
    /**
     * Has the same (type, priceAdd) shape as the constructor's `call` lambda.
     */
    interface CallBack {
        fun onConfirm(type: String, priceAdd: String)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style, so the window's look comes from `R.style.myDialog` and the inflated
        // layout.
        setStyle(STYLE_NO_FRAME, R.style.myDialog)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained.
        _binding = null
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels a pending keyboard timer so it cannot fire after the dialog has closed.
        mDispose?.dispose()
    }
    
    override fun onStart() {
        super.onStart()
        // Pins the dialog to the top and stretches it to full width.
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    
    /**
     * Holds only the most recent timer; each option switch overwrites it.
     */
    private var mDispose: Disposable? = null
    
    /**
     * Requests focus right away, then shows the soft keyboard 400 ms later on the main thread,
     * once the option change has been applied. Does nothing for a null view.
     */
    fun showKeyboardAfter400MillSeconds(view: View?) {
        view?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            mDispose = Single.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    KeyboardUtils.showSoftInput(view)
                }
        }
    }
}
