/*
 * Opens a DateDialog as a full-width sheet pinned to the screen bottom and hands the picked start
 * and end dates to onDone. The callback is set and the window styled before show() is called.
 */
package com.garsavel.merchantassistant.ui.view

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import app.util.CommonUtils

object CommonView {
   fun showSelectDate(activity: Activity, singleSelect: Boolean = false, disableBefore:Boolean= true, onDone:((startDate: String, endDate: String) -> Unit)){
      val mDialog = DateDialog(activity,singleSelect,disableBefore,false)
      mDialog.setCallBack { startDate, endDate ->
         if (!CommonUtils.isNotBlank(startDate) && !CommonUtils.isNotBlank(endDate)) return@setCallBack
         onDone.invoke(startDate, endDate)
      }
      mDialog.window?.let { dialogWindow ->
         dialogWindow.setGravity(Gravity.BOTTOM)
         dialogWindow.setWindowAnimations(R.style.dialog_anim)
         dialogWindow.decorView.setPadding(0, 0, 0, 0)
         dialogWindow.attributes = dialogWindow.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT  //宽度占满屏
            height = WindowManager.LayoutParams.WRAP_CONTENT //高度适应内容
         }
      }
      mDialog.show()
   }
}
