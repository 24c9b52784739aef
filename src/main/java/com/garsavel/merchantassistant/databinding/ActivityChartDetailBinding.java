/*
 * Holds typed references to the activity_chart_detail layout: a FrameLayout, two RecyclerViews, a
 * header LinearLayout, a TextView, two included layouts wrapped as nested bindings, and one
 * optional TabletChartSearchView. Both inflate overloads end in bind, which resolves the required
 * ids in order and throws a NullPointerException naming the first absent one. The optional view is
 * looked up without touching id, so its absence never throws and never changes the error message.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.TabletChartSearchView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityChartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Nullable because bind stores whatever the lookup returns for this id with no missing-view
   * check, so callers must null-check it.
   */
  @Nullable
  public final TabletChartSearchView glSearchContainer;

  @NonNull
  public final LayoutChartDetailSearchBinding layoutChartDetailSearch;

  @NonNull
  public final LinearLayout llTableTitle;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final RecyclerView rvSumaryArea;

  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvChartName;

  private ActivityChartDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @Nullable TabletChartSearchView glSearchContainer,
      @NonNull LayoutChartDetailSearchBinding layoutChartDetailSearch,
      @NonNull LinearLayout llTableTitle, @NonNull RecyclerView rvOrderList,
      @NonNull RecyclerView rvSumaryArea, @NonNull TitleBar1Binding titleBar,
      @NonNull TextView tvChartName) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.glSearchContainer = glSearchContainer;
    this.layoutChartDetailSearch = layoutChartDetailSearch;
    this.llTableTitle = llTableTitle;
    this.rvOrderList = rvOrderList;
    this.rvSumaryArea = rvSumaryArea;
    this.titleBar = titleBar;
    this.tvChartName = tvChartName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only required lookups write id, so with fragment present but layout_chart_detail_search
    // missing, id holds that include's id when the break fires, whatever happened with the
    // optional view.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // Optional view: stays null when the layout does not contain it.
      TabletChartSearchView glSearchContainer = ViewBindings.findChildViewById(rootView, R.id.gl_search_container);

      id = R.id.layout_chart_detail_search;
      View layoutChartDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartDetailSearch == null) {
        break missingId;
      }
      // The include's root is bound as a LayoutChartDetailSearchBinding so the search area's
      // children are reached through that object.
      LayoutChartDetailSearchBinding binding_layoutChartDetailSearch = LayoutChartDetailSearchBinding.bind(layoutChartDetailSearch);

      id = R.id.llTableTitle;
      LinearLayout llTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTableTitle == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.rvSumaryArea;
      RecyclerView rvSumaryArea = ViewBindings.findChildViewById(rootView, id);
      if (rvSumaryArea == null) {
        break missingId;
      }

      // Like the search include, the title bar is found as a plain View and wrapped, here as a
      // TitleBar1Binding.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      id = R.id.tvChartName;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new ActivityChartDetailBinding((LinearLayout) rootView, fragment, glSearchContainer,
          binding_layoutChartDetailSearch, llTableTitle, rvOrderList, rvSumaryArea, binding_titleBar,
          tvChartName);
    }
    // The message uses the full resource name of the stored id, for example naming rvOrderList
    // when it is the first required view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
