/*
 * Builds a typed holder for the activity_price_level_select layout: a LinearLayout root containing
 * a list and an included title bar. inflate creates the tree and calls bind, which looks up both
 * children, wraps the title bar in a TitleBar1Binding and passes them to the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPriceLevelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPriceLevel;

  @NonNull
  public final TitleBar1Binding top;

  private ActivityPriceLevelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPriceLevel, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.rvPriceLevel = rvPriceLevel;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_price_level_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceLevelSelectBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    int id;
    missingId: {
      id = ViewIds.rv_price_level;
      RecyclerView rvPriceLevel = ViewBindings.findChildViewById(rootView, ViewIds.rv_price_level);
      if (rvPriceLevel == null) {
        break missingId;
      }

      id = ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped through TitleBar1Binding.bind.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityPriceLevelSelectBinding((LinearLayout) rootView, rvPriceLevel, binding_top);
    }
    // Reached only through a break, when id holds whichever of rv_price_level or top was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
