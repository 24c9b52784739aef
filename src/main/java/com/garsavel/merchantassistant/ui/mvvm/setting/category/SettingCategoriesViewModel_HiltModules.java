/*
 * Holds two module shells for SettingCategoriesViewModel: a key module whose provide always
 * returns true, and a binds module that maps the view model to ViewModel. Private constructors
 * block outside instantiation.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import androidx.lifecycle.ViewModel;

public final class SettingCategoriesViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private SettingCategoriesViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(SettingCategoriesViewModel settingCategoriesViewModel);

        private BindsModule() {
        }
    }
}
