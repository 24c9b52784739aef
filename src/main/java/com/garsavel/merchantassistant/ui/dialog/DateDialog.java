/*
 * Shows a bottom-anchored calendar where the user picks one day, or a start and an end day, and
 * receives the choice as yyyy-MM-dd strings through CallBack. The constructor flags choose single
 * or range mode and whether days after or before the current moment are blocked; the optional
 * intervalMonth caps the length of a range. onCreate sizes the window and inflates the layout.
 * init then picks the month and week views matching the mode and registers this dialog as the
 * calendar's select, range, intercept and month-change listener. Selections arrive in
 * onCalendarSelect or onCalendarRangeSelect, which check the day against today or the range limit,
 * report through callBack and close the dialog with the delayed dismiss.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.CommonUtils;
import com.haibin.calendarview.CalendarView;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.ui.view.calendar.range.CustomRangeMonthView;
import com.garsavel.merchantassistant.ui.view.calendar.range.CustomRangeWeekView;
import com.garsavel.merchantassistant.ui.view.calendar.single.SingleMonthView;
import com.garsavel.merchantassistant.ui.view.calendar.single.SingleWeekView;
import com.garsavel.merchantassistant.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * 日历dialog
 */
public class DateDialog extends BaseDialog
        implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarSelectListener
        , CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {
    private Button tvCurrentDay;
    private CalendarView mCalendarView;
    private TextView tvMonthDay;
    private CallBack callBack;
    private final boolean singleSelect;
    /**
     * Start day as unpadded year-month-day text built from the calendar fields; in range mode it
     * is kept between taps so a later tap can become the end.
     */
    private String firstSelectDateStr;
    /**
     * Cleared whenever a new start is chosen, so a range is reported only after both ends have
     * been picked.
     */
    private String lastSelectDateStr;
    private final boolean disableBefore;
    private final boolean disableAfter;
    /**
     * Maximum range length in 30-day months; -1, which the four-argument constructor keeps, means
     * no limit.
     */
    private int intervalMonth=-1;
    /**
     * Captured once in init and used as the year the year picker opens on; later month or year
     * changes do not update it.
     */
    private int mYear;
    /**
     * In range mode, reports the first day tapped as both start and end and closes.
     */
    private boolean closeOnFirstDateSelected;

    public DateDialog(Context context, boolean singleSelect,
                      boolean disableBefore, boolean disableAfter) {
        super(context, R.style.myDialogFloating);
        this.singleSelect = singleSelect;
        this.disableBefore = disableBefore;
        this.disableAfter = disableAfter;
    }

    public DateDialog(Context context, boolean singleSelect,
                      boolean disableBefore, boolean disableAfter,int intervalMonth) {
        super(context, R.style.myDialogFloating);
        this.singleSelect = singleSelect;
        this.disableBefore = disableBefore;
        this.disableAfter = disableAfter;
        this.intervalMonth=intervalMonth;
    }


    /**
     * Requires the content view set in onCreate, because every view here is looked up by id.
     */
    @SuppressLint("SetTextI18n")
    private void init() {
        mCalendarView = findViewById(R.id.calendarView);
        if (singleSelect) {
            mCalendarView.setSelectSingleMode();
            mCalendarView.setMonthView(SingleMonthView.class);
            mCalendarView.setWeekView(SingleWeekView.class);
        } else {
            mCalendarView.setSelectRangeMode();
            mCalendarView.setMonthView(CustomRangeMonthView.class);
            mCalendarView.setWeekView(CustomRangeWeekView.class);
        }
        tvMonthDay = findViewById(R.id.tv_month_day);
        tvCurrentDay = findViewById(R.id.tv_current_day);
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        // 设置一些事件监听
        mCalendarView.setOnYearChangeListener(year -> tvMonthDay.setText("" + year));
        mYear = mCalendarView.getCurYear();
        setMonDate(mYear, mCalendarView.getCurMonth());
        findViewById(R.id.iv_next).setOnClickListener(v -> mCalendarView.scrollToNext());
        findViewById(R.id.iv_last).setOnClickListener(v -> mCalendarView.scrollToPre());
        findViewById(R.id.tv_current_day).setOnClickListener(v -> mCalendarView.scrollToCurrent());
        // Opening the year picker hides the today button; setMonDate shows it again when a month
        // change is reported.
        tvMonthDay.setOnClickListener(v -> {
            mCalendarView.showYearSelectLayout(mYear);
            tvCurrentDay.setVisibility(View.GONE);
        });
    }



    /**
     * -时间间隔是否在intervalMonth个月以内（按每月30天计算）
     *
     * @param startDate -开始日期
     * @param endDate   -结束日期
     * @return boolean
     */
    @SuppressLint("SimpleDateFormat")
    private boolean isWithinIntervalMonths(String startDate, String endDate) {
        try {
            java.util.Calendar c1 = java.util.Calendar.getInstance();
            Date beginDate = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            c1.setTime(Objects.requireNonNull(beginDate));
            java.util.Calendar c2 = java.util.Calendar.getInstance();
            Date enddate = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
            c2.setTime(Objects.requireNonNull(enddate));
            // The millisecond difference is turned into 30-day months. A 45-day gap gives 1.5 and
            // fails a 1-month limit, while 30 days gives exactly 1.0 and passes. abs makes the
            // order of the two dates irrelevant.
            double month = Math.abs(c2.getTimeInMillis() - c1.getTimeInMillis()) / 30.0 / 24.0 / 60.0 / 60.0 / 1000.0;
            return month <= intervalMonth;
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable dates count as within the limit, so the range is accepted.
            return true;
        }
    }



    @Override
    public void dismiss() {
        // Closing is posted 300 ms later on the decor view and skipped if the dialog is no longer
        // showing, so several dismiss calls in that window close it only once.
        Objects.requireNonNull(getWindow()).getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    DateDialog.super.dismiss();
                }
            }
        }, 300);
    }

    /**
     * 返回所选的开始日期与结束日期
     */
    public interface CallBack {
        /**
         * In single mode, and with closeOnFirstDateSelected, both arguments carry the same day.
         */
        void back(String startTime, String endTime);
    }

    public DateDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public DateDialog setCloseOnFirstDateSelected(boolean closeOnFirstDateSelected) {
        this.closeOnFirstDateSelected = closeOnFirstDateSelected;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-width window pinned to the bottom of the screen, with the decor view's padding
        // removed.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 外面点击的时候关闭
        getWindow().getDecorView().setOnClickListener(v -> dismiss());
        setContentView(View.inflate(context, R.layout.dialog_calendar_view, null)
                , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    @SuppressLint("SetTextI18n")
    private void setMonDate(int m, int n) {
        tvMonthDay.setText(m + "/" + n);
        tvCurrentDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        setMonDate(year, month);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
        // Single mode repeats the today check of onCalendarSelect and reports the chosen day as
        // both start and end.
        if (singleSelect) {
            firstSelectDateStr = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();

            if (disableBefore) {
                // With disableBefore, the day's last second is compared with today's first second;
                // when timeCompare returns false the toast shows and nothing is reported.
                boolean timeCompare = DateUtil.timeCompare(firstSelectDateStr + " 23:59:59", DateUtil.date2Str(new Date(), "yyyy-MM-dd") + " 00:00:00");
                if (!timeCompare) {
                    showToast("生效日期不能早于今天");
                    return;
                }
                callBack.back(DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd")
                        , DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"));
                dismiss();
            } else {
                // Otherwise the day's first second is compared with today's last second, and a
                // true result rejects the day with the toast.
                boolean timeCompare = DateUtil.timeCompare(firstSelectDateStr + " 00:00:00", DateUtil.date2Str(new Date(), "yyyy-MM-dd") + " 23:59:59");
                if (timeCompare) {
                    showToast("生效日期不能大于今天");
                    return;
                }
                callBack.back(DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd")
                        , DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"));
                dismiss();
            }
            return;
        }
        String selectDateStr = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        if (!TextUtils.isEmpty(firstSelectDateStr)) {
//            开始日期存在并且已经选过，再次选中同一天时作为结束日期
            if (firstSelectDateStr.equals(selectDateStr)) {
                isEnd = true;
            }
        }
        // A start tap resets the end, so the completeness check below fails until a later end tap.
        if (!isEnd) {
            // 只记录开始时间
            lastSelectDateStr = "";
            firstSelectDateStr = selectDateStr;
            Log.e("rangeDate", "开始日期：" + firstSelectDateStr);
            // With closeOnFirstDateSelected the range is finished on its first tap and reported
            // with the same day as start and end.
            if (closeOnFirstDateSelected) {
                callBack.back(DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"), DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"));
                dismiss();
                return;
            }
        } else {
            lastSelectDateStr = selectDateStr;
            Log.e("rangeDate", "结束日期：" + lastSelectDateStr);
        }
        //当日期选择了起始日期和截至日期的时候自动关闭该弹框
        if (CommonUtils.isNotBlank(firstSelectDateStr) && CommonUtils.isNotBlank(lastSelectDateStr)) {
            if (intervalMonth==-1){
                //不限制月份
                callBack.back(DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"), DateUtil.getStrToStr(lastSelectDateStr, "yyyy-MM-dd"));
                dismiss();
            }else {
                //判断月份是否超出限制
                if (isWithinIntervalMonths(firstSelectDateStr,lastSelectDateStr)){
                    callBack.back(DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"), DateUtil.getStrToStr(lastSelectDateStr, "yyyy-MM-dd"));
                    dismiss();
                }else
                    showToast("时间间隔超过"+intervalMonth+"个月，请重新选择！");
            }

        }

    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // disableAfter is checked first, so when both flags are set only days after the current
        // moment are blocked; returning true makes the day unselectable.
        if (disableAfter) {
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            return calendar.getTimeInMillis() > currentCalendar.getTimeInMillis();
        } else if (disableBefore) {
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            return calendar.getTimeInMillis() < currentCalendar.getTimeInMillis();
        }
        return false;
    }

    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only user clicks in single mode are handled here; programmatic selections and range mode
        // return at once.
        if (!isClick || !singleSelect) {
            return;
        }
        firstSelectDateStr = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        // Same check and reporting as the single-mode branch of onCalendarRangeSelect.
        if (disableBefore) {
            boolean timeCompare = DateUtil.timeCompare(firstSelectDateStr + " 23:59:59",
                    DateUtil.date2Str(new Date(), "yyyy-MM-dd") + " 00:00:00");
            if (!timeCompare) {
                showToast("生效日期不能早于今天");
                return;
            }
            callBack.back(DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd")
                    , DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"));
            dismiss();
        } else {
            boolean timeCompare = DateUtil.timeCompare(firstSelectDateStr + " 00:00:00"
                    , DateUtil.date2Str(new Date(), "yyyy-MM-dd") + " 23:59:59");
            if (timeCompare) {
                showToast("生效日期不能大于今天");
                return;
            }
            callBack.back(DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd")
                    , DateUtil.getStrToStr(firstSelectDateStr, "yyyy-MM-dd"));
            dismiss();
        }
    }
}
