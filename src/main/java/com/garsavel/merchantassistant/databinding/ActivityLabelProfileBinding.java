/*
 * Gives typed access to the views of the label profile layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hand the new root to bind, or passes an already inflated root to bind directly. bind looks up
 * every required child by ID in a fixed order and stops at the first one that is absent. Only when
 * all of them are found is the private constructor called. The nested title bar is wrapped in its
 * own TitleBar1Binding, so its children are reached through that object rather than through fields
 * here.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per required child of the layout, plus the root. All are set once in
 * the constructor and never reassigned, so an instance stays tied to the view tree it was built
 * from.
 */
public final class ActivityLabelProfileBinding implements ViewBinding {
  /**
   * The root as cast to ConstraintLayout in bind. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blackLine;

  @NonNull
  public final ConstraintLayout clBlackLine;

  @NonNull
  public final ConstraintLayout clHeight;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clSpace;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout clWidth;

  @NonNull
  public final EditText etBlackLine;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSpace;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView textView11;

  /**
   * A nested binding rather than a View. It is built by TitleBar1Binding.bind on the included
   * view, so that layout's children are reached as top's own fields.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView unitBlackLine;

  @NonNull
  public final TextView unitHeight;

  @NonNull
  public final TextView unitSpace;

  @NonNull
  public final TextView width;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several arguments share a type (five EditTexts, many TextViews), so a wrong argument order
   * would compile and silently swap views.
   */
  private ActivityLabelProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blackLine, @NonNull ConstraintLayout clBlackLine,
      @NonNull ConstraintLayout clHeight, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clSpace, @NonNull ConstraintLayout clType,
      @NonNull ConstraintLayout clWidth, @NonNull EditText etBlackLine, @NonNull EditText etHeight,
      @NonNull EditText etName, @NonNull EditText etSpace, @NonNull EditText etWidth,
      @NonNull TextView height, @NonNull ImageView imageView2, @NonNull TextView name,
      @NonNull TextView ok, @NonNull TextView space, @NonNull TextView textView11,
      @NonNull TitleBar1Binding top, @NonNull TextView tvSelectType, @NonNull TextView unit,
      @NonNull TextView unitBlackLine, @NonNull TextView unitHeight, @NonNull TextView unitSpace,
      @NonNull TextView width) {
    this.rootView = rootView;
    this.blackLine = blackLine;
    this.clBlackLine = clBlackLine;
    this.clHeight = clHeight;
    this.clName = clName;
    this.clSpace = clSpace;
    this.clType = clType;
    this.clWidth = clWidth;
    this.etBlackLine = etBlackLine;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etSpace = etSpace;
    this.etWidth = etWidth;
    this.height = height;
    this.imageView2 = imageView2;
    this.name = name;
    this.ok = ok;
    this.space = space;
    this.textView11 = textView11;
    this.top = top;
    this.tvSelectType = tvSelectType;
    this.unit = unit;
    this.unitBlackLine = unitBlackLine;
    this.unitHeight = unitHeight;
    this.unitSpace = unitSpace;
    this.width = width;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLabelProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Without a parent, the LayoutInflater cannot turn
    // the root's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below. LayoutInflater
    // returns the parent rather than the new root when asked to attach, and bind needs the root.
    // Passing parent here still lets the root's layout parameters be created from it.
    View root = inflater.inflate(R.layout.activity_label_profile, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelProfileBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after a break the code below the block knows which
    // view was missing.
    int id;
    // The labeled block is the single exit for every failed lookup; each null result breaks here
    // instead of repeating the throw.
    missingId: {
      // Each step sets id before its lookup, so when the block is left by break, id names the view
      // that failed.
      id = R.ViewIds.black_line;
      // findChildViewById searches the descendants of rootView. The cast assumes the layout
      // declares this ID on a TextView; any other view type raises a ClassCastException here.
      TextView blackLine = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.black_line);
      if (blackLine == null) {
        break missingId;
      }

      id = R.ViewIds.cl_black_line;
      ConstraintLayout clBlackLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_black_line);
      if (clBlackLine == null) {
        break missingId;
      }

      id = R.ViewIds.cl_height;
      ConstraintLayout clHeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_height);
      if (clHeight == null) {
        break missingId;
      }

      id = R.ViewIds.cl_name;
      ConstraintLayout clName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_name);
      if (clName == null) {
        break missingId;
      }

      id = R.ViewIds.cl_space;
      ConstraintLayout clSpace = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_space);
      if (clSpace == null) {
        break missingId;
      }

      id = R.ViewIds.cl_type;
      ConstraintLayout clType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_type);
      if (clType == null) {
        break missingId;
      }

      id = R.ViewIds.cl_width;
      ConstraintLayout clWidth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_width);
      if (clWidth == null) {
        break missingId;
      }

      id = R.ViewIds.et_black_line;
      EditText etBlackLine = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_black_line);
      if (etBlackLine == null) {
        break missingId;
      }

      id = R.ViewIds.et_height;
      EditText etHeight = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_height);
      if (etHeight == null) {
        break missingId;
      }

      id = R.ViewIds.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.ViewIds.et_space;
      EditText etSpace = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_space);
      if (etSpace == null) {
        break missingId;
      }

      id = R.ViewIds.et_width;
      EditText etWidth = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_width);
      if (etWidth == null) {
        break missingId;
      }

      id = R.ViewIds.height;
      TextView height = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.height);
      if (height == null) {
        break missingId;
      }

      id = R.ViewIds.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.name);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.ok);
      if (ok == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      TextView space = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.space);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.textView11);
      if (textView11 == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // Looked up as a plain View because it is handed to TitleBar1Binding.bind, which checks its
      // own children and may throw for an ID of its own.
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tvSelectType;
      TextView tvSelectType = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvSelectType);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.ViewIds.unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.unit);
      if (unit == null) {
        break missingId;
      }

      id = R.ViewIds.unit_black_line;
      TextView unitBlackLine = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.unit_black_line);
      if (unitBlackLine == null) {
        break missingId;
      }

      id = R.ViewIds.unit_height;
      TextView unitHeight = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.unit_height);
      if (unitHeight == null) {
        break missingId;
      }

      id = R.ViewIds.unit_space;
      TextView unitSpace = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.unit_space);
      if (unitSpace == null) {
        break missingId;
      }

      id = R.ViewIds.width;
      TextView width = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.width);
      if (width == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ActivityLabelProfileBinding((ConstraintLayout) rootView, blackLine, clBlackLine,
          clHeight, clName, clSpace, clType, clWidth, etBlackLine, etHeight, etName, etSpace,
          etWidth, height, imageView2, name, ok, space, textView11, binding_top, tvSelectType, unit,
          unitBlackLine, unitHeight, unitSpace, width);
    }
    // Failure is reported as a NullPointerException carrying the resource name. For example,
    // "com.garsavel.merchantassistant:id/et_width" if that EditText is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
