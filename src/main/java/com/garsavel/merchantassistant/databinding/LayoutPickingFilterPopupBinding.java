/*
 * Wraps the filter popup layout, a LinearLayout root holding a RadioGroup and three RadioButtons,
 * in an object whose public fields hold those views. Callers either inflate the layout through one
 * of the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks the four children up in a fixed order and either builds the holder or throws
 * naming the first id it could not find.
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

public final class LayoutPickingFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbNotPicked;

  @NonNull
  public final RadioButton rbPicked;

  @NonNull
  public final RadioGroup rgFilterOptions;

  private LayoutPickingFilterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbNotPicked, @NonNull RadioButton rbPicked,
      @NonNull RadioGroup rgFilterOptions) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbNotPicked = rbNotPicked;
    this.rbPicked = rbPicked;
    this.rgFilterOptions = rgFilterOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickingFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickingFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent, if any, still shapes
    // its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_picking_filter_popup, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException; the one-argument inflate passes false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickingFilterPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.rb_all;
      RadioButton rbAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_not_picked;
      RadioButton rbNotPicked = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNotPicked == null) {
        break missingId;
      }

      id = R.id.rb_picked;
      RadioButton rbPicked = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPicked == null) {
        break missingId;
      }

      id = R.id.rg_filter_options;
      RadioGroup rgFilterOptions = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgFilterOptions == null) {
        break missingId;
      }

      return new LayoutPickingFilterPopupBinding((LinearLayout) rootView, rbAll, rbNotPicked,
          rbPicked, rgFilterOptions);
    }
    // The name comes from resources in the form package:id/entry, for example ending in
    // id/rb_not_picked when the second lookup fails; only the first missing view is named even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
