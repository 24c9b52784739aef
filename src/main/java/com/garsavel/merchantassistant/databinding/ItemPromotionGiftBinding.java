/*
 * Binds the item_promotion_gift layout, a swipeable row whose root is a SwipeMenuLayout holding a
 * delete TextView, two ConstraintLayout containers, an error image, a divider view and four text
 * views. inflate creates the view tree and hands the root to bind, which resolves each child in a
 * fixed order and builds the binding only when all of them exist. The root is exposed twice,
 * through getRoot and through the swipeMenuLayout field, and both point to the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPromotionGiftBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ImageView ivErrorMsg;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Set from the same cast of rootView as the private root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvGiftAmt;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Private; instances exist only after bind has found all nine children.
   */
  private ItemPromotionGiftBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView btnDelete, @NonNull ConstraintLayout clGift, @NonNull ImageView ivErrorMsg,
      @NonNull View line, @NonNull ConstraintLayout rlRoot,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvGiftAmt, @NonNull TextView tvNum,
      @NonNull TextView tvNumber, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clGift = clGift;
    this.ivErrorMsg = ivErrorMsg;
    this.line = line;
    this.rlRoot = rlRoot;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvGiftAmt = tvGiftAmt;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields parent-based layout params while
    // returning the row root for bind; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_promotion_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      ConstraintLayout clGift = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.iv_error_msg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorMsg == null) {
        break missingId;
      }

      id = R.id.line;
      // Kept as a plain View, so any view type carrying the line id is accepted without a cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root itself is cast, not searched for; this runs after the first five lookups, so a
      // missing earlier child yields the NullPointerException below, while a non-SwipeMenuLayout
      // root with all those children throws ClassCastException here.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_gift_amt;
      TextView tvGiftAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmt == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      return new ItemPromotionGiftBinding((SwipeMenuLayout) rootView, btnDelete, clGift, ivErrorMsg,
          line, rlRoot, swipeMenuLayout, tvGiftAmt, tvNum, tvNumber, tvPeriod);
    }
    // Reached only by a break, with id left at the failed lookup; for a missing period text it
    // names com.garsavel.merchantassistant:id/tv_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
