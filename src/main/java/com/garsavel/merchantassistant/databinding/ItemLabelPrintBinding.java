/*
 * Binds the item_label_print layout, whose root is a SwipeMenuLayout, to eleven public view
 * fields. inflate builds the tree and calls bind, which finds each view in a fixed order and
 * throws a NullPointerException for the first required one that is absent. The root is exposed
 * twice, through getRoot and through swipeMenuLayout, and both return the same object.
 */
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemLabelPrintBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView iv;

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

  /**
   * Private and called only from bind, so every field is non-null and swipeMenuLayout is always
   * the same object as rootView.
   */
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
    // parent here only provides layout parameters. Since addView is called on it directly, it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemLabelPrintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every find, so a break leaves it on the view that failed. With this order,
    // if both lin_num and tv_name were missing, only lin_num would be reported.
    missingId: {
      id = R.ViewIds.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.ViewIds.iv_plus;
      // ivPlus and ivSubtract are cast to TextView, matching their field types, so a layout with
      // another widget type under these ids fails with ClassCastException.
      TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_plus);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_subtract;
      TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_subtract);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.ViewIds.lay_select_item_to;
      ConstraintLayout laySelectItemTo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lay_select_item_to);
      if (laySelectItemTo == null) {
        break missingId;
      }

      id = R.ViewIds.lin_name;
      LinearLayout linName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_name);
      if (linName == null) {
        break missingId;
      }

      id = R.ViewIds.lin_num;
      LinearLayout linNum = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_num);
      if (linNum == null) {
        break missingId;
      }

      // The root view itself is the swipe menu layout
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      // The root was cast to SwipeMenuLayout just above, so a root of any other type throws
      // ClassCastException here, before the last three text views are looked up.
      id = R.ViewIds.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only if all ten child lookups returned views; rootView and swipeMenuLayout are
      // passed as the same object.
      return new ItemLabelPrintBinding((SwipeMenuLayout) rootView, btnDelete, iv, ivPlus,
          ivSubtract, laySelectItemTo, linName, linNum, swipeMenuLayout, tvBarcode, tvName, tvNum);
    }
    // This is reached only by a break. It converts the last id tried into a resource name, such as
    // "com.garsavel.merchantassistant:id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate overload needs a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
