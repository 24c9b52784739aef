/*
 * A popup for choosing a sub-class. A pick stores the index on the activity, scrolls the
 * small-class list to it, redraws that list and calls getItemList(0) to reload items.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import android.widget.LinearLayout
import com.garsavel.merchantassistant.ui.view.popwindow.ClassSelectWindow

class SubClassSelectWindow(
    private val activity: WholesaleClassifyActivity,
    list: ArrayList<String>,
    layout: LinearLayout
) : ClassSelectWindow(activity, layout, list) {
    override fun onItemSelected(pos: Int) {
        activity.selectedSubClassPos=pos
        activity.vBinding.rvSmallClass.scrollToPosition(pos)
        activity.subClassAdapter.notifyDataSetChanged()
        activity.getItemList(0)
    }
}
