/*
 * View binding for the layout_filter_popup layout. inflate creates the tree unattached, adds it to
 * the parent when asked, and hands it to bind. bind finds a RadioGroup and two RadioButtons by id
 * and wraps them with the root cast to LinearLayout. The three found views are exposed as public
 * final fields, and getRoot returns the LinearLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAllGoods;

  @NonNull
  public final RadioButton rbDifferenceGoods;

  @NonNull
  public final RadioGroup rgFilterOptions;

  private LayoutFilterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAllGoods, @NonNull RadioButton rbDifferenceGoods,
      @NonNull RadioGroup rgFilterOptions) {
    this.rootView = rootView;
    this.rbAllGoods = rbAllGoods;
    this.rbDifferenceGoods = rbDifferenceGoods;
    this.rgFilterOptions = rgFilterOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and adding the view by hand makes root the inflated layout rather
    // than the parent, which keeps bind's LinearLayout cast valid.
    View root = inflater.inflate(R.layout.layout_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each reassigns id first. The first one that returns
    // null breaks out, so the thrown NullPointerException names that view. For example, when
    // rb_all_goods is present but rb_difference_goods is not, the message names
    // rb_difference_goods.
    missingId: {
      id = R.id.rb_all_goods;
      RadioButton rbAllGoods = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAllGoods == null) {
        break missingId;
      }

      id = R.id.rb_difference_goods;
      RadioButton rbDifferenceGoods = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDifferenceGoods == null) {
        break missingId;
      }

      id = R.id.rg_filter_options;
      RadioGroup rgFilterOptions = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgFilterOptions == null) {
        break missingId;
      }

      return new LayoutFilterPopupBinding((LinearLayout) rootView, rbAllGoods, rbDifferenceGoods,
          rgFilterOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
