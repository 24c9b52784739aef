/*
 * Gives typed access to the views of the activity_print_cloud_add layout, whose root is a
 * LinearLayout. The inflate overloads produce the tree and delegate to bind, which finds sixteen
 * required children by id, stops at the first missing one with an exception, and otherwise passes
 * them all to the private constructor. The resulting object holds each child in a public final
 * field and returns the root from getRoot, so callers can wire listeners and read input without
 * calling findViewById themselves.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrintCloudAddBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the narrower LinearLayout type that the interface method
   * allows.
   */
  private final LinearLayout rootView;

  /**
   * Typed TextView, not Button, because bind casts the btnSave child to TextView; code that wires
   * a click handler uses it as a plain view.
   */
  public final TextView btnSave;

  public final ImageButton btnScan;

  public final ConstraintLayout clEnable;

  public final ConstraintLayout containerBrand;

  public final ConstraintLayout containerPagerWidth;

  public final ConstraintLayout containerPrinterStore;

  /**
   * One of two EditText children in this binding. The other is tvPrinterSn, which bind also casts
   * to EditText despite its prefix.
   */
  public final EditText etPrinterName;

  /**
   * The only SwitchButton in this layout. Its checked state belongs to the widget; this binding
   * only holds the reference.
   */
  public final SwitchButton sbPrinterDefault;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView tvPagerWidth;

  public final TextView tvPrintCloudEnable;

  public final TextView tvPrinterBrand;

  public final TextView tvPrinterDefault;

  /**
   * Declared EditText because bind casts tv_printer_sn to EditText, so it accepts typed input even
   * though its name looks like a label.
   */
  public final EditText tvPrinterSn;

  public final TextView tvStore;

  /**
   * Private, so the only route to an instance runs through bind's null checks. Argument order must
   * match the call at the end of bind.
   */
  private ActivityPrintCloudAddBinding(LinearLayout rootView, TextView btnSave,
      ImageButton btnScan, ConstraintLayout clEnable,
      ConstraintLayout containerBrand, ConstraintLayout containerPagerWidth,
      ConstraintLayout containerPrinterStore, EditText etPrinterName,
      SwitchButton sbPrinterDefault, TextView textView3,
      TextView textView4, TextView tvPagerWidth,
      TextView tvPrintCloudEnable, TextView tvPrinterBrand,
      TextView tvPrinterDefault, EditText tvPrinterSn, TextView tvStore) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.clEnable = clEnable;
    this.containerBrand = containerBrand;
    this.containerPagerWidth = containerPagerWidth;
    this.containerPrinterStore = containerPrinterStore;
    this.etPrinterName = etPrinterName;
    this.sbPrinterDefault = sbPrinterDefault;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvPagerWidth = tvPagerWidth;
    this.tvPrintCloudEnable = tvPrintCloudEnable;
    this.tvPrinterBrand = tvPrinterBrand;
    this.tvPrinterDefault = tvPrinterDefault;
    this.tvPrinterSn = tvPrinterSn;
    this.tvStore = tvStore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrintCloudAddBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so parent.addView is never called on
    // the null.
    return inflate(inflater, null, false);
  }

  public static ActivityPrintCloudAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only on request. A true attachToParent with a null
    // parent throws NullPointerException at the addView call.
    View root = inflater.inflate(R.layout.activity_print_cloud_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrintCloudAddBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labelled block leaves id at the value last assigned. If btnSave and
    // btnScan are found but cl_enable is not, the message names cl_enable.
    missingId: {
      id = R.ViewIds.btnSave;
      TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.btnScan;
      // The cast throws ClassCastException if the layout declares btnScan as something other than
      // an ImageButton.
      ImageButton btnScan = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.ViewIds.cl_enable;
      ConstraintLayout clEnable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnable == null) {
        break missingId;
      }

      id = R.ViewIds.containerBrand;
      ConstraintLayout containerBrand = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBrand == null) {
        break missingId;
      }

      id = R.ViewIds.containerPagerWidth;
      ConstraintLayout containerPagerWidth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPagerWidth == null) {
        break missingId;
      }

      id = R.ViewIds.container_printer_store;
      ConstraintLayout containerPrinterStore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPrinterStore == null) {
        break missingId;
      }

      id = R.ViewIds.et_printer_name;
      EditText etPrinterName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPrinterName == null) {
        break missingId;
      }

      id = R.ViewIds.sb_printer_default;
      SwitchButton sbPrinterDefault = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbPrinterDefault == null) {
        break missingId;
      }

      id = R.ViewIds.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.ViewIds.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pager_width;
      TextView tvPagerWidth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPagerWidth == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print_cloud_enable;
      TextView tvPrintCloudEnable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCloudEnable == null) {
        break missingId;
      }

      id = R.ViewIds.tvPrinterBrand;
      TextView tvPrinterBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterBrand == null) {
        break missingId;
      }

      id = R.ViewIds.tv_printer_default;
      TextView tvPrinterDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterDefault == null) {
        break missingId;
      }

      id = R.ViewIds.tv_printer_sn;
      // The lookup order here decides which id is reported when several are missing; only the
      // earliest absent one ever appears in the message.
      EditText tvPrinterSn = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterSn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_store;
      TextView tvStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityPrintCloudAddBinding((LinearLayout) rootView, btnSave, btnScan, clEnable,
          containerBrand, containerPagerWidth, containerPrinterStore, etPrinterName,
          sbPrinterDefault, textView3, textView4, tvPagerWidth, tvPrintCloudEnable, tvPrinterBrand,
          tvPrinterDefault, tvPrinterSn, tvStore);
    }
    // Executes only after a break, turning the failed numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
