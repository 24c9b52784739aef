/*
 * Binds the chart detail search layout: a linear root holding a Compose host, a search icon, a
 * days row, a radio-group row with its group, and text labels for branch and days. inflate builds
 * the tree and passes it to bind. bind checks all ten children in a fixed order and only then
 * constructs the holder. Because every field is final and set once, an instance stays tied to the
 * one view tree it was bound from.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutChartDetailSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A ComposeView lets Compose UI sit inside this classic view hierarchy; the binding only exposes
   * it.
   */
  public final ComposeView composeView;

  public final ImageView ivSearch;

  public final LinearLayout llDays;

  public final LinearLayout llRadioGroup;

  public final RadioGroup rgSingle;

  public final TextView tvBranch;

  public final TextView tvDayDesc;

  public final TextView tvDays;

  public final TextView tvDaysName;

  public final TextView tvDaysSymbol;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null child before calling it.
   */
  private LayoutChartDetailSearchBinding(LinearLayout rootView,
      ComposeView composeView, ImageView ivSearch,
      LinearLayout llDays, LinearLayout llRadioGroup,
      RadioGroup rgSingle, TextView tvBranch, TextView tvDayDesc,
      TextView tvDays, TextView tvDaysName, TextView tvDaysSymbol) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.ivSearch = ivSearch;
    this.llDays = llDays;
    this.llRadioGroup = llRadioGroup;
    this.rgSingle = rgSingle;
    this.tvBranch = tvBranch;
    this.tvDayDesc = tvDayDesc;
    this.tvDays = tvDays;
    this.tvDaysName = tvDaysName;
    this.tvDaysSymbol = tvDaysSymbol;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutChartDetailSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to the parent before bind runs. If bind then
   * throws, the partly usable root stays attached.
   */
  public static LayoutChartDetailSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_detail_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChartDetailSearchBinding bind(View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the failing view. For
    // example, if ll_days and tv_days are both absent, the error names ll_days because it is
    // checked first.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_days;
      LinearLayout llDays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.llRadioGroup;
      LinearLayout llRadioGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRadioGroup == null) {
        break missingId;
      }

      id = R.id.rgSingle;
      RadioGroup rgSingle = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSingle == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_name;
      TextView tvDaysName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaysName == null) {
        break missingId;
      }

      id = R.id.tv_days_symbol;
      TextView tvDaysSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaysSymbol == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all children are found. A root of another type
      // therefore passes every lookup and then fails with ClassCastException.
      return new LayoutChartDetailSearchBinding((LinearLayout) rootView, composeView, ivSearch,
          llDays, llRadioGroup, rgSingle, tvBranch, tvDayDesc, tvDays, tvDaysName, tvDaysSymbol);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
