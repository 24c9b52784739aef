/*
 * Holds typed references to every view in the activity_goods_pricing_shop_cart layout that has an
 * id. Control always flows inflate to bind to the private constructor. bind resolves eleven views
 * plus the included title bar in a fixed order and stops at the first one it cannot find. It then
 * reports that view's resource name in a NullPointerException, so a holder never has an unset
 * field. The object keeps no state of its own after construction; it only hands back the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so the holder is fixed to the views found
 * at bind time.
 */
public final class ActivityGoodsPricingShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSmallClass;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ImageView ivView2;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvSmallClass;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvNoList;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vV1;

  @NonNull
  public final View vV2;

  /**
   * Private, so the only way in is bind, which guarantees no argument is null.
   */
  private ActivityGoodsPricingShopCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSmallClass, @NonNull ImageView ivView1,
      @NonNull ImageView ivView2, @NonNull RecyclerView rvClass, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvSmallClass, @NonNull TitleBar1Binding top,
      @NonNull TextView tvNoList, @NonNull TextView tvOk, @NonNull TextView tvSearch,
      @NonNull View vV1, @NonNull View vV2) {
    this.rootView = rootView;
    this.clSmallClass = clSmallClass;
    this.ivView1 = ivView1;
    this.ivView2 = ivView2;
    this.rvClass = rvClass;
    this.rvGoods = rvGoods;
    this.rvSmallClass = rvSmallClass;
    this.top = top;
    this.tvNoList = tvNoList;
    this.tvOk = tvOk;
    this.tvSearch = tvSearch;
    this.vV1 = vV1;
    this.vV2 = vV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPricingShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPricingShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added by hand; passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_goods_pricing_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPricingShopCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for all failed lookups: any break lands on the throw
    // below, and only a full run reaches the return.
    missingId: {
      // Lookups run in this order, so if several views are absent, only the first one in this
      // sequence is named in the exception. For example, if both rv_goods and tv_ok are absent,
      // the message names rv_goods.
      id = R.id.cl_small_class;
      ConstraintLayout clSmallClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_small_class);
      if (clSmallClass == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_view1);
      if (ivView1 == null) {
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
      // Fetched as a plain View because it is the root of an included layout, which is then bound
      // separately.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the title bar fails inside
      // TitleBar1Binding.bind, not through this method's error path.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_list);
      if (tvNoList == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // These two are kept as plain View, so no cast is applied and any view type with this id is
      // accepted.
      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      id = R.id.v_v2;
      View vV2 = ViewBindings.findChildViewById(rootView, R.id.v_v2);
      if (vV2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityGoodsPricingShopCartBinding((ConstraintLayout) rootView, clSmallClass,
          ivView1, ivView2, rvClass, rvGoods, rvSmallClass, binding_top, tvNoList, tvOk, tvSearch,
          vV1, vV2);
    }
    // Converts the numeric id left over from the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
