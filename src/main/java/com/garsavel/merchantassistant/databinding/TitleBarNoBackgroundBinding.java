/*
 * Binds the title_bar_no_background layout, a ConstraintLayout root with back, search and
 * right-hand buttons, a title, right-hand text and a focus view. Both inflate overloads pass the
 * new tree to bind, which requires all six children. bind either returns a binding or throws a
 * NullPointerException naming the first missing id. Unlike TitleBar1Binding, it has no included
 * layout or optional container.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TitleBarNoBackgroundBinding implements ViewBinding {
  /**
   * Outermost view; getRoot returns it, and it is the view a caller adds to a hierarchy.
   */
  private final ConstraintLayout rootView;

  public final ImageButton imgSearch;

  public final ImageButton ivBack;

  public final ImageButton ivRight;

  public final TextView tvRightTx;

  public final TextView tvTitle;

  /**
   * A plain View, so bind accepts any view type found under view_focus.
   */
  public final View viewFocus;

  private TitleBarNoBackgroundBinding(ConstraintLayout rootView,
      ImageButton imgSearch, ImageButton ivBack, ImageButton ivRight,
      TextView tvRightTx, TextView tvTitle, View viewFocus) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvRightTx = tvRightTx;
    this.tvTitle = tvTitle;
    this.viewFocus = viewFocus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TitleBarNoBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false only informs inflation; the root is attached
   * afterwards by addView when requested.
   */
  public static TitleBarNoBackgroundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_no_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBarNoBackgroundBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if img_search and view_focus are both absent the message
      // names img_search.
      id = R.id.img_search;
      // Casting to ImageButton throws ClassCastException if the layout holds another widget type
      // under img_search.
      ImageButton imgSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageButton ivRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_right_tx;
      TextView tvRightTx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightTx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // The root is cast here, only after all six children were found.
      return new TitleBarNoBackgroundBinding((ConstraintLayout) rootView, imgSearch, ivBack, ivRight,
          tvRightTx, tvTitle, viewFocus);
    }
    // Example: a missing view_focus gives "Missing required view with ID:
    // com.garsavel.merchantassistant:id/view_focus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
