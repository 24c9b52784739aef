/*
 * Builds and at once shows a drop-down menu with optional remark, settings and print entries under
 * an anchor view, and dims the activity window while it is open. Entries are added in that fixed
 * order according to the flags, and one row is inflated per entry. A tap reports the entry's index
 * and title to onMenuClick before closing the popup, and dismissal restores the window alpha.
 */
package com.garsavel.merchantassistant.ui.view.popwindow

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.garsavel.merchantassistant.R

abstract class MoreMenuWindow(
    private val activity: Activity,
    showOnView: View,
    showRemark: Boolean = true,
    showSetting: Boolean = false,
    showPrint: Boolean = false
) {
    private val menuList: MutableList<MenuInfo> = mutableListOf()
    private var popupWindow: PopupWindow

    init {
        // Indices count only the enabled entries: with showRemark false and the other two true,
        // settings is 0 and print is 1, so a subclass cannot treat pos as fixed per entry.
        if (showRemark) {
            menuList.add(
                MenuInfo(
                    "备注",
                    R.mipmap.ic_remark
                )
            )
        }
        if (showSetting) {
            menuList.add(
                MenuInfo(
                    "设置",
                    R.mipmap.ic_setting
                )
            )
        }
        if (showPrint) {
            menuList.add(
                MenuInfo(
                    "打印",
                    R.mipmap.ic_print
                )
            )
        }

        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.more_popup_window, null)
        popupWindow = PopupWindow(contentView)
        popupWindow.run {
            this.setBackgroundDrawable(BitmapDrawable())
            this.isFocusable = true
            // Fixed 120 dp width turned into pixels, e.g. 240 px at a density of 2, whatever the
            // titles' length.
            this.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                120f,
                activity.resources.displayMetrics
            ).toInt()
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Brings the window alpha back to 1 on every way the popup can close.
            this.setOnDismissListener {
                setBackgroundAlpha(1f)
            }
        }
        val linContent = popupWindow.contentView.findViewById<ViewGroup>(R.id.lin_content)
        linContent.removeAllViews()
        for ((pos, item) in menuList.withIndex()) {
            // Uses linContent as parent only for layout params; the row is attached by addView
            // below.
            val view = activity.layoutInflater.inflate(R.layout.layout_popup_text, linContent, false)
            view.isFocusable = false
            view.findViewById<ImageView>(R.id.iv).setImageResource(item.icon)
            view.findViewById<TextView>(R.id.title).run {
                this.text = item.name
                this.isFocusable = false
            }
            linContent.addView(view)
            // Reports the entry first, then dismisses, which triggers the alpha restore.
            view.setOnClickListener { v ->
                onMenuClick(pos, item.name)
                popupWindow.dismiss()
            }
        }
        val viewCount = linContent.childCount
        if (viewCount > 0) {
            // Only the last row's divider is hidden, so none shows below the final entry.
            linContent.getChildAt(viewCount - 1).findViewById<View>(R.id.divider)
                .visibility = View.GONE
        }
        // With all three flags false the window is built but never shown, nothing is dimmed and
        // onMenuClick is never called.
        if (menuList.isNotEmpty()) {
            // Shifted up by 5 dp so the popup slightly overlaps the anchor.
            popupWindow.showAsDropDown(
                showOnView,
                0,
                -TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    activity.resources.displayMetrics
                ).toInt()
            )
            //变暗
            setBackgroundAlpha(0.5f)
        }
    }

    abstract fun onMenuClick(pos: Int, title: String)

    /**
     * Sets the alpha of the activity's own window, so the whole screen behind the popup fades to
     * 0.5 and returns at 1.
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }


    data class MenuInfo(val name: String, val icon: Int)
}
