// Stand-in for the cash-box payment SDK's payment kinds (com.torderel.cashbox.minisdk.PayType).
package com.torderel.cashbox.minisdk;

public enum PayType {
    TYPE_CARD
}
