/*
 * Wraps the activity_cook_print_setting layout, a LinearLayout root holding a switch row, a
 * RecyclerView, a save text and an included title bar, in an object of final view fields. Both
 * inflate methods inflate the layout and pass its root to bind. bind resolves the six children in
 * order, wraps the titleBar include in a TitleBar1Binding, and throws with the resource name of
 * the first absent id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCookPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenTicketPrint;

  /**
   * The list is only exposed here; no adapter or layout manager is set, so the caller must attach
   * both before it shows anything.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the SwitchButton class from the com.kyleduo.switchbutton library, so the layout must
   * use that widget under sb_open_print_ticket or the cast in bind fails.
   */
  @NonNull
  public final SwitchButton sbOpenPrintTicket;

  /**
   * A nested binding for the included title bar, not a View; its inner views are reached through
   * this object.
   */
  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvOpenPrintTicket;

  @NonNull
  public final TextView tvSave;

  private ActivityCookPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOpenTicketPrint, @NonNull RecyclerView rv,
      @NonNull SwitchButton sbOpenPrintTicket, @NonNull TitleBar1Binding titleBar,
      @NonNull TextView tvOpenPrintTicket, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clOpenTicketPrint = clOpenTicketPrint;
    this.rv = rv;
    this.sbOpenPrintTicket = sbOpenPrintTicket;
    this.titleBar = titleBar;
    this.tvOpenPrintTicket = tvOpenPrintTicket;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching, when
    // requested, is done by the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cook_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookPrintSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_open_ticket_print;
      ConstraintLayout clOpenTicketPrint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_open_ticket_print);
      if (clOpenTicketPrint == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sb_open_print_ticket;
      SwitchButton sbOpenPrintTicket = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.sb_open_print_ticket);
      if (sbOpenPrintTicket == null) {
        break missingId;
      }

      // Found as a plain View and wrapped with TitleBar1Binding.bind only after the null check, so
      // a missing include is reported under the titleBar id.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      id = R.id.tv_open_print_ticket;
      TextView tvOpenPrintTicket = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_open_print_ticket);
      if (tvOpenPrintTicket == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the root is cast to LinearLayout here,
      // so a layout with a different root type fails at this point.
      return new ActivityCookPrintSettingBinding((LinearLayout) rootView, clOpenTicketPrint, rv,
          sbOpenPrintTicket, binding_titleBar, tvOpenPrintTicket, tvSave);
    }
    // For a missing tv_save the message ends in the resource name of the form package:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
