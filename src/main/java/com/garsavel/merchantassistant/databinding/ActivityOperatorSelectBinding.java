/*
 * Binds the activity_operator_select layout: a list, an included search title bar and a confirm
 * text view, all required. inflate builds the tree and hands it to bind, which looks each view up
 * in turn and throws, naming the first one it cannot find.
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

public final class ActivityOperatorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarSearchBinding top;

  @NonNull
  public final TextView tvConfirm;

  private ActivityOperatorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleBarSearchBinding top,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params, then attaches separately and only
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_operator_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on a null lookup, leaving id set to that view's ID for
    // the error message below.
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
      // The found title bar view is wrapped in a TitleBarSearchBinding, which the top field
      // exposes instead of the raw view.
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityOperatorSelectBinding((LinearLayout) rootView, rvList, binding_top,
          tvConfirm);
    }
    // Converts the failing ID to its resource name so the exception says which view is missing,
    // for example one ending in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
