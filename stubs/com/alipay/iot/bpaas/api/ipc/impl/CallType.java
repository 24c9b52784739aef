package com.alipay.iot.bpaas.api.ipc.impl;

/**
 * Stand-in for the Alipay IoT BPaaS SDK (com.alipay.iot.bpaas, partly in the tree): the kind of
 * call, sent as its int value under "__type__".
 */
public enum CallType {
    TYPE_UNKNOWN(0),
    TYPE_REQUEST(1),
    /** A published message; sent by the BPaaS service, whose value for it is not known here (2 follows the two above). */
    TYPE_SUBSCRIBE(2);

    private final int value;

    CallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind sent as value; TYPE_UNKNOWN for a value of no kind. */
    public static CallType get(int value) {
        for (CallType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TYPE_UNKNOWN;
    }
}
