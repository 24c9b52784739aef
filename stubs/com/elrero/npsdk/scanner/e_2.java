package com.elrero.npsdk.scanner;

/**
 * Stand-in for the elrero scanner service SDK (com.elrero.npsdk, partly in the tree): a class of the SDK its callers read a
 * static int of only to have the class loaded.
 */
public final class e_2 {

    public static int a;

    private e_2() {
    }
}
