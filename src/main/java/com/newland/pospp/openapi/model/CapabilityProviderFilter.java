/*
 * Holds a single CapabilityType so it can be sent across a Parcel as a query filter, nesting the
 * enum through the enum's own Parcelable form.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CapabilityProviderFilter implements Parcelable{

    /**
     * May be null, because writeParcelable and readParcelable carry a null value through as null.
     */
    private CapabilityType capabilityType;

    public CapabilityProviderFilter(CapabilityType capabilityType) {
        this.capabilityType = capabilityType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public CapabilityType getCapabilityType() {
        return capabilityType;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CapabilityProviderFilter setCapabilityType(CapabilityType capabilityType) {
        this.capabilityType = capabilityType;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.capabilityType, flags);
    }

    /**
     * Reads back the one value writeToParcel wrote, loading it with CapabilityType's class loader
     * so the enum's CREATOR can be found.
     */
    public CapabilityProviderFilter(Parcel in) {
        this.capabilityType = in.readParcelable(CapabilityType.class.getClassLoader());
    }

    public static final Parcelable.Creator<CapabilityProviderFilter> CREATOR = new Parcelable.Creator<CapabilityProviderFilter>() {
        @Override
        public CapabilityProviderFilter createFromParcel(Parcel source) {
            return new CapabilityProviderFilter(source);
        }

        @Override
        public CapabilityProviderFilter[] newArray(int size) {
            return new CapabilityProviderFilter[size];
        }
    };
}
