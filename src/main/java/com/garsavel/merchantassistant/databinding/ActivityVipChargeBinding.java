/*
 * Holds typed references to the views of the activity_vip_charge layout: a group of text views, an
 * image, a list, a constraint panel and a title bar. It also holds the VipChargePresenter that the
 * layout's expressions read as viewModel. The static inflate and bind overloads create or attach a
 * binding for R.layout.activity_vip_charge through the data binding library, which returns the
 * concrete subclass whose constructor fills the final fields. Callers then pass the presenter in
 * through setViewModel, which the subclass implements, and getViewModel returns the one last
 * stored.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvp.presenter.VipChargePresenter;

/**
 * Abstract so that callers depend only on these fields and factories; the subclass does the
 * observing and the text updates.
 */
public abstract class ActivityVipChargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnSwitchVip;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ImageView imgVipChargeIcon;

  /**
   * The list view; its adapter and layout manager are not set by this binding and must be supplied
   * by the caller.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Binding for the included title bar.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRechargeAmt;

  @NonNull
  public final TextView tvRechargePackerDetails;

  @NonNull
  public final TextView tvVipBlance;

  @NonNull
  public final TextView tvVipIntegral;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipNum;

  @NonNull
  public final TextView tvVipTotalIntegral;

  @NonNull
  public final TextView tvVipType;

  /**
   * The presenter read by the layout; the subclass's setViewModel stores it here, and it stays
   * null until then.
   */
  @Bindable
  protected VipChargePresenter mViewModel;

  /**
   * Stores each located view unchanged; _localFieldCount is forwarded so the base class can size
   * its observer slots.
   */
  public ActivityVipChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPay, TextView btnSwitchVip, ConstraintLayout clRecharge, ImageView imgVipChargeIcon,
      RecyclerView rv, TitleBar1Binding top, TextView tvPhoneNum, TextView tvRechargeAmt,
      TextView tvRechargePackerDetails, TextView tvVipBlance, TextView tvVipIntegral,
      TextView tvVipName, TextView tvVipNum, TextView tvVipTotalIntegral, TextView tvVipType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.btnSwitchVip = btnSwitchVip;
    this.clRecharge = clRecharge;
    this.imgVipChargeIcon = imgVipChargeIcon;
    this.rv = rv;
    this.top = top;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRechargeAmt = tvRechargeAmt;
    this.tvRechargePackerDetails = tvRechargePackerDetails;
    this.tvVipBlance = tvVipBlance;
    this.tvVipIntegral = tvVipIntegral;
    this.tvVipName = tvVipName;
    this.tvVipNum = tvVipNum;
    this.tvVipTotalIntegral = tvVipTotalIntegral;
    this.tvVipType = tvVipType;
  }

  /**
   * Implemented by the subclass, which stores the presenter and schedules a rebind; passing null
   * makes both bound texts empty on the next pass.
   */
  public abstract void setViewModel(@Nullable VipChargePresenter viewModel);

  /**
   * Returns the presenter last given to setViewModel, or null.
   */
  @Nullable
  public VipChargePresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot keeps LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form; inflateInternal inflates
    // activity_vip_charge and builds its binding.
    return ViewDataBinding.<ActivityVipChargeBinding>inflateInternal(inflater, R.layout.activity_vip_charge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityVipChargeBinding>inflateInternal(inflater, R.layout.activity_vip_charge, null, false, component);
  }

  public static ActivityVipChargeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_vip_charge, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_vip_charge.
    return (ActivityVipChargeBinding)bind(component, view, R.layout.activity_vip_charge);
  }
}
