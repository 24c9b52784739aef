/*
 * Keeps a per-day running count in shared preferences and reports a limit for a chain of rules,
 * with both gated by a device state read from DeviceState. addCount reads the stored "day|count"
 * value under prefKey, adds the new count only when the stored day is today, and writes the result
 * back. isBlocked and getLimit query the state again on every call. If reading it throws, the
 * state stays -1, which is treated the same as any state other than 1. getLimit also takes the
 * next rule's limit into account and keeps the larger of the two.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Vector;

public final class DailyCountLimit extends Rule {
    public final Context context;
    public final String prefKey;
    public final int limit;
    
    public DailyCountLimit(final Context context, final String prefKey, final int limit) {
        this.context = context;
        this.limit = limit;
        this.prefKey = prefKey;
    }
    
    @Override
    public final void addCount(final int count) {
        final Context context = this.context;
        int state = -1;
        try {
            state = DeviceState.getState(context);
        }
        catch (Throwable t) {}
        // In state 1 nothing is recorded, which matches isBlocked returning true for that same
        // state.
        final boolean b = state == 1;
        if (b) {
            return;
        }
        // The day key has the form yyyyMMdd. Once the day changes, the stored day no longer
        // matches, so the total restarts from count.
        final String key = TextCodec.formatTime(System.currentTimeMillis(), "yyyyMMdd");
        final Vector records = ShareDialogClickListener.records;
        // stored as "<day>|<count>"; counts from earlier days are dropped
        final SharedPreferences preferences = context.getSharedPreferences("AMSKLG_CFG", 0);
        final String string = preferences.getString(this.prefKey, "");
        int total = count;
        if (!TextUtils.isEmpty((CharSequence)string)) {
            final String[] split = string.split("\\|");
            // Example: the stored value is "<today>|7" and count is 3, so the total is 10. A
            // stored value from another day leaves the total at 3.
            if (split != null && split.length >= 2) {
                if (key.equals(split[0])) {
                    total = count + Integer.parseInt(split[1]);
                }
            }
            else {
                // A value without a "|" separator is removed here, and the write below then
                // replaces it with a fresh "<day>|<count>".
                final SharedPreferences.Editor edit = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
                edit.remove(this.prefKey);
                edit.apply();
            }
        }
        final String value = key + "|" + total;
        final SharedPreferences.Editor edit2 = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        edit2.putString(this.prefKey, value);
        edit2.apply();
    }
    
    @Override
    public final boolean isBlocked() {
        final Context context = this.context;
        int state = -1;
        try {
            state = DeviceState.getState(context);
        }
        catch (Throwable t) {}
        return state == 1;
    }
    
    @Override public final int getLimit() {
        final Context context = this.context;
        int state = -1;
        try {
            state = DeviceState.getState(context);
        }
        catch (Throwable t) {}
        int max;
        // State 1 or a non-positive limit means there is no cap, which is expressed as
        // Integer.MAX_VALUE.
        if (state == 1 || (max = this.limit) <= 0) {
            max = Integer.MAX_VALUE;
        }
        // The larger limit in the chain wins. For example, 5 here and 20 from the next rule gives
        // 20.
        if (this.next != null) {
            max = Math.max(max, this.next.getLimit());
        }
        return max;
    }
}
