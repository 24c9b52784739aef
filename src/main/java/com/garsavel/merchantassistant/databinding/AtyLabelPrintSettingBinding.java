/*
 * Binds the aty_label_print_setting layout, rooted in a ConstraintLayout, to twenty-one typed
 * public fields: ConstraintLayouts, TextViews, ImageViews, a LinearLayout, a SwitchButton, a plain
 * View and a title bar bound through TitleBar1Binding. inflate produces the root view and passes
 * it to bind, which looks the children up one by one in the listed order and builds the binding
 * only after the last lookup succeeds. Any absent child stops the search and becomes a
 * NullPointerException naming that child, so removing or renaming an ID in the layout shows up the
 * first time this screen is bound.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AtyLabelPrintSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose ConstraintLayout return type narrows the View
   * that the ViewBinding interface declares.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout colDensity;

  public final ConstraintLayout colReference;

  public final ConstraintLayout colResolution;

  public final TextView connection;

  public final TextView density;

  public final TextView etDensity;

  public final ImageView ivDensity;

  public final ImageView ivPrinter;

  public final ImageView ivReference;

  public final ImageView ivResolution;

  public final ImageView ivSupport;

  public final LinearLayout llRotation;

  public final TextView printIssue;

  public final TextView reference;

  public final TextView resolution;

  /**
   * SwitchButton comes from the kyleduo switchbutton library, so the view under switchZipPrint
   * must be that class or a subclass for the cast in bind to pass.
   */
  public final SwitchButton switchZipPrint;

  /**
   * Holds the TitleBar1Binding built from the view with ID top, not the view itself.
   */
  public final TitleBar1Binding top;

  public final TextView tvReference;

  public final TextView tvResolution;

  public final TextView tvRotation;

  /**
   * Typed as plain View, so bind stores it without a cast and any view class under v_v satisfies
   * the lookup.
   */
  public final View vV;

  /**
   * Private, so only bind creates instances, and only after every lookup returned non-null; each
   * field is therefore non-null.
   */
  private AtyLabelPrintSettingBinding(ConstraintLayout rootView,
      ConstraintLayout colDensity, ConstraintLayout colReference,
      ConstraintLayout colResolution, TextView connection,
      TextView density, TextView etDensity, ImageView ivDensity,
      ImageView ivPrinter, ImageView ivReference, ImageView ivResolution,
      ImageView ivSupport, LinearLayout llRotation, TextView printIssue,
      TextView reference, TextView resolution, SwitchButton switchZipPrint,
      TitleBar1Binding top, TextView tvReference, TextView tvResolution,
      TextView tvRotation, View vV) {
    this.rootView = rootView;
    this.colDensity = colDensity;
    this.colReference = colReference;
    this.colResolution = colResolution;
    this.connection = connection;
    this.density = density;
    this.etDensity = etDensity;
    this.ivDensity = ivDensity;
    this.ivPrinter = ivPrinter;
    this.ivReference = ivReference;
    this.ivResolution = ivResolution;
    this.ivSupport = ivSupport;
    this.llRotation = llRotation;
    this.printIssue = printIssue;
    this.reference = reference;
    this.resolution = resolution;
    this.switchZipPrint = switchZipPrint;
    this.top = top;
    this.tvReference = tvReference;
    this.tvResolution = tvResolution;
    this.tvRotation = tvRotation;
    this.vV = vV;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AtyLabelPrintSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtyLabelPrintSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView attaches it, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.aty_label_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AtyLabelPrintSettingBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.col_density;
      // If a view with this ID exists but has another class, the cast throws ClassCastException,
      // which escapes bind instead of the missing-view error.
      ConstraintLayout colDensity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colDensity == null) {
        break missingId;
      }

      id = R.ViewIds.col_reference;
      ConstraintLayout colReference = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colReference == null) {
        break missingId;
      }

      id = R.ViewIds.col_resolution;
      ConstraintLayout colResolution = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colResolution == null) {
        break missingId;
      }

      id = R.ViewIds.connection;
      TextView connection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }

      id = R.ViewIds.density;
      TextView density = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (density == null) {
        break missingId;
      }

      id = R.ViewIds.et_density;
      // Casting to TextView accepts an EditText or any other TextView subclass placed under
      // et_density.
      TextView etDensity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etDensity == null) {
        break missingId;
      }

      id = R.ViewIds.iv_density;
      ImageView ivDensity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDensity == null) {
        break missingId;
      }

      id = R.ViewIds.iv_printer;
      ImageView ivPrinter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.ViewIds.iv_reference;
      ImageView ivReference = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReference == null) {
        break missingId;
      }

      id = R.ViewIds.iv_resolution;
      ImageView ivResolution = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.ViewIds.iv_support;
      ImageView ivSupport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      // This ID is written in camel case in R.ViewIds, as are switchZipPrint and tvRotation, while
      // the others use underscores; a lookup only matches the exact name declared in the layout.
      id = R.ViewIds.llRotation;
      LinearLayout llRotation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRotation == null) {
        break missingId;
      }

      id = R.ViewIds.print_issue;
      TextView printIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (printIssue == null) {
        break missingId;
      }

      id = R.ViewIds.reference;
      TextView reference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.ViewIds.resolution;
      TextView resolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.ViewIds.switchZipPrint;
      SwitchButton switchZipPrint = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchZipPrint == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The title bar is bound here, mid-sequence, so TitleBar1Binding.bind has already run if a
      // later child such as tv_reference turns out to be missing.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_reference;
      TextView tvReference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.ViewIds.tv_resolution;
      TextView tvResolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.ViewIds.tvRotation;
      TextView tvRotation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRotation == null) {
        break missingId;
      }

      id = R.ViewIds.v_v;
      View vV = ViewBindings.findChildViewById(rootView, id);
      if (vV == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // tvReference and tvResolution, would still compile but wire the fields to the wrong views.
      return new AtyLabelPrintSettingBinding((ConstraintLayout) rootView, colDensity, colReference,
          colResolution, connection, density, etDensity, ivDensity, ivPrinter, ivReference,
          ivResolution, ivSupport, llRotation, printIssue, reference, resolution, switchZipPrint,
          binding_top, tvReference, tvResolution, tvRotation, vV);
    }
    // Trace: if every child up to resolution is found but switchZipPrint is absent, id holds
    // R.ViewIds.switchZipPrint, the break skips the return, and the message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
