/*
 * Exposes a list-building call as a Kotlin one-argument function. switchIndex 0 passes the
 * captured items and content function to mappingListItems, and any other value passes them to
 * shelfInventoryListItems; in both cases the argument is cast to v.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import androidx.compose.foundation.lazy.v;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Builds list content from the captured items; switchIndex selects the screen
public final class ListScopeFunction1 implements Function1 {
   public final int switchIndex;
   public final Function2 content;
   public final List items;

   public ListScopeFunction1(List items, Function2 content, int switchIndex) {
      super();
      this.switchIndex = switchIndex;
      this.items = items;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scope) {
      switch (this.switchIndex) {
         case 0:
            // The parameter variable is reused to hold the callee's return value, so invoke
            // returns that result, not the scope it was given.
            scope = FieldMappingScreenKt.mappingListItems(this.items, this.content, (v)scope);
            break;
         default:
            scope = ShelfInventoryQueryScreenKt.shelfInventoryListItems(this.items, this.content, (v)scope);
      }

      return scope;
   }
}
