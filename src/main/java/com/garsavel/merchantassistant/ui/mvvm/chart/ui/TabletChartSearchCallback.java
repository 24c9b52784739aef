/*
 * Routes a single Function1 call to one of five static handlers on TabletChartSearchView, chosen
 * by callbackType. Each handler receives the captured search view, query and binding together with
 * the argument. The expected argument type depends on the case: a ConstraintLayout for 0 and 3, an
 * ImageView for 1 and the default, and a List for 2. Passing a value of another type makes the
 * cast throw.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.databinding.LayoutChartSearchCheckBinding;
import com.garsavel.merchantassistant.net.response.RptQuery;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TabletChartSearchCallback implements Function1 {
   // Selects which handler of the search view this callback forwards to
   public final int callbackType;
   public final LayoutChartSearchCheckBinding binding;
   public final RptQuery query;
   public final TabletChartSearchView searchView;

   public TabletChartSearchCallback(LayoutChartSearchCheckBinding binding, RptQuery query, TabletChartSearchView searchView, int callbackType) {
      this.callbackType = callbackType;
      this.binding = binding;
      this.query = query;
      this.searchView = searchView;
   }

   /**
    * Takes the same three values as the other constructor in a different parameter order, and both
    * leave identical field state. Callers can pick whichever order matches their arguments.
    */
   public TabletChartSearchCallback(TabletChartSearchView searchView, RptQuery query, LayoutChartSearchCheckBinding binding, int callbackType) {
      this.callbackType = callbackType;
      this.searchView = searchView;
      this.query = query;
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object value) {
      switch (callbackType) {
         case 0:
            return TabletChartSearchView.onLayoutClick(this.searchView, this.query, this.binding, (ConstraintLayout)value);
         case 1:
            return TabletChartSearchView.onIconClick(this.binding, this.query, this.searchView, (ImageView)value);
         case 2:
            return TabletChartSearchView.onListLoaded(this.searchView, this.query, this.binding, (List)value);
         case 3:
            return TabletChartSearchView.onOtherLayoutClick(this.searchView, this.query, this.binding, (ConstraintLayout)value);
         // Any type above 3 or below 0 reaches onOtherIconClick.
         default:
            return TabletChartSearchView.onOtherIconClick(this.binding, this.query, this.searchView, (ImageView)value);
      }
   }
}
