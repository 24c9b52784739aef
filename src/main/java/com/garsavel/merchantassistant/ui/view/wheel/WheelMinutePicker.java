/*
 * Minute wheel whose items run from minuteStart to minuteEnd. The selected minute is kept inside
 * that frame, and its wheel position is its offset from minuteStart. Any bound change rebuilds the
 * list and clamps the selected minute again.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of minutes from minuteStart to minuteEnd (0 to 59 by default), starting on this minute.
 */
public class WheelMinutePicker extends WheelPicker implements IWheelMinutePicker {
    private int minuteStart = 0;
    private int minuteEnd = 59;
    private int selectedMinute;

    public WheelMinutePicker(Context context) {
        this(context, null);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts on the current minute of the hour, 0 to 59, the same range as the default frame.
        selectedMinute = Calendar.getInstance().get(Calendar.MINUTE);
        updateMinutes();
    }

    private void updateMinutes() {
        setData(range(minuteStart, minuteEnd));
        setSelectedMinute(selectedMinute);
    }

    @Override
    public void setSelectedMinute(int minute) {
        // With a frame of 15 to 45, minute 50 becomes 45 at position 30, and minute 3 becomes 15
        // at position 0.
        selectedMinute = Math.max(minuteStart, Math.min(minuteEnd, minute));
        setSelectedItemPosition(selectedMinute - minuteStart);
    }

    @Override
    public int getCurrentMinute() {
        // Comes from the wheel's current item through currentInt, which may differ from
        // selectedMinute while the wheel is turning.
        return currentInt(selectedMinute);
    }

    @Override
    public int getSelectedMinute() {
        return selectedMinute;
    }

    @Override
    public int getMinuteEnd() {
        return minuteEnd;
    }

    @Override
    public void setMinuteFrame(int minuteStart, int minuteEnd) {
        // Both bounds change before the one rebuild, so the selected minute is clamped only
        // against the finished frame.
        this.minuteStart = minuteStart;
        this.minuteEnd = minuteEnd;
        updateMinutes();
    }

    @Override
    public int getMinuteStart() {
        return minuteStart;
    }

    @Override
    public void setMinuteEnd(int minuteEnd) {
        // The start bound is kept, and the change goes through setMinuteFrame so the list is
        // rebuilt.
        setMinuteFrame(minuteStart, minuteEnd);
    }

    @Override
    public void setMinuteStart(int minuteStart) {
        setMinuteFrame(minuteStart, minuteEnd);
    }
}
