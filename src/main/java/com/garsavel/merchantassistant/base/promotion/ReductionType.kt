/*
 * Closed set of four reduction variants, each a singleton whose toString returns its own simple
 * name, so callers can match them exhaustively with when and log or store a fixed text form.
 */
package com.garsavel.merchantassistant.base.promotion

sealed class ReductionType {
    data object ReductionFullAmt : ReductionType() {
        override fun toString(): String {
            return "ReductionFullAmt"
        }
    }

    data object ReductionFullAmtWithItemBrand : ReductionType() {
        override fun toString(): String {
            return "ReductionFullAmtWithItemBrand"
        }
    }

    data object ReductionFullAmtWithItemCls : ReductionType() {
        override fun toString(): String {
            return "ReductionFullAmtWithItemCls"
        }
    }

    data object ReductionFullAmtWithGood : ReductionType() {
        override fun toString(): String {
            return "ReductionFullAmtWithGood"
        }
    }

}
