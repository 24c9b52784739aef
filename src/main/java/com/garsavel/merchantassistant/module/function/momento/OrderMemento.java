/*
 * Serializable key-value snapshot of an order. Values must be Serializable, so the whole map can
 * be serialized. Putting an existing key replaces its value, and get returns null for an absent
 * key.
 */
package com.garsavel.merchantassistant.module.function.momento;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OrderMemento  implements Serializable {

    private static final long serialVersionUID = -5513799187906602597L;

    private final Map<String, Serializable> map = new HashMap();

    public Serializable get(String key) {
        return  map.get(key);
    }

    public void put(String key, Serializable value) {
        map.put(key, value);
    }
}
