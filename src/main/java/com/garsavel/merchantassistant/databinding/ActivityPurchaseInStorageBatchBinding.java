/*
 * Binds the in-storage batch layout: a ConstraintLayout root with an empty-state ImageView and
 * TextView, a list RecyclerView and an included title bar exposed as its own TitleBar1Binding.
 * bind looks up the four ids in order and throws on the first one missing. The inflate overloads
 * inflate the layout and call bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPurchaseInStorageBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the nested binding for the included title bar rather than the bare view, so the title
   * bar's child views are reached through top.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvNoList;

  private ActivityPurchaseInStorageBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top,
      @NonNull TextView tvNoList) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvList = rvList;
    this.top = top;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseInStorageBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseInStorageBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; a true attachToParent with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.activity_purchase_in_storage_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseInStorageBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is fetched as a plain View, since only its presence is checked here before
      // TitleBar1Binding.bind wraps it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      return new ActivityPurchaseInStorageBatchBinding((ConstraintLayout) rootView, ivEmpty, rvList,
          binding_top, tvNoList);
    }
    // Reached only through a break; id then holds the first lookup that failed, in the order
    // iv_empty, rv_list, top, tv_no_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
