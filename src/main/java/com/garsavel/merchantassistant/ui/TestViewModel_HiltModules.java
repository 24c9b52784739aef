/*
 * Holds two modules: BindsModule declares TestViewModel as a ViewModel binding, and KeyModule's
 * provide always returns true.
 */
package com.garsavel.merchantassistant.ui;

import androidx.lifecycle.ViewModel;

public final class TestViewModel_HiltModules {

    private TestViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TestViewModel testViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
