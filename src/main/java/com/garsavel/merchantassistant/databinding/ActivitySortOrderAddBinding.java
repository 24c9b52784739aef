/*
 * Abstract data-binding holder for the activity_sort_order_add layout, exposing its views, the
 * included order row and the title bar as final fields. The static factories either inflate the
 * layout or bind an existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, which calls
 * into ViewDataBinding with R.layout.activity_sort_order_add. ActivitySortOrderAddBindingImpl
 * extends this class and supplies every field through the constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

public abstract class ActivitySortOrderAddBinding extends ViewDataBinding {
  public final ConstraintLayout clOrder;

  public final ConstraintLayout clType;

  public final ImageView imgQuestion;

  public final View line;

  public final RadioButton radio0;

  public final RadioButton radio1;

  public final RadioGroup radioGroup;

  /**
   * Binding for the included order-row layout rather than a plain view; the subclass sets its
   * label and runs its bindings as part of its own.
   */
  public final LayoutOrderRowBinding rowSender;

  public final RecyclerView rvList;

  /**
   * Binding wrapping the included title bar; the subclass leaves it null if the bar's view was not
   * found.
   */
  public final TitleBar1Binding top;

  public final ImageView tvArrow;

  public final TextView tvGenerate;

  public final TextView tvOrderDetail;

  public final TextView tvOrderTitle;

  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the subclass
   * passes 1, for rowSender.
   */
  public ActivitySortOrderAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOrder, ConstraintLayout clType, ImageView imgQuestion, View line,
      RadioButton radio0, RadioButton radio1, RadioGroup radioGroup, LayoutOrderRowBinding rowSender,
      RecyclerView rvList, TitleBar1Binding top, ImageView tvArrow, TextView tvGenerate,
      TextView tvOrderDetail, TextView tvOrderTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOrder = clOrder;
    this.clType = clType;
    this.imgQuestion = imgQuestion;
    this.line = line;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup = radioGroup;
    this.rowSender = rowSender;
    this.rvList = rvList;
    this.top = top;
    this.tvArrow = tvArrow;
    this.tvGenerate = tvGenerate;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTitle = tvTitle;
  }

  public static ActivitySortOrderAddBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySortOrderAddBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout id and returns the binding attached to the new root,
    // typed by the explicit generic argument.
    return ViewDataBinding.<ActivitySortOrderAddBinding>inflateInternal(inflater, R.layout.activity_sort_order_add, root, attachToRoot, component);
  }

  public static ActivitySortOrderAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySortOrderAddBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and attachToRoot false, the inflated root gets no layout params from a
    // container and stays detached.
    return ViewDataBinding.<ActivitySortOrderAddBinding>inflateInternal(inflater, R.layout.activity_sort_order_add, null, false, component);
  }

  public static ActivitySortOrderAddBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySortOrderAddBinding bind(View view, Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the result is cast to
    // this type.
    return (ActivitySortOrderAddBinding)bind(component, view, R.layout.activity_sort_order_add);
  }
}
