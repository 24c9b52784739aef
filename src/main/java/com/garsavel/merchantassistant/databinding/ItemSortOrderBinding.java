/*
 * Binds the R.layout.item_sort_order layout, whose ConstraintLayout root holds an ImageView, a
 * LinearLayout and seven TextViews. inflate creates the tree and hands its root to bind. bind
 * resolves each child by id in declaration order and either returns a holder with every field set
 * or throws a NullPointerException naming the first id not found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSortOrderBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, typed as the layout's root class.
   */
  private final ConstraintLayout rootView;

  public final ImageView img;

  public final LinearLayout llGroupList;

  public final TextView tvAmount;

  public final TextView tvBranch;

  public final TextView tvCollectLocation;

  public final TextView tvCollectLocationCode;

  public final TextView tvDeliveryNo;

  public final TextView tvLabelDelivery;

  public final TextView tvMemo;

  private ItemSortOrderBinding(ConstraintLayout rootView, ImageView img,
      LinearLayout llGroupList, TextView tvAmount, TextView tvBranch,
      TextView tvCollectLocation, TextView tvCollectLocationCode,
      TextView tvDeliveryNo, TextView tvLabelDelivery, TextView tvMemo) {
    this.rootView = rootView;
    this.img = img;
    this.llGroupList = llGroupList;
    this.tvAmount = tvAmount;
    this.tvBranch = tvBranch;
    this.tvCollectLocation = tvCollectLocation;
    this.tvCollectLocationCode = tvCollectLocationCode;
    this.tvDeliveryNo = tvDeliveryNo;
    this.tvLabelDelivery = tvLabelDelivery;
    this.tvMemo = tvMemo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSortOrderBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are dropped and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  public static ItemSortOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The returned binding never has a null field, because any null lookup leaves the block before
   * the constructor is reached.
   */
  public static ItemSortOrderBinding bind(View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById searches the children of rootView, so the root's own id would not match
      // here.
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_group_list;
      LinearLayout llGroupList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_group_list);
      if (llGroupList == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_branch);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_collect_location;
      TextView tvCollectLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_collect_location);
      if (tvCollectLocation == null) {
        break missingId;
      }

      id = R.id.tv_collect_location_code;
      TextView tvCollectLocationCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_collect_location_code);
      if (tvCollectLocationCode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_no;
      TextView tvDeliveryNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delivery_no);
      if (tvDeliveryNo == null) {
        break missingId;
      }

      id = R.id.tv_label_delivery;
      TextView tvLabelDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label_delivery);
      if (tvLabelDelivery == null) {
        break missingId;
      }

      // The id here is R.id.tvMemo, in camel case unlike the other ids in this method, so the
      // layout must use exactly that name.
      id = R.id.tvMemo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMemo);
      if (tvMemo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; the
      // missing-view message is built only for null lookups.
      return new ItemSortOrderBinding((ConstraintLayout) rootView, img, llGroupList, tvAmount,
          tvBranch, tvCollectLocation, tvCollectLocationCode, tvDeliveryNo, tvLabelDelivery, tvMemo);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_branch when tv_branch is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
