/*
 * A month wheel built on WheelPicker. It loads the items 1 to 12, so month m sits at position m -
 * 1. It keeps selectedMonth separate from the month the user has scrolled to.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of the months 1 to 12, starting on this month.
 */
public class WheelMonthPicker extends WheelPicker implements IWheelMonthPicker {
    private int selectedMonth;

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setData(range(1, 12));
        // Calendar.MONTH counts from 0, so adding 1 turns it into the item value that the wheel
        // opens on.
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Override
    public void setSelectedMonth(int month) {
        // Clamps to 1..12 before the month becomes a position: 0 becomes 1 and 13 becomes 12.
        selectedMonth = Math.max(1, Math.min(12, month));
        setSelectedItemPosition(selectedMonth - 1);
    }

    @Override
    public int getCurrentMonth() {
        // Reads the item under the wheel's centre. selectedMonth changes only through
        // setSelectedMonth, so after a scroll this value and getSelectedMonth can differ.
        return currentInt(selectedMonth);
    }

    @Override
    public int getSelectedMonth() {
        return selectedMonth;
    }
}
