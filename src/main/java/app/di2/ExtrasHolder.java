/*
 * Holds the creation extras for a retained component and records at construction whether any were
 * given.
 */
package app.di2;

import app.fallback.Extras;

public final class ExtrasHolder {
  public final boolean isComponentActivity;
  public Extras extras;

  public ExtrasHolder(Extras extras) {
    // Fixed at construction: only holders created with non-null extras may later receive new
    // extras through setExtras.
    this.isComponentActivity = extras != null;
    this.extras = extras;
  }

  public final boolean isEmpty() {
    return extras == null;
  }

  public final void setExtras(Extras extras) {
    // Throws if the holder began without extras.
    dagger.hilt.internal.Preconditions.checkState(isComponentActivity,
        "setExtras should only be called for an Activity that extends ComponentActivity");
    this.extras = extras;
  }
}
