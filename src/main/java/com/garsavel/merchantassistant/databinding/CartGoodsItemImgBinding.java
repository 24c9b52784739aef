/*
 * Gives typed access to the views of the cart_goods_item_img layout: nested ConstraintLayout
 * sections, an editable field, images, text labels, a ConstraintLayout Group and a Guideline.
 * inflate builds the tree and passes its root to bind. bind casts the root, looks up every other
 * view in a fixed order and builds the binding only when all are found; otherwise it throws and
 * names the first missing id. The root is exposed both through getRoot and as clMain, so the two
 * return the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CartGoodsItemImgBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clMain, because bind passes the cast rootView
   * for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken by casting the root in bind, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMultipleItems;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final ConstraintLayout clV2;

  @NonNull
  public final ConstraintLayout clV3;

  @NonNull
  public final EditText etNum;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references as one unit and
   * draws nothing of its own. It is still a required view here.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final TextView ivSubtract;

  @NonNull
  public final ImageView ivV2;

  @NonNull
  public final ImageView ivV3;

  /**
   * A Guideline is an invisible helper that other views are positioned against. bind requires it
   * like any other view, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline line7;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView tvCanOrderNum;

  @NonNull
  public final TextView tvDailySales;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvItemSubNo;

  @NonNull
  public final TextView tvMultipleItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPsSpec;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSmallUnitNum;

  @NonNull
  public final TextView tvSupName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as plain View, so whatever widget the layout puts under this id is accepted.
   */
  @NonNull
  public final View v;

  /**
   * Private so that instances come only from bind, after every required view has been found; the
   * arguments are stored as given.
   */
  private CartGoodsItemImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMultipleItems,
      @NonNull ConstraintLayout clOther, @NonNull ConstraintLayout clV1,
      @NonNull ConstraintLayout clV2, @NonNull ConstraintLayout clV3, @NonNull EditText etNum,
      @NonNull Group group, @NonNull ImageView img, @NonNull TextView ivPlus,
      @NonNull TextView ivSubtract, @NonNull ImageView ivV2, @NonNull ImageView ivV3,
      @NonNull Guideline line7, @NonNull TextView piece, @NonNull TextView tvCanOrderNum,
      @NonNull TextView tvDailySales, @NonNull TextView tvInventory, @NonNull TextView tvItemSubNo,
      @NonNull TextView tvMultipleItems, @NonNull TextView tvName, @NonNull TextView tvPsSpec,
      @NonNull TextView tvSize, @NonNull TextView tvSmallUnitNum, @NonNull TextView tvSupName,
      @NonNull TextView tvUnit, @NonNull View v) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clMultipleItems = clMultipleItems;
    this.clOther = clOther;
    this.clV1 = clV1;
    this.clV2 = clV2;
    this.clV3 = clV3;
    this.etNum = etNum;
    this.group = group;
    this.img = img;
    this.ivPlus = ivPlus;
    this.ivSubtract = ivSubtract;
    this.ivV2 = ivV2;
    this.ivV3 = ivV3;
    this.line7 = line7;
    this.piece = piece;
    this.tvCanOrderNum = tvCanOrderNum;
    this.tvDailySales = tvDailySales;
    this.tvInventory = tvInventory;
    this.tvItemSubNo = tvItemSubNo;
    this.tvMultipleItems = tvMultipleItems;
    this.tvName = tvName;
    this.tvPsSpec = tvPsSpec;
    this.tvSize = tvSize;
    this.tvSmallUnitNum = tvSmallUnitNum;
    this.tvSupName = tvSupName;
    this.tvUnit = tvUnit;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGoodsItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGoodsItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params for the root; attaching happens below, so
    // root is always the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.cart_goods_item_img, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGoodsItemImgBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id that was not found, so the code
    // after this block runs only when some view is missing.
    missingId: {
      // The root itself stands for cl_main, so it is cast rather than searched for.
      // ViewBindings.findChildViewById looks only among the root's descendants and would not find
      // the root itself. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.ViewIds.cl_multiple_items;
      ConstraintLayout clMultipleItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMultipleItems == null) {
        break missingId;
      }

      id = R.ViewIds.cl_other;
      ConstraintLayout clOther = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v2;
      ConstraintLayout clV2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV2 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v3;
      ConstraintLayout clV3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV3 == null) {
        break missingId;
      }

      // If the view under et_num is not an EditText, this cast throws ClassCastException rather
      // than the missing-view exception.
      id = R.ViewIds.et_num;
      EditText etNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      // Group and Guideline helpers are found and required the same way as ordinary widgets.
      id = R.ViewIds.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.iv_plus;
      TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_subtract;
      TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v2;
      ImageView ivV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v3;
      ImageView ivV3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV3 == null) {
        break missingId;
      }

      id = R.ViewIds.line7;
      Guideline line7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.ViewIds.piece;
      TextView piece = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.ViewIds.tv_can_order_num;
      TextView tvCanOrderNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanOrderNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sales;
      TextView tvDailySales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailySales == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSubNo;
      TextView tvItemSubNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_multiple_items;
      TextView tvMultipleItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleItems == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvPsSpec;
      TextView tvPsSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPsSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_small_unit_num;
      TextView tvSmallUnitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmallUnitNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sup_name;
      TextView tvSupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // There is no cast here, which matches the plain View field.
      id = R.ViewIds.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, once as the root and
      // once as clMain.
      return new CartGoodsItemImgBinding((ConstraintLayout) rootView, clMain, clMultipleItems,
          clOther, clV1, clV2, clV3, etNum, group, img, ivPlus, ivSubtract, ivV2, ivV3, line7,
          piece, tvCanOrderNum, tvDailySales, tvInventory, tvItemSubNo, tvMultipleItems, tvName,
          tvPsSpec, tvSize, tvSmallUnitNum, tvSupName, tvUnit, v);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
