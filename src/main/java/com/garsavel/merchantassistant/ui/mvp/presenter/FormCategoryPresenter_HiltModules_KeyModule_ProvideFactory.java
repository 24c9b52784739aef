/*
 * A Provider that returns KeyModule.provide(), which is always true, boxed as a Boolean. create()
 * returns one shared instance kept in a nested holder class; the JVM initializes that class only
 * on its first access.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class FormCategoryPresenter_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FormCategoryPresenter_HiltModules_KeyModule_ProvideFactory create() {
        return FormCategoryPresenter_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FormCategoryPresenter_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final FormCategoryPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormCategoryPresenter_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
