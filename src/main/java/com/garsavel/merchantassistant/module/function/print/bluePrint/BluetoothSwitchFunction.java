/*
 * Adapts three BluetoothUtils result handlers to a single Kotlin Function1 taking a Boolean,
 * choosing the handler by the mode given at construction and passing the held activity along with
 * the result.
 */
package com.garsavel.merchantassistant.module.function.print.bluePrint;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public final class BluetoothSwitchFunction implements Function1 {
  public final int mode;

  public final AppCompatActivity target;

  public BluetoothSwitchFunction(AppCompatActivity activityContext, int i) {
    this.mode = i;
    this.target = activityContext;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.mode;
    Boolean bool = (Boolean) obj;
    // 0 selects the adapter-open handler and 1 the open handler; every other mode value falls
    // through to the close handler.
    switch (i) {
      case 0:
        return BluetoothUtils.onOpenBluetoothAdapterResult(this.target, bool.booleanValue());
      case 1:
        return BluetoothUtils.onOpenBluetoothResult(this.target, bool.booleanValue());
      default:
        return BluetoothUtils.onCloseBluetoothResult(this.target, bool.booleanValue());
    }
  }
}
