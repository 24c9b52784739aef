/*
 * Binds the item_title_header_view layout: a LinearLayout root, four text views and three plain
 * views. inflate builds the tree and passes it to bind, which searches the seven children in a
 * fixed order and records each ID before its lookup. On the first miss bind throws a
 * NullPointerException naming that ID; otherwise the constructor stores all seven plus the root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTitleHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextName1;

  @NonNull
  public final TextView tvTextTip;

  @NonNull
  public final TextView tvTextVelue1;

  @NonNull
  public final TextView tvTextVelue2;

  /**
   * view, view1 and viewNull are plain Views, so bind accepts any view type for them without
   * casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewNull;

  private ItemTitleHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextName1, @NonNull TextView tvTextTip, @NonNull TextView tvTextVelue1,
      @NonNull TextView tvTextVelue2, @NonNull View view, @NonNull View view1,
      @NonNull View viewNull) {
    this.rootView = rootView;
    this.tvTextName1 = tvTextName1;
    this.tvTextTip = tvTextTip;
    this.tvTextVelue1 = tvTextVelue1;
    this.tvTextVelue2 = tvTextVelue2;
    this.view = view;
    this.view1 = view1;
    this.viewNull = viewNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, reaches bind. addView then attaches
    // it, and fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_title_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Every break below carries id to the exception after this block, skipping the constructor.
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
      TextView tvTextVelue1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_velue1);
      if (tvTextVelue1 == null) {
        break missingId;
      }

      id = R.id.tv_text_velue2;
      TextView tvTextVelue2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_velue2);
      if (tvTextVelue2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_null;
      View viewNull = ViewBindings.findChildViewById(rootView, R.id.view_null);
      if (viewNull == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all seven lookups pass.
      return new ItemTitleHeaderViewBinding((LinearLayout) rootView, tvTextName1, tvTextTip,
          tvTextVelue1, tvTextVelue2, view, view1, viewNull);
    }
    // For example, if view_null is absent, the message ends with a name of the form
    // package:id/view_null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
