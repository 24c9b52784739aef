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

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Holds typed references to every view with an id in the activity_label_profile layout. All of
 * them are required, so an instance exists only after each one has been resolved.
 */
public final class ActivityLabelProfileBinding implements a_2 {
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
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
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

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout there without a type
   * check.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLabelProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because passing true would make inflate return the parent
    // instead of the new root. bind would then search for ids under the wrong view. The parent is
    // still passed so that layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_label_profile, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id against rootView in a fixed order and stops at the first null result.
   * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityLabelProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that came back null.
    int id;
    // Any break jumps past the return to the throw below. The only normal exit is the return at
    // the end of this block.
    missingId: {
      id = R.ViewIds.black_line;
      TextView blackLine = (TextView) q_2.y(R.ViewIds.black_line, rootView);
      if (blackLine == null) {
        break missingId;
      }

      id = R.ViewIds.cl_black_line;
      ConstraintLayout clBlackLine = (ConstraintLayout) q_2.y(R.ViewIds.cl_black_line, rootView);
      if (clBlackLine == null) {
        break missingId;
      }

      id = R.ViewIds.cl_height;
      ConstraintLayout clHeight = (ConstraintLayout) q_2.y(R.ViewIds.cl_height, rootView);
      if (clHeight == null) {
        break missingId;
      }

      id = R.ViewIds.cl_name;
      ConstraintLayout clName = (ConstraintLayout) q_2.y(R.ViewIds.cl_name, rootView);
      if (clName == null) {
        break missingId;
      }

      id = R.ViewIds.cl_space;
      ConstraintLayout clSpace = (ConstraintLayout) q_2.y(R.ViewIds.cl_space, rootView);
      if (clSpace == null) {
        break missingId;
      }

      id = R.ViewIds.cl_type;
      ConstraintLayout clType = (ConstraintLayout) q_2.y(R.ViewIds.cl_type, rootView);
      if (clType == null) {
        break missingId;
      }

      id = R.ViewIds.cl_width;
      ConstraintLayout clWidth = (ConstraintLayout) q_2.y(R.ViewIds.cl_width, rootView);
      if (clWidth == null) {
        break missingId;
      }

      id = R.ViewIds.et_black_line;
      EditText etBlackLine = (EditText) q_2.y(R.ViewIds.et_black_line, rootView);
      if (etBlackLine == null) {
        break missingId;
      }

      id = R.ViewIds.et_height;
      EditText etHeight = (EditText) q_2.y(R.ViewIds.et_height, rootView);
      if (etHeight == null) {
        break missingId;
      }

      id = R.ViewIds.et_name;
      EditText etName = (EditText) q_2.y(R.ViewIds.et_name, rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.ViewIds.et_space;
      EditText etSpace = (EditText) q_2.y(R.ViewIds.et_space, rootView);
      if (etSpace == null) {
        break missingId;
      }

      id = R.ViewIds.et_width;
      EditText etWidth = (EditText) q_2.y(R.ViewIds.et_width, rootView);
      if (etWidth == null) {
        break missingId;
      }

      id = R.ViewIds.height;
      TextView height = (TextView) q_2.y(R.ViewIds.height, rootView);
      if (height == null) {
        break missingId;
      }

      id = R.ViewIds.imageView2;
      ImageView imageView2 = (ImageView) q_2.y(R.ViewIds.imageView2, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = (TextView) q_2.y(R.ViewIds.name, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.ok;
      TextView ok = (TextView) q_2.y(R.ViewIds.ok, rootView);
      if (ok == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      TextView space = (TextView) q_2.y(R.ViewIds.space, rootView);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.textView11;
      TextView textView11 = (TextView) q_2.y(R.ViewIds.textView11, rootView);
      if (textView11 == null) {
        break missingId;
      }

      // The included title bar is checked as a plain View first. It is then handed to
      // TitleBar1Binding, which binds the views inside it.
      id = R.ViewIds.top;
      View top = q_2.y(R.ViewIds.top, rootView);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tvSelectType;
      TextView tvSelectType = (TextView) q_2.y(R.ViewIds.tvSelectType, rootView);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.ViewIds.unit;
      TextView unit = (TextView) q_2.y(R.ViewIds.unit, rootView);
      if (unit == null) {
        break missingId;
      }

      id = R.ViewIds.unit_black_line;
      TextView unitBlackLine = (TextView) q_2.y(R.ViewIds.unit_black_line, rootView);
      if (unitBlackLine == null) {
        break missingId;
      }

      id = R.ViewIds.unit_height;
      TextView unitHeight = (TextView) q_2.y(R.ViewIds.unit_height, rootView);
      if (unitHeight == null) {
        break missingId;
      }

      id = R.ViewIds.unit_space;
      TextView unitSpace = (TextView) q_2.y(R.ViewIds.unit_space, rootView);
      if (unitSpace == null) {
        break missingId;
      }

      id = R.ViewIds.width;
      TextView width = (TextView) q_2.y(R.ViewIds.width, rootView);
      if (width == null) {
        break missingId;
      }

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
