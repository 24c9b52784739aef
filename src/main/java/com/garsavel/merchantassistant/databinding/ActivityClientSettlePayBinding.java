/*
 * Binds the activity_client_settle_pay layout to a share button, a container, a list, an arrears
 * label, a money text view and a title bar. inflate builds the tree and calls bind. bind resolves
 * six ids in field-name order, wraps the title view in a nested binding, and either returns the
 * holder or throws with the first missing id's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The holder is rooted at a ConstraintLayout and returns that type from getRoot.
 */
public final class ActivityClientSettlePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so a view of another class under btn_share fails the cast in bind.
   */
  @NonNull
  public final Button btnShare;

  /**
   * A ConstraintLayout inside the root, found by R.id.cl_v1; it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvLabelArrears;

  @NonNull
  public final TextView tvMoney;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityClientSettlePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShare, @NonNull ConstraintLayout clV1, @NonNull RecyclerView rvList,
      @NonNull TitleBar1Binding top, @NonNull TextView tvLabelArrears, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.clV1 = clV1;
    this.rvList = rvList;
    this.top = top;
    this.tvLabelArrears = tvLabelArrears;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientSettlePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientSettlePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client_settle_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientSettlePayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that was not found.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The view found under R.id.top is stored only through the TitleBar1Binding built from it,
      // not as a raw view.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_label_arrears;
      TextView tvLabelArrears = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelArrears == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityClientSettlePayBinding((ConstraintLayout) rootView, btnShare, clV1, rvList,
          binding_top, tvLabelArrears, tvMoney);
    }
    // If btn_share and tv_money are both missing, only btn_share is reported, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
