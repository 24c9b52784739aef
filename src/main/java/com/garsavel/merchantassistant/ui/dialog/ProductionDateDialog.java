/*
 * Shows a dialog with two year/month/day field groups, one for a production date and one for an
 * expiry date, and keeps them linked through a shelf-life day count so that filling one group
 * fills the other. onCreate inflates the binding and calls init, which fills the fields, attaches
 * editor actions and then the text watchers. Confirming (button or keyboard Done) goes through ok,
 * which validates both groups, pads and joins the values into yyyy-MM-dd strings, then hands them
 * to checkValidDayThreshold. That step may show a warning prompt before passing the dates to the
 * callback set with setCallback.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogProductionDateBinding;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.DateUtil;
import app.util.CommonUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

/**
 * 生产日期对话框
 */
public class ProductionDateDialog extends BaseDialog {

    /**
     * Only called from the confirm path; ok does nothing after validation when this is null, so it
     * must be set before the user confirms.
     */
    private CallBack callBack;
    /**
     * 判断是否只显示生产日期
     */
    private final boolean isOnlyInputProductDate;
    /**
     * Created in onCreate; every other method reads it, so none of them may run before the dialog
     * is created.
     */
    private DialogProductionDateBinding mBinding;
    /**
     * 生产日期
     */
    private final String productDate;
    /**
     * 过期日期
     */
    private final String validDate;
    /**
     * 保质期天数
     */
    private final String sValidDays;
    /**
     * Parsed from sValidDays in init and left at 0 when that string is blank; 0 turns off the
     * automatic recalculation between the two date groups.
     */
    private int validDays;
    /**
     * 保质期提醒阈值
     */
    private int validDayThreshold = 0;
    /**
     * 是否校验过期日期
     */
    private final boolean checkValidDay;

    /**
     * 生产日期对话框
     *
     * @param context  Context
     * @param validDay String
     * @param date     String
     */
    public ProductionDateDialog(final Context context, final String validDay, final String date, final String validDate, final boolean checkValidDay) {
        // Keeps both date groups visible by passing false for the production-date-only flag.
        this(context, validDay, date, validDate, checkValidDay, false);
    }

    /**
     * 生产日期对话框
     *
     * @param context  Context
     * @param validDay String
     * @param date     String
     */
    public ProductionDateDialog(final Context context, final String validDay, final String date, final String validDate, final boolean checkValidDay, final boolean isOnlyInputProductDate) {
        // Only stores the arguments; parsing and filling the fields wait until onCreate, when the
        // binding exists.
        super(context, R.style.myDialogFloating);
        this.productDate = date;
        this.validDate = validDate;
        this.sValidDays = validDay;
        this.checkValidDay = checkValidDay;
        this.isOnlyInputProductDate = isOnlyInputProductDate;
    }

    /**
     * 校验生产日期
     *
     * @return boolean
     */
    private boolean checkProductDate() {
        // The year must be at least 1970 and no longer than four characters, so 1969 and 20245 are
        // both rejected.
        if (AdapterHelpers.toIntText(mBinding.etProductDateY) < 1970 || mBinding.etProductDateY.getText().toString().trim().length() > 4) {
            showToast("生产日期年输入错误");
            return false;
        }

        // Month must lie in 1..12.
        if ((AdapterHelpers.toIntText(mBinding.etProductDateM) > 12) || (AdapterHelpers.toIntText(mBinding.etProductDateM) < 1)) {
            showToast("生产日期月输入错误");
            return false;
        }
        // The day's upper bound comes from the entered year and month, with the month passed minus
        // one; for 2024 and month 2 the helper receives 2024 and 1.
        if (AdapterHelpers.toIntText(mBinding.etProductDateD) > DateUtil.getMaxDayByYearMonth(AdapterHelpers.toIntText(mBinding.etProductDateY),
                CommonUtils.parseIntSafe(mBinding.etProductDateM.getText().toString().trim()) - 1) ||
                AdapterHelpers.toIntText(mBinding.etProductDateD) < 1) {
            showToast("生产日期日输入错误");
            return false;
        }

        return true;
    }

    /**
     * 校验有效期
     *
     * @return boolean
     */
    private boolean checkValidDate() {
        // The expiry date is optional: all three fields empty counts as valid, and ok then
        // confirms with an empty expiry string.
        if (mBinding.etValidDateY.getText().toString().trim().isEmpty() && mBinding.etValidDateM.getText().toString().trim().isEmpty() && mBinding.etValidDateD.getText().toString().trim().isEmpty()) {
            return true;
        }
        if (AdapterHelpers.toIntText(mBinding.etValidDateY) < 1970 || mBinding.etValidDateY.getText().toString().trim().length() > 4) {
            showToast("有效期年输入错误");
            return false;
        }

        if ((AdapterHelpers.toIntText(mBinding.etValidDateM) > 12) || (AdapterHelpers.toIntText(mBinding.etValidDateM) < 1)) {
            showToast("有效期月输入错误");
            return false;
        }
        // Same day-range rule as the production date, bounded by the expiry year and month.
        if (AdapterHelpers.toIntText(mBinding.etValidDateD) > DateUtil.getMaxDayByYearMonth(AdapterHelpers.toIntText(mBinding.etValidDateY),
                CommonUtils.parseIntSafe(mBinding.etValidDateM.getText().toString().trim()) - 1) || AdapterHelpers.toIntText(mBinding.etValidDateD) < 1) {
            showToast("有效期日输入错误");
            return false;
        }

        return true;
    }

    /**
     * 判断生产日期距离现在时间超过阈值时，提醒
     */
    private void checkValidDayThreshold(String productDate, String validDate) {
        // A threshold of -1 from getValidDayThreshold, or a caller that turned checking off,
        // confirms at once without the age check.
        if (validDayThreshold < 0 || !checkValidDay) {
            dismiss();
            callBack.confirm(productDate, validDate, sValidDays);
            return;
        }
        Calendar mCalendarP = Calendar.getInstance();
        mCalendarP.setTime(DateUtil.parse(productDate, "yyyy-MM-dd"));
        Calendar mCalendarC = Calendar.getInstance();
        // Age of the product in whole days; the integer division drops partial days, so 47.9 days
        // counts as 47.
        long diff = (mCalendarC.getTimeInMillis() - mCalendarP.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        // Example: threshold 20 with a product made 15 days ago confirms directly, while 25 days
        // shows the prompt.
        if (diff < validDayThreshold) {
            dismiss();
            callBack.confirm(productDate, validDate, sValidDays);
            return;
        }

        // Both settings are turned into numeral characters for the message; values outside 1..10
        // become empty text.
        String prefix = getChineseNumber(SysSettingHelper.getValidThresholdPrefix());
        String suffix = getChineseNumber(SysSettingHelper.getValidThresholdSuffix());

        // The warning names the threshold fraction with the suffix as denominator and the prefix
        // as numerator, so prefix 2 and suffix 3 reads as two thirds.
        new PromptDialog(context, "请注意，保质期超过了" + suffix + "分之" + prefix + "的时间")
                .setBtn("取消", "确认")
                .setCallBack(new PromptDialog.CallBack() {
                    @Override
                    public void btnOk() {
                        dismiss();
                        callBack.confirm(productDate, validDate, sValidDays);
                    }

                    @Override
                    public void btnCancel() {
                        // Cancel calls dismiss() without reporting the dates, so no confirm
                        // reaches the caller.
                        dismiss();
                    }
                })
                .show();
    }

    /**
     * 获取阿拉伯数字的值对应的汉字
     */
    private String getChineseNumber(int number) {
        String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        // Index 0 is in the table but is excluded by this range, so 0 also returns an empty
        // string.
        if (number > 0 && number < 11) {
            return chineseDigits[number];
        }
        return "";
    }

    /**
     * 保质期提醒阈值
     */
    private int getValidDayThreshold() {
        double prefix = SysSettingHelper.getValidThresholdPrefix();
        double suffix = SysSettingHelper.getValidThresholdSuffix();
        // A prefix larger than the suffix, or no positive shelf life, returns -1, which
        // checkValidDayThreshold treats as no reminder.
        if ((prefix > suffix) || (validDays <= 0)) {
            return -1;
        }
        // Fraction of the shelf life, truncated: prefix 2, suffix 3 and 30 days give (2/3)*30 = 20
        // days.
        return (int) ((prefix / suffix) * validDays);
    }

    private void initListener() {
        mBinding.tvCancel.setOnClickListener(v -> onClick(v));
        mBinding.tvOk.setOnClickListener(v -> onClick(v));
        mBinding.etProductDateY.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher acts only while its own field has focus. When upDateValidDate or
                // upDateProductDate writes into the other group, that group has no focus, so the
                // write does not start a recalculation back the other way.
                if (mBinding.etProductDateY.hasFocus()) {
                    try {
                        // A fourth character finishes the year, so focus jumps to the month and
                        // the expiry date is recomputed.
                        if (s.toString().trim().length() > 3) {
                            mBinding.etProductDateM.requestFocus();
                            upDateValidDate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mBinding.etProductDateM.addTextChangedListener(new KmTextWatcher() {
            private String lastValidValue;

            @Override
            public void afterTextChanged(Editable s) {
                if (!mBinding.etProductDateM.hasFocus()) {
                    return;
                }
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // Integer.parseInt throws on text that is not a whole number, and this watcher
                    // has no catch.
                    int value = Integer.parseInt(text);
                    if (value < 1 || value > 12) {
                        // 恢复光标和值
                        mBinding.etProductDateM.setText(lastValidValue);
                        // An out-of-range month is replaced with the last accepted value. That
                        // setText runs this watcher again with an in-range value, which stops the
                        // repeat.
                        mBinding.etProductDateM.selectAll();
                    } else {
                        lastValidValue = text;
                        upDateValidDate();
                        // Jumps to the day field once the month is unambiguous: two digits, or a
                        // single digit 2..9. A lone "1" waits, since it may become 10, 11 or 12.
                        if (text.length() == 2 || (text.length() == 1 && value > 1)) {
                            mBinding.etProductDateD.requestFocus();
                        }
                    }
                }
            }
        });
        // Opens the keyboard on the production month field after a short delay.
        showKeyboardAfter400MillSeconds(mBinding.etProductDateM);
        mBinding.etProductDateD.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty day text triggers a recalculation; the range check is left to
                // checkProductDate on confirm.
                if (mBinding.etProductDateD.hasFocus()) {
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        upDateValidDate();
                    }
                }
            }
        });
        // Mirror of the production-year watcher: four characters move focus to the expiry month
        // and recompute the production date.
        mBinding.etValidDateY.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mBinding.etValidDateY.hasFocus()) {
                    try {
                        if (s.toString().trim().length() > 3) {
                            mBinding.etValidDateM.requestFocus();
                            upDateProductDate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same month rules as the production month, but a valid value recomputes the production
        // date from the expiry date.
        mBinding.etValidDateM.addTextChangedListener(new KmTextWatcher() {
            private String lastValidValue;

            @Override
            public void afterTextChanged(Editable s) {
                if (!mBinding.etValidDateM.hasFocus()) {
                    return;
                }
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    int value = Integer.parseInt(text);
                    if (value < 1 || value > 12) {
                        // 恢复光标和值
                        mBinding.etValidDateM.setText(lastValidValue);
                        mBinding.etValidDateM.selectAll();
                    } else {
                        lastValidValue = text;
                        upDateProductDate();

                        if (text.length() == 2 || (text.length() == 1 && value > 1)) {
                            mBinding.etValidDateD.requestFocus();
                        }
                    }
                }
            }
        });

        // Any non-empty expiry day recomputes the production date backwards.
        mBinding.etValidDateD.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mBinding.etValidDateD.hasFocus()) {
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        upDateProductDate();
                    }
                }
            }
        });
    }

    /**
     * 处理软键盘输入完成事件,点击软键盘后的"Done"按钮时.
     *
     * @param v       TextView
     * @param actionId int
     * @param event   KeyEvent
     * @return boolean
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on any of the six fields runs the same confirm path as the OK button; returning
        // true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ok();
            return true;
        }
        return false;
    }

    private void ok() {
        // Both groups are range-checked before anything is built from their text.
        if (!checkProductDate()) {
            return;
        }
        if (!checkValidDate()) {
            return;
        }
        if (callBack != null) {
            String productM = AdapterHelpers.getTrimmedText(mBinding.etProductDateM);
            String productD = AdapterHelpers.getTrimmedText(mBinding.etProductDateD);
            // Single digits are zero-padded so the result matches yyyy-MM-dd: year 2024, month 3,
            // day 5 becomes 2024-03-05.
            productM = productM.length() == 1 ? "0".concat(productM) : productM;
            productD = productD.length() == 1 ? "0".concat(productD) : productD;
            String productDate = AdapterHelpers.getTrimmedText(mBinding.etProductDateY) + "-" + productM + "-" + productD;
            // A production date later than today stops the confirm with a toast.
            if (DateUtil.behindToday(productDate)) {
                showToast("生产日期不能超过今天");
                return;
            }
            String validM = AdapterHelpers.getTrimmedText(mBinding.etValidDateM);
            String validD = AdapterHelpers.getTrimmedText(mBinding.etValidDateD);
            validM = validM.length() == 1 ? "0".concat(validM) : validM;
            validD = validD.length() == 1 ? "0".concat(validD) : validD;
            String validDate = AdapterHelpers.getTrimmedText(mBinding.etValidDateY);

            // All expiry fields empty means no expiry date, so an empty string is passed on in its
            // place.
            if (TextUtils.isEmpty(validDate) && TextUtils.isEmpty(validM) && TextUtils.isEmpty(validD)) {
                checkValidDayThreshold(productDate, "");
                return;
            }
            String validDay = validDate + "-" + validM + "-" + validD;
            // Compared as millisecond values; an expiry on the same day as production is accepted.
            if (TimeUtils.string2Millis(productDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd")) <= TimeUtils.string2Millis(validDay, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                checkValidDayThreshold(productDate, validDay);
                return;
            }
            // Reached only when the expiry date is earlier than the production date; the dialog
            // stays open.
            showToast("有效期不能早于生产日期");
        }
    }

    /**
     * 点击事件集中处理
     *
     * @param v View
     */
    private void onClick(View v) {
        int viewId = v.getId();
        // Dispatches on view id; Cancel closes the dialog without calling the callback.
        if (viewId == R.id.tv_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_ok) {
            ok();
        }
    }

    /**
     * @param editText EditText
     */
    private void setOnEditorActionListenerForEditText(EditText editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    /**
     * @param callBack CallBack
     */
    public ProductionDateDialog setCallback(CallBack callBack) {
        // Returns this so the callback can be set in the same chain that builds the dialog.
        this.callBack = callBack;
        return this;
    }

    /**
     * 设置生产日期
     *
     * @param date Calendar
     */
    private void setProductDate(Calendar date) {
        mBinding.etProductDateY.setText(String.valueOf(date.get(Calendar.YEAR)));
        // Calendar months are zero-based, hence the +1; values are written without zero padding,
        // so March shows as 3.
        mBinding.etProductDateM.setText(String.valueOf(date.get(Calendar.MONTH) + 1));
        mBinding.etProductDateD.setText(String.valueOf(date.get(Calendar.DATE)));
    }

    /**
     * 设置过期日期
     *
     * @param date Calendar
     */
    private void setValidDate(Calendar date) {
        mBinding.etValidDateY.setText(String.valueOf(date.get(Calendar.YEAR)));
        mBinding.etValidDateM.setText(String.valueOf(date.get(Calendar.MONTH) + 1));
        mBinding.etValidDateD.setText(String.valueOf(date.get(Calendar.DATE)));
    }

    /**
     * 根据过期日期，反推生产日期
     */
    private void upDateProductDate() {
        // Needs a non-zero shelf life and all three expiry fields filled, otherwise the production
        // fields are left as they are.
        if (validDays == 0 || TextUtils.isEmpty(mBinding.etValidDateY.getText().toString()) ||
                TextUtils.isEmpty(mBinding.etValidDateM.getText().toString()) || TextUtils.isEmpty(mBinding.etValidDateD.getText().toString())) {
            return;
        }

        String validTime = mBinding.etValidDateY.getText().toString().trim() + "-" +
                mBinding.etValidDateM.getText().toString().trim() + "-" + mBinding.etValidDateD.getText().toString().trim();
        Calendar calendar = DateUtil.getDateToStr(validTime, "yyyy-MM-dd");
        // Subtracts the shelf life: expiry 2024-03-31 with 30 days gives production date
        // 2024-03-01.
        calendar.setTime(DateUtil.addDay(calendar.getTime(), -validDays));

        setProductDate(calendar);
    }

    /**
     * 根据生产日期+保质期天数，计算过期日期
     */
    private void upDateValidDate() {
        // Needs a non-zero shelf life and all three production fields filled before computing.
        if (validDays == 0 || TextUtils.isEmpty(mBinding.etProductDateY.getText().toString()) ||
                TextUtils.isEmpty(mBinding.etProductDateM.getText().toString()) || TextUtils.isEmpty(mBinding.etProductDateD.getText().toString())) {
            return;
        }
        String productTime = mBinding.etProductDateY.getText().toString().trim() + "-" +
                mBinding.etProductDateM.getText().toString().trim() + "-" + mBinding.etProductDateD.getText().toString().trim();
        Calendar calendar = DateUtil.getDateToStr(productTime, "yyyy-MM-dd");
        // Adds the shelf life: production 2024-01-01 with 30 days gives expiry 2024-01-31.
        calendar.setTime(DateUtil.addDay(calendar.getTime(), validDays));

        setValidDate(calendar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogProductionDateBinding.inflate(getLayoutInflater());
        // Width is the dp300 dimension; -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so
        // the height follows the content.
        setContentView(mBinding.getRoot(),
                new ViewGroup.LayoutParams(getContext().getResources().getDimensionPixelOffset(R.dimen.dp300), -2));
        init();
    }

    public void init() {
        // Integer.parseInt throws on a non-blank string that is not a whole number.
        if (CommonUtils.isNotBlank(sValidDays)) {
            validDays = Integer.parseInt(sValidDays);
        }
        // Computed after validDays is set, because the threshold is a fraction of it.
        validDayThreshold = getValidDayThreshold();
        if (isOnlyInputProductDate) {
            mBinding.tvTitle.setText("生产日期");
            mBinding.validDateGroup.setVisibility(View.GONE);
        } else {
            mBinding.tvTitle.setText("保质天数 " + validDays + " 天");
        }

        try {
            // With no production date supplied, the fields start at today's date.
            Calendar productDateCalendar = CommonUtils.isNotBlank(productDate) ? DateUtil.getDateToStr(productDate, "yyyy-MM-dd") : Calendar.getInstance();
            setProductDate(productDateCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A supplied expiry date is shown as given. If no production date was supplied either, the
        // expiry date is derived from today plus the shelf life. If only a production date was
        // supplied, the expiry fields stay empty.
        if (CommonUtils.isNotBlank(validDate)) {
            try {
                Calendar calendar = DateUtil.getDateToStr(validDate, "yyyy-MM-dd");
                setValidDate(calendar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(productDate)) {
            upDateValidDate();
        }

        setOnEditorActionListenerForEditText(mBinding.etProductDateY);
        setOnEditorActionListenerForEditText(mBinding.etProductDateM);
        setOnEditorActionListenerForEditText(mBinding.etProductDateD);
        setOnEditorActionListenerForEditText(mBinding.etValidDateY);
        setOnEditorActionListenerForEditText(mBinding.etValidDateM);
        setOnEditorActionListenerForEditText(mBinding.etValidDateD);

        // Watchers are attached last, so the setText calls above fill the fields without running
        // any watcher.
        initListener();
    }

    /**
     * confirm receives the production date as yyyy-MM-dd, the expiry date in the same form or an
     * empty string, and the shelf-life string given to the constructor.
     */
    public interface CallBack {
        /**
         * @param productDate  生产日期
         * @param validDate    有效期
         * @param validDayInit 保质期天数
         */
        void confirm(String productDate, String validDate, String validDayInit);
    }

}
