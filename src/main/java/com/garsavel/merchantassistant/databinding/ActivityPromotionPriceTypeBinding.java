/*
 * Binds the promotion price type layout, a recycler view under a title bar inside a
 * ConstraintLayout root, to typed fields. inflate feeds the inflated root into bind. bind checks
 * rv_list and then top, and throws a NullPointerException naming the first one it cannot find.
 * Only after both are found does it build the instance.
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

/**
 * Exposes only two children, and the included title bar is wrapped in its own binding.
 */
public final class ActivityPromotionPriceTypeBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar1Binding top;

  private final ConstraintLayout rootView;

  private ActivityPromotionPriceTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPromotionPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_promotion_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionPriceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is set before each lookup so a break out of this block leaves it pointing at the missing
    // view.
    missingId: {
      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      TitleBar1Binding topBinding;
      if (top == null) {
        break missingId;
      }
      // The title bar's root is bound separately to give typed access to its children.
      topBinding = TitleBar1Binding.bind(top);

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityPromotionPriceTypeBinding((ConstraintLayout) rootView, rvList, topBinding);
    }
    // getResourceName turns the last id tried into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
