/*
 * Renders product rows for a price lookup cart list, showing name and size, and, depending on the
 * ERP build type and the purchase price grant, stock, recent sales, purchase price and retail
 * price. The grant is read once in the constructor, so a change in permission only shows up in a
 * new adapter. carList, supplied through setCarList, is compared by trimmed item id against each
 * row, and only rows already in it show the delete control. Taps on a row or on its delete control
 * go to the ChangedListener, behind a 500 ms double-tap guard.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.library.base.base.BaseAdapter;

import java.util.List;

public class GoodsPriceShopCartDetailAdapter extends BaseAdapter<DetailBean, BaseViewHolder> {

  /**
   * Items already in the cart; null or empty hides the delete control on every row.
   */
  private List<DetailBean> carList;

  private final ChangedListener changedListener;
  private final boolean checkPurchasingPriceGrant;    //判断是否有进货价权限

  /**
   * Implemented by the owning screen: addItem fires on a row tap and delect on a tap of the delete
   * control.
   */
  public interface ChangedListener {
    void addItem(DetailBean item);

    void delect(DetailBean item);
  }

  public void setCarList(List<DetailBean> carList) {
    this.carList = carList;
    notifyDataSetChanged();
  }

  public GoodsPriceShopCartDetailAdapter(List<DetailBean> items, ChangedListener changedListener) {
    super(R.layout.goods_price_cart_goods_item, items);
    this.changedListener = changedListener;
    checkPurchasingPriceGrant = GrantUtils.getInstance().checkPurchasingPriceGrant();
  }

  @Override public void convert(BaseViewHolder holder, DetailBean detailBean) {
    holder.setText(R.id.tv_name, detailBean.getItemName());
    // The stock and recent sales views are hidden with INVISIBLE on the YunFan build, so they keep
    // their space in the layout.
    holder.setVisible(R.id.tv_inventory,!ErpVersionType.isYunFan());
    holder.setVisible(R.id.tv_daily_sales,!ErpVersionType.isYunFan());
    holder.setText(R.id.tv_inventory, "库存:" + CommonUtils.formatOptionalTwoDecimals(detailBean.getStockQty()));
    holder.setText(R.id.tv_daily_sales, "日销:" + CommonUtils.formatOptionalTwoDecimals(detailBean.getFewDaysSellQty()));
    String itemSize = detailBean.getItemSize();
    holder.setText(R.id.tv_size, "规格:" + (itemSize == null ? "" : itemSize));
    // Purchase price appears only on the YunFan build when the grant is held; otherwise the text
    // is cleared so a recycled row keeps no old value.
    if (checkPurchasingPriceGrant && ErpVersionType.isYunFan()) {
      holder.setText(R.id.tv_in_price, "进价:" + CommonUtils.formatOptionalTwoDecimalsString(detailBean.getPurchasePrice()));
    } else {
      holder.setText(R.id.tv_in_price, "");
    }
    if (ErpVersionType.isYunFan()) {
      holder.setText(R.id.tv_sale_price, "售价:" + CommonUtils.formatOptionalTwoDecimalsString(detailBean.getRetailPrice()));
    } else {
      holder.setText(R.id.tv_sale_price, "");
    }
    try {
      // Every branch sets tv_delect visibility, so a recycled row never keeps another item's
      // state. Non-matching entries hide it, and the first entry whose trimmed id matches shows it
      // and stops the scan, e.g. cart id " 123" matches row id "123".
      if (carList != null && carList.size() > 0) {
        for (DetailBean carBean :
            carList) {
          if (CommonUtils.isNotBlank(carBean.getItemId()) && CommonUtils.isNotBlank(detailBean.getItemId()) && carBean.getItemId().trim().equals(detailBean.getItemId().trim())) {
            holder.setVisible(R.id.tv_delect, true);
            break;
          } else {
            holder.setGone(R.id.tv_delect, false);
          }
        }
      } else {
        holder.setGone(R.id.tv_delect, false);
      }
      holder.getView(R.id.cl_main).setOnClickListener(view -> {
        // A click within 500 ms of the previous one is dropped, so a double tap adds the item
        // once.
        if (ButtonUtils.isFastDoubleClick(500)) {
          return;
        }
        changedListener.addItem(detailBean);
      });
      holder.getView(R.id.tv_delect).setOnClickListener(view -> {
        if (ButtonUtils.isFastDoubleClick(500)) {
          return;
        }
        changedListener.delect(detailBean);
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
