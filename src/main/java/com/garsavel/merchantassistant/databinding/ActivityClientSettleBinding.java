/*
 * Binds the activity_client_settle layout to typed fields for a customer header, a receipt list, a
 * select-all control, a total and a settle action, plus a title bar. inflate creates the tree and
 * passes it to bind. bind resolves twelve ids in field-name order, takes main from the root and
 * wraps top in a nested binding. Any null lookup ends the search, and the first missing id is
 * reported through a NullPointerException. Only a fully resolved tree yields a holder, so all
 * fourteen public fields are non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Unlike the LinearLayout-rooted bindings, this root and the value returned by getRoot are
 * ConstraintLayout.
 */
public final class ActivityClientSettleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSettle;

  /**
   * checkAll is a TextView while checkSheet is an AppCompatCheckBox, so only checkSheet carries
   * checked state as a widget.
   */
  @NonNull
  public final TextView checkAll;

  @NonNull
  public final AppCompatCheckBox checkSheet;

  @NonNull
  public final TextView customerDebt;

  @NonNull
  public final TextView customerDebtMoney;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerReceipt;

  @NonNull
  public final TextView selectBill;

  /**
   * Separate from top: title is a ConstraintLayout found under R.id.title, while top is the nested
   * TitleBar1Binding found under R.id.top.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView tvClientName;

  /**
   * Fourteen arguments in the order bind passes them; reordering parameters of the same type, such
   * as the many TextViews, would still compile but mismatch fields.
   */
  private ActivityClientSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSettle, @NonNull TextView checkAll,
      @NonNull AppCompatCheckBox checkSheet, @NonNull TextView customerDebt,
      @NonNull TextView customerDebtMoney, @NonNull TextView customerName,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerReceipt, @NonNull TextView selectBill,
      @NonNull ConstraintLayout title, @NonNull TitleBar1Binding top, @NonNull TextView totalMoney,
      @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.btnSettle = btnSettle;
    this.checkAll = checkAll;
    this.checkSheet = checkSheet;
    this.customerDebt = customerDebt;
    this.customerDebtMoney = customerDebtMoney;
    this.customerName = customerName;
    this.layoutBottom = layoutBottom;
    this.main = main;
    this.recyclerReceipt = recyclerReceipt;
    this.selectBill = selectBill;
    this.title = title;
    this.top = top;
    this.totalMoney = totalMoney;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_client_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientSettleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block gives every lookup one exit; breaking out skips the constructor and
    // leaves id set to the view that was not found.
    missingId: {
      id = R.id.btn_settle;
      TextView btnSettle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSettle == null) {
        break missingId;
      }

      id = R.id.check_all;
      TextView checkAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_sheet;
      // The cast throws ClassCastException if the view under check_sheet is not an
      // AppCompatCheckBox, which is a failure separate from the missing-view error.
      AppCompatCheckBox checkSheet = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkSheet == null) {
        break missingId;
      }

      id = R.id.customer_debt;
      TextView customerDebt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerDebt == null) {
        break missingId;
      }

      id = R.id.customer_debt_money;
      TextView customerDebtMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerDebtMoney == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // No lookup is done and id is untouched; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_receipt;
      RecyclerView recyclerReceipt = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerReceipt == null) {
        break missingId;
      }

      id = R.id.selectBill;
      TextView selectBill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectBill == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is not cast; the found view is passed to TitleBar1Binding.bind and stored as that
      // binding.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.total_money;
      TextView totalMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; each later lookup is skipped once one
      // fails.
      return new ActivityClientSettleBinding((ConstraintLayout) rootView, btnSettle, checkAll,
          checkSheet, customerDebt, customerDebtMoney, customerName, layoutBottom, main,
          recyclerReceipt, selectBill, title, binding_top, totalMoney, tvClientName);
    }
    // Because checks run in field-name order, a layout missing both check_all and total_money is
    // reported as missing check_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
