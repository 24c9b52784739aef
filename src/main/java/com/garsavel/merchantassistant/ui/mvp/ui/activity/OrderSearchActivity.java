/*
 * Builds a filter screen for order queries whose rows are set up at launch by up to seven
 * serialized string maps in the Intent, and returns the chosen filters to the caller as result
 * extras. initData reads the extras and lets each initDataMapN show or hide its row and wire
 * optional scanning. It then prefills the last seven days, and initClick attaches the handlers. A
 * row value comes from a picker activity launched by reflection and read back in onActivityResult,
 * from a scan, or from the delivery-center picker, and is held in the id/name fields until
 * searchClick checks the dates and packs everything into the result. In pick-type-only mode every
 * other row is hidden and the result carries only the pick type.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityWholesaleOrderSearchBinding;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshCenterActivity;
import com.garsavel.merchantassistant.ui.view.ScanGoodsView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.ScanUtils;
import app.util.CommonUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class OrderSearchActivity extends BaseActivity{
    /**
     * Configuration map for row 1, the store row, read from the DataMap extra; its className entry
     * names the picker activity, and every entry is forwarded to that picker as extras. It is null
     * when the extra is absent; the row then keeps the visibility set in the layout, and taps on
     * it do nothing.
     */
    private Map<String, String> dataMap;
    /**
     * Maps for rows 2, 3 and 5 to 7 have the same shape as dataMap but use their own numbered
     * keys.
     */
    private Map<String, String> dataMap2;
    private Map<String, String> dataMap3;
    //备注
    private Map<String, String> dataMap4;
    private Map<String, String> dataMap5;
    private Map<String, String> dataMap6;
    private Map<String, String> dataMap7;

    /**
     * Index of the last date shortcut tapped, 0 to 3 in the order of textViewList; setDate and
     * setSelectedState receive it as their argument.
     */
    private int index = 0;
    /**
     * Date shortcut views in the order today, three days, thirty days, current month; a view's
     * position here must match the setDate case for it, because setSelectedState highlights by
     * position.
     */
    private final ArrayList<TextView> textViewList = new ArrayList<>();

    private ActivityWholesaleOrderSearchBinding mBinding;
    /**
     * Scan view fed by onKeyDown; its beforeSearch passes a scanned code to the listener of the
     * row that created it.
     */
    private ScanGoodsView mScanGoodsView = null;
    /**
     * Request codes for each row's picker, matched in onActivityResult; row 4, the memo, is free
     * text with no picker, so it has no code.
     */
    private static final int SEARCH_REQUEST_CODE_KEY = 0x100;
    private static final int SEARCH_REQUEST_CODE_KEY2 = 0x101;
    private static final int SEARCH_REQUEST_CODE_KEY3 = 0x103;
    private static final int SEARCH_REQUEST_CODE_KEY5 = 0x105;
    private static final int SEARCH_REQUEST_CODE_KEY6 = 0x106;
    private static final int SEARCH_REQUEST_CODE_KEY7 = 0x107;

    /**
     * Sheet type forwarded to every picker; it is taken from the launch Intent first and, only if
     * that is blank, from the sheetType entry of dataMap.
     */
    private String sheetType;
    /**
     * Set from the extra_pick_type_only_mode extra; when true, searchClick returns only the pick
     * type.
     */
    private boolean isPickTypeOnlyMode = false;
    /**
     * Pick type to preselect in pick-type-only mode; a missing extra is replaced so
     * applyPickTypeSelection never receives null.
     */
    private String initialPickType = "";
    /**
     * Non-null only after the delivery-center picker has returned; searchClick then adds its
     * branch number as Delivery_Center_Id.
     */
    private GetFreashPrBillPsBranchResp mDeliveryBranch = null;

    /**
     * Pick type codes returned under the pickType extra; getPickType falls back to PICK_TYPE_ALL
     * when neither specific button is checked.
     */
    private static final String PICK_TYPE_ALL = "";
    private static final String PICK_TYPE_ALL_PIECE = "1";
    private static final String PICK_TYPE_SCATTERED = "2";

    // 门店id
    private String id = "";

    // 门店名称
    private String name = "";
    /**
     * Selected id and display name for rows 2, 3 and 5 to 7. A picker result sets them from its ID
     * and NAME extras, and a scan sets both to the raw scanned text; searchClick leaves out the
     * extras of rows 3 and 5 to 7 while they are empty.
     */
    private String id2 = "";
    private String name2 = "";
    private String id3 = "";
    private String name3 = "";

    private String id5 = "";
    private String name5 = "";
    private String id6 = "";
    private String name6 = "";
    private String id7 = "";
    private String name7 = "";

    /**
     * Shared click handler for the four payment-status buttons: it clears all four and rechecks
     * the tapped one, so exactly one stays checked after any tap; a new status button has to be
     * added both here and in getPayWay.
     */
    private final View.OnClickListener radioOnClick = (view) -> {
        mBinding.rbAll.setChecked(false);
        mBinding.rbUnPay.setChecked(false);
        mBinding.rbPaid.setChecked(false);
        mBinding.rbPartPaid.setChecked(false);
        ((RadioButton) view).setChecked(true);
    };

    /**
     * Gives the three pick-type buttons the same one-of-three behaviour; getPickType reads the
     * result.
     */
    private final View.OnClickListener pickTypeRadioOnClick = (view) -> {
        mBinding.rbPickTypeAll.setChecked(false);
        mBinding.rbPickTypeAllPiece.setChecked(false);
        mBinding.rbPickTypeScattered.setChecked(false);
        ((RadioButton) view).setChecked(true);
    };

    /**
     * Hides the date shortcuts, the date range, all seven filter rows and the payment block,
     * leaving only the pick-type choice. initClick runs after this and in landscape only hides
     * more views, so nothing hidden here is shown again.
     */
    private void applyPickTypeOnlyMode() {
        mBinding.rlDates.setVisibility(View.GONE);
        mBinding.clDate.setVisibility(View.GONE);
        mBinding.conslClient.setVisibility(View.GONE);
        mBinding.conslKey2.setVisibility(View.GONE);
        mBinding.conslKey3.setVisibility(View.GONE);
        mBinding.conslKey4.setVisibility(View.GONE);
        mBinding.conslKey5.setVisibility(View.GONE);
        mBinding.conslKey6.setVisibility(View.GONE);
        mBinding.conslKey7.setVisibility(View.GONE);
        mBinding.clPayWay.setVisibility(View.GONE);
        mBinding.clPickType.setVisibility(View.VISIBLE);
        applyPickTypeSelection(initialPickType);
    }

    /**
     * Checks the button whose constant equals pickType. A value that matches none of the three
     * constants, such as "3", leaves all three unchecked, so All is checked instead and one choice
     * is always selected.
     */
    private void applyPickTypeSelection(String pickType) {
        mBinding.rbPickTypeAll.setChecked(PICK_TYPE_ALL.equals(pickType));
        mBinding.rbPickTypeAllPiece.setChecked(PICK_TYPE_ALL_PIECE.equals(pickType));
        mBinding.rbPickTypeScattered.setChecked(PICK_TYPE_SCATTERED.equals(pickType));
        if (!mBinding.rbPickTypeAll.isChecked() && !mBinding.rbPickTypeAllPiece.isChecked()
                && !mBinding.rbPickTypeScattered.isChecked()) {
            mBinding.rbPickTypeAll.setChecked(true);
        }
    }

    /**
     * 门店单据备注查询
     */
    public static Intent getDateBranchMemoSearch(Activity activity, String sheetType) {
        // The store row opens BranchActivity, and DataMap4 turns on the memo row with scanning
        // off, because only "1" shows the scan icon.
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put(DATA1_MAP_KEYS.KEY, "门店");
        dataMap.put("TITLE", "门店");
        dataMap.put(DATA1_MAP_KEYS.KEY_className, BranchActivity.class.getName());
        HashMap<String, String> dataMap4 = new HashMap<>();
        dataMap4.put(DATA4_MAP_KEYS.KEY4, "备注");
        dataMap4.put("intent_scan_key", "0");
        intent.putExtra(DATA1_MAP_KEYS.DataMap, dataMap);
        intent.putExtra(DATA4_MAP_KEYS.DataMap4, dataMap4);
        return intent;
    }

    /**
     * 门店单据查询
     */
    public static Intent getDateBranchQuerySearch(Activity activity, String sheetType) {
        // Store row only, with BranchActivity as the picker; the SheetType entry is forwarded to
        // the picker together with the other map entries.
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put(DATA1_MAP_KEYS.KEY, "门店");
        dataMap.put(DATA1_MAP_KEYS.KEY_className, BranchActivity.class.getName());
        dataMap.put("TITLE", "门店");
        dataMap.put("SheetType", sheetType);
        intent.putExtra(DATA1_MAP_KEYS.DataMap, dataMap);
        return intent;
    }

    /**
     * 门店查询
     */
    public static Intent getDateBranchSearch(Activity activity, String sheetType) {
        // Store row using BranchList2Activity; initDataMap1 reads this sheetType entry when the
        // launch Intent has no sheetType extra.
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put(DATA1_MAP_KEYS.KEY, "门店");
        dataMap.put(DATA1_MAP_KEYS.KEY_className, BranchList2Activity.class.getName());
        dataMap.put("TITLE", "门店");
        dataMap.put("sheetType", sheetType);
        intent.putExtra(DATA1_MAP_KEYS.DataMap, dataMap);
        return intent;
    }

    /**
     * Maps the checked payment-status button to the code sent as ID2: all 0, unpaid 1, paid 2,
     * part paid 3; with no button checked it also returns 0.
     */
    private String getPayWay() {
        if (mBinding.rbAll.isChecked()) {
            return "0";
        } else if (mBinding.rbUnPay.isChecked()) {
            return "1";
        } else if (mBinding.rbPaid.isChecked()) {
            return "2";
        } else if (mBinding.rbPartPaid.isChecked()) {
            return "3";
        } else {
            return "0";
        }
    }

    /**
     * Used only by searchClick in pick-type-only mode.
     */
    private String getPickType() {
        if (mBinding.rbPickTypeAllPiece.isChecked()) {
            return PICK_TYPE_ALL_PIECE;
        } else if (mBinding.rbPickTypeScattered.isChecked()) {
            return PICK_TYPE_SCATTERED;
        } else {
            return PICK_TYPE_ALL;
        }
    }

    /**
     * 当月初
     */
    private Date getTimesMonthmorning() {
        // The time is first reset to midnight and then the day is moved to the month's lowest day;
        // setDate uses only the yyyy-MM-dd part, so the leftover milliseconds do not matter.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * 当月末
     */
    private Date getTimesMonthnight() {
        // Same as the month start, but moves to getActualMaximum, which gives 28, 29, 30 or 31
        // according to the current month and year.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * Wires every clickable view after the rows and the default range are set up. In landscape the
     * shortcuts and the date range are hidden, but the seven-day default stays in the date text
     * views, so searchClick still passes its date checks.
     */
    private void initClick() {
        mBinding.tvToday.setOnClickListener(this::onTodayClick);
        mBinding.tvThreeDays.setOnClickListener(this::onRecentTwoDaysClick);
        mBinding.tvThirtyDays.setOnClickListener(this::onRecentThirtyDaysClick);
        mBinding.tvCurrentMonth.setOnClickListener(this::onCurrentMonthClick);
        mBinding.clDate.setOnClickListener(this::onSelectDateClick);
        mBinding.conslClient.setOnClickListener(this::onClientFieldClick);
        mBinding.conslKey2.setOnClickListener(this::onKey2FieldClick);
        mBinding.conslKey3.setOnClickListener(this::onKey3FieldClick);
        mBinding.conslKey5.setOnClickListener(this::onKey5FieldClick);
        mBinding.conslKey6.setOnClickListener(this::onKey6FieldClick);
        mBinding.conslKey7.setOnClickListener(this::onKey7FieldClick);
        mBinding.tvSearch.setOnClickListener(this::onSearchClick);
        mBinding.rbAll.setOnClickListener(radioOnClick);
        mBinding.rbUnPay.setOnClickListener(radioOnClick);
        mBinding.rbPaid.setOnClickListener(radioOnClick);
        mBinding.rbPartPaid.setOnClickListener(radioOnClick);
        mBinding.rbPickTypeAll.setOnClickListener(pickTypeRadioOnClick);
        mBinding.rbPickTypeAllPiece.setOnClickListener(pickTypeRadioOnClick);
        mBinding.rbPickTypeScattered.setOnClickListener(pickTypeRadioOnClick);
        if (isLandscape()) {
            mBinding.rlDates.setVisibility(View.GONE);
            mBinding.clDate.setVisibility(View.GONE);
        }
    }

    /**
     * The label under key controls the row: an empty one hides it. intent_scan_key equal to "1"
     * shows the scan icon and creates a ScanGoodsView routed to onKey1Selected. Any non-empty
     * intent_pay_way shows the payment-status block, and searchClick then sends the payment code
     * as ID2.
     */
    private void initDataMap1(Intent intent) {
        dataMap = (Map<String, String>) intent.getSerializableExtra(DATA1_MAP_KEYS.DataMap);
        if (dataMap != null) {
            String key = dataMap.get(DATA1_MAP_KEYS.KEY);
            mBinding.conslClient.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
            mBinding.tvClient.setText(TextUtils.isEmpty(key) ? "" : key);
            if (CommonUtils.isNullOrBlank(sheetType)) {
                sheetType = dataMap.get("sheetType");
            }
            boolean isScan = "1".equals(dataMap.get("intent_scan_key"));
            mBinding.imgSan1.setVisibility(isScan ? View.VISIBLE : View.GONE);
            if (isScan) {
                ScanUtils.OnScanResultListener searchListener = this::onKey1Selected;
                onScanInit(searchListener);
                mBinding.imgSan1.setOnClickListener(view -> onKey1ScanClick(searchListener, view));
            }
            String payWay = dataMap.get("intent_pay_way");
            if (!TextUtils.isEmpty(payWay)) {
                mBinding.clPayWay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Repeats the dataMap pattern for row 2: a non-blank label shows the row and sets its title, a
     * blank one hides it, and a scan flag of "1" wires scanning to onKey2Selected. Rows 3, 5, 6
     * and 7 below do the same with their own keys and listeners.
     */
    private void initDataMap2(Intent intent) {
        dataMap2 = (Map<String, String>) intent.getSerializableExtra(DATA2_MAP_KEYS.DataMap2);
        if (dataMap2 != null) {
            String key2 = dataMap2.get(DATA2_MAP_KEYS.KEY2);
            if (CommonUtils.isNotBlank(key2)) {
                mBinding.conslKey2.setVisibility(View.VISIBLE);
                mBinding.tvKey2.setText(key2);
            } else {
                mBinding.conslKey2.setVisibility(View.GONE);
            }
            boolean isScan = "1".equals(dataMap2.get("intent_scan_key"));
            mBinding.imgSan2.setVisibility(isScan ? View.VISIBLE : View.GONE);
            if (isScan) {
                ScanUtils.OnScanResultListener searchListener = this::onKey2Selected;
                onScanInit(searchListener);
                mBinding.imgSan2.setOnClickListener(view -> onKey2ScanClick(searchListener, view));
            }
        }
    }

    private void initDataMap3(Intent intent) {
        dataMap3 = (Map<String, String>) intent.getSerializableExtra(DATA3_MAP_KEYS.DataMap3);
        if (dataMap3 != null) {
            String key3 = dataMap3.get(DATA3_MAP_KEYS.KEY3);
            if (CommonUtils.isNotBlank(key3)) {
                mBinding.conslKey3.setVisibility(View.VISIBLE);
                mBinding.tvKey3.setText(key3);
            } else {
                mBinding.conslKey3.setVisibility(View.GONE);
            }
            boolean isScan = "1".equals(dataMap3.get("intent_scan_key"));
            mBinding.imgSan3.setVisibility(isScan ? View.VISIBLE : View.GONE);
            if (isScan) {
                ScanUtils.OnScanResultListener searchListener = this::onKey3Selected;
                onScanInit(searchListener);
                mBinding.imgSan3.setOnClickListener(view -> onKey3ScanClick(searchListener, view));
            }
        }
    }

    /**
     * Memo row: the label alone decides visibility, and the scan flag is read only when the label
     * is present. The click listener is attached even when the flag is off, but the icon is then
     * GONE and cannot be tapped. Memo scans go only through ScanUtils, and no ScanGoodsView is
     * created for this row.
     */
    private void initDataMap4(Intent intent) {
        dataMap4 = (Map<String, String>) intent.getSerializableExtra(DATA4_MAP_KEYS.DataMap4);
        if (dataMap4 != null) {
            String key4 = dataMap4.get(DATA4_MAP_KEYS.KEY4);
            if (CommonUtils.isNotBlank(key4)) {
                mBinding.conslKey4.setVisibility(View.VISIBLE);
                mBinding.tvKey4.setText(key4);
                boolean isScan = "1".equals(dataMap4.get("intent_scan_key"));
                mBinding.imgSan.setVisibility(isScan ? View.VISIBLE : View.GONE);
                mBinding.imgSan.setOnClickListener(this::onKey4ScanClick);
            } else {
                mBinding.conslKey4.setVisibility(View.GONE);
            }
        }
    }

    private void initDataMap5(Intent intent) {
        dataMap5 = (Map<String, String>) intent.getSerializableExtra(DATA5_MAP_KEYS.DataMap5);
        if (dataMap5 != null) {
            String key5 = dataMap5.get(DATA5_MAP_KEYS.KEY5);
            if (CommonUtils.isNotBlank(key5)) {
                mBinding.conslKey5.setVisibility(View.VISIBLE);
                mBinding.tvKey5.setText(key5);
            } else {
                mBinding.conslKey5.setVisibility(View.GONE);
            }
            boolean isScan = "1".equals(dataMap5.get("intent_scan_key"));
            mBinding.imgSan5.setVisibility(isScan ? View.VISIBLE : View.GONE);
            if (isScan) {
                ScanUtils.OnScanResultListener searchListener = this::onKey5Selected;
                onScanInit(searchListener);
                mBinding.imgSan5.setOnClickListener(view -> onKey5ScanClick(searchListener, view));
            }
        }
    }

    private void initDataMap6(Intent intent) {
        dataMap6 = (Map<String, String>) intent.getSerializableExtra(DATA6_MAP_KEYS.DataMap6);
        if (dataMap6 != null) {
            String key6 = dataMap6.get(DATA6_MAP_KEYS.KEY6);
            if (CommonUtils.isNotBlank(key6)) {
                mBinding.conslKey6.setVisibility(View.VISIBLE);
                mBinding.tvKey6.setText(key6);
            } else {
                mBinding.conslKey6.setVisibility(View.GONE);
            }
            boolean isScan = "1".equals(dataMap6.get("intent_scan_key"));
            mBinding.imgSan6.setVisibility(isScan ? View.VISIBLE : View.GONE);
            if (isScan) {
                ScanUtils.OnScanResultListener searchListener = this::onKey6Selected;
                onScanInit(searchListener);
                mBinding.imgSan6.setOnClickListener(view -> onKey6ScanClick(searchListener, view));
            }
        }
    }

    private void initDataMap7(Intent intent) {
        dataMap7 = (Map<String, String>) intent.getSerializableExtra(DATA7_MAP_KEYS.DataMap7);
        if (dataMap7 != null) {
            String key7 = dataMap7.get(DATA7_MAP_KEYS.KEY7);
            if (CommonUtils.isNotBlank(key7)) {
                mBinding.conslKey7.setVisibility(View.VISIBLE);
                mBinding.tvKey7.setText(key7);
            } else {
                mBinding.conslKey7.setVisibility(View.GONE);
            }
            boolean isScan = "1".equals(dataMap7.get("intent_scan_key"));
            mBinding.imgSan7.setVisibility(isScan ? View.VISIBLE : View.GONE);
            if (isScan) {
                ScanUtils.OnScanResultListener searchListener = this::onKey7Selected;
                onScanInit(searchListener);
                mBinding.imgSan7.setOnClickListener(view -> onKey7ScanClick(searchListener, view));
            }
        }
    }

    /**
     * Each shortcut stores its index, fills the range for it and highlights its view; index 0 sets
     * both start and end to today.
     */
    private void onTodayClick(View view) {
        index = 0;
        setDate(index);
        setSelectedState(index);
    }

    /**
     * Index 1: the start is two days before today, so the range covers three calendar days
     * including today.
     */
    private void onRecentTwoDaysClick(View view) {
        index = 1;
        setDate(index);
        setSelectedState(index);
    }

    /**
     * Index 2: the start is 29 days back, which gives thirty days including today.
     */
    private void onRecentThirtyDaysClick(View view) {
        index = 2;
        setDate(index);
        setSelectedState(index);
    }

    /**
     * Index 3: the whole current month from its first to its last day, even when the last day is
     * still ahead.
     */
    private void onCurrentMonthClick(View view) {
        index = 3;
        setDate(index);
        setSelectedState(index);
    }

    /**
     * ButtonUtils.isLongFastClick filters rapid repeated taps, so one tap sequence opens one date
     * dialog.
     */
    private void onSelectDateClick(View view) {
        if (!ButtonUtils.isLongFastClick()) {
            selectDate();
        }
    }

    /**
     * If any value in dataMap equals the order name of OrderKind.CAI_PEI_BAO_GAO, the
     * delivery-center picker is used instead. Otherwise the class named under className is loaded
     * by reflection, all map entries plus sheetType are copied in as extras, and the picker starts
     * for SEARCH_REQUEST_CODE_KEY.
     */
    private void onClientFieldClick(View view) {
        if (dataMap == null) {
            return;
        }
        String className = dataMap.get(DATA1_MAP_KEYS.KEY_className);
        if (dataMap.containsValue(OrderKind.CAI_PEI_BAO_GAO.getOrderName())) {
            // The callback is invoked as a Kotlin function and needs a return value from Java, so
            // null is returned after the selection is stored.
            SelectFreshCenterActivity.Companion.startForSingle(this, respBean -> {
                selectDeliveryCenter(respBean);
                return null;
            });
        } else {
            if (CommonUtils.isNotBlank(className)) {
                Intent intent;
                try {
                    // A class name that cannot be loaded makes Class.forName throw; the exception
                    // is printed, no picker opens and the row value stays as it was.
                    intent = new Intent(getActivity(), Class.forName(className));
                    setIntentDataHap(dataMap, intent);
                    if (CommonUtils.isNotBlank(sheetType)) {
                        intent.putExtra("sheetType", sheetType);
                    }
                    startActivityForResult(intent, SEARCH_REQUEST_CODE_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same reflective launch as the store row without the delivery-center case; the result returns
     * under SEARCH_REQUEST_CODE_KEY2. Rows 3, 5, 6 and 7 below differ only in their map, class key
     * and request code.
     */
    private void onKey2FieldClick(View view) {
        if (dataMap2 == null) {
            return;
        }

        String className2 = dataMap2.get(DATA2_MAP_KEYS.KEY_className2);
        if (CommonUtils.isNotBlank(className2)) {
            Intent intent;
            try {
                intent = new Intent(getActivity(), Class.forName(className2));
                setIntentDataHap(dataMap2, intent);
                if (CommonUtils.isNotBlank(sheetType)) {
                    intent.putExtra("sheetType", sheetType);
                }
                startActivityForResult(intent, SEARCH_REQUEST_CODE_KEY2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onKey3FieldClick(View view) {
        if (dataMap3 == null) {
            return;
        }

        String className3 = dataMap3.get(DATA3_MAP_KEYS.KEY_className3);
        if (CommonUtils.isNotBlank(className3)) {
            Intent intent;
            try {
                intent = new Intent(getActivity(), Class.forName(className3));
                setIntentDataHap(dataMap3, intent);
                if (CommonUtils.isNotBlank(sheetType)) {
                    intent.putExtra("sheetType", sheetType);
                }
                startActivityForResult(intent, SEARCH_REQUEST_CODE_KEY3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onKey5FieldClick(View view) {
        if (dataMap5 == null) {
            return;
        }

        String className5 = dataMap5.get(DATA5_MAP_KEYS.KEY_className5);
        if (CommonUtils.isNotBlank(className5)) {
            Intent intent;
            try {
                intent = new Intent(getActivity(), Class.forName(className5));
                setIntentDataHap(dataMap5, intent);
                if (CommonUtils.isNotBlank(sheetType)) {
                    intent.putExtra("sheetType", sheetType);
                }
                startActivityForResult(intent, SEARCH_REQUEST_CODE_KEY5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onKey6FieldClick(View view) {
        if (dataMap6 == null) {
            return;
        }

        String className6 = dataMap6.get(DATA6_MAP_KEYS.KEY_className6);
        if (CommonUtils.isNotBlank(className6)) {
            Intent intent;
            try {
                intent = new Intent(getActivity(), Class.forName(className6));
                setIntentDataHap(dataMap6, intent);
                if (CommonUtils.isNotBlank(sheetType)) {
                    intent.putExtra("sheetType", sheetType);
                }
                startActivityForResult(intent, SEARCH_REQUEST_CODE_KEY6);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onKey7FieldClick(View view) {
        if (dataMap7 == null) {
            return;
        }

        String className7 = dataMap7.get(DATA7_MAP_KEYS.KEY_className7);
        if (CommonUtils.isNotBlank(className7)) {
            Intent intent;
            try {
                intent = new Intent(getActivity(), Class.forName(className7));
                setIntentDataHap(dataMap7, intent);
                if (CommonUtils.isNotBlank(sheetType)) {
                    intent.putExtra("sheetType", sheetType);
                }
                startActivityForResult(intent, SEARCH_REQUEST_CODE_KEY7);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onSearchClick(View view) {
        searchClick();
    }


    /**
     * This writes the scanned value into the store field.
     */
    private void onKey1Selected(String value) {
        // An empty scan is ignored and the previous selection stays. With no lookup step, the raw
        // code becomes both the id sent as ID and the name shown.
        if (!TextUtils.isEmpty(value)) {
            id = value;
            name = value;
            mBinding.tvClientValue.setText(value);
        }
    }

    /**
     * The icon scan uses the ScanUtils singleton with the same listener given to the
     * ScanGoodsView, so both paths fill the row the same way.
     */
    private void onKey1ScanClick(ScanUtils.OnScanResultListener onScanResultListener, View view) {
        ScanUtils.getInstance().initScan(this, onScanResultListener);
    }

    private void onKey2Selected(String value) {
        if (!TextUtils.isEmpty(value)) {
            id2 = value;
            name2 = value;
            mBinding.tvKey2Value.setText(value);
        }
    }

    private void onKey2ScanClick(ScanUtils.OnScanResultListener onScanResultListener, View view) {
        ScanUtils.getInstance().initScan(this, onScanResultListener);
    }

    private void onKey3Selected(String value) {
        if (!TextUtils.isEmpty(value)) {
            id3 = value;
            name3 = value;
            mBinding.tvKey3Value.setText(value);
        }
    }

    private void onKey3ScanClick(ScanUtils.OnScanResultListener onScanResultListener, View view) {
        ScanUtils.getInstance().initScan(this, onScanResultListener);
    }

    /**
     * A memo scan only fills the editable text, and searchClick reads the memo from that text, so
     * it can still be edited after scanning.
     */
    private void setKey4Value(String value) {
        if (!TextUtils.isEmpty(value)) {
            mBinding.etKey4Value.setText(value);
        }
    }

    private void onKey4ScanClick(View view) {
        ScanUtils.getInstance().initScan(this, this::setKey4Value);
    }

    private void onKey5Selected(String value) {
        if (!TextUtils.isEmpty(value)) {
            id5 = value;
            name5 = value;
            mBinding.tvKey5Value.setText(value);
        }
    }

    private void onKey5ScanClick(ScanUtils.OnScanResultListener onScanResultListener, View view) {
        ScanUtils.getInstance().initScan(this, onScanResultListener);
    }

    private void onKey6Selected(String value) {
        if (!TextUtils.isEmpty(value)) {
            id6 = value;
            name6 = value;
            mBinding.tvKey6Value.setText(value);
        }
    }

    private void onKey6ScanClick(ScanUtils.OnScanResultListener onScanResultListener, View view) {
        ScanUtils.getInstance().initScan(this, onScanResultListener);
    }

    private void onKey7Selected(String value) {
        if (!TextUtils.isEmpty(value)) {
            id7 = value;
            name7 = value;
            mBinding.tvKey7Value.setText(value);
        }
    }

    private void onKey7ScanClick(ScanUtils.OnScanResultListener onScanResultListener, View view) {
        ScanUtils.getInstance().initScan(this, onScanResultListener);
    }

    /**
     * Callback from DateDialog. Nothing changes when both dates are blank, and a lone start date
     * becomes a one-day range. If only the end date is set, the start field receives the blank
     * value, and searchClick then asks for a start date.
     */
    private void onDateRangePicked(String startDate, String endDate) {
        if (!(CommonUtils.isNotBlank(startDate) || CommonUtils.isNotBlank(endDate))) {
            return;
        }
        mBinding.tvDateStart.setText(startDate);
        if (CommonUtils.isNullOrBlank(endDate)) {
            mBinding.tvDateEnd.setText(startDate);
        } else {
            mBinding.tvDateEnd.setText(endDate);
        }
    }

    /**
     * beforeSearch passes the raw scanned code to the row listener, and onResult is empty because
     * no goods lookup is used. Each call replaces mScanGoodsView, so with several scan-enabled
     * rows onKeyDown feeds only the last row initialised, the one with the highest number.
     */
    private void onScanInit(ScanUtils.OnScanResultListener onScanResultListener) {
        mScanGoodsView = new ScanGoodsView(this) {
            @Override
            public void beforeSearch(String scanResultCode) {
                onScanResultListener.result(scanResultCode);
            }

            @Override
            public void onResult(DetailBean goodsBean) {

            }
        };
        mScanGoodsView.scanBtnVisibility(View.GONE);
        mScanGoodsView.setSearchLocal(false);
    }

    /**
     * In pick-type-only mode it returns only pickType and finishes. Otherwise both dates must be
     * non-empty and the start must not be after the end. The check compares the start at 00:00:00
     * with the end at 23:59:59, so a same-day range passes.
     */
    private void searchClick() {
        if (isPickTypeOnlyMode) {
            Intent intent = new Intent();
            intent.putExtra("pickType", getPickType());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        String startDate = mBinding.tvDateStart.getText().toString().trim();
        String endDate = mBinding.tvDateEnd.getText().toString().trim();

        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            showToast("请选择结束日期");
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long st = TimeUtils.string2Millis(startDate + " 00:00:00", dateFormat);
        long et = TimeUtils.string2Millis(endDate + " 23:59:59", dateFormat);
        if (st > et) {
            showToast("开始日期不能大于结束日期");
            return;
        }

        // ID and NAME are always sent, holding an empty string when the row was never set or
        // whatever the picker returned.
        Intent intent = new Intent();
        intent.putExtra("startDate", startDate + " 00:00:00");
        intent.putExtra("endDate", endDate + " 23:59:59");
        intent.putExtra("ID", id);
        intent.putExtra("NAME", name);

        // isShown is true only while the payment block and all its ancestors are visible. In that
        // case ID2 carries the getPayWay code and the row-2 selection is not sent.
        if (mBinding.clPayWay.isShown()) {
            intent.putExtra("ID2", getPayWay());
        } else {
            intent.putExtra("ID2", id2);
            intent.putExtra("NAME2", name2);
        }

        // These rows are sent only when set, so the caller sees an unset filter as a missing
        // extra.
        if (!TextUtils.isEmpty(id3)) intent.putExtra("ID3", id3);
        if (!TextUtils.isEmpty(name3)) intent.putExtra("NAME3", name3);

        if (!TextUtils.isEmpty(id5)) intent.putExtra("ID5", id5);
        if (!TextUtils.isEmpty(name5)) intent.putExtra("NAME5", name5);

        if (!TextUtils.isEmpty(id6)) intent.putExtra("ID6", id6);
        if (!TextUtils.isEmpty(name6)) intent.putExtra("NAME6", name6);

        if (!TextUtils.isEmpty(id7)) intent.putExtra("ID7", id7);
        if (!TextUtils.isEmpty(name7)) intent.putExtra("NAME7", name7);

        // ID then holds the same branch number, since selectDeliveryCenter filled both.
        if (mDeliveryBranch != null) {
            intent.putExtra("Delivery_Center_Id", mDeliveryBranch.getBranchNo());
        }
        // memo is sent whenever the memo map was supplied, even if the text is empty or the row is
        // hidden.
        if (dataMap4 != null) {
            intent.putExtra("memo", mBinding.etKey4Value.getText().toString());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows DateDialog at the bottom with the dialog_anim animation; zero decor padding and
     * MATCH_PARENT width make it span the full screen width. The chosen range arrives in
     * onDateRangePicked.
     */
    private void selectDate() {
        final DateDialog dateDialog = new DateDialog(this, false, false, false);
        dateDialog.setCallBack(this::onDateRangePicked);
        Window window = dateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        dateDialog.show();
    }

    /**
     * 选中送货中心
     */
    private void selectDeliveryCenter(GetFreashPrBillPsBranchResp respBean) {
        // Keeps the whole response for Delivery_Center_Id and copies its branch number and name
        // into the store row, so ID and NAME in the result describe the same branch.
        mDeliveryBranch = respBean;
        id = respBean.getBranchNo();
        name = respBean.getBranchName();
        mBinding.tvClientValue.setText(name);
    }

    /**
     * Fills the range for a shortcut index: 0 today, 1 three days, 2 thirty days, 3 current month,
     * 4 the last seven days, which is today minus 6 and is used only as the default. Other values
     * change nothing. Dates are formatted yyyy-MM-dd, and searchClick appends a time to them.
     */
    private void setDate(int index) {
        Date today = new Date();
        String todayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today);
        String selectFirstDate;
        Date selectFirstDateDate;
        Calendar calendar;
        switch (index) {
            case 0:
                mBinding.tvDateStart.setText(todayFormat);
                mBinding.tvDateEnd.setText(todayFormat);
                break;
            case 1:
                calendar = Calendar.getInstance();
                // Calendar is lenient, so a day number of zero or less rolls back into the
                // previous month: on the 1st, 1 - 2 = -1 becomes the second-to-last day of the
                // previous month, two days before.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 2);
                selectFirstDateDate = calendar.getTime();
                selectFirstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectFirstDateDate);
                mBinding.tvDateStart.setText(selectFirstDate);
                mBinding.tvDateEnd.setText(todayFormat);
                break;
            case 2:
                calendar = Calendar.getInstance();
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 29);
                selectFirstDateDate = calendar.getTime();
                selectFirstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectFirstDateDate);
                mBinding.tvDateStart.setText(selectFirstDate);
                mBinding.tvDateEnd.setText(todayFormat);
                break;
            case 3:
                Date timesMonthMorningDate = getTimesMonthmorning();
                selectFirstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timesMonthMorningDate);
                Date timesMonthNightDate = getTimesMonthnight();
                String timesMonthNight = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timesMonthNightDate);
                mBinding.tvDateStart.setText(selectFirstDate);
                mBinding.tvDateEnd.setText(timesMonthNight);
                break;
            case 4:
                calendar = Calendar.getInstance();
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 6);
                selectFirstDateDate = calendar.getTime();
                selectFirstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectFirstDateDate);
                mBinding.tvDateStart.setText(selectFirstDate);
                mBinding.tvDateEnd.setText(todayFormat);
                break;
            default:
                break;
        }
    }

    /**
     * Copies each map entry into the Intent as a string extra; this is how a picker receives its
     * label, class name and flags. A null intent or map does nothing.
     */
    private void setIntentDataHap(Map<String, String> stringStringMap, Intent intent) {
        if (intent != null && stringStringMap != null) {
            Set<Map.Entry<String, String>> set = stringStringMap.entrySet();
            for (Map.Entry<String, String> stringStringEntry : set) {
                intent.putExtra(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
    }

    /**
     * Selects the view at index and deselects the rest; an index outside 0 to 3, such as the
     * default 4, deselects all four.
     */
    private void setSelectedState(int index) {
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == index) {
                textViewList.get(i).setSelected(true);
            } else {
                textViewList.get(i).setSelected(false);
            }
        }
    }

    /**
     * Launches with maps for rows 1 and 2; the caller receives the extras built by searchClick
     * under requestCode.
     */
    public static void startActivityForResult(Activity activity, HashMap<String, String> paramMap1, HashMap<String, String> paramMap2, int requestCode) {
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        intent.putExtra(DATA1_MAP_KEYS.DataMap, paramMap1);
        intent.putExtra(DATA2_MAP_KEYS.DataMap2, paramMap2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch with a third map for row 3.
     */
    public static void startActivityForResult(Activity activity, HashMap<String, String> paramMap1, HashMap<String, String> paramMap2, HashMap<String, String> paramMap3, int requestCode) {
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        intent.putExtra(DATA1_MAP_KEYS.DataMap, paramMap1);
        intent.putExtra(DATA2_MAP_KEYS.DataMap2, paramMap2);
        intent.putExtra(DATA3_MAP_KEYS.DataMap3, paramMap3);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Each holder names the Intent extra that carries its row's map, the map key for the row label
     * and the map key for the picker class name.
     */
    public static final class DATA1_MAP_KEYS {
        public static final String DataMap = "DataMap";
        public static final String KEY = "key";
        public static final String KEY_className = "className";
    }

    public static final class DATA2_MAP_KEYS {
        public static final String DataMap2 = "DataMap2";
        public static final String KEY2 = "key2";
        public static final String KEY_className2 = "className2";
    }

    public static final class DATA3_MAP_KEYS {
        public static final String DataMap3 = "DataMap3";
        public static final String KEY3 = "key3";
        public static final String KEY_className3 = "className3";
    }

    public static final class DATA4_MAP_KEYS {
        public static final String DataMap4 = "DataMap4";
        public static final String KEY4 = "key4";
        public static final String KEY_className4 = "className4";
    }

    public static final class DATA5_MAP_KEYS {
        public static final String DataMap5 = "DataMap5";
        public static final String KEY5 = "key5";
        public static final String KEY_className5 = "className5";
    }

    public static final class DATA6_MAP_KEYS {
        public static final String DataMap6 = "DataMap6";
        public static final String KEY6 = "key6";
        public static final String KEY_className6 = "className6";
    }

    public static final class DATA7_MAP_KEYS {
        public static final String DataMap7 = "DataMap7";
        public static final String KEY7 = "key7";
        public static final String KEY_className7 = "className7";
    }

    /**
     * Order matters: the binding is inflated before any initDataMapN touches views, the shortcut
     * list is filled before setSelectedState uses it, and initClick runs last, after the default
     * range or pick-type mode has been applied.
     */
    @Override
    public void initData() {
        mBinding = ActivityWholesaleOrderSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            isPickTypeOnlyMode = intent.getBooleanExtra("extra_pick_type_only_mode", false);
            initialPickType = intent.getStringExtra("pickTypeInitialValue");
            if (TextUtils.isEmpty(initialPickType)) {
                initialPickType = "";
            }
            sheetType = intent.getStringExtra("sheetType");
            initDataMap1(intent);
            initDataMap2(intent);
            initDataMap3(intent);
            initDataMap4(intent);
            initDataMap5(intent);
            initDataMap6(intent);
            initDataMap7(intent);
        }

        textViewList.add(mBinding.tvToday);
        textViewList.add(mBinding.tvThreeDays);
        textViewList.add(mBinding.tvThirtyDays);
        textViewList.add(mBinding.tvCurrentMonth);
        if (isPickTypeOnlyMode) {
            applyPickTypeOnlyMode();
        } else {
            // Index 4 has no shortcut view, so none is highlighted while the seven-day default is
            // in place.
            setDate(4);
            setSelectedState(4);
        }
        initClick();
    }

    /**
     * Routes a picker result to its row by request code, copies the ID and NAME extras into that
     * row and shows the name; for the known codes a non-null data Intent is the only condition.
     * Any other request code with RESULT_OK and both extras non-null fills row 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_REQUEST_CODE_KEY) {
            if (data != null) {
                id = data.getStringExtra("ID");
                name = data.getStringExtra("NAME");
                mBinding.tvClientValue.setText(name);
            }
        } else if (requestCode == SEARCH_REQUEST_CODE_KEY2) {
            if (data != null) {
                id2 = data.getStringExtra("ID");
                name2 = data.getStringExtra("NAME");
                mBinding.tvKey2Value.setText(name2);
            }
        } else if (requestCode == SEARCH_REQUEST_CODE_KEY5) {
            if (data != null) {
                id5 = data.getStringExtra("ID");
                name5 = data.getStringExtra("NAME");
                mBinding.tvKey5Value.setText(name5);
            }
        } else if (requestCode == SEARCH_REQUEST_CODE_KEY6) {
            if (data != null) {
                id6 = data.getStringExtra("ID");
                name6 = data.getStringExtra("NAME");
                mBinding.tvKey6Value.setText(name6);
            }
        } else if (requestCode == SEARCH_REQUEST_CODE_KEY7) {
            if (data != null) {
                id7 = data.getStringExtra("ID");
                name7 = data.getStringExtra("NAME");
                mBinding.tvKey7Value.setText(name7);
            }
        } else if (requestCode == SEARCH_REQUEST_CODE_KEY3) {
            if (data != null) {
                id3 = data.getStringExtra("ID");
                name3 = data.getStringExtra("NAME");
                mBinding.tvKey3Value.setText(name3);
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String ID = data.getStringExtra("ID");
                    String NAME = data.getStringExtra("NAME");
                    if (ID != null && NAME != null) {
                        id2 = ID;
                        name2 = NAME;
                        mBinding.tvKey2Value.setText(name2);
                    }
                }
            }
        }
    }

    /**
     * Every key event goes to the current scan view, if there is one, and then still to the
     * default handling, so keys are not consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mScanGoodsView != null) {
            mScanGoodsView.onKeyDown(event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
