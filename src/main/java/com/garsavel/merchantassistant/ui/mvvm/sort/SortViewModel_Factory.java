/*
 * Provider for SortViewModel: create returns one shared factory from a lazily loaded holder class,
 * and each get or newInstance call builds a new view model that has no dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

public final class SortViewModel_Factory implements javax.inject.Provider {

    public static SortViewModel_Factory create() {
        return SortViewModel_Factory.InstanceHolder.INSTANCE;
    }

    public static SortViewModel newInstance() {
        return new SortViewModel();
    }

    @Override
    public SortViewModel get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        static final SortViewModel_Factory INSTANCE = new SortViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
