package com.garsavel.merchantassistant.ui.view

import androidx.appcompat.app.AppCompatActivity

object DragFloatActionButtonUtil {
   /**
    * Returns whatever AppCompatActivity.addScanBtnInPage returns for this click listener.
    */
   fun getBtnInPage(activity: AppCompatActivity,clickListener: () -> Unit) = activity.addScanBtnInPage(clickListener)
}
