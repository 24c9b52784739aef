/*
 * Gives typed access to the thirteen child views of the dialog_input_reference layout, rooted at a
 * ConstraintLayout: two ClearEditText fields, a LinearLayout, seven TextViews and three plain
 * Views. inflate loads the layout and passes its root to bind. bind resolves each child by ID in a
 * fixed order and throws on the first one missing, so a returned instance never holds null. The
 * fields are public and final, so callers read and change the views directly but cannot swap them
 * for others.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInputReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ClearEditText comes from this app's ui.view package. bind casts to it, so the layout must use
   * that class or a subclass for this ID.
   */
  @NonNull
  public final ClearEditText etXReference;

  @NonNull
  public final ClearEditText etYReference;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unit;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  @NonNull
  public final TextView xReference;

  @NonNull
  public final TextView yReference;

  @NonNull
  public final TextView yUnit;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only once all
   * thirteen views are found.
   */
  private DialogInputReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etXReference, @NonNull ClearEditText etYReference,
      @NonNull LinearLayout lin, @NonNull View line, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull TextView unit, @NonNull View v2,
      @NonNull View vDV1, @NonNull TextView xReference, @NonNull TextView yReference,
      @NonNull TextView yUnit) {
    this.rootView = rootView;
    this.etXReference = etXReference;
    this.etYReference = etYReference;
    this.lin = lin;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.unit = unit;
    this.v2 = v2;
    this.vDV1 = vDV1;
    this.xReference = xReference;
    this.yReference = yReference;
    this.yUnit = yUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root itself. When
    // attachToParent is true, the root is then added to parent, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_input_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputReferenceBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.ViewIds.et_x_reference;
      // A missing view sends control to the end of the labeled block with id still set to that
      // view's ID. A view of the wrong class instead makes this cast throw ClassCastException.
      ClearEditText etXReference = (ClearEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_x_reference);
      if (etXReference == null) {
        break missingId;
      }

      id = R.ViewIds.et_y_reference;
      ClearEditText etYReference = (ClearEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_y_reference);
      if (etYReference == null) {
        break missingId;
      }

      id = R.ViewIds.lin;
      LinearLayout lin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin);
      if (lin == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, R.ViewIds.line);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.unit);
      if (unit == null) {
        break missingId;
      }

      id = R.ViewIds.v2;
      View v2 = ViewBindings.findChildViewById(rootView, R.ViewIds.v2);
      if (v2 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);
      if (vDV1 == null) {
        break missingId;
      }

      id = R.ViewIds.x_reference;
      TextView xReference = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.x_reference);
      if (xReference == null) {
        break missingId;
      }

      id = R.ViewIds.y_reference;
      TextView yReference = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.y_reference);
      if (yReference == null) {
        break missingId;
      }

      // Last lookup. If only y_unit is absent, all twelve earlier views were found and id ends as
      // R.ViewIds.y_unit, so the message names y_unit.
      id = R.ViewIds.y_unit;
      TextView yUnit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.y_unit);
      if (yUnit == null) {
        break missingId;
      }

      return new DialogInputReferenceBinding((ConstraintLayout) rootView, etXReference, etYReference,
          lin, line, tvCancel, tvOk, tvTitle, unit, v2, vDV1, xReference, yReference, yUnit);
    }
    // getResourceName gives the full resource name of the missing ID, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
