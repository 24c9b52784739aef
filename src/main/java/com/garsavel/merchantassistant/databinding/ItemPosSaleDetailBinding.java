/*
 * Gives typed access to the views of the item_pos_sale_detail layout, whose root is a
 * SwipeMenuLayout. Both inflate methods create the view hierarchy and then pass it to bind.
 * Callers can also call bind directly on a view that is already inflated. bind resolves thirteen
 * required children by id, takes the root itself as swipeMenuLayout, and builds the binding only
 * after every lookup has succeeded. A binding that bind returns therefore never has a null field,
 * and each call to bind makes a new instance over the same views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/*
 * ViewBinding for R.layout.item_pos_sale_detail
 */
@SuppressWarnings("all")
public final class ItemPosSaleDetailBinding implements ViewBinding {
  /**
   * Holds the same object as swipeMenuLayout. It is kept private and read only through getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnGiveAway;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final TextView ivSubtract;

  @NonNull
  public final RelativeLayout laySelectItemTo;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final LinearLayout linPrice;

  /**
   * This is not a child lookup: bind casts the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSourcePrice;

  /**
   * Private, so instances come only from bind, after each required view has been found. It only
   * stores the references.
   */
  private ItemPosSaleDetailBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnGiveAway, @NonNull TextView ivPlus, @NonNull TextView ivSubtract,
      @NonNull RelativeLayout laySelectItemTo, @NonNull LinearLayout linNum,
      @NonNull LinearLayout linPrice, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvActualPrice, @NonNull TextView tvAmt, @NonNull TextView tvBarcode,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSourcePrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnGiveAway = btnGiveAway;
    this.ivPlus = ivPlus;
    this.ivSubtract = ivSubtract;
    this.laySelectItemTo = laySelectItemTo;
    this.linNum = linNum;
    this.linPrice = linPrice;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvActualPrice = tvActualPrice;
    this.tvAmt = tvAmt;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSourcePrice = tvSourcePrice;
  }

  /**
   * Returns the root that was passed to bind, already typed as SwipeMenuLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root then gets no layout params from a parent until
   * something adds it to one.
   */
  @NonNull
  public static ItemPosSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so the value it returns is the item
   * itself rather than the parent. The parent is used only to build the root's layout params.
   * Attaching happens afterwards through addView.
   */
  @NonNull
  public static ItemPosSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pos_sale_detail, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is missing. A root that is
   * not a SwipeMenuLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static ItemPosSaleDetailBinding bind(@NonNull View rootView) {
    // Each step sets id just before its lookup, so a break leaves id naming the view that failed.
    // For example, if tv_amt is absent, id holds R.id.tv_amt when the block exits, and the message
    // names that resource.
    int id;
    // The success path returns from inside this labeled block. The code after the block runs only
    // when a lookup breaks out.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGiveAway;
      TextView btnGiveAway = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnGiveAway);
      if (btnGiveAway == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_plus);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_subtract);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.lay_select_item_to;
      RelativeLayout laySelectItemTo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lay_select_item_to);
      if (laySelectItemTo == null) {
        break missingId;
      }

      id = R.id.lin_num;
      LinearLayout linNum = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_num);
      if (linNum == null) {
        break missingId;
      }

      id = R.id.lin_price;
      LinearLayout linPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_price);
      if (linPrice == null) {
        break missingId;
      }

      // The root is reused here, not searched for, so id is not updated and there is no null
      // check.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_actual_price;
      TextView tvActualPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_actual_price);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amt);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_source_price;
      TextView tvSourcePrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_source_price);
      if (tvSourcePrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root is passed both as rootView
      // and as swipeMenuLayout.
      return new ItemPosSaleDetailBinding((SwipeMenuLayout) rootView, btnDelete, btnGiveAway,
          ivPlus, ivSubtract, laySelectItemTo, linNum, linPrice, swipeMenuLayout, tvActualPrice,
          tvAmt, tvBarcode, tvName, tvNum, tvSourcePrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
