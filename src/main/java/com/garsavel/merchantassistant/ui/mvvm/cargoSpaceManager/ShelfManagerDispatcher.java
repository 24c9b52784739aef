/*
 * Adapts eleven one-argument ShelfManagerActivity helpers to Kotlin's Function1. The id fixed at
 * construction selects the helper and the cast applied to the argument: TextViews for the print
 * and save clicks, GoodsLocation for setting and showing the shelf, BranchInfo for showing and
 * selecting the store, a List and a GoodsListUiState for observed state, an ImageButton for back,
 * and LinearLayouts for the shelf and store rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.GoodsLocation;

import kotlin.jvm.functions.Function1;

import java.util.List;

// Routes each one-argument lambda id to its handler on the activity.
public final class ShelfManagerDispatcher implements Function1 {
  public final int $context;

  public final ShelfManagerActivity $caller;

  public ShelfManagerDispatcher(ShelfManagerActivity $caller, int $context) {
    this.$context = $context;
    this.$caller = $caller;
  }

  @Override
  public final Object invoke(Object o) {
    // Each case casts before calling, so the argument type must match the id or a
    // ClassCastException is thrown.
    switch ($context) {
      case 0:
      return ShelfManagerActivity.onPrintClick(this.$caller, (TextView) o);
      case 1:
      return ShelfManagerActivity.onSaveClick(this.$caller, (TextView) o);
      // Ids 2 and 3 both take a GoodsLocation but call different helpers, so mixing them up still
      // compiles.
      case 2:
      return ShelfManagerActivity.setCurShelfFromResult(this.$caller, (GoodsLocation) o);
      case 3:
      return ShelfManagerActivity.showShelfInfo(this.$caller, (GoodsLocation) o);
      // Ids 4 and 7 share the BranchInfo type as well: 4 shows the store name and 7 handles a
      // store selection.
      case 4:
      return ShelfManagerActivity.showStoreName(this.$caller, (BranchInfo) o);
      case 5:
      return ShelfManagerActivity.observeSaveEnabled(this.$caller, (List) o);
      case 6:
      return ShelfManagerActivity.observeGoodsListState(this.$caller, (GoodsListUiState) o);
      case 7:
      return ShelfManagerActivity.onStoreSelected(this.$caller, (BranchInfo) o);
      case 8:
      return ShelfManagerActivity.onBackClick(this.$caller, (ImageButton) o);
      case 9:
      return ShelfManagerActivity.onShelfClick(this.$caller, (LinearLayout) o);
      // Id 10, and any id not matched above, lands here and needs a LinearLayout argument.
      default:
      return ShelfManagerActivity.onStoreClick(this.$caller, (LinearLayout) o);
    }
  }
}
