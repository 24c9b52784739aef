/*
 * Binds the item_promotion_item layout, a swipeable row whose SwipeMenuLayout root holds a delete
 * TextView, an error image, a divider, a name LinearLayout, a ConstraintLayout and four text
 * views. inflate creates the tree and passes its root to bind, which finds nine children in order,
 * casts the root, and only then builds the binding. Any missing child stops bind with an
 * exception, so no partly filled binding can reach a caller.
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

public final class ItemPromotionItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView ivErrorMsg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Holds the same SwipeMenuLayout as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only path to an instance.
   */
  private ItemPromotionItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView btnDelete,
      @NonNull ImageView ivErrorMsg, @NonNull View line, @NonNull LinearLayout llName,
      @NonNull ConstraintLayout rlRoot, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvDiscount, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivErrorMsg = ivErrorMsg;
    this.line = line;
    this.llName = llName;
    this.rlRoot = rlRoot;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done separately so the item root,
    // not the parent, reaches bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_error_msg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorMsg == null) {
        break missingId;
      }

      id = R.id.line;
      // Stored as a plain View without a cast, so the view with the line id may be of any type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // Cast from the root instead of looked up; if the root is some other class this throws
      // ClassCastException, but only once the five earlier children have been found.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemPromotionItemBinding((SwipeMenuLayout) rootView, btnDelete, ivErrorMsg, line,
          llName, rlRoot, swipeMenuLayout, tvDiscount, tvName, tvNumber, tvStatus);
    }
    // After a break, id is the first missing one in lookup order; a row lacking ll_name and
    // tv_status reports com.garsavel.merchantassistant:id/ll_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
