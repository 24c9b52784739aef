/*
 * Overflow menu for the picking detail screen that dispatches on the clicked item's title text
 * rather than its position.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.content.Intent
import android.widget.ImageButton
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintActivity
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuWindow

class OrderPickingMoreMenuWindow(
    private val activity: OrderPickingOrderDetailActivity,
    pMenuBtn: ImageButton
) :
    MoreMenuWindow(
        activity,
        pMenuBtn,
        false,
        true,
        true
    ) {

    /**
     * Settings opens the bills settings screen with the activity's scan setting under
     * "ScanQuantityControl". Print opens label printing with this order's SheetNo, PsSheetNo and
     * GatherId and type "2". Any other title does nothing, and a changed title would stop
     * matching.
     */
    override fun onMenuClick(pos: Int, title: String) {
        if ("设置" == title) {
            val intent = Intent(activity, BillsSettingActivity::class.java)
            intent.putExtra("ScanQuantityControl", activity.mKeyScanSetting)
            activity.startActivity(intent)
        } else if ("打印" == title) {
            LabelPrintActivity.startActivity(
                activity,
                LabelPrintActivity.Builder()
                    .setSheetNo(activity.mSortOrderRow.SheetNo)
                    .setPsSheetNo(activity.mSortOrder.PsSheetNo)
                    .setId(activity.mSortOrderRow.GatherId)
                    .setType("2")
            )
        }
    }
}
