/*
 * Parcelable creator for PrintPreference: createFromParcel hands the parcel to the constructor
 * with null as the second argument, and newArray returns a typed array of the requested size.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torderel.cashbox.minisdk.model.PrintPreference;

public final class PrintPreferenceCreator implements Parcelable.Creator {
    public PrintPreferenceCreator() {

        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {

        return new PrintPreference(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {

        return new PrintPreference[size];
    }
}
