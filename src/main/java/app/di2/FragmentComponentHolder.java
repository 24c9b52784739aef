/*
 * Lazily builds and caches the fragment-scoped component for one fragment, asking the fragment's
 * host for a builder through an entry point. generatedComponent uses double-checked locking on the
 * volatile field, so concurrent callers don't build it twice. createComponent needs the fragment
 * to be attached, since only then does it have a host.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class FragmentComponentHolder implements GeneratedComponentManager {
  public final Object lock = new Object();
  public final Fragment fragment;

  public volatile FragmentComponent component;

  public FragmentComponentHolder(Fragment fragment) {
    this.fragment = fragment;
  }

  // Unwraps context wrappers until an Activity or an unwrapped context is reached.
  public static final Context unwrapContext(Context context) {
    // The Activity check is needed because an Activity is itself a ContextWrapper; without it the
    // loop would unwrap past the Activity to its base context.
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  public final FragmentComponent createComponent() {
    // A detached fragment has no host to ask for a builder, so creation stops here.
    if (fragment.getHost() == null) {
      throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
    }
    // A host that isn't a component manager can't serve the entry point lookup below, so this
    // fails early with the host's class in the message.
    dagger.hilt.internal.Preconditions.checkState(
        fragment.getHost() instanceof GeneratedComponentManager,
        "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
        fragment.getHost().getClass());
    return ((FragmentComponentProvider) dagger.hilt.EntryPoints.get(fragment.getHost(), FragmentComponentProvider.class))
        .fragmentComponentBuilder()
        .fragment(fragment)
        .build();
  }
}
