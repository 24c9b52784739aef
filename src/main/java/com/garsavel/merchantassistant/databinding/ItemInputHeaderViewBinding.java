/*
 * Binds the item_input_header_view layout: a LinearLayout root holding two text views, an EditText
 * named tvTextVelue1 and a plain View. inflate creates the tree and calls bind, which requires all
 * four children and throws naming the first absent one. The root is reachable only through
 * getRoot, not through a public field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInputHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextName1;

  @NonNull
  public final TextView tvTextTip;

  @NonNull
  public final EditText tvTextVelue1;

  @NonNull
  public final View view;

  private ItemInputHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextName1, @NonNull TextView tvTextTip, @NonNull EditText tvTextVelue1,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvTextName1 = tvTextName1;
    this.tvTextTip = tvTextTip;
    this.tvTextVelue1 = tvTextVelue1;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_name1;
      TextView tvTextName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_tip);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_text_velue1;
      // The EditText cast means a plain TextView carrying this ID would throw ClassCastException
      // even though the lookup found it.
      EditText tvTextVelue1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_text_velue1);
      if (tvTextVelue1 == null) {
        break missingId;
      }

      id = R.id.view;
      // The view is found as a plain View without a cast, so only its presence is checked.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all four children are found, so a wrong root type
      // is reported only then.
      return new ItemInputHeaderViewBinding((LinearLayout) rootView, tvTextName1, tvTextTip,
          tvTextVelue1, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
