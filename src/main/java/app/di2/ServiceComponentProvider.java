package app.di2;

import app.builders.ServiceComponentBuilder;

public interface ServiceComponentProvider {
  ServiceComponentBuilder serviceComponentBuilder();
}
