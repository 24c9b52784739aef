/*
 * Binds the sale query screen's layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the activity_sale_query view tree and passes the root to bind, which finds each required
 * child by id in field order and gives up at the first miss. On success the private constructor
 * stores the views together with the nested title bar binding, and getRoot hands back the root. On
 * a miss, bind throws a NullPointerException naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySaleQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clSalesman;

  @NonNull
  public final ImageView ivSalesman;

  @NonNull
  public final RecyclerView rvSaleQuery;

  @NonNull
  public final TextView salesman;

  /**
   * Binding for the included title bar, created in bind from the view with id title rather than
   * stored as a raw view.
   */
  @NonNull
  public final TitleBar1Binding title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvSalesman;

  /**
   * Reached only from bind once every lookup has succeeded, so no field is ever left null.
   */
  private ActivitySaleQueryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDate,
      @NonNull ConstraintLayout clSalesman, @NonNull ImageView ivSalesman,
      @NonNull RecyclerView rvSaleQuery, @NonNull TextView salesman, @NonNull TitleBar1Binding title,
      @NonNull TextView tvDate, @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart,
      @NonNull TextView tvDateValue, @NonNull TextView tvSalesman) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clSalesman = clSalesman;
    this.ivSalesman = ivSalesman;
    this.rvSaleQuery = rvSaleQuery;
    this.salesman = salesman;
    this.title = title;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateValue = tvDateValue;
    this.tvSalesman = tvSalesman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attachment happens in the addView
    // step, so the view returned is always this layout's own root.
    View root = inflater.inflate(R.layout.activity_sale_query, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleQueryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path after the block can report which
    // view was absent.
    int id;
    missingId: {
      // Order matters only for reporting: if both cl_date and tv_salesman were absent, the break
      // happens at cl_date and only that name appears in the message.
      id = R.ViewIds.cl_date;
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_date);
      if (clDate == null) {
        break missingId;
      }

      id = R.ViewIds.cl_salesman;
      ConstraintLayout clSalesman = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_salesman);
      if (clSalesman == null) {
        break missingId;
      }

      id = R.ViewIds.iv_salesman;
      ImageView ivSalesman = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_salesman);
      if (ivSalesman == null) {
        break missingId;
      }

      id = R.ViewIds.rv_sale_query;
      RecyclerView rvSaleQuery = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_sale_query);
      if (rvSaleQuery == null) {
        break missingId;
      }

      id = R.ViewIds.salesman;
      TextView salesman = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.salesman);
      if (salesman == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      // Taken as a plain View because it is handed to TitleBar1Binding.bind rather than cast to a
      // widget class.
      View title = ViewBindings.findChildViewById(rootView, R.ViewIds.title);
      if (title == null) {
        break missingId;
      }
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date_end);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date_start);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_value;
      TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date_value);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_salesman;
      TextView tvSalesman = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_salesman);
      if (tvSalesman == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all children
      // were found.
      return new ActivitySaleQueryBinding((LinearLayout) rootView, clDate, clSalesman, ivSalesman,
          rvSaleQuery, salesman, binding_title, tvDate, tvDateEnd, tvDateStart, tvDateValue,
          tvSalesman);
    }
    // Converts the stored id into its resource name so the message is readable instead of showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
