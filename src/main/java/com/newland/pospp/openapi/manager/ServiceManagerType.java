/*
 * Names kinds of service managers with a string-backed value type instead of an enum; the
 * constructor is public, so further kinds can be created, and equality and hashing depend only on
 * the string.
 */
package com.newland.pospp.openapi.manager;

/**
 * service manager类型
 * */
public class ServiceManagerType{
    public static final ServiceManagerType PRINTER = new ServiceManagerType("PRINTER");
    public static final ServiceManagerType SCANNER = new ServiceManagerType("SCANNER");
    public static final ServiceManagerType AUTHORIZED = new ServiceManagerType("AUTHORIZED");
    public static final ServiceManagerType BASIC = new ServiceManagerType("BASIC");
    public static final ServiceManagerType TRANSACTION = new ServiceManagerType("TRANSACTION");
    public static final ServiceManagerType CARD_READER = new ServiceManagerType("CARD_READER");
    public static final ServiceManagerType CASH_DRAWER = new ServiceManagerType("CASH_DRAWER");

    private final String type;

    public ServiceManagerType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances holding equal strings are equal; an instance whose string is null
        // equals nothing, not even itself.
        if (o instanceof ServiceManagerType) {
            String equalStr = ((ServiceManagerType) o).getType();
            return equalStr != null && equalStr.equals(type);
        }
        // For an object that is not a ServiceManagerType, this falls back to identity, which is
        // false here.
        return super.equals(o);
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Null maps to 0, consistent with equals, which compares only the string.
        return type == null ? 0 : type.hashCode();
    }
}
