/*
 * Contract through which the Hilt component injects dependencies into a PropertyActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.basicfile;

public interface PropertyActivity_GeneratedInjector {
    void injectPropertyActivity(PropertyActivity propertyActivity);
}
