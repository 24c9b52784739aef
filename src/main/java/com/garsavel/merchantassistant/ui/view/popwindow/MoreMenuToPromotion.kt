/*
 * Builds and at once shows a small drop-down menu of order-termination choices under an anchor
 * view, and dims the activity window while it is open. The constructor fills menuList, inflates
 * one row per entry into lin_content, then shows the popup. A row tap passes its index and title
 * to onMenuClick and closes the popup, and the dismiss listener restores full window alpha.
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

abstract class MoreMenuToPromotion(
    private val activity: Activity,
    showOnView: View,
    showPortion: Boolean = true
) {
    private val menuList: MutableList<MenuInfo> = mutableListOf()
    private var popupWindow: PopupWindow

    init {
        // The full-termination entry is always added, so it is always index 0 and the list is
        // never empty; the partial entry exists, as index 1, only when showPortion is true. Icon 0
        // leaves the row's ImageView without an image.
        menuList.add(
            MenuInfo(activity.resources.getString(R.string.all_terminate_order), 0)
        )
        if (showPortion) {
            menuList.add(
                MenuInfo(
                    activity.resources.getString(R.string.partial_terminate_order),
                    0
                )
            )
        }


        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.more_popup_window, null)
        popupWindow = PopupWindow(contentView)
        popupWindow.run {
            this.setBackgroundDrawable(BitmapDrawable())
            this.isFocusable = true
            // 120 dp converted to pixels for the current screen, e.g. 360 px at a density of 3.
            this.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                120f,
                activity.resources.displayMetrics
            ).toInt()
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Restoring alpha here undoes the dimming however the popup closes, whether by a row
            // tap, an outside touch or the back key.
            this.setOnDismissListener {
                setBackgroundAlpha(1f)
            }
        }
        val linContent = popupWindow.contentView.findViewById<ViewGroup>(R.id.lin_content)
        linContent.removeAllViews()
        for ((pos, item) in menuList.withIndex()) {
            // Inflated against linContent so it takes that parent's layout params, but it is not
            // attached until addView below.
            val view = activity.layoutInflater.inflate(R.layout.layout_popup_text, linContent, false)
            view.isFocusable = false
            view.findViewById<ImageView>(R.id.iv).setImageResource(item.icon)
            view.findViewById<TextView>(R.id.title).run {
                this.text = item.name
                this.isFocusable = false
            }
            linContent.addView(view)
            view.setOnClickListener { v ->
                onMenuClick(pos, item.name)
                popupWindow.dismiss()
            }
        }
        val viewCount = linContent.childCount
        if (viewCount > 0) {
            // Hides the divider of the last row only, so dividers sit between rows and not under
            // the final one.
            linContent.getChildAt(viewCount - 1).findViewById<View>(R.id.divider)
                .visibility = View.GONE
        }
        if (menuList.isNotEmpty()) {
            // The negative 5 dp y offset lifts the popup so it overlaps the anchor's bottom edge
            // slightly, e.g. by 10 px at a density of 2.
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
     * Changes the alpha of the whole activity window, not a separate overlay; 0.5 dims it and 1
     * restores it.
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }

    data class MenuInfo(val name: String, val icon: Int)
}
