/*
 * Stores the key of the chosen spinner item in the column's saveValue whenever the selection
 * changes.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo

class Type2ItemSelectedListener(
    private val column: PromotionColumnInfo,
    private val adapter: ArrayAdapter<MallPromotionColumnView.SpinnerData>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Saves the item's key rather than its position or display text.
        column.saveValue = adapter.getItem(position)?.key
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
