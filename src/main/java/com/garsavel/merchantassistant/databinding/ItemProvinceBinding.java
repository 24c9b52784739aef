/*
 * Binds the province list row: a FrameLayout root with an image and a province name label. inflate
 * builds the views, attaches them to parent when asked, and always ends in bind. bind resolves
 * both children by id and either returns the holder or throws.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemProvinceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imgTake;

  public final TextView tvProvince;

  private ItemProvinceBinding(FrameLayout rootView, ImageView imgTake, TextView tvProvince) {
    this.rootView = rootView;
    this.imgTake = imgTake;
    this.tvProvince = tvProvince;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemProvinceBinding inflate(LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  public static ItemProvinceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProvinceBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.img_take;
      ImageView imgTake = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTake == null) {
        break missingId;
      }

      id = R.ViewIds.tv_province;
      TextView tvProvince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      return new ItemProvinceBinding((FrameLayout) rootView, imgTake, tvProvince);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // message. It would itself throw Resources.NotFoundException if the id were not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
