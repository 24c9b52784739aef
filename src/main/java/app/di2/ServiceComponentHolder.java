/*
 * Builds the service-scoped component for one service on first request and caches it, using a
 * builder obtained from the application through an entry point.
 */
package app.di2;

import android.app.Application;
import android.app.Service;

import app.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ServiceComponentHolder implements GeneratedComponentManager {
  public final Service service;

  public ServiceComponent component;

  public ServiceComponentHolder(Service service) {
    this.service = service;
  }

  @Override
  public final Object generatedComponent() {
    // Unlike the fragment and lazy holders, there is no lock or volatile field here.
    if (component == null) {
      Application application = service.getApplication();
      // The application must be a component manager; otherwise this throws with its class name
      // before any entry point lookup.
      dagger.hilt.internal.Preconditions.checkState(
          application instanceof GeneratedComponentManager,
          "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
          application.getClass());
      component = ((ServiceComponentProvider) dagger.hilt.EntryPoints.get(application, ServiceComponentProvider.class))
          .serviceComponentBuilder()
          .service(service)
          .build();
    }

    return component;
  }
}
