/*
 * Nothing here assigns the static instance. Both maps start empty at the given capacity and are
 * plain HashMaps with no synchronization.
 */
package registry;

import java.util.HashMap;

/**
 * Registry of the WangPOS SDK's services: the implementation class registered for each service
 * type, and the instances made from them.
 */
public class ServiceRegistry {

    public static ServiceRegistry instance;

    public final HashMap<Class<?>, Class<?>> implementations;
    public final HashMap<Class<?>, Object> instances;

    public ServiceRegistry(int capacity) {
        implementations = new HashMap<>(capacity);
        instances = new HashMap<>(capacity);
    }
}
