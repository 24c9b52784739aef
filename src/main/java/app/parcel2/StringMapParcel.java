/*
 * Parcels a map of string keys to string values. writeToParcel emits the entry count and then each
 * key and value, and CREATOR reads that same layout back through putValue, so the two must stay in
 * step. The int constructor leaves the map null, so getValue returns null until the first putValue
 * creates the map.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StringMapParcel implements Parcelable {
    public static final Creator<StringMapParcel> CREATOR;
    public HashMap values;

    static {

        CREATOR = new Creator<StringMapParcel>() {
            @Override
            public StringMapParcel createFromParcel(Parcel source) {
                // Reads back what writeToParcel wrote: the count, then that many key/value pairs.
                StringMapParcel parcel = new StringMapParcel();
                int count = source.readInt();
                for (int i = 0; i < count; i++) {
                    // The key is read before the value, matching the write order, and a repeated
                    // key keeps its last value.
                    parcel.putValue(source.readString(), source.readString());
                }
                return parcel;
            }

            @Override
            public StringMapParcel[] newArray(int size) {
                return new StringMapParcel[size];
            }
        };
    }

    public StringMapParcel() {

        super();

        this.values = new HashMap();
    }

    public final String getValue(String key) {

        return this.values == null ? null : (String) this.values.get(key);
    }

    public final void putValue(String key, String value) {

        if (this.values == null) {

            this.values = new HashMap();
        }

        this.values.put(key, value);
    }

    @Override
    public final int describeContents() {

        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        if (this.values == null) {

            // A null map is written as count 0, so it reads back as an empty map.
            dest.writeInt(0);
        } else {

            Set entries = this.values.entrySet();
            dest.writeInt(entries.size());

            // Example: a map holding "a" to "1" writes 1, "a", "1". HashMap order varies, which
            // does no harm because the entries are rebuilt into a map.
            for (Object entry : entries) {

                Map.Entry mapEntry = (Map.Entry) entry;
                dest.writeString((String) mapEntry.getKey());
                dest.writeString((String) mapEntry.getValue());
            }
        }
    }

    public StringMapParcel(int type) {

        super();
    }
}
