/*
 * Binds the dialog_quick_inventory layout, with seventeen required child views and three optional
 * ones. inflate creates the view tree and passes its root to bind, which resolves each child by id
 * and then calls the private constructor. Unlike its sibling bindings, this class keeps the root
 * as a plain View and never casts it, so bind accepts a root of any type. A missing required view
 * stops binding with an error that names its id. The optional views line1, vDV1 and vV1 may be
 * null in a finished binding, so callers must check them before use.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class DialogQuickInventoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView inventory;

  @NonNull
  public final ImageView ivV1;

  /**
   * Nullable, unlike the other fields: this reference is null when the inflated tree has no line1
   * view.
   */
  @Nullable
  public final View line1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitView;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV2;

  /**
   * Nullable like line1; it is null when no v_d_v1 view is present.
   */
  @Nullable
  public final View vDV1;

  /**
   * Nullable; it is null when no v_v1 view is present.
   */
  @Nullable
  public final View vV1;

  private DialogQuickInventoryBinding(@NonNull View rootView, @NonNull EditText edNum,
      @NonNull Guideline guideline1, @NonNull TextView inventory, @NonNull ImageView ivV1,
      @Nullable View line1, @NonNull TextView tvCancel, @NonNull TextView tvId,
      @NonNull TextView tvInventory, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOk, @NonNull TextView tvSalePrice, @NonNull TextView tvSize,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitView, @NonNull TextView tvV1,
      @NonNull TextView tvV2, @Nullable View vDV1, @Nullable View vV1) {
    this.rootView = rootView;
    this.edNum = edNum;
    this.guideline1 = guideline1;
    this.inventory = inventory;
    this.ivV1 = ivV1;
    this.line1 = line1;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvInventory = tvInventory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvSalePrice = tvSalePrice;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.vDV1 = vDV1;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and addView attaches afterwards; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_quick_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickInventoryBinding bind(@NonNull View rootView) {
    // Each required view that is missing breaks out with its id for the error below;
    // line1, v_d_v1 and v_v1 are optional in this layout.
    int id;
    missingId: {
      id = R.id.ed_num;
      // If the ed_num view is some other widget rather than an EditText, this cast throws a
      // ClassCastException instead of the error at the end of the method.
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // A Guideline is still looked up like any other view, so the layout must give it the
      // guideline1 id.
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.inventory;
      TextView inventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      // This lookup does not assign id and has no null check, so an absent line1 never triggers
      // the error. If a later required view is missing, id names that later view, not line1.
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_view;
      TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitView == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      // The two optional lookups come after every required check, so they run only once all
      // required views are found; a null from either is stored as is.
      View vDV1 = ViewBindings.findChildViewById(rootView, R.id.v_d_v1);

      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);

      // rootView is passed through uncast, which is why getRoot() returns a View here rather than
      // a specific layout class.
      return new DialogQuickInventoryBinding(rootView, edNum, guideline1, inventory, ivV1, line1,
          tvCancel, tvId, tvInventory, tvName, tvNum, tvOk, tvSalePrice, tvSize, tvUnit, tvUnitView,
          tvV1, tvV2, vDV1, vV1);
    }
    // id holds the last required id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
