/*
 * Supplies TestRepository through the Provider interface; each get call builds a new repository
 * rather than reusing one.
 */
package com.garsavel.merchantassistant.ui;

import javax.inject.Provider;

public final class TestRepository_Factory implements Provider {

    /**
     * Holds the single factory, created on first access to InstanceHolder and returned by create.
     */
    public static final class InstanceHolder {
        static final TestRepository_Factory INSTANCE = new TestRepository_Factory();

        private InstanceHolder() {
        }
    }

    public static TestRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TestRepository newInstance() {
        return new TestRepository();
    }

    @Override
    public TestRepository get() {
        return newInstance();
    }
}
