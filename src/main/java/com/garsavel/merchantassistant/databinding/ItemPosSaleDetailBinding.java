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

import kotlin.collections.q_2;

import viewbinding.ViewBinding;

/*
 * ViewBinding for R.layout.item_pos_sale_detail
 */
@SuppressWarnings("all")
public final class ItemPosSaleDetailBinding implements ViewBinding {
  /**
   * The layout root is a SwipeMenuLayout. bind hands the same object to both rootView and
   * swipeMenuLayout, so getRoot() and swipeMenuLayout are the same view.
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

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added afterwards so that bind receives the layout's own
   * root. LayoutInflater returns the parent instead when it attaches. A true attachToParent needs
   * a non-null parent.
   */
  @NonNull
  public static ItemPosSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params that suit it, even though the
    // view is not attached at this point.
    View root = inflater.inflate(R.layout.item_pos_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent. Throws
   * ClassCastException if the root or a child is not the declared type.
   */
  @NonNull
  public static ItemPosSaleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check. A break leaves the block with id naming the
    // view that failed, and the code after the block reports that id.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) q_2.y(R.id.btn_delete, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGiveAway;
      TextView btnGiveAway = (TextView) q_2.y(R.id.btnGiveAway, rootView);
      if (btnGiveAway == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      TextView ivPlus = (TextView) q_2.y(R.id.iv_plus, rootView);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      TextView ivSubtract = (TextView) q_2.y(R.id.iv_subtract, rootView);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.lay_select_item_to;
      RelativeLayout laySelectItemTo = (RelativeLayout) q_2.y(R.id.lay_select_item_to, rootView);
      if (laySelectItemTo == null) {
        break missingId;
      }

      id = R.id.lin_num;
      LinearLayout linNum = (LinearLayout) q_2.y(R.id.lin_num, rootView);
      if (linNum == null) {
        break missingId;
      }

      id = R.id.lin_price;
      LinearLayout linPrice = (LinearLayout) q_2.y(R.id.lin_price, rootView);
      if (linPrice == null) {
        break missingId;
      }

      // The root itself serves as swipeMenuLayout, so no lookup or null check is needed. id is
      // left holding lin_price, but no break can happen before it is reassigned.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_actual_price;
      TextView tvActualPrice = (TextView) q_2.y(R.id.tv_actual_price, rootView);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = (TextView) q_2.y(R.id.tv_amt, rootView);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) q_2.y(R.id.tv_barcode, rootView);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) q_2.y(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) q_2.y(R.id.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_source_price;
      TextView tvSourcePrice = (TextView) q_2.y(R.id.tv_source_price, rootView);
      if (tvSourcePrice == null) {
        break missingId;
      }

      return new ItemPosSaleDetailBinding((SwipeMenuLayout) rootView, btnDelete, btnGiveAway,
          ivPlus, ivSubtract, laySelectItemTo, linNum, linPrice, swipeMenuLayout, tvActualPrice,
          tvAmt, tvBarcode, tvName, tvNum, tvSourcePrice);
    }
    // getResourceName returns the "package:type/entry" form, so a missing tv_num is reported with
    // a name ending in ":id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
