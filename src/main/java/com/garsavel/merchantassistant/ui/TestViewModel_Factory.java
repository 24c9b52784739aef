package com.garsavel.merchantassistant.ui;

import lg.d_2;

public final class TestViewModel_Factory implements d_2 {
    private final d_2 modelProvider;

    private TestViewModel_Factory(d_2 modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static TestViewModel_Factory create(d_2 modelProvider) {
        return new TestViewModel_Factory(modelProvider);
    }

    public static TestViewModel newInstance(TestRepository testRepository) {
        return new TestViewModel(testRepository);
    }

    /**
     * The provider is queried on every call. A result that is not a TestRepository fails the cast.
     */
    @Override
    public TestViewModel get() {
        return newInstance((TestRepository) this.modelProvider.get());
    }
}
