/*
 * Binds the dialog_sup_price layout, giving typed access to a RecyclerView, two TextViews and an
 * included block that is wrapped in a nested DialogNewTopViewBinding. inflate builds the layout
 * and hands it to bind, which checks each required id in order and throws on the first one it
 * cannot find. The root must be a LinearLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSupPriceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView lvItem;

  /**
   * Holds the nested binding for the included block rather than its raw view, so the block's
   * children are reached through top's fields.
   */
  public final DialogNewTopViewBinding top;

  public final TextView tvItemSubno;

  public final TextView tvName;

  private DialogSupPriceBinding(LinearLayout rootView, RecyclerView lvItem,
      DialogNewTopViewBinding top, TextView tvItemSubno,
      TextView tvName) {
    this.rootView = rootView;
    this.lvItem = lvItem;
    this.top = top;
    this.tvItemSubno = tvItemSubno;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSupPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSupPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sup_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSupPriceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lv_item;
      RecyclerView lvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.lv_item);
      if (lvItem == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View, because the field stores the nested binding built from this
      // view on the next step.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      // Runs before tv_item_subno and tv_name are checked, so anything the nested bind throws
      // surfaces ahead of a report that either of those is missing.
      DialogNewTopViewBinding binding_top = DialogNewTopViewBinding.bind(top);

      id = R.id.tv_item_subno;
      TextView tvItemSubno = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_subno);
      if (tvItemSubno == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new DialogSupPriceBinding((LinearLayout) rootView, lvItem, binding_top, tvItemSubno,
          tvName);
    }
    // Reached only through a break; id still holds the first missing view's id, which becomes its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
