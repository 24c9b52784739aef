/*
 * Supplies the FactoryBundle pairing a factory map with its builder.
 */
package app.di;

public interface ComponentFactoryProvider {
    FactoryBundle getHiltInternalFactoryFactory();
}
