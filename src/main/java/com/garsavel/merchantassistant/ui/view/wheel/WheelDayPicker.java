/*
 * Keeps a day wheel matched to a year and month. Changing either carries the current day over,
 * rebuilds the list with Calendar's real length for that month, and clamps the day into it. Wheel
 * position is always the day minus 1.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of the days of one month: the day count follows the year and month set on it, and the
 * selected day is kept within it.
 */
public class WheelDayPicker extends WheelPicker implements IWheelDayPicker {
    private int year;
    private int month;
    private int selectedDay;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0. The field stores 1 to 12 and updateDays converts it back.
        month = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time fields so only year, month and day 1 set the date.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Leap years are handled here: February gives 29 in 2024 and 28 in 2023.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setData(range(1, days));
        setSelectedDay(selectedDay);
    }

    @Override
    public void setSelectedDay(int day) {
        // Clamped to 1..number of days, so 31 becomes 30 in a 30-day month and values below 1
        // become 1.
        selectedDay = Math.max(1, Math.min(getData().size(), day));
        setSelectedItemPosition(selectedDay - 1);
    }

    @Override
    public int getCurrentDay() {
        return currentInt(selectedDay);
    }

    @Override
    public int getSelectedDay() {
        return selectedDay;
    }

    @Override
    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
        // The day getCurrentDay reports is kept before the list changes, and updateDays then
        // clamps it to the new month's length.
        selectedDay = getCurrentDay();
        updateDays();
    }

    @Override
    public void setYear(int year) {
        // One-field setters pass the other stored field through, so every change goes through the
        // same rebuild.
        setYearAndMonth(year, month);
    }

    @Override
    public void setMonth(int month) {
        setYearAndMonth(year, month);
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        return month;
    }
}
