/*
 * Binds the adp_stock_query layout to a holder with a ConstraintLayout root, six TextViews and one
 * ComposeView. The inflate overloads produce the tree and call bind. bind treats the root itself
 * as laySelect and then looks up seven children by id, stopping at the first one it cannot find.
 * Because laySelect and rootView are the same object, it does not matter which of the two a caller
 * uses for the same view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpStockQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind assigns the root view itself, so this always refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumSplit;

  @NonNull
  public final TextView tvSubAmt;

  /**
   * Typed as ComposeView even though the name starts with tv. The lookup for tv_subNum casts to
   * ComposeView, so a TextView placed under that id in the layout fails with ClassCastException.
   */
  @NonNull
  public final ComposeView tvSubNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitNo;

  /**
   * Private. Reached only from bind, after all seven child lookups have succeeded.
   */
  private AdpStockQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout laySelect, @NonNull TextView tvItemNo, @NonNull TextView tvNum,
      @NonNull TextView tvNumSplit, @NonNull TextView tvSubAmt, @NonNull ComposeView tvSubNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitNo) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.tvItemNo = tvItemNo;
    this.tvNum = tvNum;
    this.tvNumSplit = tvNumSplit;
    this.tvSubAmt = tvSubAmt;
    this.tvSubNum = tvSubNum;
    this.tvTitle = tvTitle;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only provides layout params. The manual addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adp_stock_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpStockQueryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is set before each lookup so that a break leaves it on the failing view. For example, if
    // tv_subAmt is missing, tv_itemNo, tv_num and tv_num_split succeed, the block breaks at the
    // fourth lookup, and the message names tv_subAmt.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // ahead of any missing-view check.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num_split;
      TextView tvNumSplit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumSplit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subAmt;
      TextView tvSubAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubAmt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subNum;
      ComposeView tvSubNum = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unitNo;
      TextView tvUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as laySelect.
      return new AdpStockQueryBinding((ConstraintLayout) rootView, laySelect, tvItemNo, tvNum,
          tvNumSplit, tvSubAmt, tvSubNum, tvTitle, tvUnitNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
