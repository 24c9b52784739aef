/*
 * Lists the payment methods a Payment can be switched to and, like PaymentStatus, parcels each
 * constant by Java serialization of its name; Payment writes it with writeSerializable directly.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum PaymentType implements Parcelable {
    PREORDER_ALIPAY,
    PREORDER_WECHAT,
    QRCODE_WECHAT,
    QRCODE_ALIPAY,
    CUPS
    ;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<PaymentType> CREATOR = new Creator<PaymentType>() {
        @Override
        public PaymentType createFromParcel(Parcel source) {
            // Renaming a constant breaks the reading of values written under the old name.
            return (PaymentType)source.readSerializable();
        }

        @Override
        public PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };
}
