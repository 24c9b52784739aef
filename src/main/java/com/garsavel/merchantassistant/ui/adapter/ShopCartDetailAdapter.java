/*
 * Binds shopping-cart detail rows into a list. Each row gets an image layout or a plain layout
 * depending on the ERP edition, and which labels show depends on the sheet type. When a full cart
 * list has been supplied through setCarList and no plus/minus step is pending, convert merges
 * every cart entry that shares the row's item into one result. That result is a summed quantity, a
 * pack summary string and a smallest-unit total, and all three are written back into the bound
 * bean. The quantity field gets a text watcher that is active only while focused; it checks the
 * item, caps the input at DC stock where required, recomputes the actual quantity and reports
 * changes through the ChangedListener. setAddOrSubtract and setTapPosition work as a pair: the
 * flag suspends merging until the tapped position is rebound.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopCartActivity;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.GlideUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils;
import com.library.base.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.config.AppSettings;
import app.util.CommonUtils;
import viewtree.ViewTreeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import toast.ToastUtils2;

/**
 * <pre>
 *   description : 列表
 * </pre>
 */
public class ShopCartDetailAdapter extends BaseAdapter<DetailBean, BaseViewHolder> {

    private final Context context;
    //入参
    private final ShopCartParam param;
    //单据类型
    private final String sheetType;
    //数据
    private List<DetailBean> carList;
    //点击的位置
    private int tapPosition;
    //加减标记
    private boolean isAddOrSubtract;
    //数量变更通知
    private final ShopCartActivity.ChangedListener changedListener;
    //库存可见
    private final boolean showStock;
    //送货单查询展示库存
    private final String showDeliveryStockQtys;
    //送货单助手
    private final DeliverySheetTypeHelper deliverySheetTypeHelper;
    //图片
    private final int layout_img = 0;
    //是否显示库存
    private final boolean showInventory;
    //调拨单
    private final boolean isDbBill;

    /**
     * Permission, delivery-stock setting and edition flags are read once here, so they stay fixed
     * for the adapter's lifetime; param must not be null because getSheetType is called on it
     * directly.
     */
    public ShopCartDetailAdapter(List<DetailBean> data, Context context,
                                 ShopCartParam param,
                                 ShopCartActivity.ChangedListener changedListener) {
        // A null list is replaced by an empty ArrayList.
        super(data == null ? new ArrayList<>() : data);
        isAddOrSubtract = false;
        this.context = context;
        this.sheetType = param.getSheetType();
        this.param = param;
        this.changedListener = changedListener;
        // True when the user may view the stock-query order kind; without it, stock is later shown
        // as -- on PQ, YH and SO sheets.
        this.showStock = GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.getOrderName());
        //送货单展示库存设置
        showDeliveryStockQtys = AppSettings.getDeliveryShowDeliveryStockQtys();
        deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(context);
        // Non-YunFan editions always show inventory; YunFan shows it only for procurement or
        // transfer sheets, so YunFan with any other sheet gives false.
        this.showInventory = !ErpVersionType.isYunFan() || (ErpVersionType.isYunFan() && (SheetTypeHelper.isProcurementSheet(sheetType) || SheetTypeHelper.isTransferSheet(sheetType)));
        // DB and TA sheets count as transfer bills, which leaves prices out of the pack string and
        // hides the unit price label.
        isDbBill = "DB".equals(sheetType) || "TA".equals(sheetType);
    }

    /**
     * Set to true before a plus/minus tap so the rows bound next keep their own quantities rather
     * than being re-merged.
     */
    public void setAddOrSubtract(boolean addOrSubtract) {
        isAddOrSubtract = addOrSubtract;
    }

    /**
     * Keeps the full cart used for merging and redraws every row, since any row's merged totals
     * may change.
     */
    public void setCarList(List<DetailBean> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    /**
     * Position whose rebinding clears the add/subtract flag; set it together with
     * setAddOrSubtract.
     */
    public void setTapPosition(int tapPosition) {
        this.tapPosition = tapPosition;
    }

    /**
     * Every row in one adapter shares the same type, because supportImg depends only on the
     * edition.
     */
    @Override
    public int getDefItemViewType(int position) {
        return supportImg() ? layout_img : 1;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The requested layout id is replaced by the image or plain cart layout, and convert reads
        // the same view ids from either one.
        layoutResId = supportImg() ? R.layout.cart_goods_item_img : R.layout.cart_goods_item;
        return super.createBaseViewHolder(parent, layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DetailBean item) {
        //供应商名称，多规格拼接字符串
        String suppliersNames = "", concatenatePackingStr = "";
        //件数，实发数量
        double itemNum = 0.0, allNumber = 0.0;
        //打包商品的多条数据需要合并
        try {
            // carList stays null until setCarList is called; in that case the else branch takes
            // the item's own quantities.
            List<DetailBean> beans = carList;

            if (beans != null && !beans.isEmpty() && !isAddOrSubtract) {
                //最小单位数量
                double allPieceNumber = 0.0;
                // The loop walks every cart entry, the bound item included, and sums those that
                // match it.
                for (DetailBean packBean : beans) {
                    boolean addFlag = false;
                    // Entries match first on trimmed item id; a blank id on either side never
                    // matches.
                    if (CommonUtils.isNotBlank(packBean.getItemId()) && CommonUtils.isNotBlank(item.getItemId())) {
                        if (packBean.getItemId().trim().equals(item.getItemId().trim())) {
                            addFlag = true;
                        }
                    }
                    // On YunFan a match also needs both sub-numbers non-blank, then equal
                    // sub-numbers for single-unit items or equal item types for multi-unit ones.
                    if (addFlag && ErpVersionType.isYunFan()) {
                        if (CommonUtils.isNotBlank(packBean.getItemSubno()) && CommonUtils.isNotBlank(item.getItemSubno())) {
                            addFlag = true;
                        } else {
                            addFlag = false;
                        }
                        if (addFlag) {
                            if (item.getMultipleUnit() <= 1) {
                                addFlag = packBean.getItemSubno().trim().equals(item.getItemSubno().trim());
                            } else {
                                addFlag = packBean.getItemType().trim().equals(item.getItemType().trim());
                            }
                        }
                    }

                    if (addFlag) {
                        //数量和单位
                        String pcsNum;
                        String unitNo;
                        // Must-request sheets count PCS with the order unit; other sheets count
                        // actual quantity with the business unit.
                        if (DeliverySheetTypeHelper.isMustReqOrder(sheetType)) {
                            pcsNum = packBean.getPcs();
                            unitNo = packBean.getUnitNo();
                        } else {
                            pcsNum = packBean.getActuralQty();
                            unitNo = packBean.getBusinessUnit();
                        }

                        //整件价格
                        String u9Price = deliverySheetTypeHelper.convertPcsPrice(packBean.getPsSpec(), PriceNumberHelper.getPrice2(packBean.getActuralPrice()));

                        //库存需要转换为基准单位
                        double stockNum = PriceNumberHelper.getQty2(deliverySheetTypeHelper.convertStockUnitQty(sheetType, packBean.getPsSpec(), packBean.getActuralQty(), packBean.getUnitFactor()));
                        // The smallest-unit total adds each entry's stock-unit quantity, so two
                        // matching entries converting to 12 and 6 give 18.
                        allPieceNumber = allPieceNumber + stockNum;
                        itemNum = itemNum + PriceNumberHelper.getQty2(pcsNum);
                        allNumber = allNumber + PriceNumberHelper.getQty2(packBean.getActuralQty());

                        // When several matching entries have a supplier name, the last non-blank
                        // one wins.
                        if (packBean.getSupName() != null && CommonUtils.isNotBlank(packBean.getSupName().trim())) {
                            suppliersNames = packBean.getSupName().trim();
                        }

                        //字符串拼接
                        if (concatenatePackingStr.length() > 0) concatenatePackingStr += "；";
                        // For single-package entries a piece reads ¥price, then *psSpec on
                        // must-request sheets, then *quantity and the unit. Each piece after the
                        // first is preceded by "；".
                        if (!DetailBeanHelper.isMultiplePackage(packBean.getUnitFactor())) {
                            if (!isDbBill) {
                                concatenatePackingStr += "¥" + (showPrice() ? PriceNumberHelper.displayPrice(packBean.getActuralPrice()) : "--");
                            }
                            if (DeliverySheetTypeHelper.isMustReqOrder(param.getSheetType())) {
                                // A psSpec of exactly 1 adds nothing to the text.
                                if (packBean.getPsSpec() != 1D)//整件数为1时不展示
                                    concatenatePackingStr += "*" + PriceNumberHelper.displayQty(packBean.getPsSpec());
                            }
                            concatenatePackingStr = concatenatePackingStr + "*" + PriceNumberHelper.displayQty(CommonUtils.parseDoubleSafe(pcsNum));
                        } else {
                            // For multiple-package entries the price is first converted to a
                            // whole-piece price with psSpec, and then the quantity is appended.
                            if (!isDbBill)
                                concatenatePackingStr += "¥" + (showPrice() ? PriceNumberHelper.displayPrice(u9Price) : "--") + "*";
                            concatenatePackingStr = concatenatePackingStr + PriceNumberHelper.displayQty(pcsNum);
                        }

                        concatenatePackingStr += CommonUtils.trimNullToEmpty(unitNo);
                    }
                }
                // The merged string and total are stored on the bean, where the multi-unit branch
                // below displays them.
                item.setItemMultiPackStr(concatenatePackingStr);
                item.setItemMultiSmallUnitNum(PriceNumberHelper.displayQty(allPieceNumber));
            } else {
                //必装单据使用PCS数量，其他单据使用实际数量
                itemNum = PriceNumberHelper.getQty2(DeliverySheetTypeHelper.isMustReqOrder(sheetType) ? item.getPcs() : item.getActuralQty());
                allNumber = PriceNumberHelper.getQty2(item.getActuralQty());
            }
        } catch (Exception e) {
            // A failure while merging is only logged; the row still binds with whatever totals had
            // been reached.
            e.printStackTrace();
        }

        //item数量
        EditText numText = helper.getView(R.id.et_num);
        // This removes the watcher that an earlier bind of this recycled view stored, so that
        // setting the text does not reach the previous item's listener.
        if (numText.getTag(R.id.et_num) instanceof TextWatcher) numText.removeTextChangedListener((TextWatcher) numText.getTag(R.id.et_num));
        // Right after this, the bean's pcs and actual quantity are overwritten with these totals,
        // so the merge result persists in the data.
        helper.setText(R.id.et_num, PriceNumberHelper.displayQty(itemNum));
        //单价
        String itemPrice = item.getActuralPrice();
        //商品基础单位
        String unitStr = item.getUnitNo();
        //规格
        String itemSpecificationAmount = ItemSizeHelper.getDisplayItemSize(item, param.getSheetType());

        //实发数量
        item.setActuralQty(PriceNumberHelper.getQty(allNumber));
        //整件数量
        item.setPcs(PriceNumberHelper.getQty(itemNum));

        //商品名称
        helper.setText(R.id.tv_name, item.getItemName());

        //日销
        helper.setGone(R.id.tv_daily_sales, !ErpVersionType.isYunFan());
        //规格
        helper.setGone(R.id.tv_size, !((item.getMultipleUnit() > 1) || (!CommonUtils.isNotBlank(itemSpecificationAmount))));

        helper.setText(R.id.tv_daily_sales, "日销:" + CommonUtils.formatOptionalTwoDecimals(item.getFewDaysSellQty()));

        helper.setText(R.id.tv_size, "规格:" + CommonUtils.trimNullToEmpty(itemSpecificationAmount));

        // Supplier views are reset on every bind because views are recycled; the CA branch and
        // setSupInfo show them again when they apply.
        helper.setGone(R.id.tv_sup_name, false);
        helper.setText(R.id.tv_sup_name, "");
        helper.setGone(R.id.iv_v3, false);

        //商品图片
        setGoodsImg(helper, item);

        //库存
        boolean showInventory2 = showInventory;
        // Stock comes from DC stock on DS sheets and from item stock otherwise; later branches may
        // replace it with --.
        helper.setGone(R.id.tv_inventory, showInventory2).setText(R.id.tv_inventory, "库存:" + getStockQty(item));

        //快速库存，不显示日销、规格等信息
        if (isQuickInventorySheetType()) {
            // Quick-inventory sheets hide daily sales, size and the other block, and show the
            // sub-number instead.
            helper.setGone(R.id.tv_daily_sales, false)
                    .setGone(R.id.tv_size, false)
                    .setGone(R.id.cl_other, false);

            //货号编码
            helper.setGone(R.id.tvItemSubNo, true).setText(R.id.tvItemSubNo, item.getItemSubno());
            // Stock is masked unless the view tree is supported and the user has stock-query
            // permission.
            if (!ViewTreeUtils.isSupported() || !showStock) {
                helper.setText(R.id.tv_inventory, "库存:--");
            }
            //送货单, 提示文案
        } else if (isRequestSheetType() && "2".equals(showDeliveryStockQtys) && (item.getDCStockQty() <= 0)) {
            // With setting 2, YH rows with zero or negative DC stock are marked as out of stock in
            // red. YH rows with positive stock fall through to the last branch, which hides the
            // label.
            helper.setTextColor(R.id.tv_can_order_num, context.getResources().getColor(R.color.red))
                    .setGone(R.id.tv_can_order_num, true)
                    .setText(R.id.tv_can_order_num, "缺货");
            //送货单 提示文案
        } else if (isRequestSheetType() && "1".equals(showDeliveryStockQtys)) {
            // With setting 1, orderable quantity is shown with negatives clamped, so a DC stock of
            // -3 reads as 0.
            helper.setTextColor(R.id.tv_can_order_num, context.getResources().getColor(R.color.color_65)).setGone(R.id.tv_can_order_num, true)
                    .setText(R.id.tv_can_order_num, item.getDCStockQty() >= 0 ? "可订数量:" + CommonUtils.formatFourDecimals(item.getDCStockQty()) : "可订数量:0");
        } else if (isWholeOrderSheetType()) {
            helper.setTextColor(R.id.tv_can_order_num, context.getResources().getColor(R.color.color_65)).setGone(R.id.tv_can_order_num, true)
                    .setText(R.id.tv_can_order_num, item.getDCStockQty() >= 0 ? "库存:" + CommonUtils.formatFourDecimals(item.getDCStockQty()) : "库存:0");
        } else {
            // All other cases hide and clear the label, which resets any state left on a recycled
            // view.
            helper.setTextColor(R.id.tv_can_order_num, context.getResources().getColor(R.color.color_65)).setGone(R.id.tv_can_order_num, false).setText(R.id.tv_can_order_num, "");
        }
        // This masking runs after the branches above, so it also overrides the quick-inventory
        // stock text.
        if ((isRequestSheetType() || isWholeSaleOrderSheetType()) && !showStock) {
            helper.setText(R.id.tv_inventory, "库存:--");
        }

        // CA sheets with price permission show the supplier; the icon appears only when the
        // procurement model returns more than one supplier for this item and branch.
        if (("CA".equals(sheetType)) && (param.getPriceGrant())) {
            helper.setGone(R.id.tv_sup_name, true)
                    .setText(R.id.tv_sup_name, item.getSupName());
            int supCount = ProductFactory.instance(context).createProcurementModel()
                    .GetShopSup(item.getItemId(), item.getItemSubno(), item.getUnitNo(), item.getSupNo(), param.getBranch()).size();

            if (supCount > 1) helper.setGone(R.id.iv_v3, true);
        }


        // This replaces the supplier text with the merged supplier name when that name is not
        // blank.
        setSupInfo(helper, suppliersNames);

        //整装系数
        updatePsSpec(helper, item.getPsSpec());

        //整件
        String pcsUnit = deliverySheetTypeHelper.getPieceUnitNo(item, param.getSheetType());
        helper.setText(R.id.piece, pcsUnit);
        //单位较长时缩小字号
        if (CommonUtils.isNotBlank(pcsUnit) && pcsUnit.length() >= 2) {
            // Units of two or more characters shrink to 12sp; both branches set the size
            // explicitly because recycled views keep the last one set.
            TextView textView = helper.getView(R.id.piece);
            textView.setTextSize(12);
        } else {
            TextView textView = helper.getView(R.id.piece);
            textView.setTextSize(14);
        }

        //多单位商品
        if (item.getMultipleUnit() > 1) {
            // Multi-unit rows hide the price, stepper and piece unit, and show the merged pack
            // string and smallest-unit total instead.
            helper.setGone(R.id.tv_unit, false);
            helper.setGone(R.id.cl_v2, false);
            helper.setGone(R.id.piece, false);
            helper.setGone(R.id.cl_multiple_items, true);
            helper.setText(R.id.tv_multiple_items, item.getItemMultiPackStr());
            helper.setGone(R.id.tv_small_unit_num, true);
            helper.setText(R.id.tv_small_unit_num, "共 " + PriceNumberHelper.displayQty(item.getItemMultiSmallUnitNum()) + " " + item.getUnitNo());
        } else {

            // The unit price is hidden for transfer bills.
            helper.setGone(R.id.tv_unit, !isDbBill);

            helper.setGone(R.id.cl_v2, true);

            // The piece unit shows only on must-request or YH sheets.
            helper.setGone(R.id.piece,
                    DeliverySheetTypeHelper.isMustReqOrder(param.getSheetType()) || DeliverySheetTypeHelper.isRequestSheetType(param.getSheetType()));

            helper.setGone(R.id.cl_multiple_items, false);

            helper.setText(R.id.tv_unit, showPrice() ? ("¥" + PriceNumberHelper.displayPrice(itemPrice) + "/" + unitStr) : "");

            //换算为库存单位的数量
            String stockUnitQty = deliverySheetTypeHelper.convertStockUnitQty(
                    sheetType,
                    item.getPsSpec(),
                    PriceNumberHelper.getQty(allNumber),
                    item.getUnitFactor());
            // The smallest-unit total shows except on PQ sheets, when psSpec is 1, or when the
            // unit factor marks a multiple package; for example psSpec 12 with a single package
            // shows it.
            boolean showMiniUint = false;
            if (!isQuickInventorySheetType()) {
                showMiniUint = !(item.getPsSpec() == 1.0D || DetailBeanHelper.isMultiplePackage(item.getUnitFactor()));
            }

            //最小单位数量
            StringBuilder miniUnitNum = new StringBuilder();
            miniUnitNum.append("共 ");
            miniUnitNum.append(PriceNumberHelper.displayQty(stockUnitQty));
            miniUnitNum.append(" ");
            miniUnitNum.append(item.getUnitNo());

            //最小单位显示
            helper.setGone(R.id.tv_small_unit_num, showMiniUint).setText(R.id.tv_small_unit_num, miniUnitNum.toString());
        }

        EditText editText = ((EditText) helper.getView(R.id.et_num));

        // Each bind creates a new watcher that captures this item and holder, which is why the
        // previous one is detached above.
        KmTextWatcher watcher = new KmTextWatcher() {
            private double preQty;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The quantity before the edit is remembered so a drop to zero can be recognised.
                preQty = PriceNumberHelper.getQty2(editText.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only edits made while the field has focus are processed.
                if (!editText.hasFocus()) return;
                String numNew = AdapterHelpers.getTrimmedText(editText);

                //校验商品是否有效
                if (CommonUtils.parseDoubleSafe(numNew) > 0) {
                    // A positive quantity for an item the listener rejects is reset to 0.
                    if (!changedListener.checkValid(item.getItemId().trim())) {
                        editText.setText("0");
                        editText.selectAll();
                        numNew = "0";
                    }
                }

                //判断是否超过最大库存
                if (!DcOrderQtyUtils.overInventory(ShopCartDetailAdapter.this.sheetType, param.getProperty(), item.isFresh())) {
                    // When overInventory is false for this sheet, property and freshness, input is
                    // capped at DC stock, floored at 0.
                    String maxQty = CalcUtilKt.round3Zero(Math.max(item.getDCStockQty(), 0.0));

                    // For single-package items with a positive psSpec, the cap is converted to
                    // pieces; stock 24 with psSpec 6 gives 4.
                    if (item.getPsSpec() > 0 && !DetailBeanHelper.isMultiplePackage(item)) {
                        maxQty = PriceNumberHelper.divQty(maxQty, item.getPsSpec());
                    }

                    if (PriceNumberHelper.getQty2(numNew) > PriceNumberHelper.getQty2(maxQty)) {
                        // Focus is cleared before setText, so the early return above keeps this
                        // watcher from reprocessing the capped value.
                        editText.clearFocus();

                        KeyboardUtils.hideSoftInput(editText);

                        ToastUtils2.show("不能超过最大可订数量！");

                        numNew = maxQty;
                        editText.setText(PriceNumberHelper.displayQty(numNew));
                    }
                }

                // Pieces are stored first, then the actual quantity is derived from pieces and
                // psSpec, and the total label is refreshed from it.
                item.setPcs(PriceNumberHelper.getQty(numNew));

                //由件数换算实发数量
                item.setActuralQty(deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, item.getPcs(), item.getPsSpec()));

                //同步修改显示的内容
                helper.setText(R.id.tv_small_unit_num, "共 " + PriceNumberHelper.displayQty(deliverySheetTypeHelper.convertStockUnitQty(sheetType, item.getPsSpec(), item.getActuralQty(), item.getUnitFactor()))
                        + " " + item.getUnitNo());
                //数量大于0或减少到0时通知变更
                if (PriceNumberHelper.getQty2(item.getActuralQty()) > 0D
                        || (PriceNumberHelper.getQty2(item.getActuralQty()) < preQty) && PriceNumberHelper.getQty2(item.getActuralQty()) == 0D) {
                    // The listener is notified when the quantity is positive, or when it falls to
                    // exactly 0 from a higher value; an edit that leaves 0 at 0 is not reported.
                    changedListener.operate(item);
                }
            }
        };

        //获得焦点时才监听输入
        editText.setTag(R.id.et_num, watcher);
        // The watcher is kept in the tag so the next bind can detach it; it is attached now only
        // if the field already has focus, and afterwards the focus listener adds or removes it.
        if (editText.hasFocus()) editText.addTextChangedListener(watcher);
        editText.setOnFocusChangeListener((view, hasFocus) -> toggleTextWatcher(editText, watcher, hasFocus));

        helper.addOnClickListener(R.id.iv_plus)
                .addOnClickListener(R.id.cl_main)
                .addOnClickListener(R.id.tv_sup_name)
                .addOnClickListener(R.id.iv_v3)
                .addOnClickListener(R.id.iv_subtract);
    }

    /**
     * The flag is cleared after binding, so the tapped row itself is still bound without merging.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //加减操作的条目绑定后清除标记
        if (isAddOrSubtract && position == tapPosition) {
            isAddOrSubtract = false;
        }
    }

    /**
     * Attaches the watcher on focus gain and detaches it on focus loss.
     */
    private static void toggleTextWatcher(TextView textView, TextWatcher watcher, boolean open) {
        if (open) textView.addTextChangedListener(watcher);
        else textView.removeTextChangedListener(watcher);
    }

    /**
     * Does nothing unless the sheet is CA with price permission and a merged supplier name exists.
     */
    private void setSupInfo(BaseViewHolder helper, String suppliersNames) {
        if ("CA".equals(sheetType) && param.getPriceGrant() && CommonUtils.isNotBlank(suppliersNames)) {
            helper.setGone(R.id.tv_sup_name, true)
                    .setText(R.id.tv_sup_name, suppliersNames);
        }
    }

    /**
     * Only rows using the image layout load a picture: the first split URL through Glide, or else
     * a placeholder with the imageloader_uri tag emptied.
     */
    private void setGoodsImg(BaseViewHolder helper, DetailBean item) {
        //图片更新
        if (getDefItemViewType(helper.getLayoutPosition()) == layout_img) {
            if (!DetailBeanHelper.splitItemPicUrl(item.getItemPicUrl()).isEmpty()) {
                GlideUtils.loadImgToRecyclerView(context,
                        DetailBeanHelper.splitItemPicUrl(item.getItemPicUrl()).get(0),
                        ((ImageView) helper.getView(R.id.img)));
            } else {
                helper.setImageResource(R.id.img, R.mipmap.goods_detail);
                helper.getView(R.id.img).setTag(R.id.imageloader_uri, "");
            }
            helper.addOnClickListener(R.id.img);
        }
    }

    /**
     * Shows the whole-piece factor only for PO sheets on YuShang; otherwise the label is left
     * untouched.
     */
    private void updatePsSpec(BaseViewHolder helper, double specsNumber) {
        if (isProcurementOrderSheetType() && ErpVersionType.isYuShang()) {
            helper.setGone(R.id.tvPsSpec, true)
                    .setText(R.id.tvPsSpec, "整件系数:" + PriceNumberHelper.displayQty(specsNumber));
        }
    }

    /**
     * Decides the row layout from the ERP edition alone.
     */
    private boolean supportImg() {
        return ErpVersionType.isWaXiaoV10() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isXiaoWaOrSaas() || ErpVersionType.isYunDing();
    }

    private boolean isWholeSaleOrderSheetType() {
        return "SO".equals(param.getSheetType());
    }

    //要货单
    private boolean isRequestSheetType() {
        return "YH".equals(param.getSheetType());
    }

    /**
     * SS counts as a whole order only on YunFan.
     */
    private boolean isWholeOrderSheetType() {
        return "SS".equals(param.getSheetType()) && (ErpVersionType.isYunFan());
    }

    private boolean isProcurementOrderSheetType() {
        return "PO".equals(param.getSheetType());
    }

    private boolean isQuickInventorySheetType() {
        return "PQ".equals(param.getSheetType());
    }

    private boolean showPrice() {
        return param.getPriceGrant();
    }

    /**
     * Formats item stock with up to two decimals, using DC stock on DS sheets instead.
     */
    private String getStockQty(DetailBean item) {
        String qty = CommonUtils.formatOptionalTwoDecimals(item.getStockQty());
        if (param != null && "DS".equals(param.getSheetType())) {
            qty = CommonUtils.formatOptionalTwoDecimals(item.getDCStockQty());
        }
        return qty;
    }
}
