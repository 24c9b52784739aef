/*
 * ViewModel that keeps a retained component and its extras holder alive across configuration
 * changes, and passes its own clearing on to that component's retained lifecycle.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.components.RetainedComponent;
import app.retained.RetainedLifecycleDispatcher;

public final class ActivityRetainedViewModel extends ViewModel {
  public final RetainedComponent component;
  public final ExtrasHolder holder;

  public ActivityRetainedViewModel(RetainedComponent component, ExtrasHolder holder) {
    this.component = component;
    this.holder = holder;
  }

  /**
   * The lifecycle is resolved through an entry point on the stored component only when clearing,
   * then cast to the dispatcher so its listeners learn the retained scope is over.
   */
  @Override
  public final void onCleared() {
    ((RetainedLifecycleDispatcher) ((ActivityRetainedLifecycleProvider) dagger.hilt.EntryPoints.get(component, ActivityRetainedLifecycleProvider.class))
        .getActivityRetainedLifecycle())
        .dispatchCleared();
  }
}
