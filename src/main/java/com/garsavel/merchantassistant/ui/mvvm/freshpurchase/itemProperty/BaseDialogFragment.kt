/*
 * Base for dialog fragments: onCreateView hands layout to the subclass's createView, then
 * onViewCreated logs the concrete class name and calls initViews, so initialisation runs only
 * after the view exists.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        createView(inflater, container, savedInstanceState)

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("merchantassistant", "当前进入的Dialog: ${this::class.java.name}")
        initViews()
    }

    abstract fun initViews()

    /**
     * Shows the dialog through the activity's support fragment manager, tagged with the concrete
     * class name, so each subclass uses its own tag.
     */
    fun showNow(aty: AppCompatActivity) {
        show(aty.supportFragmentManager, this::class.java.name)
    }
}
