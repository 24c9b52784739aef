/*
 * Binds the sale query details screen, whose root is a ConstraintLayout, to typed fields for its
 * buttons, divider views, two lists, text views and a nested title bar binding. inflate builds the
 * activity_sale_query_details tree and passes its root to bind. bind looks up each child by id in
 * declaration order, breaks out at the first one missing and throws with that id's resource name;
 * otherwise it calls the private constructor. getRoot then returns the stored root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySaleQueryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReprint;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final LinearLayout linGoods;

  /**
   * line1 to line4 are kept as plain Views: bind fetches them without any cast, so any view type
   * carrying those ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvPayment;

  /**
   * Nested binding for the included title bar, built from the view with id title after its null
   * check.
   */
  @NonNull
  public final TitleBar1Binding title;

  @NonNull
  public final TextView tvOperDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSaleReturn;

  @NonNull
  public final TextView tvSheetNo;

  @NonNull
  public final TextView tvVipCard;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field it assigns
   * is non-null.
   */
  private ActivitySaleQueryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReprint, @NonNull Button btnReturn, @NonNull LinearLayout linGoods,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvPayment, @NonNull TitleBar1Binding title,
      @NonNull TextView tvOperDate, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView tvSaleReturn, @NonNull TextView tvSheetNo, @NonNull TextView tvVipCard,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.btnReprint = btnReprint;
    this.btnReturn = btnReturn;
    this.linGoods = linGoods;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.rvGoods = rvGoods;
    this.rvPayment = rvPayment;
    this.title = title;
    this.tvOperDate = tvOperDate;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvSaleReturn = tvSaleReturn;
    this.tvSheetNo = tvSheetNo;
    this.tvVipCard = tvVipCard;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, when
    // present, only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_sale_query_details, parent, false);
    // A true flag with a null parent would call addView on null, so callers attaching must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleQueryDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names exactly the view that came back
    // null.
    int id;
    // Any break leaves the block and reaches the throw below; only a full run of lookups reaches
    // the constructor.
    missingId: {
      id = R.ViewIds.btn_reprint;
      Button btnReprint = (Button) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_reprint);
      if (btnReprint == null) {
        break missingId;
      }

      // The ids mix naming styles, btn_reprint beside btnReturn; each R.ViewIds constant must
      // match the id in the layout exactly, or this lookup returns null and binding fails.
      id = R.ViewIds.btnReturn;
      Button btnReturn = (Button) ViewBindings.findChildViewById(rootView, R.ViewIds.btnReturn);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.ViewIds.lin_goods;
      LinearLayout linGoods = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_goods);
      if (linGoods == null) {
        break missingId;
      }

      id = R.ViewIds.line1;
      // No cast is applied, so the only check made on this divider is that a view with this id
      // exists.
      View line1 = ViewBindings.findChildViewById(rootView, R.ViewIds.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.ViewIds.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.ViewIds.line3;
      View line3 = ViewBindings.findChildViewById(rootView, R.ViewIds.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.ViewIds.line4;
      View line4 = ViewBindings.findChildViewById(rootView, R.ViewIds.line4);
      if (line4 == null) {
        break missingId;
      }

      id = R.ViewIds.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_goods);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.ViewIds.rv_payment;
      RecyclerView rvPayment = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_payment);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      // Fetched untyped because it is passed to TitleBar1Binding.bind instead of being cast.
      View title = ViewBindings.findChildViewById(rootView, R.ViewIds.title);
      if (title == null) {
        break missingId;
      }
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.ViewIds.tv_oper_date;
      TextView tvOperDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_oper_date);
      if (tvOperDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qty;
      TextView tvQty = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_qty);
      if (tvQty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_return;
      TextView tvSaleReturn = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sale_return);
      if (tvSaleReturn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_card;
      TextView tvVipCard = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_card);
      if (tvVipCard == null) {
        break missingId;
      }

      id = R.ViewIds.tvVipTitle;
      TextView tvVipTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvVipTitle);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of any other class makes this throw
      // ClassCastException.
      return new ActivitySaleQueryDetailsBinding((ConstraintLayout) rootView, btnReprint, btnReturn,
          linGoods, line1, line2, line3, line4, rvGoods, rvPayment, binding_title, tvOperDate,
          tvPrice, tvQty, tvSaleReturn, tvSheetNo, tvVipCard, tvVipTitle);
    }
    // Example: if rv_payment is missing, id equals R.ViewIds.rv_payment at the break, so its
    // resource name is appended to the fixed message in the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
