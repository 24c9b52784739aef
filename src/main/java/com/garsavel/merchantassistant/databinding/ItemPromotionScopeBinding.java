/*
 * Wraps the promotion-scope row layout so callers get its root and its one child as typed fields
 * instead of calling findViewById. Either inflate overload creates the view tree and passes it to
 * bind, which looks up the child, casts the root and builds the immutable holder. bind can also be
 * called on its own with a view inflated elsewhere.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPromotionScopeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView btnScope;

  public final RelativeLayout rlRoot;

  private ItemPromotionScopeBinding(RelativeLayout rootView, TextView btnScope,
      RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.btnScope = btnScope;
    this.rlRoot = rlRoot;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemPromotionScopeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromotionScopeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the root to it. The root is added by hand below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_promotion_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromotionScopeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_scope;
      TextView btnScope = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnScope == null) {
        break missingId;
      }

      // rlRoot is the root itself, the same object as rootView. findChildViewById searches only
      // beneath the root, so the root is taken by cast rather than by lookup.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemPromotionScopeBinding((RelativeLayout) rootView, btnScope, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
