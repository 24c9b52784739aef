/*
 * Gives typed access to the three views of the dialog_level layout. bind looks up rv_list,
 * tv_cancel and v_d_v1 under the root in that order and builds the holder only if all are present;
 * otherwise it throws NullPointerException naming the first missing id. The inflate overloads
 * create the layout and delegate to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogLevelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final TextView tvCancel;

  /**
   * Kept as a plain View, since bind only checks that some view with this id exists, not its type.
   */
  public final View vDV1;

  private DialogLevelBinding(LinearLayout rootView, RecyclerView rvList, TextView tvCancel,
      View vDV1) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.vDV1 = vDV1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_cancel is missing, rvList is found, id is set to R.ViewIds.tv_cancel, the
   * lookup returns null, and the error names tv_cancel without checking v_d_v1.
   */
  public static DialogLevelBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);
      if (vDV1 == null) {
        break missingId;
      }

      return new DialogLevelBinding((LinearLayout) rootView, rvList, tvCancel, vDV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
