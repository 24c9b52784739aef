package com.garsavel.merchantassistant.ui.view.calendar.single;

/**
 * Day look of the month view in single-day selection, handed to CalendarView by DateDialog
 * (setMonthView/setWeekView take the class). The calendar draws the days itself.
 */
public class SingleMonthView {
}
