/*
 * Binds the views of the activity_fresh_more_times_generate_order_setting layout to typed final
 * fields so callers reach them without repeated lookups. The inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called directly on a tree that is already
 * inflated. bind looks up each required child by id and wraps the included title view in a
 * TitleBar1Binding. It builds the instance only when every view is present and otherwise throws,
 * so no partly filled binding is returned.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshMoreTimesGenerateOrderSettingBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the passed view to LinearLayout before storing
   * it, so a root of any other type fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout cbFreshCollectNoPsQty;

  public final ConstraintLayout cbMoreTimesGenerateOrder;

  public final SwitchButton switchFreshCollectNoPsQty;

  public final SwitchButton switchMoreTimesGenerateOrder;

  public final TitleBar1Binding title;

  public final TextView tvFreshCollectNoPsQty;

  public final TextView tvHintFreshCollectNoPsQty;

  public final TextView tvHintMoreTimesGenerateOrder;

  public final TextView tvMoreTimesGenerateOrder;

  private ActivityFreshMoreTimesGenerateOrderSettingBinding(LinearLayout rootView,
      ConstraintLayout cbFreshCollectNoPsQty,
      ConstraintLayout cbMoreTimesGenerateOrder,
      SwitchButton switchFreshCollectNoPsQty,
      SwitchButton switchMoreTimesGenerateOrder, TitleBar1Binding title,
      TextView tvFreshCollectNoPsQty, TextView tvHintFreshCollectNoPsQty,
      TextView tvHintMoreTimesGenerateOrder, TextView tvMoreTimesGenerateOrder) {
    this.rootView = rootView;
    this.cbFreshCollectNoPsQty = cbFreshCollectNoPsQty;
    this.cbMoreTimesGenerateOrder = cbMoreTimesGenerateOrder;
    this.switchFreshCollectNoPsQty = switchFreshCollectNoPsQty;
    this.switchMoreTimesGenerateOrder = switchMoreTimesGenerateOrder;
    this.title = title;
    this.tvFreshCollectNoPsQty = tvFreshCollectNoPsQty;
    this.tvHintFreshCollectNoPsQty = tvHintFreshCollectNoPsQty;
    this.tvHintMoreTimesGenerateOrder = tvHintMoreTimesGenerateOrder;
    this.tvMoreTimesGenerateOrder = tvMoreTimesGenerateOrder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFreshMoreTimesGenerateOrderSettingBinding inflate(
      LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static ActivityFreshMoreTimesGenerateOrderSettingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the layout's own root is returned
    // rather than the parent, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fresh_more_times_generate_order_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFreshMoreTimesGenerateOrderSettingBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first required view not found, and later views are not searched.
    missingId: {
      id = R.id.cbFreshCollectNoPsQty;
      // A view of another class under this id throws ClassCastException here rather than reaching
      // the missing-id path.
      ConstraintLayout cbFreshCollectNoPsQty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbFreshCollectNoPsQty == null) {
        break missingId;
      }

      id = R.id.cbMoreTimesGenerateOrder;
      ConstraintLayout cbMoreTimesGenerateOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbMoreTimesGenerateOrder == null) {
        break missingId;
      }

      id = R.id.switchFreshCollectNoPsQty;
      SwitchButton switchFreshCollectNoPsQty = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchFreshCollectNoPsQty == null) {
        break missingId;
      }

      id = R.id.switchMoreTimesGenerateOrder;
      SwitchButton switchMoreTimesGenerateOrder = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchMoreTimesGenerateOrder == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because it is an included layout. TitleBar1Binding.bind runs only
      // after the null check, so it never receives null.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.id.tvFreshCollectNoPsQty;
      TextView tvFreshCollectNoPsQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshCollectNoPsQty == null) {
        break missingId;
      }

      id = R.id.tvHintFreshCollectNoPsQty;
      TextView tvHintFreshCollectNoPsQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintFreshCollectNoPsQty == null) {
        break missingId;
      }

      id = R.id.tvHintMoreTimesGenerateOrder;
      TextView tvHintMoreTimesGenerateOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintMoreTimesGenerateOrder == null) {
        break missingId;
      }

      id = R.id.tvMoreTimesGenerateOrder;
      TextView tvMoreTimesGenerateOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTimesGenerateOrder == null) {
        break missingId;
      }

      return new ActivityFreshMoreTimesGenerateOrderSettingBinding((LinearLayout) rootView,
          cbFreshCollectNoPsQty, cbMoreTimesGenerateOrder, switchFreshCollectNoPsQty,
          switchMoreTimesGenerateOrder, binding_title, tvFreshCollectNoPsQty,
          tvHintFreshCollectNoPsQty, tvHintMoreTimesGenerateOrder, tvMoreTimesGenerateOrder);
    }
    // Example: if tvHintMoreTimesGenerateOrder is absent, seven lookups succeed and the eighth
    // breaks with id set to R.id.tvHintMoreTimesGenerateOrder. getResourceName turns that int into
    // the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
