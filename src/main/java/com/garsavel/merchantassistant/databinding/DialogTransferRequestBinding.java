/*
 * Holds typed references to the views of the dialog_transfer_request layout, so callers can use
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each child by id in a fixed order. When all required views exist, it hands them to the private
 * constructor, which stores them in final fields. Every child except cl_content is required, and
 * the first missing one stops binding with a NullPointerException that names its resource.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogTransferRequestBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the supplied view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * May be null, because bind passes on whatever the cl_content lookup returned without checking
   * it, so callers must test it before use.
   */
  public final ConstraintLayout clContent;

  public final EditText etMemo;

  public final EditText etNum;

  public final ImageView ivUnitMore;

  public final View lineBar;

  public final Guideline midGuideline;

  public final TextView tvId;

  public final TextView tvItemSize;

  public final TextView tvItemSizeTitle;

  public final TextView tvMemoTitle;

  public final TextView tvName;

  public final TextView tvNumTitle;

  public final TextView tvRetailPrice;

  public final TextView tvRetailPriceTitle;

  public final TextView tvSales;

  public final TextView tvSalesTitle;

  public final TextView tvStock;

  public final TextView tvStockTitle;

  public final TextView tvUnit;

  public final TextView tvUnitTitle;

  /**
   * Only bind calls this, after each required argument has been checked for null, so every
   * argument except clContent is non-null.
   */
  private DialogTransferRequestBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, EditText etMemo, EditText etNum,
      ImageView ivUnitMore, View lineBar, Guideline midGuideline,
      TextView tvId, TextView tvItemSize, TextView tvItemSizeTitle,
      TextView tvMemoTitle, TextView tvName, TextView tvNumTitle,
      TextView tvRetailPrice, TextView tvRetailPriceTitle,
      TextView tvSales, TextView tvSalesTitle, TextView tvStock,
      TextView tvStockTitle, TextView tvUnit, TextView tvUnitTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etMemo = etMemo;
    this.etNum = etNum;
    this.ivUnitMore = ivUnitMore;
    this.lineBar = lineBar;
    this.midGuideline = midGuideline;
    this.tvId = tvId;
    this.tvItemSize = tvItemSize;
    this.tvItemSizeTitle = tvItemSizeTitle;
    this.tvMemoTitle = tvMemoTitle;
    this.tvName = tvName;
    this.tvNumTitle = tvNumTitle;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailPriceTitle = tvRetailPriceTitle;
    this.tvSales = tvSales;
    this.tvSalesTitle = tvSalesTitle;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
    this.tvUnit = tvUnit;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout parameters from a container and is not
   * attached anywhere.
   */
  public static DialogTransferRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTransferRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but the
    // attach flag is always false here so the root itself is returned. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_transfer_request, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // root is attached before bind runs, so a bind failure leaves it already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the layout's ids, not only one produced by inflate. The
   * labeled block lets each failed lookup jump straight to the error path.
   */
  public static DialogTransferRequestBinding bind(View rootView) {
    int id;
    missingId: {
      // cl_content is optional and may be null
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_content)
          ;

      // id is set before each lookup rather than inside the null check, so at a break it names the
      // view that failed. For example, if etMemo and etNum exist but ivUnitMore does not, id holds
      // ivUnitMore when control leaves the block.
      id = R.ViewIds.etMemo;
      EditText etMemo = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.etMemo);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.etNum;
      EditText etNum = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.etNum);
      if (etNum == null) {
        break missingId;
      }

      id = R.ViewIds.ivUnitMore;
      ImageView ivUnitMore = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.ivUnitMore);
      if (ivUnitMore == null) {
        break missingId;
      }

      id = R.ViewIds.line_bar;
      // line_bar is taken as a plain View, so any view type with that id is accepted. The other
      // lookups cast, and would throw ClassCastException on a type mismatch.
      View lineBar = ViewBindings.findChildViewById(rootView, R.ViewIds.line_bar);
      if (lineBar == null) {
        break missingId;
      }

      id = R.ViewIds.mid_guideline;
      Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.ViewIds.mid_guideline);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSize;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvItemSize);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSizeTitle;
      TextView tvItemSizeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvItemSizeTitle);
      if (tvItemSizeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvMemoTitle;
      TextView tvMemoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvMemoTitle);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvNumTitle;
      TextView tvNumTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvNumTitle);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvRetailPrice;
      TextView tvRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvRetailPrice);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvRetailPriceTitle;
      TextView tvRetailPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvRetailPriceTitle);
      if (tvRetailPriceTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSales;
      TextView tvSales = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvSales);
      if (tvSales == null) {
        break missingId;
      }

      id = R.ViewIds.tvSalesTitle;
      TextView tvSalesTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvSalesTitle);
      if (tvSalesTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvStock;
      TextView tvStock = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvStock);
      if (tvStock == null) {
        break missingId;
      }

      id = R.ViewIds.tvStockTitle;
      TextView tvStockTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvStockTitle);
      if (tvStockTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvUnit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnitTitle;
      TextView tvUnitTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvUnitTitle);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded, and the return skips the error path
      // after the block.
      return new DialogTransferRequestBinding((ConstraintLayout) rootView, clContent, etMemo, etNum,
          ivUnitMore, lineBar, midGuideline, tvId, tvItemSize, tvItemSizeTitle, tvMemoTitle, tvName,
          tvNumTitle, tvRetailPrice, tvRetailPriceTitle, tvSales, tvSalesTitle, tvStock,
          tvStockTitle, tvUnit, tvUnitTitle);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
