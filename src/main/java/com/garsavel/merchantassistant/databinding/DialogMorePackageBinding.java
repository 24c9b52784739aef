/*
 * Binds dialog_more_package: a LinearLayout root, a RecyclerView and an included title bar that is
 * wrapped in its own DialogNewTopViewBinding. bind looks up both children and fails with a
 * NullPointerException naming the first absent ID. It stores the nested binding rather than the
 * raw title bar view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMorePackageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView lvItem;

  /**
   * Built by DialogNewTopViewBinding.bind from the view found under R.ViewIds.titleBar.
   */
  public final DialogNewTopViewBinding titleBar;

  private DialogMorePackageBinding(LinearLayout rootView,
      RecyclerView lvItem, DialogNewTopViewBinding titleBar) {
    this.rootView = rootView;
    this.lvItem = lvItem;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMorePackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMorePackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that bind receives the inflated root; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_more_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMorePackageBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.lv_item;
      RecyclerView lvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs only after the title bar view is known to exist, so null is never
      // passed into it.
      DialogNewTopViewBinding bindingTitleBar = DialogNewTopViewBinding.bind(titleBar);

      return new DialogMorePackageBinding((LinearLayout) rootView, lvItem, bindingTitleBar);
    }
    // Example: if lv_item is absent, the block is left at the first check and the message names
    // lv_item without titleBar ever being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
