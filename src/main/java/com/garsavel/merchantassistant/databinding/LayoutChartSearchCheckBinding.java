/*
 * Binds a search-condition row whose constraint root also serves as its consl field, along with
 * arrow and close icons, a result value label, a title label and an optional input background.
 * bind casts the root first, then resolves the four required children in order. It then looks up
 * the background with no check, so a missing background produces a null field rather than an
 * error.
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

public final class LayoutChartSearchCheckBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * consl is the same object as the root view, exposed under a second name.
   */
  public final ConstraintLayout consl;

  public final ImageView ivArrow;

  public final ImageView ivClose;

  public final TextView tvResultValue;

  public final TextView tvSearchTitle;

  // Optional: may be null when the layout variant has no input background
  public final View viewInputBg;

  private LayoutChartSearchCheckBinding(ConstraintLayout rootView,
      ConstraintLayout consl, ImageView ivArrow, ImageView ivClose,
      TextView tvResultValue, TextView tvSearchTitle, View viewInputBg) {
    this.rootView = rootView;
    this.consl = consl;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.tvResultValue = tvResultValue;
    this.tvSearchTitle = tvSearchTitle;
    this.viewInputBg = viewInputBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutChartSearchCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChartSearchCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_search_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChartSearchCheckBinding bind(View rootView) {
    // Casting up front means a root that is not a ConstraintLayout fails with ClassCastException
    // before any child lookup runs.
    ConstraintLayout consl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_result_value;
      TextView tvResultValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultValue == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Unlike the lookups above, id is not updated here and null is not tested, so a missing
      // background can never reach the exception path.
      View viewInputBg = ViewBindings.findChildViewById(rootView, R.id.view_input_bg);

      // Both the root argument and consl are the same instance, so changes made through one are
      // visible through the other.
      return new LayoutChartSearchCheckBinding((ConstraintLayout) rootView, consl, ivArrow,
          ivClose, tvResultValue, tvSearchTitle, viewInputBg);
    }
    // Only the first required id that was not found is reported. For example, only iv_arrow is
    // named when both iv_arrow and iv_close are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
