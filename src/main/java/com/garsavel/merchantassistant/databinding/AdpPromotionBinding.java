/*
 * Connects the adp_promotion layout to typed references: inflate builds the view tree from
 * R.layout.adp_promotion and hands its root to bind. bind looks up thirteen required children by
 * id and passes them, with the root, into the private constructor. The resulting object holds only
 * references to views that already exist and keeps no other state. Callers either call inflate, or
 * call bind directly on a root that was inflated elsewhere.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class AdpPromotionBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so the referenced views are shown or hidden together.
   */
  @NonNull
  public final Group groupInPrice;

  @NonNull
  public final Group groupSpecPrice;

  @NonNull
  public final TextView tvBranches;

  @NonNull
  public final TextView tvBranchesHint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInPriceDate;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPromotionInPrice;

  @NonNull
  public final TextView tvPromotionInPriceTips;

  @NonNull
  public final TextView tvSpecPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitCopy;

  @NonNull
  public final TextView tvV1;

  private AdpPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupInPrice,
      @NonNull Group groupSpecPrice, @NonNull TextView tvBranches,
      @NonNull TextView tvBranchesHint, @NonNull TextView tvDate, @NonNull TextView tvInPriceDate,
      @NonNull TextView tvPriceType, @NonNull TextView tvPromotionInPrice,
      @NonNull TextView tvPromotionInPriceTips, @NonNull TextView tvSpecPrice,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitCopy, @NonNull TextView tvV1) {
    this.rootView = rootView;
    this.groupInPrice = groupInPrice;
    this.groupSpecPrice = groupSpecPrice;
    this.tvBranches = tvBranches;
    this.tvBranchesHint = tvBranchesHint;
    this.tvDate = tvDate;
    this.tvInPriceDate = tvInPriceDate;
    this.tvPriceType = tvPriceType;
    this.tvPromotionInPrice = tvPromotionInPrice;
    this.tvPromotionInPriceTips = tvPromotionInPriceTips;
    this.tvSpecPrice = tvSpecPrice;
    this.tvUnit = tvUnit;
    this.tvUnitCopy = tvUnitCopy;
    this.tvV1 = tvV1;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor; the narrower return type saves
   * callers a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AdpPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater never attaches and uses parent only to build layout
    // params; attaching is left to addView below, and happens only when asked.
    View root = inflater.inflate(R.layout.adp_promotion, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree; nothing is inflated or attached here. A view of an
   * unexpected class under a required id fails its cast with ClassCastException rather than
   * raising the missing-view error.
   */
  @NonNull
  public static AdpPromotionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was missing.
      id = R.ViewIds.groupInPrice;
      Group groupInPrice = (Group) ViewBindings.findChildViewById(rootView, R.ViewIds.groupInPrice);
      if (groupInPrice == null) {
        break missingId;
      }

      id = R.ViewIds.groupSpecPrice;
      Group groupSpecPrice = (Group) ViewBindings.findChildViewById(rootView, R.ViewIds.groupSpecPrice);
      if (groupSpecPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_branches;
      TextView tvBranches = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_branches);
      if (tvBranches == null) {
        break missingId;
      }

      id = R.ViewIds.tv_branches_hint;
      TextView tvBranchesHint = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_branches_hint);
      if (tvBranchesHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvInPriceDate;
      TextView tvInPriceDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvInPriceDate);
      if (tvInPriceDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_type;
      TextView tvPriceType = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_price_type);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.ViewIds.tvPromotionInPrice;
      TextView tvPromotionInPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvPromotionInPrice);
      if (tvPromotionInPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvPromotionInPriceTips;
      TextView tvPromotionInPriceTips = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvPromotionInPriceTips);
      if (tvPromotionInPriceTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_spec_price;
      TextView tvSpecPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_spec_price);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit_copy;
      TextView tvUnitCopy = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_unit_copy);
      if (tvUnitCopy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v1);
      if (tvV1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new AdpPromotionBinding((ConstraintLayout) rootView, groupInPrice, groupSpecPrice,
          tvBranches, tvBranchesHint, tvDate, tvInPriceDate, tvPriceType, tvPromotionInPrice,
          tvPromotionInPriceTips, tvSpecPrice, tvUnit, tvUnitCopy, tvV1);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, if
    // tv_date and tv_v1 are both absent, only tv_date is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
