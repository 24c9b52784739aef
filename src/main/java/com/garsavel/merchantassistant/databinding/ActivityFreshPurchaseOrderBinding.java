/*
 * Holds typed references to the activity_fresh_purchase_order layout: a content container, a tab
 * layout and a nested title-bar binding. inflate creates the tree and passes its LinearLayout root
 * to bind. bind finds each child by ID in a fixed order and, if any lookup returns null, throws
 * with that first missing ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TabViewLayout tabViewLayout;

  /**
   * The title bar is kept as its own binding, so its inner views are reached through this field
   * rather than as direct children.
   */
  @NonNull
  public final TitleBar1Binding title;

  private ActivityFreshPurchaseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TabViewLayout tabViewLayout,
      @NonNull TitleBar1Binding title) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tabViewLayout = tabViewLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreshPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.ViewIds.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.fl_content);
      if (flContent == null) {
        break missingId;
      }

      id = R.ViewIds.tabViewLayout;
      TabViewLayout tabViewLayout = (TabViewLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.tabViewLayout);
      if (tabViewLayout == null) {
        break missingId;
      }

      // Found as a plain View first, so a missing include is reported under this ID; an exception
      // from TitleBar1Binding.bind is not caught here.
      id = R.ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, R.ViewIds.title);
      if (title == null) {
        break missingId;
      }
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException here, after all lookups have passed.
      return new ActivityFreshPurchaseOrderBinding((LinearLayout) rootView, flContent,
          tabViewLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
