/*
 * Static helpers for a RecyclerView minimum width and for the boundary strings of a day range.
 */
package com.garsavel.merchantassistant.util;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Tools {

    public static void setMinWidth(RecyclerView recyclerView, int minWidth) {
        recyclerView.setMinimumWidth(minWidth);
    }

    /**
     * Returns the start of a window of pastday days ending today, as yyyy-MM-dd 00:00:00 in the
     * default time zone; pastday 1 gives today and 7 gives six days earlier.
     */
    public static String getStartTime(int pastday) {
        Calendar now = Calendar.getInstance();
        // 往前推 pastday - 1 天
        now.add(Calendar.DATE, -pastday + 1);
        now.add(Calendar.MONTH, 0);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateNow = now.getTime();
        String nowday = sdf.format(dateNow);
        String start = nowday + " 00:00:00";
        return start;
    }

    /**
     * End of the current day as yyyy-MM-dd 23:59:59, which pairs with getStartTime to form an
     * inclusive range.
     */
    public static String getEndTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date currentTime = new java.util.Date();
        String end = formatter.format(currentTime) + " 23:59:59";

        return end;
    }
}
