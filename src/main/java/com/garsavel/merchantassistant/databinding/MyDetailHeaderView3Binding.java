/*
 * Wraps the my_detail_header_view3 layout: a ConstraintLayout root with two TextViews and a plain
 * View. inflate creates the views, and bind looks up each id under the root and returns a binding
 * only when all three exist. Otherwise it resolves the missing id to its resource name and throws
 * a NullPointerException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MyDetailHeaderView3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTextName1;

  /**
   * Looked up under R.id.tv_text_velue1, the same id that MyDetailHeaderViewBinding uses, but
   * searched only beneath this binding's root.
   */
  @NonNull
  public final TextView tvTextVelue1;

  @NonNull
  public final View view;

  private MyDetailHeaderView3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTextName1, @NonNull TextView tvTextVelue1, @NonNull View view) {
    this.rootView = rootView;
    this.tvTextName1 = tvTextName1;
    this.tvTextVelue1 = tvTextVelue1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDetailHeaderView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDetailHeaderView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflate call returning the inflated root itself; with true it would
    // return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.my_detail_header_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDetailHeaderView3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_text_name1;
      TextView tvTextName1 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      id = R.id.tv_text_velue1;
      TextView tvTextVelue1 = ViewBindings.findChildViewById(rootView, R.id.tv_text_velue1);
      if (tvTextVelue1 == null) {
        break missingId;
      }

      // Every required lookup updates id before searching, so the thrown message always matches
      // the check that broke out of the block.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      return new MyDetailHeaderView3Binding((ConstraintLayout) rootView, tvTextName1, tvTextVelue1,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
