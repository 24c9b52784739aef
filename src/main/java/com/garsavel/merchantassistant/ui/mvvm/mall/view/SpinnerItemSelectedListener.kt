/*
 * Stores the key of the spinner entry at the selected position into the column's saveValue; when
 * nothing is selected, the stored value is left unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo

class SpinnerItemSelectedListener(
    private val column: PromotionColumnInfo,
    private val adapter: ArrayAdapter<MallPromotionColumnView.SpinnerData>)
    : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinnerData = adapter.getItem(position)
        // If the adapter has no item at this position, saveValue becomes null.
        column.saveValue = spinnerData?.key
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
