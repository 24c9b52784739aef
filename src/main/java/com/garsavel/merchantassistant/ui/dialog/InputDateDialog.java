/*
 * Lets the user type a year, month and day in three fields and returns the date as a
 * year-month-day string through a Callback. onCreate inflates and sizes the layout and calls init,
 * which fills the fields from the constructor date or today, wires the Done keys and the
 * auto-advance watchers, and then the buttons. The Done key on any field and the OK button both go
 * through ok. ok runs checkDate and, only if it passes, pads month and day to two digits, calls
 * confirm and dismisses. With canInputEmpty set, three blank fields pass and confirm gets an empty
 * string.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogInputDateBinding;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.KeyboardUtil;

import java.util.Calendar;

public class InputDateDialog extends BaseDialog {

    /**
     * Optional; when it is null, a valid entry still dismisses the dialog.
     */
    private Callback<String> callBack;
    private String title;
    /**
     * Read only when OK is handled, so it can be set any time before then.
     */
    private boolean canInputEmpty = false;
    /**
     * Parsed with the pattern yyyy-MM-dd; a blank value means the current date.
     */
    private final String date;

    private DialogInputDateBinding mBinding;

    public InputDateDialog(Context context, String date) {
        super(context, R.style.myDialogFloating);
        this.date = date;
    }


    public void init() {
        // The title row and its divider become visible only when title is non-blank.
        if (CommonUtils.isNotBlank(title)) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
        }
        KeyboardUtil.showSoftInput(mBinding.etMonth);
        // Starts from the current date; if parsing the given string throws, the trace is printed
        // and the current date is kept.
        Calendar calendar = Calendar.getInstance();
        if (CommonUtils.isNotBlank(date)) {
            try {
                calendar = DateUtil.getDateToStr(date, "yyyy-MM-dd");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        mBinding.etYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from zero, so March is stored as 2 and shown as 3.
        mBinding.etMonth.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
        mBinding.etDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        // Only the Done action confirms; returning false for other actions leaves them to the
        // default handling.
        mBinding.etYear.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // 点击完成
                if (i == EditorInfo.IME_ACTION_DONE) {
                    ok();
                    return true;
                }
                return false;
            }
        });

        mBinding.etMonth.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // 点击完成
                if (i == EditorInfo.IME_ACTION_DONE) {
                    ok();
                    return true;
                }
                return false;
            }
        });

        mBinding.etDay.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // 点击完成
                if (i == EditorInfo.IME_ACTION_DONE) {
                    ok();
                    return true;
                }
                return false;
            }
        });

        mBinding.etYear.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                try {
                    // Focus moves to the month field once the trimmed year has four or more
                    // characters, e.g. after the 4 in 2024.
                    if (s.toString().trim().length() > 3)
                        mBinding.etMonth.requestFocus();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        mBinding.etMonth.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                try {
                    String value = s.toString().trim();
                    // A single digit above 1 cannot start a two-digit month, so 2 jumps to the day
                    // field, while 0 or 1 stays to allow 10 to 12. Two or more characters always
                    // advance.
                    if (value.length() == 1) {
                        double price = CommonUtils.parseDoubleSafe(s.toString().trim());
                        if (price > 1)
                            mBinding.etDay.requestFocus();
                    } else if (value.length() > 1) {
                        mBinding.etDay.requestFocus();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        initListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogInputDateBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(),
                new ViewGroup.LayoutParams(
                        Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        init();
    }

    /**
     * Both buttons share onClick, which dispatches on the view id.
     */
    private void initListener() {
        mBinding.tvCancel.setOnClickListener(v -> onClick(v));
        mBinding.tvOk.setOnClickListener(v -> onClick(v));
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            ok();
        }

    }

    /**
     * True only when all three fields are blank after trimming.
     */
    private boolean allEmpty() {
        String year = AdapterHelpers.getTrimmedText(mBinding.etMonth);
        String month = AdapterHelpers.getTrimmedText(mBinding.etDay);
        String day = AdapterHelpers.getTrimmedText(mBinding.etYear);
        return (CommonUtils.isNullOrBlank(year)
                && CommonUtils.isNullOrBlank(month)
                && CommonUtils.isNullOrBlank(day));
    }

    /**
     * Checks the fields in order and shows a toast for the first failure. With canInputEmpty set,
     * three blank fields pass at once.
     */
    private boolean checkDate() {
        String month = AdapterHelpers.getTrimmedText(mBinding.etMonth);
        String day = AdapterHelpers.getTrimmedText(mBinding.etDay);
        String year = AdapterHelpers.getTrimmedText(mBinding.etYear);
        if (canInputEmpty) {
            boolean allEmpty = this.allEmpty();
            if (allEmpty)
                return true;
        }
        // Together with the 1970 minimum, the length limit keeps the year between 1970 and 9999.
        if (!(CommonUtils.parseIntSafe(year) >= 1970 && year.length() <= 4)) {
            showToast("年输入不合法");
            return false;
        }
        if (!(CommonUtils.parseIntSafe(month) <= 12 && CommonUtils.parseIntSafe(month) >= 1)) {
            showToast("月输入不合法");
            return false;
        }
        // The day must be at least 1 and no more than getMaxDayByYearMonth returns for the year
        // and month minus one.
        if (!(CommonUtils.parseIntSafe(day) <= DateUtil.getMaxDayByYearMonth(CommonUtils.parseIntSafe(year), CommonUtils.parseIntSafe(month) - 1)
                && CommonUtils.parseIntSafe(day) >= 1)) {
            showToast("日输入不合法");
            return false;
        }
        return true;
    }

    private void ok() {
        if (checkDate()) {
            if (callBack != null) {
                String month = AdapterHelpers.getTrimmedText(mBinding.etMonth);
                String day = AdapterHelpers.getTrimmedText(mBinding.etDay);
                String year = AdapterHelpers.getTrimmedText(mBinding.etYear);
                // An all-blank entry is sent as "" and returns early, so no padding or joining
                // takes place.
                if (canInputEmpty) {
                    boolean allEmpty = this.allEmpty();
                    if (allEmpty) {
                        callBack.confirm("");
                        dismiss();
                        return;
                    }
                }

                // Single digits get a leading zero while the year is passed as typed, e.g. 2024,
                // 3, 5 gives "2024-03-05".
                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }
                callBack.confirm(year + "-" + month + "-" + day);

            }
            // Dismisses whenever checkDate passed, with or without a callback.
            dismiss();
        }
    }

    public InputDateDialog setCallback(Callback<String> callBack) {
        this.callBack = callBack;
        return this;
    }

    public InputDateDialog setCanInputEmpty(boolean canInputEmpty) {
        this.canInputEmpty = canInputEmpty;
        return this;
    }
}
