/*
 * Wraps one inflated dialog_inventory_entry view tree in an object whose fields point straight at
 * its child views, so callers do not repeat id lookups. Both inflate methods inflate the layout
 * and hand the root to bind, which looks up every child by id and builds the instance through the
 * private constructor. If a required child is missing, bind throws and no binding is made. Five
 * fields (line1, topCl, vDV1, vDV2, vV1) may be null, and callers must check them before use. The
 * instance holds only final references, so its fields point at the same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInventoryEntryBinding implements ViewBinding {
  /**
   * Typed as plain View, not a specific layout class, so bind stores the given root without a cast
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clWarining;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final Group group;

  @NonNull
  public final Group groupStock;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivV1;

  @Nullable
  public final View line1;

  @Nullable
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView tvHasPickedQty;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitView;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvWarningName;

  /**
   * Like line1 and topCl, this view is not required by bind and may be null.
   */
  @Nullable
  public final View vDV1;

  @Nullable
  public final View vDV2;

  @Nullable
  public final View vV1;

  private DialogInventoryEntryBinding(@NonNull View rootView, @NonNull ConstraintLayout clLayout,
      @NonNull ConstraintLayout clWarining, @NonNull EditText edNum, @NonNull Group group,
      @NonNull Group groupStock, @NonNull Guideline guideline1, @NonNull ImageView imgClose,
      @NonNull ImageView imgWarning, @NonNull ImageView ivClose, @NonNull ImageView ivV1,
      @Nullable View line1, @Nullable ConstraintLayout topCl, @NonNull TextView tvHasPickedQty,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvNext,
      @NonNull TextView tvNum, @NonNull TextView tvOk, @NonNull TextView tvPre,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSize, @NonNull TextView tvStock,
      @NonNull TextView tvStockTitle, @NonNull TextView tvUnit, @NonNull TextView tvUnitView,
      @NonNull TextView tvV1, @NonNull TextView tvV2, @NonNull TextView tvWarningName,
      @Nullable View vDV1, @Nullable View vDV2, @Nullable View vV1) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.clWarining = clWarining;
    this.edNum = edNum;
    this.group = group;
    this.groupStock = groupStock;
    this.guideline1 = guideline1;
    this.imgClose = imgClose;
    this.imgWarning = imgWarning;
    this.ivClose = ivClose;
    this.ivV1 = ivV1;
    this.line1 = line1;
    this.topCl = topCl;
    this.tvHasPickedQty = tvHasPickedQty;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvPre = tvPre;
    this.tvSalePrice = tvSalePrice;
    this.tvSize = tvSize;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvWarningName = tvWarningName;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same View object that was passed to bind, or that inflate created.
    return rootView;
  }

  @NonNull
  public static DialogInventoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach is always
    // false. Attaching is done below only when it is asked for.
    View root = inflater.inflate(R.layout.dialog_inventory_entry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the inflated view itself, whether or not it was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogInventoryEntryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below;
    // line1, topCl, vDV1, vDV2 and vV1 are optional.
    int id;
    // Each required lookup that returns null breaks out of this labelled block. Control then skips
    // the return and reaches the exception code, with id still set to the view that failed.
    missingId: {
      // id is set before every lookup, so after a break it names exactly the first required view
      // that was not found. Later views are not searched.
      id = R.id.cl_layout;
      // If a view with this id exists but is a different class, the cast throws ClassCastException
      // rather than reaching the missing-view error.
      ConstraintLayout clLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cl_warining;
      ConstraintLayout clWarining = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWarining == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupStock;
      Group groupStock = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupStock == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      // Optional lookups still overwrite id, but they never break. The next required lookup resets
      // id before it could be reported.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.topCl;
      ConstraintLayout topCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_has_picked_qty;
      TextView tvHasPickedQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasPickedQty == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      id = R.id.tv_pre;
      TextView tvPre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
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

      id = R.id.tvStock;
      TextView tvStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView tvStockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitle == null) {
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

      id = R.id.tv_warning_name;
      TextView tvWarningName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningName == null) {
        break missingId;
      }

      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup found a view. Optional views are passed on as
      // found, possibly null.
      return new DialogInventoryEntryBinding(rootView, clLayout, clWarining, edNum, group,
          groupStock, guideline1, imgClose, imgWarning, ivClose, ivV1, line1, topCl, tvHasPickedQty,
          tvId, tvName, tvNext, tvNum, tvOk, tvPre, tvSalePrice, tvSize, tvStock, tvStockTitle,
          tvUnit, tvUnitView, tvV1, tvV2, tvWarningName, vDV1, vDV2, vV1);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // "id/tv_ok" when tvOk is absent, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException, matching the @NonNull contract of the fields, so
    // callers catching a different exception type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
