/*
 * Wraps the activity_cust_id layout in an object of final fields: an editable id field, question
 * and scan icons, a demo text, a next text and an included title bar. Both inflate methods inflate
 * the layout and pass its root to bind. bind resolves the eight children in order, wraps the top
 * include in a NewTitleBarBinding, and throws with the resource name of the first absent id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCustIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView custId;

  /**
   * Typed as EditText, so the cast in bind fails if ed_cust_id is a plain TextView in the layout.
   */
  @NonNull
  public final EditText edCustId;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llCustId;

  /**
   * Uses NewTitleBarBinding rather than TitleBar1Binding, so this layout's top include must match
   * that binding's layout.
   */
  @NonNull
  public final NewTitleBarBinding top;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind after all eight views have passed the null check.
   */
  private ActivityCustIdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView custId,
      @NonNull EditText edCustId, @NonNull ImageView ivQuestion, @NonNull ImageView ivScan,
      @NonNull LinearLayout llCustId, @NonNull NewTitleBarBinding top, @NonNull TextView tvDemo,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.custId = custId;
    this.edCustId = edCustId;
    this.ivQuestion = ivQuestion;
    this.ivScan = ivScan;
    this.llCustId = llCustId;
    this.top = top;
    this.tvDemo = tvDemo;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root; it is added to
   * parent only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityCustIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cust_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order with a cast to each field's type, so if both iv_scan and tv_next
   * are absent, iv_scan is the id reported.
   */
  @NonNull
  public static ActivityCustIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cust_id;
      TextView custId = (TextView) ViewBindings.findChildViewById(rootView, R.id.cust_id);
      if (custId == null) {
        break missingId;
      }

      id = R.id.ed_cust_id;
      EditText edCustId = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_cust_id);
      if (edCustId == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_question);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_cust_id;
      LinearLayout llCustId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_cust_id);
      if (llCustId == null) {
        break missingId;
      }

      // The include is found as a plain View and wrapped only after its null check, so its absence
      // is reported under the top id.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      NewTitleBarBinding binding_top = NewTitleBarBinding.bind(top);

      id = R.id.tv_demo;
      TextView tvDemo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_demo);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; the root is cast to ConstraintLayout
      // here.
      return new ActivityCustIdBinding((ConstraintLayout) rootView, custId, edCustId, ivQuestion,
          ivScan, llCustId, binding_top, tvDemo, tvNext);
    }
    // The message carries the full resource name of the form package:id/entry for the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
