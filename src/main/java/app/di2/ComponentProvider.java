/*
 * Supplies a component object on demand; LazyComponentHolder uses it to build its component
 * lazily.
 */
package app.di2;

public interface ComponentProvider {
  Object get();
}
