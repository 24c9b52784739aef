/*
 * Holds typed references to the views of the activity_fresh_purchase_list layout, so callers reach
 * them without their own ID lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up every required child by ID, binds the nested message-tip layout
 * through its own binding class, and passes all results to the private constructor. The object
 * only keeps references, and nothing is looked up again after bind returns. Views added or
 * replaced later are therefore not reflected in these final fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.ObservableScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseListBinding implements ViewBinding {
  /**
   * The inflated or supplied root is kept private and exposed only through getRoot. bind casts it
   * to ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAllGood;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ConstraintLayout clGoodsCls;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here rather than
   * looking up a child, so changes through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgAddGoods;

  @NonNull
  public final ImageView imgLeft;

  /**
   * A nested binding rather than a View: bind finds the included layout's root by ID and wraps it
   * with ActivityMsgTipLayoutBinding.bind, so that layout's inner views are reached through this
   * object.
   */
  @NonNull
  public final ActivityMsgTipLayoutBinding includeMsgTip;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final View l;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topLine;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final TextView tvCls;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvNoList;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRequestPrice;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewScroll;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each stored reference
   * is non-null as annotated. The argument order in bind must match this list exactly, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private ActivityFreshPurchaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAllGood, @NonNull ConstraintLayout clEmptyView,
      @NonNull ConstraintLayout clGoodsCls, @NonNull ConstraintLayout clSearch,
      @NonNull RecyclerView contentRecyclerView, @NonNull ConstraintLayout contentView,
      @NonNull ClearEditText etSearch, @NonNull ImageView imgAddGoods, @NonNull ImageView imgLeft,
      @NonNull ActivityMsgTipLayoutBinding includeMsgTip, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFlash, @NonNull ImageView ivGoods, @NonNull ImageView ivView1,
      @NonNull View l, @NonNull RecyclerView leftRecyclerView, @NonNull ConstraintLayout llBottom,
      @NonNull ObservableScrollView scrollView, @NonNull TemplateView templateView,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleTextView, @NonNull View topLine,
      @NonNull RecyclerView topRecyclerView, @NonNull TextView tvCls, @NonNull TextView tvExport,
      @NonNull TextView tvNoList, @NonNull TextView tvPurchase, @NonNull TextView tvRequestPrice,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View viewScroll) {
    this.rootView = rootView;
    this.cbSelectAllGood = cbSelectAllGood;
    this.clEmptyView = clEmptyView;
    this.clGoodsCls = clGoodsCls;
    this.clSearch = clSearch;
    this.contentRecyclerView = contentRecyclerView;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.imgAddGoods = imgAddGoods;
    this.imgLeft = imgLeft;
    this.includeMsgTip = includeMsgTip;
    this.ivFilter = ivFilter;
    this.ivFlash = ivFlash;
    this.ivGoods = ivGoods;
    this.ivView1 = ivView1;
    this.l = l;
    this.leftRecyclerView = leftRecyclerView;
    this.llBottom = llBottom;
    this.scrollView = scrollView;
    this.templateView = templateView;
    this.titleBar = titleBar;
    this.titleTextView = titleTextView;
    this.topLine = topLine;
    this.topRecyclerView = topRecyclerView;
    this.tvCls = tvCls;
    this.tvExport = tvExport;
    this.tvNoList = tvNoList;
    this.tvPurchase = tvPurchase;
    this.tvRequestPrice = tvRequestPrice;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller adds getRoot to a window or container itself.
   */
  @NonNull
  public static ActivityFreshPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityFreshPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root, with parent used
    // only for layout parameters, so bind receives that root rather than the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout containing every
   * ID below. The first missing ID in lookup order stops the search and is the one reported.
   */
  @NonNull
  public static ActivityFreshPurchaseListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each successful lookup falls through to the next, and any null result breaks out of this
    // labeled block to the throw at the end. The return is therefore reached only when all lookups
    // succeeded.
    missingId: {
      // id is set before the lookup so that, if this view is missing, the throw reports this exact
      // ID. For example, if cbSelectAllGood is found but cl_empty_view is not, id holds
      // cl_empty_view when the block is left.
      id = R.ViewIds.cbSelectAllGood;
      CheckBox cbSelectAllGood = (CheckBox) ViewBindings.findChildViewById(rootView, R.ViewIds.cbSelectAllGood);
      if (cbSelectAllGood == null) {
        break missingId;
      }

      id = R.ViewIds.cl_empty_view;
      ConstraintLayout clEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_empty_view);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.ViewIds.clGoodsCls;
      ConstraintLayout clGoodsCls = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.clGoodsCls);
      if (clGoodsCls == null) {
        break missingId;
      }

      id = R.ViewIds.clSearch;
      ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.clSearch);
      if (clSearch == null) {
        break missingId;
      }

      id = R.ViewIds.contentRecyclerView;
      RecyclerView contentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.contentRecyclerView);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // No lookup happens here because the content view is the root itself, so id is not updated.
      // A root that is not a ConstraintLayout fails with ClassCastException at this cast, after
      // the first five lookups.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.ViewIds.et_search;
      ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.img_add_goods;
      ImageView imgAddGoods = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.img_add_goods);
      if (imgAddGoods == null) {
        break missingId;
      }

      id = R.ViewIds.img_left;
      ImageView imgLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported under this ID
      // like any other view.
      id = R.ViewIds.include_msg_tip;
      View includeMsgTip = ViewBindings.findChildViewById(rootView, R.ViewIds.include_msg_tip);
      if (includeMsgTip == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method unchanged.
      ActivityMsgTipLayoutBinding binding_includeMsgTip = ActivityMsgTipLayoutBinding.bind(includeMsgTip);

      id = R.ViewIds.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.ViewIds.iv_flash;
      ImageView ivFlash = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_flash);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.ViewIds.ivGoods;
      ImageView ivGoods = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.ivGoods);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.ViewIds.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_view1);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.ViewIds.l;
      View l = ViewBindings.findChildViewById(rootView, R.ViewIds.l);
      if (l == null) {
        break missingId;
      }

      id = R.ViewIds.leftRecyclerView;
      RecyclerView leftRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.leftRecyclerView);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.llBottom;
      ConstraintLayout llBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llBottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, R.ViewIds.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.templateView;
      TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(rootView, R.ViewIds.templateView);
      if (templateView == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.ViewIds.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.ViewIds.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, R.ViewIds.topLine);
      if (topLine == null) {
        break missingId;
      }

      id = R.ViewIds.topRecyclerView;
      RecyclerView topRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.topRecyclerView);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cls;
      TextView tvCls = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cls);
      if (tvCls == null) {
        break missingId;
      }

      id = R.ViewIds.tv_export;
      TextView tvExport = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_export);
      if (tvExport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_no_list);
      if (tvNoList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_purchase;
      TextView tvPurchase = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_purchase);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.ViewIds.tv_request_price;
      TextView tvRequestPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_request_price);
      if (tvRequestPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, R.ViewIds.view);
      if (view == null) {
        break missingId;
      }

      id = R.ViewIds.view_scroll;
      View viewScroll = ViewBindings.findChildViewById(rootView, R.ViewIds.view_scroll);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private field,
      // giving the same object as contentView.
      return new ActivityFreshPurchaseListBinding((ConstraintLayout) rootView, cbSelectAllGood,
          clEmptyView, clGoodsCls, clSearch, contentRecyclerView, contentView, etSearch, imgAddGoods,
          imgLeft, binding_includeMsgTip, ivFilter, ivFlash, ivGoods, ivView1, l, leftRecyclerView,
          llBottom, scrollView, templateView, titleBar, titleTextView, topLine, topRecyclerView,
          tvCls, tvExport, tvNoList, tvPurchase, tvRequestPrice, tvShare, tvTitle, view,
          viewScroll);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
