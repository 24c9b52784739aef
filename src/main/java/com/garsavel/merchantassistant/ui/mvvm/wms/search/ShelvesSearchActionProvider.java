package com.garsavel.merchantassistant.ui.mvvm.wms.search;

// Groups several no-argument lambdas on the search activity; id picks the body that runs.
public final class ShelvesSearchActionProvider implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final ShelvesInventorySearchAty activity;

    public ShelvesSearchActionProvider(ShelvesInventorySearchAty activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only id 0 returns isHideBatch for the activity; any other id runs closeSearch.
        switch (this.id) {
            case 0:
                return ShelvesInventorySearchAty.isHideBatch(this.activity);
            default:
                return ShelvesInventorySearchScreenKt.closeSearch(this.activity);
        }
    }
}
