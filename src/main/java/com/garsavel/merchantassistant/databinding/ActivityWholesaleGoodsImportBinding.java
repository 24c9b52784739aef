/*
 * Wraps the wholesale goods import layout, rooted in a ConstraintLayout, in typed references to
 * its search and scan controls, lists, bottom bar and included title bar. inflate creates the view
 * tree and hands it to bind, which looks up all 19 children one by one and either returns a
 * binding holding them all or throws naming the first id it could not find. Each bind call
 * performs a fresh lookup; nothing is cached between calls.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityWholesaleGoodsImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final EditText edtScan;

  /**
   * Typed as ClearEditText, so the view at et_search must be that class or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ImageView ivView2;

  /**
   * Kept as a plain View because bind applies no cast to it, so any view type at line_search is
   * accepted.
   */
  @NonNull
  public final View lineSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSecondClass;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvSearchGoods;

  @NonNull
  public final RecyclerView rvSmallClass;

  /**
   * Built by TitleBar1Binding.bind from the included view rather than stored as the raw view.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvNoList;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so instances come only from bind, which checks each looked-up view for null before
   * calling it.
   */
  private ActivityWholesaleGoodsImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull EditText edtScan, @NonNull ClearEditText etSearch,
      @NonNull ImageView imgScan, @NonNull ImageView ivView1, @NonNull ImageView ivView2,
      @NonNull View lineSearch, @NonNull LinearLayout llBottom, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSecondClass, @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvSearchGoods,
      @NonNull RecyclerView rvSmallClass, @NonNull TitleBar1Binding top, @NonNull TextView tvNoList,
      @NonNull TextView tvOk, @NonNull TextView tvSearch, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.edtScan = edtScan;
    this.etSearch = etSearch;
    this.imgScan = imgScan;
    this.ivView1 = ivView1;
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
    this.tvNoList = tvNoList;
    this.tvOk = tvOk;
    this.tvSearch = tvSearch;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholesaleGoodsImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholesaleGoodsImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own ConstraintLayout; attaching
    // happens afterwards through addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wholesale_goods_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholesaleGoodsImportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so the error path can name exactly the missing view;
    // lookups run in alphabetical id order and stop at the first gap, so later absences go
    // unreported.
    missingId: {
      id = R.id.cb_select_all;
      // findChildViewById searches only below rootView, so an id carried by rootView itself is not
      // matched.
      CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_select_all);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.edt_scan;
      EditText edtScan = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_scan);
      if (edtScan == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_scan);
      if (imgScan == null) {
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

      id = R.id.line_search;
      View lineSearch = ViewBindings.findChildViewById(rootView, R.id.line_search);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_second_class;
      LinearLayout llSecondClass = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_second_class);
      if (llSecondClass == null) {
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

      id = R.id.rv_search_goods;
      RecyclerView rvSearchGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_search_goods);
      if (rvSearchGoods == null) {
        break missingId;
      }

      id = R.id.rv_small_class;
      RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_small_class);
      if (rvSmallClass == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up untyped and wrapped by TitleBar1Binding.bind only once it is known to be
      // present.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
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

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child has been found, so a
      // root of another type throws ClassCastException at this point.
      return new ActivityWholesaleGoodsImportBinding((ConstraintLayout) rootView, cbSelectAll,
          edtScan, etSearch, imgScan, ivView1, ivView2, lineSearch, llBottom, llSearch,
          llSecondClass, rvClass, rvGoods, rvSearchGoods, rvSmallClass, binding_top, tvNoList, tvOk,
          tvSearch, tvTotal);
    }
    // getResourceName turns the recorded int id into its package:type/entry name, so a missing
    // tv_total is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
