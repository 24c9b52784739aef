/*
 * Wraps the view tree of the activity_sale_sale_collection layout and exposes its identified views
 * as final typed fields, so callers reach them without doing their own lookups. inflate builds the
 * tree and passes its root to bind. bind resolves each id in a fixed order and wraps the included
 * title bar in a TitleBar1Binding. It then either constructs the binding or throws, naming the
 * first id it could not find. The constructor is private and bind returns only after every lookup
 * succeeds, so each public field of an instance is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySaleSaleCollectionBinding implements ViewBinding {
  /**
   * Top of the tree the fields point into. bind casts the passed root to ConstraintLayout, so a
   * layout whose top element is another class fails with ClassCastException after all the child
   * lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clV1;

  public final View line;

  public final ConstraintLayout linearLayout4;

  public final RecyclerView rvList;

  public final TextView textView12;

  public final TextView textView13;

  /**
   * Holds a TitleBar1Binding built over the view found under the top id, rather than that view
   * itself, so the title bar's own children are reached through it.
   */
  public final TitleBar1Binding top;

  public final TextView tvArrears;

  public final TextView tvClient;

  public final TextView tvCredit;

  public final TextView tvDecimal;

  public final TextView tvLabelArrears;

  public final TextView tvLabelCredit;

  public final TextView tvPrice;

  public final TextView tvSettleMoreMoney;

  public final TextView tvV2;

  public final TextView tvV3;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor stores them without further checks.
   */
  private ActivitySaleSaleCollectionBinding(ConstraintLayout rootView, ConstraintLayout clV1,
      View line, ConstraintLayout linearLayout4, RecyclerView rvList, TextView textView12,
      TextView textView13, TitleBar1Binding top, TextView tvArrears, TextView tvClient,
      TextView tvCredit, TextView tvDecimal, TextView tvLabelArrears, TextView tvLabelCredit,
      TextView tvPrice, TextView tvSettleMoreMoney, TextView tvV2, TextView tvV3) {
    this.rootView = rootView;
    this.clV1 = clV1;
    this.line = line;
    this.linearLayout4 = linearLayout4;
    this.rvList = rvList;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.top = top;
    this.tvArrears = tvArrears;
    this.tvClient = tvClient;
    this.tvCredit = tvCredit;
    this.tvDecimal = tvDecimal;
    this.tvLabelArrears = tvLabelArrears;
    this.tvLabelCredit = tvLabelCredit;
    this.tvPrice = tvPrice;
    this.tvSettleMoreMoney = tvSettleMoreMoney;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySaleSaleCollectionBinding inflate(LayoutInflater inflater) {
    // A null parent leaves LayoutInflater nothing to build LayoutParams from, so the root's own
    // layout_ attributes are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  public static ActivitySaleSaleCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Otherwise inflate would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_sale_sale_collection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySaleSaleCollectionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the one that failed. For example, if
    // clV1 and line are found but linearLayout4 is not, id equals R.ViewIds.linearLayout4 at the
    // throw.
    missingId: {
      id = R.ViewIds.cl_v1;
      // findChildViewById searches beneath rootView. The cast throws ClassCastException if the
      // view under this id is not a ConstraintLayout, and the same holds for each later cast.
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout4;
      ConstraintLayout linearLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.ViewIds.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // TitleBar1Binding.bind does its own lookups and may throw for a view missing inside the
      // title bar, before tv_arrears and the later ids here are checked.
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_arrears;
      TextView tvArrears = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrears == null) {
        break missingId;
      }

      id = R.ViewIds.tv_client;
      TextView tvClient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.ViewIds.tv_credit;
      TextView tvCredit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_decimal;
      TextView tvDecimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDecimal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_arrears;
      TextView tvLabelArrears = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelArrears == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_credit;
      TextView tvLabelCredit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCredit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_settle_more_money;
      TextView tvSettleMoreMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettleMoreMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument passed here is non-null.
      return new ActivitySaleSaleCollectionBinding((ConstraintLayout) rootView, clV1, line,
          linearLayout4, rvList, textView12, textView13, bindingTop, tvArrears, tvClient, tvCredit,
          tvDecimal, tvLabelArrears, tvLabelCredit, tvPrice, tvSettleMoreMoney, tvV2, tvV3);
    }
    // The message carries the full resource name, for example
    // "com.garsavel.merchantassistant:id/tv_v3" when tv_v3 is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of producing a partial binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
