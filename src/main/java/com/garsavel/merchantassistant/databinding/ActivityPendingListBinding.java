/*
 * Builds a typed holder for the activity_pending_list layout: a LinearLayout root with a list, an
 * empty-state container holding an image, and an included title bar. inflate creates the tree and
 * calls bind. bind finds each child by id, wraps the title bar in a TitleBar1Binding, and passes
 * everything to the private constructor. A missing child ends binding with a NullPointerException
 * that names it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPendingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyGoods;

  /**
   * The list and rlEmpty are both always present in the holder; nothing here decides which one is
   * shown.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * Wraps the included title bar so that its children are reached through TitleBar1Binding.
   */
  @NonNull
  public final TitleBar1Binding titleBar;

  private ActivityPendingListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyGoods, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlEmpty, @NonNull TitleBar1Binding titleBar) {
    this.rootView = rootView;
    this.ivEmptyGoods = ivEmptyGoods;
    this.recycler = recycler;
    this.rlEmpty = rlEmpty;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityPendingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView attaches when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pending_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingListBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    int id;
    // Lookups stop at the first miss: with rlEmpty and titleBar both absent, id holds rlEmpty at
    // the break.
    missingId: {
      id = ViewIds.iv_empty_goods;
      ImageView ivEmptyGoods = ViewBindings.findChildViewById(rootView, ViewIds.iv_empty_goods);
      if (ivEmptyGoods == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, ViewIds.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, ViewIds.rlEmpty);
      if (rlEmpty == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, ViewIds.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and bound through TitleBar1Binding.bind.
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      // The cast throws ClassCastException when the root is not a LinearLayout, after all four
      // lookups have passed.
      return new ActivityPendingListBinding((LinearLayout) rootView, ivEmptyGoods, recycler,
          rlEmpty, binding_titleBar);
    }
    // For a missing recycler the name is "com.garsavel.merchantassistant:id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
