/*
 * Function0 that lets one class serve two StorehouseGoodsListActivity suppliers, picked by the
 * index fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import kotlin.jvm.functions.Function0;

/**
 * Function0 implementation for
 * StorehouseGoodsListActivity::createBinding
 * StorehouseGoodsListActivity::readBranchInfo
 */
public final class StorehouseGoodsListSupplier implements Function0 {
    public final StorehouseGoodsListActivity activity;
    public final int index;

    public StorehouseGoodsListSupplier(StorehouseGoodsListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 0 creates the binding; every other index, not just 1, reads the branch info.
        switch (this.index) {
            case 0:
                return StorehouseGoodsListActivity.createBinding(this.activity);
            default:
                return StorehouseGoodsListActivity.readBranchInfo(this.activity);
        }
    }
}
