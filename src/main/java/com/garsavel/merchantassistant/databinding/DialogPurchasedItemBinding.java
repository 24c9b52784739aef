/*
 * Binds the dialog_purchased_item layout: a title TextView, a RecyclerView list and a bottom
 * section. The bottom section is wrapped in its own DialogDownButtonBinding instead of a raw view.
 * inflate creates the view tree and passes its root to bind, which resolves the three children in
 * order and then builds the binding around a LinearLayout root. Any child that is missing stops
 * binding with an error that names its id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPurchasedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, so the bottom section's views are reached through bottom rather than
   * as fields of this class.
   */
  @NonNull
  public final DialogDownButtonBinding bottom;

  @NonNull
  public final RecyclerView lvItem;

  @NonNull
  public final TextView tvTitle;

  private DialogPurchasedItemBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDownButtonBinding bottom, @NonNull RecyclerView lvItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.lvItem = lvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView attaches afterwards; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchasedItemBinding bind(@NonNull View rootView) {
    // Each required view that is missing breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The view found under the bottom id is bound again as its own binding type. Any exception
      // that nested bind throws leaves this method before lv_item is looked up.
      DialogDownButtonBinding bottomBinding = DialogDownButtonBinding.bind(bottom);

      id = R.id.lv_item;
      // The list view must be a RecyclerView, or this cast throws before the null check.
      RecyclerView lvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the root type that this layout requires.
      return new DialogPurchasedItemBinding((LinearLayout) rootView, bottomBinding, lvItem,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
