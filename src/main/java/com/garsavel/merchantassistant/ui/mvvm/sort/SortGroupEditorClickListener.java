/*
 * Handles clicks for one ArrangeItem in SortGroupEditorActivity, sending each to the add-goods
 * handler or the add-operator handler. Which one is fixed by the constructor used, not by a passed
 * id.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.view.View;

import arrange.ArrangeItem;

public final class SortGroupEditorClickListener implements View.OnClickListener {
  // Set by the constructor used: 0 for (activity, item), 1 for (item, activity).
  public final int $$delegatingId;
  public final SortGroupEditorActivity activity;

  /**
   * The item whose button was clicked; it goes to the handler along with the activity and the
   * view.
   */
  public final ArrangeItem item;

  public SortGroupEditorClickListener(SortGroupEditorActivity activity, ArrangeItem item) {
    this.$$delegatingId = 0;
    this.activity = activity;
    this.item = item;
  }

  /**
   * Same fields as the first constructor; only the order of the two arguments sets the id to 1, so
   * swapping them changes which handler runs.
   */
  public SortGroupEditorClickListener(ArrangeItem item, SortGroupEditorActivity activity) {
    this.$$delegatingId = 1;
    this.item = item;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch ($$delegatingId) {
      case 0:
        SortGroupEditorActivity.onAddGoodsClicked(activity, item, view);
        break;
      // Reached for id 1, so clicks from this constructor add an operator.
      default:
        SortGroupEditorActivity.onAddOperatorClicked(activity, item, view);
        break;
    }
  }
}
