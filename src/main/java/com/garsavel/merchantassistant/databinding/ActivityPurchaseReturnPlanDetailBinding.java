/*
 * Declares the abstract data-binding type for the purchase-return plan detail screen. It holds the
 * screen's buttons, total TextViews, divider views and list, the included order row, and the
 * optional goods-cart and title bar bindings. A concrete subclass supplies all of these to the
 * constructor. The static inflate and bind methods go through ViewDataBinding, which builds the
 * binding for this layout id, and they return it cast to this type. The overloads without a
 * component argument pass null for it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

public abstract class ActivityPurchaseReturnPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnTransfer;

  /**
   * Nullable because the subclass passes null when its view was not found in the layout; check
   * before use.
   */
  @Nullable
  public final LayoutGoodsCartItemBinding goodsAdd;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout relTotal;

  /**
   * Declared non-null, unlike the two nullable nested bindings goodsAdd and top.
   */
  @NonNull
  public final LayoutOrderRowBinding rowBranch;

  @NonNull
  public final RecyclerView rvList;

  @Nullable
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine3;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
   * rowBranch.
   */
  public ActivityPurchaseReturnPlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApprove, TextView btnSave, TextView btnTransfer,
      LayoutGoodsCartItemBinding goodsAdd, LinearLayout llBtn, LinearLayout relTotal,
      LayoutOrderRowBinding rowBranch, RecyclerView rvList, TitleBar1Binding top,
      TextView tvTotalItem, TextView tvTotalMoney, TextView tvTotalNum, TextView tvUnit, View vLine1,
      View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnSave = btnSave;
    this.btnTransfer = btnTransfer;
    this.goodsAdd = goodsAdd;
    this.llBtn = llBtn;
    this.relTotal = relTotal;
    this.rowBranch = rowBranch;
    this.rvList = rvList;
    this.top = top;
    this.tvTotalItem = tvTotalItem;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalNum = tvTotalNum;
    this.tvUnit = tvUnit;
    this.vLine1 = vLine1;
    this.vLine3 = vLine3;
  }

  @NonNull
  public static ActivityPurchaseReturnPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPurchaseReturnPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, no attach and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPurchaseReturnPlanDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseReturnPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding for it; the cast holds because
    // that layout maps to this type.
    return (ActivityPurchaseReturnPlanDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_purchase_return_plan_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseReturnPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPurchaseReturnPlanDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_purchase_return_plan_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseReturnPlanDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPurchaseReturnPlanDetailBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_purchase_return_plan_detail);
  }
}
