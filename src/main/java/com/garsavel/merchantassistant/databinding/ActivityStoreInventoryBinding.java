/*
 * Binds activity_store_inventory, whose root is a ConstraintLayout rather than a LinearLayout. The
 * root holds a goods-query section, a list, a title bar and id, name and price text views. Two
 * children are included layouts, so bind wraps them in LayoutGoodsQueryBinding and
 * TitleBar1Binding as soon as each is found. Every view must be present, and the first absent id
 * aborts bind with a NullPointerException naming it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStoreInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clV1;

  /**
   * Holds the included query section's binding, not its raw view, so its children are reached
   * through that binding.
   */
  @NonNull
  public final LayoutGoodsQueryBinding layoutGoodsQuery;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ActivityStoreInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clV1, @NonNull LayoutGoodsQueryBinding layoutGoodsQuery,
      @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clV1 = clV1;
    this.layoutGoodsQuery = layoutGoodsQuery;
    this.rvList = rvList;
    this.top = top;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when requested, is done by addView, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_store_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.id.layout_goods_query;
      // Fetched as a plain View because it is an included layout. The next line wraps it, and that
      // happens before rv_list and the later views are checked.
      View layoutGoodsQuery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsQuery == null) {
        break missingId;
      }
      LayoutGoodsQueryBinding binding_layoutGoodsQuery = LayoutGoodsQueryBinding.bind(layoutGoodsQuery);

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
      // Any exception from TitleBar1Binding.bind is raised here, ahead of the checks on tv_id,
      // tv_name and tv_price.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Both included views reach the constructor as their bindings, not raw views.
      return new ActivityStoreInventoryBinding((ConstraintLayout) rootView, clV1,
          binding_layoutGoodsQuery, rvList, binding_top, tvId, tvName, tvPrice);
    }
    // For example, a layout lacking tv_price passes six lookups, breaks with id equal to
    // R.id.tv_price, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
