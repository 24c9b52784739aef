/*
 * Search form for takeaway orders that hands its filters back to the screen that opened it. The
 * user picks a date range from quick tabs or a bottom dialog, ticks order channels, picks a
 * delivery mode and may type a sheet number, name or phone. initData wires the views and
 * preselects a default range. search() checks the dates, packs every filter into a result Intent
 * and closes the screen. The quick-tab TextViews, the date fields and delivery_model are shared
 * state: the click handlers and callbacks write them, and search() reads them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.text.ComposeUtils;
import app.util.CommonUtils;
import helper.ToStringBuilderHelper;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityTakeawaySearchBinding;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.blankj.utilcode.util.TimeUtils;
import prefs.SpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TakeawaySearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returns the first day of the current month at 00:00:00. The time is zeroed on today first,
     * then the day is moved to the calendar's actual minimum, which is 1.
     */
    @SuppressLint("WrongConstant")
    private Date getTimesMonthmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * Returns the last day of the current month, still at 00:00:00, because only the day is moved
     * to the actual maximum. For a non-leap February that is the 28th. setDate formats only
     * yyyy-MM-dd, so the time part is never used.
     */
    @SuppressLint("WrongConstant")
    private Date getTimesMonthnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    private ActivityTakeawaySearchBinding binding;

    /**
     * The quick-date tabs in index order 0 to 3, matching the type codes used by onClick and
     * setDate, so setSelectedState can highlight by index.
     */
    private final ArrayList<TextView> textViewList = new ArrayList<>();
    /**
     * Holds "-1" for all modes, "0" or "1" otherwise. It starts at "-1" to match the all option
     * before the user touches the radio group.
     */
    private String delivery_model = "-1";//提货配送模式 0  自取  1  配送


    @Override
    public void initData() {
        binding = ActivityTakeawaySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both flags come from shared preferences with defaults true and false. The special group
        // is hidden and the sheet field relabelled only when the second flag is on and the first
        // is off.
        boolean order_wsc = SpHelper.getInstance("").preferences.getBoolean("order_wsc", true);
        boolean order_xqwm = SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false);
        if (order_xqwm && !order_wsc) {
            binding.groupSpecial.setVisibility(View.GONE);
            binding.tvSheetNo.setHint("订单号");
        }
        binding.top.tvTitle.setText("搜索");

        textViewList.add(binding.tvToday);
        textViewList.add(binding.tvThreeDays);
        textViewList.add(binding.tvThirtyDays);
        textViewList.add(binding.tvCurrentMonth);

        // The listener forwards to the static handler with this activity, so the handler can write
        // delivery_model.
        binding.rgDeliveryMode.setOnCheckedChangeListener((group, checkedId) -> onDeliveryModeChanged(this, group, checkedId));

        binding.top.ivBack.setOnClickListener(this);
        binding.tvToday.setOnClickListener(this);
        binding.tvThreeDays.setOnClickListener(this);
        binding.tvThirtyDays.setOnClickListener(this);
        binding.tvCurrentMonth.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.clDate.setOnClickListener(this);

        // 默认近七天
        setDate(4);
        // Index 4 is past the four tabs, so no tab is highlighted for the default range set just
        // above.
        setSelectedState(4);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cl_date) {
            selectDate();
        } else if (v.getId() == R.id.tv_search) {
            search();
        } else {
            // Any other clicked view maps to a tab code 0 to 3. An unmatched view stays at -1 and
            // changes nothing.
            int type = -1;
            if (v.getId() == R.id.tv_today) {
                type = 0;
            } else if (v.getId() == R.id.tv_three_days) {
                type = 1;
            } else if (v.getId() == R.id.tv_thirty_days) {
                type = 2;
            } else if (v.getId() == R.id.tv_current_month) {
                type = 3;
            }
            if (type != -1) {
                setDate(type);
                setSelectedState(type);
            }
        }
    }

    /**
     * 提货配送模式
     */
    public static void onDeliveryModeChanged(TakeawaySearchActivity that, RadioGroup group, int checkedId) {
        // A checked id that matches none of the three buttons leaves delivery_model as it was.
        if (checkedId == R.id.rb_delivery_mode_all) {
            that.delivery_model = "-1";
        } else if (checkedId == R.id.rb_delivery_mode_ziqu) {
            that.delivery_model = "0";
        } else if (checkedId == R.id.rb_delivery_mode_songhuo) {
            that.delivery_model = "1";
        }
    }

    /**
     * 日期选择回调
     */
    public static void onDateRangeSelected(TakeawaySearchActivity that, String dayType, String day) {
        // Returns early only when both values are blank. If only the end is blank, the start fills
        // both fields, so a single-day pick becomes a one-day range.
        if (!CommonUtils.isNotBlank(dayType) && !CommonUtils.isNotBlank(day)) {
            return;
        }
        that.binding.tvDateStart.setText(dayType);
        if (CommonUtils.isNullOrBlank(day)) {
            that.binding.tvDateEnd.setText(dayType);
        } else {
            that.binding.tvDateEnd.setText(day);
        }
    }

    private void search() {
        String start = binding.tvDateStart.getText().toString().trim();
        String end = binding.tvDateEnd.getText().toString().trim();
        if (TextUtils.isEmpty(start)) {
            showToast("请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(start)) {
            showToast("请选择结束日期");
            return;
        }

        // Both ends are parsed as full timestamps with the device locale, so the check compares
        // whole days. Start 2 00:00:00 against end 2 23:59:59 passes, and only a start day after
        // the end day is rejected.
        long startLong = TimeUtils.string2Millis(ComposeUtils.concatStrings(start, " 00:00:00"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        long endLong = TimeUtils.string2Millis(ComposeUtils.concatStrings(end, " 23:59:59"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        if (startLong > endLong) {
            showToast("开始日期不能大于结束日期");
            return;
        }

        // The Meituan box adds two channel codes. For example, ticking the first box and Meituan
        // yields "GARSAVEL,MEITUAN_ERP,MEITUAN_PAY". With nothing ticked the joined string is
        // empty.
        List<String> list = new ArrayList<>();
        if (binding.checkWsc.isChecked()) {
            list.add("GARSAVEL");
        }
        if (binding.checkMeituan.isChecked()) {
            list.add("MEITUAN_ERP");
            list.add("MEITUAN_PAY");
        }
        if (binding.checkJindong.isChecked()) {
            list.add("JDDJ_AUTH");
        }
        if (binding.checkElm.isChecked()) {
            list.add("E_AUTH_PAY");
        }
        if (binding.checkElmXingxuan.isChecked()) {
            list.add("EBLS_AUTH");
        }

        String order_source = TextUtils.join(",", list);
        // The filters travel back as extras with RESULT_OK, so the caller must have started this
        // screen for a result to receive them. The dates carry the same day-start and day-end
        // times used in the check above.
        Intent intent = new Intent();
        intent.putExtra("Order_Source", order_source);                      //外卖渠道
        intent.putExtra("startDate", start + " 00:00:00");                      //开始日期
        intent.putExtra("endDate", end + " 23:59:59");                        //结束日期
        intent.putExtra("SheetNo", binding.tvSheetNo.getText().toString().trim());              //订单号
        intent.putExtra("Name", binding.tvCustomerName.getText().toString().trim());            //用户名称
        intent.putExtra("Telephone", binding.tvCustomerTelephone.getText().toString().trim());  //用户电话
        intent.putExtra("Delivery_Model", delivery_model);                 //配送模式
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 选择指定日期
     */
    private void selectDate() {
        // The range the dialog returns goes through onDateRangeSelected, which writes both date
        // fields.
        DateDialog dateDialog = new DateDialog(this, false, false, false);
        dateDialog.setCallBack((start, end) -> onDateRangeSelected(this, start, end));
        // The window is set to sit at the bottom, with no padding and full screen width. These
        // settings are applied before show().
        Window window = dateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dateDialog.show();
    }

    /**
     * 根据选择的时间标签动态变化开始和结束日期
     */
    private void setDate(int type) {
        // The end date is today for every case except 3, which replaces it with the month's last
        // day.
        final Date date = new Date();
        String endDataTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);

        String startDateTime;
        switch (type) {
            case 0:
                // 今天
                binding.tvDateStart.setText(endDataTime);
                binding.tvDateEnd.setText(endDataTime);
                break;
            case 1:
                // 三天
                startDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ToStringBuilderHelper.shiftDate(Calendar.getInstance(), Calendar.DAY_OF_MONTH, 2, Calendar.DATE));
                binding.tvDateStart.setText(startDateTime);
                binding.tvDateEnd.setText(endDataTime);
                break;
            case 2:
                // 三十天
                startDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ToStringBuilderHelper.shiftDate(Calendar.getInstance(), Calendar.DAY_OF_MONTH, 29, Calendar.DATE));
                binding.tvDateStart.setText(startDateTime);
                binding.tvDateEnd.setText(endDataTime);
                break;
            case 3:
                // 本月
                @SuppressLint("WrongConstant") Date firstDate = getTimesMonthmorning();
                startDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstDate);
                @SuppressLint("WrongConstant") Date lastDate = getTimesMonthnight();
                endDataTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastDate);
                binding.tvDateStart.setText(startDateTime);
                binding.tvDateEnd.setText(endDataTime);
                break;
            case 4:
                // 7------->6天前
                startDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ToStringBuilderHelper.shiftDate(Calendar.getInstance(), Calendar.DAY_OF_MONTH, 6, Calendar.DATE));
                binding.tvDateStart.setText(startDateTime);
                binding.tvDateEnd.setText(endDataTime);
                break;
        }
    }

    /**
     * Selects only the view whose index equals index. An index outside 0 to 3 clears every tab.
     */
    private void setSelectedState(int index) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            textView.setSelected(i == index);
        }
    }
}
