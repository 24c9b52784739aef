/*
 * Entry point on the application that hands out builders for service components.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceComponentProvider {
  ServiceComponentBuilder serviceComponentBuilder();
}
