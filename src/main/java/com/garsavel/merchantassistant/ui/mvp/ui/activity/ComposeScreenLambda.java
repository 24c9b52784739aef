/*
 * Holds two captured arguments and two flag ints, and when invoked with a Composer and an Integer
 * calls one of fourteen composable rendering functions across several screens, chosen by
 * caseIndex. Every branch casts p1 to Composer and unboxes p2 into the last int argument, while
 * changedFlags and defaultFlags go through unchanged. The caller must therefore build each
 * instance with captured arguments whose types match its case. The two constructors fill the same
 * five fields and differ only in parameter order and in the second one typing firstArg as
 * Function0. The chosen function's return value is returned as is.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.InStorageUiState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseUiState;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemState;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

// Recomposition lambda shared by several composables; caseIndex selects which one is invoked.
public final class ComposeScreenLambda implements Function2 {
  /**
   * Selects the branch in invoke. Values 0 to 12 pick a named case, and every other value,
   * including negatives, falls to the shelves-out screen in default.
   */
  public final int caseIndex;
  /**
   * First captured value for the chosen function, whose expected type depends on caseIndex: for
   * example a List for case 1, a ScaleType for case 2 or a String title for case 3.
   */
  public final Object firstArg;
  /**
   * Second captured value. In cases 4, 5, 7, 8, 10 and the default it holds the state, list or
   * view model, while the callback sits in firstArg.
   */
  public final Object secondArg;
  /**
   * Passed unchanged to every target function, as the int right after the two captured arguments.
   */
  public final int changedFlags;
  /**
   * Passed unchanged to every target function, right after changedFlags.
   */
  public final int defaultFlags;

  /**
   * Takes changedFlags first and caseIndex last. Because firstArg and secondArg are untyped, a
   * wrong type only shows up as a ClassCastException once invoke runs.
   */
  public ComposeScreenLambda(int changedFlags, Object firstArg, Object secondArg, int defaultFlags,
                             int caseIndex) {
    this.caseIndex = caseIndex;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * In every branch p1 must be a Composer and p2 a non-null Integer; a null p2 fails on unboxing
   * with NullPointerException.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (caseIndex) {
      case 0: {
        // Cases 0, 4, 5, 7, 8, 10 and the default all read a Function0 from firstArg. That
        // matches how the second constructor types it.
        Function0 nosArgFunction = (Function0) firstArg;
        Function1 observer = (Function1) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return WarehouseAllocationMethodActivityKt.invokeScreen(nosArgFunction, observer, changedFlags,
            defaultFlags, prev, pk);
      }
      case 1: {
        List serverProfiles = (List) firstArg;
        Function2 nsArgFunction = (Function2) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return FieldMappingScreenKt.renderFieldMappingScreen(serverProfiles, nsArgFunction, changedFlags
            , defaultFlags, prev, pk);
      }
      case 2: {
        ScaleType scaleType = (ScaleType) firstArg;
        Function1 unaryFunction = (Function1) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return ScaleSettingScreenKt.renderScaleTypeSelector(scaleType, unaryFunction, changedFlags,
            defaultFlags, prev, pk);
      }
      case 3: {
        String title = (String) firstArg;
        Function3 oserver = (Function3) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return ScaleSettingScreenKt.renderScaleSettingRow(title, oserver, changedFlags, defaultFlags, prev, pk);
      }
      // Cases 4, 5, 7, 10 and the default pass secondArg to their target before firstArg; every
      // other case keeps firstArg first.
      case 4: {
        InStorageUiState.ReceiveState receiveState = (InStorageUiState.ReceiveState) secondArg;
        Function0 scanQrCode = (Function0) firstArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return GenerateFreshPurchaseInStorageScreenKt.renderReceiveSection(receiveState, scanQrCode, changedFlags,
            defaultFlags, prev, pk);
      }
      case 5: {
        GenerateFreshPurchaseUiState.PurchaseState state = (GenerateFreshPurchaseUiState.PurchaseState) secondArg;
        Function0 scanQrCode = (Function0) firstArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return GenerateFreshPurchaseScreenKt.renderPurchaseSection(state, scanQrCode, changedFlags, defaultFlags, prev, pk);
      }

      case 6: {
        Modifier modifier = (Modifier) firstArg;
        SettingItem sItem = (SettingItem) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return SettingDetailScreenKt.renderTitleBar(modifier, sItem, changedFlags, defaultFlags,
            prev, pk);
      }
      case 7: {
        SnapshotStateList observers = (SnapshotStateList) secondArg;
        Function0 onBack = (Function0) firstArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return SettingDetailScreenKt.renderSettingDetailPage(observers, onBack, changedFlags, defaultFlags,
            prev, pk);
      }
      // Unlike the other cases that read a Function0 from firstArg, this one keeps firstArg before
      // secondArg in the call.
      case 8: {
        Function0 onBack = (Function0) firstArg;
        StockLimitViewModel viewModel = (StockLimitViewModel) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return StockLimitSetScreenKt.recomposeStockLimitTool(onBack, viewModel, changedFlags
            , defaultFlags, prev, pk);
      }
      case 9: {
        ShelvesOnListViewModel viewModel = (ShelvesOnListViewModel) firstArg;
        Function1 onAction = (Function1) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return ShelvesOnListScreenKt.renderShelvesOnList(viewModel, onAction, changedFlags, defaultFlags, prev, pk);
      }

      case 10: {
        ShelvesOnListViewModel viewModel = (ShelvesOnListViewModel) secondArg;
        Function0 onBack = (Function0) firstArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return ShelvesOnListScreenKt.renderShelvesOnListScreen(viewModel, onBack, changedFlags, defaultFlags, prev, pk);
      }
      case 11: {
        BOrderItem item = (BOrderItem) firstArg;
        Function1 unaryFunction = (Function1) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return BOrderSelectedScreenKt.updateBOrderSelectedListItem(item, unaryFunction, changedFlags,
            defaultFlags, prev, pk);
      }
      case 12: {
        ShelvesOutAssembleItemState state = (ShelvesOutAssembleItemState) firstArg;
        Function1 unaryFunction = (Function1) secondArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return ShelvesOutAssembleListScreenKt.shelvesOnHeaderWrapper(state, unaryFunction, changedFlags,
            defaultFlags, prev, pk);
      }
      // Any caseIndex outside 0 to 12 lands here, so a mistyped index renders this screen or fails
      // on a cast instead of being rejected.
      default: {
        ShelvesOutAssembleItemViewModel viewModel = (ShelvesOutAssembleItemViewModel) secondArg;
        Function0 onBack = (Function0) firstArg;
        Composer prev = (Composer) p1;
        int pk = (Integer) p2;
        return ShelvesOutAssembleListScreenKt.shelvesOnScreenWrapper(viewModel, onBack, changedFlags,
            defaultFlags, prev, pk);
      }
    }
  }

  /**
   * Same fields as the first constructor, but secondArg comes first and firstArg must be a
   * Function0.
   */
  public ComposeScreenLambda(Object secondArg, Function0 firstArg, int changedFlags, int defaultFlags,
                             int caseIndex) {
    this.caseIndex = caseIndex;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }
}
