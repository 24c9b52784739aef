/*
 * Binds a titled radio-group search row, exposing the constraint root both as the root and as
 * clRadioGroup, plus the radio group and the title text. bind resolves the two children in order
 * and throws, naming the first absent id, if either cannot be found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutChartSearchRadioGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clRadioGroup;

  public final RadioGroup rgSingle;

  public final TextView tvTitle;

  private LayoutChartSearchRadioGroupBinding(ConstraintLayout rootView,
      ConstraintLayout clRadioGroup, RadioGroup rgSingle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.clRadioGroup = clRadioGroup;
    this.rgSingle = rgSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutChartSearchRadioGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets the root take layout params from the parent.
   * When the flag is true, the root is added before bind runs, so a bind failure leaves it
   * attached.
   */
  public static LayoutChartSearchRadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_search_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChartSearchRadioGroupBinding bind(View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails before the missing-id
    // path can be reached.
    ConstraintLayout clRadioGroup = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rgSingle;
      RadioGroup rgSingle = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSingle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutChartSearchRadioGroupBinding((ConstraintLayout) rootView, clRadioGroup,
          rgSingle, tvTitle);
    }
    // For example, with rgSingle missing, the message ends in "id/rgSingle" and tvTitle is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
