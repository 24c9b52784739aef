/*
 * Binds the adp_no_request_branch layout, whose only required child is one text view under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up that single ID
 * and throws at once if it is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpNoRequestBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind creates instances, after confirming that tvName exists.
   */
  private AdpNoRequestBranchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpNoRequestBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpNoRequestBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, only on request. A true flag with a null parent causes a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adp_no_request_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdpNoRequestBranchBinding.bind(root);
  }

  @NonNull
  public static AdpNoRequestBranchBinding bind(@NonNull View rootView) {
    // With just one view to check, a plain if replaces the labelled-block pattern.
    int id = R.id.tv_name;
    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout.
    return new AdpNoRequestBranchBinding((ConstraintLayout) rootView, tvName);
  }
}
