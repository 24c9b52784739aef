/*
 * Inflates the activity_shelf_sequence layout and keeps typed references to its two ComposeView
 * slots, its SmartRefreshLayout and its RecyclerView. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order. bind then either builds the binding or
 * throws an exception naming the first id it could not find. References are resolved once, so
 * callers read the public fields instead of repeating view lookups.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShelfSequenceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView bottom;

  public final ComposeView header;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  private ActivityShelfSequenceBinding(LinearLayout rootView,
      ComposeView bottom, ComposeView header,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityShelfSequenceBinding inflate(LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent-derived layout params are generated
    // for the root.
    return inflate(inflater, null, false);
  }

  public static ActivityShelfSequenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would otherwise
    // return the parent instead of the layout root that bind needs. A given parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_shelf_sequence, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShelfSequenceBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing view's id. For example, if header is absent, id equals R.id.header and refreshLayout
    // and rv are never looked up.
    missingId: {
      id = R.id.bottom;
      ComposeView bottom = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.header;
      ComposeView header = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityShelfSequenceBinding((LinearLayout) rootView, bottom, header, refreshLayout,
          rv);
    }
    // The id is turned into its full resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
