/*
 * Links the dialog_production_date layout to typed references: three EditTexts each for the
 * production and valid dates, several TextViews, plain Views, and a ConstraintLayout Group.
 * inflate builds the hierarchy and delegates to bind. bind checks each child in a fixed order and
 * builds the binding only if none is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once, in the private constructor, which only bind calls.
 */
public final class DialogProductionDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etProductDateD;

  @NonNull
  public final EditText etProductDateM;

  @NonNull
  public final EditText etProductDateY;

  @NonNull
  public final EditText etValidDateD;

  @NonNull
  public final EditText etValidDateM;

  @NonNull
  public final EditText etValidDateY;

  /**
   * line, v2 and vDV1 are typed as plain View, so a widget of any class with a matching id
   * satisfies their lookups.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one field shows or hides several views together.
   */
  @NonNull
  public final Group validDateGroup;

  /**
   * Parameter order must match the argument list in bind's return statement.
   */
  private DialogProductionDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etProductDateD, @NonNull EditText etProductDateM,
      @NonNull EditText etProductDateY, @NonNull EditText etValidDateD,
      @NonNull EditText etValidDateM, @NonNull EditText etValidDateY, @NonNull View line,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvProductionDate,
      @NonNull TextView tvTitle, @NonNull TextView tvValidDate, @NonNull View v2,
      @NonNull View vDV1, @NonNull Group validDateGroup) {
    this.rootView = rootView;
    this.etProductDateD = etProductDateD;
    this.etProductDateM = etProductDateM;
    this.etProductDateY = etProductDateY;
    this.etValidDateD = etValidDateD;
    this.etValidDateM = etValidDateM;
    this.etValidDateY = etValidDateY;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvProductionDate = tvProductionDate;
    this.tvTitle = tvTitle;
    this.tvValidDate = tvValidDate;
    this.v2 = v2;
    this.vDV1 = vDV1;
    this.validDateGroup = validDateGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductionDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to resolve against until the
    // root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when a parent is given. The parent only supplies layout
    // params, and the addView below attaches the view when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_production_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductionDateBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the view that was not found.
    int id;
    // Any null lookup leaves this labelled block for the throw below; only the return inside it
    // yields a binding.
    missingId: {
      id = R.ViewIds.et_product_date_d;
      // If the view with this id has another class, the implicit cast throws ClassCastException
      // instead of taking the break.
      EditText etProductDateD = ViewBindings.findChildViewById(rootView, R.ViewIds.et_product_date_d);
      if (etProductDateD == null) {
        break missingId;
      }

      id = R.ViewIds.et_product_date_m;
      EditText etProductDateM = ViewBindings.findChildViewById(rootView, R.ViewIds.et_product_date_m);
      if (etProductDateM == null) {
        break missingId;
      }

      id = R.ViewIds.et_product_date_y;
      EditText etProductDateY = ViewBindings.findChildViewById(rootView, R.ViewIds.et_product_date_y);
      if (etProductDateY == null) {
        break missingId;
      }

      id = R.ViewIds.et_valid_date_d;
      EditText etValidDateD = ViewBindings.findChildViewById(rootView, R.ViewIds.et_valid_date_d);
      if (etValidDateD == null) {
        break missingId;
      }

      id = R.ViewIds.et_valid_date_m;
      EditText etValidDateM = ViewBindings.findChildViewById(rootView, R.ViewIds.et_valid_date_m);
      if (etValidDateM == null) {
        break missingId;
      }

      id = R.ViewIds.et_valid_date_y;
      EditText etValidDateY = ViewBindings.findChildViewById(rootView, R.ViewIds.et_valid_date_y);
      if (etValidDateY == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, R.ViewIds.line);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_production_date;
      TextView tvProductionDate = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_production_date);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_valid_date);
      if (tvValidDate == null) {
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

      id = R.ViewIds.valid_date_group;
      // Example: if every earlier lookup succeeds but valid_date_group is absent, id holds
      // valid_date_group and the exception message names it.
      Group validDateGroup = ViewBindings.findChildViewById(rootView, R.ViewIds.valid_date_group);
      if (validDateGroup == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails after all lookups have
      // passed.
      return new DialogProductionDateBinding((ConstraintLayout) rootView, etProductDateD,
          etProductDateM, etProductDateY, etValidDateD, etValidDateM, etValidDateY, line, tvCancel,
          tvOk, tvProductionDate, tvTitle, tvValidDate, v2, vDV1, validDateGroup);
    }
    // Reached only through a break. The numeric id becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
