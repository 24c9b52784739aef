// Stand-in for the cash-box payment SDK's signing kinds (com.torderel.cashbox.minisdk.SignType).
package com.torderel.cashbox.minisdk;

public enum SignType {
    TYPE_MD5
}
