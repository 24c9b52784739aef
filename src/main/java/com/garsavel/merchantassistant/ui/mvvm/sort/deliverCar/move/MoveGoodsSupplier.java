/*
 * Supplies values for MoveGoodsByCardBoardAty through a no-argument Kotlin function chosen by
 * caseIndex. Index 0 inflates the view binding, 1 reads the sheet number extra, and any other
 * index reads the card board numbers extra.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move;

import kotlin.jvm.functions.Function0;

public final class MoveGoodsSupplier implements Function0 {
    // Selects which activity callback invoke() forwards to.
    public final int caseIndex;
    public final MoveGoodsByCardBoardAty activity;

    public MoveGoodsSupplier(MoveGoodsByCardBoardAty moveGoodsByCardBoardAty, int i) {
        this.caseIndex = i;
        this.activity = moveGoodsByCardBoardAty;
    }

    @Override
    public final Object invoke() {
        int value = this.caseIndex;
        switch (value) {
            case 0:
                return MoveGoodsByCardBoardAty.inflateVBinding(this.activity);
            case 1:
                return MoveGoodsByCardBoardAty.getSheetNoExtra(this.activity);
            // Every index other than 0 and 1 reaches this branch.
            default:
                return MoveGoodsByCardBoardAty.getCardBoardNosExtra(this.activity);
        }
    }
}
