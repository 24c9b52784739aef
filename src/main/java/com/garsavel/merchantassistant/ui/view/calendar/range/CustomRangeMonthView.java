package com.garsavel.merchantassistant.ui.view.calendar.range;

/**
 * Day look of the month view in range selection, handed to CalendarView by DateDialog
 * (setMonthView/setWeekView take the class). The calendar draws the days itself.
 */
public class CustomRangeMonthView {
}
