/*
 * Holds typed references to every view of the dialog_stock_limit layout, so callers reach them as
 * fields instead of looking each one up by id. An instance comes from inflate, which builds the
 * layout and passes it to bind, or from bind directly on a view tree that is already inflated.
 * bind looks up all 34 child ids in a fixed order and throws as soon as one is absent, so a
 * constructed binding has every field set. The root must be a LinearLayout, because bind casts it
 * to one before building the instance.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances cannot change: every field is final and set once by the private constructor, so
 * binding a fresh view tree means calling bind again and replacing the old instance.
 */
public final class DialogStockLimitBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot; every public field is a view found
   * beneath it.
   */
  private final LinearLayout rootView;

  public final TextView after;

  public final TextView afterTwoWeek;

  public final TextView afterWeek;

  public final TextView currentWeek;

  /**
   * etStockDown and etStockUp are the only EditText fields here; every other text field is a plain
   * TextView.
   */
  public final EditText etStockDown;

  public final EditText etStockUp;

  /**
   * The line fields are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  public final View line;

  public final View lineAfter;

  public final View lineAfterFourWeek;

  public final View lineBar;

  public final View lineDown;

  public final View lineSale;

  public final View lineUp;

  /**
   * The only container among the child fields, so it is the one field whose children can be added
   * or removed through the ViewGroup methods.
   */
  public final LinearLayout llBottom;

  public final TextView stockDown;

  public final TextView stockUp;

  public final TextView tvAfterFourWeek;

  public final TextView tvBarcode;

  public final TextView tvCancel;

  public final TextView tvCgs;

  public final TextView tvDms;

  public final TextView tvDone;

  public final TextView tvInfo;

  public final TextView tvLocateSale;

  public final TextView tvName;

  public final TextView tvPcs;

  public final TextView txtAfter;

  public final TextView txtAfterFourWeek;

  public final TextView txtAfterTwoWeek;

  public final TextView txtAfterWeek;

  public final TextView txtCgs;

  public final TextView txtCurrentWeek;

  public final TextView txtDms;

  public final TextView txtPcs;

  /**
   * Private, so bind is the only caller, and bind passes a non-null view for every argument; code
   * reading the fields needs no null checks.
   */
  private DialogStockLimitBinding(LinearLayout rootView, TextView after,
      TextView afterTwoWeek, TextView afterWeek, TextView currentWeek,
      EditText etStockDown, EditText etStockUp, View line,
      View lineAfter, View lineAfterFourWeek, View lineBar,
      View lineDown, View lineSale, View lineUp,
      LinearLayout llBottom, TextView stockDown, TextView stockUp,
      TextView tvAfterFourWeek, TextView tvBarcode, TextView tvCancel,
      TextView tvCgs, TextView tvDms, TextView tvDone,
      TextView tvInfo, TextView tvLocateSale, TextView tvName,
      TextView tvPcs, TextView txtAfter, TextView txtAfterFourWeek,
      TextView txtAfterTwoWeek, TextView txtAfterWeek, TextView txtCgs,
      TextView txtCurrentWeek, TextView txtDms, TextView txtPcs) {
    this.rootView = rootView;
    this.after = after;
    this.afterTwoWeek = afterTwoWeek;
    this.afterWeek = afterWeek;
    this.currentWeek = currentWeek;
    this.etStockDown = etStockDown;
    this.etStockUp = etStockUp;
    this.line = line;
    this.lineAfter = lineAfter;
    this.lineAfterFourWeek = lineAfterFourWeek;
    this.lineBar = lineBar;
    this.lineDown = lineDown;
    this.lineSale = lineSale;
    this.lineUp = lineUp;
    this.llBottom = llBottom;
    this.stockDown = stockDown;
    this.stockUp = stockUp;
    this.tvAfterFourWeek = tvAfterFourWeek;
    this.tvBarcode = tvBarcode;
    this.tvCancel = tvCancel;
    this.tvCgs = tvCgs;
    this.tvDms = tvDms;
    this.tvDone = tvDone;
    this.tvInfo = tvInfo;
    this.tvLocateSale = tvLocateSale;
    this.tvName = tvName;
    this.tvPcs = tvPcs;
    this.txtAfter = txtAfter;
    this.txtAfterFourWeek = txtAfterFourWeek;
    this.txtAfterTwoWeek = txtAfterTwoWeek;
    this.txtAfterWeek = txtAfterWeek;
    this.txtCgs = txtCgs;
    this.txtCurrentWeek = txtCurrentWeek;
    this.txtDms = txtDms;
    this.txtPcs = txtPcs;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent the inflater builds no layout
   * params for the root, so its layout size attributes apply only once the caller adds it to a
   * parent.
   */
  public static DialogStockLimitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogStockLimitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so inflate returns the layout root itself
    // rather than the parent; a non-null parent still supplies layout params for the root, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_stock_limit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout missing any required id fails here rather
    // than when a field is first used.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout; the root is cast only at the end, so
   * a wrong root type surfaces as ClassCastException only after every child has been found.
   */
  public static DialogStockLimitBinding bind(View rootView) {
    // Each step stores its id here before the lookup, so when a check breaks out of the block, id
    // names exactly the view that was not found.
    int id;
    // Labeled block: a failed lookup leaves it with break, which skips the return and falls
    // through to the exception below. Because the lookups run in this fixed order, only the first
    // missing view in that order is reported when several are absent.
    missingId: {
      id = R.id.after;
      // Each lookup searches the views under rootView by id and casts to the field's type; a view
      // with the right id but an incompatible class throws ClassCastException here instead of
      // yielding null.
      TextView after = (TextView) ViewBindings.findChildViewById(rootView, R.id.after);
      if (after == null) {
        break missingId;
      }

      id = R.id.after_two_week;
      TextView afterTwoWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.after_two_week);
      if (afterTwoWeek == null) {
        break missingId;
      }

      id = R.id.after_week;
      TextView afterWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.after_week);
      if (afterWeek == null) {
        break missingId;
      }

      id = R.id.current_week;
      TextView currentWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.current_week);
      if (currentWeek == null) {
        break missingId;
      }

      id = R.id.et_stock_down;
      EditText etStockDown = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_stock_down);
      if (etStockDown == null) {
        break missingId;
      }

      id = R.id.et_stock_up;
      EditText etStockUp = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_stock_up);
      if (etStockUp == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast: any view class with this id is accepted, which matches the View-typed field.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_after;
      View lineAfter = ViewBindings.findChildViewById(rootView, R.id.line_after);
      if (lineAfter == null) {
        break missingId;
      }

      id = R.id.line_after_four_week;
      View lineAfterFourWeek = ViewBindings.findChildViewById(rootView, R.id.line_after_four_week);
      if (lineAfterFourWeek == null) {
        break missingId;
      }

      id = R.id.line_bar;
      View lineBar = ViewBindings.findChildViewById(rootView, R.id.line_bar);
      if (lineBar == null) {
        break missingId;
      }

      id = R.id.line_down;
      View lineDown = ViewBindings.findChildViewById(rootView, R.id.line_down);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.line_sale;
      View lineSale = ViewBindings.findChildViewById(rootView, R.id.line_sale);
      if (lineSale == null) {
        break missingId;
      }

      id = R.id.line_up;
      View lineUp = ViewBindings.findChildViewById(rootView, R.id.line_up);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.stock_down;
      TextView stockDown = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_down);
      if (stockDown == null) {
        break missingId;
      }

      id = R.id.stock_up;
      TextView stockUp = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_up);
      if (stockUp == null) {
        break missingId;
      }

      id = R.id.tv_after_four_week;
      TextView tvAfterFourWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_after_four_week);
      if (tvAfterFourWeek == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBarcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cgs;
      TextView tvCgs = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cgs);
      if (tvCgs == null) {
        break missingId;
      }

      id = R.id.tv_dms;
      TextView tvDms = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dms);
      if (tvDms == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDone);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_locate_sale;
      TextView tvLocateSale = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_locate_sale);
      if (tvLocateSale == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pcs;
      TextView tvPcs = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pcs);
      if (tvPcs == null) {
        break missingId;
      }

      id = R.id.txt_after;
      TextView txtAfter = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_after);
      if (txtAfter == null) {
        break missingId;
      }

      id = R.id.txt_after_four_week;
      TextView txtAfterFourWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_after_four_week);
      if (txtAfterFourWeek == null) {
        break missingId;
      }

      id = R.id.txt_after_two_week;
      TextView txtAfterTwoWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_after_two_week);
      if (txtAfterTwoWeek == null) {
        break missingId;
      }

      id = R.id.txt_after_week;
      TextView txtAfterWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_after_week);
      if (txtAfterWeek == null) {
        break missingId;
      }

      id = R.id.txt_cgs;
      TextView txtCgs = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_cgs);
      if (txtCgs == null) {
        break missingId;
      }

      id = R.id.txt_current_week;
      TextView txtCurrentWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_current_week);
      if (txtCurrentWeek == null) {
        break missingId;
      }

      id = R.id.txt_dms;
      TextView txtDms = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_dms);
      if (txtDms == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_pcs);
      if (txtPcs == null) {
        break missingId;
      }

      // Reached only when all 34 lookups found a view, so every constructor argument is non-null.
      return new DialogStockLimitBinding((LinearLayout) rootView, after, afterTwoWeek, afterWeek,
          currentWeek, etStockDown, etStockUp, line, lineAfter, lineAfterFourWeek, lineBar,
          lineDown, lineSale, lineUp, llBottom, stockDown, stockUp, tvAfterFourWeek, tvBarcode,
          tvCancel, tvCgs, tvDms, tvDone, tvInfo, tvLocateSale, tvName, tvPcs, txtAfter,
          txtAfterFourWeek, txtAfterTwoWeek, txtAfterWeek, txtCgs, txtCurrentWeek, txtDms, txtPcs);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than a bare number; it throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified name, for example "Missing required view with ID:
    // com.garsavel.merchantassistant:id/et_stock_up".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
