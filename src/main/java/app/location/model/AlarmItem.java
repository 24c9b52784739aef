/*
 * Holds one alarm entry (labels, a PendingIntent, a place and coordinate, score, priority, timing
 * and extra lists) and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the fields in one fixed order, and the creator that rebuilds the object must read them
 * back in that same order. setExpireAfter turns a relative delay into an absolute elapsedRealtime
 * deadline stored in expireTime. Equality and hashing look only at key, position, score and
 * extras, so items that differ in title, intent or timing still compare equal.
 */
package app.location.model;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.maltaisn.calcdialog.MultiCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tasks.Coordinate;
import tasks.LocationResult;

public final class AlarmItem implements Parcelable {

    public String title, key, subtitle;
    public PendingIntent pendingIntent;
    public int type;
    public PoiInfo poi;

    /**
     * Written with writeTypedList, so each element must be Parcelable.
     */
    public ArrayList items;
    public float score;
    // Alarm expiration time (elapsedRealtime based), -1 if none
    public long expireTime;
    public int priority;
    public float scale;
    public float rotation;
    public Coordinate position;
    public int flags;
    public long delayTime;
    public boolean enabled;
    public LocationResult location;
    public ArrayList extras;

    /**
     * Marks expireTime and delayTime as unset with -1 and starts with priority 1 and enabled true;
     * title, key, subtitle, items and extras stay null.
     */
    public AlarmItem() {
        pendingIntent = null;
        type = 0;
        poi = null;
        items = null;
        score = 0.0f;
        expireTime = -1L;
        priority = 1;
        scale = 0.0f;
        rotation = 0.0f;
        position = null;
        flags = 0;
        delayTime = -1L;
        enabled = true;
        location = null;
    }

    // Leaves every field at its Java default value
    public AlarmItem(int i) {
    }

    /**
     * Set alarm expiration time, a negative value clears it
     */
    public final void setExpireAfter(long milliseconds) {
        if (milliseconds < 0L) {
            expireTime = -1;
        } else {
            // elapsedRealtime counts from boot and ignores wall-clock changes; for example, 5000
            // ms requested at elapsedRealtime 120000 gives expireTime 125000.
            expireTime = SystemClock.elapsedRealtime() + milliseconds;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object another) {
        if (another instanceof AlarmItem) {
            AlarmItem item = (AlarmItem) another;
            // A null key and an empty key count as equal; scores compare with !=, so a NaN score
            // never equals anything, not even itself.
            if (!((TextUtils.isEmpty(key)) ? TextUtils.isEmpty(item.key) : key.equals(item.key))
                    || !((position == null) ? item.position == null : position.equals(item.position))
                    || score != item.score
                    || !((extras == null) ? item.extras == null : extras.equals(item.extras))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals for keys because a null key adds 0 and an empty key's hashCode is
        // also 0; score is scaled and truncated, so 1.234 adds 123.
        return (int) ((score * 100)) + (key == null ? 0 : key.hashCode())
                + (position == null ? 0 : position.hashCode())
                + (extras == null ? 0 : extras.hashCode());
    }

    /**
     * Flatten to out
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Any change to this write order must be matched in the reading creator, or every later
        // field is read from the wrong bytes.
        out.writeString(title);
        out.writeString(key);
        out.writeString(subtitle);
        out.writeParcelable(pendingIntent, flags);
        out.writeInt(type);
        out.writeParcelable(poi, flags);
        out.writeTypedList(items);
        out.writeFloat(score);
        out.writeLong(expireTime);
        out.writeInt(priority);
        out.writeFloat(scale);
        out.writeFloat(rotation);
        out.writeParcelable(position, flags);
        out.writeInt(this.flags);
        out.writeLong(delayTime);
        // The count is always written, 0 for a null or empty extras. Each element must be a
        // List or the cast throws ClassCastException
        if (extras != null && !extras.isEmpty()) {
            out.writeInt(extras.size());
            ArrayList properties = extras;
            Iterator iterator = properties.iterator();
            while (iterator.hasNext()) {
                out.writeTypedList((List) iterator.next());
            }
        } else {
            out.writeInt(0);
        }
        // Stored as a single byte, 1 for enabled and 0 for disabled.
        out.writeByte((!enabled) ? (byte) 0 : 1);
        out.writeParcelable(location, flags);
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an AlarmItem from a
     * Parcel.
     */
    public static final Creator<AlarmItem> CREATOR = new MultiCreator(29);

}
