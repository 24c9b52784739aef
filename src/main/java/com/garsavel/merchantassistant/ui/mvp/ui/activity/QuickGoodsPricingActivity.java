/*
 * Collects percentage markups for six price kinds and a rounding unit, applies them to a list of
 * goods passed in the launching intent, and forwards the repriced list to
 * GoodsPricingDetailActivity. initData restores the last-used percentages and rounding from
 * preferences keyed by the intent's OrderType and sets up the branch scope. On confirm, setPrice
 * drops goods whose actual price is not above zero and fills each item's old prices, then
 * onPricingSaved computes the new prices, saves the inputs back to preferences and navigates away.
 * The map, listBean and branchBeanList fields carry state between these steps, so the order is
 * restore, confirm, compute, save, navigate.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.uber.autodispose.AutoDispose;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import logging.AppLog;
import prefs.SpHelper;
import app.util.CommonUtils;
import widget.EditTextHelper;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.databinding.ActivityQuickGoodsPricingBinding;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.ItemSupHelper;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.RoundingPriDialog;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class QuickGoodsPricingActivity extends BaseActivity {

    /**
     * Set at the start of initData; every other method reads views through it and assumes initData
     * has already run.
     */
    private ActivityQuickGoodsPricingBinding mBinding;

    private MasterBean masterBean;
    private List<DetailBean> listBean; //选择的商品列表，用户批量调价
    /**
     * "角" makes applyNewPrices format new prices to 1 decimal place; any other value from the
     * rounding dialog formats to 0 places.
     */
    private String rounding = "角";
    /**
     * A single entry with id "-1" stands for all stores, and initPrices treats it differently from
     * one specific branch; onActivityResult replaces the whole list.
     */
    private List<BranchBean> branchBeanList = new ArrayList<BranchBean>();
    private Intent intent;
    private String orderType;
    private DeliverySheetTypeHelper deliverySheetTypeHelper;
    /**
     * After a save it holds "ed1" to "ed6" (field text, or "-1" when blank), "rounding" and, when
     * first created here, "OrderType"; it is written as JSON under the order type key.
     */
    private Map map = new HashMap(); //保存的数据map 参数{OrderType，P1比例，P2比例，P3比例，P4比例，P5比例，P6比例，四舍五入类型}
    private final Gson gson = new Gson();
    /**
     * The most recent setPrice subscription, kept so a second confirm tap can dispose the earlier
     * one before subscribing again.
     */
    private Disposable deliveryPriceDisposable;

    public QuickGoodsPricingActivity() {
        this.deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this);
    }

    /**
     * True only when the current shop's branch record exists and its property is "0"; this decides
     * both the initial all-stores scope and whether the branch picker can be opened.
     */
    private boolean canChangeBranchList() {
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
        if (branchInfo != null && "0".equals(branchInfo.getProperty()))
            return true;
        else
            return false;
    }

    /**
     * When item-supplier purchase prices are supported, the price is looked up from s, s1 and si
     * (initPrices passes the branch id, item id and sub number); otherwise the given purchase
     * price is returned unchanged.
     */
    private String getSupPurchasePrice(String supPurchasePrice, String s, String s1, String si) {
        if (ItemSupHelper.supportItemSupPurchase()) {
            String purchasePrice = ItemSupHelper.queryPurchasePriceFromItemSup(
                    s, s1, si);
            return purchasePrice;
        } else {
            return supPurchasePrice;
        }
    }

    @Override
    public void initData() {
        // The layout is inflated first because the keyboard timer and the restore step below both
        // read the binding.
        mBinding = ActivityQuickGoodsPricingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 延时弹出软键盘
        Timer timer = new Timer();
        // After 400 ms the Timer's own thread asks the input method to show the keyboard for the
        // first field.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) mBinding.ed1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mBinding.ed1, 0);

            }
        }, 400);

        /******************** 数据存储参考 ****************************/
        try {
            // Saved inputs are keyed by order type, so each order type keeps its own percentages;
            // with nothing saved, the map starts with only OrderType.
            orderType = (String) getIntent().getSerializableExtra("OrderType");
            String tableListBean = SpHelper.getInstance("").getString(orderType);
            if (CommonUtils.isNullOrBlank(tableListBean)) {
                map.put("OrderType", orderType);
            } else {
                // The parsed JSON replaces the whole map, so any keys from an earlier save,
                // including OrderType, carry forward to the next save.
                map = gson.fromJson(tableListBean, Map.class);
                // "-1" marks a field that was blank when saved and is shown as empty. If a key is
                // absent, toString throws, the catch below runs, and the remaining fields and
                // rounding keep their defaults.
                mBinding.ed1.setText(map.get("ed1").toString().equals("-1") ? "" : map.get("ed1").toString());
                mBinding.ed2.setText(map.get("ed2").toString().equals("-1") ? "" : map.get("ed2").toString());
                mBinding.ed3.setText(map.get("ed3").toString().equals("-1") ? "" : map.get("ed3").toString());
                mBinding.ed4.setText(map.get("ed4").toString().equals("-1") ? "" : map.get("ed4").toString());
                mBinding.ed5.setText(map.get("ed5").toString().equals("-1") ? "" : map.get("ed5").toString());
                mBinding.ed6.setText(map.get("ed6").toString().equals("-1") ? "" : map.get("ed6").toString());
                // An empty saved rounding keeps the "角" default.
                if (CommonUtils.isNotBlank(map.get("rounding").toString())) {
                    rounding = map.get("rounding").toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error("快速调价" + e);
        }

        // Set after the restore so the label shows either the saved or the default unit.
        mBinding.tvRounding.setText(rounding);

        // Each of the six percentage fields gets the same 200 cap.
        initView(mBinding.ed1);
        initView(mBinding.ed2);
        initView(mBinding.ed3);
        initView(mBinding.ed4);
        initView(mBinding.ed5);
        initView(mBinding.ed6);

        masterBean = (MasterBean) getIntent().getSerializableExtra("masterBean");
        // Either extra may be absent; with a null list, confirmPricing does nothing.
        listBean = (List<DetailBean>) getIntent().getSerializableExtra("DetailBean");
        // A shop that can change branches starts with the all-stores entry; otherwise it starts
        // with its own branch, and if that is not found, the list stays empty and confirm only
        // shows the "choose a range" toast.
        if (canChangeBranchList()) {
            this.branchBeanList.add(new BranchBean("-1", "全部门店"));
            mBinding.tvShop.setText("全部门店");
        } else {
            BranchBean branchBean =
                    userBranchInfGetBranchBean();
            if (branchBean != null) {
                this.branchBeanList.add(branchBean);
                mBinding.tvShop.setText(branchBean.getBranchName());
            }
        }

        initClick();
    }

    private void initClick() {
        // Action codes match the switch in PricingClickListener: 0 confirms, 1 and 3 open the
        // branch picker, 2 and 4 open the rounding dialog.
        this.mBinding.tvOk.setOnClickListener(new PricingClickListener(this, 0));//确定
        this.mBinding.ivV2.setOnClickListener(new PricingClickListener(this, 1));
        this.mBinding.ivV3.setOnClickListener(new PricingClickListener(this, 2));
        this.mBinding.tvShop.setOnClickListener(new PricingClickListener(this, 3));//门店
        this.mBinding.tvRounding.setOnClickListener(new PricingClickListener(this, 4));//四舍五入类型
    }

    /**
     * Blank text and a lone "." are skipped because they cannot be parsed yet. A value over 200 is
     * replaced by "200". For example, typing 250 shows a toast and sets "200", and the watcher
     * fires again, but 200 passes. No lower bound is checked here.
     */
    private void initView(EditText view) {
        view.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!(CommonUtils.isNullOrBlank(s.toString()) || ".".equals(s.toString()))) {
                    if (CommonUtils.parseDoubleSafe(s.toString()) > 200) {
                        showToastWithVibrator("最大浮动200!");
                        view.setText("200");
                    }
                }
            }
        });
    }

    /**
     * Static nested listener that holds the activity explicitly and routes each view's click by
     * its action code.
     */
    private static class PricingClickListener implements View.OnClickListener {

        private final QuickGoodsPricingActivity activity;
        private final int action;

        private PricingClickListener(QuickGoodsPricingActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case 0:
                    activity.confirmPricing(v);
                    break;
                case 1:
                    activity.onShopClick(v);
                    break;
                case 2:
                    activity.onRoundingTextClick(v);
                    break;
                case 3:
                    activity.onShopTabClick(v);
                    break;
                case 4:
                    activity.onRoundingButtonClick(v);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs from doOnSubscribe, so it receives the disposable before any item is emitted;
     * addDispose also registers it with the base activity.
     */
    private void trackDeliveryPriceDisposable(Disposable disposable) {
        deliveryPriceDisposable = disposable;
        addDispose(disposable);
    }

    /**
     * New prices are computed before the save, because applyNewPrices is what fills the map with
     * the field texts and rounding. It works on listBean, which is the same list setPrice emits.
     */
    private void onPricingSaved(List<DetailBean> list) {
        pricingPrice();

        try {
            /****************保存数据*************************/
            SpHelper.getInstance("").put(orderType, gson.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogKt.logFile(e);
        }

        startGoodsPricingActivity();
    }

    /**
     * Requires goods from the intent and at least one branch in scope; otherwise it returns or
     * shows a toast.
     */
    private void confirmPricing(View view) {
        if (listBean == null) {
            return;
        }

        if ((branchBeanList != null) && (branchBeanList.size() > 0)) {
            if ((deliveryPriceDisposable != null) && (!deliveryPriceDisposable.isDisposed())) {
                deliveryPriceDisposable.dispose();
                deliveryPriceDisposable = null;
            }
            // setPrice prunes and initialises the goods as soon as it is called, before this
            // subscription exists; the returned Observable only emits that list once to the
            // progress callback.
            setPrice().doOnSubscribe(disposable -> trackDeliveryPriceDisposable(disposable))
                    .subscribe(new ProgressSubscriber<List<DetailBean>>(list -> onPricingSaved(list)));
        } else {
            showToastWithVibrator("选择调价范围");
        }
    }

    /**
     * Request code 1 is sent, but onActivityResult checks only the result code 400. The current
     * selection is passed so the picker can show it.
     */
    private void onShopClick(View view) {
        if (canChangeBranchList()) {
            intent = new Intent(this, BranchListActivity.class);
            intent.putExtra("TITLE", "选择调价门店");
            intent.putExtra("SheetType", "PA");
            intent.putExtra("ColumnType", "BranchId");
            intent.putExtra("BranchList", (Serializable) branchBeanList);//选择的门店
            startActivityForResult(intent, 1);
        }
    }

    private void onRoundingTextClick(View view) {
        selectRounding();
    }

    /**
     * Same picker launch as onShopClick, for the branch label itself.
     */
    private void onShopTabClick(View view) {
        if (canChangeBranchList()) {
            intent = new Intent(this, BranchListActivity.class);
            intent.putExtra("TITLE", "选择调价门店");
            intent.putExtra("SheetType", "PA");
            intent.putExtra("ColumnType", "BranchId");
            intent.putExtra("BranchList", (Serializable) branchBeanList);//选择的门店
            startActivityForResult(intent, 1);
        }
    }

    private void onRoundingButtonClick(View view) {
        selectRounding();
    }

    private void applyNewPrices(DetailBean detailBean) {
        // The map is updated per item, so after the loop it holds the inputs as of the last item;
        // all items read the same fields, so the values match.
        map.put("rounding", rounding); //存取四舍五入类型

        //新价格 = 实际价格 + 实际价格 × P/100

        //零售价
        if (EditTextHelper.hasText(mBinding.ed1)) {
            // New price = actual price + actual price × P/100, with P/100 kept to 4 places, then
            // formatted to 1 decimal place when rounding is "角" and to 0 places otherwise.
            // Example: actual 10, P 15 gives 0.15, then 1.5, then 11.5. The same formula is
            // repeated for each of the six price fields below.
            detailBean.setNewRetailPrice(CommonUtils.formatDecimal(CommonUtils.add2(CommonUtils.multiply2(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()), CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(mBinding.ed1.getText().toString()), 100, 4)), PriceNumberHelper.getPrice2(detailBean.getActuralPrice())), rounding.equals("角") ? 1 : 0));
            map.put("ed1", mBinding.ed1.getText().toString());
        } else {
            // A blank field keeps the old price that initPrices set for this item, and "-1" is
            // saved so the field reloads empty.
            detailBean.setNewRetailPrice(detailBean.getOldRetailPrice());
            map.put("ed1", "-1");
        }

        //销售价
        if (EditTextHelper.hasText(mBinding.ed2)) {
            detailBean.setNewSalesPrice(CommonUtils.formatDecimal(CommonUtils.add2(CommonUtils.multiply2(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()), CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(mBinding.ed2.getText().toString()), 100, 4)), PriceNumberHelper.getPrice2(detailBean.getActuralPrice())), rounding.equals("角") ? 1 : 0));
            map.put("ed2", mBinding.ed2.getText().toString());
        } else {
            detailBean.setNewSalesPrice(detailBean.getOldSalesPrice());
            map.put("ed2", "-1");
        }

        //配送价
        if (EditTextHelper.hasText(mBinding.ed3)) {
            detailBean.setNewDeliveryPrice(CommonUtils.formatDecimal(CommonUtils.add2(CommonUtils.multiply2(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()), CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(mBinding.ed3.getText().toString()), 100, 4)), PriceNumberHelper.getPrice2(detailBean.getActuralPrice())), rounding.equals("角") ? 1 : 0));
            map.put("ed3", mBinding.ed3.getText().toString());
        } else {
            detailBean.setNewDeliveryPrice(detailBean.getOldDeliveryPrice());
            map.put("ed3", "-1");
        }

        //会员价
        if (EditTextHelper.hasText(mBinding.ed4)) {
            detailBean.setNewVipPrice(CommonUtils.formatDecimal(CommonUtils.add2(CommonUtils.multiply2(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()), CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(mBinding.ed4.getText().toString()), 100, 4)), PriceNumberHelper.getPrice2(detailBean.getActuralPrice())), rounding.equals("角") ? 1 : 0));
            map.put("ed4", mBinding.ed4.getText().toString());
        } else {
            detailBean.setNewVipPrice(detailBean.getOldVipPrice());
            map.put("ed4", "-1");
        }

        //会员价2
        if (EditTextHelper.hasText(mBinding.ed5)) {
            detailBean.setNewVipPrice2(CommonUtils.formatDecimal(CommonUtils.add2(CommonUtils.multiply2(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()), CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(mBinding.ed5.getText().toString()), 100, 4)), PriceNumberHelper.getPrice2(detailBean.getActuralPrice())), rounding.equals("角") ? 1 : 0));
            map.put("ed5", mBinding.ed5.getText().toString());

        } else {
            // VIP price 2 follows the same blank rule as the fields above.
            detailBean.setNewVipPrice2(detailBean.getOldVipPrice2());
            map.put("ed5", "-1");
        }

        //会员3
        if (EditTextHelper.hasText(mBinding.ed6)) {
            detailBean.setNewVipPrice3(CommonUtils.formatDecimal(CommonUtils.add2(CommonUtils.multiply2(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()), CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(mBinding.ed6.getText().toString()), 100, 4)), PriceNumberHelper.getPrice2(detailBean.getActuralPrice())), rounding.equals("角") ? 1 : 0));
            map.put("ed6", mBinding.ed6.getText().toString());
        } else {
            detailBean.setNewVipPrice3(detailBean.getOldVipPrice3());
            map.put("ed6", "-1");
        }
    }

    /**
     * Only the stored unit and its label change here; prices already computed are not recalculated
     * until the next confirm.
     */
    private void applyRounding(String rounding) {
        this.rounding = rounding;
        mBinding.tvRounding.setText(rounding);
    }

    /**
     * Fills each item's old prices and sets its new purchase price equal to the old one. Only a
     * single specific branch reads prices from local data; with all stores or several branches,
     * the item's own price fields are used.
     */
    private void initPrices(DetailBean detailBean) {
        if ((branchBeanList.size() == 1) && (!branchBeanList.get(0).getBranchId().equals("-1"))) {
            // Base prices are read for the master record's branch id, while the supplier purchase
            // price and the YunFan delivery price use the selected branch id.
            Price price = ProductFactory.instance(this)
                    .createBasePriceGet().getBasePrice(detailBean.getItemId(),
                            detailBean.getItemSubno(), detailBean.getUnitNo(), masterBean.getBranchId());
            String localPurchasePrice = price.getPurchasePrice();
            String supPurchasePrice = getSupPurchasePrice(localPurchasePrice,
                    branchBeanList.get(0).getBranchId(), detailBean.getItemId(), detailBean.getItemSubno());

            String localDeliveryPrice;

            localDeliveryPrice = price.getDeliveryPrice();
            // For YunFan, the delivery price is recomputed for a quantity of 1.0 at the selected
            // branch and replaces the base delivery price.
            if (ErpVersionType.isYunFan()) {
                localDeliveryPrice = PriceNumberHelper.getPrice(deliverySheetTypeHelper.getDeliveryPrice(
                        detailBean.getItemId(),
                        detailBean.getItemSubno(), detailBean.getUnitNo(), detailBean.getUnitFactor(), 1.0, "",
                        branchBeanList.get(0).getBranchId(), ""));
            }


            detailBean.setOldPurchasePrice(supPurchasePrice);
            detailBean.setNewPurchasePrice(supPurchasePrice);
            detailBean.setOldRetailPrice(price.getRetailPrice());
            detailBean.setOldSalesPrice(price.getSalesPrice());
            detailBean.setOldDeliveryPrice(localDeliveryPrice);
            detailBean.setOldVipPrice(price.getVipPrice());
            detailBean.setOldVipPrice2(price.getVipPrice2());
            detailBean.setOldVipPrice3(price.getVipPrice3());
        } else {
            detailBean.setOldPurchasePrice(detailBean.getPurchasePrice());
            detailBean.setNewPurchasePrice(detailBean.getPurchasePrice());
            detailBean.setOldRetailPrice(detailBean.getRetailPrice());
            detailBean.setOldSalesPrice(detailBean.getSalesPrice());
            detailBean.setOldDeliveryPrice(detailBean.getDeliveryPrice());
            detailBean.setOldVipPrice(detailBean.getVipPrice());
            detailBean.setOldVipPrice2(detailBean.getVipPrice2());
            detailBean.setOldVipPrice3(detailBean.getVipPrice3());
        }
    }

    /**
     * Runs synchronously on the calling thread over listBean; because an error is routed to
     * RxJava's missing-error handling, an exception from applyNewPrices does not reach
     * onPricingSaved's catch.
     */
    private void pricingPrice() {
        Observable.fromIterable(listBean
        ).subscribe(detailBean -> applyNewPrices(detailBean), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    private void selectRounding() {
        RoundingPriDialog roundingPriDialog = new RoundingPriDialog(this);
        roundingPriDialog.setCallBack(value -> applyRounding(value));
        roundingPriDialog.show();
    }

    /**
     * Modifies listBean in place, so removed goods are also missing from the list sent to the
     * detail screen. For example, an item with actual price 0 or -1 is dropped, and one with 0.01
     * is kept.
     */
    private Observable<List<DetailBean>> setPrice() {
        //实际价格不大于0的商品直接删除
        for (Iterator<DetailBean> iterator = listBean.iterator(); iterator.hasNext(); ) {
            DetailBean detailBean = iterator.next();
            if (PriceNumberHelper.getPrice2(detailBean.getActuralPrice()) <= 0) {
                iterator.remove();
            }
        }

        // fromIterable with no scheduler emits synchronously, so every item is initialised before
        // this method returns; AutoDispose stops the loop if the activity's scope ends.
        Observable.fromIterable(listBean)
                .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(detailBean -> initPrices(detailBean),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION);
        return Observable.just(listBean);
    }

    //跳转GoodsPricingDetailActivity
    private void startGoodsPricingActivity() {
        // The pruned goods and the chosen branches go to the detail screen; finish removes this
        // screen so back does not return to it.
        Intent intent = new Intent(this, GoodsPricingDetailActivity.class);
        intent.putExtra("branchList", (Serializable) branchBeanList);//选择的门店
        intent.putExtra("DetailBean", (Serializable) listBean);//商品list集合
        intent.putExtra("reference", true);
        startActivity(intent);
        finish();
    }

    /**
     * Returns null when no branch record exists for the current shop code; otherwise it returns a
     * bean with that branch's id and name.
     */
    private BranchBean userBranchInfGetBranchBean() {
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
        if (branchInfo != null) {
            BranchBean branchBean =
                    new BranchBean(branchInfo.getBranchId(), branchInfo.getBranchName());
            return branchBean;
        } else {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 400 is handled. A missing intent or list throws before branchBeanList
        // is reassigned, so the previous scope stays in place.
        if (resultCode == 400) {
            try {
                List<BranchInfo> tableListBean = (List<BranchInfo>) data.getSerializableExtra("Backlist");

                List<BranchBean> mList = new ArrayList<BranchBean>();
                for (int i = 0; i < tableListBean.size(); i++) {
                    mList.add(new BranchBean(tableListBean.get(i).getBranchId(), tableListBean.get(i).getBranchName()));
                }
                branchBeanList = mList;
                StringBuilder mControllerName = new StringBuilder();

                // Names are joined with commas and none after the last, for example A and B give
                // "A,B"; an empty result sets an empty label and leaves an empty list, which
                // confirm then rejects.
                for (int i = 0; i < tableListBean.size(); i++) {
                    if (i + 1 == tableListBean.size()) {
                        mControllerName.append(tableListBean.get(i).getBranchName());
                    } else {
                        mControllerName.append(tableListBean.get(i).getBranchName()).append(",");
                    }
                }
                mBinding.tvShop.setText(mControllerName.toString());

            } catch (Exception e) {
                AppLog.error(e.toString());
            }

        }
    }
}
