/*
 * Binds the activity_chart_search layout to typed fields for its title bar, its containers and its
 * date-range and search text views. Callers get an instance from inflate, which builds the view
 * tree and then calls bind, or from bind on an existing tree. The private constructor is reached
 * only from bind, after every required view has been found, so no public field is ever null. bind
 * looks the views up in a fixed order and stops at the first absent one, turning its id into a
 * resource name for the exception message.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances only hold references; every public field points into the one view tree rooted at
 * rootView.
 */
public final class ActivityChartSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar1Binding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout rlDates;

  @NonNull
  public final TextView tvCurMonth;

  @NonNull
  public final TextView tvCurWeek;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvThirtyDays;

  @NonNull
  public final TextView tvToday;

  private ActivityChartSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar1Binding layoutTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llParent, @NonNull LinearLayout rlDates,
      @NonNull TextView tvCurMonth, @NonNull TextView tvCurWeek, @NonNull TextView tvSearch,
      @NonNull TextView tvThirtyDays, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llParent = llParent;
    this.rlDates = rlDates;
    this.tvCurMonth = tvCurMonth;
    this.tvCurWeek = tvCurWeek;
    this.tvSearch = tvSearch;
    this.tvThirtyDays = tvThirtyDays;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityChartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters. Attaching is then done by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityChartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chart_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found title view is handed to TitleBar1Binding.bind, so layoutTitle is a nested
      // binding rather than a raw view.
      TitleBar1Binding binding_layoutTitle = TitleBar1Binding.bind(layoutTitle);

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup is done and id is not changed here. The cast throws ClassCastException, not the
      // NullPointerException below, if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rl_dates;
      LinearLayout rlDates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDates == null) {
        break missingId;
      }

      id = R.id.tvCurMonth;
      TextView tvCurMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurMonth == null) {
        break missingId;
      }

      id = R.id.tvCurWeek;
      TextView tvCurWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurWeek == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvThirtyDays;
      TextView tvThirtyDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      return new ActivityChartSearchBinding((LinearLayout) rootView, binding_layoutTitle,
          llContent, llParent, rlDates, tvCurMonth, tvCurWeek, tvSearch, tvThirtyDays, tvToday);
    }
    // Lookups run in field-name order, so only the first missing view is reported. If both
    // tv_search and tvToday are absent, the message names tv_search in the package:id/tv_search
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
