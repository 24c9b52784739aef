/*
 * Wraps the discount search layout in a view-binding holder with typed references to its date
 * filters, category row, name input, clear and arrow icons, title bar and search button. inflate
 * delegates to bind, which resolves each child by id in a fixed order and throws as soon as one is
 * absent, so no looked-up view here is null. The root is exposed twice, as rootView through
 * getRoot and as conslRoot.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Immutable: every field is assigned once in the constructor and never changed.
 */
public final class ActivityDiscountSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clDate;

  public final ConstraintLayout conslClient;

  public final ConstraintLayout conslCustomerName;

  /**
   * Same object as rootView: bind assigns the cast root here without a lookup.
   */
  public final LinearLayout conslRoot;

  public final TextView customerName;

  public final EditText etDiscountName;

  public final ImageView imgClear;

  public final ImageView ivArrow;

  public final LinearLayout rlDates;

  /**
   * Nested binding for the included title bar, built by TitleBar1Binding.bind from the view found
   * under the top id.
   */
  public final TitleBar1Binding top;

  public final TextView tvCategory;

  public final TextView tvCategoryValue;

  public final TextView tvCurrentMonth;

  public final TextView tvDate;

  public final TextView tvDateEnd;

  public final TextView tvDateStart;

  public final TextView tvDateValue;

  public final TextView tvSearch;

  public final TextView tvThirtyDays;

  public final TextView tvThreeDays;

  public final TextView tvToday;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private ActivityDiscountSearchBinding(LinearLayout rootView, ConstraintLayout clDate,
      ConstraintLayout conslClient, ConstraintLayout conslCustomerName, LinearLayout conslRoot,
      TextView customerName, EditText etDiscountName, ImageView imgClear, ImageView ivArrow,
      LinearLayout rlDates, TitleBar1Binding top, TextView tvCategory, TextView tvCategoryValue,
      TextView tvCurrentMonth, TextView tvDate, TextView tvDateEnd, TextView tvDateStart,
      TextView tvDateValue, TextView tvSearch, TextView tvThirtyDays, TextView tvThreeDays,
      TextView tvToday) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.conslClient = conslClient;
    this.conslCustomerName = conslCustomerName;
    this.conslRoot = conslRoot;
    this.customerName = customerName;
    this.etDiscountName = etDiscountName;
    this.imgClear = imgClear;
    this.ivArrow = ivArrow;
    this.rlDates = rlDates;
    this.top = top;
    this.tvCategory = tvCategory;
    this.tvCategoryValue = tvCategoryValue;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateValue = tvDateValue;
    this.tvSearch = tvSearch;
    this.tvThirtyDays = tvThirtyDays;
    this.tvThreeDays = tvThreeDays;
    this.tvToday = tvToday;
  }

  /**
   * Returns the same LinearLayout that is also held as conslRoot.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation with no parent.
   */
  public static ActivityDiscountSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDiscountSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that the parent still contributes layout parameters, then adds the
    // view by hand; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_discount_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once the view is already in
    // the parent.
    return bind(root);
  }

  public static ActivityDiscountSearchBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Order decides the report: if both tv_date and tv_today are absent, id still holds tv_date's
    // id at the break, so only that name is reported.
    missingId: {
      id = R.id.cl_date;
      // Each lookup searches below rootView and casts to the declared type, so a view with the
      // right id but the wrong class throws ClassCastException.
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_date);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.consl_client;
      ConstraintLayout conslClient = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.consl_client);
      if (conslClient == null) {
        break missingId;
      }

      id = R.id.consl_customer_name;
      ConstraintLayout conslCustomerName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.consl_customer_name);
      if (conslCustomerName == null) {
        break missingId;
      }

      // The root needs no lookup and no update of id; a root that isn't a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout conslRoot = (LinearLayout) rootView;

      id = R.id.customer_name;
      TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.customer_name);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.et_discount_name;
      EditText etDiscountName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_discount_name);
      if (etDiscountName == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_clear);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_dates;
      LinearLayout rlDates = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_dates);
      if (rlDates == null) {
        break missingId;
      }

      id = R.id.top;
      // Only the include's root is looked up here; views inside the title bar are resolved by
      // TitleBar1Binding.bind.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_value;
      TextView tvCategoryValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_category_value);
      if (tvCategoryValue == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_current_month);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_end);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_start);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_value);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_thirty_days;
      TextView tvThirtyDays = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_thirty_days);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.id.tv_three_days;
      TextView tvThreeDays = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_three_days);
      if (tvThreeDays == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_today);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast repeats the one already done for
      // conslRoot.
      return new ActivityDiscountSearchBinding((LinearLayout) rootView, clDate, conslClient,
          conslCustomerName, conslRoot, customerName, etDiscountName, imgClear, ivArrow, rlDates,
          binding_top, tvCategory, tvCategoryValue, tvCurrentMonth, tvDate, tvDateEnd, tvDateStart,
          tvDateValue, tvSearch, tvThirtyDays, tvThreeDays, tvToday);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
