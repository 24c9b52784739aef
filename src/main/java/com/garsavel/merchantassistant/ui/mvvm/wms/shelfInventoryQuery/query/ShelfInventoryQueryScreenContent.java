/*
 * Stores every argument a screen needs so that Compose can call it again for recomposition. Each
 * constructor fixes type and puts its captured values into shared Object-typed fields.
 * invoke(composer, changed) casts them back and calls the matching recompose function. The two
 * constructors fill the same fields with different types, so a field's meaning depends on type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import lambda.CallbackHolder;

/**
 * 页面重组用的内容 lambda：type 0 重组货架库存查询页面，type 1 重组货位列表页面。
 */
public final class ShelfInventoryQueryScreenContent implements Function2 {
    /**
     * Set only by the constructors: 0 for the shelf inventory query screen, 1 for the cargo
     * location list; invoke treats any value other than 0 as 1.
     */
    public final int type;
    /**
     * Typed Object because it holds a ShelfInventoryQueryUiState for type 0 and a
     * CargoLocationUiState for type 1.
     */
    public final Object uiState;
    public final Function0 primaryAction;
    public final Function1 valueHandler;
    public final Function0 secondaryAction;
    /**
     * A Function0 under type 0 and a paging b_2 under type 1; invoke casts it back according to
     * type.
     */
    public final Object extraArgument;
    /**
     * A Function0 under type 0 and a Function1 under type 1.
     */
    public final Object firstHandler;
    /**
     * A Function2 under type 0 and a Function1 under type 1.
     */
    public final Object secondHandler;
    /**
     * Flags captured at construction; they are passed on unchanged next to the changed value that
     * invoke receives.
     */
    public final int changedFlags;

    /**
     * 保存货架库存查询页面所需的捕获参数（type 0）。
     */
    public ShelfInventoryQueryScreenContent(ShelfInventoryQueryUiState uiState, Function0 primaryAction, Function1 valueHandler, Function0 secondaryAction, Function0 extraArgument, Function0 firstHandler, Function2 secondHandler, int changedFlags) {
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
    public ShelfInventoryQueryScreenContent(CargoLocationUiState uiState, androidx.paging.compose.b_2 extraArgument, Function1 valueHandler, Function0 primaryAction, Function0 secondaryAction, Function1 firstHandler, Function1 secondHandler, int changedFlags) {
        this.type = 1;
        this.uiState = uiState;
        this.extraArgument = extraArgument;
        this.valueHandler = valueHandler;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.type) {
            case 0: {
                // These casts hold only because the type-0 constructor stored these exact types in
                // the shared fields.
                ShelfInventoryQueryUiState state = (ShelfInventoryQueryUiState) this.uiState;
                Function0 extra = (Function0) this.extraArgument;
                Function0 first = (Function0) this.firstHandler;
                Function2 second = (Function2) this.secondHandler;
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // Passes the captured arguments, the captured flags, the composer and changed, and
                // returns the recompose function's result.
                return ShelfInventoryQueryScreenKt.recomposeShelfInventoryQueryScreen(state, this.primaryAction, this.valueHandler, this.secondaryAction, extra, first, second, this.changedFlags, composer, changed);
            }
            default: {
                CargoLocationUiState state = (CargoLocationUiState) this.uiState;
                androidx.paging.compose.b_2 extra = (androidx.paging.compose.b_2) this.extraArgument;
                Function1 first = (Function1) this.firstHandler;
                Function1 second = (Function1) this.secondHandler;
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // The argument order differs from type 0: the paging extra comes second, and
                // valueHandler comes before primaryAction.
                return CargoLocationListScreenKt.recomposeCargoLocationListScreen(state, extra, this.valueHandler, this.primaryAction, this.secondaryAction, first, second, this.changedFlags, composer, changed);
            }
        }
    }
}
