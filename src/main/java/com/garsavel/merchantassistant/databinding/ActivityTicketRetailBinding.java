/*
 * Binds the ticket-retail layout to typed references: a print-count field, two switches and a
 * prompt text. inflate builds the view tree from the layout and passes it to bind. bind can also
 * be called directly on a tree that was inflated elsewhere. Either way a binding is returned only
 * when every required view is found; otherwise it throws, naming the first missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTicketRetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrintNum;

  @NonNull
  public final SwitchButton sbPrintNumPrompt;

  @NonNull
  public final SwitchButton sbTicketRetail;

  @NonNull
  public final TextView tvPrintNumPrompt;

  private ActivityTicketRetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrintNum,
      @NonNull SwitchButton sbPrintNumPrompt, @NonNull SwitchButton sbTicketRetail,
      @NonNull TextView tvPrintNumPrompt) {
    this.rootView = rootView;
    this.etPrintNum = etPrintNum;
    this.sbPrintNumPrompt = sbPrintNumPrompt;
    this.sbTicketRetail = sbTicketRetail;
    this.tvPrintNumPrompt = tvPrintNumPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens by hand below, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_ticket_retail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketRetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names exactly the view that was not found;
      // lookups run in this fixed order and stop at the first miss.
      id = R.ViewIds.et_print_num;
      EditText etPrintNum = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_print_num);
      if (etPrintNum == null) {
        break missingId;
      }

      id = R.ViewIds.sb_print_num_prompt;
      SwitchButton sbPrintNumPrompt = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.sb_print_num_prompt);
      if (sbPrintNumPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.sb_ticket_retail;
      SwitchButton sbTicketRetail = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.sb_ticket_retail);
      if (sbTicketRetail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print_num_prompt;
      TextView tvPrintNumPrompt = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_print_num_prompt);
      if (tvPrintNumPrompt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type throws
      // ClassCastException even when all four children are present.
      return new ActivityTicketRetailBinding((LinearLayout) rootView, etPrintNum, sbPrintNumPrompt,
          sbTicketRetail, tvPrintNumPrompt);
    }
    // Reached only through a break: the numeric id is turned into its resource name, so a missing
    // sb_ticket_retail is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
