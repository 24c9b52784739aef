/*
 * Picks a date, optionally with hour and minute, on wheel pickers, and returns it as
 * year-month-day text with a " hour:minute" suffix when time is on. Callers set setTime and
 * setIsSetHm before show, because onCreate reads them. onCreate parses the preset into the date
 * fields or falls back to the current calendar, then init positions the wheels and shows or hides
 * the time wheels. onItemSelected keeps the fields and the day wheel's year and month in step. OK
 * builds the result from the wheels' current values.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogSetDateBinding;
import com.garsavel.merchantassistant.ui.view.wheel.WheelPicker;
import com.garsavel.merchantassistant.util.Configure;

import app.util.CommonUtils;
import app.config.CartPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 设置日期
 */
public class SetDateDialog extends BaseDialog implements WheelPicker.OnItemSelectedListener {

    private DialogSetDateBinding mBinding;
    private CallBack callBack;
    /**
     * Preset text from setTime. A date part split by '-' is optionally followed by a space and a
     * time part split by ':'.
     */
    private String time1;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * False by default, so only the date wheels show and the result has no time.
     */
    private boolean isSetHm = false;
    private final List<String> hourList = new ArrayList<>();
    private final List<String> minuteList = new ArrayList<>();

    public SetDateDialog(Context context) {
        super(context, R.style.myDialogFloating);
    }

    private void init() {
        mBinding.wheelYear.setOnItemSelectedListener(this);
        mBinding.wheelMonth.setOnItemSelectedListener(this);
        mBinding.wheelDay.setOnItemSelectedListener(this);
        mBinding.wheelHour.setOnItemSelectedListener(this);
        mBinding.wheelMinute.setOnItemSelectedListener(this);
        // The day wheel receives the year and month before its day is selected, the same pairing
        // onItemSelected maintains later.
        mBinding.wheelDay.setYearAndMonth(year, month);
        mBinding.wheelYear.setSelectedYear(year);
        mBinding.wheelMonth.setSelectedMonth(month);
        mBinding.wheelDay.setSelectedDay(day);
        mBinding.bottom.tvCancel.setOnClickListener(this::onClick);
        mBinding.bottom.tvOk.setOnClickListener(this::onClick);
        if (isSetHm) {
            // Hour and minute are preselected only when a preset was given. Values filled by
            // initDate are not applied to the time wheels.
            if (CommonUtils.isNotBlank(time1)) {
                mBinding.wheelHour.setSelectedHour(hour);
                mBinding.wheelMinute.setSelectedMinute(minute);
            }
            mBinding.wheelHour.setVisibility(View.VISIBLE);
            mBinding.wheelHourTipTv.setVisibility(View.VISIBLE);
            mBinding.wheelMinute.setVisibility(View.VISIBLE);
            mBinding.wheelMinuteTipTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.wheelHour.setVisibility(View.GONE);
            mBinding.wheelHourTipTv.setVisibility(View.GONE);
            mBinding.wheelMinute.setVisibility(View.GONE);
            mBinding.wheelMinuteTipTv.setVisibility(View.GONE);
        }
    }

    /**
     * Pads single digits to two: 7 becomes "07", while 12 stays "12".
     */
    private String dateToString(int time) {
        String timeString;
        timeString = time + "";
        if (timeString.length() < 2) {
            timeString = "0" + timeString;
        }
        return timeString;
    }

    private void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_ok) {
            StringBuilder stringBuilder = new StringBuilder();
            // Month and day are zero-padded and the year is appended as the wheel's integer.
            String dateTime = stringBuilder.append(mBinding.wheelYear.getCurrentYear())
                    .append("-")
                    .append(dateToString(mBinding.wheelMonth.getCurrentMonth()))
                    .append("-")
                    .append(dateToString(mBinding.wheelDay.getCurrentDay()))
                    .toString();
            if (isSetHm) {
                dateTime = new StringBuilder(dateTime).append(" ")
                        .append(dateToString(mBinding.wheelHour.getCurrentHour()))
                        .append(":")
                        .append(dateToString(mBinding.wheelMinute.getCurrentMinute()))
                        .toString();
            }
            callBack.btnOk(dateTime);
            dismiss();
        }
    }

    /**
     * Calendar.MONTH is zero-based, so January yields 1 after the +1. Hour and minute are read
     * only in time mode.
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if (isSetHm) {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
    }

    /**
     * Fills hourList with "00" to "23" and minuteList with "00" to "59".
     */
    private void initTime() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogSetDateBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, getDialogHeight()));

        // A blank preset uses the current date. Otherwise the text is split at spaces, and the
        // first piece is split at '-'.
        if (CommonUtils.isNullOrBlank(time1)) {
            initDate();
        } else {
            String[] strings = time1.split("[ ]");
            if (strings.length > 0) {
                String[] times = strings[0].split("[-]");
                // At least three date pieces are needed, and non-numeric pieces throw
                // NumberFormatException. With fewer pieces, initDate supplies today.
                if (times.length > 2) {
                    year = Integer.valueOf(times[0]);
                    month = Integer.valueOf(times[1]);
                    day = Integer.valueOf(times[2]);
                } else {
                    initDate();
                }
                // A time part is used only when it splits into two or more pieces at ':'. Without
                // one, hour and minute keep their earlier values.
                if (strings.length > 1) {
                    String time_temp = strings[1];
                    if (time_temp.split("[:]").length > 1) {
                        hour = Integer.parseInt(time_temp.split("[:]")[0]);
                        minute = Integer.parseInt(time_temp.split("[:]")[1]);
                    }
                }
            }
        }

        initTime();
        init();
    }

    /**
     * When CartPrefs.screenOrientation is set, the height is 2/3 of the screen, otherwise 1/2. A
     * 1200 px screen gives 800 or 600.
     */
    private int getDialogHeight() {
        if (CartPrefs.screenOrientation) {
            return Configure.getScreenHeight() / 3 * 2;
        } else {
            return Configure.getScreenHeight() / 2;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int id = picker.getId();
        if (id == R.id.wheel_year) {
            year = (int) data;
            mBinding.wheelDay.setYear(year);
        } else if (id == R.id.wheel_month) {
            month = (int) data;
            mBinding.wheelDay.setMonth(month);
        } else if (id == R.id.wheel_day) {
            day = (int) data;
        } else if (id == R.id.wheel_hour) {
            hour = (int) data;
        } else if (id == R.id.wheel_minute) {
            minute = (int) data;
        }
    }

    public SetDateDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public SetDateDialog setIsSetHm(boolean isSetHm) {
        this.isSetHm = isSetHm;
        return this;
    }

    /**
     * Expects the same text format the dialog returns, since onCreate parses it back.
     */
    public SetDateDialog setTime(String time) {
        time1 = time;
        return this;
    }

    public interface CallBack {
        void btnOk(String time);
    }
}
