/*
 * Builds a date-range row by inflating layout_date_select into this ConstraintLayout and caching
 * its child views. Container clicks either go to an optional OnDateContainerClickListener or, when
 * none is set, open a bottom-anchored DateDialog. The dialog's result is written into the start
 * and end text views and then reported through OnDateDialogClickListener along with the needReset
 * flag. Callers can also set the dates directly, fire the callback with dateCallback, and stretch
 * the date area to fill the remaining width once the layout has a size.
 */
package com.garsavel.merchantassistant.base.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;

import app.util.CommonUtils;
import logging.DebugLog;

/**
 * 日期范围选择ConstraintLayout容器
 * 封装了日期选择、日期范围显示等功能
 */
public class DateRangeConstraintLayout extends ConstraintLayout {
    private static final String TAG = "DateRangeConstraintLayout";

    /**
     * Filled in by initViews; each stays null if its id is missing or inflation fails, which is
     * why most setters below check for null first.
     */
    private TextView tvDate;
    private ConstraintLayout clDate;
    private ImageView ivDateIcon;
    private TextView tvDateStart;
    private TextView tvDateValue;
    private TextView tvDateEnd;
    private ImageView ivDateArrow;

    // 回调接口
    private OnDateRangeClickListener onDateRangeClickListener;
    /**
     * Each listener is optional and skipped when null; a null container listener makes
     * handleContainerClick open the built-in date dialog instead.
     */
    private OnDateDialogClickListener onDateDialogClickListener;
    private OnDateContainerClickListener onDateContainerClickListener;

    /**
     * Sent as the third callback argument: handleDateDialogClick raises it to true only for its
     * own callback, setTvDateStartAndEnd forces false, and dateCallback sends whatever
     * setNeedReset last stored.
     */
    private boolean needReset = false;

    public DateRangeConstraintLayout(Context context) {
        super(context);
        init(null);
    }

    public DateRangeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DateRangeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化布局
     */
    private void init(AttributeSet attrs) {
        // View.inflate with this as root adds the children to this layout directly; any failure is
        // logged, not rethrown, so construction still completes.
        try {
            // 加载布局
            View.inflate(getContext(), R.layout.layout_date_select, this);
            
            // 初始化视图
            initViews();
        } catch (Exception e) {
            DebugLog.log("Error initializing DateRangeConstraintLayout" + e, TAG);
        }
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        // Looks up the children, then attaches DateRangeClickListener instances with indices 0 and
        // 1 to this layout and to clDate; an exception at any step is logged and the steps after
        // it are skipped.
        try {
            tvDate = findViewById(R.id.tv_date);
            clDate = findViewById(R.id.cl_date);
            ivDateIcon = findViewById(R.id.iv_date_icon);
            tvDateStart = findViewById(R.id.tv_date_start);
            tvDateValue = findViewById(R.id.tv_date_value);
            tvDateEnd = findViewById(R.id.tv_date_end);
            ivDateArrow = findViewById(R.id.iv_date_arrow);
            
            // 设置点击监听器
            setupClickListeners();
            
        } catch (Exception e) {
            DebugLog.log("Error finding views" + e, TAG);
        }
    }

    /**
     * 设置点击监听器
     */
    private void setupClickListeners() {
        // 设置整个容器的点击事件
        this.setOnClickListener(new DateRangeClickListener(this, 0));
        
        // 设置日期容器的点击事件
        clDate.setOnClickListener(new DateRangeClickListener(this, 1));
    }

    /**
     * The static perform methods take the layout as an argument and give outside callers access to
     * the private handlers and the width adjustment.
     */
    public static void performRangeClick(DateRangeConstraintLayout layout, View view) {
        layout.handleRangeClick(view);
    }

    public static void performDateDialogClick(DateRangeConstraintLayout layout, String startDate, String endDate) {
        layout.handleDateDialogClick(startDate, endDate);
    }

    public static void performAdjustDateContainerWidth(DateRangeConstraintLayout layout) {
        layout.adjustDateContainerWidth();
    }

    public static void performContainerClick(DateRangeConstraintLayout layout, View view) {
        layout.handleContainerClick(view);
    }

    /**
     * 处理范围选择点击
     */
    private void handleRangeClick(View v) {
        // Only notifies the range listener; with none set, the click does nothing.
        if (onDateRangeClickListener != null) {
            onDateRangeClickListener.onDateRangeClick();
        }
    }

    /**
     * 处理日期对话框点击
     */
    private void handleDateDialogClick(String startDate, String endDate) {
        // 更新UI显示
        if (CommonUtils.isNotBlank(startDate) || CommonUtils.isNotBlank(endDate)) {
            // Runs when either date is non-blank; a blank end is replaced by the start, so
            // choosing only a start of X shows X as both start and end. When both are blank, the
            // old texts stay.
            tvDateStart.setText(startDate);
            if (CommonUtils.isNullOrBlank(endDate)) {
                tvDateEnd.setText(startDate);
            } else {
                tvDateEnd.setText(endDate);
            }
        }

        // 调用回调
        if (onDateDialogClickListener != null) {
            // The listener receives what the text views now show, not the raw arguments, with
            // needReset true only during this call and false again afterwards.
            needReset = true;
            onDateDialogClickListener.onDateDialogClick(
                tvDateStart.getText().toString(), 
                tvDateEnd.getText().toString(), 
                needReset
            );
            needReset = false;
        }
    }

    /**
     * 处理容器点击
     */
    private void handleContainerClick(View v) {
        // A container listener, when set, fully replaces the default dialog.
        if (onDateContainerClickListener != null) {
            onDateContainerClickListener.onDateContainerClick();
            return;
        }

        // 默认行为：显示日期选择对话框
        DateDialog dateDialog = new DateDialog(getContext(), false, false, false);
        Window window;
        // Dialog results come back through handleDateDialogClick, so they update the text views
        // and reach OnDateDialogClickListener like any other pick.
        dateDialog.setCallBack(this::handleDateDialogClick);
        window = dateDialog.getWindow();
        // Pins the window to the bottom with full width and content height, and clears the decor
        // padding so no inset surrounds the dialog content.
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
     * 触发日期回调
     */
    public void dateCallback() {
        // Re-sends the displayed dates with the stored needReset value; does nothing without a
        // listener.
        if (onDateDialogClickListener != null) {
            onDateDialogClickListener.onDateDialogClick(
                tvDateStart.getText().toString(), 
                tvDateEnd.getText().toString(), 
                needReset
            );
        }
    }

    /**
     * 向右展开日期容器，填满ConstraintLayout的剩余区域
     */
    public void expandDateContainerToRight() {
       // Posted to the message queue so the width is computed later, once layout has normally
       // produced real sizes.
       post(this::adjustDateContainerWidth);
    }

    /**
     * 调整日期容器宽度以适应ConstraintLayout
     */
    private void adjustDateContainerWidth() {
        if (clDate == null || tvDate == null) {
            return;
        }
        
        // 获取ConstraintLayout的总宽度
        int totalWidth = getWidth();
        // A zero width means the view has not been laid out yet, so nothing is changed.
        if (totalWidth <= 0) {
            return;
        }
        
        // 获取左侧TextView的宽度
        int leftWidth = tvDate.getMeasuredWidth();
        
        // 计算右侧容器应该占用的宽度（总宽度 - 左侧TextView宽度 - 右侧容器的左右margin - 左右内边距）
        ConstraintLayout.LayoutParams params = 
                (ConstraintLayout.LayoutParams) clDate.getLayoutParams();
        
        int leftMargin = params.getMarginStart();
        int rightMargin = params.getMarginEnd();
        
        // The total width minus tvDate, clDate's start and end margins, and this layout's start
        // and end padding; for example, 720 total with 200 for tvDate, margins of 16 and 16 and no
        // padding leaves 488.
        int availableWidth = totalWidth - leftWidth - leftMargin - rightMargin - getPaddingStart() - getPaddingEnd();
        
        // Non-positive results leave clDate untouched; otherwise it gets a fixed pixel width and
        // is constrained from tvDate's end to the parent's end.
        if (availableWidth > 0) {
            params.width = availableWidth;
            params.startToEnd = tvDate.getId(); // 设置左边约束到左侧TextView
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID; // 设置右边约束到父容器
            clDate.setLayoutParams(params);
        }
    }

    // ==================== 接口定义 ====================

    /**
     * 日期范围点击回调
     */
    public interface OnDateRangeClickListener {
        void onDateRangeClick();
    }

    /**
     * 日期对话框点击回调
     */
    public interface OnDateDialogClickListener {
        void onDateDialogClick(String dateStart, String dateEnd, boolean isAlreadyBack);
    }

    /**
     * 日期容器点击回调
     */
    public interface OnDateContainerClickListener {
        void onDateContainerClick();
    }

    // ==================== Getter/Setter 方法 ====================

    public TextView getTvDate() {
        return tvDate;
    }

    public ConstraintLayout getClDate() {
        return clDate;
    }

    public ImageView getIvDateIcon() {
        return ivDateIcon;
    }

    public TextView getTvDateStart() {
        return tvDateStart;
    }

    public TextView getTvDateValue() {
        return tvDateValue;
    }

    public TextView getTvDateEnd() {
        return tvDateEnd;
    }

    public ImageView getIvDateArrow() {
        return ivDateArrow;
    }

    /**
     * Sets both dates and, unlike setDateRange or the single-date setters, immediately reports
     * them to OnDateDialogClickListener with needReset false.
     */
    public void setTvDateStartAndEnd(String dateStar, String dateEnd) {
        this.tvDateStart.setText(dateStar);
        this.tvDateEnd.setText(dateEnd);

        needReset = false;

        if (onDateDialogClickListener != null)
            onDateDialogClickListener.onDateDialogClick(tvDateStart.getText().toString(), tvDateEnd.getText().toString(), needReset);

    }

    public void setTvDateStart(String dateStar) {
        this.tvDateStart.setText(dateStar);
    }

    public void setTvDateEnd(String dateEnd) {
        this.tvDateEnd.setText(dateEnd);
    }

    public void setNeedReset(boolean needReset) {
        this.needReset = needReset;
    }

    /**
     * 设置日期范围点击监听器
     */
    public void setOnDateRangeClickListener(OnDateRangeClickListener listener) {
        this.onDateRangeClickListener = listener;
    }

    /**
     * 设置日期对话框点击监听器
     */
    public void setOnDateDialogClickListener(OnDateDialogClickListener listener) {
        this.onDateDialogClickListener = listener;
    }

    /**
     * 设置日期容器点击监听器
     */
    public void setOnDateContainerClickListener(OnDateContainerClickListener listener) {
        this.onDateContainerClickListener = listener;
    }

    /**
     * 设置日期控件背景
     */
    public void setDateContainerBackground(int backgroundRes) {
        if (clDate != null) {
            clDate.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * 设置日期控件高度
     */
    public void setDateContainerHeight(int height) {
        if (clDate != null) {
            // The cast assumes clDate sits directly in a ConstraintLayout; the height is in
            // pixels.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) clDate.getLayoutParams();
            params.height = height;
            clDate.setLayoutParams(params);
        }
    }

    /**
     * 设置日期控件边距
     */
    public void setDateContainerMargin(int startMargin, int endMargin) {
        if (clDate != null) {
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) clDate.getLayoutParams();
            params.setMarginStart(startMargin);
            params.setMarginEnd(endMargin);
            clDate.setLayoutParams(params);
        }
    }

    /**
     * 设置日期文本
     */
    public void setDateText(String text) {
        if (tvDate != null) {
            tvDate.setText(text);
        }
    }

    /**
     * 设置日期文本对齐方式
     */
    public void setDateTextGravity(int gravity) {
        if (tvDate != null) {
            tvDate.setGravity(gravity);
        }
    }

    /**
     * 设置日期开始文本
     */
    public void setStartDate(String startDate) {
        if (tvDateStart != null) {
            tvDateStart.setText(startDate);
        }
    }

    /**
     * 设置日期结束文本
     */
    public void setEndDate(String endDate) {
        if (tvDateEnd != null) {
            tvDateEnd.setText(endDate);
        }
    }

    /**
     * 设置日期范围（开始和结束）
     */
    public void setDateRange(String startDate, String endDate) {
        // Null-checked counterpart of setTvDateStart and setTvDateEnd; neither path notifies any
        // listener.
        setStartDate(startDate);
        setEndDate(endDate);
    }

    /**
     * 设置日期文本内边距
     */
    public void setDateTextPadding(int left, int top, int right, int bottom) {
        if (tvDate != null) {
            tvDate.setPadding(left, top, right, bottom);
        }
    }

    /**
     * 设置日期文本大小
     */
    public void setDateTextSize(float size) {
        if (tvDate != null) {
            tvDate.setTextSize(size);
        }
    }

    /**
     * 设置日期文本宽度和高度
     */
    public void setDateTextWidthHeight(int width, int height) {
        if (tvDate != null) {
            tvDate.setWidth(width);
            tvDate.setHeight(height);
        }
    }
}
