/*
 * Binds the item_home_ad_banner layout, a ConstraintLayout root with one ImageView, img_ad_banner.
 * inflate creates the tree and calls bind, which requires that image view and returns the holder,
 * or otherwise throws with its resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeAdBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdBanner;

  private ItemHomeAdBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAdBanner) {
    this.rootView = rootView;
    this.imgAdBanner = imgAdBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id is always R.id.img_ad_banner when the block is left early, so the
      // error can only name this view.
      id = R.id.img_ad_banner;
      ImageView imgAdBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_ad_banner);
      if (imgAdBanner == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces as ClassCastException only after
      // the image view has been found.
      return new ItemHomeAdBannerBinding((ConstraintLayout) rootView, imgAdBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
