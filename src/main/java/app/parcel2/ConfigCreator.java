/*
 * Parcelable creator that rebuilds Config objects from a Parcel, passing null as the constructor's
 * second argument, and allocates typed Config arrays.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torderel.cashbox.minisdk.model.Config;

public final class ConfigCreator implements Parcelable.Creator {
    public ConfigCreator() {

        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {

        return new Config(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {

        return new Config[size];
    }
}
