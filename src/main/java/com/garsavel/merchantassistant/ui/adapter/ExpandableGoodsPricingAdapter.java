/*
 * Binds a two-level expandable list for repricing goods. Level-0 rows show an item's name, code
 * and unit, plus its purchase price in some cases, and a tap expands or collapses the row. Level-1
 * rows show each old price struck through beside an editable new price for purchase, retail,
 * wholesale, delivery and three VIP tiers, each with a margin label. Which price groups and labels
 * appear depends on isShengxian, on option switches from GoodsPricingRepository and on grant flags
 * in GoodsPricingState. Each bound level-1 row gets one text watcher that writes the parsed input
 * into its DetailBean and recomputes the affected margins, and focus listeners move that watcher
 * onto whichever field has focus.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.CommonUtils;
import config.DeviceFlags;
import app.helpers.ToStringBuilderHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.bean.DetailPriceLevel0Item;
import com.garsavel.merchantassistant.bean.DetailPriceLevel1Item;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingState;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.List;

import com.blankj.utilcode.util.KeyboardUtils;
import toast.ToastUtils2;

public class ExpandableGoodsPricingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type codes. Each MultiItemEntity in the data list must report one of these so that the
     * constructor's layout mapping and the switch in convert can handle it.
     */
    private static final int TYPE_LEVEL_0 = 0;
    private static final int TYPE_LEVEL_1 = 1;


    /**
     * Used here only to resolve R.string.money into the currency prefix put in front of displayed
     * prices.
     */
    private final Context context = MyApplication.getContext();
    private final ExpandableGoodsPricingAdapter.ChangedListener changedListener;
    /**
     * Holds the purchase, sale, wholesale and delivery grant flags that decide which groups,
     * margin labels and editable fields appear.
     */
    private final GoodsPricingState goodsPricingState;
    /**
     * May be null. Only purchasePriceLegal reads it, and that check returns false at once when it
     * is null.
     */
    private final Operator operator;
    /**
     * Fixed for the adapter's lifetime. When true, level-1 rows skip the option-and-grant
     * visibility rules, and the auto-focused row starts on the retail field.
     */
    private final boolean isShengxian;

    public ExpandableGoodsPricingAdapter(List<MultiItemEntity> data, GoodsPricingState goodsPricingState,
                                         Operator operator, boolean isShengxian, ChangedListener changedListener) {
        super(data);
        this.goodsPricingState = goodsPricingState;
        this.isShengxian = isShengxian;
        this.operator = operator;
        this.changedListener = changedListener;
        // Maps TYPE_LEVEL_0 to the group-row layout and TYPE_LEVEL_1 to the price-editing layout.
        // Binding in convert dispatches on the same codes.
        addItemType(TYPE_LEVEL_0, R.layout.good_spricing_level_item);
        addItemType(TYPE_LEVEL_1, R.layout.good_spricing_level_item2);
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Dispatches on the holder's view type. A type other than the two registered ones falls
        // through the switch and is not bound.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                convertTypeLevel0(helper, item);
                break;
            case TYPE_LEVEL_1:
                convertTypeLevel1(helper, item);
                break;
        }
    }

    private void convertTypeLevel0(final BaseViewHolder helper, final MultiItemEntity item) {
        // The cast holds only because level-0 view types are paired with DetailPriceLevel0Item
        // entries in the data list.
        final DetailPriceLevel0Item detailPriceLevel0Item = (DetailPriceLevel0Item) item;
        helper.setText(R.id.tv_name, detailPriceLevel0Item.getItemName().trim());
        // The arrow reflects the expanded flag at bind time: triangle_down when expanded,
        // triangle_up when collapsed.
        helper.setText(R.id.tv_id, detailPriceLevel0Item.getItemSubno())
                .setImageResource(R.id.iv_view1, detailPriceLevel0Item.isExpanded() ?
                        R.mipmap.triangle_down : R.mipmap.triangle_up);
        helper.setText(R.id.tv_unit, "单位：" + detailPriceLevel0Item.getUnitNo());

        // 进价（生鲜服务）
        if (isShengxian && goodsPricingState.getHavePurchasePriceGrant()) {
            helper.setGone(R.id.tvPurchasePrice, true);
            helper.setText(R.id.tvPurchasePrice,
                    "进价：" + context.getString(R.string.money) + PriceNumberHelper.displayPrice(detailPriceLevel0Item.getPurchasePrice()));
        }
        // The listener is set again on every bind so the lambda captures this bind's holder and
        // item. The click handler reads the row position at click time.
        helper.itemView.setOnClickListener(view -> onLevel0Clicked(helper, detailPriceLevel0Item, view));
    }

    private void convertTypeLevel1(final BaseViewHolder helper, final MultiItemEntity item) {
        // 检查权限，没有权限将对应的View隐藏
        if (isShengxian) {
            helper.setGone(R.id.cl_view1, false);
            helper.setGone(R.id.cl_view3, false);
            helper.setGone(R.id.cl_view4, false);
        } else {
            handlePriceViewsVisibility(helper);
        }
        // The bean is the model for this row. The watcher below writes edits straight into it, so
        // new prices stay on the item after the row is rebound.
        final DetailPriceLevel1Item detailPriceLevel1Item = (DetailPriceLevel1Item) item;
        final DetailBean bean = detailPriceLevel1Item.getDetailBean();

        // 进价
        final TextView tv_old_p = helper.getView(R.id.tv_old_purchase_price);
        // setFlags replaces every paint flag with strike-through plus anti-alias, marking the old
        // price as superseded. Every old-price label below gets the same treatment.
        tv_old_p.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        helper.setText(R.id.tv_old_purchase_price, context.getString(R.string.money) + PriceNumberHelper.displayPrice(bean.getOldPurchasePrice()));
        // New-price fields are filled from the bean's current new values, so a recycled holder
        // shows the latest edits rather than stale text.
        helper.setText(R.id.ed_new_purchase_price, PriceNumberHelper.displayPrice(bean.getNewPurchasePrice()));

        // 零售价
        final TextView tv_old_r = helper.getView(R.id.tv_old_retail_price);
        tv_old_r.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        helper.setText(R.id.tv_old_retail_price, context.getString(R.string.money) + PriceNumberHelper.displayPrice(bean.getOldRetailPrice()));
        helper.setText(R.id.ed_new_retail_price, PriceNumberHelper.displayPrice(bean.getNewRetailPrice()));
        // Each margin label is visible only when the user holds both the grant for that price and
        // the purchase grant, because every margin is computed against the new purchase price.
        helper.setVisible(R.id.tv_retail_interest_rate, goodsPricingState.getHaveSalePriceGrant() && goodsPricingState.getHavePurchasePriceGrant());
        // Margin is (new retail − new purchase) divided by new retail to 4 places, times 100, then
        // passed to appendFormatted with 2 places and a % suffix. Example: retail 12.50 and
        // purchase 10.00 give 2.50 / 12.50 = 0.2, times 100 = 20. A retail price of zero shows
        // "--" instead of dividing by zero. Each price below repeats this formula with itself as
        // the denominator.
        helper.setText(R.id.tv_retail_interest_rate,
                PriceNumberHelper.getPrice2(bean.getNewRetailPrice()) != 0 ?
                        ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewRetailPrice(),
                                bean.getNewPurchasePrice()),
                                PriceNumberHelper.getPrice2(bean.getNewRetailPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                        : "--");

        // 批发价
        final TextView tv_old_s = helper.getView(R.id.tv_old_sales_price);
        tv_old_s.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        helper.setText(R.id.tv_old_sales_price, context.getString(R.string.money) + PriceNumberHelper.displayPrice(bean.getOldSalesPrice()));
        helper.setText(R.id.ed_new_sales_price, PriceNumberHelper.displayPrice(bean.getNewSalesPrice()));
        // Wholesale margin visibility pairs the wholesale grant with the purchase grant.
        helper.setVisible(R.id.tv_sales_interest_rate, goodsPricingState.getHaveWholesalePriceGrant() && goodsPricingState.getHavePurchasePriceGrant());
        helper.setText(R.id.tv_sales_interest_rate,
                PriceNumberHelper.getPrice2(bean.getNewSalesPrice()) != 0 ?
                        ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewSalesPrice(),
                                bean.getNewPurchasePrice()),
                                PriceNumberHelper.getPrice2(bean.getNewSalesPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                        : "--");

        // 配送价
        final TextView tv_old_d = helper.getView(R.id.tv_old_delivery);
        tv_old_d.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        helper.setText(R.id.tv_old_delivery, context.getString(R.string.money) + PriceNumberHelper.displayPrice(bean.getOldDeliveryPrice()));

        helper.setVisible(R.id.tv_delivery_interest_rate, goodsPricingState.getHaveDeliveryPriceGrant() && goodsPricingState.getHavePurchasePriceGrant());
        // Under isYunFan, a multiple-package bean gets a disabled delivery field showing "--" and
        // a "--" margin, so no delivery price can be typed for it.
        if (ErpVersionType.isYunFan() && DetailBeanHelper.isMultiplePackage(bean)) {
            helper.setText(R.id.ed_new_delivery_price, "--")
                    .setEnabled(R.id.ed_new_delivery_price, false)
                    .setText(R.id.tv_delivery_interest_rate, "--");
        } else {
            // The field is enabled here explicitly because holders are recycled. A holder last
            // bound to a multiple-package bean would otherwise keep its disabled field.
            helper.setText(R.id.ed_new_delivery_price, PriceNumberHelper.displayPrice(bean.getNewDeliveryPrice()))
                    .setEnabled(R.id.ed_new_delivery_price, true)
                    .setText(R.id.tv_delivery_interest_rate, PriceNumberHelper.getPrice2(bean.getNewDeliveryPrice()) != 0 ?
                            ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewDeliveryPrice(),
                                    bean.getNewPurchasePrice()),
                                    PriceNumberHelper.getPrice2(bean.getNewDeliveryPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                            : "--");
        }

        // VIP价1
        final TextView tv_old_vip = helper.getView(R.id.tv_old_vip);
        tv_old_vip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        helper.setText(R.id.tv_old_vip, context.getString(R.string.money) + PriceNumberHelper.displayPrice(bean.getOldVipPrice()));
        helper.setText(R.id.ed_new_vip_price, PriceNumberHelper.displayPrice(bean.getNewVipPrice()));
        // All three VIP margin labels use the sale grant, the same grant
        // handlePriceViewsVisibility checks for the VIP groups.
        helper.setVisible(R.id.tv_vip_interest_rate, goodsPricingState.getHaveSalePriceGrant() && goodsPricingState.getHavePurchasePriceGrant());
        helper.setText(R.id.tv_vip_interest_rate,
                PriceNumberHelper.getPrice2(bean.getNewVipPrice()) != 0 ?
                        ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice(),
                                bean.getNewPurchasePrice()),
                                PriceNumberHelper.getPrice2(bean.getNewVipPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                        : "--");

        // VIP价2
        final TextView tv_old_vip2 = helper.getView(R.id.tv_old_vip2);
        tv_old_vip2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        helper.setText(R.id.tv_old_vip2, context.getString(R.string.money) + PriceNumberHelper.displayPrice(bean.getOldVipPrice2()));
        helper.setText(R.id.ed_new_vip2_price, PriceNumberHelper.displayPrice(bean.getNewVipPrice2()));
        helper.setVisible(R.id.tv_vip2_interest_rate, goodsPricingState.getHaveSalePriceGrant() && goodsPricingState.getHavePurchasePriceGrant());
        helper.setText(R.id.tv_vip2_interest_rate, PriceNumberHelper.getPrice2(bean.getNewVipPrice2()) != 0 ?
                ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice2(),
                        bean.getNewPurchasePrice()),
                        PriceNumberHelper.getPrice2(bean.getNewVipPrice2()), 4), 100.0), 2, new StringBuilder(), "%")
                : "--");

        // VIP价3
        final TextView tv_old_vip3 = helper.getView(R.id.tv_old_vip3);
        tv_old_vip3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        helper.setText(R.id.tv_old_vip3, context.getString(R.string.money) + PriceNumberHelper.displayPrice(bean.getOldVipPrice3()));
        helper.setText(R.id.ed_new_vip3_price, PriceNumberHelper.displayPrice(bean.getNewVipPrice3()));
        helper.setVisible(R.id.tv_vip3_interest_rate, goodsPricingState.getHaveSalePriceGrant() && goodsPricingState.getHavePurchasePriceGrant());
        helper.setText(R.id.tv_vip3_interest_rate, PriceNumberHelper.getPrice2(bean.getNewVipPrice3()) != 0 ?
                ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice3(),
                        bean.getNewPurchasePrice()),
                        PriceNumberHelper.getPrice2(bean.getNewVipPrice3()), 4), 100.0), 2, new StringBuilder(), "%")
                : "--");


        // The watcher and focus listeners below close over these seven fields, the holder and this
        // bind's bean.
        final EditText purchasePrice = helper.getView(R.id.ed_new_purchase_price);
        final EditText retailPrice = helper.getView(R.id.ed_new_retail_price);
        final EditText salesPrice = helper.getView(R.id.ed_new_sales_price);
        final EditText deliveryPrice = helper.getView(R.id.ed_new_delivery_price);
        final EditText vipPrice = helper.getView(R.id.ed_new_vip_price);
        final EditText vip2Price = helper.getView(R.id.ed_new_vip2_price);
        final EditText vip3Price = helper.getView(R.id.ed_new_vip3_price);
        // Without the purchase grant, the purchase field is made non-editable.
        if (!goodsPricingState.getHavePurchasePriceGrant()) {
            purchasePrice.setEnabled(false);
        }
        // 获焦的输入框改变时，更新对应价格及利率
        final KmTextWatcher textWatcher = new KmTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // A purchase change refreshes every margin label, because each margin subtracts
                // the new purchase price.
                if (purchasePrice.hasFocus()) {
                    // The text goes through getPrice into the bean first. The margin expressions
                    // then read it back from the bean rather than from the field.
                    bean.setNewPurchasePrice(PriceNumberHelper.getPrice(purchasePrice.getText().toString()));
                    helper.setText(R.id.tv_retail_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewRetailPrice()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewRetailPrice(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewRetailPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                    helper.setText(R.id.tv_sales_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewSalesPrice()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewSalesPrice(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewSalesPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                    // Same multiple-package rule as at bind time: the delivery margin stays "--"
                    // while its field is disabled.
                    if (ErpVersionType.isYunFan() && DetailBeanHelper.isMultiplePackage(bean)) {
                        helper.setText(R.id.tv_delivery_interest_rate, "--");
                    } else {
                        helper.setText(R.id.tv_delivery_interest_rate, PriceNumberHelper.getPrice2(bean.getNewDeliveryPrice()) != 0 ?
                                ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewDeliveryPrice(),
                                        bean.getNewPurchasePrice()),
                                        PriceNumberHelper.getPrice2(bean.getNewDeliveryPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                : "--");
                    }
                    helper.setText(R.id.tv_vip_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewVipPrice()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewVipPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                    helper.setText(R.id.tv_vip2_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewVipPrice2()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice2(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewVipPrice2()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                    helper.setText(R.id.tv_vip3_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewVipPrice3()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice3(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewVipPrice3()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");

                    // 检查是否超过可调高的价格比例
                    if (purchasePriceLegal(purchasePrice, bean)) {
                        ToastUtils2.show("超过可调高的价格比例");
                    }
                }

                // Every remaining branch updates only its own price and its own margin label,
                // since no other margin uses that price.
                if (retailPrice.hasFocus()) {
                    bean.setNewRetailPrice(PriceNumberHelper.getPrice(retailPrice.getText().toString()));
                    helper.setText(R.id.tv_retail_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewRetailPrice()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewRetailPrice(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewRetailPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                }
                // Wholesale input updates the bean's new sales price and only the wholesale
                // margin.
                if (salesPrice.hasFocus()) {
                    bean.setNewSalesPrice(PriceNumberHelper.getPrice(salesPrice.getText().toString()));
                    helper.setText(R.id.tv_sales_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewSalesPrice()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewSalesPrice(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewSalesPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                }
                // Delivery input still reaches the bean, but under isYunFan a multiple-package
                // bean keeps a "--" margin.
                if (deliveryPrice.hasFocus()) {
                    bean.setNewDeliveryPrice(PriceNumberHelper.getPrice(deliveryPrice.getText().toString()));
                    if (ErpVersionType.isYunFan() && DetailBeanHelper.isMultiplePackage(bean)) {
                        helper.setText(R.id.tv_delivery_interest_rate, "--");
                    } else {
                        helper.setText(R.id.tv_delivery_interest_rate, PriceNumberHelper.getPrice2(bean.getNewDeliveryPrice()) != 0 ?
                                ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewDeliveryPrice(),
                                        bean.getNewPurchasePrice()),
                                        PriceNumberHelper.getPrice2(bean.getNewDeliveryPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                : "--");
                    }
                }

                // Each VIP tier updates its own bean field and margin, and uses the same
                // purchase-based formula as the other prices.
                if (vipPrice.hasFocus()) {
                    bean.setNewVipPrice(PriceNumberHelper.getPrice(vipPrice.getText().toString()));
                    helper.setText(R.id.tv_vip_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewVipPrice()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewVipPrice()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                }
                if (vip2Price.hasFocus()) {
                    bean.setNewVipPrice2(PriceNumberHelper.getPrice(vip2Price.getText().toString()));
                    helper.setText(R.id.tv_vip2_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewVipPrice2()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice2(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewVipPrice2()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                }
                if (vip3Price.hasFocus()) {
                    bean.setNewVipPrice3(PriceNumberHelper.getPrice(vip3Price.getText().toString()));
                    helper.setText(R.id.tv_vip3_interest_rate,
                            PriceNumberHelper.getPrice2(bean.getNewVipPrice3()) != 0 ?
                                    ToStringBuilderHelper.appendFormatted(CommonUtils.multiply2(CommonUtils.divideWithScale(PriceNumberHelper.subPrice2(bean.getNewVipPrice3(),
                                            bean.getNewPurchasePrice()),
                                            PriceNumberHelper.getPrice2(bean.getNewVipPrice3()), 4), 100.0), 2, new StringBuilder(), "%")
                                    : "--");
                }
            }
        };

        // 位置为1的条目自动获取焦点并监听输入
        if (helper.getLayoutPosition() == 1) {
            // Reached only for the row bound at layout position 1. The watcher is added here by
            // hand because this bind's focus listeners are installed further down. isShengxian
            // mode and isZhiHaiJingOrYunJing start on retail. Otherwise the purchase field is used
            // when the purchase grant is held, and retail when it is not.
            if (isShengxian) {
                setFocusEdit(retailPrice);
                retailPrice.addTextChangedListener(textWatcher);
            } else if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                setFocusEdit(retailPrice);
                retailPrice.addTextChangedListener(textWatcher);
            } else if (goodsPricingState.getHavePurchasePriceGrant()) {
                setFocusEdit(purchasePrice);
                purchasePrice.addTextChangedListener(textWatcher);
            } else {
                setFocusEdit(retailPrice);
                retailPrice.addTextChangedListener(textWatcher);
            }
        }

        // 获焦时添加监听，失焦时移除
        purchasePrice.setOnFocusChangeListener((view, hasFocus) ->
                attachOrDetachWatcher1(purchasePrice, textWatcher, view, hasFocus));
        // setOnFocusChangeListener replaces any listener left by an earlier bind of this holder,
        // so later focus changes add or remove this bind's watcher. Each field has its own helper.
        retailPrice.setOnFocusChangeListener((view, hasFocus) ->
                attachOrDetachWatcher2(retailPrice, textWatcher, view, hasFocus));
        salesPrice.setOnFocusChangeListener((view, hasFocus) ->
                attachOrDetachWatcher3(salesPrice, textWatcher, view, hasFocus));
        deliveryPrice.setOnFocusChangeListener((view, hasFocus) ->
                attachOrDetachWatcher4(deliveryPrice, textWatcher, view, hasFocus));
        vipPrice.setOnFocusChangeListener((view, hasFocus) ->
                attachOrDetachWatcher5(vipPrice, textWatcher, view, hasFocus));
        vip2Price.setOnFocusChangeListener((view, hasFocus) ->
                attachOrDetachWatcher6(vip2Price, textWatcher, view, hasFocus));
        vip3Price.setOnFocusChangeListener((view, hasFocus) ->
                attachOrDetachWatcher7(vip3Price, textWatcher, view, hasFocus));
    }


    /**
     * Each group is visible only when both its repository option and its grant are on. GONE, not
     * INVISIBLE, removes hidden groups from the layout. Retail and the three VIP groups share the
     * sale grant, wholesale uses the wholesale grant, and delivery uses the delivery grant.
     */
    private void handlePriceViewsVisibility(BaseViewHolder helper) {
        setViewVisibility(helper.getView(R.id.cl_view1),
                GoodsPricingRepository.getPurchaseOptions()
                        && goodsPricingState.getHavePurchasePriceGrant());
        setViewVisibility(helper.getView(R.id.cl_view2),
                GoodsPricingRepository.getRetailOptions()
                        && goodsPricingState.getHaveSalePriceGrant());
        setViewVisibility(helper.getView(R.id.cl_view3),
                GoodsPricingRepository.getSalesOptions()
                        && goodsPricingState.getHaveWholesalePriceGrant());
        setViewVisibility(helper.getView(R.id.cl_view4),
                GoodsPricingRepository.getDeliveryOptions()
                        && goodsPricingState.getHaveDeliveryPriceGrant());

        setViewVisibility(helper.getView(R.id.cl_view5),
                GoodsPricingRepository.getVipOptions()
                        && goodsPricingState.getHaveSalePriceGrant());
        setViewVisibility(helper.getView(R.id.cl_view6),
                GoodsPricingRepository.getVip2Options()
                        && goodsPricingState.getHaveSalePriceGrant());
        setViewVisibility(helper.getView(R.id.cl_view7),
                GoodsPricingRepository.getVip3Options()
                        && goodsPricingState.getHaveSalePriceGrant());
    }

    private void setViewVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setFocusEdit(EditText editText) {
        // With requestFocusOnly set, the field only requests focus and no soft keyboard is asked
        // for.
        if (DeviceFlags.requestFocusOnly) {
            editText.requestFocus();
            return;
        }
        // The field is made focusable, including in touch mode, before focus is requested. The
        // keyboard request is then posted 300 ms later on a Handler bound to the current thread's
        // looper, which is the main thread during binding.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 延迟弹出软键盘
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(editText), 300L);
    }

    /**
     * The position is read from the holder at click time rather than captured at bind time, so the
     * toggle targets the right row even after earlier rows have expanded or collapsed.
     */
    private void onLevel0Clicked(BaseViewHolder helper, DetailPriceLevel0Item item, View view) {
        int pos = helper.getLayoutPosition();
        if (item.isExpanded()) {
            collapse(pos);
        } else {
            expand(pos);

            // Scrolling is requested only after an expand, to the row just below the tapped one.
            // Example: tapping the group at position 3 asks the listener to slide to 4, the first
            // inserted child.
            changedListener.slidingTo(pos + 1);// 展开后滑动到下一个位置
        }
    }

    /**
     * Adds the shared watcher when the purchase field gains focus and removes it when focus
     * leaves, so the watcher sits on this field only while it is focused.
     */
    private static void attachOrDetachWatcher1(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            //getting focus, Add
            editText.addTextChangedListener(watcher);
        } else {
            //losing focus, remove
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Same attach-on-focus, detach-on-blur rule, applied to the retail field.
     */
    private static void attachOrDetachWatcher2(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            //getting focus, Add
            editText.addTextChangedListener(watcher);
        } else {
            //losing focus, remove
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Same rule, applied to the wholesale field.
     */
    private static void attachOrDetachWatcher3(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            //getting focus, Add
            editText.addTextChangedListener(watcher);
        } else {
            //losing focus, remove
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Same rule, applied to the delivery field, which may be disabled for multiple-package beans.
     */
    private static void attachOrDetachWatcher4(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            //getting focus, Add
            editText.addTextChangedListener(watcher);
        } else {
            //losing focus, remove
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Same rule, applied to the first VIP price field.
     */
    private static void attachOrDetachWatcher5(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            //getting focus, Add
            editText.addTextChangedListener(watcher);
        } else {
            //losing focus, remove
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Same rule, applied to the second VIP price field.
     */
    private static void attachOrDetachWatcher6(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            //getting focus, Add
            editText.addTextChangedListener(watcher);
        } else {
            //losing focus, remove
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Same rule, applied to the third VIP price field.
     */
    private static void attachOrDetachWatcher7(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            //getting focus, Add
            editText.addTextChangedListener(watcher);
        } else {
            //losing focus, remove
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Returns true only when isYunFan holds, the operator is present with getPurchasePriceToHig
     * equal to "1", and the typed price exceeds the old purchase price times (1 +
     * getPurchasePriceToHigVal). Example: old price 10.00 and ratio 0.2 give a limit of 1.2 ×
     * 10.00 = 12.00, so 12.50 returns true and 12.00 returns false. Every other case returns
     * false.
     */
    private boolean purchasePriceLegal(EditText purchasePrice, DetailBean bean) {
        if (ErpVersionType.isYunFan() && (operator != null && "1".equals(operator.getPurchasePriceToHig()))) {
            // Reads the trimmed field text instead of the bean, and parses it together with the
            // old price and the ratio through parseDoubleSafe.
            double newPurchase = CommonUtils.parseDoubleSafe(purchasePrice.getText().toString().trim());
            double originPurchase = CommonUtils.parseDoubleSafe(bean.getOldPurchasePrice());
            double toHigVal = CommonUtils.parseDoubleSafe(operator.getPurchasePriceToHigVal());
            // The stored value is a fraction of the old price, so adding 1 turns it into a
            // multiplier on the old price.
            toHigVal = toHigVal + 1.0;
            toHigVal = CommonUtils.multiply2(toHigVal, originPurchase);
            return newPurchase > toHigVal;
        }
        return false;
    }

    /**
     * Implemented by the adapter's owner. The adapter calls slidingTo with the position to scroll
     * to after a group expands.
     */
    public interface ChangedListener {
        void changed(int position);

        void slidingTo(int position);
    }
}
