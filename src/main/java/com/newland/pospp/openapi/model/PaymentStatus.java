/*
 * Names the states a payment can be in and sends each one across a Parcel through Java enum
 * serialization, which carries the constant name, so reordering the constants does not change what
 * is received.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum PaymentStatus implements Parcelable {
    COLLECTED,
    AUTHORIZED,
    CAPTURED,
    VOIDED,
    REFUNDED,
    QUERIED,
    DISPLAYED,
    SETTLED
    ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<PaymentStatus> CREATOR = new Creator<PaymentStatus>() {
        @Override
        public PaymentStatus createFromParcel(Parcel source) {
            // The cast turns the result of readSerializable back into the enum.
            return (PaymentStatus)source.readSerializable();
        }

        @Override
        public PaymentStatus[] newArray(int size) {
            return new PaymentStatus[size];
        }
    };
}
