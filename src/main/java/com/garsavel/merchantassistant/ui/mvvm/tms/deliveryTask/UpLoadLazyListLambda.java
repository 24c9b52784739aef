package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import androidx.compose.foundation.interaction.l_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.p2_2;

import wh.k_2;

/**
 * Builds the upload screen's lazy list content from the captured state.
 */
public final class UpLoadLazyListLambda implements k_2 {
  public final DeliveryTaskDetail detail;

  public final wh.a_2 provider;

  public final k_2 callback;

  public final b1_2 state;

  public final androidx.compose.runtime.snapshots.q_2 snapshotState;

  public final b1_2 selectedState;

  public final l_2 interaction;

  public final p2_2 scrollState;

  public final k_2 onScroll;

  public final k_2 onClick;

  /**
   * Parameter order matches upLoadListContent minus its final list argument. Three b1_2 and three
   * k_2 parameters share types, so swapping them compiles but crosses the states or callbacks.
   */
  public UpLoadLazyListLambda(DeliveryTaskDetail detail, wh.a_2 provider,
      k_2 callback, b1_2 state, androidx.compose.runtime.snapshots.q_2 snapshotState,
      b1_2 selectedState, l_2 interaction, b1_2 scrollState,
      k_2 onScroll, k_2 onClick) {
    this.detail = detail;
    this.provider = provider;
    this.callback = callback;
    this.state = state;
    this.snapshotState = snapshotState;
    this.selectedState = selectedState;
    this.interaction = interaction;
    this.scrollState = scrollState;
    this.onScroll = onScroll;
    this.onClick = onClick;
  }

  @Override
    public final Object invoke(Object obj) {
    // The argument must be an androidx.compose.foundation.lazy.v, or the cast throws.
    return TodayDeliveryTaskOnUpLoadScreenKt.upLoadListContent(detail, provider, callback, state, snapshotState, selectedState, interaction, scrollState, onScroll, onClick, (androidx.compose.foundation.lazy.v) obj);
  }
}
