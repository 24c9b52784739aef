/*
 * Binds the adp_sup_mange layout, whose root is held as a plain View rather than a
 * ConstraintLayout. The inflate overloads build the tree and call bind. bind reuses the root as
 * clContent and requires three TextViews. It treats the child named view as optional, so only that
 * field can be null. Callers therefore need a null check on view, while the other fields are
 * always set.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpSupMangeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The root view itself, not a separate child: bind assigns rootView here with no lookup.
   */
  @NonNull
  public final View clContent;

  @NonNull
  public final TextView tvLinkMan;

  @NonNull
  public final TextView tvSupName;

  @NonNull
  public final TextView tvTel;

  /**
   * May be null when the layout has no child with the view id. Check it before use.
   */
  @Nullable
  public final View view;

  /**
   * Private. bind supplies every argument, and only the last one can be null.
   */
  private AdpSupMangeBinding(@NonNull View rootView, @NonNull View clContent,
      @NonNull TextView tvLinkMan, @NonNull TextView tvSupName, @NonNull TextView tvTel,
      @Nullable View view) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvLinkMan = tvLinkMan;
    this.tvSupName = tvSupName;
    this.tvTel = tvTel;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpSupMangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpSupMangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false, so the parent gives only layout params. The add below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adp_sup_mange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpSupMangeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Only the three TextView lookups can break out, so the exception can name tv_link_man,
    // tv_sup_name or tv_tel but never the optional view.
    missingId: {
      // Because there is no lookup and no cast, any root View type is accepted, and no
      // ClassCastException can come from the root.
      View clContent = rootView;

      id = R.ViewIds.tv_link_man;
      TextView tvLinkMan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sup_name;
      TextView tvSupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tel;
      TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Optional: this view may be absent from the layout.
      View view = ViewBindings.findChildViewById(rootView, R.ViewIds.view);

      // Here view may be null, and the holder is still returned because that lookup does not break
      // the block.
      return new AdpSupMangeBinding(rootView, clContent, tvLinkMan, tvSupName, tvTel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
