// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a plain month grid of day buttons.
// A tap selects a day (single mode) or the start and then the end of a range (range mode), after asking the
// intercept listener; moving between months and years tells their listeners. The month and week view
// classes only choose how the library draws a day and are kept here.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private static final int MODE_SINGLE = 0;
    private static final int MODE_RANGE = 1;

    private final GridLayout grid;
    private int mode = MODE_SINGLE;
    private int curYear;
    private int curMonth;
    private Calendar rangeStart;
    private Class<?> monthViewClass;
    private Class<?> weekViewClass;

    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        showMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setSelectSingleMode() {
        mode = MODE_SINGLE;
        rangeStart = null;
    }

    public void setSelectRangeMode() {
        mode = MODE_RANGE;
        rangeStart = null;
    }

    public void setMonthView(Class<?> cls) {
        monthViewClass = cls;
    }

    public void setWeekView(Class<?> cls) {
        weekViewClass = cls;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void scrollToNext() {
        moveMonths(1);
    }

    public void scrollToPre() {
        moveMonths(-1);
    }

    public void scrollToCurrent() {
        moveTo(getCurYear(), getCurMonth());
    }

    /** Shows the given year (its first month), telling the year listener. */
    public void showYearSelectLayout(int year) {
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        // The library opens its year picker here, whereas this stub jumps straight to January of
        // that year and shows its month grid.
        moveTo(year, 1);
    }

    private void moveMonths(int delta) {
        int index = curYear * 12 + (curMonth - 1) + delta;
        moveTo(index / 12, index % 12 + 1);
    }

    private void moveTo(int year, int month) {
        boolean yearChanged = year != curYear;
        curYear = year;
        curMonth = month;
        showMonth();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void showMonth() {
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(curYear, curMonth - 1, 1);
        int leading = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        for (int i = 0; i < leading; i++) {
            grid.addView(new TextView(getContext()));
        }
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            final Calendar calendar = new Calendar(curYear, curMonth, day);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day));
            cell.setOnClickListener(v -> onDayClick(calendar));
            grid.addView(cell);
        }
    }

    private void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (mode == MODE_SINGLE) {
            if (selectListener != null) {
                selectListener.onCalendarSelect(calendar, true);
            }
            return;
        }
        if (rangeStart == null || calendar.getTimeInMillis() < rangeStart.getTimeInMillis()) {
            rangeStart = calendar;
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(calendar, false);
            }
        } else {
            rangeStart = null;
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(calendar, true);
            }
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls the out-of-range methods of either listener, because it has no
         * minimum or maximum date; the library calls them when a tap falls outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
