/*
 * Binds the single-text-view row layout. inflate builds the view tree from the layout resource and
 * hands it to bind. bind finds the one required child and wraps it with the root in a holder whose
 * fields are all final. getRoot then returns that root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMiniUserInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  private ItemMiniUserInfoBinding(LinearLayout rootView, TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMiniUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMiniUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params, while attaching stays with the caller. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.item_mini_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMiniUserInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMiniUserInfoBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
