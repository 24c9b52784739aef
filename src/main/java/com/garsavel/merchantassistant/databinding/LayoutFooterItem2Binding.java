/*
 * Wraps a footer view tree whose root is a LinearLayout and exposes the root and its required
 * descendants as final, typed fields. Either inflate overload inflates
 * R.layout.layout_footer_item2 and passes the result to bind. bind resolves each view by ID and
 * either builds the holder or throws an exception naming the first missing ID. Fields are set once
 * in the private constructor, so a holder always refers to the views found when it was bound.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutFooterItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gong;

  @NonNull
  public final LinearLayout lin;

  /**
   * Not looked up by ID: bind takes the root view itself, so this field and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout linFooter;

  @NonNull
  public final ConstraintLayout relTotal;

  @NonNull
  public final ConstraintLayout relTotalMoney;

  @NonNull
  public final TextView ttm;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View v;

  /**
   * Private, so instances only come from bind, which passes only views it has already found.
   */
  private LayoutFooterItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView gong,
      @NonNull LinearLayout lin, @NonNull LinearLayout linFooter,
      @NonNull ConstraintLayout relTotal, @NonNull ConstraintLayout relTotalMoney,
      @NonNull TextView ttm, @NonNull TextView tvComma, @NonNull TextView tvNumUnit,
      @NonNull TextView tvTotalItem, @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalNum,
      @NonNull TextView tvUnit, @NonNull View v) {
    this.rootView = rootView;
    this.gong = gong;
    this.lin = lin;
    this.linFooter = linFooter;
    this.relTotal = relTotal;
    this.relTotalMoney = relTotalMoney;
    this.ttm = ttm;
    this.tvComma = tvComma;
    this.tvNumUnit = tvNumUnit;
    this.tvTotalItem = tvTotalItem;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalNum = tvTotalNum;
    this.tvUnit = tvUnit;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater.inflate would return the
    // parent instead of the layout's own root, and bind would then search the wrong view; the
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_footer_item2, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gong;
      // findChildViewById returns a plain View; if the view with this ID has another type, the
      // cast throws ClassCastException instead of reaching the missing-ID path.
      TextView gong = (TextView) ViewBindings.findChildViewById(rootView, R.id.gong);
      if (gong == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin);
      if (lin == null) {
        break missingId;
      }

      // The root cast sits after the gong and lin lookups, so a missing gong is reported before a
      // non-LinearLayout root would fail this cast.
      LinearLayout linFooter = (LinearLayout) rootView;

      id = R.id.rel_total;
      ConstraintLayout relTotal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rel_total);
      if (relTotal == null) {
        break missingId;
      }

      id = R.id.rel_total_money;
      ConstraintLayout relTotalMoney = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rel_total_money);
      if (relTotalMoney == null) {
        break missingId;
      }

      id = R.id.ttm;
      TextView ttm = (TextView) ViewBindings.findChildViewById(rootView, R.id.ttm);
      if (ttm == null) {
        break missingId;
      }

      id = R.id.tv_comma;
      TextView tvComma = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comma);
      if (tvComma == null) {
        break missingId;
      }

      id = R.id.tv_num_unit;
      TextView tvNumUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num_unit);
      if (tvNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      TextView tvTotalItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_item);
      if (tvTotalItem == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_money);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_num);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v;
      // Kept as a plain View with no cast, so any view type carrying this ID is accepted.
      View v = ViewBindings.findChildViewById(rootView, R.id.v);
      if (v == null) {
        break missingId;
      }

      return new LayoutFooterItem2Binding((LinearLayout) rootView, gong, lin, linFooter, relTotal,
          relTotalMoney, ttm, tvComma, tvNumUnit, tvTotalItem, tvTotalMoney, tvTotalNum, tvUnit, v);
    }
    // Only reached by a break, so id holds the last ID assigned; e.g. R.id.tv_comma if ttm was
    // found but tv_comma was not. getResourceName turns it into the package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
