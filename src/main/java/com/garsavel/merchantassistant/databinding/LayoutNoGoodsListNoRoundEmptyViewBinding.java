/*
 * Holds typed references to the root ConstraintLayout of layout_no_goods_list_no_round_empty_view
 * and its two required children. Both inflate overloads end in bind, which looks each child up by
 * id and either returns the filled holder or throws an exception naming the first missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * LayoutNoGoodsListNoRoundEmptyViewBinding 视图绑定类
 *        可直接使用（无需findViewById）
 *        xml ： layout_no_goods_list_no_round_empty_view.xml
 */
public final class LayoutNoGoodsListNoRoundEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind stores the root view in both fields.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final TextView tvNoList;

  private LayoutNoGoodsListNoRoundEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivView1, @NonNull TextView tvNoList) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivView1 = ivView1;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoGoodsListNoRoundEmptyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoGoodsListNoRoundEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent
    // while still returning the layout's own root, which bind expects to receive.
    View root = inflater.inflate(R.layout.layout_no_goods_list_no_round_empty_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoGoodsListNoRoundEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, so the
    // code after the block can report it; success returns from inside the block.
    missingId: {
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      return new LayoutNoGoodsListNoRoundEmptyViewBinding((ConstraintLayout) rootView, cl, ivView1,
          tvNoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
