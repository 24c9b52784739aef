/*
 * Binds a list screen layout: a RecyclerView and a search title bar included from another layout.
 * inflate builds the tree and passes it to bind. bind finds both views, wraps the title bar view
 * in a TitleBarSearchBinding and returns a binding whose root is kept as a plain View.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTransferRequestOriListBinding implements ViewBinding {
  /**
   * Held as View rather than a layout subclass, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarSearchBinding top;

  private ActivityTransferRequestOriListBinding(@NonNull View rootView,
      @NonNull RecyclerView rvList, @NonNull TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferRequestOriListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferRequestOriListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_request_ori_list, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferRequestOriListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // Found as a plain View because it is the root of the included title bar; its contents are
      // exposed only through the nested binding.
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      return new ActivityTransferRequestOriListBinding(rootView, rvList, binding_top);
    }
    // id holds the id of whichever of the two lookups failed, and it is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
