/*
 * Binds the activity_wholesale_classify layout: a ConstraintLayout root holding four
 * RecyclerViews, a ClearEditText search field, seven TextViews, three LinearLayouts, two
 * ImageViews, a nested ConstraintLayout, a plain View and an included title bar. Either inflate
 * overload reaches bind, which resolves all twenty ids in alphabetical order and wraps the title
 * bar in TitleBar1Binding partway through. It builds the instance only when every lookup
 * succeeded. The binding only holds references and sets no adapters, listeners or text.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityWholesaleClassifyBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsNum;

  /**
   * The app's ClearEditText view class, so bind requires the et_search child to be exactly that
   * class or a subclass.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivView2;

  /**
   * Plain View with no cast, so any widget with id line_search passes.
   */
  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSecondClass;

  /**
   * One of four separate RecyclerViews; this class attaches no adapter or layout manager to any of
   * them.
   */
  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvSearchGoods;

  @NonNull
  public final RecyclerView rvSmallClass;

  /**
   * Holds the included bar's TitleBar1Binding, so its children are reached through this object
   * rather than by lookups on rootView.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvAddGoods;

  @NonNull
  public final TextView tvGoodsNumOn;

  @NonNull
  public final TextView tvGoodsNumOut;

  @NonNull
  public final TextView tvGoodsNumTotal;

  @NonNull
  public final TextView tvOnShelf;

  @NonNull
  public final TextView tvOutShelf;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so only bind creates instances; its twenty-one parameters must stay in the same order
   * as the call at the end of bind.
   */
  private ActivityWholesaleClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsNum, @NonNull ClearEditText etSearch,
      @NonNull ImageView ivCheckBox, @NonNull ImageView ivView2, @NonNull View lineSearch,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSecondClass, @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvSearchGoods,
      @NonNull RecyclerView rvSmallClass, @NonNull TitleBar1Binding top,
      @NonNull TextView tvAddGoods, @NonNull TextView tvGoodsNumOn, @NonNull TextView tvGoodsNumOut,
      @NonNull TextView tvGoodsNumTotal, @NonNull TextView tvOnShelf, @NonNull TextView tvOutShelf,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clGoodsNum = clGoodsNum;
    this.etSearch = etSearch;
    this.ivCheckBox = ivCheckBox;
    this.ivView2 = ivView2;
    this.lineSearch = lineSearch;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.llSecondClass = llSecondClass;
    this.rvClass = rvClass;
    this.rvGoods = rvGoods;
    this.rvSearchGoods = rvSearchGoods;
    this.rvSmallClass = rvSmallClass;
    this.top = top;
    this.tvAddGoods = tvAddGoods;
    this.tvGoodsNumOn = tvGoodsNumOn;
    this.tvGoodsNumOut = tvGoodsNumOut;
    this.tvGoodsNumTotal = tvGoodsNumTotal;
    this.tvOnShelf = tvOnShelf;
    this.tvOutShelf = tvOutShelf;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholesaleClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholesaleClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand via addView, which throws a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_wholesale_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholesaleClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.ViewIds.cl_goods_num;
      ConstraintLayout clGoodsNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGoodsNum == null) {
        break missingId;
      }

      id = R.ViewIds.et_search;
      // A child with id et_search of another class throws ClassCastException here rather than
      // breaking out with the missing-view message.
      ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.iv_checkBox;
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.iv_view2;
      ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      id = R.ViewIds.line_search;
      View lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.ViewIds.ll_second_class;
      LinearLayout llSecondClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondClass == null) {
        break missingId;
      }

      id = R.ViewIds.rv_class;
      RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.ViewIds.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.ViewIds.rv_search_goods;
      RecyclerView rvSearchGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGoods == null) {
        break missingId;
      }

      id = R.ViewIds.rv_small_class;
      RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSmallClass == null) {
        break missingId;
      }

      // The title bar is looked up as a plain View and only then wrapped, so a missing include is
      // reported through the same missing-id path.
      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built before the seven TextView lookups that follow, so
      // TitleBar1Binding.bind runs even when one of those later views turns out to be missing.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_add_goods;
      TextView tvAddGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddGoods == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods_num_on;
      TextView tvGoodsNumOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumOn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods_num_out;
      TextView tvGoodsNumOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumOut == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods_num_total;
      TextView tvGoodsNumTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumTotal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_on_shelf;
      TextView tvOnShelf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnShelf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_out_shelf;
      TextView tvOutShelf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutShelf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all twenty lookups; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityWholesaleClassifyBinding((ConstraintLayout) rootView, clGoodsNum, etSearch,
          ivCheckBox, ivView2, lineSearch, llBottom, llSearch, llSecondClass, rvClass, rvGoods,
          rvSearchGoods, rvSmallClass, binding_top, tvAddGoods, tvGoodsNumOn, tvGoodsNumOut,
          tvGoodsNumTotal, tvOnShelf, tvOutShelf, tvSearch);
    }
    // id is the failed lookup, e.g. rv_goods when everything before it was found, expanded to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
