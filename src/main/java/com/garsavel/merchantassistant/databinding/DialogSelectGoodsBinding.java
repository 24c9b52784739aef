/*
 * Binds the select-goods dialog layout, whose root is a LinearLayout, to a RecyclerView field and
 * a nested binding for an included top section. inflate builds the tree and passes it to bind.
 * bind finds lv_item first, then the top view, and hands that view to DialogNewTopViewBinding.bind
 * before it builds the instance.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvItem;

  @NonNull
  public final DialogNewTopViewBinding top;

  private DialogSelectGoodsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvItem,
      @NonNull DialogNewTopViewBinding top) {
    this.rootView = rootView;
    this.lvItem = lvItem;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is attached through
    // addView.
    View root = inflater.inflate(R.layout.dialog_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGoodsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.lv_item;
      RecyclerView lvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // Only its presence is checked here. Its children are resolved by the nested bind, and any
      // exception thrown there passes straight out of this method.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      DialogNewTopViewBinding binding_top = DialogNewTopViewBinding.bind(top);

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogSelectGoodsBinding((LinearLayout) rootView, lvItem, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
