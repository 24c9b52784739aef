/*
 * Gives typed access to the item_promotion layout, whose root is a SwipeMenuLayout that contains,
 * among other views, a ConstraintLayout with the id root. The inflate methods create the view and
 * call bind. bind checks eleven children in order and throws on the first missing one. It takes
 * the root itself as swipeMenuLayout. Two names that look alike point at different objects:
 * getRoot() returns the SwipeMenuLayout, while the root field is the nested ConstraintLayout.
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

/*
 * ViewBinding for R.layout.item_promotion
 */
@SuppressWarnings("all")
public final class ItemPromotionBinding implements ViewBinding {
  /**
   * Holds the same object as swipeMenuLayout. It is not the root field.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView imgCouponType;

  @NonNull
  public final View line;

  /**
   * A child found by the id root, not the binding's root view, so it differs from getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The root view itself, cast in bind.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; only bind calls it, after all eleven lookups have succeeded.
   */
  private ItemPromotionBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView img,
      @NonNull TextView imgCouponType, @NonNull View line, @NonNull ConstraintLayout root,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull View topLine,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvPeriod, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.img = img;
    this.imgCouponType = imgCouponType;
    this.line = line;
    this.root = root;
    this.swipeMenuLayout = swipeMenuLayout;
    this.topLine = topLine;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPeriod = tvPeriod;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The local root below is the inflated SwipeMenuLayout, not the ConstraintLayout held in the
   * root field. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a SwipeMenuLayout, or the cast fails with ClassCastException. A missing child
   * leads to a NullPointerException that names it.
   */
  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_coupon_type;
      TextView imgCouponType = (TextView) ViewBindings.findChildViewById(rootView, R.id.img_coupon_type);
      if (imgCouponType == null) {
        break missingId;
      }

      id = R.id.line;
      // line and topLine are not cast, so any kind of view with these ids is accepted.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.root;
      // This lookup is for the child with the id root. The view passed to bind is not what it
      // checks.
      ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.root);
      if (root == null) {
        break missingId;
      }

      // Uses the root directly and leaves id unchanged, because the root cannot be missing.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, R.id.topLine);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_period);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is passed both as rootView and as
      // swipeMenuLayout.
      return new ItemPromotionBinding((SwipeMenuLayout) rootView, img, imgCouponType, line, root,
          swipeMenuLayout, topLine, tvCreateTime, tvDelete, tvName, tvNo, tvPeriod, tvStatus);
    }
    // Runs only after a break and turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
