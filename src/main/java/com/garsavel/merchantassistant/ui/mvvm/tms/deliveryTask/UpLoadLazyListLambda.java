package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import androidx.compose.foundation.interaction.l_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p2_2;

import kotlin.jvm.functions.Function1;

/**
 * Builds the upload screen's lazy list content from the captured state.
 */
public final class UpLoadLazyListLambda implements Function1 {
  public final DeliveryTaskDetail detail;

  public final kotlin.jvm.functions.Function0 provider;

  public final Function1 callback;

  public final MutableState state;

  public final androidx.compose.runtime.snapshots.q_2 snapshotState;

  public final MutableState selectedState;

  public final l_2 interaction;

  public final MutableState scrollState;

  public final Function1 onScroll;

  public final Function1 onClick;

  /**
   * Parameter order matches upLoadListContent minus its final list argument. Three MutableState and three
   * Function1 parameters share types, so swapping them compiles but crosses the states or callbacks.
   */
  public UpLoadLazyListLambda(DeliveryTaskDetail detail, kotlin.jvm.functions.Function0 provider,
      Function1 callback, MutableState state, androidx.compose.runtime.snapshots.q_2 snapshotState,
      MutableState selectedState, l_2 interaction, MutableState scrollState,
      Function1 onScroll, Function1 onClick) {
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
