/*
 * Immutable holder that keeps a factory map and a BackClickListener builder together, so one
 * accessor can return both.
 */
package app.di;

import app.builders.BackClickListener;

import java.util.Map;

public final class FactoryBundle {
    
    public final Map factoryMap;

    public final BackClickListener builder;

    public FactoryBundle(Map factoryMap, BackClickListener builder) {

        super();

        this.factoryMap = factoryMap;
        this.builder = builder;
    }
}
