/*
 * Wraps the promotion list layout's recycler view, tab strip and title bar in typed fields over a
 * ConstraintLayout root. inflate inflates the layout and, when asked, attaches the root to a
 * parent before passing it to bind. bind finds each required child in order and stops at the first
 * missing one, throwing a NullPointerException with that view's resource name. The title bar is
 * exposed as a nested TitleBar1Binding.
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
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * All three child references and the root are fixed once in the private constructor, which only
 * bind calls.
 */
public final class ActivityPromotionListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabViewLayout tabLayout;

  @NonNull
  public final TitleBar1Binding top;

  private final ConstraintLayout rootView;

  private ActivityPromotionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TabViewLayout tabLayout,
      @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point, because attach is set to
    // false.
    View root = inflater.inflate(R.layout.activity_promotion_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the error code below, and id still names the view
    // that was not found.
    missingId: {
      id = R.ViewIds.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tabLayout;
      // The tab strip is the custom TabViewLayout type, so a child with this id but of another
      // class would fail at this cast.
      TabViewLayout tabLayout = (TabViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      TitleBar1Binding topBinding;
      if (top == null) {
        break missingId;
      }
      // The title bar's root view is rebound so its own children are reachable through top.
      topBinding = TitleBar1Binding.bind(top);

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // error.
      return new ActivityPromotionListBinding((ConstraintLayout) rootView, rvList, tabLayout,
          topBinding);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
