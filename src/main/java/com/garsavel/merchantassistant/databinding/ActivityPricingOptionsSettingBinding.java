/*
 * Builds a typed handle to the activity_pricing_options_setting layout: seven SwitchButton and
 * TextView pairs plus a title bar wrapped as a nested TitleBar1Binding. The inflate overloads
 * create the view tree and pass its root to bind, which looks up each child by id, rejects a
 * missing one, and hands them all to the private constructor. Callers then reach the root through
 * getRoot and the children through public final fields that are set once and never reassigned.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPricingOptionsSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * instead of plain View.
   */
  private final ConstraintLayout rootView;

  public final SwitchButton sbV1;

  public final SwitchButton sbV2;

  public final SwitchButton sbV3;

  public final SwitchButton sbV4;

  public final SwitchButton sbV5;

  public final SwitchButton sbV6;

  public final SwitchButton sbV7;

  /**
   * Holds the binding produced by TitleBar1Binding.bind for the top child, not the child view
   * itself.
   */
  public final TitleBar1Binding top;

  public final TextView tvV1;

  public final TextView tvV2;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV5;

  public final TextView tvV6;

  public final TextView tvV7;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPricingOptionsSettingBinding(ConstraintLayout rootView,
      SwitchButton sbV1, SwitchButton sbV2, SwitchButton sbV3,
      SwitchButton sbV4, SwitchButton sbV5, SwitchButton sbV6,
      SwitchButton sbV7, TitleBar1Binding top, TextView tvV1,
      TextView tvV2, TextView tvV3, TextView tvV4, TextView tvV5,
      TextView tvV6, TextView tvV7) {
    this.rootView = rootView;
    this.sbV1 = sbV1;
    this.sbV2 = sbV2;
    this.sbV3 = sbV3;
    this.sbV4 = sbV4;
    this.sbV5 = sbV5;
    this.sbV6 = sbV6;
    this.sbV7 = sbV7;
    this.top = top;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.tvV7 = tvV7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPricingOptionsSettingBinding inflate(LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the three-argument overload never reaches
    // parent.addView and the null does no harm.
    return inflate(inflater, null, false);
  }

  public static ActivityPricingOptionsSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so bind always receives the
    // layout's own root view, never the parent.
    View root = inflater.inflate(R.layout.activity_pricing_options_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPricingOptionsSettingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed. For
    // example, if sb_v1 to sb_v3 are found but sb_v4 is not, the exception below names sb_v4.
    missingId: {
      id = R.ViewIds.sb_v1;
      // The cast expects this id to be a SwitchButton in the layout; any other view type throws
      // ClassCastException here.
      SwitchButton sbV1 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbV1 == null) {
        break missingId;
      }

      id = R.ViewIds.sb_v2;
      SwitchButton sbV2 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbV2 == null) {
        break missingId;
      }

      id = R.ViewIds.sb_v3;
      SwitchButton sbV3 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbV3 == null) {
        break missingId;
      }

      id = R.ViewIds.sb_v4;
      SwitchButton sbV4 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbV4 == null) {
        break missingId;
      }

      id = R.ViewIds.sb_v5;
      SwitchButton sbV5 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbV5 == null) {
        break missingId;
      }

      id = R.ViewIds.sb_v6;
      SwitchButton sbV6 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbV6 == null) {
        break missingId;
      }

      id = R.ViewIds.sb_v7;
      SwitchButton sbV7 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbV7 == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // Only its presence is checked here. The view is then passed to TitleBar1Binding.bind, and
      // the field stores that result.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v7;
      TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV7 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. Returning here skips the exception code
      // after the block, and the cast requires the layout's root to be a ConstraintLayout.
      return new ActivityPricingOptionsSettingBinding((ConstraintLayout) rootView, sbV1, sbV2,
          sbV3, sbV4, sbV5, sbV6, sbV7, bindingTop, tvV1, tvV2, tvV3, tvV4, tvV5, tvV6, tvV7);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
