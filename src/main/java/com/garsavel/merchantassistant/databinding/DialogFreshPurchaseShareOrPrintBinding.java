/*
 * Gives typed access to the dialog_fresh_purchase_share_or_print layout: a ConstraintLayout root
 * with a Flow helper, a plain View and six TextViews. The inflate overloads build the views and
 * pass the root to bind. bind finds each child by id and constructs the object only when all eight
 * are present, so every public field is non-null. getRoot returns the root bind received.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFreshPurchaseShareOrPrintBinding implements ViewBinding {
  /**
   * Comes from bind's argument cast to ConstraintLayout; any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so it is found by id and cast like
   * the other children. The layout must declare id flow on a Flow.
   */
  @NonNull
  public final Flow flow;

  /**
   * A plain View stored without a cast, so any view class with id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvPrintTicket;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareH5;

  private DialogFreshPurchaseShareOrPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull Flow flow, @NonNull View line, @NonNull TextView tvHint,
      @NonNull TextView tvPrintLabel, @NonNull TextView tvPrintTicket, @NonNull TextView tvShare,
      @NonNull TextView tvShareH5) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.flow = flow;
    this.line = line;
    this.tvHint = tvHint;
    this.tvPrintLabel = tvPrintLabel;
    this.tvPrintTicket = tvPrintTicket;
    this.tvShare = tvShare;
    this.tvShareH5 = tvShareH5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreshPurchaseShareOrPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreshPurchaseShareOrPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's top view, not parent, which is what
    // bind needs. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_fresh_purchase_share_or_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreshPurchaseShareOrPrintBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id tracks the current lookup, so a break reports the first absent view in the order cancel,
    // flow, line, tvHint, tvPrintLabel, tvPrintTicket, tvShare, tvShareH5. Any later absent views
    // are never reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPrintLabel;
      TextView tvPrintLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = R.id.tvPrintTicket;
      TextView tvPrintTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTicket == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareH5;
      TextView tvShareH5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareH5 == null) {
        break missingId;
      }

      return new DialogFreshPurchaseShareOrPrintBinding((ConstraintLayout) rootView, cancel, flow,
          line, tvHint, tvPrintLabel, tvPrintTicket, tvShare, tvShareH5);
    }
    // The int id is turned into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
