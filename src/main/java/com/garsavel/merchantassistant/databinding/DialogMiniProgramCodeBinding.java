/*
 * Wraps the dialog_mini_program_code layout: a LinearLayout root, a ScrollView and two TextViews.
 * Callers either inflate, which always ends in bind, or call bind on a view they inflated
 * themselves. Either way all three children must exist, or a NullPointerException names the
 * missing one.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMiniProgramCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScrollView scvContent;

  public final TextView tvOk;

  public final TextView tvTitle;

  private DialogMiniProgramCodeBinding(LinearLayout rootView,
      ScrollView scvContent, TextView tvOk, TextView tvTitle) {
    this.rootView = rootView;
    this.scvContent = scvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMiniProgramCodeBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static DialogMiniProgramCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mini_program_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMiniProgramCodeBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.scv_content;
      // Lookups run in a fixed order, scroll view first; when several children are absent, only
      // the first in this order is reported.
      ScrollView scvContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only here: a non-LinearLayout root passes every lookup and then
      // fails with ClassCastException.
      return new DialogMiniProgramCodeBinding((LinearLayout) rootView, scvContent, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
