/*
 * Entry point read by HiltViewModelFactory.forComponent for its key map and builder.
 */
package app.di;

import app.builders.BackClickListener;

import java.util.Map;

interface ViewModelEntryPoint {
    BackClickListener getViewModelComponentBuilder();
    Map<Class<?>, Boolean> getViewModelKeys();
}
