/*
 * Declares the injection method generated for AddBrandActivity, which takes the activity instance
 * to fill.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface AddBrandActivity_GeneratedInjector {

    void injectAddBrandActivity(AddBrandActivity addBrandActivity);

}
