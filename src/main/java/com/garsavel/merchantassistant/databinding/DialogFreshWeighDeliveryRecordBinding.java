/*
 * Holds direct references to the five required child views of the
 * dialog_fresh_weigh_delivery_record layout, plus its LinearLayout root. Both inflate overloads
 * create the view tree and pass it to bind, which finds each child, casts the root and calls the
 * private constructor. bind can also wrap a tree inflated elsewhere. Every field is final and set
 * once, so the references stay fixed for the object's life.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogFreshWeighDeliveryRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HorizontalScrollView horizontalScrollView;

  public final RecyclerView recyclerView;

  public final TextView tvClose;

  public final TextView tvEmpty;

  public final TextView tvTitle;

  private DialogFreshWeighDeliveryRecordBinding(LinearLayout rootView,
      HorizontalScrollView horizontalScrollView, RecyclerView recyclerView, TextView tvClose,
      TextView tvEmpty, TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFreshWeighDeliveryRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFreshWeighDeliveryRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which uses parent only to build the root's
    // layout params. Adding happens below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fresh_weigh_delivery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFreshWeighDeliveryRecordBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root of another type throws ClassCastException
      // only once every child has been found.
      return new DialogFreshWeighDeliveryRecordBinding((LinearLayout) rootView,
          horizontalScrollView, recyclerView, tvClose, tvEmpty, tvTitle);
    }
    // id holds the lookup that failed. If tvClose is absent, the first two lookups succeed, id is
    // R.id.tvClose, and the message ends with its full resource name in package:id/tvClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
