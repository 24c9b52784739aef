/*
 * Binds the activity_shop_guide layout, a ConstraintLayout root holding a list RecyclerView and an
 * included search title bar. Both inflate overloads return bind's result, which checks the two
 * children in order and throws with the first missing id's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShopGuideBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvList;

  /**
   * Unlike a plain view field, this holds a TitleBarSearchBinding built from the view under
   * R.id.top.
   */
  public final TitleBarSearchBinding top;

  private ActivityShopGuideBinding(ConstraintLayout rootView,
      RecyclerView rvList, TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityShopGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShopGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is bound. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShopGuideBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so if rv_list is missing the exception names it and the
    // title bar is never looked up.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      // The root must be a ConstraintLayout for this cast.
      return new ActivityShopGuideBinding((ConstraintLayout) rootView, rvList, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
