/*
 * Binds the promotion goods layout, a LinearLayout root with two ConstraintLayouts, an EditText,
 * two ImageViews, a RadioGroup, two RadioButtons, a RecyclerView and a title TextView. Callers get
 * an instance from inflate, which creates the tree from layout_promotion_goods and then calls
 * bind, or from bind directly on an existing root. bind resolves all ten children in field order
 * and returns a holder only when every one is present; the first absent id ends the search and is
 * reported in the thrown exception.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPromotionGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbChoose;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and bind is its only caller, which has checked each view for null
   * beforehand.
   */
  private LayoutPromotionGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChoose, @NonNull ConstraintLayout clTop,
      @NonNull EditText etNum, @NonNull ImageView ivAdd, @NonNull ImageView ivSearch,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbChoose, @NonNull RadioGroup rgSelect,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clChoose = clChoose;
    this.clTop = clTop;
    this.etNum = etNum;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.rbAll = rbAll;
    this.rbChoose = rbChoose;
    this.rgSelect = rgSelect;
    this.rvGoods = rvGoods;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if non-null, still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_promotion_goods, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, since only
    // the flag is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionGoodsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.cl_choose;
      // Lookups run in field order, and rb_all and rb_choose are found before rg_select, so a
      // missing rb_all is reported even if the group is missing too.
      ConstraintLayout clChoose = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChoose == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_num;
      // A view with this id that is not an EditText fails with ClassCastException, not the
      // missing-view exception.
      EditText etNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // This id also appears in the filter popup binding; lookups are scoped to rootView, so the
      // two layouts do not clash.
      id = R.id.rb_all;
      RadioButton rbAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_choose;
      RadioButton rbChoose = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbChoose == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPromotionGoodsBinding((LinearLayout) rootView, clChoose, clTop, etNum,
          ivAdd, ivSearch, rbAll, rbChoose, rgSelect, rvGoods, tvTitle);
    }
    // For example, with every view present except rv_goods, this yields a name ending in
    // id/rv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
