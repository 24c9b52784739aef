/*
 * Binds the more-psspec layout, giving typed access to one guideline and two text views beneath
 * its ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind,
 * which resolves the children and builds the holder. The root is exposed both through getRoot and
 * as laySelect, so both names refer to one view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMorePsspecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvUnit;

  private LayoutMorePsspecBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout laySelect,
      @NonNull TextView tvItemSize, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.laySelect = laySelect;
    this.tvItemSize = tvItemSize;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMorePsspecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMorePsspecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so parent can still supply layout
    // params; calling this with attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_more_psspec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMorePsspecBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break on the first null carries that id down to the
    // exception below. With several views missing, the guideline is checked first, then
    // tv_item_size, then tv_unit.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root itself serves as laySelect, so this step needs no lookup and cannot fail.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new LayoutMorePsspecBinding((ConstraintLayout) rootView, guideline, laySelect,
          tvItemSize, tvUnit);
    }
    // getResourceName turns the numeric id into its resource name, so a layout lacking tv_unit
    // fails with that name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
