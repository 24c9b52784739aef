/*
 * Runs a keyboard-driven dialog in which the user enters a delivered weight and a piece count for
 * one fresh item, and returns both through the callback on confirm. Text watchers on the two
 * fields keep a net-weight label current. When auto-calculation is on, they also rewrite the
 * weight from the piece count. Switching the calibrate flag, editing the unit weight or editing
 * the tare never changes itemData directly: each one fires a listener, and the dialog waits for
 * the caller to report back through the matching success or fail method. While setItemData has not
 * been called, itemData is null and the calibrate, tare and auto-calculation features stay off.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogFreshWeighDeliveryQtyBinding
import com.garsavel.merchantassistant.net.request.UpDataFreshPrBillPurchaseCalibrateItem
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighDeliveryQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard.FreshWeighKeyboard
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.library.base.base.BaseDialog
import app.util.CommonUtils
import toast.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import app.config.AppSettings

/**
 * deliveryQty and deliveryNum are the starting texts of the two fields. callback receives the
 * submitted weight and the trimmed piece count.
 */
class FreshWeighDeliveryQtyDialog(
    context: Context,
    private val deliveryQty: String?,
    private val deliveryNum: String?,
    private val callback: (String, String) -> Unit
) : BaseDialog(context, R.style.myKeyboardDialogStyle) {

    private val binding by lazy { DialogFreshWeighDeliveryQtyBinding.inflate(layoutInflater) }

    private var itemData: UpdateFreashPrBillBranchDetailReq.PsDetail? = null
    /**
     * Set while the switch is changed from code, so the checked-change listener ignores that
     * change.
     */
    private var ignoreCalibrateCheckedChange = false

    private var unitTareQtyChangeListener: ((String) -> Unit)? = null
    private var unitWeightChangeListener: ((UpDataFreshPrBillPurchaseCalibrateItem) -> Unit)? = null
    private var calibrateItemSettingListener: ((UpDataFreshPrBillPurchaseCalibrateItem) -> Unit)? = null

    /**
     * Holds the calibrate state requested through the listener while the caller's answer is
     * outstanding. It is null when no request is pending.
     */
    private var pendingCalibrateChecked: Boolean? = null
    /**
     * Limits the decimal toast to one per stretch of decimal input. It clears again once the dot
     * is removed.
     */
    private var hasShownPcsDecimalWarning = false

    /**
     * Stops the weight watcher from refreshing while the weight is auto-filled. The piece-count
     * watcher refreshes the net weight itself right after.
     */
    private var isUpdatingDeliveryQtyProgrammatically = false

    private fun hasItemData(): Boolean = this.itemData != null

    private fun shouldShowCalibrateItemFeature(): Boolean {
        return hasItemData() && ErpVersionType.isYunFan()
    }

    private fun shouldShowTareFields(): Boolean {
        return hasItemData() && AppSettings.isTareWeightEnabled()
    }

    /**
     * Falls back in order: a non-blank unitWeightQty, then psSpec as it stands, then "0" when both
     * are null.
     */
    private fun getCurrentUnitWeight(): String {
        return itemData?.unitWeightQty?.takeIf { it.isNotBlank() }
            ?: itemData?.psSpec
            ?: "0"
    }

    /**
     * Reads the live switch, which can differ from the persisted flag in itemData.calibrateItem.
     */
    private fun isCalibrateChecked(): Boolean = shouldShowCalibrateItemFeature() && binding.switchCalibrateItem.isChecked

    private fun getPersistedCalibrateChecked(): Boolean {
        return shouldShowCalibrateItemFeature() && itemData?.calibrateItem == "1"
    }

    /**
     * The weight is derived from pieces when the calibrate switch is on or the app setting enables
     * it. Either way, itemData is required.
     */
    private fun shouldAutoCalcDeliveryQty(): Boolean {
        return hasItemData() && (isCalibrateChecked() || AppSettings.isAutoCalcDeliveryQtyEnabled())
    }

    /**
     * The flag is cleared right after the assignment, so only this synchronous change is ignored.
     */
    private fun updateSwitchChecked(checked: Boolean) {
        ignoreCalibrateCheckedChange = true
        binding.switchCalibrateItem.isChecked = checked
        ignoreCalibrateCheckedChange = false
    }

    /**
     * Moves the cursor to the end after replacing the text, so further keyboard input appends.
     */
    private fun setDeliveryQtyProgrammatically(value: String) {
        isUpdatingDeliveryQtyProgrammatically = true
        binding.etDeliveryQty.setText(value)
        binding.etDeliveryQty.setSelection(binding.etDeliveryQty.text.length)
        isUpdatingDeliveryQtyProgrammatically = false
    }

    private fun refreshUnitWeightDisplay() {
        val unitName = itemData?.stockUnitNo.orEmpty()
        binding.tvUnitWeight.text = context.getString(
            R.string.fresh_weigh_unit_weight_format,
            getCurrentUnitWeight(),
            unitName
        )
    }

    private fun refreshUnitTareQtyDisplay() {
        binding.tvUnitTareQty.text = context.getString(
            R.string.fresh_weigh_unit_tare_format,
            itemData?.UnitTareQty ?: "0"
        )
    }

    private fun refreshFieldVisibility() {
        val showCalibrateItem = shouldShowCalibrateItemFeature()
        binding.tvCalibrateLabel.visibility = if (showCalibrateItem) View.VISIBLE else View.GONE
        binding.switchCalibrateItem.visibility = if (showCalibrateItem) View.VISIBLE else View.GONE
        // The unit weight is only shown, and only clickable, while calibration is switched on.
        binding.tvUnitWeight.visibility = if (showCalibrateItem && isCalibrateChecked()) View.VISIBLE else View.GONE

        val showTareFields = shouldShowTareFields()
        val tareVisibility = if (showTareFields) View.VISIBLE else View.GONE
        binding.tvNetWeight.visibility = tareVisibility
        binding.tvNetWeightTitle.visibility = tareVisibility
        binding.tvUnitTareQty.visibility = tareVisibility
    }

    private fun refreshNetWeightDisplay() {
        binding.tvNetWeight.text = calcNetWeight()
    }

    private fun refreshDisplayState() {
        refreshUnitWeightDisplay()
        refreshUnitTareQtyDisplay()
        refreshNetWeightDisplay()
        refreshFieldVisibility()
    }

    /**
     * In auto-calc mode, the piece count is the field the user types, because the weight follows
     * from it.
     */
    private fun requestInitialFocus() {
        if (shouldAutoCalcDeliveryQty()) {
            binding.etDeliveryNum.requestFocus()
        } else {
            binding.etDeliveryQty.requestFocus()
        }
    }

    /**
     * Hides the system keyboard and points the custom keyboard at target. The cast requires the
     * dialog's context to be an Activity, otherwise it throws. Each keyboard result replaces the
     * field text and moves the cursor to the end.
     */
    private fun bindKeyboard(target: EditText) {
        KeyboardUtils.hideSoftInput(target)
        binding.keyboard.setClearContent(true)
        binding.keyboard.setTextview(target, context as Activity)
        binding.keyboard.setOnResultListener { result ->
            target.setText(result)
            target.setSelection(target.text.length)
        }
    }

    /**
     * Only records the request and notifies the listener. The switch shows the new state only
     * after setCalibrateItemSuccess.
     */
    private fun setCalibrateItem(isChecked: Boolean) {
        if (!shouldShowCalibrateItemFeature()) return
        pendingCalibrateChecked = isChecked
        calibrateItemSettingListener?.invoke(
            UpDataFreshPrBillPurchaseCalibrateItem(
                BranchNo = itemData?.BranchNo.orEmpty(),
                ItemId = itemData?.itemId.orEmpty(),
                CalibrateItem = if (isChecked) "1" else "0"
            )
        )
    }

    private fun hasPcsDecimal(text: String): Boolean = text.contains(".")

    /**
     * Typing "1." shows the toast once, "1.5" shows nothing more, and deleting back to "1" re-arms
     * it.
     */
    private fun showPcsDecimalWarningIfNeeded(text: CharSequence?) {
        val content = erpTrim(text?.toString() ?: "")
        if (!hasPcsDecimal(content)) {
            hasShownPcsDecimalWarning = false
            return
        }
        if (hasShownPcsDecimalWarning) return
        hasShownPcsDecimalWarning = true
        ToastUtils2.showToast(context.getString(R.string.fresh_weigh_pcs_decimal_warning))
    }

    /**
     * The decimal check wins over the range check: "2.5" gives the decimal warning and "1000"
     * gives the greater-than warning. The text is parsed with parseDoubleSafe.
     */
    private fun getPcsWarningRes(): Int? {
        val pcsContent = erpTrim(binding.etDeliveryNum.text.toString())
        val pcsCount = CommonUtils.parseDoubleSafe(pcsContent)
        return when {
            hasPcsDecimal(pcsContent) -> R.string.fresh_weigh_pcs_decimal_warning
            pcsCount > 999 -> R.string.fresh_weigh_pcs_gt_warning
            else -> null
        }
    }

    private fun validatePcsInput() {
        getPcsWarningRes()?.let { ToastUtils2.showToast(context.getString(it)) }
    }

    /**
     * Net is the gross weight minus the unit tare times the pieces, clamped at zero. For example,
     * 10.5 - 0.2 × 3 = 9.9, while 1 - 0.5 × 4 gives 0.
     */
    private fun calcNetWeight(): String {
        val deliveryQty = CommonUtils.parseDoubleSafe(erpTrim(binding.etDeliveryQty.text.toString()))
        val deliveryNum = CommonUtils.parseDoubleSafe(erpTrim(binding.etDeliveryNum.text.toString()))
        val tareQty = CommonUtils.parseDoubleSafe(itemData?.UnitTareQty ?: "0")
        var net = deliveryQty - tareQty * deliveryNum
        if (net < 0) net = 0.0
        return PriceNumberHelper.displayQty(CommonUtils.formatOptionalThreeDecimals(net))
    }

    /**
     * For example, 4 pieces at a unit weight of 2.5 writes 10. A unit weight of zero or less
     * leaves the weight field untouched.
     */
    private fun updateDeliveryQtyFromPcs(pcsText: CharSequence?) {
        if (!shouldAutoCalcDeliveryQty()) return
        val pcsCount = CommonUtils.parseDoubleSafe(pcsText?.toString() ?: "")
        val unitWeight = CommonUtils.parseDoubleSafe(getCurrentUnitWeight())
        if (unitWeight <= 0.0) return
        setDeliveryQtyProgrammatically(
            PriceNumberHelper.displayQty(CommonUtils.formatOptionalThreeDecimals(pcsCount * unitWeight))
        )
    }

    /**
     * Blank input shows the hint and returns false to the input dialog. A non-blank value goes to
     * the listener with the current switch state, and itemData waits for
     * setUnitWeightChangeSuccess.
     */
    private fun showUnitWeightDialog() {
        if (!hasItemData() || !isCalibrateChecked()) return
        InputTextDialog(
            context,
            context.getString(R.string.fresh_weigh_unit_weight_title),
            getCurrentUnitWeight(),
            context.getString(R.string.fresh_weigh_unit_weight_hint)
        ).setInputDecimal(7, 3).setCallback { s ->
            if (s.isBlank()) {
                ToastUtils2.showToast(context.getString(R.string.fresh_weigh_unit_weight_hint))
                return@setCallback false
            }
            unitWeightChangeListener?.invoke(
                UpDataFreshPrBillPurchaseCalibrateItem(
                    BranchNo = itemData?.BranchNo.orEmpty(),
                    ItemId = itemData?.itemId.orEmpty(),
                    CalibrateItem = if (isCalibrateChecked()) "1" else "0",
                    UnitWeightQty = s
                )
            )
            true
        }.show()
    }

    /**
     * Same pattern as the unit-weight dialog. Only the listener receives the new tare, and
     * itemData changes in setUnitTareQtyChangeSuccess.
     */
    private fun showUnitTareDialog() {
        if (!hasItemData() || !AppSettings.isTareWeightEnabled()) return
        InputTextDialog(
            context,
            context.getString(R.string.unit_tare_weight),
            itemData?.UnitTareQty ?: "0",
            context.getString(R.string.please_input) + context.getString(R.string.unit_tare_weight)
        ).setInputDecimal(7, 3).setCallback { s ->
            if (s.isBlank()) {
                ToastUtils2.showToast(context.getString(R.string.please_input) + context.getString(R.string.unit_tare_weight))
                return@setCallback false
            }
            unitTareQtyChangeListener?.invoke(s)
            true
        }.show()
    }

    /**
     * Piece-count warnings are shown here but do not stop submission.
     */
    private fun confirmInput() {
        getPcsWarningRes()?.let { ToastUtils2.showToast(context.getString(it)) }
        val deliveryQty = erpTrim(binding.etDeliveryQty.text.toString())
        val deliveryNum = erpTrim(binding.etDeliveryNum.text.toString())
        // The only blocking case is a zero weight with a positive piece count. Focus moves back to
        // the piece field and the dialog stays open.
        if (CommonUtils.parseDoubleSafe(deliveryQty) == 0.0 && CommonUtils.parseDoubleSafe(deliveryNum) > 0.0) {
            binding.etDeliveryNum.requestFocus()
            ToastUtils2.showToast(context.getString(R.string.fresh_weigh_qty_zero_num_zero))
            return
        }
        // When tare fields are shown, the entered weight is treated as gross and passed with the
        // unit tare for the helper to resolve.
        val outputQty = FreshWeighDeliveryQtyHelper.resolveSubmittedDeliveryQty(
            inputDeliveryQty = deliveryQty,
            inputDeliveryNum = deliveryNum,
            unitTareQty = itemData?.UnitTareQty,
            useGrossInput = shouldShowTareFields()
        )
        callback.invoke(outputQty, deliveryNum)
        dismiss()
    }

    private val deliveryQtyTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Skipped during auto-fill, since the piece watcher refreshes afterwards.
        override fun afterTextChanged(s: Editable?) {
            if (isUpdatingDeliveryQtyProgrammatically) return
            refreshNetWeightDisplay()
        }
    }

    private val deliveryNumTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Order matters: the warning runs first, then the weight is derived from the new count,
        // and then the net weight is computed from both updated fields.
        override fun afterTextChanged(s: Editable?) {
            showPcsDecimalWarningIfNeeded(s)
            updateDeliveryQtyFromPcs(s)
            refreshNetWeightDisplay()
        }
    }

    override fun initData() {
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.imgClose.click { dismiss() }
        binding.tvUnitWeight.paintFlags = binding.tvUnitWeight.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUnitTareQty.paintFlags = binding.tvUnitTareQty.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The initial texts are set before the watchers are attached below, so they trigger no
        // warning, auto-calculation or refresh of their own.
        deliveryQty?.let { binding.etDeliveryQty.setText(PriceNumberHelper.displayQty(it)) }
        deliveryNum?.let { binding.etDeliveryNum.setText(PriceNumberHelper.displayQty(it)) }
        binding.etDeliveryQty.setSelectAllOnFocus(true)
        binding.etDeliveryNum.setSelectAllOnFocus(true)

        binding.etDeliveryQty.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) bindKeyboard(binding.etDeliveryQty)
        }

        // Losing focus on the piece field repeats the decimal and range checks as a toast.
        binding.etDeliveryNum.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bindKeyboard(binding.etDeliveryNum)
            } else {
                validatePcsInput()
            }
        }

        binding.etDeliveryQty.addTextChangedListener(deliveryQtyTextWatcher)
        binding.etDeliveryNum.addTextChangedListener(deliveryNumTextWatcher)

        binding.keyboard.setOperatListener(object : FreshWeighKeyboard.OperatListener {
            override fun confirm() {
                confirmInput()
            }

            override fun cancel() {
                dismiss()
            }
        })

        // The switch is seeded from the persisted flag before its listener exists.
        updateSwitchChecked(getPersistedCalibrateChecked())
        binding.switchCalibrateItem.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreCalibrateCheckedChange) return@setOnCheckedChangeListener
            val persisted = getPersistedCalibrateChecked()
            // A user toggle is undone immediately and turned into a request. The switch then
            // follows only the caller's success or fail report.
            if (isChecked != persisted) {
                updateSwitchChecked(persisted)
                setCalibrateItem(isChecked)
            }
        }
        binding.tvUnitWeight.click { showUnitWeightDialog() }
        binding.tvUnitTareQty.click { showUnitTareDialog() }

        // Labels and visibility are computed once after all fields and the switch hold their
        // initial state.
        refreshDisplayState()
        requestInitialFocus()
    }

    /** Whoever called this function would receive the view of main layout, he could modify anything. */
    fun modifyViews(viewModifyCallback: (LinearLayout) -> Unit) {
        // The callback receives the root layout of the dialog's binding.
        viewModifyCallback(binding.root)
    }

    /**
     * Must be called before the dialog initializes its views. The visibility and focus decisions
     * in initData read itemData.
     */
    fun setItemData(data: UpdateFreashPrBillBranchDetailReq.PsDetail): FreshWeighDeliveryQtyDialog {
        this.itemData = data
        return this
    }

    fun setUnitTareQtyChangeListener(listener: (String) -> Unit): FreshWeighDeliveryQtyDialog {
        this.unitTareQtyChangeListener = listener
        return this
    }

    /**
     * Called by the owner after the tare change from showUnitTareDialog is accepted. The net
     * weight and labels are recomputed with the new tare.
     */
    fun setUnitTareQtyChangeSuccess(newTareQty: String) {
        itemData?.UnitTareQty = newTareQty
        refreshDisplayState()
    }

    fun setUnitWeightChangeListener(listener: (UpDataFreshPrBillPurchaseCalibrateItem) -> Unit): FreshWeighDeliveryQtyDialog {
        this.unitWeightChangeListener = listener
        return this
    }

    fun setUnitWeightChangeSuccess(newWeight: String) {
        // The weight is re-derived from the current piece count, so an auto-calculated field
        // follows the new unit weight.
        itemData?.applyUnitWeight(newWeight)
        updateDeliveryQtyFromPcs(binding.etDeliveryNum.text)
        refreshDisplayState()
    }

    fun setCalibrateItemSettingListener(listener: (UpDataFreshPrBillPurchaseCalibrateItem) -> Unit): FreshWeighDeliveryQtyDialog {
        this.calibrateItemSettingListener = listener
        return this
    }

    fun setCalibrateItemSuccess() {
        // If no request is pending, the live switch state is kept and written back to itemData.
        val checked = pendingCalibrateChecked ?: isCalibrateChecked()
        updateSwitchChecked(checked)
        itemData?.setBaseCalibrateItem(if (checked) "1" else "0")
        pendingCalibrateChecked = null
        refreshDisplayState()
    }

    /**
     * Drops the pending request and resets the switch to the flag stored in itemData.
     */
    fun setCalibrateItemFail() {
        pendingCalibrateChecked = null
        updateSwitchChecked(getPersistedCalibrateChecked())
        refreshDisplayState()
    }

    /**
     * While a request is pending, this reports the requested state rather than what the switch
     * currently shows.
     */
    fun getCalibrateItemCheckBoxChecked(): Boolean = pendingCalibrateChecked ?: isCalibrateChecked()
}
