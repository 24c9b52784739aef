/*
 * Wraps the my_detail_header_view4 layout: a ConstraintLayout root containing a RadioGroup, two
 * RadioButtons, a TextView and a plain View. Both inflate overloads end in bind. bind checks the
 * five ids in the order rad_input, rad_output, radioGroup, tv_text_name1, view and throws a
 * NullPointerException naming the first id it cannot find. A returned binding therefore has every
 * field non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MyDetailHeaderView4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both radio buttons are resolved by searching under the root rather than under radioGroup, so
   * bind does not depend on where in the tree they sit.
   */
  @NonNull
  public final RadioButton radInput;

  @NonNull
  public final RadioButton radOutput;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvTextName1;

  @NonNull
  public final View view;

  private MyDetailHeaderView4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radInput, @NonNull RadioButton radOutput, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvTextName1, @NonNull View view) {
    this.rootView = rootView;
    this.radInput = radInput;
    this.radOutput = radOutput;
    this.radioGroup = radioGroup;
    this.tvTextName1 = tvTextName1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDetailHeaderView4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added through parent.addView.
   * parent is also passed to inflate, so the root's layout attributes are read against it.
   */
  @NonNull
  public static MyDetailHeaderView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_detail_header_view4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDetailHeaderView4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.rad_input;
      RadioButton radInput = ViewBindings.findChildViewById(rootView, R.id.rad_input);
      if (radInput == null) {
        break missingId;
      }

      id = R.id.rad_output;
      RadioButton radOutput = ViewBindings.findChildViewById(rootView, R.id.rad_output);
      if (radOutput == null) {
        break missingId;
      }

      // The group is looked up after both buttons, so a layout missing the buttons and the group
      // reports rad_input.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_text_name1;
      TextView tvTextName1 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a non-ConstraintLayout root
      // passes the checks and then fails with ClassCastException.
      return new MyDetailHeaderView4Binding((ConstraintLayout) rootView, radInput, radOutput,
          radioGroup, tvTextName1, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
