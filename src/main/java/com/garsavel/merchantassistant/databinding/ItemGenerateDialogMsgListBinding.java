/*
 * Binds an item_generate_dialog_msg_list row whose only exposed child is a single TextView. Both
 * inflate overloads end in bind, which finds that view or throws naming its ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGenerateDialogMsgListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found below the root, never as the root itself, since the child search skips rootView.
   */
  public final TextView tvMsg;

  private ItemGenerateDialogMsgListBinding(LinearLayout rootView, TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGenerateDialogMsgListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGenerateDialogMsgListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; a true attachToParent then adds the row to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.item_generate_dialog_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGenerateDialogMsgListBinding bind(View rootView) {
    // A missing required child is reported by its resource name.

    int id;
    missingId: {
      id = R.ViewIds.tvMsg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing tvMsg is reported ahead of a root
      // that is not a LinearLayout.
      return new ItemGenerateDialogMsgListBinding((LinearLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
