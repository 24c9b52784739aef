/*
 * Inflates the dialog_goods_pricing_add layout, or binds an already inflated copy, and returns an
 * object holding typed references to its views, so callers need no lookups of their own. Both
 * inflate overloads end in bind, which resolves every id and throws if a required view is absent.
 * Only after all six required lookups succeed does it call the private constructor, so each
 * non-null field of a returned instance is set and vV2 is the only field that can hold null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogGoodsPricingAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vV1;

  /**
   * Nullable because bind fetches v_v2 without a null check; a layout lacking that id still binds,
   * so callers must test this field before use.
   */
  @Nullable
  public final View vV2;

  private DialogGoodsPricingAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llView1, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull TextView tvMore, @NonNull TextView tvOk, @NonNull View vV1, @Nullable View vV2) {
    this.rootView = rootView;
    this.llView1 = llView1;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvMore = tvMore;
    this.tvOk = tvOk;
    this.vV1 = vV1;
    this.vV2 = vV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsPricingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsPricingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so that the root gets layout params generated
    // from it; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_goods_pricing_add, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, since addView is
    // called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsPricingAddBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_view1;
      // The cast throws ClassCastException if the view carrying this id is not a LinearLayout.
      LinearLayout llView1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      id = R.id.v_v2;
      View vV2 = ViewBindings.findChildViewById(rootView, id);

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new DialogGoodsPricingAddBinding((ConstraintLayout) rootView, llView1, rvList,
          tvCancel, tvMore, tvOk, vV1, vV2);
    }
    // If tv_more is absent, id still holds R.id.tv_more here, and the message ends with its
    // resource name of the form package:id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
