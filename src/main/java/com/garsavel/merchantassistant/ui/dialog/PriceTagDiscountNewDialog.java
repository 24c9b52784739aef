/*
 * Edits one discounted price-tag item in a dialog and hands the edited item back through
 * CallBack.btnOk. The constructor works on a new bean built from the caller's values, and onCreate
 * runs initView before init. The item's timeslot list is split in two: every entry but the last
 * fills the discount-time rows, and the last entry's start time becomes the no-sale time field.
 * getDetailBean joins them again on confirm by adding the no-sale time as a final row with amount
 * "0". Picking a production date asks the view model for template timeslots, which are shifted to
 * the new date and scaled to the current amount.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.device.util.DoubleUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.DialogDiscountItemNewBinding;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountTime;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog;
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailViewModel;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.config.CartPrefs;

/**
 * Edits stay on detailBean and discountTimeList until finish passes its checks; only then does the
 * caller receive detailBean through the callback.
 */
public class PriceTagDiscountNewDialog extends BaseOrderDialog {


    /**
     * Passed only to the discount-code dialog opened from ivRight.
     */
    private final String sheetNo;

    /**
     * Stays 0 until the first global layout, which records the dialog's natural height; later
     * keyboard resizes are measured against it.
     */
    private int dialogOriginalHeight = 0;
    private DialogDiscountItemNewBinding binding;
    private final PriceTagDiscountDetailViewModel activityViewModel;


    /**
     * Holds the discount-time rows without the trailing no-sale entry; it is replaced whenever
     * rows are deleted or templates are loaded.
     */
    private List<PriceTagDiscountTime> discountTimeList;
    /**
     * A new instance built from the caller's bean, so setters called while editing write to this
     * bean rather than the caller's.
     */
    private final PriceTagDiscountDetailRes detailBean;
    private PriceTagDiscountTimeAdapter mAdapter;
    private CallBack callBack;
    private final boolean canEdit;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private final Activity activity;
    private final String branchNo;

    /**
     * setCallBack must be called before the user confirms, because finish calls callBack.btnOk
     * without a null check.
     */
    public PriceTagDiscountNewDialog(Activity context, PriceTagDiscountDetailRes detailBean, boolean canEdit, PriceTagDiscountDetailViewModel activityViewModel, String branchNo, String sheetNo) {
        super(context, R.style.myDialog);
        this.activity = context;

        this.detailBean = clonedDetailBean(detailBean);
        this.canEdit = canEdit;
        this.activityViewModel = activityViewModel;
        this.branchNo = branchNo;
        this.sheetNo = sheetNo;
    }

    /**
     * Builds a new bean from each getter of the source; getTimeslotList is passed as returned, and
     * the rows are copied separately by copyPriceTagDiscountTimeList.
     */
    private PriceTagDiscountDetailRes clonedDetailBean(PriceTagDiscountDetailRes detailBean) {
        return new PriceTagDiscountDetailRes(
                detailBean.getItemId(),
                detailBean.getItemName(),
                detailBean.getItemSubNo(),
                detailBean.getSalePrice(),
                detailBean.getOriginalPrice(),
                detailBean.getOriginalQty(),
                detailBean.getPrintNumber(),
                detailBean.getOriginalAmount(),
                detailBean.getDiscountPrice(),
                detailBean.getDiscountType(),
                detailBean.getDiscount(),
                detailBean.getAmount(),
                detailBean.getDisAmount(),
                detailBean.getPrintDate(),
                detailBean.getFreshFlag(),
                detailBean.getLocalFreshFlag(),
                detailBean.getUnitNo(),
                detailBean.getProductDate(),
                detailBean.getItemMemo(),
                detailBean.getTimeslotList(),
                detailBean.getDetailId(),
                detailBean.getDiscountCode()
        );

    }

    @Override
    public View initLayout() {
        binding = DialogDiscountItemNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        init();

    }


    /**
     * Relies on initView having run first: it fills discountTimeList and creates
     * keyboardLayoutListener, and both are used here.
     */
    private void init() {
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubNo());
        binding.edPrintNum.setText(detailBean.getPrintNumber());
        // Read-only mode disables every input and hides the done and cancel buttons, so the dialog
        // can only be closed.
        if (!canEdit) {
            addEnableView();
            binding.edDiscountLastTime.setEnabled(false);
            binding.edPrintNum.setEnabled(false);
            binding.edProductDate.setEnabled(false);
            binding.ivAdd.setEnabled(false);
            binding.edMemo.setEnabled(false);
            TextView tvDone = findViewById(R.id.tvDone);
            tvDone.setVisibility(View.GONE);
            TextView tvCancel = findViewById(R.id.tvCancel);
            tvCancel.setVisibility(View.GONE);
            binding.edOriginalNum.setEnabled(false);
            binding.tvMoney.setBackground(null);
        }
        // ivRight opens the discount-code dialog keyed by detail id, so it is disabled when the id
        // is empty.
        if (detailBean.getDetailId().isEmpty()) {
            binding.ivRight.setEnabled(false);
        }
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        // 初始化适配器
        mAdapter = new PriceTagDiscountTimeAdapter(canEdit, binding);
        binding.rvDiscountTime.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDiscountTime.setAdapter(mAdapter);
        // The last timeslot entry is the no-sale time, so it moves into edDiscountLastTime and
        // leaves the list before binding; getDetailBean adds it back when the item is saved.
        if (detailBean.getTimeslotList() != null) {
            // 提取最后一个元素的时间
            String lastStartTime = AdapterHelpers.getFromEnd(1, discountTimeList).getDiscountStartTime();
            // 设置最后一个元素的时间到 edDiscountLastTime
            binding.edDiscountLastTime.setText(lastStartTime);
            // 移除最后一个元素
            discountTimeList.remove(discountTimeList.size() - 1);
        }

        // 设置初始数据
        mAdapter.setNewData(discountTimeList);
        // 设置删除监听器
        mAdapter.setOnItemDeleteListener(position -> removeTimeslotAt(position));
    }

    /**
     * Called at the end of initView, after edOriginalNum already holds its start value, so that
     * initial setText does not run the amount watcher.
     */
    private void initClickListeners() {
        binding.ivAdd.setOnClickListener(v -> onAddTimeClick(v));
        binding.ivRight.setOnClickListener(v -> onDiscountCodeClick(v));

        binding.edOriginalNum.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Amount is quantity times sale price; for example, quantity 1.5 at price 20 shows
                // displayAmt(30.0). notifyDataSetChanged then rebinds the rows so each discount
                // label is worked out again from the new tvMoney.
                try {
                    double originalQty = s.toString().isEmpty() ? 0 : Double.parseDouble(s.toString());
                    double salePrice = detailBean.getSalePrice().isEmpty() ? 0 : Double.parseDouble(detailBean.getSalePrice());
                    String amt = PriceNumberHelper.displayAmt(originalQty * salePrice);
                    binding.tvMoney.setText(amt);
                    detailBean.setOriginalAmount(amt);
                    mAdapter.notifyDataSetChanged();
                } catch (NumberFormatException e) {
                    binding.tvMoney.setText("0");
                }
            }
        });
    }


    /**
     * Only creates the listener; init attaches it and finish detaches it.
     */
    private void initSoftKeyBoard() {
        keyboardLayoutListener = () -> onGlobalLayoutChanged();
    }

    /**
     * Also fills discountTimeList, so it must run before init reads and trims that list.
     */
    private void initView() {
        //监听键盘完成键
        binding.edProductDate.setOnEditorActionListener((v, actionId, event) -> onProductDateEditorAction(v, actionId, event));

        // Watchers are attached only when editing is allowed, so read-only mode never writes typed
        // text back to detailBean.
        if (canEdit) {
            binding.edProductDate.addTextChangedListener(searchWatcher1);
            binding.edPrintNum.addTextChangedListener(searchWatcher2);
            binding.edMemo.addTextChangedListener(searchWatcher3);
        }
        binding.edProductDate.setEnabled(canEdit);
        binding.edPrintNum.setEnabled(canEdit);
        binding.edMemo.setEnabled(canEdit);
        binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(detailBean.getSalePrice()));
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));
        binding.tvMoney.setText(PriceNumberHelper.displayAmt(detailBean.getOriginalAmount()));
        binding.edProductDate.setText(detailBean.getProductDate());
        binding.edMemo.setText(detailBean.getItemMemo());

        // The original quantity defaults to "1" when missing, and removeTrailingZeros trims it
        // before display.
        String productDate = detailBean.getOriginalQty();
        if (ObjectUtils.isEmpty(productDate)) {
            productDate = "1";
        }
        binding.edOriginalNum.setText(activityViewModel.removeTrailingZeros(productDate));

        binding.tvUnitNo.setText(detailBean.getUnitNo());
        binding.edProductDate.setOnFocusChangeListener((v, hasFocus) -> onProductDateFocusChanged(v, hasFocus));
        binding.edProductDate.setOnClickListener(v -> onProductDateClick(v));


        // Works on a copy of the rows, so adding, deleting or editing rows leaves the bean's own
        // list unchanged until getDetailBean replaces it.
        discountTimeList = copyPriceTagDiscountTimeList(detailBean.getTimeslotList());
        //禁止销售时间
        binding.edDiscountLastTime.setOnFocusChangeListener((v, hasFocus) -> onDiscountLastTimeFocusChanged(v, hasFocus));
        binding.edDiscountLastTime.setOnClickListener(v -> onDiscountLastTimeClick(v));
        binding.edDiscountLastTime.addTextChangedListener(new KmTextWatcher() {
            @Override

            public void afterTextChanged(Editable s) {
                updateTextStyle(binding.edDiscountLastTime);
            }
        });

        // Items that are not fresh, or that are isFreshJJ, show the quantity label.
        if (!detailBean.isFresh() || detailBean.isFreshJJ()) {
            binding.tvV3.setText("数量");
        }
        updateTextStyle(binding.edDiscountLastTime);
        updateTextStyle(binding.edMemo);


        // initSoftKeyBoard and initClickListeners come last, after every field has its start
        // value.
        showDialogClose(true);
        initSoftKeyBoard();
        initClickListeners();
    }

    /**
     * datetype says where the picked value goes: "productDate" updates the production date, and
     * any other value (the callers here pass "") targets the no-sale time.
     */
    private void inputDate(String initialTime, boolean showYear, boolean isNeedTime, String datetype) {
        ProductionDateTimeDialog dialog = new ProductionDateTimeDialog(getContext(), initialTime, showYear, isNeedTime);
        dialog.setCallback(selected -> onDateSelected(datetype, selected))
                .show();
    }

    /**
     * The keyboard counts as open when the hidden area below the visible frame is more than 15% of
     * the screen. For example, with a 2000 px screen and r.bottom at 1200, the keypad is 800 px,
     * which is above 300. With r.top at 60, 1140 px are left. A dialog that was 1300 px tall is
     * resized to max(1140, 1040) = 1140.
     */
    private void onGlobalLayoutChanged() {

        Rect r = new Rect();
        binding.getRoot().getWindowVisibleDisplayFrame(r);
        final int screenHeight = binding.getRoot().getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        boolean isKeyboardVisible = keypadHeight > screenHeight * 0.15;

        // The natural height is captured on the first layout pass and reused from then on, so
        // later shrinking does not lower the reference value.
        if (dialogOriginalHeight == 0) {
            dialogOriginalHeight = binding.getRoot().getHeight();
        }
        int availableHeight = screenHeight - keypadHeight - r.top;

        if (isKeyboardVisible && availableHeight < dialogOriginalHeight) {
            int newHeight = Math.max(availableHeight, (int) (dialogOriginalHeight * 0.8));
            updateViewHeight(newHeight);
        } else {
            // WRAP_CONTENT is negative, so the min in updateViewHeight keeps it and the dialog
            // returns to its natural size.
            updateViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The Done key on the production date field confirms the whole dialog.
     */
    private boolean onProductDateEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnOk();
            return true;
        }
        return false;
    }

    /**
     * Gaining focus and clicking both open the picker, so one tap opens it whether or not the
     * field already has focus.
     */
    private void onProductDateFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            String pdt = detailBean.getProductDate();
            inputDate(pdt, false, true, "productDate");
        }
    }

    private void onProductDateClick(View v) {
        inputDate(detailBean.getProductDate(), false, true, "productDate");
    }

    /**
     * Same pattern as the production date: focus and click both open the picker, with the current
     * no-sale text as the start value.
     */
    private void onDiscountLastTimeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            String discountLastTime = binding.edDiscountLastTime.getText().toString();
            inputDate(discountLastTime, false, true, "");
        }
    }

    private void onDiscountLastTimeClick(View v) {
        String discountLastTime = binding.edDiscountLastTime.getText().toString();
        inputDate(discountLastTime, false, true, "");
    }

    /**
     * A new production date loads template timeslots for this item. A no-sale time is accepted
     * only if it is later than the last row's start time.
     */
    private void onDateSelected(String datetype, String selected) {
        if (Objects.equals(datetype, "productDate")) {
            binding.edProductDate.setText(selected);
            detailBean.setProductDate(selected);
            activityViewModel.getBarcodeDiscountTimeslotList(branchNo, detailBean.getItemId(), detailBean.getItemSubNo(), list -> setPriceTagDiscountTime(list));
        } else {
            if (!mAdapter.getData().isEmpty()) {
                String latestTime = mAdapter.getData().get(mAdapter.getData().size() - 1).getDiscountStartTime();
                // A 16-character "yyyy-MM-dd HH:mm" value gets ":00" added, so the string compare
                // matches the full-length form with seconds.
                if (latestTime != null && latestTime.length() == 16) {
                    latestTime += ":00";
                }
                // The compare is a plain string compareTo, which gives time order only because
                // both values use the same zero-padded layout; an equal time is rejected.
                if (latestTime != null && !latestTime.isEmpty() && selected.compareTo(latestTime) <= 0) {
                    showToast("禁售时间必须大于最后一个折扣时间");
                    return;
                }
            }

            binding.edDiscountLastTime.setText(selected);
            updateTextStyle(binding.edDiscountLastTime);

        }
    }

    /**
     * Writes each typed change straight to detailBean, which setPriceTagDiscountTime then reads as
     * the reference production date.
     */
    private final KmTextWatcher searchWatcher1 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            detailBean.setProductDate(s.toString());
        }
    };

    /**
     * Builds a new list rather than changing the adapter's list in place, then makes both the
     * adapter and discountTimeList point to it. An out-of-range index changes nothing.
     */
    private void removeTimeslotAt(int index) {
        List<PriceTagDiscountTime> currentList = new ArrayList<>(mAdapter.getData());
        if (index >= 0 && index < currentList.size()) {
            currentList.remove(index);
            mAdapter.setNewData(currentList);
            discountTimeList = currentList;
        }
    }

    /**
     * At most three discount rows are allowed. An empty list gets its first row, a list of one or
     * two grows by one, and a list of three shows a toast; a null list is left alone.
     */
    private void onAddTimeClick(View v) {
        if (discountTimeList != null && !discountTimeList.isEmpty()) {
            if (discountTimeList.size() < 3) {
                discountTimeList.add(new PriceTagDiscountTime());
                mAdapter.setNewData(discountTimeList);
            } else {
                showToast("最多只能添加3个折扣时间");
            }
        } else if (discountTimeList != null && discountTimeList.isEmpty()) {
            discountTimeList.add(new PriceTagDiscountTime());
            mAdapter.setNewData(discountTimeList);
        }
    }

    private final KmTextWatcher searchWatcher3 = new KmTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateTextStyle(binding.edMemo);
        }
    };

    /**
     * Print numbers above 999 are cleared at once with a toast; the text is parsed through
     * DoubleUtils.valueOf.
     */
    private final KmTextWatcher searchWatcher2 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && DoubleUtils.valueOf(s.toString()) > 999) {
                showToast("已超出最大长度");
                binding.edPrintNum.setText("");
            }
        }
    };

    /**
     * Opens a separate dialog for this detail's discount codes; nothing comes back from it into
     * this dialog.
     */
    private void onDiscountCodeClick(View v) {
        PriceTagDiscountNewCodeDialog codeDialog = new PriceTagDiscountNewCodeDialog(activity, activityViewModel, sheetNo, detailBean.getDetailId());
        codeDialog.show();
    }

    /**
     * Each template row keeps its offset from the template's own production date. For example, a
     * start 6 hours after its production time becomes 6 hours after the chosen date. When the
     * template amount differs from the current money and is not zero, the discount is scaled by
     * the same ratio: 15 of 20 is 0.75, so with money 30 it becomes 22.5.
     */
    private void setPriceTagDiscountTime(List<PriceTagDiscountTime> priceTagDiscountTime) {
        // With no templates, or no production date chosen, the current rows are left as they are.
        if (priceTagDiscountTime == null || priceTagDiscountTime.isEmpty()) return;

        String pdt = detailBean.getProductDate();
        if (ObjectUtils.isEmpty(pdt)) {
            showToast("请选择生产日期");
            return;
        }
        String money = binding.tvMoney.getText().toString();
        for (PriceTagDiscountTime itemData : priceTagDiscountTime) {
            String itemProductDate = itemData.getProductDate();
            String itemStartTime = itemData.getDiscountStartTime();
            String itemOriginalAmount = itemData.getOriginalAmount();
            String itemDiscountAmount = itemData.getDiscountAmount();
            if (ObjectUtils.isEmpty(itemProductDate) || ObjectUtils.isEmpty(itemStartTime)) continue;

            // Times are parsed to the minute, so any seconds in the stored text are ignored, and
            // the formatted start carries no seconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            try {
                // 1. 解析所有时间为Date对象
                Date date1 = sdf.parse(itemProductDate);
                Date date2 = sdf.parse(itemStartTime);
                Date productDate = sdf.parse(pdt);

                // 2. 计算时间差值（date2 - date1）
                long diffInMillis = 0;
                if (date1 != null && date2 != null) {
                    diffInMillis = date2.getTime() - date1.getTime();
                }
                // 3. 将时间差添加到productDate
                String formattedDate = "";
                if (productDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(productDate);
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + diffInMillis);
                    formattedDate = sdf.format(calendar.getTime());
                }
                if (DoubleUtils.valueOf(itemOriginalAmount) != DoubleUtils.valueOf(money) && DoubleUtils.valueOf(itemOriginalAmount) != 0) {
                    double result = DoubleUtils.div(DoubleUtils.valueOf(itemDiscountAmount), DoubleUtils.valueOf(itemOriginalAmount), 4);
                    double mul = DoubleUtils.mul(DoubleUtils.valueOf(money), result);
                    itemDiscountAmount = String.valueOf(DoubleUtils.getRoundingPrice(mul, "4"));
                    itemData.setDiscountAmount(itemDiscountAmount);
                }
                itemData.setDiscountStartTime(formattedDate);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // 设置最后一个元素的时间到 edDiscountLastTime
        String lastStartTime = AdapterHelpers.getFromEnd(1, priceTagDiscountTime).getDiscountStartTime();
        binding.edDiscountLastTime.setText(lastStartTime);
        // 移除最后一个元素
        priceTagDiscountTime.remove(priceTagDiscountTime.size() - 1);
        discountTimeList = priceTagDiscountTime;
        mAdapter.setNewData(priceTagDiscountTime);
    }

    /**
     * Runs only when CartPrefs.screenOrientation is set: filled fields turn bold and empty ones
     * plain, so a user can see what is still missing.
     */
    private static void updateTextStyle(TextView textView) {
        if (!CartPrefs.screenOrientation || textView == null) {
            return;
        }
        String item = textView.getText().toString();
        if (ObjectUtils.isEmpty(item)) {
            textView.setTypeface(null, Typeface.NORMAL);
        } else {
            textView.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Gives a discount in tenths, as written on Chinese price tags: 22.5 of 30 is 0.75 × 10, shown
     * as "7.5折". It is rounded to at most two decimals, and a non-positive input gives "0折".
     */
    private static String calculateDiscount(double originalAmount, double discountAmount) {
        if (originalAmount <= 0 || discountAmount <= 0) {
            return "0折";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");

            double discount = (discountAmount / originalAmount) * 10;
            return decimalFormat.format(discount) + "折";
        }
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public boolean putTop() {
        return true;
    }

    @Override
    public void onConfirm() {
        btnOk();
    }

    /**
     * Cancel only hides the keyboard; it neither validates nor sends anything back through the
     * callback.
     */
    @Override
    public void onCancel() {
        KeyboardUtils.hideSoftInput(getWindow());
    }

    @Override
    public void onEnterPressed() {
        btnOk();
    }

    private void btnOk() {
        finish();
    }

    /**
     * Checks run in order: quantity is present and non-zero, then production date, then no-sale
     * time, then each row. The first failure shows a toast and stops, so the callback is reached
     * only when every check passes.
     */
    private void finish() {
        // The layout listener is detached before any check runs.
        if (keyboardLayoutListener != null) {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        String priceTagDiscountNew = binding.edOriginalNum.getText().toString();
        if (ObjectUtils.isEmpty(priceTagDiscountNew)) {
            showToast("请输入重量");
        } else if (DoubleUtils.valueOf(priceTagDiscountNew) == 0) {
            showToast("重量必须大于0");
        } else {
            String productDate = binding.edProductDate.getText().toString();
            if (ObjectUtils.isEmpty(productDate)) {
                showToast("请输入生产日期");
            } else {
                String discountLastTime = binding.edDiscountLastTime.getText().toString();
                if (ObjectUtils.isEmpty(discountLastTime)) {
                    showToast("请输入禁止销售时间");
                } else {
                    List<PriceTagDiscountTime> data = mAdapter.getData();
                    boolean priceTagDiscountTimes = true;

                    // Each row is checked; the comparison with row i + 1 skips the last row.
                    // Equal amounts pass here.
                    for (int i = 0; i < data.size(); i++) {
                        String startTime = data.get(i).getDiscountStartTime();
                        String amount = data.get(i).getDiscountAmount();
                        // A row must have both a start time and an amount, or neither; a fully
                        // empty row passes and is still saved by getDetailBean.
                        if (!ObjectUtils.isEmpty(startTime) && ObjectUtils.isEmpty(amount)) {
                            showToast("请输入折扣金额");
                            return;
                        }
                        if (ObjectUtils.isEmpty(startTime) && !ObjectUtils.isEmpty(amount)) {
                            showToast("请输入折扣时间");
                            return;
                        }
                        String amount1 = i < data.size() - 1 ? data.get(i + 1).getDiscountAmount() : null;
                        if (!ObjectUtils.isEmpty(amount) && !ObjectUtils.isEmpty(amount1) && DoubleUtils.valueOf(amount) < DoubleUtils.valueOf(amount1)) {
                            showToast("第" + (i + 1) + "行折扣金额不能小于第" + (i + 2) + "行折扣金额");
                            return;
                        }
                        if (priceTagDiscountTimes && !ObjectUtils.isEmpty(startTime) && !ObjectUtils.isEmpty(amount)) {
                            priceTagDiscountTimes = false;
                        }
                    }
                    if (priceTagDiscountTimes && ObjectUtils.isEmpty(discountLastTime)) {
                        showToast("折扣开始时间不能为空");
                    } else {
                        // Copies the field values into detailBean before the callback receives it.
                        getDetailBean();
                        callBack.btnOk(detailBean);
                    }
                }

            }
        }
    }


    /**
     * Sets the print date to now, fixes discount at "1" and amount and discount price at "0", then
     * adds the no-sale time as a final row with amount "0". This rebuilds the layout that init and
     * setPriceTagDiscountTime split apart.
     */
    private void getDetailBean() {
        String printNum = binding.edPrintNum.getText().toString();
        String originalQty = binding.edOriginalNum.getText().toString();
        detailBean.setOriginalQty(originalQty);
        detailBean.setPrintNumber(printNum);
        detailBean.setProductDate(binding.edProductDate.getText().toString());
        detailBean.setItemMemo(binding.edMemo.getText().toString());
        detailBean.setPrintDate(DateUtil.getCurDateStr("yyyy-MM-dd HH:mm"));
        detailBean.setDiscount("1");
        detailBean.setAmount("0");
        detailBean.setDiscountPrice("0");

        //把禁止销售时间也记录在List中
        String lastEndTime = binding.edDiscountLastTime.getText().toString();
        // Copies the adapter's rows so that adding the no-sale entry does not add a row to the
        // list on screen.
        ArrayList<PriceTagDiscountTime> priceTagDiscountTimes = new ArrayList<>(mAdapter.getData());
        PriceTagDiscountTime timeData = new PriceTagDiscountTime();
        timeData.setDiscountStartTime(lastEndTime);
        timeData.setDiscountAmount("0");
        priceTagDiscountTimes.add(timeData);

        detailBean.setTimeslotList(priceTagDiscountTimes);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The height is capped at the natural height, so the dialog can shrink for the keyboard but
     * never grow taller than it was first laid out.
     */
    private void updateViewHeight(int newHeight) {
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.height = Math.min(dialogOriginalHeight, newHeight);
        binding.getRoot().setLayoutParams(params);
    }


    /**
     * Copies only start time, amount, production date and sequence into new objects; a null source
     * gives one empty row, so the editor always opens with a row to fill in.
     */
    private List<PriceTagDiscountTime> copyPriceTagDiscountTimeList(List<PriceTagDiscountTime> priceTagDiscountTimeList) {
        List<PriceTagDiscountTime> copyList = new ArrayList<>();
        if (priceTagDiscountTimeList != null) {

            for (PriceTagDiscountTime originalItem : priceTagDiscountTimeList) {
                PriceTagDiscountTime copyItem = new PriceTagDiscountTime();
                copyItem.setDiscountStartTime(originalItem.getDiscountStartTime());
                copyItem.setDiscountAmount(originalItem.getDiscountAmount());
                copyItem.setProductDate(originalItem.getProductDate());
                copyItem.setSequence(originalItem.getSequence());
                copyList.add(copyItem);
            }
        } else {
            copyList.add(new PriceTagDiscountTime());
        }

        return copyList;
    }


    /**
     * Binds the discount-time rows. Edits to amounts and start times are written back into the
     * adapter's data list, and binding.tvMoney gives the base amount for each row's discount
     * label.
     */
    public static class PriceTagDiscountTimeAdapter extends BaseQuickAdapter<PriceTagDiscountTime, BaseViewHolder> {
        private final Boolean canEdit;
        private OnItemDeleteListener deleteListener;
        /**
         * The dialog's binding, shared so rows can read the current amount, production date and
         * no-sale time.
         */
        private final DialogDiscountItemNewBinding binding;

        public interface OnItemDeleteListener {
            void onItemDelete(int position);
        }

        public PriceTagDiscountTimeAdapter(Boolean canEdit, DialogDiscountItemNewBinding binding) {
            super(R.layout.dialog_discount_item_list, Collections.emptyList());
            this.canEdit = canEdit;
            this.binding = binding;
        }

        public void setOnItemDeleteListener(OnItemDeleteListener listener) {
            this.deleteListener = listener;
        }

        @Override
        public void convert(BaseViewHolder helper, PriceTagDiscountTime item) {
            helper.setText(R.id.et_discountStartTime, item.getDiscountStartTime())
                    .setText(R.id.et_discountAmount, item.getDiscountAmount());
            EditText etDiscountAmount = helper.getView(R.id.et_discountAmount);
            TextView startTime = helper.getView(R.id.et_discountStartTime);
            updateTextStyle(startTime);
            updateTextStyle(etDiscountAmount);
            if (!canEdit) {
                etDiscountAmount.setEnabled(false);
                startTime.setClickable(false);
                startTime.setEnabled(false);
                ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).setSwipeEnable(false);
            }

            helper.getView(R.id.tv_delete).setOnClickListener(v -> onDeleteClick(helper, v));

            etDiscountAmount.addTextChangedListener(new KmTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Takes the adapter position when the text changes, so the amount is written
                    // to the row the view shows now.
                    int position = helper.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        getData().get(position).setDiscountAmount(s.toString());
                        if (!ObjectUtils.isEmpty(s.toString())) {
                            String calculateDiscount;
                            calculateDiscount = calculateDiscount(DoubleUtils.valueOf(binding.tvMoney.getText().toString()), DoubleUtils.valueOf(s.toString()));
                            helper.setText(R.id.tv_discount, calculateDiscount);
                        } else {
                            helper.setText(R.id.tv_discount, "");
                        }
                        updateTextStyle(etDiscountAmount);
                    }
                }
            });

            // This position is captured at bind time; the focus and start-time handlers below use
            // it rather than asking again.
            int finalPosition = helper.getBindingAdapterPosition();
            etDiscountAmount.setOnFocusChangeListener((v, hasFocus) -> {

                // On losing focus, amounts must fall strictly from row to row: not less than the
                // previous row's amount and not more than the next row's, so an equal value is
                // rejected as well. A breach clears the field and its discount label.
                if (!hasFocus && finalPosition != RecyclerView.NO_POSITION) {
                    Editable editable = etDiscountAmount.getText();
                    try {
                        double amount = Double.parseDouble(editable.toString());
                        double money = Double.parseDouble(binding.tvMoney.getText().toString());

                        List<PriceTagDiscountTime> data = getData();

                        if (finalPosition > 0) {

                            String prevAmount = data.get(finalPosition - 1).getDiscountAmount();

                            if (prevAmount != null && !prevAmount.isEmpty()) {
                                double prevAmountValue = Double.parseDouble(prevAmount);
                                if (amount >= prevAmountValue) {
                                    Toast.makeText(etDiscountAmount.getContext(), "金额必须比前一行小", Toast.LENGTH_SHORT).show();
                                    editable.clear();
                                    helper.setText(R.id.tv_discount, "");
                                    return;
                                }
                            }
                        }

                        if (finalPosition < data.size() - 1) {

                            String nextAmount = data.get(finalPosition + 1).getDiscountAmount();

                            if (nextAmount != null && !nextAmount.isEmpty()) {
                                double nextAmountValue = Double.parseDouble(nextAmount);
                                if (amount <= nextAmountValue) {
                                    Toast.makeText(etDiscountAmount.getContext(), "金额必须比后一行大", Toast.LENGTH_SHORT).show();
                                    editable.clear();
                                    helper.setText(R.id.tv_discount, "");
                                    return;
                                }
                            }
                        }
                        String discount = calculateDiscount(money, amount);
                        helper.setText(R.id.tv_discount, discount);
                    } catch (NumberFormatException e) {
                        helper.setText(R.id.tv_discount, "");
                    }

                } else {
                    // Otherwise, such as when focus is gained, focus and select-all are posted so
                    // they run after the current focus change finishes, which leaves the whole
                    // amount selected for overtyping.
                    etDiscountAmount.post(() -> requestFocusAndSelectAll(etDiscountAmount));
                }
            });
            startTime.setOnClickListener(v -> onStartTimeClick(startTime, finalPosition, helper, v));
            String amount = etDiscountAmount.getText().toString();
            if (!TextUtils.isEmpty(amount)) {
                String calculateDiscount = calculateDiscount(DoubleUtils.valueOf(binding.tvMoney.getText().toString()), DoubleUtils.valueOf(amount));
                helper.setText(R.id.tv_discount, calculateDiscount);
            } else {
                helper.setText(R.id.tv_discount, "");
            }
        }

        private void onDeleteClick(BaseViewHolder helper, View v) {
            int position = helper.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && deleteListener != null) {
                deleteListener.onItemDelete(position);
            }
        }


        /**
         * Nothing opens when the row had no adapter position at bind time.
         */
        private void onStartTimeClick(TextView startTimeView, int position, BaseViewHolder helper, View itemView) {
            String initialTime = startTimeView.getText().toString();
            if (position != RecyclerView.NO_POSITION) {
                ProductionDateTimeDialog dialog = new ProductionDateTimeDialog(itemView.getContext(), initialTime, false, true);
                dialog.setCallback(time -> validateAndSetStartTime(startTimeView, itemView, position, helper, time))
                        .show();
            }
        }

        private static void requestFocusAndSelectAll(EditText editText) {
            editText.requestFocus();
            editText.selectAll();
        }


        /**
         * A picked start time must be after the production date, not after the no-sale time (an
         * empty no-sale time skips that check), and strictly between the neighbouring rows' times.
         * The first failed rule shows a toast, and the row keeps its old time.
         */
        private void validateAndSetStartTime(TextView startTimeView, View itemView, int finalPosition, BaseViewHolder helper, String time) {
            String pdt = binding.edProductDate.getText().toString();
            String lastTime = binding.edDiscountLastTime.getText().toString();

            //判断折扣时间大于生产时间
            if (ObjectUtils.isEmpty(pdt)) {
                Toast.makeText(startTimeView.getContext(), "请先输入生产日期", Toast.LENGTH_SHORT).show();
                return;
            } else {
                String time1 = pdt;
                // Stored values of 16 characters get ":00" added before each string compare, so
                // they line up with the full-length picked time.
                if (pdt.length() == 16) {
                    time1 = pdt + ":00";
                }
                if (time.compareTo(time1) <= 0) {
                    Toast.makeText(itemView.getContext(), "折扣时间必须大于生产时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                String time2 = lastTime;
                if (lastTime.length() == 16) {
                    time2 = lastTime + ":00";
                }
                if (!ObjectUtils.isEmpty(time2)) {
                    if (time.compareTo(time2) > 0) {
                        Toast.makeText(itemView.getContext(), "折扣时间必须小于禁止销售时间", Toast.LENGTH_SHORT).show();
                        return; // 不允许大于最后一个时间
                    }
                }
                List<PriceTagDiscountTime> data = getData();
                // 检查上一行时间
                if (finalPosition > 0) {
                    String prevTime = data.get(finalPosition - 1).getDiscountStartTime();
                    if (prevTime != null && prevTime.length() == 16) {
                        prevTime += ":00";
                    }
                    if (prevTime != null && !prevTime.isEmpty()) {
                        // 时间必须大于前一行
                        if (time.compareTo(prevTime) <= 0) {
                            Toast.makeText(itemView.getContext(), "时间必须大于前一行的时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // 检查下一行时间
                if (finalPosition < data.size() - 1) {
                    String nextTime = data.get(finalPosition + 1).getDiscountStartTime();
                    if (nextTime != null && nextTime.length() == 16) {
                        nextTime += ":00";
                    }

                    if (nextTime != null && !nextTime.isEmpty()) {
                        // 时间必须小于后一行
                        if (time.compareTo(nextTime) >= 0) {
                            Toast.makeText(itemView.getContext(), "时间必须小于后一行的时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The row data is updated before the view, so finish and getDetailBean read the
                // new time even if the row is not rebound.
                getData().get(finalPosition).setDiscountStartTime(time);
                helper.setText(R.id.et_discountStartTime, time);
            }
            updateTextStyle(startTimeView);
        }


    }

    /**
     * btnOk receives the dialog's own edited bean after finish has validated it.
     */
    public interface CallBack {
        void btnOk(PriceTagDiscountDetailRes data);

        void btnCancel();
    }

}
