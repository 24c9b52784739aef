/*
 * Wraps the dialog_viplist layout: a LinearLayout root holding a MaxHeightRecyclerView and an
 * included title bar. Both inflate overloads end in bind, which looks up the two children by id
 * and throws a NullPointerException naming the first one not found. The title bar is not kept as a
 * raw view but wrapped in its own DialogNewTopViewBinding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.garsavel.merchantassistant.ui.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogViplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView lvItem;

  @NonNull
  public final DialogNewTopViewBinding titleBar;

  private DialogViplistBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView lvItem, @NonNull DialogNewTopViewBinding titleBar) {
    this.rootView = rootView;
    this.lvItem = lvItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent without
    // attaching it. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_viplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViplistBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.lv_item;
      MaxHeightRecyclerView lvItem = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.lv_item);
      if (lvItem == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, ViewIds.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The found view is handed to DialogNewTopViewBinding.bind, which resolves its children.
      // Nothing here catches, so any exception from that call leaves this bind as well.
      DialogNewTopViewBinding binding_titleBar = DialogNewTopViewBinding.bind(titleBar);

      // The root is cast, not looked up, so a root of another class fails here with a
      // ClassCastException.
      return new DialogViplistBinding((LinearLayout) rootView, lvItem, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
