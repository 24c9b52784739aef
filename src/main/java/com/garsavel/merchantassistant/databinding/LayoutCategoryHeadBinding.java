/*
 * Holds the inflated category header layout: a constraint root and the banner pager inside it.
 * inflate creates the view tree and passes it to bind. bind looks up the banner by id and either
 * returns the holder or throws with the missing id's name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutCategoryHeadBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BannerViewPager bannerView;

  private LayoutCategoryHeadBinding(ConstraintLayout rootView,
      BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutCategoryHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCategoryHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCategoryHeadBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      // The lookup searches beneath the root, not the root itself, and yields null when no
      // banner_view exists there.
      BannerViewPager bannerView = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new LayoutCategoryHeadBinding((ConstraintLayout) rootView, bannerView);
    }
    // The resource name has the package:type/entry form, for example ending in "id/banner_view",
    // and is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
