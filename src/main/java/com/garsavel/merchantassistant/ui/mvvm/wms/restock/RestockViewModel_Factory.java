package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import lg.d_2;

/**
 * Each get() builds a new RestockViewModel. Whether the repository is shared depends only on the
 * provider passed in.
 */
public final class RestockViewModel_Factory implements d_2 {
    private final d_2 repositoryProvider;

    private RestockViewModel_Factory(d_2 provider2) {
        this.repositoryProvider = provider2;
    }

    public static RestockViewModel_Factory create(d_2 provider2) {
        return new RestockViewModel_Factory(provider2);
    }

    public static RestockViewModel newInstance(RestockRepository restockRepository) {
        return new RestockViewModel(restockRepository);
    }

    @Override
    public RestockViewModel get() {
        return newInstance((RestockRepository) this.repositoryProvider.get());
    }
}
