/*
 * Lets one Function1 class serve as twelve callbacks of SortRecheckDetailActivity, chosen by the
 * constructor id. Ids 0, 7, 10 and 11 take TextView clicks for save, done and the two box prints.
 * Ids 1, 4, 6, 8 and 9 take BaseData1 responses, 2 a Boolean save outcome, 3 a Throwable and 5 an
 * HttpResult. invoke casts the value for its handler and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class SortRecheckDetailForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortRecheckDetailActivity activity;

  public SortRecheckDetailForwarder(SortRecheckDetailActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // Casting the wrong kind of value for the id throws ClassCastException before any handler
    // runs.
    switch ($$delegatingId) {
      case 0:
        return SortRecheckDetailActivity.saveOnClick(activity, (TextView) value);
      case 1:
        return SortRecheckDetailActivity.handleDetailLoaded(activity, (BaseData1) value);
      case 2:
        // The Boolean stays boxed here, so a null reaches handleSaveResult without an unboxing
        // error.
        return SortRecheckDetailActivity.handleSaveResult(activity, (Boolean) value);
      case 3:
        return SortRecheckDetailActivity.handleSaveError(activity, (Throwable) value);
      case 4:
        return SortRecheckDetailActivity.addTurnoverItem(activity, (BaseData1) value);
      case 5:
        return SortRecheckDetailActivity.handleHttpResult(activity, (HttpResult) value);
      case 6:
        return SortRecheckDetailActivity.handleOrderFinished(activity, (BaseData1) value);
      case 7:
        return SortRecheckDetailActivity.toDoneOnClick(activity, (TextView) value);
      case 8:
        return SortRecheckDetailActivity.handleBoxCreated(activity, (BaseData1) value);
      case 9:
        return SortRecheckDetailActivity.handleBoxDeleted(activity, (BaseData1) value);
      case 10:
        return SortRecheckDetailActivity.printPlasticBox(activity, (TextView) value);
      // Id 11 and any id outside 0 to 10 print a carton box.
      default:
        return SortRecheckDetailActivity.printCartonBox(activity, (TextView) value);
    }
  }
}
