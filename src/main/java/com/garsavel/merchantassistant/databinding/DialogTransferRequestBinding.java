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

import kotlin.collections.q_2;

import binding.ViewBinding;

/**
 * Holds typed references to the views of the dialog_transfer_request layout. Every field except
 * clContent is non-null once built, because bind throws if any of the other views is missing.
 */
public final class DialogTransferRequestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Can be null because bind does not require cl_content, so check it before use.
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
   * Private, so instances come only from bind, after the required views have been checked.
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

  public static DialogTransferRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root by hand. The parent still supplies
   * layout params, while this method decides whether to attach. A null parent with attachToParent
   * true throws NullPointerException at addView.
   */
  public static DialogTransferRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transfer_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in the order below and stops at the first one that is missing. The
   * exception therefore names the earliest absent view, not every missing one.
   */
  public static DialogTransferRequestBinding bind(View rootView) {
    int id;
    missingId: {
      // cl_content is optional and may be null
      ConstraintLayout clContent = (ConstraintLayout) q_2.y(R.ViewIds.cl_content, rootView)
          ;

      // id is set before each lookup, so a break goes to the throw carrying the id that failed.
      id = R.ViewIds.etMemo;
      EditText etMemo = (EditText) q_2.y(R.ViewIds.etMemo, rootView);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.etNum;
      EditText etNum = (EditText) q_2.y(R.ViewIds.etNum, rootView);
      if (etNum == null) {
        break missingId;
      }

      id = R.ViewIds.ivUnitMore;
      ImageView ivUnitMore = (ImageView) q_2.y(R.ViewIds.ivUnitMore, rootView);
      if (ivUnitMore == null) {
        break missingId;
      }

      id = R.ViewIds.line_bar;
      View lineBar = q_2.y(R.ViewIds.line_bar, rootView);
      if (lineBar == null) {
        break missingId;
      }

      id = R.ViewIds.mid_guideline;
      Guideline midGuideline = (Guideline) q_2.y(R.ViewIds.mid_guideline, rootView);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) q_2.y(R.ViewIds.tv_id, rootView);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSize;
      TextView tvItemSize = (TextView) q_2.y(R.ViewIds.tvItemSize, rootView);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSizeTitle;
      TextView tvItemSizeTitle = (TextView) q_2.y(R.ViewIds.tvItemSizeTitle, rootView);
      if (tvItemSizeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvMemoTitle;
      TextView tvMemoTitle = (TextView) q_2.y(R.ViewIds.tvMemoTitle, rootView);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = (TextView) q_2.y(R.ViewIds.tvName, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvNumTitle;
      TextView tvNumTitle = (TextView) q_2.y(R.ViewIds.tvNumTitle, rootView);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvRetailPrice;
      TextView tvRetailPrice = (TextView) q_2.y(R.ViewIds.tvRetailPrice, rootView);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvRetailPriceTitle;
      TextView tvRetailPriceTitle = (TextView) q_2.y(R.ViewIds.tvRetailPriceTitle, rootView);
      if (tvRetailPriceTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSales;
      TextView tvSales = (TextView) q_2.y(R.ViewIds.tvSales, rootView);
      if (tvSales == null) {
        break missingId;
      }

      id = R.ViewIds.tvSalesTitle;
      TextView tvSalesTitle = (TextView) q_2.y(R.ViewIds.tvSalesTitle, rootView);
      if (tvSalesTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvStock;
      TextView tvStock = (TextView) q_2.y(R.ViewIds.tvStock, rootView);
      if (tvStock == null) {
        break missingId;
      }

      id = R.ViewIds.tvStockTitle;
      TextView tvStockTitle = (TextView) q_2.y(R.ViewIds.tvStockTitle, rootView);
      if (tvStockTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnit;
      TextView tvUnit = (TextView) q_2.y(R.ViewIds.tvUnit, rootView);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnitTitle;
      TextView tvUnitTitle = (TextView) q_2.y(R.ViewIds.tvUnitTitle, rootView);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogTransferRequestBinding((ConstraintLayout) rootView, clContent, etMemo, etNum,
          ivUnitMore, lineBar, midGuideline, tvId, tvItemSize, tvItemSizeTitle, tvMemoTitle, tvName,
          tvNumTitle, tvRetailPrice, tvRetailPriceTitle, tvSales, tvSalesTitle, tvStock,
          tvStockTitle, tvUnit, tvUnitTitle);
    }
    // Converts the numeric id to its resource name so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
