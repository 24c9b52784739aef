/*
 * Entry point through which a retained component hands out its retained lifecycle object.
 */
package app.di2;

import app.lifecycle.RetainedLifecycle;

public interface ActivityRetainedLifecycleProvider {
  RetainedLifecycle getActivityRetainedLifecycle();
}
