/*
 * Binds the activity_new_chart_detail layout, a LinearLayout root, to typed fields for its search
 * area, left and right summary panels, three RecyclerViews, a horizontal scroller, a title bar and
 * a ViewStub. bind looks the views up in a fixed order and wraps three included layouts in their
 * own bindings: item_chart_detail_title, layout_chart_detail_search and title_bar. Every lookup
 * except gl_search_container must succeed, or bind throws naming the first missing id. So
 * glSearchContainer is the one field that callers must be ready to find null. inflate is a thin
 * wrapper that creates the tree and then binds it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.TabletChartSearchView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewChartDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * May be null: bind stores whatever the lookup returns for this id without checking it.
   */
  public final TabletChartSearchView glSearchContainer;

  /**
   * Nested binding, built in bind from the included view before any later lookup runs.
   */
  public final ItemChartDetailTitleLeftBinding itemChartDetailTitle;

  public final LayoutChartDetailSearchBinding layoutChartDetailSearch;

  public final LinearLayout llLeft;

  public final LinearLayout llRightSummary;

  public final RecyclerView rvLeft;

  public final RecyclerView rvRight;

  public final RecyclerView rvTop;

  public final HorizontalScrollView scrollView;

  public final TitleBar1Binding titleBar;

  public final TextView tvLeftSummary;

  /**
   * Holds the stub object itself. ViewStub removes itself from the hierarchy once it is inflated,
   * so after that this field no longer points at on-screen content.
   */
  public final ViewStub viewStub;

  private ActivityNewChartDetailBinding(LinearLayout rootView,
      TabletChartSearchView glSearchContainer,
      ItemChartDetailTitleLeftBinding itemChartDetailTitle,
      LayoutChartDetailSearchBinding layoutChartDetailSearch, LinearLayout llLeft,
      LinearLayout llRightSummary, RecyclerView rvLeft,
      RecyclerView rvRight, RecyclerView rvTop,
      HorizontalScrollView scrollView, TitleBar1Binding titleBar,
      TextView tvLeftSummary, ViewStub viewStub) {
    this.rootView = rootView;
    this.glSearchContainer = glSearchContainer;
    this.itemChartDetailTitle = itemChartDetailTitle;
    this.layoutChartDetailSearch = layoutChartDetailSearch;
    this.llLeft = llLeft;
    this.llRightSummary = llRightSummary;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.rvTop = rvTop;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvLeftSummary = tvLeftSummary;
    this.viewStub = viewStub;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNewChartDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewChartDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that bind receives the inflated layout root rather than parent;
    // when attachToParent is true the root is then added by hand, and that throws if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_new_chart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewChartDetailBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      id = R.ViewIds.gl_search_container;
      // No null check follows, and id is overwritten by the next assignment, so a missing
      // gl_search_container can never be the id named in the exception.
      TabletChartSearchView glSearchContainer = (TabletChartSearchView) ViewBindings.findChildViewById(rootView, id);

      id = R.ViewIds.item_chart_detail_title;
      View itemChartDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChartDetailTitle == null) {
        break missingId;
      }
      // The nested bind runs at this point, so a failure inside the included title layout is
      // raised before the remaining ids here are checked.
      ItemChartDetailTitleLeftBinding binding_itemChartDetailTitle = ItemChartDetailTitleLeftBinding.bind(itemChartDetailTitle);

      id = R.ViewIds.layout_chart_detail_search;
      View layoutChartDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartDetailSearch == null) {
        break missingId;
      }
      // Same pattern as the title binding: the included layout's root is wrapped so its children
      // are reached through this field.
      LayoutChartDetailSearchBinding binding_layoutChartDetailSearch = LayoutChartDetailSearchBinding.bind(layoutChartDetailSearch);

      id = R.ViewIds.llLeft;
      LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.ViewIds.llRightSummary;
      LinearLayout llRightSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRightSummary == null) {
        break missingId;
      }

      id = R.ViewIds.rvLeft;
      RecyclerView rvLeft = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.ViewIds.rvRight;
      RecyclerView rvRight = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.ViewIds.rvTop;
      RecyclerView rvTop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      // Cast to HorizontalScrollView; a different view type under this id throws
      // ClassCastException rather than the missing-view exception.
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      id = R.ViewIds.tvLeftSummary;
      TextView tvLeftSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSummary == null) {
        break missingId;
      }

      id = R.ViewIds.viewStub;
      // Found through the same child lookup, so this only succeeds while the stub has not yet been
      // inflated; binding after inflation breaks out here.
      ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, with glSearchContainer passed through
      // possibly null.
      return new ActivityNewChartDetailBinding((LinearLayout) rootView, glSearchContainer,
          binding_itemChartDetailTitle, binding_layoutChartDetailSearch, llLeft, llRightSummary,
          rvLeft, rvRight, rvTop, scrollView, binding_titleBar, tvLeftSummary, viewStub);
    }
    // id holds the last id assigned before the break, which is the first required view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
