/*
 * Wraps the my_detail_header_view2 layout: a ConstraintLayout root holding a SwitchButton, a
 * TextView and a plain View. Callers inflate it or hand an existing view to bind. bind resolves
 * the three ids one after another and either returns a binding with all of them set or throws a
 * NullPointerException carrying the resource name of the first missing id.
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
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MyDetailHeaderView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to SwitchButton, so a different widget class under
   * R.id.switch_button fails with ClassCastException inside bind.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvTextName1;

  @NonNull
  public final View view;

  private MyDetailHeaderView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvTextName1, @NonNull View view) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvTextName1 = tvTextName1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDetailHeaderView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and LayoutInflater has no parent to create
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDetailHeaderView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_detail_header_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDetailHeaderView2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, R.id.switch_button);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_text_name1;
      TextView tvTextName1 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      // R.id.view is checked last, so if both tv_text_name1 and view are absent the exception
      // names tv_text_name1.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      return new MyDetailHeaderView2Binding((ConstraintLayout) rootView, switchButton, tvTextName1,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
