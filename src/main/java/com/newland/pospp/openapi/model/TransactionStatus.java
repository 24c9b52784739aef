/*
 * Enumerates the states a transaction can be in and makes them Parcelable by writing each constant
 * in Java serialized form.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum TransactionStatus implements Parcelable {
    COLLECTED, AUTHORIZED, AUTHORIZED_AND_VOIDED,
    CAPTURED, CAPTURED_AND_REFUNDED, PARTIALLY_REFUNDED, REFUNDED,
    VOIDED, PROCESSING, UNKNOWN, FAILED;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<TransactionStatus> CREATOR = new Creator<TransactionStatus>() {
        @Override
        public TransactionStatus createFromParcel(Parcel source) {
            try {
                return (TransactionStatus) source.readSerializable();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed read falls back to UNKNOWN rather than null, unlike ScannerType, which
                // returns null in that case.
                return TransactionStatus.UNKNOWN;
            }
        }

        @Override
        public TransactionStatus[] newArray(int size) {
            return new TransactionStatus[size];
        }
    };
}
