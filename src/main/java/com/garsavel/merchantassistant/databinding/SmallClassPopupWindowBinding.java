/*
 * Holds the small_class_popup_window layout's RecyclerView and a second child view on a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up rv_list and then
 * v_view1. bind returns a binding when both exist, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class SmallClassPopupWindowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bind fails with ClassCastException if the view found under rv_list is not a RecyclerView.
   */
  public final RecyclerView rvList;

  /**
   * Held as a plain View, so any view type under v_view1 satisfies bind.
   */
  public final View vView1;

  private SmallClassPopupWindowBinding(ConstraintLayout rootView,
      RecyclerView rvList, View vView1) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.vView1 = vView1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SmallClassPopupWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent reaches parent.addView and throws
   * NullPointerException.
   */
  public static SmallClassPopupWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_class_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmallClassPopupWindowBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_view1;
      View vView1 = ViewBindings.findChildViewById(rootView, id);
      if (vView1 == null) {
        break missingId;
      }

      return new SmallClassPopupWindowBinding((ConstraintLayout) rootView, rvList, vView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
