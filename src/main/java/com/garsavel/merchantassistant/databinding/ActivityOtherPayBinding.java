/*
 * Builds a typed holder for the activity_other_pay layout. Both inflate overloads create the view
 * tree and pass its root to bind. bind looks up each required child by id and hands the found
 * views to the private constructor, which stores them in final fields. No holder is returned
 * unless every lookup succeeds; otherwise bind throws a NullPointerException naming the id it
 * could not find. The included title bar is kept as its own TitleBar1Binding rather than as a raw
 * view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityOtherPayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts the passed view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout col;

  @NonNull
  public final EditText etAmt;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Children of the included title bar are reached through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view;

  private ActivityOtherPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout col, @NonNull EditText etAmt, @NonNull RecyclerView rvList,
      @NonNull TitleBar1Binding top, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tvOk, @NonNull View view) {
    this.rootView = rootView;
    this.col = col;
    this.etAmt = etAmt;
    this.rvList = rvList;
    this.top = top;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvOk = tvOk;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so placing the returned root is left to the caller.
   */
  @NonNull
  public static ActivityOtherPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build matching layout params, but attaching stays
    // false here and is done by addView below; attachToParent true with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_other_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherPayBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss: with both et_amt and tv_ok absent,
    // id still holds et_amt when the break fires, so only et_amt is reported.
    missingId: {
      id = ViewIds.col;
      ConstraintLayout col = ViewBindings.findChildViewById(rootView, ViewIds.col);
      if (col == null) {
        break missingId;
      }

      id = ViewIds.et_amt;
      EditText etAmt = ViewBindings.findChildViewById(rootView, ViewIds.et_amt);
      if (etAmt == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.top;
      // The include is found as a plain View and passed to TitleBar1Binding.bind to build the
      // nested holder.
      View top = ViewBindings.findChildViewById(rootView, ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = ViewIds.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, ViewIds.tv);
      if (tv == null) {
        break missingId;
      }

      id = ViewIds.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, ViewIds.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException, after the child checks have passed.
      return new ActivityOtherPayBinding((ConstraintLayout) rootView, col, etAmt, rvList,
          binding_top, tv, tv1, tvOk, view);
    }
    // The name has the form package:type/entry, for example
    // "com.garsavel.merchantassistant:id/et_amt" when etAmt is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
