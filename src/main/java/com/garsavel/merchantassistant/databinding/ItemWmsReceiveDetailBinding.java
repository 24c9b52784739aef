/*
 * Binds the item_wms_receive_detail layout, a ConstraintLayout root holding a divider, an error
 * icon and eight text views, to public final fields. Both inflate overloads end in bind, which
 * looks up each required child by id in field order. It stops at the first one absent and throws a
 * NullPointerException with that id's resource name. laySelect is filled from the root instead of
 * by lookup, so it and getRoot return the same view, and the binding is built only after all ten
 * lookups succeed.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemWmsReceiveDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class may carry the divider id.
   */
  public final View divider;

  public final ImageView ivErrorMsg;

  public final ConstraintLayout laySelect;

  public final TextView tvCollectNum;

  public final TextView tvItemStatus;

  public final TextView tvItemSubNo;

  public final TextView tvPos;

  public final TextView tvPriceHint;

  public final TextView tvPriceNum;

  public final TextView tvPriceUnitNo;

  public final TextView tvTitle;

  /**
   * Private; bind passes only non-null views, with rootView and laySelect the same object.
   */
  private ItemWmsReceiveDetailBinding(ConstraintLayout rootView, View divider,
      ImageView ivErrorMsg, ConstraintLayout laySelect,
      TextView tvCollectNum, TextView tvItemStatus, TextView tvItemSubNo,
      TextView tvPos, TextView tvPriceHint, TextView tvPriceNum,
      TextView tvPriceUnitNo, TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivErrorMsg = ivErrorMsg;
    this.laySelect = laySelect;
    this.tvCollectNum = tvCollectNum;
    this.tvItemStatus = tvItemStatus;
    this.tvItemSubNo = tvItemSubNo;
    this.tvPos = tvPos;
    this.tvPriceHint = tvPriceHint;
    this.tvPriceNum = tvPriceNum;
    this.tvPriceUnitNo = tvPriceUnitNo;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not turned into layout params and
   * nothing is attached.
   */
  public static ItemWmsReceiveDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation but receives the root only through addView
   * when attachToParent is true; a null parent with true throws.
   */
  public static ItemWmsReceiveDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wms_receive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWmsReceiveDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // Unlike the other lookups, this one has no cast, so a found view of any class is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_error_msg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorMsg == null) {
        break missingId;
      }

      // The root is cast between lookups. Because findChildViewById looks only at descendants, the
      // root cannot be found by id, and a root that is not a ConstraintLayout throws
      // ClassCastException at this step.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_collect_num;
      TextView tvCollectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_itemSubNo;
      TextView tvItemSubNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubNo == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_price_hint;
      TextView tvPriceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_price_num;
      TextView tvPriceNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_price_unitNo;
      TextView tvPriceUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnitNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWmsReceiveDetailBinding((ConstraintLayout) rootView, divider, ivErrorMsg,
          laySelect, tvCollectNum, tvItemStatus, tvItemSubNo, tvPos, tvPriceHint, tvPriceNum,
          tvPriceUnitNo, tvTitle);
    }
    // For example, if tv_price_hint is absent, the lookups for divider through tv_pos succeed, id
    // is left at R.id.tv_price_hint, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
