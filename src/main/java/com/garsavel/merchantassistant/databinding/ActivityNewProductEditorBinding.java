/*
 * Binds the activity_new_product_editor layout, a ConstraintLayout root, to public final fields.
 * These are four TextView buttons, an inner container, three included form sections, a button row,
 * a scroll view, a title bar and four plain views. inflate creates the tree and hands it to bind.
 * bind checks sixteen ids in a fixed order and wraps the three section layouts and top in their
 * own bindings. None of these lookups is optional: the first missing id ends binding with a
 * NullPointerException, so any instance that is returned has all fields non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewProductEditorBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so that view must be a ConstraintLayout or
   * construction fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView btnNewProductApprove;

  public final TextView btnNewProductDelete;

  public final TextView btnNewProductSave;

  public final TextView btnNewProductSubmit;

  /**
   * A ConstraintLayout found below the root; it is a separate view from rootView, even though both
   * have the same type.
   */
  public final ConstraintLayout containerLayout;

  /**
   * The three part bindings are built from included views, each wrapped by its own binding's bind
   * as soon as it is found.
   */
  public final LayoutNewProductFirstPartBinding layoutNewProductFirstPart;

  public final LayoutNewProductSecondPartBinding layoutNewProductSecondPart;

  public final LayoutNewProductThirdPartBinding layoutNewProductThirdPart;

  public final LinearLayout llBtn;

  public final ScrollView scrollView;

  public final TitleBar1Binding top;

  /**
   * Held as plain View, so bind does no cast for this or the other three plain-view fields, and
   * any view type with the id is accepted.
   */
  public final View vLine1;

  public final View vLine2;

  public final View vLine3;

  public final View viewEmpty;

  private ActivityNewProductEditorBinding(ConstraintLayout rootView,
      TextView btnNewProductApprove, TextView btnNewProductDelete,
      TextView btnNewProductSave, TextView btnNewProductSubmit,
      ConstraintLayout containerLayout,
      LayoutNewProductFirstPartBinding layoutNewProductFirstPart,
      LayoutNewProductSecondPartBinding layoutNewProductSecondPart,
      LayoutNewProductThirdPartBinding layoutNewProductThirdPart,
      LinearLayout llBtn, ScrollView scrollView, TitleBar1Binding top,
      View vLine1, View vLine2, View vLine3, View viewEmpty) {
    this.rootView = rootView;
    this.btnNewProductApprove = btnNewProductApprove;
    this.btnNewProductDelete = btnNewProductDelete;
    this.btnNewProductSave = btnNewProductSave;
    this.btnNewProductSubmit = btnNewProductSubmit;
    this.containerLayout = containerLayout;
    this.layoutNewProductFirstPart = layoutNewProductFirstPart;
    this.layoutNewProductSecondPart = layoutNewProductSecondPart;
    this.layoutNewProductThirdPart = layoutNewProductThirdPart;
    this.llBtn = llBtn;
    this.scrollView = scrollView;
    this.top = top;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNewProductEditorBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityNewProductEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view, which bind needs to cast and search;
    // attaching happens only afterwards and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_new_product_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewProductEditorBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields below, so a layout missing several ids always
      // reports the first in this sequence, starting with the approve button.
      id = R.ViewIds.btn_new_product_approve;
      // Each button is cast to TextView; a view of an unrelated type under the same id throws
      // ClassCastException instead of the missing-view exception.
      TextView btnNewProductApprove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNewProductApprove == null) {
        break missingId;
      }

      id = R.ViewIds.btn_new_product_delete;
      TextView btnNewProductDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNewProductDelete == null) {
        break missingId;
      }

      id = R.ViewIds.btn_new_product_save;
      TextView btnNewProductSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNewProductSave == null) {
        break missingId;
      }

      id = R.ViewIds.btn_new_product_submit;
      TextView btnNewProductSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNewProductSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.container_layout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_new_product_first_part;
      View layoutNewProductFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewProductFirstPart == null) {
        break missingId;
      }
      // The nested bind runs before the later sections are looked up, so a failure inside the
      // first part stops binding before the second and third parts are checked.
      LayoutNewProductFirstPartBinding binding_layoutNewProductFirstPart = LayoutNewProductFirstPartBinding.bind(layoutNewProductFirstPart);

      id = R.ViewIds.layout_new_product_second_part;
      View layoutNewProductSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewProductSecondPart == null) {
        break missingId;
      }
      LayoutNewProductSecondPartBinding binding_layoutNewProductSecondPart = LayoutNewProductSecondPartBinding.bind(layoutNewProductSecondPart);

      id = R.ViewIds.layout_new_product_third_part;
      View layoutNewProductThirdPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewProductThirdPart == null) {
        break missingId;
      }
      LayoutNewProductThirdPartBinding binding_layoutNewProductThirdPart = LayoutNewProductThirdPartBinding.bind(layoutNewProductThirdPart);

      id = R.ViewIds.ll_btn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is wrapped in a TitleBar1Binding here, after the scroll view and before the four plain
      // views are checked.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.ViewIds.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.ViewIds.view_empty;
      // The last required id; it has no cast, and passing this check means every lookup succeeded.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The arguments must stay in constructor order, because several are plain Views and a swap
      // would still compile.
      return new ActivityNewProductEditorBinding((ConstraintLayout) rootView, btnNewProductApprove,
          btnNewProductDelete, btnNewProductSave, btnNewProductSubmit, containerLayout,
          binding_layoutNewProductFirstPart, binding_layoutNewProductSecondPart,
          binding_layoutNewProductThirdPart, llBtn, scrollView, binding_top, vLine1, vLine2, vLine3,
          viewEmpty);
    }
    // id still names the view whose lookup failed; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
