/*
 * A year wheel whose items are the years yearStart..yearEnd, so year y sits at position y -
 * yearStart. Changing the frame reloads the items, then clamps and reapplies selectedYear.
 * selectedYear is kept separate from the year the user has scrolled to.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of years from yearStart to yearEnd, starting on this year.
 */
public class WheelYearPicker extends WheelPicker implements IWheelYearPicker {
    private int yearStart = 1000;
    private int yearEnd = 3000;
    private int selectedYear;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // selectedYear must be set before updateYears, because updateYears clamps and positions
        // the wheel from it.
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        updateYears();
    }

    private void updateYears() {
        // The default frame 1000..3000 gives 2001 items, and year 2500 lands at position 1500.
        setData(range(yearStart, yearEnd));
        setSelectedYear(selectedYear);
    }

    @Override
    public void setSelectedYear(int year) {
        // Clamps into the frame first, so the position lies inside the list whenever yearStart is
        // not above yearEnd.
        selectedYear = Math.max(yearStart, Math.min(yearEnd, year));
        setSelectedItemPosition(selectedYear - yearStart);
    }

    @Override
    public int getCurrentYear() {
        // Reads the centred item. Scrolling does not change selectedYear, so this value can differ
        // from getSelectedYear.
        return currentInt(selectedYear);
    }

    @Override
    public int getSelectedYear() {
        return selectedYear;
    }

    @Override
    public int getYearStart() {
        return yearStart;
    }

    @Override
    public int getYearEnd() {
        return yearEnd;
    }

    @Override
    public void setYearFrame(int yearStart, int yearEnd) {
        this.yearStart = yearStart;
        this.yearEnd = yearEnd;
        // Every frame change rebuilds the whole list. setYearStart followed by setYearEnd
        // therefore rebuilds it twice, while setYearFrame sets both ends at once.
        updateYears();
    }

    @Override
    public void setYearEnd(int yearEnd) {
        setYearFrame(yearStart, yearEnd);
    }

    @Override
    public void setYearStart(int yearStart) {
        setYearFrame(yearStart, yearEnd);
    }
}
