package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/** Class linking variables in the `activity_goods_list` layout to the actual views. */
public final class ActivityGoodsListBinding implements ViewBinding {

  /**
   * The root view of this binding. This view is always present and can be used anywhere a generic
   * View is needed.
   */
  @NonNull private final ConstraintLayout rootView;

  /** The view corresponding to the `but` Id. */
  @NonNull public final DragFloatActionButton but;

  /** The view corresponding to the `cl_small_class` Id. */
  @NonNull public final ConstraintLayout clSmallClass;

  /** The view corresponding to the `edGoodSearch` Id. */
  @NonNull public final EditText edGoodSearch;

  /** The view corresponding to the `guideline_title_name` Id. */
  @Nullable public final Guideline guidelineTitleName;

  /** The view corresponding to the `guideline_title_price` Id. */
  @Nullable public final Guideline guidelineTitlePrice;

  /** The view corresponding to the `iv_view2` Id. */
  @NonNull public final ImageView ivView2;

  /** The view corresponding to the `ll_goods_title` Id. */
  @Nullable public final ConstraintLayout llGoodsTitle;

  /** The view corresponding to the `rv_class` Id. */
  @NonNull public final RecyclerView rvClass;

  /** The view corresponding to the `rv_goods` Id. */
  @NonNull public final RecyclerView rvGoods;

  /** The view corresponding to the `rv_small_class` Id. */
  @NonNull public final RecyclerView rvSmallClass;

  /** The view corresponding to the `top` Id. */
  @NonNull public final TitleBarSearchBinding top;

  /** The view corresponding to the `tv_item_title` Id. */
  @Nullable public final TextView tvItemTitle;

  /** The view corresponding to the `tv_price_title` Id. */
  @Nullable public final TextView tvPriceTitle;

  /** The view corresponding to the `tv_search` Id. */
  @Nullable public final TextView tvSearch;

  /** The view corresponding to the `tv_spec_title` Id. */
  @Nullable public final TextView tvSpecTitle;

  /** The view corresponding to the `tv_statusTitle` Id. */
  @NonNull public final TextView tvStatusTitle;

  /**
   * Private constructor; instances come only from bind. Nullable parameters are views that exist
   * in only some layout variants.
   */
  private ActivityGoodsListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionButton but,
      @NonNull ConstraintLayout clSmallClass,
      @NonNull EditText edGoodSearch,
      @Nullable Guideline guidelineTitleName,
      @Nullable Guideline guidelineTitlePrice,
      @NonNull ImageView ivView2,
      @Nullable ConstraintLayout llGoodsTitle,
      @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvSmallClass,
      @NonNull TitleBarSearchBinding top,
      @Nullable TextView tvItemTitle,
      @Nullable TextView tvPriceTitle,
      @Nullable TextView tvSearch,
      @Nullable TextView tvSpecTitle,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.but = but;
    this.clSmallClass = clSmallClass;
    this.edGoodSearch = edGoodSearch;
    this.guidelineTitleName = guidelineTitleName;
    this.guidelineTitlePrice = guidelineTitlePrice;
    this.ivView2 = ivView2;
    this.llGoodsTitle = llGoodsTitle;
    this.rvClass = rvClass;
    this.rvGoods = rvGoods;
    this.rvSmallClass = rvSmallClass;
    this.top = top;
    this.tvItemTitle = tvItemTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSearch = tvSearch;
    this.tvSpecTitle = tvSpecTitle;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. With attach
    // set to true, inflate would return the parent, and bind would then be given the wrong root.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // Optional views (present only in some layout variants) are not checked for null.
    int id;
    // Labelled block: a break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.but;
      DragFloatActionButton but = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (but == null) {
        break missingId;
      }

      id = R.id.cl_small_class;
      ConstraintLayout clSmallClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSmallClass == null) {
        break missingId;
      }

      id = R.id.edGoodSearch;
      EditText edGoodSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edGoodSearch == null) {
        break missingId;
      }

      // Neither guideline is checked, so either may be null. The same applies to ll_goods_title,
      // tv_item_title, tv_price_title, tv_search and tv_spec_title.
      id = R.id.guideline_title_name;
      Guideline guidelineTitleName = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_title_price;
      Guideline guidelineTitlePrice = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_view2;
      ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      id = R.id.ll_goods_title;
      ConstraintLayout llGoodsTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_class;
      RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_small_class;
      RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSmallClass == null) {
        break missingId;
      }

      id = R.id.top;
      // top is an included layout. It is found as a plain View and then wrapped in its own
      // binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      id = R.id.tv_item_title;
      TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_price_title;
      TextView tvPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_statusTitle;
      TextView tvStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new ActivityGoodsListBinding((ConstraintLayout) rootView, but, clSmallClass,
          edGoodSearch, guidelineTitleName, guidelineTitlePrice, ivView2, llGoodsTitle, rvClass,
          rvGoods, rvSmallClass, binding_top, tvItemTitle, tvPriceTitle, tvSearch, tvSpecTitle,
          tvStatusTitle);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
