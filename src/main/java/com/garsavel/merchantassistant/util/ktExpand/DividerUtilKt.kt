/*
 * Adds a vertical DividerItemDecoration to a RecyclerView using the divider_with_15_padding
 * drawable; if that lookup returns null, the decoration keeps its default divider.
 */
package com.garsavel.merchantassistant.util.ktExpand

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.R

fun RecyclerView.addDividerMargin15() {
    val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
    val drawable = getKMDrawable(R.drawable.divider_with_15_padding)
    if (drawable != null) {
        divider.setDrawable(drawable)
    }
    this.addItemDecoration(divider)
}
