/*
 * Holds typed references to the views of the layout_goods_cart_item layout: a text field, a
 * section view, a title and five image views. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and either returns a binding with every
 * reference set or throws on the first id it cannot find. The root is kept as a plain View, so any
 * root view type is accepted.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutGoodsCartItemBinding implements ViewBinding {
  /**
   * The root is typed only as View, and getRoot returns it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText ed;

  @NonNull
  public final View section;

  @NonNull
  public final ImageView tvCart;

  @NonNull
  public final ImageView tvDifference;

  @NonNull
  public final ImageView tvOCR;

  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvVoice;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private LayoutGoodsCartItemBinding(@NonNull View rootView, @NonNull EditText ed,
      @NonNull View section, @NonNull ImageView tvCart, @NonNull ImageView tvDifference,
      @NonNull ImageView tvOCR, @NonNull ImageView tvSearch, @NonNull TextView tvTitle,
      @NonNull ImageView tvVoice) {
    this.rootView = rootView;
    this.ed = ed;
    this.section = section;
    this.tvCart = tvCart;
    this.tvDifference = tvDifference;
    this.tvOCR = tvOCR;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's layout params, and the root is then added by hand. Passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goods_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsCartItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed;
      EditText ed = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      ImageView tvCart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      ImageView tvDifference = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvOCR;
      ImageView tvOCR = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvOCR == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      ImageView tvVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      return new LayoutGoodsCartItemBinding(rootView, ed, section, tvCart, tvDifference, tvOCR,
          tvSearch, tvTitle, tvVoice);
    }
    // Reached only after a break. getResourceName turns the last id tried into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
