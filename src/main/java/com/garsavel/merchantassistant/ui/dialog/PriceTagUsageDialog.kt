/*
 * Presents a bottom sheet of label-type radio buttons, preselects the one matching the status code
 * passed in, and reports the user's pick as a string code through Callback. initData inflates the
 * layout and evaluates checkShow to mark the current code. It then hides buttons and groups
 * according to the ErpVersionType checks and wires every button to the shared radioOnClick
 * listener. A pick closes the dialog, and the close icon closes it without a result. onStart
 * stretches the window to the screen width and pins it to the bottom.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogPriceTagModelUsageBinding
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseDialog

class PriceTagUsageDialog(context: Context, private val status: String) :
    BaseDialog(context, R.style.bottomDialog) {

    private lateinit var binding: DialogPriceTagModelUsageBinding
    private var callback: Callback? = null
    /**
     * All eight buttons share this listener. It unchecks every button and re-checks only the
     * tapped view, so exactly one stays checked however the layout groups them. Each id maps to a
     * fixed code; for example, tapping rbTrayNum sends "8". The set of codes matches the cases in
     * checkShow.
     */
    private val radioOnClick: View.OnClickListener = View.OnClickListener { v ->
            binding.rbPriceTag.isChecked = false
            binding.rbDiscountTag.isChecked = false
            binding.rbStorageLocationCode.isChecked = false
            binding.rbSortTag.isChecked = false
            binding.rbTrayNum.isChecked = false
            binding.rbBoxNum.isChecked = false
            binding.rbAllPieceBoxNum.isChecked = false
            binding.rbFreshScaleCodeTag.isChecked = false
            // Only a RadioButton triggers the report and dismiss. If no callback is set, the
            // dialog still closes and nothing is reported.
            if (v is RadioButton) {
                v.isChecked = true
                when (v.id) {
                    R.id.rbPriceTag -> callback?.checkResult("1")
                    R.id.rbDiscountTag -> callback?.checkResult("7")
                    R.id.rbStorageLocationCode -> callback?.checkResult("5")
                    R.id.rbSortTag -> callback?.checkResult("4")
                    R.id.rbFreshScaleCodeTag -> callback?.checkResult("10")
                    R.id.rbTrayNum -> callback?.checkResult("8")
                    R.id.rbBoxNum -> callback?.checkResult("6")
                    R.id.rbAllPieceBoxNum -> callback?.checkResult("9")
                }
                dismiss()
            }
        }

    override fun initData() {
        binding = DialogPriceTagModelUsageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkShow

        // These branches set the individual buttons to visible or gone. The groups further down
        // are only ever hidden, never shown again.
        if (ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing() || ErpVersionType.isWaXiaoV10()) {
            binding.rbDiscountTag.visibility = View.VISIBLE
        } else {
            binding.rbDiscountTag.visibility = View.GONE
        }

        if (ErpVersionType.isYunFan()) {
            binding.rbTrayNum.visibility = View.VISIBLE
            binding.rbAllPieceBoxNum.visibility = View.VISIBLE
            binding.rbFreshScaleCodeTag.visibility = View.VISIBLE
        } else {
            binding.rbTrayNum.visibility = View.GONE
            binding.rbAllPieceBoxNum.visibility = View.GONE
            binding.rbFreshScaleCodeTag.visibility = View.GONE
        }
        // The nested checks apply only within isWaXiao. For example, when isHongBei is also true,
        // both the delivery and receive groups are hidden in addition to the sorting group.
        if (ErpVersionType.isWaXiao()) {
            binding.rbBoxNum.visibility = View.GONE
            binding.groupSorting.visibility = View.GONE
            if (ErpVersionType.isHongBei() || ErpVersionType.isFuShi() || ErpVersionType.isMuYing()) {
                binding.groupDelivery.visibility = View.GONE
            }
            if (ErpVersionType.isHongBei()) {
                binding.groupReceive.visibility = View.GONE
            }
        }


        binding.rbPriceTag.setOnClickListener(radioOnClick)
        binding.rbDiscountTag.setOnClickListener(radioOnClick)
        binding.rbStorageLocationCode.setOnClickListener(radioOnClick)
        binding.rbSortTag.setOnClickListener(radioOnClick)
        binding.rbTrayNum.setOnClickListener(radioOnClick)
        binding.rbBoxNum.setOnClickListener(radioOnClick)
        binding.rbAllPieceBoxNum.setOnClickListener(radioOnClick)
        binding.rbFreshScaleCodeTag.setOnClickListener(radioOnClick)

        binding.ivClose.click { dismiss() }

        // This check runs last and only hides, so for isXiaoWaSaas these three groups end up gone
        // regardless of the branches above.
        if (ErpVersionType.isXiaoWaSaas()) {
            binding.groupReceive.visibility = View.GONE
            binding.groupSorting.visibility = View.GONE
            binding.groupDelivery.visibility = View.GONE
        }
    }

    // Checks the radio button that matches the current status code
    private val checkShow: Unit
        get() {
            when (status) {
                "1" -> binding.rbPriceTag.isChecked = true
                "4" -> binding.rbSortTag.isChecked = true
                "5" -> binding.rbStorageLocationCode.isChecked = true
                "6" -> binding.rbBoxNum.isChecked = true
                "7" -> binding.rbDiscountTag.isChecked = true
                "8" -> binding.rbTrayNum.isChecked = true
                "9" -> binding.rbAllPieceBoxNum.isChecked = true
                "10" -> binding.rbFreshScaleCodeTag.isChecked = true
            }
        }

    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            // The width comes from Configure.getScreenWidth so the sheet spans the screen, while
            // the height wraps its content.
            width = Configure.getScreenWidth()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun checkResult(result: String)
    }
}
