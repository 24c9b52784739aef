/*
 * Binds dialog_more_mini_users: a LinearLayout root with a ConstraintLayout, a
 * MaxHeightRecyclerView, three TextViews and two plain Views, all required. inflate delegates to
 * bind, which resolves the seven children in a fixed order. The holder is created only when none
 * is missing; otherwise bind throws a NullPointerException that names the first absent ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMoreMiniUsersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clV1;

  /**
   * The field type is MaxHeightRecyclerView, so the layout must declare that class for rv_list; a
   * plain RecyclerView there would fail the cast in bind with ClassCastException.
   */
  public final MaxHeightRecyclerView rvList;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvPrompt;

  public final View vDV1;

  public final View vDV2;

  private DialogMoreMiniUsersBinding(LinearLayout rootView,
      ConstraintLayout clV1, MaxHeightRecyclerView rvList,
      TextView tvCancel, TextView tvOk, TextView tvPrompt,
      View vDV1, View vDV2) {
    this.rootView = rootView;
    this.clV1 = clV1;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPrompt = tvPrompt;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMoreMiniUsersBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  public static DialogMoreMiniUsersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, and a
    // null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_more_mini_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMoreMiniUsersBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      // This cast is the one place where the custom list type is enforced at runtime.
      MaxHeightRecyclerView rvList = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_prompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogMoreMiniUsersBinding((LinearLayout) rootView, clV1, rvList, tvCancel, tvOk,
          tvPrompt, vDV1, vDV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
