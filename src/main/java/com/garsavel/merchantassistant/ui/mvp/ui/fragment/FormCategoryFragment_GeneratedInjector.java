/*
 * Declares the one injection call that Hilt_FormCategoryFragment.inject makes on its component.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

public interface FormCategoryFragment_GeneratedInjector {
   void injectFormCategoryFragment(FormCategoryFragment formCategoryFragment);
}
