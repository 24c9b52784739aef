/*
 * Wraps the discount-code detail layout in a view-binding holder with typed references to its
 * list, its title bar and three text views. Callers either inflate through inflate, which ends in
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id and
 * fails at once if one is absent, so every looked-up view held here is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityDiscountCodeDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type throws
   * ClassCastException instead of the missing-view error.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  /**
   * Nested binding for the included title bar, built from the view found under the top id.
   */
  public final TitleBar1Binding top;

  public final TextView tvAmount;

  public final TextView tvNum;

  public final TextView tvPrint;

  private ActivityDiscountCodeDetailBinding(LinearLayout rootView, RecyclerView rvList,
      TitleBar1Binding top, TextView tvAmount, TextView tvNum, TextView tvPrint) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
    this.tvAmount = tvAmount;
    this.tvNum = tvNum;
    this.tvPrint = tvPrint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDiscountCodeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDiscountCodeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent still supplies layout parameters, then attaches by
    // hand; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_discount_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDiscountCodeDetailBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print);
      if (tvPrint == null) {
        break missingId;
      }

      return new ActivityDiscountCodeDetailBinding((LinearLayout) rootView, rvList, binding_top,
          tvAmount, tvNum, tvPrint);
    }
    // Reached only by a break, so id still holds the last id tried, and the message names the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
