/*
 * The has-goods transition, in Manual, NoAudit and Original variants.
 */
package com.garsavel.merchantassistant.base.state;

public interface IHasGoodsState {

    void setHasGoodsForManual();

    void setHasGoodsForNoAudit();

    void setHasGoodsForOriginal();

}
