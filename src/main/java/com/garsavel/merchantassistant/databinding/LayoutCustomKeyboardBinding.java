/*
 * Binds a keyboard panel whose LinearLayout root holds a text field, two images, an inner
 * LinearLayout and two included grids. Each grid is exposed as its own binding object built by
 * that grid's bind, so callers reach keys as customGridKeyboardRt.btnA or
 * customGridNumKeyboardRt.btnNum0. bind resolves the two grids first, then the plain views, and
 * throws on the first one it cannot find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutCustomKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its getRoot is the view found under custom_grid_keyboard_rt, and it holds every letter-grid
   * key, already checked.
   */
  @NonNull
  public final LayoutCustomGridKeyboardBinding customGridKeyboardRt;

  @NonNull
  public final LayoutCustomGridNumKeyboardBinding customGridNumKeyboardRt;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout keyboardLayout;

  private LayoutCustomKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCustomGridKeyboardBinding customGridKeyboardRt,
      @NonNull LayoutCustomGridNumKeyboardBinding customGridNumKeyboardRt,
      @NonNull EditText etInput, @NonNull ImageView ivKeyboard, @NonNull ImageView ivSearch,
      @NonNull LinearLayout keyboardLayout) {
    this.rootView = rootView;
    this.customGridKeyboardRt = customGridKeyboardRt;
    this.customGridNumKeyboardRt = customGridNumKeyboardRt;
    this.etInput = etInput;
    this.ivKeyboard = ivKeyboard;
    this.ivSearch = ivSearch;
    this.keyboardLayout = keyboardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind; attachment, if asked for,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.custom_grid_keyboard_rt;
      // Looked up as a plain View with no cast, because the nested bind does the typing and
      // requires a GridLayout.
      View customGridKeyboardRt = ViewBindings.findChildViewById(rootView, id);
      if (customGridKeyboardRt == null) {
        break missingId;
      }
      // The nested bind can itself throw, naming a key inside the grid; in that case et_input and
      // later views are never looked up.
      LayoutCustomGridKeyboardBinding binding_customGridKeyboardRt = LayoutCustomGridKeyboardBinding.bind(customGridKeyboardRt);

      id = R.ViewIds.custom_grid_num_keyboard_rt;
      View customGridNumKeyboardRt = ViewBindings.findChildViewById(rootView, id);
      if (customGridNumKeyboardRt == null) {
        break missingId;
      }
      LayoutCustomGridNumKeyboardBinding binding_customGridNumKeyboardRt = LayoutCustomGridNumKeyboardBinding.bind(customGridNumKeyboardRt);

      id = R.ViewIds.et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.ViewIds.iv_keyboard;
      ImageView ivKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.ViewIds.keyboard_layout;
      LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; keyboardLayout is a separate LinearLayout found beneath
      // it, not the root.
      return new LayoutCustomKeyboardBinding((LinearLayout) rootView, binding_customGridKeyboardRt,
          binding_customGridNumKeyboardRt, etInput, ivKeyboard, ivSearch, keyboardLayout);
    }
    // Only outer ids reach this line: an absent include is reported as
    // custom_grid_num_keyboard_rt, whereas an absent key inside it is reported by the nested bind
    // with the key's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
