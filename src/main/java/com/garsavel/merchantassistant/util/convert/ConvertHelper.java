/*
 * Fills one list row's views from a DetailBean: name, barcode or sub-number, item size, subtotal,
 * a price-and-quantity line and an error icon. Two per-helper settings steer the output,
 * priceGrant (default true) and sheetType (default null); every onConvert call reads them, so
 * changing one affects only rows bound afterward. With prices hidden, the row shows quantity alone
 * and hides the subtotal and currency label. For sheet types that require an order, a piece count
 * with its unit is appended to the quantity text.
 */
package com.garsavel.merchantassistant.util.convert;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.config.CartPrefs;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

public class ConvertHelper<T extends DetailBean> {

    protected final Context context;
    private boolean priceGrant = true;

    private String sheetType;

    public ConvertHelper(Context context) {
        this.context = context;
    }

    /** Entry point used by the error icon's click listener. */
    public static void onErrorMsgClick(ConvertHelper helper, DetailBean bean, View view) {
        helper.showErrorPrompt(bean, view);
    }

    private String addPieceNum(T itemPriceInfo) {
        // A null sheetType, meaning setSheetType was never called, suppresses the piece suffix.
        if (sheetType == null) {
            return "";
        }
        if (!DeliverySheetTypeHelper.isMustReqOrder(sheetType)) {
            return "";
        }
        // A spec of zero, negative or exactly 1 adds nothing; e.g. spec 12 appends a full-width
        // comma, displayQty(pcs) and the piece unit.
        if (itemPriceInfo.getPsSpec() > 0 && itemPriceInfo.getPsSpec() != 1) {
            return "，" + PriceNumberHelper.displayQty(itemPriceInfo.getPcs())
                    + getPcsUnitNo(itemPriceInfo);
        }
        return "";
    }

    private String getPcsUnitNo(T itemPriceInfo) {
        // Reached only after addPieceNum's null check, so sheetType is non-null; sheet types other
        // than wholesale and procurement fall back to the literal 件.
        if (DeliverySheetTypeHelper.isWholeSaleSheet(sheetType)) {
            return itemPriceInfo.getPfUnitNo();
        }
        if (DeliverySheetTypeHelper.isProcurementSheet(sheetType)) {
            return itemPriceInfo.getCgUnitNo();
        }
        return "件";
    }

    private void showErrorPrompt(DetailBean newsBean, View view) {
        // Builds a new dialog from the helper's context on each click, showing the bean's error
        // message as it is at click time.
        new PromptDialog(context, newsBean.getErrorMsg()).hideCancel()
                .show();
    }

    public void onConvert(BaseViewHolder helper, T itemPriceInfo) {
        String itemSize = ItemSizeHelper.getDisplayItemSize(itemPriceInfo, sheetType);
        // The barcode wins; the sub-number shows only when the barcode is blank, and a blank item
        // size becomes an empty string.
        helper.setText(R.ViewIds.tv_title, itemPriceInfo.getItemName())
                .setText(R.ViewIds.tv_itemNo,
                        CommonUtils.isNotBlank(itemPriceInfo.getItemBarcode()) ? itemPriceInfo.getItemBarcode() : itemPriceInfo.getItemSubno())
                .setText(R.ViewIds.tv_item_size, !CommonUtils.isNotBlank(itemSize) ? "" : itemSize);
        // When CartPrefs.screenOrientation is true, the subtotal is shown without the ¥ prefix.
        if (CartPrefs.screenOrientation) {
            helper.setText(R.ViewIds.tv_subAmt, PriceNumberHelper.displayAmt(itemPriceInfo.getSubAmt()));
        } else {
            helper.setText(R.ViewIds.tv_subAmt, "¥" + PriceNumberHelper.displayAmt(itemPriceInfo.getSubAmt()));
        }
        if (priceGrant) {
            // Produces text shaped like ¥price × qty followed by the unit and any piece suffix,
            // with no space between quantity and unit.
            helper.setText(R.ViewIds.tv_price_num, "¥"
                    + PriceNumberHelper.displayPrice(itemPriceInfo.getActuralPrice())
                    + " × "
                    + PriceNumberHelper.displayQty(itemPriceInfo.getActuralQty())
                    + itemPriceInfo.getUnitNo()
                    + addPieceNum(itemPriceInfo));
            helper.setVisible(R.ViewIds.tv_subAmt, true);

            TextView tvYuan = helper.getView(R.ViewIds.tv_yuan);
            // Some row layouts may lack tv_yuan, hence the null check before changing its
            // visibility.
            if (tvYuan != null) {
                tvYuan.setVisibility(View.VISIBLE);
            }
        } else {
            // Quantity only; a space separates it from the unit just when screenOrientation is
            // true.
            helper.setText(R.ViewIds.tv_price_num, PriceNumberHelper.displayQty(itemPriceInfo.getActuralQty()) +
                    (CartPrefs.screenOrientation ? " " : "") + itemPriceInfo.getUnitNo()
                    + addPieceNum(itemPriceInfo));
            helper.setVisible(R.ViewIds.tv_subAmt, false);

            TextView tvYuan = helper.getView(R.ViewIds.tv_yuan);
            if (tvYuan != null) {
                tvYuan.setVisibility(View.GONE);
            }
        }
        // In BaseViewHolder the setGone flag true shows the icon and false hides it.
        if (CommonUtils.isNotBlank(itemPriceInfo.getErrorMsg())) {
            helper.setGone(R.ViewIds.iv_error_msg, true)
                    .setOnClickListener(R.ViewIds.iv_error_msg, v -> onErrorMsgClick(this, itemPriceInfo, v));
        } else {
            // Clearing the listener stops a recycled row from keeping a click handler bound to an
            // earlier bean's error.
            helper.setGone(R.ViewIds.iv_error_msg, false).setOnClickListener(R.ViewIds.iv_error_msg, null);
        }
    }

    /**
     * Takes effect on the next onConvert; rows already bound keep their text until they are bound
     * again.
     */
    public void setPriceGrant(boolean priceGrant) {
        this.priceGrant = priceGrant;
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }
}
