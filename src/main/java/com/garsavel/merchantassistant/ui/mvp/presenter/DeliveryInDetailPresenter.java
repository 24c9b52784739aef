/*
 * Presents the detail of an incoming delivery order: saveOrder and auditOrder pass their arguments
 * to the model and return its Observable unchanged, while two checks run locally on the calling
 * thread. checkOriginalQtyNum decides whether an entered quantity must be refused against the
 * quantity of the referenced order, reading its rule from the local SysSetting table in the YunFan
 * variant and from AppSettings otherwise. getActualQty finds which lines of the referenced order a
 * scanned line belongs to, trying three ways of matching in turn, fills the caller's list with
 * them and returns the quantity to use.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.base.ext.ToastExtKt;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryInDetailModel;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.config.AppSettings;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DeliveryInDetailPresenter extends SimpleBasePresenter1<DeliveryInDetailModel> {

    public DeliveryInDetailPresenter(DeliveryInDetailModel model) {
        super(model);
    }

    public Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeanList, String operatorNo, double paymentAmount) {
        return mModel.saveOrder(masterBean, detailBeanList, operatorNo, paymentAmount);
    }

    public Observable<HttpResult> auditOrder(String orderNo, String orderType) {
        return mModel.auditOrder(orderNo, orderType);
    }

    /**
     * 检查数量是否需要与出库数量一致
     */
    public boolean checkOriginalQtyNum(double actuaQty, double originalQty, boolean isGift) {
        //有引用单据
        if (originalQty > 0 && actuaQty != originalQty) {
            // Returns true when the quantity is refused, after a vibrating toast; returns false
            // when there is no reference (originalQty 0 or less), when the quantities are equal,
            // or when the active rule lets the difference through.
            String deliverCheckOrderQty;
            // In the YunFan variant the rule is the SysSetting row with id
            // DeliveryInAccordingOrder; a missing row counts as "0", which refuses nothing.
            if (ErpVersionType.isYunFan()) {
                QueryBuilder settingQuery = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
                WhereCondition varIdCondition = SysSettingDao.Properties.SysVarId.eq("DeliveryInAccordingOrder");
                settingQuery.where(varIdCondition, new WhereCondition[0]);
                SysSetting sysSetting = (SysSetting) settingQuery.unique();
                deliverCheckOrderQty = sysSetting != null ? sysSetting.getSysVarValue() : "0";
                // Here "2" refuses any difference and "1" refuses it only on gift lines, so
                // originalQty 10, actual 8, non-gift with "1" returns false.
                if ("2".equals(deliverCheckOrderQty)) {
                    ToastExtKt.showToastWithVibrator("数量必须与出库数量一致");
                    return true;
                }
                if ("1".equals(deliverCheckOrderQty) && isGift) {
                    ToastExtKt.showToastWithVibrator("数量必须与出库数量一致");
                    return true;
                }
            } else {
                //必须与出库数量一致，否则不允许提交 1
                //不能大于出库数量，否则不允许提交 2
                deliverCheckOrderQty = AppSettings.getDeliveryCheckOrderQty();
                // Outside YunFan the codes mean something else: "1" refuses any difference, "2"
                // only an excess, so with originalQty 10 an actual of 8 passes and 12 fails; blank
                // or other values refuse nothing.
                if (CommonUtils.isNotBlank(deliverCheckOrderQty)) {
                    if ("1".equals(deliverCheckOrderQty)) {
                        ToastExtKt.showToastWithVibrator("数量必须与出库数量一致");
                        return true;
                    }
                    if ("2".equals(deliverCheckOrderQty) && actuaQty > originalQty) {
                        ToastExtKt.showToastWithVibrator("数量不允许大于出库数量");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 获取引用数量
     */
    public String getActualQty(DetailBean detailBean, List<DetailBean> detailBeans, List<DetailBean> quoteList) {
        // Returned as is when no stage matches, in which case quoteList gets nothing added.
        String actualQty = "1";
        //根据item_id unit_no,item_subno匹配取数量
        for (DetailBean detailBean1 : detailBeans) {
            // quoteList is both the output and the stage flag, so a list passed in non-empty makes
            // the later stages skip even if nothing matched here.
            if (isExactMatch(detailBean, detailBean1)) {
                quoteList.add(detailBean1);
                // In the first two stages only the first matching line is quoted, and the quantity
                // is the scanned line's own, not the matched line's.
                actualQty = detailBean.getActuralQty();
                break;
            }
        }

        //根据item_id unit_no匹配取数量
        if (quoteList.isEmpty()) {
            for (DetailBean detailBean1 : detailBeans) {
                if (isPartialMatch(detailBean, detailBean1)) {
                    quoteList.add(detailBean1);
                    actualQty = detailBean.getActuralQty();
                    break;
                }
            }
        }

        // Last stage: load the local ItemUnit rows that carry the scanned sub number and quote
        // every referenced line whose item id is among them.
        if (quoteList.isEmpty()) {
            QueryBuilder itemUnitQuery = helper.ToStringBuilderHelper.itemUnitQueryBuilder(GlobeUtil.dbManager);
            WhereCondition subnoCondition = ItemUnitDao.Properties.ItemSubno.eq(detailBean.getItemSubno());
            itemUnitQuery.where(subnoCondition, new WhereCondition[0]);
            List<ItemUnit> itemUnitp = itemUnitQuery.list();
            if (itemUnitp != null && !itemUnitp.isEmpty()) {
                // every line whose item shares the scanned sub number is quoted; the last one gives the quantity
                for (DetailBean detailBean1 : detailBeans) {
                    boolean isItemIdMatch = false;
                    for (ItemUnit itemUnit : itemUnitp) {
                        if (itemUnit.getItemId().equals(detailBean1.getItemId())) {
                            isItemIdMatch = true;
                            break;
                        }
                    }
                    if (isItemIdMatch) {
                        // Converts across units: scanned quantity times its unit factor, divided
                        // by the matched line's factor; 2 at factor 12 against a line at factor 6
                        // gives 24 / 6 = 4.
                        String unitQty = PriceNumberHelper.mulQty(detailBean.getActuralQty(), detailBean.getUnitFactor());
                        unitQty = PriceNumberHelper.divQty(unitQty, detailBean1.getUnitFactor());
                        quoteList.add(detailBean1);
                        actualQty = unitQty;
                    }
                }
            }
        }
        return actualQty;
    }

    /**
     * Calls equals on the original's values, so the original's item id, unit number and sub number
     * must not be null or a NullPointerException follows.
     */
    private boolean isExactMatch(DetailBean original, DetailBean target) {
        return original.getItemId().equals(target.getItemId())
                && original.getUnitNo().equals(target.getUnitNo())
                && original.getItemSubno().equals(target.getItemSubno());
    }

    /**
     * The looser test used by the second stage, leaving out the sub number.
     */
    private boolean isPartialMatch(DetailBean original, DetailBean target) {
        return original.getItemId().equals(target.getItemId())
                && original.getUnitNo().equals(target.getUnitNo());
    }

}
