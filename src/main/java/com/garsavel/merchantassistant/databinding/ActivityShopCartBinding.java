/*
 * Binds the activity_shop_cart layout: a ConstraintLayout root with three RecyclerViews, a
 * ConstraintLayout group, an image, an included title bar, one untyped View and five TextViews.
 * inflate creates the view tree, and bind resolves twelve children in a fixed order before handing
 * them to the private constructor. The included title bar is stored as a nested TitleBar1Binding.
 * The first child bind cannot find aborts construction with an exception naming that id, so no
 * instance ever holds a null field from these lookups.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShopCartBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clSmallClass;

  public final ImageView ivView2;

  /**
   * rvClass, rvGoods and rvSmallClass are three distinct RecyclerViews, each looked up and
   * null-checked separately in bind.
   */
  public final RecyclerView rvClass;

  public final RecyclerView rvGoods;

  public final RecyclerView rvSmallClass;

  /**
   * Nested binding for the included title bar, created from the view found under R.id.top.
   */
  public final TitleBar1Binding top;

  public final TextView tvOk;

  public final TextView tvPrice;

  public final TextView tvSearch;

  public final TextView tvTotalCount;

  public final TextView tvTotalPrice;

  /**
   * Held as a plain View, so bind applies no cast to it.
   */
  public final View vV1;

  private ActivityShopCartBinding(ConstraintLayout rootView,
      ConstraintLayout clSmallClass, ImageView ivView2,
      RecyclerView rvClass, RecyclerView rvGoods,
      RecyclerView rvSmallClass, TitleBar1Binding top, TextView tvOk,
      TextView tvPrice, TextView tvSearch, TextView tvTotalCount,
      TextView tvTotalPrice, View vV1) {
    this.rootView = rootView;
    this.clSmallClass = clSmallClass;
    this.ivView2 = ivView2;
    this.rvClass = rvClass;
    this.rvGoods = rvGoods;
    this.rvSmallClass = rvSmallClass;
    this.top = top;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvSearch = tvSearch;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityShopCartBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityShopCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the call returns the layout root, which bind searches. Any attaching is
    // done afterwards.
    View root = inflater.inflate(R.layout.activity_shop_cart, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so attachToParent true requires it to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShopCartBinding bind(View rootView) {
    int id;
    // id always tracks the view being looked up, so a break reports the first missing child. For
    // example, if rv_goods is missing, id equals R.id.rv_goods and the seven lookups after it
    // never run.
    missingId: {
      id = R.id.cl_small_class;
      ConstraintLayout clSmallClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_small_class);
      if (clSmallClass == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_view2);
      if (ivView2 == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_class);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_goods);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_small_class;
      RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_small_class);
      if (rvSmallClass == null) {
        break missingId;
      }

      id = R.id.top;
      // The title bar is looked up as an untyped View and checked for presence before being
      // wrapped.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_count);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The layout root must be a ConstraintLayout
      // or this cast throws.
      return new ActivityShopCartBinding((ConstraintLayout) rootView, clSmallClass, ivView2,
          rvClass, rvGoods, rvSmallClass, binding_top, tvOk, tvPrice, tvSearch, tvTotalCount,
          tvTotalPrice, vV1);
    }
    // The resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
