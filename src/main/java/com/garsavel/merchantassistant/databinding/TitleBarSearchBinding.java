/*
 * Holds typed references to the views of the title_bar_search layout so screens reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each child by id, fails fast when a required one is absent, and builds the binding through
 * the private constructor. getRoot returns the root ConstraintLayout for the caller to place on
 * screen.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TitleBarSearchBinding implements ViewBinding {
  /**
   * The layout's root, the same object that was given to bind; getRoot exposes it.
   */
  private final ConstraintLayout rootView;

  public final ClearEditText edSearch;

  public final ImageButton imgSearch;

  public final ImageButton ivBack;

  public final ImageButton ivRight;

  /**
   * May be null, because bind looks this view up but does not require it; the same holds for
   * titleBar.
   */
  public final LinearLayout searchContainer;

  public final ConstraintLayout titleBar;

  public final TextView tvRightTx;

  public final TextView tvSearch;

  public final TextView tvTitle;

  public final View viewFocus;

  /**
   * Private, so bind is the only way to get an instance, and only after every required view was
   * found.
   */
  private TitleBarSearchBinding(ConstraintLayout rootView, ClearEditText edSearch,
      ImageButton imgSearch, ImageButton ivBack, ImageButton ivRight,
      LinearLayout searchContainer, ConstraintLayout titleBar,
      TextView tvRightTx, TextView tvSearch, TextView tvTitle,
      View viewFocus) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.imgSearch = imgSearch;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.searchContainer = searchContainer;
    this.titleBar = titleBar;
    this.tvRightTx = tvRightTx;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewFocus = viewFocus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TitleBarSearchBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  public static TitleBarSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout's own root; when attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBarSearchBinding bind(View rootView) {
    // Tracks the id being checked, so the code after the block can name the view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.ed_search;
      ClearEditText edSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.ed_search);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageButton imgSearch = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.img_search);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageButton ivRight = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      // Optional views: may be absent from the layout, so not checked
      LinearLayout searchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_container);

      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);

      id = R.id.tv_right_tx;
      TextView tvRightTx = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_tx);
      if (tvRightTx == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(rootView, R.id.view_focus);
      if (viewFocus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new TitleBarSearchBinding((ConstraintLayout) rootView, edSearch, imgSearch, ivBack,
          ivRight, searchContainer, titleBar, tvRightTx, tvSearch, tvTitle, viewFocus);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
