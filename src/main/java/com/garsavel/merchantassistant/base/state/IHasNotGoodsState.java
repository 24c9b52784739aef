/*
 * The has-no-goods transition, in Manual, NoAudit and Original variants.
 */
package com.garsavel.merchantassistant.base.state;

public interface IHasNotGoodsState {

    void setHasNotGoodsForManual();

    void setHasNotGoodsForNoAudit();

    void setHasNotGoodsForOriginal();

}
