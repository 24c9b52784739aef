/*
 * Binds a dialog_youpi_qrcode layout with a LinearLayout root and two required children, an image
 * view and a text view. inflate delegates to bind, which fails with a NullPointerException naming
 * the first ID it cannot find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogYoupiQrcodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgQrcode;

  public final TextView tvName;

  private DialogYoupiQrcodeBinding(LinearLayout rootView, ImageView imgQrcode,
      TextView tvName) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogYoupiQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogYoupiQrcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment is decided only by attachToParent; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.dialog_youpi_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogYoupiQrcodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.img_qrcode;
      ImageView imgQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      // Reached only if img_qrcode was found; if both views are missing, only img_qrcode is
      // reported.
      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogYoupiQrcodeBinding((LinearLayout) rootView, imgQrcode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
