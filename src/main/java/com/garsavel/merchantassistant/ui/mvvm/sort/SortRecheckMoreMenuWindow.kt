/*
 * Popup for the toolbar's more button. Any item opens BillsSettingActivity with the screen's
 * scan-setting key under "ScanQuantityControl", where the preference read by isScanNumSetting can
 * be changed.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.content.Intent
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuWindow

class SortRecheckMoreMenuWindow(
    private val sortActivity: SortRecheckDetailActivity,
    host: FragmentActivity,
    ivMore: ImageButton
) : MoreMenuWindow(
    host,
    ivMore,
    false, true
) {

    override fun onMenuClick(pos: Int, title: String) {
        val intent = Intent(sortActivity.activity, BillsSettingActivity::class.java)
        intent.putExtra("ScanQuantityControl", sortActivity.mKeyScanSetting)
        sortActivity.startActivity(intent)
    }
}
