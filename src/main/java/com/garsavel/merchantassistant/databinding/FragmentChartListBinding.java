package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Binds fragment_chart_list. rv is required; tvTitle may be null.
 */
public final class FragmentChartListBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final RecyclerView rv;

  /**
   * Null when the inflated layout has no tv_title, so callers must check it.
   */
  public final TextView tvTitle;

  private FragmentChartListBinding(ConstraintLayout rootView, RecyclerView rv,
      TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChartListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChartListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only a missing rv causes the NullPointerException. The tvTitle lookup does not assign id, so
   * tvTitle is never reported missing.
   */
  public static FragmentChartListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.rv;
      RecyclerView rv = (RecyclerView) q_2.y(id, rootView);
      if (rv == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      TextView tvTitle = (TextView) q_2.y(R.ViewIds.tv_title, rootView);

      return new FragmentChartListBinding((ConstraintLayout) rootView, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
