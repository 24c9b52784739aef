/*
 * Binds the activity_item_sub_no_editor layout, which holds an EditText, an ImageView, three
 * TextViews and two plain Views, to typed final fields. Both inflate overloads inflate the layout
 * and then call bind; bind looks up the seven views in turn, stops at the first missing one and
 * throws with its resource name, and otherwise passes all seven to the private constructor. No
 * view here is optional, so every field is non-null once an instance exists.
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

public final class ActivityItemSubNoEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etItemSubNo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  /**
   * Stores the seven references unchecked; bind is its only caller and has already rejected nulls.
   */
  private ActivityItemSubNoEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etItemSubNo, @NonNull ImageView iv1, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View v2, @NonNull View vDV1) {
    this.rootView = rootView;
    this.etItemSubNo = etItemSubNo;
    this.iv1 = iv1;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.v2 = v2;
    this.vDV1 = vDV1;
  }

  /**
   * bind casts rootView to ConstraintLayout only after all lookups pass, so a wrongly typed root
   * fails with ClassCastException rather than the missing-view error.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemSubNoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the root is inflated with
   * attachToRoot false and then added with parent.addView.
   */
  @NonNull
  public static ActivityItemSubNoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_sub_no_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemSubNoEditorBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    // Lookup order fixes which id the error names: et_item_sub_no comes first, so a layout lacking
    // every view reports et_item_sub_no.
    missingId: {
      id = R.id.et_item_sub_no;
      EditText etItemSubNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etItemSubNo == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the root cast happens last.
      return new ActivityItemSubNoEditorBinding((ConstraintLayout) rootView, etItemSubNo, iv1,
          tvCancel, tvOk, tvTitle, v2, vDV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
