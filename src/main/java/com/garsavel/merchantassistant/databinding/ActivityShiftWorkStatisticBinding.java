/*
 * Wraps the activity_shift_work_statistic layout, a ConstraintLayout holding two ConstraintLayout
 * groups, two ImageViews, a RecyclerView, an included title bar, two untyped Views and several
 * TextViews. bind resolves every reference once, in the order the ids appear there. The resulting
 * object keeps those references in final public fields for the caller to read and update. inflate
 * creates the layout and optionally attaches it, or callers can hand an existing root straight to
 * bind. A missing child stops construction with an exception naming its resource, so a partly
 * filled binding is never returned.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShiftWorkStatisticBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clDate;

  public final ConstraintLayout clSalesman;

  public final TextView date;

  public final ImageView ivDate;

  public final ImageView ivSalesman;

  /**
   * line and vView1 are kept as plain View, so their lookups apply no cast and accept any view
   * type under those ids.
   */
  public final View line;

  public final RecyclerView rv;

  public final TextView salesman;

  /**
   * Title bar held as a TitleBar1Binding made from the view found under R.id.top, giving access to
   * its own children.
   */
  public final TitleBar1Binding top;

  public final TextView totalMoney;

  public final TextView tvDate;

  public final TextView tvRechargeTotalAmt;

  public final TextView tvSaleTotalAmt;

  public final TextView tvSalesman;

  public final TextView tvTotalAmount;

  public final View vView1;

  /**
   * Private so that only bind creates instances. bind passes only views it has checked for null,
   * plus the nested title bar binding.
   */
  private ActivityShiftWorkStatisticBinding(ConstraintLayout rootView,
      ConstraintLayout clDate, ConstraintLayout clSalesman,
      TextView date, ImageView ivDate, ImageView ivSalesman,
      View line, RecyclerView rv, TextView salesman,
      TitleBar1Binding top, TextView totalMoney, TextView tvDate,
      TextView tvRechargeTotalAmt, TextView tvSaleTotalAmt,
      TextView tvSalesman, TextView tvTotalAmount, View vView1) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clSalesman = clSalesman;
    this.date = date;
    this.ivDate = ivDate;
    this.ivSalesman = ivSalesman;
    this.line = line;
    this.rv = rv;
    this.salesman = salesman;
    this.top = top;
    this.totalMoney = totalMoney;
    this.tvDate = tvDate;
    this.tvRechargeTotalAmt = tvRechargeTotalAmt;
    this.tvSaleTotalAmt = tvSaleTotalAmt;
    this.tvSalesman = tvSalesman;
    this.tvTotalAmount = tvTotalAmount;
    this.vView1 = vView1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityShiftWorkStatisticBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout params are then not generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityShiftWorkStatisticBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, which bind needs as its
    // search root. Passing a non-null parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_shift_work_statistic, parent, false);
    if (attachToParent) {
      // Attaching happens only here, so a true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShiftWorkStatisticBinding bind(View rootView) {
    int id;
    // Each step stores the id it is about to look up, so a break leaves id at the first missing
    // child. For example, if rv is absent, the six views before it were found, id equals R.id.rv,
    // and the nine later lookups never run.
    missingId: {
      id = R.id.cl_date;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // The cast assumes the declared widget type.
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_date);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_salesman;
      ConstraintLayout clSalesman = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_salesman);
      if (clSalesman == null) {
        break missingId;
      }

      // date and tv_date are separate ids bound to separate fields, and each must be present on
      // its own. The same holds for salesman and tv_salesman.
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_date);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_salesman;
      ImageView ivSalesman = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_salesman);
      if (ivSalesman == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.salesman;
      TextView salesman = (TextView) ViewBindings.findChildViewById(rootView, R.id.salesman);
      if (salesman == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      // Wrapped right after the presence check. The binding, not the raw view, is what the
      // constructor receives.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.total_money;
      TextView totalMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_money);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_recharge_total_amt;
      TextView tvRechargeTotalAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recharge_total_amt);
      if (tvRechargeTotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_sale_total_amt;
      TextView tvSaleTotalAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sale_total_amt);
      if (tvSaleTotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_salesman;
      TextView tvSalesman = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_salesman);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_amount);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.v_view1;
      View vView1 = ViewBindings.findChildViewById(rootView, R.id.v_view1);
      if (vView1 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The layout root must be a ConstraintLayout
      // for the cast.
      return new ActivityShiftWorkStatisticBinding((ConstraintLayout) rootView, clDate, clSalesman,
          date, ivDate, ivSalesman, line, rv, salesman, binding_top, totalMoney, tvDate,
          tvRechargeTotalAmt, tvSaleTotalAmt, tvSalesman, tvTotalAmount, vView1);
    }
    // The failing id is converted to its resource name, so the NullPointerException message
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
