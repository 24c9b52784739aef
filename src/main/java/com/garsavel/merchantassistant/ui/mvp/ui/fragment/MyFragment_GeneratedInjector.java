/*
 * Declares the call that Hilt_MyFragment.inject makes on its component to inject a MyFragment.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

public interface MyFragment_GeneratedInjector {
   void injectMyFragment(MyFragment myFragment);
}
