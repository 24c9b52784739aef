package com.sunmi.camerascan;

/**
 * Stand-in for the Sunmi camera scan SDK (com.sunmi.camerascan): one code found in a frame.
 */
public class Symbol {

    private final String result;

    Symbol(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
