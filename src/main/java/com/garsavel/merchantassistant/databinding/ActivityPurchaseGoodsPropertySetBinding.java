/*
 * Holds typed references to the seven views of the property-set layout under a LinearLayout root:
 * a small-class ConstraintLayout, an ImageView, a SmartRefreshLayout, three RecyclerViews and a
 * ComposeView title. Callers either inflate through one of the inflate overloads or bind an
 * existing view. Both paths end in bind, which resolves every id and builds the instance only when
 * all seven are present.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPurchaseGoodsPropertySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSmallClass;

  @NonNull
  public final ImageView ivView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final RecyclerView rvSmallClass;

  @NonNull
  public final ComposeView titleView;

  /**
   * Only bind calls this constructor, after every lookup succeeded, which is why each view field
   * is non-null.
   */
  private ActivityPurchaseGoodsPropertySetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSmallClass, @NonNull ImageView ivView2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvGoodsList, @NonNull RecyclerView rvSmallClass,
      @NonNull ComposeView titleView) {
    this.rootView = rootView;
    this.clSmallClass = clSmallClass;
    this.ivView2 = ivView2;
    this.refreshLayout = refreshLayout;
    this.rvClass = rvClass;
    this.rvGoodsList = rvGoodsList;
    this.rvSmallClass = rvSmallClass;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast in bind assumes the layout's top element is a LinearLayout; any other root type
    // would fail with ClassCastException there.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseGoodsPropertySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseGoodsPropertySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation the same in both modes;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_goods_property_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseGoodsPropertySetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break it names the view that failed;
    // lookups stop at the first miss, so if rv_class and titleView are both absent only rv_class
    // appears in the exception.
    missingId: {
      id = R.id.cl_small_class;
      // findChildViewById searches the root's descendants; a null result means the layout lacks
      // that id.
      ConstraintLayout clSmallClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSmallClass == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.rv_small_class;
      RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSmallClass == null) {
        break missingId;
      }

      id = R.id.titleView;
      ComposeView titleView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityPurchaseGoodsPropertySetBinding((LinearLayout) rootView, clSmallClass,
          ivView2, refreshLayout, rvClass, rvGoodsList, rvSmallClass, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
