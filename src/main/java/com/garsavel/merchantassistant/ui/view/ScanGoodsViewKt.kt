/*
 * Builds the draggable floating scan button, adds it to the activity's content view and returns it
 * to ScanGoodsView. The drag listener stores the reported x and y through SPUtils under two keys.
 * The next button created reads them back to restore its position.
 */
@file:JvmName("ScanGoodsViewKt")

package com.garsavel.merchantassistant.ui.view

import android.view.Gravity
import com.blankj.utilcode.util.SizeUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils

private const val keyScanButtonX = "key_scan_button_x"
private const val keyScanButtonY = "key_scan_button_y"

internal fun AppCompatActivity.addScanBtnInPage(
    clickListener: () -> Unit
): DragFloatActionButton {
    val rootView = findViewById<ViewGroup>(android.R.id.content)
    val scanBtn = DragFloatActionButton(this)
    scanBtn.setOnButtonDragListener { x, y ->
        //保存可拖拽按钮的最新位置
        SPUtils.getInstance("").put(keyScanButtonX, x)
        SPUtils.getInstance("").put(keyScanButtonY, y)
    }
    //添加扫描按钮
    val lastX = SPUtils.getInstance("").getFloat(keyScanButtonX, -1f)
    val lastY = SPUtils.getInstance("").getFloat(keyScanButtonY, -1f)
    scanBtn.layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        // Both values default to -1 when unsaved, so the button is pinned to the end edge and
        // centred vertically. Example: saved x=120, y=400 become leftMargin 120 and topMargin 400.
        // A saved 0,0 also falls back to the default.
        if (lastX > 0f || lastY > 0f) {
            topMargin = lastY.toInt()
            leftMargin = lastX.toInt()
        } else {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }
    scanBtn.setBackgroundColor(
        ThemeUtil.getCustomBackground(
            this, R.attr.theme_main_color
        ) as Int
    )
    val padding = SizeUtils.dp2px(20f)
    scanBtn.setPadding(padding, padding, padding, padding)
    scanBtn.setImageResource(R.mipmap.scanning)
    // The tap goes straight to the caller's listener, which ScanGoodsView uses to start a scan.
    scanBtn.click {
        clickListener()
    }
    rootView.addView(scanBtn)
    return scanBtn
}
