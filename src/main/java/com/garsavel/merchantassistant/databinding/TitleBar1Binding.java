/*
 * Binds the title_bar1 layout: back, search and right-hand buttons, a title, right-hand text, a
 * focus view, an optional search container and an included layout with its own binding. inflate
 * hands the tree to bind, which checks the required children in a fixed order and throws a
 * NullPointerException naming the first one missing. The included layout is found as a plain view
 * and wrapped with LayoutOrderDetailWeightOpBinding.bind, so its children are reached through that
 * nested object. titleBarRoot and the value returned by getRoot are the same view.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TitleBar1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton imgSearch;

  public final ImageButton ivBack;

  public final ImageButton ivRight;

  /**
   * Binding for the included layout, built from the view found under the layoutOrderDetailWeightOp
   * id.
   */
  public final LayoutOrderDetailWeightOpBinding layoutOrderDetailWeightOp;

  public final LinearLayout searchContainer;

  public final ConstraintLayout titleBarRoot;

  public final TextView tvRightTx;

  public final TextView tvTitle;

  public final View viewFocus;

  private TitleBar1Binding(ConstraintLayout rootView, ImageButton imgSearch,
      ImageButton ivBack, ImageButton ivRight,
      LayoutOrderDetailWeightOpBinding layoutOrderDetailWeightOp,
      LinearLayout searchContainer, ConstraintLayout titleBarRoot,
      TextView tvRightTx, TextView tvTitle, View viewFocus) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutOrderDetailWeightOp = layoutOrderDetailWeightOp;
    this.searchContainer = searchContainer;
    this.titleBarRoot = titleBarRoot;
    this.tvRightTx = tvRightTx;
    this.tvTitle = tvTitle;
    this.viewFocus = viewFocus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TitleBar1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleBar1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; the root is added only by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.title_bar1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBar1Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both iv_back and tv_title are absent the message names
      // iv_back.
      id = R.id.img_search;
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

      id = R.id.layoutOrderDetailWeightOp;
      View layoutOrderDetailWeightOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetailWeightOp == null) {
        break missingId;
      }
      // This runs only once the included view was found, so the nested bind never receives null
      // from here.
      LayoutOrderDetailWeightOpBinding binding_layoutOrderDetailWeightOp = LayoutOrderDetailWeightOpBinding.bind(layoutOrderDetailWeightOp);

      // The search container is optional and may be null.
      LinearLayout searchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_container);

      // titleBarRoot is the root itself, cast rather than looked up.
      ConstraintLayout titleBarRoot = (ConstraintLayout) rootView;

      // id was last set for layoutOrderDetailWeightOp, and the optional lookup left it unchanged.
      // A failure from here on therefore reports tv_right_tx or a later id, never
      // search_container.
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

      return new TitleBar1Binding((ConstraintLayout) rootView, imgSearch, ivBack, ivRight,
          binding_layoutOrderDetailWeightOp, searchContainer, titleBarRoot, tvRightTx, tvTitle,
          viewFocus);
    }
    // Example: a missing tv_title gives "Missing required view with ID:
    // com.garsavel.merchantassistant:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
