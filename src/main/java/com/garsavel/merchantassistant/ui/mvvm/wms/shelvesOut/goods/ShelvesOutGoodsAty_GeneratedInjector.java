/*
 * Hilt_ShelvesOutGoodsAty.inject casts its component to this type and calls it once.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

public interface ShelvesOutGoodsAty_GeneratedInjector {
    void injectShelvesOutGoodsAty(ShelvesOutGoodsAty aty);
}
