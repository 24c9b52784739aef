/*
 * Hour wheel whose items run from hourStart to hourEnd. The selected hour is always clamped into
 * that frame, and its wheel position is its offset from hourStart. Changing either bound rebuilds
 * the list and clamps the selected hour again.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of hours from hourStart to hourEnd (0 to 23 by default), starting on this hour.
 */
public class WheelHourPicker extends WheelPicker implements IWheelHourPicker {
    private int hourStart = 0;
    private int hourEnd = 23;
    private int selectedHour;

    public WheelHourPicker(Context context) {
        this(context, null);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // HOUR_OF_DAY is 0 to 23, the same scale as the default frame.
        selectedHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        updateHours();
    }

    private void updateHours() {
        setData(range(hourStart, hourEnd));
        setSelectedHour(selectedHour);
    }

    @Override
    public void setSelectedHour(int hour) {
        // With a frame of 8 to 20, hour 7 becomes 8 at position 0, and hour 22 becomes 20 at
        // position 12.
        selectedHour = Math.max(hourStart, Math.min(hourEnd, hour));
        setSelectedItemPosition(selectedHour - hourStart);
    }

    @Override
    public int getCurrentHour() {
        // Comes from the wheel's current item through currentInt, which may differ from
        // selectedHour while the wheel is turning.
        return currentInt(selectedHour);
    }

    @Override
    public int getSelectedHour() {
        return selectedHour;
    }

    @Override
    public int getHourStart() {
        return hourStart;
    }

    @Override
    public void setHourEnd(int hourEnd) {
        setHourFrame(hourStart, hourEnd);
    }

    @Override
    public void setHourFrame(int hourStart, int hourEnd) {
        // Both bounds are set before the single rebuild, so the selected hour is clamped against
        // the final frame only.
        this.hourStart = hourStart;
        this.hourEnd = hourEnd;
        updateHours();
    }

    @Override
    public int getHourEnd() {
        return hourEnd;
    }

    @Override
    public void setHourStart(int hourStart) {
        // The end bound is kept, and the change goes through setHourFrame so the list is rebuilt.
        setHourFrame(hourStart, hourEnd);
    }
}
