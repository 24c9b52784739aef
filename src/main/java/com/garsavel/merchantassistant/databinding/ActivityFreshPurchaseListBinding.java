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

import kotlin.collections.q_2;

import binding.ViewBinding;

/**
 * Holds typed references to the views of R.layout.activity_fresh_purchase_list. Instances come
 * only from bind, which refuses any layout lacking a listed ID, so every public field is non-null
 * once construction succeeds.
 */
public final class ActivityFreshPurchaseListBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgAddGoods;

  @NonNull
  public final ImageView imgLeft;

  /**
   * The included layout is held as its own binding class, so its inner views are reached through
   * this field rather than through a bare View.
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
   * Private so that bind is the only way to build one; no caller can wrap a layout whose required
   * views are absent.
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

  @NonNull
  public static ActivityFreshPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the layout file alone, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. If it were true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would then search the wrong view. The parent,
    // when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_list, parent, false);
    // Passing true with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      // id is set before each lookup, so on a break it names exactly the view that was absent and
      // no earlier one.
      id = R.ViewIds.cbSelectAllGood;
      CheckBox cbSelectAllGood = (CheckBox) q_2.y(R.ViewIds.cbSelectAllGood, rootView);
      if (cbSelectAllGood == null) {
        break missingId;
      }

      id = R.ViewIds.cl_empty_view;
      ConstraintLayout clEmptyView = (ConstraintLayout) q_2.y(R.ViewIds.cl_empty_view, rootView);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.ViewIds.clGoodsCls;
      ConstraintLayout clGoodsCls = (ConstraintLayout) q_2.y(R.ViewIds.clGoodsCls, rootView);
      if (clGoodsCls == null) {
        break missingId;
      }

      id = R.ViewIds.clSearch;
      ConstraintLayout clSearch = (ConstraintLayout) q_2.y(R.ViewIds.clSearch, rootView);
      if (clSearch == null) {
        break missingId;
      }

      id = R.ViewIds.contentRecyclerView;
      RecyclerView contentRecyclerView = (RecyclerView) q_2.y(R.ViewIds.contentRecyclerView, rootView);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as contentView, so this step can never break out.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.ViewIds.et_search;
      ClearEditText etSearch = (ClearEditText) q_2.y(R.ViewIds.et_search, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.img_add_goods;
      ImageView imgAddGoods = (ImageView) q_2.y(R.ViewIds.img_add_goods, rootView);
      if (imgAddGoods == null) {
        break missingId;
      }

      id = R.ViewIds.img_left;
      ImageView imgLeft = (ImageView) q_2.y(R.ViewIds.img_left, rootView);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.ViewIds.include_msg_tip;
      // Kept as a plain View because only its binding is stored. The null check runs before the
      // nested bind, so that call never receives null.
      View includeMsgTip = q_2.y(R.ViewIds.include_msg_tip, rootView);
      if (includeMsgTip == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates unchanged rather than through the message
      // below.
      ActivityMsgTipLayoutBinding binding_includeMsgTip = ActivityMsgTipLayoutBinding.bind(includeMsgTip);

      id = R.ViewIds.iv_filter;
      ImageView ivFilter = (ImageView) q_2.y(R.ViewIds.iv_filter, rootView);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.ViewIds.iv_flash;
      ImageView ivFlash = (ImageView) q_2.y(R.ViewIds.iv_flash, rootView);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.ViewIds.ivGoods;
      ImageView ivGoods = (ImageView) q_2.y(R.ViewIds.ivGoods, rootView);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.ViewIds.iv_view1;
      ImageView ivView1 = (ImageView) q_2.y(R.ViewIds.iv_view1, rootView);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.ViewIds.l;
      View l = q_2.y(R.ViewIds.l, rootView);
      if (l == null) {
        break missingId;
      }

      id = R.ViewIds.leftRecyclerView;
      RecyclerView leftRecyclerView = (RecyclerView) q_2.y(R.ViewIds.leftRecyclerView, rootView);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.llBottom;
      ConstraintLayout llBottom = (ConstraintLayout) q_2.y(R.ViewIds.llBottom, rootView);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      ObservableScrollView scrollView = (ObservableScrollView) q_2.y(R.ViewIds.scrollView, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.templateView;
      TemplateView templateView = (TemplateView) q_2.y(R.ViewIds.templateView, rootView);
      if (templateView == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) q_2.y(R.ViewIds.title_bar, rootView);
      if (titleBar == null) {
        break missingId;
      }

      id = R.ViewIds.titleTextView;
      TextView titleTextView = (TextView) q_2.y(R.ViewIds.titleTextView, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.ViewIds.topLine;
      View topLine = q_2.y(R.ViewIds.topLine, rootView);
      if (topLine == null) {
        break missingId;
      }

      id = R.ViewIds.topRecyclerView;
      RecyclerView topRecyclerView = (RecyclerView) q_2.y(R.ViewIds.topRecyclerView, rootView);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cls;
      TextView tvCls = (TextView) q_2.y(R.ViewIds.tv_cls, rootView);
      if (tvCls == null) {
        break missingId;
      }

      id = R.ViewIds.tv_export;
      TextView tvExport = (TextView) q_2.y(R.ViewIds.tv_export, rootView);
      if (tvExport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_list;
      TextView tvNoList = (TextView) q_2.y(R.ViewIds.tv_no_list, rootView);
      if (tvNoList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_purchase;
      TextView tvPurchase = (TextView) q_2.y(R.ViewIds.tv_purchase, rootView);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.ViewIds.tv_request_price;
      TextView tvRequestPrice = (TextView) q_2.y(R.ViewIds.tv_request_price, rootView);
      if (tvRequestPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_share;
      TextView tvShare = (TextView) q_2.y(R.ViewIds.tv_share, rootView);
      if (tvShare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) q_2.y(R.ViewIds.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = q_2.y(R.ViewIds.view, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.ViewIds.view_scroll;
      View viewScroll = q_2.y(R.ViewIds.view_scroll, rootView);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentView.
      return new ActivityFreshPurchaseListBinding((ConstraintLayout) rootView, cbSelectAllGood,
          clEmptyView, clGoodsCls, clSearch, contentRecyclerView, contentView, etSearch, imgAddGoods,
          imgLeft, binding_includeMsgTip, ivFilter, ivFlash, ivGoods, ivView1, l, leftRecyclerView,
          llBottom, scrollView, templateView, titleBar, titleTextView, topLine, topRecyclerView,
          tvCls, tvExport, tvNoList, tvPurchase, tvRequestPrice, tvShare, tvTitle, view,
          viewScroll);
    }
    // getResourceName gives the full "package:type/entry" form, so the message is readable though
    // only the int ID was kept. An id that does not resolve throws Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers expecting another exception type
    // will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
