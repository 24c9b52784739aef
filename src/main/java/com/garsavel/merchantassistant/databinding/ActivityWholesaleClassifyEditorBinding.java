/*
 * Wraps the classify editor layout, whose root is a ConstraintLayout, in typed references to its
 * list and its included title bar. inflate builds the view tree and hands it to bind, which looks
 * up both children and throws as soon as either is absent.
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

public final class ActivityWholesaleClassifyEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar1Binding top;

  private ActivityWholesaleClassifyEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholesaleClassifyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholesaleClassifyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always receives the layout's own root rather than
    // the parent; when attachToParent is true the root is added by hand, so parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wholesale_classify_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholesaleClassifyEditorBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to one error path; id always holds the last id
    // tried, so a missing title bar yields a message naming R.id.top.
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
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      return new ActivityWholesaleClassifyEditorBinding((ConstraintLayout) rootView, rvList,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
