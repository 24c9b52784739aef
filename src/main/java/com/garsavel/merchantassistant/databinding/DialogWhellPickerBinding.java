/*
 * Wraps the dialog_whell_picker layout: a LinearLayout root with a title TextView, a WheelPicker
 * and an included view held as a DialogDownButtonBinding under the field bottom. Both inflate
 * overloads end in bind, which looks up the ids bottom, tv_title_select and wheel_region in that
 * order. It stops with a NullPointerException naming the first one missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.garsavel.merchantassistant.ui.view.wheel.WheelPicker;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogWhellPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view under the id bottom. Its children are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final DialogDownButtonBinding bottom;

  @NonNull
  public final TextView tvTitleSelect;

  @NonNull
  public final WheelPicker wheelRegion;

  private DialogWhellPickerBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDownButtonBinding bottom, @NonNull TextView tvTitleSelect,
      @NonNull WheelPicker wheelRegion) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tvTitleSelect = tvTitleSelect;
    this.wheelRegion = wheelRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhellPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhellPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only takes LayoutParams from parent. The addView
    // below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_whell_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhellPickerBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, ViewIds.bottom);
      if (bottom == null) {
        break missingId;
      }
      // Bound as soon as it is found, before the title and wheel lookups. An exception from this
      // nested bind is not caught, so it leaves this method before the later views are checked.
      DialogDownButtonBinding binding_bottom = DialogDownButtonBinding.bind(bottom);

      id = ViewIds.tv_title_select;
      TextView tvTitleSelect = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_title_select);
      if (tvTitleSelect == null) {
        break missingId;
      }

      id = ViewIds.wheel_region;
      // The cast needs the view under wheel_region to be a WheelPicker. Any other class fails with
      // a ClassCastException, not with the missing-view error.
      WheelPicker wheelRegion = (WheelPicker) ViewBindings.findChildViewById(rootView, ViewIds.wheel_region);
      if (wheelRegion == null) {
        break missingId;
      }

      // Only the path where all three lookups succeeded gets here. The root is cast to
      // LinearLayout without a check.
      return new DialogWhellPickerBinding((LinearLayout) rootView, binding_bottom, tvTitleSelect,
          wheelRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
