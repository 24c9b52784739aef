/*
 * Wraps the adp_viplist_item layout in typed fields: one for the LinearLayout root, which also
 * serves as laySelect, and others for a child LinearLayout and three text views. Both inflate
 * overloads feed bind. bind requires every child; if one is missing, it throws with that child's
 * resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpViplistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias of the root, not a separate child: this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout laySelect;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMobil;

  @NonNull
  public final TextView tvTitle;

  private AdpViplistItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout laySelect,
      @NonNull LinearLayout ll, @NonNull TextView tvCategory, @NonNull TextView tvMobil,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.ll = ll;
    this.tvCategory = tvCategory;
    this.tvMobil = tvMobil;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpViplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpViplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attachToRoot false keeps the returned view
    // as the item root, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.adp_viplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpViplistItemBinding bind(@NonNull View rootView) {
    // Required child views break out with their ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException before any missing-child check runs.
      LinearLayout laySelect = (LinearLayout) rootView;

      // From here on, id tracks the current required lookup, so a break reports the child that was
      // not found; for example, tv_mobil if only that one is absent.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_mobil;
      TextView tvMobil = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobil == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdpViplistItemBinding((LinearLayout) rootView, laySelect, ll, tvCategory, tvMobil,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
