/*
 * Binds a settings layout with a save button, a template row, two switches, a hint, a template
 * name and an included title bar, exposing each as a final field. inflate builds the tree and
 * passes it to bind. bind walks the ids in a fixed order and wraps the included toolbar view in
 * its own TitleBar1Binding. Only then does it construct this binding. The first id that is not
 * found ends the walk, and a NullPointerException names that id.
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

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTicketYoupiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout llPrintTemplate;

  @NonNull
  public final SwitchButton sbPrintPaidEnable;

  @NonNull
  public final SwitchButton sbYoupiEnable;

  @NonNull
  public final TitleBar1Binding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTemplateName;

  private ActivityTicketYoupiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout llPrintTemplate, @NonNull SwitchButton sbPrintPaidEnable,
      @NonNull SwitchButton sbYoupiEnable, @NonNull TitleBar1Binding toolbar,
      @NonNull TextView tvHint, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llPrintTemplate = llPrintTemplate;
    this.sbPrintPaidEnable = sbPrintPaidEnable;
    this.sbYoupiEnable = sbYoupiEnable;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketYoupiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketYoupiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here; parent only shapes layout parameters, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_ticket_youpi, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketYoupiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is recorded before its lookup so that the failure path below reports the view that
      // actually failed.
      id = R.ViewIds.btnSave;
      TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.llPrintTemplate;
      ConstraintLayout llPrintTemplate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llPrintTemplate);
      if (llPrintTemplate == null) {
        break missingId;
      }

      id = R.ViewIds.sb_print_paid_enable;
      SwitchButton sbPrintPaidEnable = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.sb_print_paid_enable);
      if (sbPrintPaidEnable == null) {
        break missingId;
      }

      id = R.ViewIds.sb_youpi_enable;
      SwitchButton sbYoupiEnable = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.sb_youpi_enable);
      if (sbYoupiEnable == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // The toolbar is looked up as a plain View because it is the root of an included layout; its
      // children are reached through the nested binding, not through fields of this class.
      View toolbar = ViewBindings.findChildViewById(rootView, R.ViewIds.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built at once, before tvHint and tvTemplateName are looked up, so it
      // is created even when one of those later lookups then fails.
      TitleBar1Binding binding_toolbar = TitleBar1Binding.bind(toolbar);

      id = R.ViewIds.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvTemplateName;
      TextView tvTemplateName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvTemplateName);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with a different root type throws
      // ClassCastException after all seven lookups succeed.
      return new ActivityTicketYoupiBinding((LinearLayout) rootView, btnSave, llPrintTemplate,
          sbPrintPaidEnable, sbYoupiEnable, binding_toolbar, tvHint, tvTemplateName);
    }
    // Only a break reaches this point; id holds the last id tried, and it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
