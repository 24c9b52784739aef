/*
 * Second accessor interface returning a FactoryBundle of factory map and builder.
 */
package app.di;

public interface ServiceFactoryProvider {
    FactoryBundle getHiltInternalFactoryFactory();
}
