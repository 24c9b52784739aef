/*
 * Binds the dialog_turnover_box_item_select layout. bind finds a RecyclerView under lv_item and
 * the view under titleBar, wraps the titleBar view in DialogNewTopViewBinding, and stores both
 * with the LinearLayout root in final fields. Either view missing ends binding with a
 * NullPointerException naming its resource.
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

public final class DialogTurnoverBoxItemSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView lvItem;

  /**
   * A nested binding rather than a plain view, built from the titleBar view by
   * DialogNewTopViewBinding.bind inside this class's bind.
   */
  public final DialogNewTopViewBinding titleBar;

  private DialogTurnoverBoxItemSelectBinding(LinearLayout rootView,
      RecyclerView lvItem, DialogNewTopViewBinding titleBar) {
    this.rootView = rootView;
    this.lvItem = lvItem;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTurnoverBoxItemSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTurnoverBoxItemSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_turnover_box_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTurnoverBoxItemSelectBinding bind(View rootView) {
    int id;
    missingId: {
      RecyclerView lvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.lv_item);
      if (lvItem == null) {
        id = R.ViewIds.lv_item;
        break missingId;
      }

      View titleBar = ViewBindings.findChildViewById(rootView, R.ViewIds.titleBar);
      if (titleBar == null) {
        id = R.ViewIds.titleBar;
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // raises propagates out of this bind.
      DialogNewTopViewBinding binding_titleBar = DialogNewTopViewBinding.bind(titleBar);

      return new DialogTurnoverBoxItemSelectBinding((LinearLayout) rootView, lvItem,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
