/*
 * Builds a popup listing order buttons and shows it just above an anchor view, dimming the host
 * activity window while it is open. Each IOrderButton becomes one inflated row whose text, enabled
 * state and click come from that button; a click reports the button through itemClick and closes
 * the popup. The content is measured before showing so its height can be used for placement. The
 * dismiss listener restores full window alpha.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import androidx.appcompat.app.AppCompatActivity

/**
 *    @desc: 更多按钮的弹窗
 */
object MoreButtonDialog {

  /**
   * Alpha applies to the whole activity window: 0.5 dims it while the popup is open, and 1
   * restores it.
   */
  private fun changeWindowAlpha(aty: AppCompatActivity, value: Float) {
    val oldWindow = aty.window
    val windowAttributes = oldWindow.attributes

    windowAttributes.apply {
      alpha = value
      oldWindow.attributes = this
    }
  }

  /**
   * Converts dp to pixels and truncates the result; at density 2.0, 84 dp gives 168 px.
   */
  private fun getDimension(aty: AppCompatActivity, value: Float): Int {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      value,
      aty.resources.displayMetrics
    ).toInt()
  }

  /**
   * 显示更多按钮的弹窗
   */
  fun showMorePopWindow(
    aty: AppCompatActivity,
    dropDownView: View,
    menuList: List<IOrderButton>,
    itemClick: (IOrderButton) -> Unit = {}
  ) {
    val popUpWindow = PopupWindow()
    val contentView = View.inflate(aty, R.layout.popup_window_more, null)

    popUpWindow.apply {
      this.contentView = contentView
      // A background drawable combined with focus lets the popup close when the user touches
      // outside it.
      this.setBackgroundDrawable(BitmapDrawable())
      this.isFocusable = true
      this.width = getDimension(aty, 84f)
      this.height = ViewGroup.LayoutParams.WRAP_CONTENT
      this.setOnDismissListener { changeWindowAlpha(aty, 1f) }
    }

    val llContent = contentView.findViewById<LinearLayout>(R.id.llContent)
    menuList.forEachIndexed { index, button ->
      val itemView = View.inflate(aty, R.layout.popup_window_more_item, null)
      itemView.findViewById<TextView>(R.id.tvTitle).run {
        text = button.content
        // Disabled buttons keep their label but get the disabled text colour, and their row is
        // disabled.
        if (!button.enable) setTextColor(getKMColor(R.color.disable_text_color))
      }
      itemView.isEnabled = button.enable
      itemView.click {
        itemClick.invoke(button)
        popUpWindow.dismiss()
      }

      // Only the last row hides its divider; with three buttons, indices 0 and 1 keep it and index
      // 2 drops it.
      if (index >= menuList.size - 1) {
        itemView.findViewById<View>(R.id.divider).visibility = View.GONE
      }
      llContent.addView(itemView)
    }
    popUpWindow.update()
    // Unspecified specs let the content report its natural height, which the placement below needs
    // before the popup is shown.
    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

    //To show the popup window above the view
    val location = IntArray(2)
    dropDownView.getLocationOnScreen(location)
    // y is the anchor's top on screen minus the popup height, so the popup's bottom meets the
    // anchor's top. For example, an anchor at 1000 px with a 300 px popup gives y 700. x is a
    // fixed 8 dp from the left.
    popUpWindow.showAtLocation(
      dropDownView,
      Gravity.NO_GRAVITY,
      getDimension(aty, 8f),
      location[1] - contentView.measuredHeight
    )

    changeWindowAlpha(aty, 0.5f)
  }
}
