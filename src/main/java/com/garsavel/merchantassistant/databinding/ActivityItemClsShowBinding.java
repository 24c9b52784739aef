/*
 * Binds the activity_item_cls_show layout: a RecyclerView plus a title bar included under R.id.top
 * and exposed as its own TitleBar1Binding. The inflate overloads inflate the layout and delegate
 * to bind, which requires both views and throws with the resource name of the first one missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityItemClsShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemCls;

  @NonNull
  public final TitleBar1Binding top;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private ActivityItemClsShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemCls, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.rvItemCls = rvItemCls;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemClsShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterward when requested, which
   * needs a non-null parent, and the binding is built after that.
   */
  @NonNull
  public static ActivityItemClsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_cls_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemClsShowBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    // rv_item_cls is checked before top, so when both are missing the error names rv_item_cls.
    missingId: {
      id = R.id.rv_item_cls;
      RecyclerView rvItemCls = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItemCls == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Exceptions from the nested bind escape directly, bypassing the missingId message.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      return new ActivityItemClsShowBinding((ConstraintLayout) rootView, rvItemCls, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
