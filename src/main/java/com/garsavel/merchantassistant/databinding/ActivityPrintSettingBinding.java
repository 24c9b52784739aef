/*
 * Maps the activity_print_setting layout to a typed object: status rows for Bluetooth, paper and
 * cloud printing, their labels, a title text, and a title bar bound through TitleBar1Binding. bind
 * looks up ten children that must exist and three arrow icons that may be absent, then builds the
 * instance through the private constructor. inflate creates the view tree and always ends in bind,
 * so every path shares the same checks.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrintSettingBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout instead of a plain View.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clOpenBluePrint;

  public final ConstraintLayout clOpenPaperPrint;

  /**
   * May be null, because bind stores whatever the lookup returns without checking it; callers must
   * null-check before using it.
   */
  public final ImageView ivBlueArrow;

  /**
   * Nullable for the same reason as ivBlueArrow: its lookup result is stored without a check.
   */
  public final ImageView ivCloudArrow;

  /**
   * Nullable as well; bind only looks it up.
   */
  public final ImageView ivPaperArrow;

  public final ConstraintLayout printCloud;

  public final TextView titleText;

  /**
   * Holds the result of TitleBar1Binding.bind on the top child, not the raw view.
   */
  public final TitleBar1Binding top;

  public final TextView tvOpenBlueTicket;

  public final TextView tvOpenPaperTicket;

  public final TextView tvPrintBluetStatus;

  public final TextView tvPrintCloudStatus;

  public final TextView tvPrintPaperStatus;

  /**
   * Private, so instances come only from bind. All arguments except the three arrow icons are
   * guaranteed non-null on arrival.
   */
  private ActivityPrintSettingBinding(LinearLayout rootView,
      ConstraintLayout clOpenBluePrint, ConstraintLayout clOpenPaperPrint,
      ImageView ivBlueArrow, ImageView ivCloudArrow,
      ImageView ivPaperArrow, ConstraintLayout printCloud,
      TextView titleText, TitleBar1Binding top,
      TextView tvOpenBlueTicket, TextView tvOpenPaperTicket,
      TextView tvPrintBluetStatus, TextView tvPrintCloudStatus,
      TextView tvPrintPaperStatus) {
    this.rootView = rootView;
    this.clOpenBluePrint = clOpenBluePrint;
    this.clOpenPaperPrint = clOpenPaperPrint;
    this.ivBlueArrow = ivBlueArrow;
    this.ivCloudArrow = ivCloudArrow;
    this.ivPaperArrow = ivPaperArrow;
    this.printCloud = printCloud;
    this.titleText = titleText;
    this.top = top;
    this.tvOpenBlueTicket = tvOpenBlueTicket;
    this.tvOpenPaperTicket = tvOpenPaperTicket;
    this.tvPrintBluetStatus = tvPrintBluetStatus;
    this.tvPrintCloudStatus = tvPrintCloudStatus;
    this.tvPrintPaperStatus = tvPrintPaperStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrintSettingBinding inflate(LayoutInflater inflater) {
    // Safe with the null parent, because attachToParent false skips the addView call.
    return inflate(inflater, null, false);
  }

  public static ActivityPrintSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A true attachToParent with a null parent makes the addView line
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrintSettingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id records the lookup in progress, so a break leaves it naming the failed child; for
    // example, a missing titleText after print_cloud is found yields titleText in the message.
    missingId: {
      id = R.ViewIds.cl_open_blue_print;
      ConstraintLayout clOpenBluePrint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOpenBluePrint == null) {
        break missingId;
      }

      id = R.ViewIds.cl_open_paper_print;
      ConstraintLayout clOpenPaperPrint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOpenPaperPrint == null) {
        break missingId;
      }

      // The arrow icons are optional and may be null.
      ImageView ivBlueArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_blue_arrow);
      // These optional lookups pass their ids directly and leave id unchanged. No break can occur
      // between them, and print_cloud reassigns id next, so error reporting is unaffected.
      ImageView ivCloudArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_cloud_arrow);
      ImageView ivPaperArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_paper_arrow);

      id = R.ViewIds.print_cloud;
      ConstraintLayout printCloud = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (printCloud == null) {
        break missingId;
      }

      id = R.ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // Only its presence is checked here; the view then goes to TitleBar1Binding.bind.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_open_blue_ticket;
      TextView tvOpenBlueTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBlueTicket == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open_paper_ticket;
      TextView tvOpenPaperTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPaperTicket == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print_bluet_status;
      TextView tvPrintBluetStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrintBluetStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print_cloud_status;
      TextView tvPrintCloudStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCloudStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print_paper_status;
      TextView tvPrintPaperStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrintPaperStatus == null) {
        break missingId;
      }

      // Reached only when all ten required lookups succeed. The three arrow icons are passed
      // whether or not they were found.
      return new ActivityPrintSettingBinding((LinearLayout) rootView, clOpenBluePrint, clOpenPaperPrint,
          ivBlueArrow, ivCloudArrow, ivPaperArrow, printCloud, titleText, bindingTop,
          tvOpenBlueTicket, tvOpenPaperTicket, tvPrintBluetStatus, tvPrintCloudStatus,
          tvPrintPaperStatus);
    }
    // Reached only through a break, with id still set to the missing required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
