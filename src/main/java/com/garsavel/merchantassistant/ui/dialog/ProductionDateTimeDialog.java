/*
 * Collects a production date as separate year, month and day fields, optionally with an hour and
 * minute, and hands the result to a CallBack as a formatted string. onCreate inflates the binding
 * and calls init. init fills the fields from productDate or the current day, hides the time fields
 * in date-only mode and then attaches listeners through initListener. Text watchers move focus
 * forward as fields fill and roll back out-of-range month, hour and minute entries. The OK button
 * and the keyboard's done action both run ok, which checks the date, then the time, then the today
 * limit before dismissing and calling back.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogProductionDatetimeBinding;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.DateUtil;

import java.util.Calendar;

import app.util.CommonUtils;

/**
 * A callback must be set with setCallback before OK is pressed; without one, a valid OK press
 * still shows validation toasts but neither dismisses nor reports anything.
 */
public class ProductionDateTimeDialog extends BaseDialog {
    private CallBack callBack;
    /**
     * When true the result is the date alone as year-month-day; when false a space, hour, minute
     * and ":00" seconds are appended and the time fields are validated.
     */
    private final boolean isOnlyInputProductDate;
    /**
     * Lets ok accept a date that DateUtil.behindToday flags; when false, such a date gets a toast
     * and the dialog stays open.
     */
    private final boolean allowBeyondToday;
    /**
     * Initial value; in date-and-time mode a non-blank value must contain a space followed by
     * hour:minute, because init splits on them outside any try block.
     */
    private final String productDate;

    private DialogProductionDatetimeBinding mBinding;

    public interface CallBack {
        void confirm(String dateTime);
    }

    public ProductionDateTimeDialog(Context context, String productDate, boolean isOnlyInputProductDate, boolean allowBeyondToday) {
        super(context, R.style.myDialogFloating);
        this.productDate = productDate;
        this.isOnlyInputProductDate = isOnlyInputProductDate;
        this.allowBeyondToday = allowBeyondToday;
    }

    /**
     * Proceeds only when both checks pass and a callback is set; each check shows its own toast.
     * Single-digit parts are zero-padded, so year 2024, month 3, day 7, hour 9, minute 5 yields
     * "2024-03-07 09:05:00", or "2024-03-07" in date-only mode.
     */
    private void ok() {
        if (checkProductDate() && checkValidDate() && this.callBack != null) {
            String month = AdapterHelpers.getTrimmedText(this.mBinding.etProductDateM);
            String day = AdapterHelpers.getTrimmedText(this.mBinding.etProductDateD);
            if (month.length() == 1) {
                month = "0" + month;
            }
            if (day.length() == 1) {
                day = "0" + day;
            }
            final String date = AdapterHelpers.getTrimmedText(this.mBinding.etProductDateY) + "-" + month + "-" + day;
            // The today limit runs on the assembled string after the range checks, so it only ever
            // sees a date whose parts passed validation.
            if (!DateUtil.behindToday(date) || this.allowBeyondToday) {
                String hour = AdapterHelpers.getTrimmedText(this.mBinding.etValidDateY);
                String minute = AdapterHelpers.getTrimmedText(this.mBinding.etValidDateD);
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                final String result = this.isOnlyInputProductDate ? date : date + " " + hour + ":" + minute + ":00";
                // The dialog is dismissed before confirm runs, so the callback sees it already
                // closing.
                dismiss();
                this.callBack.confirm(result);
                return;
            }
            showToast("生产日期不能超过今天");
        }
    }

    /**
     * Skipped in date-only mode, where the time fields are hidden. etValidDateY is read as the
     * hour and must be 0 to 24, etValidDateD as the minute and must be 0 to 59; an empty field
     * fails on its own, apart from the numeric range test.
     */
    private boolean checkValidDate() {
        if (this.isOnlyInputProductDate) {
            return true;
        }
        if (AdapterHelpers.toIntText(this.mBinding.etValidDateY) < 0 || AdapterHelpers.toIntText(this.mBinding.etValidDateY) > 24 || this.mBinding.etValidDateY.getText().toString().trim().isEmpty()) {
            showToast("折扣时段小时输入错误");
            return false;
        } else if (AdapterHelpers.toIntText(this.mBinding.etValidDateD) < 0 || AdapterHelpers.toIntText(this.mBinding.etValidDateD) > 59 || this.mBinding.etValidDateD.getText().toString().trim().isEmpty()) {
            showToast("折扣时段分钟输入错误");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Year must be at least 1970 and at most four characters; month must be 1 to 12; day must run
     * from 1 up to what DateUtil.getMaxDayByYearMonth returns for the year and the typed month
     * minus one. Checking stops at the first failure, which shows its own toast and returns false.
     */
    private boolean checkProductDate() {
        if (AdapterHelpers.toIntText(this.mBinding.etProductDateY) < 1970 || this.mBinding.etProductDateY.getText().toString().trim().length() > 4) {
            showToast("年份输入错误");
            return false;
        } else if (AdapterHelpers.toIntText(this.mBinding.etProductDateM) <= 12 && AdapterHelpers.toIntText(this.mBinding.etProductDateM) >= 1) {
            if (AdapterHelpers.toIntText(this.mBinding.etProductDateD) > DateUtil.getMaxDayByYearMonth(AdapterHelpers.toIntText(this.mBinding.etProductDateY), CommonUtils.parseIntSafe(this.mBinding.etProductDateM.getText().toString().trim()) - 1) || AdapterHelpers.toIntText(this.mBinding.etProductDateD) < 1) {
                showToast("日期输入错误");
                return false;
            }
            return true;
        } else {
            showToast("月份输入错误");
            return false;
        }
    }

    /**
     * Shared handler for both buttons; cancel only dismisses and does not notify the callback.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            ok();
        }
    }

    private void initListener() {
        this.mBinding.tvCancel.setOnClickListener(this::onClick);
        this.mBinding.tvOk.setOnClickListener(this::onClick);

        // Once the focused year field holds more than three characters, focus moves on to the
        // month field.
        this.mBinding.etProductDateY.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Watchers also fire on programmatic setText; the focus test limits focus jumps to
                // the field the user is typing in.
                if (!ProductionDateTimeDialog.this.mBinding.etProductDateY.hasFocus()) {
                    return;
                }
                try {
                    if (editable.toString().trim().length() > 3) {
                        ProductionDateTimeDialog.this.mBinding.etProductDateM.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // lastValidValue remembers the last accepted month, so an out-of-range entry can be put
        // back.
        mBinding.etProductDateM.addTextChangedListener(new KmTextWatcher() {
            private String lastValidValue;

            @Override
            public void afterTextChanged(Editable editable) {
                if (!ProductionDateTimeDialog.this.mBinding.etProductDateM.hasFocus()) {
                    return;
                }
                String trim = editable.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                final int parseInt = Integer.parseInt(trim);
                // Out-of-range input such as 0 or 13 is replaced by the last accepted value and
                // selected, so the next keystroke overwrites it.
                if (parseInt < 1 || parseInt > 12) {
                    mBinding.etProductDateM.setText(lastValidValue);
                    mBinding.etProductDateM.selectAll();
                    return;
                }
                lastValidValue = trim;
                // Focus jumps to the day after two digits, or after one digit above 1, because 2
                // to 9 cannot start a two-digit month; a lone 1 waits for a possible 10 to 12.
                if (trim.length() != 2) {
                    if (trim.length() != 1 || parseInt <= 1) {
                        return;
                    }
                }
                mBinding.etProductDateD.requestFocus();
            }
        });

        // Hour watcher: accepts 0 to 23, reverts anything else, and moves to the minute field once
        // two digits are in.
        mBinding.etValidDateY.addTextChangedListener(new KmTextWatcher() {
            private String lastValidValue;

            @Override
            public void afterTextChanged(Editable editable) {
                if (!ProductionDateTimeDialog.this.mBinding.etValidDateY.hasFocus()) {
                    return;
                }
                String trim = editable.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                final int parseInt = Integer.parseInt(trim);
                if (parseInt < 0 || parseInt > 23) {
                    mBinding.etValidDateY.setText(lastValidValue);
                    mBinding.etValidDateY.selectAll();
                    return;
                }
                lastValidValue = trim;
                if (trim.length() == 2) {
                    mBinding.etValidDateD.requestFocus();
                }
            }
        });
        showKeyboardAfter400MillSeconds(this.mBinding.etProductDateD);
        // Minute watcher: accepts 0 to 59 and reverts anything else; it is the last field, so
        // focus does not move on.
        this.mBinding.etValidDateD.addTextChangedListener(new KmTextWatcher() {
            private String lastValidValue;

            @Override
            public void afterTextChanged(Editable editable) {
                if (!ProductionDateTimeDialog.this.mBinding.etValidDateD.hasFocus()) {
                    return;
                }
                String trim = editable.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                final int parseInt = Integer.parseInt(trim);
                if (parseInt < 0 || parseInt > 59) {
                    mBinding.etValidDateD.setText(lastValidValue);
                    mBinding.etValidDateD.selectAll();
                    return;
                }
                lastValidValue = trim;
            }
        });
    }

    /**
     * Makes the keyboard's done action run the same validation and submission as the OK button,
     * and consumes the event.
     */
    private void setOnEditorActionListenerForEditText(EditText editText) {
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ok();
                return true;
            }
            return false;
        });
    }

    /**
     * Calendar field numbers 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, so
     * one is added before display.
     */
    private void setProductDate(Calendar calendar) {
        this.mBinding.etProductDateY.setText(String.valueOf(calendar.get(1)));
        this.mBinding.etProductDateM.setText(String.valueOf(calendar.get(2) + 1));
        this.mBinding.etProductDateD.setText(String.valueOf(calendar.get(5)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = DialogProductionDatetimeBinding.inflate(getLayoutInflater());
        Context context = getContext();
        // Content width is fixed by the dp300 dimension and height wraps; init must follow
        // inflation because every method reads mBinding.
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp300), ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        try {
            // productDate is parsed with the yyyy-MM-dd pattern only, so any time part is read
            // separately below; a parse failure is printed and the date fields are simply not
            // prefilled.
            setProductDate(CommonUtils.isNotBlank(productDate) ? DateUtil.getDateToStr(productDate, "yyyy-MM-dd") : Calendar.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the three date fields get the done action; the time fields do not.
        setOnEditorActionListenerForEditText(this.mBinding.etProductDateY);
        setOnEditorActionListenerForEditText(this.mBinding.etProductDateM);
        setOnEditorActionListenerForEditText(this.mBinding.etProductDateD);
        if (this.isOnlyInputProductDate) {
            this.mBinding.etValidDateY.setVisibility(View.GONE);
            this.mBinding.etValidDateM.setVisibility(View.GONE);
            this.mBinding.etValidDateD.setVisibility(View.GONE);
            this.mBinding.tvValidDate.setVisibility(View.GONE);
        } else {
            // In date-and-time mode the label is replaced and the time fields are prefilled from
            // productDate, or 00:00 when it is blank; etValidDateM only holds the colon.
            this.mBinding.tvProductionDate.setText("日期");
            if (CommonUtils.isNotBlank(productDate)) {
                String[] timeParts = productDate.split(" ")[1].split(":");
                final String hour = timeParts[0];
                final String minute = timeParts[1];
                this.mBinding.etValidDateY.setText(hour);
                this.mBinding.etValidDateM.setText(":");
                this.mBinding.etValidDateD.setText(minute);
            } else {
                this.mBinding.etValidDateY.setText("00");
                this.mBinding.etValidDateM.setText(":");
                this.mBinding.etValidDateD.setText("00");
            }
        }
        // Listeners are attached after prefilling, so the initial setText calls do not reach the
        // watchers.
        initListener();
    }

    public ProductionDateTimeDialog setCallback(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
