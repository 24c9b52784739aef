package app.di2;

import app.builders.ActivityComponentBuilder;

/**
 * Exposes the builder for activity-scoped components.
 */
public interface ActivityComponentProvider {
  ActivityComponentBuilder activityComponentBuilder();
}
