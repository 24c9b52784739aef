/*
 * Lazily creates a single RegistryEntry in a shared static map keyed by its class, under the class
 * lock so concurrent callers create it at most once.
 */
package app.core;

import java.util.HashMap;

public final class InstanceRegistry {
    public static final HashMap instances = new HashMap<>();

    public static void ensureRegistered() {
        try {
            synchronized (InstanceRegistry.class) {
                HashMap registry = InstanceRegistry.instances;
                if (registry.get(RegistryEntry.class) == null) {
                    registry.put(RegistryEntry.class, RegistryEntry.class.newInstance());
                }
                if (!(registry.get(RegistryEntry.class) instanceof RegistryEntry)) {
                    throw new ClassCastException();
                }
            }
        } catch (Throwable t) {
            // Checked exceptions from newInstance leave here unchanged and undeclared, not
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
