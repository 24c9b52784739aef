/*
 * Declares the single entry point that Hilt_MoveGoodsByCardBoardAty.inject() calls to fill
 * MoveGoodsByCardBoardAty's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move;

public interface MoveGoodsByCardBoardAty_GeneratedInjector {
    void injectMoveGoodsByCardBoardAty(MoveGoodsByCardBoardAty moveGoodsByCardBoardAty);
}
