package com.garsavel.merchantassistant.ui.view

import util2.ActivityContext

object DragFloatActionButtonUtil {
   /**
    * Returns whatever ActivityContext.addScanBtnInPage returns for this click listener.
    */
   fun getBtnInPage(activity: ActivityContext,clickListener: () -> Unit) = activity.addScanBtnInPage(clickListener)
}
