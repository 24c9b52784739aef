package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import kotlin.collections.q_2;

import viewbinding.ViewBinding;

/**
 * Binding for R.layout.item_label_print. The root is a SwipeMenuLayout, and swipeMenuLayout refers
 * to that same root.
 */
public final class ItemLabelPrintBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView iv;

  /**
   * ivPlus and ivSubtract are typed as TextView. The layout must declare them as TextView or a
   * subclass.
   */
  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final TextView ivSubtract;

  @NonNull
  public final ConstraintLayout laySelectItemTo;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemLabelPrintBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView btnDelete,
      @NonNull ImageView iv, @NonNull TextView ivPlus, @NonNull TextView ivSubtract,
      @NonNull ConstraintLayout laySelectItemTo, @NonNull LinearLayout linName,
      @NonNull LinearLayout linNum, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvBarcode, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.iv = iv;
    this.ivPlus = ivPlus;
    this.ivSubtract = ivSubtract;
    this.laySelectItemTo = laySelectItemTo;
    this.linName = linName;
    this.linNum = linNum;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelPrintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every required lookup. On a null result, the break leaves it naming the
    // missing view for the exception.
    missingId: {
      id = R.ViewIds.btn_delete;
      TextView btnDelete = (TextView) q_2.y(R.ViewIds.btn_delete, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.iv;
      ImageView iv = (ImageView) q_2.y(R.ViewIds.iv, rootView);
      if (iv == null) {
        break missingId;
      }

      id = R.ViewIds.iv_plus;
      // A view here that is not a TextView throws ClassCastException instead of the missing-view
      // exception. The same applies to iv_subtract below.
      TextView ivPlus = (TextView) q_2.y(R.ViewIds.iv_plus, rootView);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_subtract;
      TextView ivSubtract = (TextView) q_2.y(R.ViewIds.iv_subtract, rootView);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.ViewIds.lay_select_item_to;
      ConstraintLayout laySelectItemTo =
          (ConstraintLayout) q_2.y(R.ViewIds.lay_select_item_to, rootView);
      if (laySelectItemTo == null) {
        break missingId;
      }

      id = R.ViewIds.lin_name;
      LinearLayout linName = (LinearLayout) q_2.y(R.ViewIds.lin_name, rootView);
      if (linName == null) {
        break missingId;
      }

      id = R.ViewIds.lin_num;
      LinearLayout linNum = (LinearLayout) q_2.y(R.ViewIds.lin_num, rootView);
      if (linNum == null) {
        break missingId;
      }

      // The root view itself is the swipe menu layout
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tv_barcode;
      TextView tvBarcode = (TextView) q_2.y(R.ViewIds.tv_barcode, rootView);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) q_2.y(R.ViewIds.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) q_2.y(R.ViewIds.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      // getRoot() and swipeMenuLayout return the same instance. Swipe state changed through either
      // is visible through both.
      return new ItemLabelPrintBinding((SwipeMenuLayout) rootView, btnDelete, iv, ivPlus,
          ivSubtract, laySelectItemTo, linName, linNum, swipeMenuLayout, tvBarcode, tvName, tvNum);
    }
    // This is reached only by a break. It converts the last id tried into a resource name, such as
    // "com.garsavel.merchantassistant:id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
