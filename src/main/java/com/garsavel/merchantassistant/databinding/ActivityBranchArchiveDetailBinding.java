/*
 * Declares the typed binding for the branch archive detail layout: public fields for the views
 * code works with, a BranchInfo data variable, and static factories. The class is abstract:
 * concrete subclasses supply setData and write mData, which getData reads back. Every factory
 * passes R.layout.activity_branch_archive_detail to ViewDataBinding. ViewDataBinding builds the
 * concrete instance, which is then cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.BranchInfo;

public abstract class ActivityBranchArchiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final View clYoupi;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final RecyclerView rcvYoupi;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvYoupi;

  /**
   * This holds the last value given to setData; it is null until then, and getData returns it
   * unchanged.
   */
  protected BranchInfo mData;

  public ActivityBranchArchiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clYoupi, ImageView imgAdd, ImageView imgShare,
      LinearLayout llBasicInfo, RecyclerView rcvYoupi, TitleBar1Binding top, TextView tvYoupi) {
    // _localFieldCount is the number of observable fields the binding tracks; it is passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clYoupi = clYoupi;
    this.imgAdd = imgAdd;
    this.imgShare = imgShare;
    this.llBasicInfo = llBasicInfo;
    this.rcvYoupi = rcvYoupi;
    this.top = top;
    this.tvYoupi = tvYoupi;
  }

  /**
   * Implementations store the value in mData and schedule a rebind of the views that show it.
   */
  public abstract void setData(@Nullable BranchInfo data);

  @Nullable
  public BranchInfo getData() {
    return mData;
  }

  @NonNull
  public static ActivityBranchArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads use DataBindingUtil's default component, which stays null
    // unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBranchArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBranchArchiveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_branch_archive_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBranchArchiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBranchArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This works like the four-argument form with no parent and attachToRoot false.
    return (ActivityBranchArchiveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_branch_archive_detail, null, false, component);
  }

  public static ActivityBranchArchiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBranchArchiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must have been inflated from this layout. The result is cast without a check, so a
    // binding of another class throws ClassCastException.
    return (ActivityBranchArchiveDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_branch_archive_detail);
  }
}
