package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

// Groups several no-argument lambdas on the restock view model; id picks the body that runs.
public final class RestockValueProvider implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final RestockViewModel viewModel;

    public RestockValueProvider(RestockViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only id 0 refreshes; every other id, including unexpected values, runs the search.
        switch (this.id) {
            case 0:
                return RestockScreenKt.onRefresh(this.viewModel);
            default:
                return RestockScreenKt.onSearch(this.viewModel);
        }
    }
}
