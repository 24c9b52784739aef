/*
 * Links the dialog_production_datetime layout to typed references: day, month and year EditTexts
 * for both a production date and a valid date, plus cancel and ok TextViews and two plain Views.
 * inflate creates the hierarchy and passes its root to bind. bind resolves each child in a fixed
 * order, and on the first missing one throws a NullPointerException carrying that id's resource
 * name.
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

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and is assigned only by the private constructor, once bind has found all
 * children.
 */
public final class DialogProductionDatetimeBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  /**
   * Only bind calls this constructor, and it passes arguments in exactly this order.
   */
  private DialogProductionDatetimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etProductDateD, @NonNull EditText etProductDateM,
      @NonNull EditText etProductDateY, @NonNull EditText etValidDateD,
      @NonNull EditText etValidDateM, @NonNull EditText etValidDateY, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvProductionDate, @NonNull TextView tvValidDate,
      @NonNull View v2, @NonNull View vDV1) {
    this.rootView = rootView;
    this.etProductDateD = etProductDateD;
    this.etProductDateM = etProductDateM;
    this.etProductDateY = etProductDateY;
    this.etValidDateD = etValidDateD;
    this.etValidDateM = etValidDateM;
    this.etValidDateY = etValidDateY;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvProductionDate = tvProductionDate;
    this.tvValidDate = tvValidDate;
    this.v2 = v2;
    this.vDV1 = vDV1;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductionDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params, so its layout_ attributes wait until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductionDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_production_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductionDatetimeBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be checked, so a break leaves it pointing
    // at the missing view.
    int id;
    // The labelled block lets any null lookup skip straight to the throw after it.
    missingId: {
      id = R.ViewIds.et_product_date_d;
      // A view with this id but not an EditText fails the implicit cast with ClassCastException
      // rather than breaking.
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

      id = R.ViewIds.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_valid_date);
      if (tvValidDate == null) {
        break missingId;
      }

      // Example: if v2 is absent, the six EditTexts and four TextViews have already been found, id
      // equals v2's id, and v_d_v1 is never looked up.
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

      // Requires the layout's root element to be a ConstraintLayout; otherwise this cast throws.
      return new DialogProductionDatetimeBinding((ConstraintLayout) rootView, etProductDateD,
          etProductDateM, etProductDateY, etValidDateD, etValidDateM, etValidDateY, tvCancel, tvOk,
          tvProductionDate, tvValidDate, v2, vDV1);
    }
    // Runs only after a break. getResourceName converts the stored id to its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
