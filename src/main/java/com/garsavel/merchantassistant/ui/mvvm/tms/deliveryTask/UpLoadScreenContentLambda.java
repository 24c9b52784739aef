/*
 * Captures the upload screen's detail, callback and three state objects. On invoke it passes all
 * five, in a fixed order, to one of two TodayDeliveryTaskOnUpLoadScreenKt actions.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Actions of the upload screen over the captured state, selected by {@code switching_field}.
 */
public final class UpLoadScreenContentLambda implements kotlin.jvm.functions.Function0 {
  public final int switching_field;

  public final DeliveryTaskDetail detail;

  public final Function1 callback;

  public final MutableState state;

  public final androidx.compose.runtime.snapshots.q_2 snapshotState;

  public final MutableState selectedState;

  /**
   * Unlike the other holders, this constructor takes snapshotState first and the selector last.
   * Because state and selectedState are both MutableState, swapping them still compiles but
   * crosses the two states.
   */
  public UpLoadScreenContentLambda(androidx.compose.runtime.snapshots.q_2 snapshotState,
      DeliveryTaskDetail detail, Function1 callback, MutableState state,
      MutableState selectedState, int switching_field) {
    this.switching_field = switching_field;
    this.snapshotState = snapshotState;
    this.detail = detail;
    this.callback = callback;
    this.state = state;
    this.selectedState = selectedState;
  }

  @Override
    public final Object invoke() {
      // Index 0 runs onUpLoadPrimaryAction; 1 or any other value runs onUpLoadSecondaryAction,
      // with identical arguments.
      switch (switching_field) {
        case 0:
          return TodayDeliveryTaskOnUpLoadScreenKt.onUpLoadPrimaryAction(snapshotState, detail, callback, state, selectedState);
        default:
          return TodayDeliveryTaskOnUpLoadScreenKt.onUpLoadSecondaryAction(snapshotState, detail, callback, state, selectedState);
      }
  }
}
