/*
 * Gives typed access to the first part of the new-product form: six EditTexts (edItemSize,
 * edProductArea, etItemId, etItemName, etItemSubNo, etUnitNo), one ImageView, and the label
 * TextViews and divider views around them. The inflate overloads inflate
 * layout_new_product_first_part and pass its root to bind. bind resolves every child by id in a
 * fixed order and constructs the holder only when all of them exist. The root ConstraintLayout is
 * kept twice, as rootView for getRoot and as clV1.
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

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and non-null once constructed, so a holder never changes which views it
 * points at; a caller that needs fresh views must bind again.
 */
public final class LayoutNewProductFirstPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final EditText edItemSize;

  @NonNull
  public final EditText edProductArea;

  @NonNull
  public final EditText etItemId;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etItemSubNo;

  @NonNull
  public final EditText etUnitNo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV103;

  @NonNull
  public final TextView tvV104;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvV6;

  /**
   * vV1 to vV5 are typed as plain View, so any view class with those ids satisfies bind.
   */
  @NonNull
  public final View vV1;

  @NonNull
  public final View vV2;

  @NonNull
  public final View vV3;

  @NonNull
  public final View vV4;

  @NonNull
  public final View vV5;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null before
   * calling it.
   */
  private LayoutNewProductFirstPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clV1, @NonNull EditText edItemSize,
      @NonNull EditText edProductArea, @NonNull EditText etItemId, @NonNull EditText etItemName,
      @NonNull EditText etItemSubNo, @NonNull EditText etUnitNo, @NonNull ImageView iv1,
      @NonNull TextView tvV1, @NonNull TextView tvV103, @NonNull TextView tvV104,
      @NonNull TextView tvV2, @NonNull TextView tvV3, @NonNull TextView tvV4,
      @NonNull TextView tvV5, @NonNull TextView tvV6, @NonNull View vV1, @NonNull View vV2,
      @NonNull View vV3, @NonNull View vV4, @NonNull View vV5) {
    this.rootView = rootView;
    this.clV1 = clV1;
    this.edItemSize = edItemSize;
    this.edProductArea = edProductArea;
    this.etItemId = etItemId;
    this.etItemName = etItemName;
    this.etItemSubNo = etItemSubNo;
    this.etUnitNo = etUnitNo;
    this.iv1 = iv1;
    this.tvV1 = tvV1;
    this.tvV103 = tvV103;
    this.tvV104 = tvV104;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.vV1 = vV1;
    this.vV2 = vV2;
    this.vV3 = vV3;
    this.vV4 = vV4;
    this.vV5 = vV5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewProductFirstPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewProductFirstPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value, which
    // bind needs; with attachToParent true the root is then added to parent by hand, and a null
    // parent throws there.
    View root = inflater.inflate(R.layout.layout_new_product_first_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewProductFirstPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clV1 needs no lookup because it is the root itself, so clV1 and getRoot return the same
      // view; the cast throws if the layout's root is not a ConstraintLayout.
      ConstraintLayout clV1 = (ConstraintLayout) rootView;

      // Each step writes the id before searching, so breaking out of the labelled block on a null
      // leaves id pointing at the missing view. The order here decides which id is reported when
      // several are absent: with both et_item_name and tv_v3 gone, et_item_name is named.
      id = R.id.ed_item_size;
      EditText edItemSize = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edItemSize == null) {
        break missingId;
      }

      id = R.id.ed_product_area;
      EditText edProductArea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edProductArea == null) {
        break missingId;
      }

      id = R.id.et_item_id;
      EditText etItemId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etItemId == null) {
        break missingId;
      }

      id = R.id.et_item_name;
      EditText etItemName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.et_item_sub_no;
      EditText etItemSubNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etItemSubNo == null) {
        break missingId;
      }

      id = R.id.et_unit_no;
      EditText etUnitNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUnitNo == null) {
        break missingId;
      }

      id = R.id.iv_1;
      // If a view exists under this id but has another type, the cast throws ClassCastException
      // rather than taking the missing-id path.
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v103;
      TextView tvV103 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV103 == null) {
        break missingId;
      }

      id = R.id.tv_v104;
      TextView tvV104 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV104 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.id.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.id.v_v1;
      // No cast here, so any view type is accepted for the dividers.
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      id = R.id.v_v2;
      View vV2 = ViewBindings.findChildViewById(rootView, id);
      if (vV2 == null) {
        break missingId;
      }

      id = R.id.v_v3;
      View vV3 = ViewBindings.findChildViewById(rootView, id);
      if (vV3 == null) {
        break missingId;
      }

      id = R.id.v_v4;
      View vV4 = ViewBindings.findChildViewById(rootView, id);
      if (vV4 == null) {
        break missingId;
      }

      id = R.id.v_v5;
      View vV5 = ViewBindings.findChildViewById(rootView, id);
      if (vV5 == null) {
        break missingId;
      }

      // Only reached after all twenty lookups succeed; the root is passed both as rootView and
      // again as clV1.
      return new LayoutNewProductFirstPartBinding((ConstraintLayout) rootView, clV1, edItemSize,
          edProductArea, etItemId, etItemName, etItemSubNo, etUnitNo, iv1, tvV1, tvV103, tvV104,
          tvV2, tvV3, tvV4, tvV5, tvV6, vV1, vV2, vV3, vV4, vV5);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a readable name for the message, and the NullPointerException propagates to whoever
    // called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
