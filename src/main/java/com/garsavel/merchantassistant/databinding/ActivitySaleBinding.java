/*
 * Binds the sale screen's layout to typed view references. inflate turns the activity_sale layout
 * into a view tree and hands its root to bind, which looks up each required child by id in a fixed
 * order and stops at the first one not found. When every lookup succeeds, the private constructor
 * stores the views in final public fields alongside the root, and getRoot returns that root. The
 * title bar under id top is wrapped in its own binding object rather than kept as a bare view, so
 * its inner views are reached through that object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySaleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * incoming root view to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final EditText editText;

  @NonNull
  public final DragFloatActionButton imgScanning;

  @NonNull
  public final ImageButton ivVipCancel;

  @NonNull
  public final LinearLayout linTotal;

  @NonNull
  public final ConstraintLayout linVip;

  @NonNull
  public final ConstraintLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final ImageView selectGoods;

  /**
   * Nested binding for the included title bar, built in bind from the view with id top once that
   * view is known to exist.
   */
  @NonNull
  public final LayoutTitleBarMoreBinding top;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvElectronic;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvVipBalance;

  @NonNull
  public final TextView tvVipJifeng;

  @NonNull
  public final TextView tvVipTel;

  /**
   * Private, so instances come only from bind after each lookup has returned non-null; it only
   * assigns fields and performs no checks of its own.
   */
  private ActivitySaleBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView btnVip, @NonNull EditText editText,
      @NonNull DragFloatActionButton imgScanning, @NonNull ImageButton ivVipCancel,
      @NonNull LinearLayout linTotal, @NonNull ConstraintLayout linVip,
      @NonNull ConstraintLayout rlSearch, @NonNull RecyclerView rv, @NonNull TextView searchEt,
      @NonNull ImageView selectGoods, @NonNull LayoutTitleBarMoreBinding top,
      @NonNull TextView tvAllMoney, @NonNull TextView tvChangePrice, @NonNull TextView tvElectronic,
      @NonNull TextView tvOrderNum, @NonNull TextView tvVipBalance, @NonNull TextView tvVipJifeng,
      @NonNull TextView tvVipTel) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnVip = btnVip;
    this.editText = editText;
    this.imgScanning = imgScanning;
    this.ivVipCancel = ivVipCancel;
    this.linTotal = linTotal;
    this.linVip = linVip;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.searchEt = searchEt;
    this.selectGoods = selectGoods;
    this.top = top;
    this.tvAllMoney = tvAllMoney;
    this.tvChangePrice = tvChangePrice;
    this.tvElectronic = tvElectronic;
    this.tvOrderNum = tvOrderNum;
    this.tvVipBalance = tvVipBalance;
    this.tvVipJifeng = tvVipJifeng;
    this.tvVipTel = tvVipTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root takes no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given: the parent then only supplies
    // layout parameters, attaching is left to the explicit addView below, and the View returned
    // here is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sale, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break out of the labeled block, it still holds
    // the id of the view that was not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path; the
    // only normal exit is the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the first of them in this order is reported.
      id = R.ViewIds.btn_pay;
      TextView btnPay = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_vip;
      TextView btnVip = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_vip);
      if (btnVip == null) {
        break missingId;
      }

      id = R.ViewIds.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.editText);
      if (editText == null) {
        break missingId;
      }

      id = R.ViewIds.img_scanning;
      DragFloatActionButton imgScanning = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, R.ViewIds.img_scanning);
      if (imgScanning == null) {
        break missingId;
      }

      id = R.ViewIds.iv_vip_cancel;
      ImageButton ivVipCancel = (ImageButton) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_vip_cancel);
      if (ivVipCancel == null) {
        break missingId;
      }

      id = R.ViewIds.lin_total;
      LinearLayout linTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_total);
      if (linTotal == null) {
        break missingId;
      }

      id = R.ViewIds.lin_vip;
      ConstraintLayout linVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_vip);
      if (linVip == null) {
        break missingId;
      }

      id = R.ViewIds.rl_search;
      ConstraintLayout rlSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.ViewIds.search_et;
      TextView searchEt = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.search_et);
      if (searchEt == null) {
        break missingId;
      }

      id = R.ViewIds.select_goods;
      ImageView selectGoods = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.select_goods);
      if (selectGoods == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // Fetched as a plain View because it is wrapped by its own binding class instead of being
      // cast to a widget type.
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind never receives null.
      LayoutTitleBarMoreBinding binding_top = LayoutTitleBarMoreBinding.bind(top);

      id = R.ViewIds.tvAllMoney;
      TextView tvAllMoney = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvAllMoney);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_change_price;
      TextView tvChangePrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_change_price);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvElectronic;
      TextView tvElectronic = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvElectronic);
      if (tvElectronic == null) {
        break missingId;
      }

      id = R.ViewIds.tvOrderNum;
      TextView tvOrderNum = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvOrderNum);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_balance;
      TextView tvVipBalance = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_balance);
      if (tvVipBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_jifeng;
      TextView tvVipJifeng = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_jifeng);
      if (tvVipJifeng == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_tel;
      TextView tvVipTel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_tel);
      if (tvVipTel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, which throws ClassCastException if the view
      // passed to bind is of another type, even when all children were found.
      return new ActivitySaleBinding((RelativeLayout) rootView, btnPay, btnVip, editText,
          imgScanning, ivVipCancel, linTotal, linVip, rlSearch, rv, searchEt, selectGoods,
          binding_top, tvAllMoney, tvChangePrice, tvElectronic, tvOrderNum, tvVipBalance,
          tvVipJifeng, tvVipTel);
    }
    // Example: if tvOrderNum cannot be found, id was set to R.ViewIds.tvOrderNum just before that
    // lookup, so getResourceName turns it into its package:type/entry name and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
