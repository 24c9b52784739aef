/*
 * Binds the dialog_view layout. bind requires a ScrollView under scv_content and TextViews under
 * tv_ok and tv_title, and stores them with the LinearLayout root in final fields. inflate passes
 * its result to bind after inflating, attaching to the parent only when asked.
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

public final class DialogViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScrollView scvContent;

  public final TextView tvOk;

  public final TextView tvTitle;

  private DialogViewBinding(LinearLayout rootView, ScrollView scvContent,
      TextView tvOk, TextView tvTitle) {
    this.rootView = rootView;
    this.scvContent = scvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root, equivalent to inflate(inflater, null, false).
   */
  public static DialogViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogViewBinding bind(View rootView) {
    int id;
    missingId: {
      ScrollView scvContent = (ScrollView) ViewBindings.findChildViewById(rootView, R.ViewIds.scv_content)
          ;
      if (scvContent == null) {
        id = R.ViewIds.scv_content;
        break missingId;
      }

      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        id = R.ViewIds.tv_ok;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        id = R.ViewIds.tv_title;
        break missingId;
      }

      return new DialogViewBinding((LinearLayout) rootView, scvContent, tvOk, tvTitle);
    }
    // Reached only by a break, with id holding the resource id of the first missing view, which is
    // resolved to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
