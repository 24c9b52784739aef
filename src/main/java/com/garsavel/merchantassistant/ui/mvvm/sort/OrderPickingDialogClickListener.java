/*
 * Passes click events from OrderPickingDialog's buttons to static handlers on that dialog. The
 * constructor id picks which handler runs: next, previous, done or close.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.view.View;

public final class OrderPickingDialogClickListener implements View.OnClickListener {
  // Selects the callback that onClick() forwards to.
  public final int $$delegatingId;
  public final OrderPickingDialog dialog;

  public OrderPickingDialogClickListener(OrderPickingDialog dialog, int $$id) {
    this.$$delegatingId = $$id;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Only ids 0 to 2 are matched; any other id, for example 3 or 7, runs the close handler.
    switch ($$delegatingId) {
      case 0:
        OrderPickingDialog.onNextClicked(dialog, view);
        break;
      case 1:
        OrderPickingDialog.onPreClicked(dialog, view);
        break;
      case 2:
        OrderPickingDialog.onDoneClicked(dialog, view);
        break;
      default:
        OrderPickingDialog.onCloseClicked(dialog, view);
        break;
    }
  }
}
