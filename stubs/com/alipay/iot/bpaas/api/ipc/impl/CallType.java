package com.alipay.iot.bpaas.api.ipc.impl;

/**
 * Stand-in for the Alipay IoT BPaaS SDK (com.alipay.iot.bpaas, partly in the tree): the kind of
 * call, sent as its int value under "__type__".
 */
public enum CallType {
    TYPE_UNKNOWN(0),
    TYPE_REQUEST(1);

    private final int value;

    CallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
