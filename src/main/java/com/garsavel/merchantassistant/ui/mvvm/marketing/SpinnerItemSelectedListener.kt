/*
 * Copies the key of the chosen spinner entry into the column's saved value, so the column holds
 * the selection as it changes.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo

class SpinnerItemSelectedListener constructor(
    val column: PromotionColumnInfo,
    private val adapter: ArrayAdapter<PromotionColumnView.SpinnerData>
) : AdapterView.OnItemSelectedListener {


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Stores the key, not the shown text. An out-of-range or null item saves null.
        column.saveValue = adapter.getItem(position)?.key
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
