/*
 * Holds typed references to the views and nested row bindings of the activity_user_editor layout,
 * plus the UserDetailInfo record that the layout's expressions read. Callers create an instance
 * through the static inflate and bind overloads. Those either inflate
 * R.layout.activity_user_editor or attach to a view that is already inflated, and they return the
 * concrete subclass that the data binding library builds, whose constructor fills every final
 * field here. After that, callers reach rows through the public fields and pass the record in
 * through setData, which the subclass implements; getData hands back whatever is currently in
 * mData.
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

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.entity.UserDetailInfo;

/**
 * Abstract so that the concrete subclass can supply the expression logic, setData and the dirty
 * tracking, while callers depend only on these fields and factories.
 */
public abstract class ActivityUserEditorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWxBind;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final View line;

  /**
   * A nested binding for an included row, not a plain view; its own bindings run as part of this
   * binding.
   */
  @NonNull
  public final LayoutEditorRowBinding rowAddress;

  /**
   * The LayoutEditorSwitchBinding rows are kept as separate bindings so that each included row can
   * be configured on its own.
   */
  @NonNull
  public final LayoutEditorSwitchBinding rowAllBranchGrantFlag;

  @NonNull
  public final LayoutEditorRightBinding rowAssignBranch;

  @NonNull
  public final LayoutEditorRightBinding rowAssignClassify;

  @NonNull
  public final LayoutEditorRightBinding rowAssignSales;

  @NonNull
  public final LayoutEditorRightBinding rowAssignSupplier;

  /**
   * LayoutOrderRowBinding rows use a different included layout from the editor rows, so they
   * expose a different set of views.
   */
  @NonNull
  public final LayoutOrderRowBinding rowBranch;

  @NonNull
  public final LayoutOrderRowBinding rowCashier;

  @NonNull
  public final LayoutEditorRowBinding rowCode;

  @NonNull
  public final LayoutOrderRowBinding rowDepartment;

  @NonNull
  public final LayoutEditorSwitchBinding rowInPrice;

  @NonNull
  public final LayoutEditorSwitchBinding rowLoginBranchGrantFlag;

  @NonNull
  public final LayoutEditorRowBinding rowLoginName;

  @NonNull
  public final LayoutEditorRowBinding rowName;

  @NonNull
  public final LayoutEditorRowBinding rowPassword;

  @NonNull
  public final LayoutEditorSwitchBinding rowPfPrice;

  @NonNull
  public final LayoutEditorRowBinding rowPhone;

  @NonNull
  public final LayoutEditorSwitchBinding rowPoInPriceHigherFlag;

  @NonNull
  public final LayoutEditorRowBinding rowPoInPriceHigherRate;

  @NonNull
  public final LayoutEditorSwitchBinding rowPoReceiveMofidyInPrice;

  @NonNull
  public final LayoutEditorSwitchBinding rowPrice;

  @NonNull
  public final LayoutEditorSwitchBinding rowPsPrice;

  @NonNull
  public final LayoutOrderRowBinding rowRole;

  @NonNull
  public final LayoutEditorSwitchBinding rowStatus;

  @NonNull
  public final LayoutOrderRowBinding rowType;

  /**
   * Binding for the included title bar; callers set the title and handle back presses through it.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvWxBindDetail;

  @NonNull
  public final TextView tvWxBindTitle;

  @Bindable
  protected UserDetailInfo mData;

  /**
   * Receives every view and nested binding already located by the subclass and stores each one
   * unchanged. _localFieldCount tells the base class how many observable fields the subclass will
   * register, so it has to match those registrations.
   */
  public ActivityUserEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWxBind, ImageView imgPhone, View line, LayoutEditorRowBinding rowAddress,
      LayoutEditorSwitchBinding rowAllBranchGrantFlag, LayoutEditorRightBinding rowAssignBranch,
      LayoutEditorRightBinding rowAssignClassify, LayoutEditorRightBinding rowAssignSales,
      LayoutEditorRightBinding rowAssignSupplier, LayoutOrderRowBinding rowBranch,
      LayoutOrderRowBinding rowCashier, LayoutEditorRowBinding rowCode,
      LayoutOrderRowBinding rowDepartment, LayoutEditorSwitchBinding rowInPrice,
      LayoutEditorSwitchBinding rowLoginBranchGrantFlag, LayoutEditorRowBinding rowLoginName,
      LayoutEditorRowBinding rowName, LayoutEditorRowBinding rowPassword,
      LayoutEditorSwitchBinding rowPfPrice, LayoutEditorRowBinding rowPhone,
      LayoutEditorSwitchBinding rowPoInPriceHigherFlag,
      LayoutEditorRowBinding rowPoInPriceHigherRate,
      LayoutEditorSwitchBinding rowPoReceiveMofidyInPrice, LayoutEditorSwitchBinding rowPrice,
      LayoutEditorSwitchBinding rowPsPrice, LayoutOrderRowBinding rowRole,
      LayoutEditorSwitchBinding rowStatus, LayoutOrderRowBinding rowType, TitleBar1Binding top,
      TextView tvReset, TextView tvWxBindDetail, TextView tvWxBindTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWxBind = clWxBind;
    this.imgPhone = imgPhone;
    this.line = line;
    this.rowAddress = rowAddress;
    this.rowAllBranchGrantFlag = rowAllBranchGrantFlag;
    this.rowAssignBranch = rowAssignBranch;
    this.rowAssignClassify = rowAssignClassify;
    this.rowAssignSales = rowAssignSales;
    this.rowAssignSupplier = rowAssignSupplier;
    this.rowBranch = rowBranch;
    this.rowCashier = rowCashier;
    this.rowCode = rowCode;
    this.rowDepartment = rowDepartment;
    this.rowInPrice = rowInPrice;
    this.rowLoginBranchGrantFlag = rowLoginBranchGrantFlag;
    this.rowLoginName = rowLoginName;
    this.rowName = rowName;
    this.rowPassword = rowPassword;
    this.rowPfPrice = rowPfPrice;
    this.rowPhone = rowPhone;
    this.rowPoInPriceHigherFlag = rowPoInPriceHigherFlag;
    this.rowPoInPriceHigherRate = rowPoInPriceHigherRate;
    this.rowPoReceiveMofidyInPrice = rowPoReceiveMofidyInPrice;
    this.rowPrice = rowPrice;
    this.rowPsPrice = rowPsPrice;
    this.rowRole = rowRole;
    this.rowStatus = rowStatus;
    this.rowType = rowType;
    this.top = top;
    this.tvReset = tvReset;
    this.tvWxBindDetail = tvWxBindDetail;
    this.tvWxBindTitle = tvWxBindTitle;
  }

  /**
   * The concrete subclass implements this; null is accepted, which leaves the layout's expressions
   * with no record to read.
   */
  public abstract void setData(@Nullable UserDetailInfo data);

  /**
   * Returns the record last stored in mData, or null if setData has never been called.
   */
  @Nullable
  public UserDetailInfo getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot keeps LayoutInflater's meaning: when it is
   * true and root is given, the new view is added to root.
   */
  @NonNull
  public static ActivityUserEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is attached nowhere and takes no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityUserEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument form below. inflateInternal inflates
   * R.layout.activity_user_editor and builds the binding for it, and component is passed on for
   * custom binding adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityUserEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditorBinding>inflateInternal(inflater, R.layout.activity_user_editor, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityUserEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditorBinding>inflateInternal(inflater, R.layout.activity_user_editor, null, false, component);
  }

  /**
   * Wraps a view that was inflated from activity_user_editor without data binding, using the
   * default component.
   */
  public static ActivityUserEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding for the given layout id; the cast holds only when view
    // really came from activity_user_editor.
    return (ActivityUserEditorBinding)bind(component, view, R.layout.activity_user_editor);
  }
}
