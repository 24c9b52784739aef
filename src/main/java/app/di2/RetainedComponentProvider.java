package app.di2;

import app.builders.RetainedComponentBuilder;

/**
 * Exposes the builder for retained components.
 */
public interface RetainedComponentProvider {
  RetainedComponentBuilder retainedComponentBuilder();
}
