/*
 * Binds the tare weight dialog layout, whose root is a LinearLayout, to ten typed fields: three
 * EditTexts, an ImageView, a FreshWeighKeyboard, four TextViews and one plain View. inflate
 * creates the layout and gives its root to bind. bind resolves each child by id and constructs an
 * instance only when all ten exist, so no field of a returned binding is null. A layout lacking
 * any of these ids makes bind throw instead of returning.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard.FreshWeighKeyboard;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFreshWeighTareWeightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etTareNum;

  public final EditText etTareQty;

  public final EditText etTotalTareWeight;

  public final ImageView imgClose;

  public final FreshWeighKeyboard keyboard;

  public final TextView tvBasketNum;

  public final TextView tvBasketWeight;

  public final TextView tvTitle;

  public final TextView tvTotalTareWeight;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  public final View viewLine;

  /**
   * Parameters arrive in the same order as the arguments at the end of bind. Several share a type,
   * so swapping two EditText or TextView arguments would still compile but bind the wrong views.
   */
  private DialogFreshWeighTareWeightBinding(LinearLayout rootView, EditText etTareNum,
      EditText etTareQty, EditText etTotalTareWeight, ImageView imgClose,
      FreshWeighKeyboard keyboard, TextView tvBasketNum, TextView tvBasketWeight, TextView tvTitle,
      TextView tvTotalTareWeight, View viewLine) {
    this.rootView = rootView;
    this.etTareNum = etTareNum;
    this.etTareQty = etTareQty;
    this.etTotalTareWeight = etTotalTareWeight;
    this.imgClose = imgClose;
    this.keyboard = keyboard;
    this.tvBasketNum = tvBasketNum;
    this.tvBasketWeight = tvBasketWeight;
    this.tvTitle = tvTitle;
    this.tvTotalTareWeight = tvTotalTareWeight;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFreshWeighTareWeightBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static DialogFreshWeighTareWeightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the value passed to bind. When
    // attaching, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fresh_weigh_tare_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFreshWeighTareWeightBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id pointing at the first
    // required view, in this order, that is absent.
    missingId: {
      id = R.ViewIds.etTareNum;
      // If a view with this id exists but is not an EditText, the cast throws ClassCastException
      // before the null check can report it as missing.
      EditText etTareNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTareNum == null) {
        break missingId;
      }

      id = R.ViewIds.etTareQty;
      EditText etTareQty = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTareQty == null) {
        break missingId;
      }

      id = R.ViewIds.etTotalTareWeight;
      EditText etTotalTareWeight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTotalTareWeight == null) {
        break missingId;
      }

      id = R.ViewIds.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.ViewIds.keyboard;
      // The view under this id must be a FreshWeighKeyboard or a subclass of it, or the cast
      // fails.
      FreshWeighKeyboard keyboard = (FreshWeighKeyboard) ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.ViewIds.tv_basket_num;
      TextView tvBasketNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBasketNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_basket_weight;
      TextView tvBasketWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBasketWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvTotalTareWeight;
      TextView tvTotalTareWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTareWeight == null) {
        break missingId;
      }

      id = R.ViewIds.view_line;
      // No cast here, so any view type carrying this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only now. A root of a type other than LinearLayout throws
      // ClassCastException even after every child was found.
      return new DialogFreshWeighTareWeightBinding((LinearLayout) rootView, etTareNum, etTareQty,
          etTotalTareWeight, imgClose, keyboard, tvBasketNum, tvBasketWeight, tvTitle,
          tvTotalTareWeight, viewLine);
    }
    // For example, a layout without tv_title ends up here with id set to that entry, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
