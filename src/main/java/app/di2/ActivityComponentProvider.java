/*
 * Entry point exposing a builder for activity-scoped Hilt components, looked up through
 * EntryPoints.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityComponentProvider {
  ActivityComponentBuilder activityComponentBuilder();
}
