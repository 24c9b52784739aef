/*
 * Binds layout_list_no_more, whose root is a LinearLayout with two text children. inflate builds
 * the tree and calls bind, which finds tv_date_range and then tv_hint_text. It throws
 * NullPointerException naming the first one absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutListNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvHintText;

  private LayoutListNoMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView tvDateRange, @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.content = content;
    this.tvDateRange = tvDateRange;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which is dereferenced for addView. parent
   * otherwise only supplies layout params.
   */
  @NonNull
  public static LayoutListNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNoMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root itself, not a child lookup, so it needs no null check and is the same
      // object getRoot returns. The cast throws ClassCastException at once if the root is not a
      // LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_range);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_text);
      if (tvHintText == null) {
        break missingId;
      }

      return new LayoutListNoMoreBinding((LinearLayout) rootView, content, tvDateRange,
          tvHintText);
    }
    // Reached only after a break. id then holds tv_date_range or tv_hint_text, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
