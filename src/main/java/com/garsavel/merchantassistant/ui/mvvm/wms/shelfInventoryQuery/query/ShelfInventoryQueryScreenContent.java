package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationUiState;

import functions.NoArgFunction;
import functions.TwoArgFunction;
import functions.UnaryFunction;

import lambda.CallbackHolder;

/**
 * 页面重组用的内容 lambda：type 0 重组货架库存查询页面，type 1 重组货位列表页面。
 */
public final class ShelfInventoryQueryScreenContent implements TwoArgFunction {
    /**
     * 0 means the shelf inventory query screen and 1 the cargo location list; the constructor used
     * fixes it.
     */
    public final int type;
    /**
     * Fields are typed loosely so one class can hold either screen's captures; invoke() casts them
     * back per type.
     */
    public final Object uiState;
    public final NoArgFunction primaryAction;
    public final UnaryFunction valueHandler;
    public final NoArgFunction secondaryAction;
    public final Object extraArgument;
    public final CallbackHolder firstHandler;
    public final CallbackHolder secondHandler;
    /**
     * Change flags captured at creation, passed on next to the per-call changed value.
     */
    public final int changedFlags;

    /**
     * 保存货架库存查询页面所需的捕获参数（type 0）。
     */
    public ShelfInventoryQueryScreenContent(ShelfInventoryQueryUiState uiState, NoArgFunction primaryAction, UnaryFunction valueHandler, NoArgFunction secondaryAction, NoArgFunction extraArgument, NoArgFunction firstHandler, TwoArgFunction secondHandler, int changedFlags) {
        this.type = 0;
        this.uiState = uiState;
        this.primaryAction = primaryAction;
        this.valueHandler = valueHandler;
        this.secondaryAction = secondaryAction;
        this.extraArgument = extraArgument;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changedFlags = changedFlags;
    }

    /**
     * 保存货位列表页面所需的捕获参数（type 1）。
     */
    public ShelfInventoryQueryScreenContent(CargoLocationUiState uiState, androidx.paging.compose.b_2 extraArgument, UnaryFunction valueHandler, NoArgFunction primaryAction, NoArgFunction secondaryAction, UnaryFunction firstHandler, UnaryFunction secondHandler, int changedFlags) {
        this.type = 1;
        this.uiState = uiState;
        // The paging argument is kept in extraArgument; invoke() casts it back to b_2 for type 1.
        this.extraArgument = extraArgument;
        this.valueHandler = valueHandler;
        // Parameter order differs from the type 0 constructor; fields are matched by name, not
        // position.
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // The constructors only set 0 or 1, so the default branch only ever sees type 1 captures.
        switch (this.type) {
            case 0: {
                ShelfInventoryQueryUiState state = (ShelfInventoryQueryUiState) this.uiState;
                NoArgFunction extra = (NoArgFunction) this.extraArgument;
                NoArgFunction first = (NoArgFunction) this.firstHandler;
                TwoArgFunction second = (TwoArgFunction) this.secondHandler;
                Composer composer = (Composer) p;
                // p2 is the caller's changed flags, separate from the captured changedFlags.
                int changed = (Integer) p2;
                return ShelfInventoryQueryScreenKt.recomposeShelfInventoryQueryScreen(state, this.primaryAction, this.valueHandler, this.secondaryAction, extra, first, second, this.changedFlags, composer, changed);
            }
            default: {
                CargoLocationUiState state = (CargoLocationUiState) this.uiState;
                androidx.paging.compose.b_2 extra = (androidx.paging.compose.b_2) this.extraArgument;
                UnaryFunction first = (UnaryFunction) this.firstHandler;
                UnaryFunction second = (UnaryFunction) this.secondHandler;
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                return CargoLocationListScreenKt.recomposeCargoLocationListScreen(state, extra, this.valueHandler, this.primaryAction, this.secondaryAction, first, second, this.changedFlags, composer, changed);
            }
        }
    }
}
