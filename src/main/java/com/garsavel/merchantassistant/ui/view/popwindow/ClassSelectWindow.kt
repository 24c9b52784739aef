/*
 * Shows a drop-down grid of string choices under an anchor view as soon as an instance is built,
 * and reports the tapped index to the subclass. The constructor inflates the layout, sizes the
 * popup to the anchor, wires a three-column RecyclerView to ItemAdapter and shows it. A tap
 * highlights the item, closes the popup and then calls onItemSelected.
 */
package com.garsavel.merchantassistant.ui.view.popwindow

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import androidx.appcompat.app.AppCompatActivity

abstract class ClassSelectWindow(
    activity: AppCompatActivity,
    showView: View,
    list: List<String>
) {
    private var popupWindow: PopupWindow

    init {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.small_class_popup_window, null)
        popupWindow = PopupWindow(view)
        popupWindow.run {
            this.setBackgroundDrawable(BitmapDrawable())
            this.isFocusable = true
            // Matches the anchor's width, which is zero if showView has not been laid out yet.
            this.width = showView.width
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        val adapter = ItemAdapter(list)
        // Each construction creates a fresh adapter, so selectPos starts at -1 and no item is
        // highlighted when the window opens.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPos = position
            popupWindow.dismiss()
            onItemSelected(position)
        }

        view.findViewById<RecyclerView>(R.id.rv_list).run {
            this.layoutManager = GridLayoutManager(activity, 3)
            this.adapter = adapter
        }

        // Tapping v_view1 closes the window without calling onItemSelected.
        view.findViewById<View>(R.id.v_view1)
            .setOnClickListener { popupWindow.dismiss() }


        popupWindow.showAsDropDown(showView)
    }

    abstract fun onItemSelected(pos: Int)

    class ItemAdapter(data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.popup_window_small_class_item, data) {
        var selectPos = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_class, item)
            // Only the row whose layout position equals selectPos gets the theme color; -1 matches
            // no row.
            if (selectPos == helper.layoutPosition) {
                helper.setTextColor(
                    R.id.tv_class,
                    mContext.resources.getColor(
                        ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)
                    )
                )
            } else {
                helper.setTextColor(R.id.tv_class, mContext.resources.getColor(R.color.color_65))
            }
        }


    }
}
