/*
 * Builds a TestViewModel from a TestRepository taken from the wrapped provider.
 */
package com.garsavel.merchantassistant.ui;

import javax.inject.Provider;

public final class TestViewModel_Factory implements Provider {
    /**
     * Queried on every get, so each view model receives whatever repository this provider returns
     * for that call.
     */
    private final Provider modelProvider;

    private TestViewModel_Factory(Provider modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static TestViewModel_Factory create(Provider modelProvider) {
        return new TestViewModel_Factory(modelProvider);
    }

    public static TestViewModel newInstance(TestRepository testRepository) {
        return new TestViewModel(testRepository);
    }

    @Override
    public TestViewModel get() {
        return newInstance((TestRepository) this.modelProvider.get());
    }
}
