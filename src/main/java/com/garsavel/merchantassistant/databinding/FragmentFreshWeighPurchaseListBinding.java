/*
 * Binds the fresh weigh purchase list layout, a search area, state radio buttons, a goods list and
 * two text views, to typed, non-null fields. Either inflate overload inflates the layout and
 * passes the root to bind. Bind looks up each required child by id, casts it, and passes the set
 * to the private constructor. Bind throws naming the first id it cannot find, so no instance ever
 * holds a null view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFreshWeighPurchaseListBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it typed as ConstraintLayout, and bind casts the given
   * view to that type only after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Found by id like the rest; if the view under et_search is not a ClearEditText, the cast in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RadioButton rbDeliveryDone;

  @NonNull
  public final RadioButton rbTotal;

  @NonNull
  public final RadioButton rbWaitDelivery;

  @NonNull
  public final RadioGroup rgState;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvAddGoods;

  @NonNull
  public final TextView tvCls;

  /**
   * Private so that the non-null checks in bind cannot be bypassed; it only stores the arguments.
   */
  private FragmentFreshWeighPurchaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ClearEditText etSearch,
      @NonNull RadioButton rbDeliveryDone, @NonNull RadioButton rbTotal,
      @NonNull RadioButton rbWaitDelivery, @NonNull RadioGroup rgState,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvAddGoods, @NonNull TextView tvCls) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.rbDeliveryDone = rbDeliveryDone;
    this.rbTotal = rbTotal;
    this.rbWaitDelivery = rbWaitDelivery;
    this.rgState = rgState;
    this.rvGoodsList = rvGoodsList;
    this.tvAddGoods = tvAddGoods;
    this.tvCls = tvCls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreshWeighPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreshWeighPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_fresh_weigh_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreshWeighPurchaseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each required view is checked in field order, and a null result breaks to the error code
    // after this block instead of reaching the return.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_search);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rb_delivery_done;
      RadioButton rbDeliveryDone = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_delivery_done);
      if (rbDeliveryDone == null) {
        break missingId;
      }

      id = R.id.rb_total;
      RadioButton rbTotal = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_total);
      if (rbTotal == null) {
        break missingId;
      }

      id = R.id.rb_wait_delivery;
      RadioButton rbWaitDelivery = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_wait_delivery);
      if (rbWaitDelivery == null) {
        break missingId;
      }

      // The radio group is searched from the root like its buttons, so the lookup order does not
      // depend on how the buttons are nested.
      id = R.id.rg_state;
      RadioGroup rgState = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_state);
      if (rgState == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_goods_list);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tvAddGoods;
      TextView tvAddGoods = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddGoods);
      if (tvAddGoods == null) {
        break missingId;
      }

      id = R.id.tv_cls;
      TextView tvCls = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cls);
      if (tvCls == null) {
        break missingId;
      }

      // All lookups found a view; a root that is not a ConstraintLayout throws a
      // ClassCastException at this cast rather than the missing-view error.
      return new FragmentFreshWeighPurchaseListBinding((ConstraintLayout) rootView, clSearch,
          etSearch, rbDeliveryDone, rbTotal, rbWaitDelivery, rgState, rvGoodsList, tvAddGoods,
          tvCls);
    }
    // id is the first missing one in lookup order. For example, if rb_total is absent, the message
    // names rb_total, and rg_state and later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
