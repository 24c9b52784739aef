/*
 * Binds the shelves-inventory dialog layout, a ConstraintLayout root, to 29 required child views:
 * two edit fields, image controls, a guideline, a scroll view, a linear layout, two plain views
 * and many text views. inflate creates the tree from R.layout.dialog_shelves_inventory and passes
 * it to bind. bind looks up each view in a fixed order, casts it to its field's type, and calls
 * the private constructor only after all 29 are found. The first id not found ends the lookup and
 * becomes the exception message. An instance holds these references and nothing else.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogShelvesInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind checks only that a view with this id exists and applies no
   * cast.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * Cast to EditText in bind, so the layout must use EditText or a subclass for ed_num.
   */
  @NonNull
  public final EditText edNum;

  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final ImageView imgClose;

  /**
   * An ImageButton, unlike imgClose and ivUnit, which are ImageViews. The cast in bind throws
   * ClassCastException if the view with this id is not an ImageButton.
   */
  @NonNull
  public final ImageButton imgProductClear;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A Guideline is itself a View, so bind finds it like any other child.
   */
  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * Many text fields come in name pairs such as tvSize and tvSizeView. bind reads each field from
   * its own id, so the two fields of a pair are different views.
   */
  @NonNull
  public final TextView tvItemLocation;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSubNo;

  @NonNull
  public final TextView tvLocationStock;

  @NonNull
  public final TextView tvLocationStockView;

  @NonNull
  public final TextView tvMemoView;

  @NonNull
  public final TextView tvNumView;

  @NonNull
  public final TextView tvProductDate;

  @NonNull
  public final TextView tvProductDateTitle;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvRetailPriceView;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeView;

  @NonNull
  public final TextView tvSubNum;

  @NonNull
  public final TextView tvSubNumView;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitView;

  /**
   * The root comes first, then the 29 children in alphabetical field order. bind passes its
   * arguments in exactly this order. Most parameters are TextView, so two swapped arguments would
   * still compile but would bind the wrong views without any error.
   */
  private DialogShelvesInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull EditText edNum, @NonNull View emptyView,
      @NonNull EditText etMemo, @NonNull ImageView imgClose, @NonNull ImageButton imgProductClear,
      @NonNull ImageView ivUnit, @NonNull LinearLayout llBottom, @NonNull Guideline midGuideline,
      @NonNull ScrollView scrollView, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvItemLocation, @NonNull TextView tvItemName, @NonNull TextView tvItemSubNo,
      @NonNull TextView tvLocationStock, @NonNull TextView tvLocationStockView,
      @NonNull TextView tvMemoView, @NonNull TextView tvNumView, @NonNull TextView tvProductDate,
      @NonNull TextView tvProductDateTitle, @NonNull TextView tvRetailPrice,
      @NonNull TextView tvRetailPriceView, @NonNull TextView tvSize, @NonNull TextView tvSizeView,
      @NonNull TextView tvSubNum, @NonNull TextView tvSubNumView, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitView) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.edNum = edNum;
    this.emptyView = emptyView;
    this.etMemo = etMemo;
    this.imgClose = imgClose;
    this.imgProductClear = imgProductClear;
    this.ivUnit = ivUnit;
    this.llBottom = llBottom;
    this.midGuideline = midGuideline;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvItemLocation = tvItemLocation;
    this.tvItemName = tvItemName;
    this.tvItemSubNo = tvItemSubNo;
    this.tvLocationStock = tvLocationStock;
    this.tvLocationStockView = tvLocationStockView;
    this.tvMemoView = tvMemoView;
    this.tvNumView = tvNumView;
    this.tvProductDate = tvProductDate;
    this.tvProductDateTitle = tvProductDateTitle;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailPriceView = tvRetailPriceView;
    this.tvSize = tvSize;
    this.tvSizeView = tvSizeView;
    this.tvSubNum = tvSubNum;
    this.tvSubNumView = tvSubNumView;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShelvesInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShelvesInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view. bind later casts that
    // view to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_shelves_inventory, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShelvesInventoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. For example, if both tvDone
      // and tv_unit are missing, the break happens at tvDone and only its resource name is
      // reported.
      id = R.ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.ViewIds.ed_num;
      // The cast happens right after the lookup. A view of the wrong class throws
      // ClassCastException, which is never turned into the missing-view message.
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.et_memo;
      EditText etMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.ViewIds.imgProductClear;
      // A view found under this id that is a plain ImageView fails this cast, even though the same
      // class passes the imgClose and iv_unit casts.
      ImageButton imgProductClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgProductClear == null) {
        break missingId;
      }

      id = R.ViewIds.iv_unit;
      ImageView ivUnit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.ViewIds.llBottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.mid_guideline;
      // Looked up from rootView like every other view, even though a guideline only positions
      // other views.
      Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_view;
      // Each lookup starts again from rootView, whichever container the target sits in.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tvDone;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_location;
      TextView tvItemLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_sub_no;
      TextView tvItemSubNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_location_stock;
      TextView tvLocationStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_location_stock_view;
      TextView tvLocationStockView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStockView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_memo_view;
      TextView tvMemoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemoView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num_view;
      TextView tvNumView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumView == null) {
        break missingId;
      }

      id = R.ViewIds.tvProductDate;
      TextView tvProductDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvProductDateTitle;
      TextView tvProductDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductDateTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_retail_price;
      TextView tvRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_retail_price_view;
      TextView tvRetailPriceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size_view;
      TextView tvSizeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sub_num;
      TextView tvSubNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sub_num_view;
      TextView tvSubNumView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubNumView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit_view;
      TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout. It runs only after all 29
      // lookups have succeeded.
      return new DialogShelvesInventoryBinding((ConstraintLayout) rootView, dividerBottom, edNum,
          emptyView, etMemo, imgClose, imgProductClear, ivUnit, llBottom, midGuideline, scrollView,
          tvCancel, tvDone, tvItemLocation, tvItemName, tvItemSubNo, tvLocationStock,
          tvLocationStockView, tvMemoView, tvNumView, tvProductDate, tvProductDateTitle,
          tvRetailPrice, tvRetailPriceView, tvSize, tvSizeView, tvSubNum, tvSubNumView, tvUnit,
          tvUnitView);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
