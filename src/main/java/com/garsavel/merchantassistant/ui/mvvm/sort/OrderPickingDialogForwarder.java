package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;

public final class OrderPickingDialogForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final OrderPickingDialog dialog;

  public OrderPickingDialogForwarder(OrderPickingDialog dialog, int $$id) {
    this.$$delegatingId = $$id;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke(Object value) {
    // Id 0 expects a Disposable, any other id a TextView; passing the wrong kind throws
    // ClassCastException.
    switch ($$delegatingId) {
      case 0:
        return OrderPickingDialog.onSubscribe(dialog, (Disposable) value);
      default:
        return OrderPickingDialog.onShelfClicked(dialog, (TextView) value);
    }
  }
}
