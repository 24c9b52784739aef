/*
 * Shows a full-width popup below the given view, with sort options and two zero-filter rows, and
 * dims the activity window to half opacity until it closes. Each tap closes the popup, stores the
 * changed setting in SpHelper and hands the sort key plus both filter flags to the subclass's
 * onSelected. Filters are encoded as "0" when switched on and "1" when off.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.DialogCartSortBinding
import app.config.CartPrefs
import prefs.SpHelper

/**
 *   @ClassName:     CartSortDialog
 */
abstract class CartSortDialog(activity: Activity, showDropDownView : View) {

    /**
     * The switches in this binding hold the live filter state that getCheckedString and
     * getNumCheckedString read.
     */
    private var binding = DialogCartSortBinding.inflate(activity.layoutInflater)

    init {
        binding.sbFilter.isChecked = CartPrefs.cartFilterZero == "0"
        // The number filter defaults to "1", so it starts unchecked when nothing has been saved.
        binding.sbFilterNum.isChecked = SpHelper.getInstance("").preferences.getString(
            "KEY_CartFilterNumZero","1")=="0"
        val mPopWindow = PopupWindow(binding.root)
        mPopWindow.isFocusable=true
        mPopWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Restores full opacity whenever the popup closes, undoing the 0.5 set right after
        // showing.
        mPopWindow.setOnDismissListener { setAlpha(activity, 1f) }
        mPopWindow.showAsDropDown(showDropDownView)
        setAlpha(activity, 0.5f)

        binding.root.setOnClickListener {  mPopWindow.dismiss(); }

        // The sort key is the tapped view's tag, so each sort option must carry its key in its
        // tag.
        val sortListener = View.OnClickListener {
            mPopWindow.dismiss();
            onSortClick(it)
        }

        binding.tvAsc.setOnClickListener(sortListener)
        binding.tvDesc.setOnClickListener(sortListener)
        binding.tvDefault.setOnClickListener(sortListener)
        binding.tvAverageDec.setOnClickListener(sortListener)
        if (ErpVersionType.isZhiHaiJing()) {
            binding.tvCreateTimeDec.visibility = View.VISIBLE
            binding.tvCreateTimeDec.setOnClickListener(sortListener)
        } else {
            binding.tvCreateTimeDec.visibility = View.GONE
        }

        // Direct touches on the switches are blocked, so they change only through the row handlers
        // below. This keeps the stored value and the callback in step with the switch.
        binding.sbFilter.isEnabled = false
        binding.sbFilterNum.isEnabled = false

        binding.llFilterZero.setOnClickListener {
            mPopWindow.dismiss()
            onFilterZeroClick(it)
        }
        binding.llFilterNumZero.setOnClickListener {
            mPopWindow.dismiss()
            onFilterNumClick(it)
        }

        if (ErpVersionType.isYunFan()) {
            binding.tvAverageDec.visibility = View.GONE
        }
    }

    private fun onSortClick(v: View) {
        SpHelper.getInstance("")
            .putString("KEY_CartSortWay",v.tag.toString())
        // Passes the sort key just stored, together with the filter flags read from the current
        // switch states.
        onSelected(v.tag.toString(), getCheckedString(), getNumCheckedString())
    }

    private fun onFilterZeroClick(v: View) {
        // A checked switch flips to unchecked, so it yields and stores "1". The callback also
        // receives that new value.
        val targetState = !binding.sbFilter.isChecked
        binding.sbFilter.isChecked = targetState
        SpHelper.getInstance("").putString("KEY_CartFilterZero",getCheckedString())
        // No sort option was tapped, so the sort key comes from CartPrefs.cartSortWay.
        onSelected(CartPrefs.cartSortWay, getCheckedString(), getNumCheckedString())

    }

    private fun onFilterNumClick(v: View) {
        val targetState = !binding.sbFilterNum.isChecked
        binding.sbFilterNum.isChecked = targetState
        SpHelper.getInstance("").putString("KEY_CartFilterNumZero",getNumCheckedString())
        onSelected(CartPrefs.cartSortWay, getCheckedString(), getNumCheckedString())

    }

    private fun getCheckedString() = if (binding.sbFilter.isChecked) "0" else "1"
    private fun getNumCheckedString() = if (binding.sbFilterNum.isChecked) "0" else "1"

    /**
     * Changing the window's alpha dims the whole activity, not just the popup.
     */
    fun setAlpha(activity: Activity, alpha: Float) { //设置透明度
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }



    /**
     * Called after each tap with the sort key, the zero filter flag and the number filter flag,
     * all already saved.
     */
    abstract fun onSelected(sortValue : String,filterZero : String,filterNum:String);



}
