/*
 * Context wrapper tied to a fragment that hands out its own LayoutInflater, cloned so that
 * inflated views see this wrapper as their context. Both constructors register a lifecycle
 * observer, built with this wrapper and the value 2, on the fragment's lifecycle. Other system
 * services pass straight through to the base context.
 */
package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import savedstate.ContextLifecycleObserver;

public final class LayoutInflaterContext extends ContextWrapper {
  public LayoutInflater baseInflater;
  public LayoutInflater inflater;

  public LayoutInflaterContext(Context base, Fragment fragment) {
    super(base);
    ContextLifecycleObserver observer = new ContextLifecycleObserver(this, 2);

    baseInflater = null;
    Lifecycle lifecycle = fragment.getLifecycle();
    lifecycle.addObserver(observer);
  }

  public LayoutInflaterContext(LayoutInflater baseInflater, Fragment fragment) {
    super(baseInflater.getContext());
    ContextLifecycleObserver observer = new ContextLifecycleObserver(this, 2);

    this.baseInflater = baseInflater;
    Lifecycle lifecycle = fragment.getLifecycle();
    lifecycle.addObserver(observer);
  }

  @Override
  public final Object getSystemService(String name) {
    if ("layout_inflater".equals(name)) {
      if (inflater == null) {
        if (baseInflater == null) {
          // Only the constructor taking a Context leaves the base inflater null, so it is fetched
          // from the wrapped context on first use.
          baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
        }
        // Cloned once and cached; later requests return the same instance.
        inflater = baseInflater.cloneInContext(this);
      }
      return inflater;
    } else {
      return getBaseContext().getSystemService(name);
    }
  }
}
