/*
 * Blocks an item (strategy returns true) when it falls outside a branch's business template.
 * strategy(T) wraps the id from getItemId in a new Item and delegates to strategy(Item). That
 * method resolves the branch id for the ERP version, reads the branch from the database, and calls
 * checkBranchTemplate for that branch. If the branch passes, it then checks each id in the
 * comma-separated deliveryCenterId. checkedBranchId records the resolved branch so that template
 * data is copied onto the Item only for that branch. Toasts appear only when showToast is set.
 */
package com.garsavel.merchantassistant.util.interceptor;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.BranchTemplateList;
import com.garsavel.merchantassistant.db.bean.BranchTemplateListDao;
import com.garsavel.merchantassistant.db.bean.DaoSession;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemTemplateList;
import com.garsavel.merchantassistant.db.bean.ItemTemplateListDao;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.ToastUtils;

import java.util.List;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class AbsTemplateInterceptor<T> implements ItemAddInterceptor<T>
{

    protected final boolean showToast;
    protected String branchId;
    protected String deliveryCenterId;
    /**
     * Branch id resolved by the latest strategy(Item) call, read by checkBranchTemplate.
     */
    private String checkedBranchId;
    /**
     * Taken from the global database manager when the object is built and shared by every query
     * here.
     */
    private final DaoSession daoSession;

    public AbsTemplateInterceptor(boolean showToast, String branchId)
    {
        this.branchId = branchId;
        this.showToast = showToast;
        this.daoSession = GlobeUtil.dbManager.getSession();
    }


    /**
     * deliveryCenterId may hold several ids separated by commas.
     */
    public AbsTemplateInterceptor(boolean showToast, String branchId, String deliveryCenterId)
    {
        this.branchId = branchId;
        this.showToast = showToast;
        this.deliveryCenterId = deliveryCenterId;
        this.daoSession = GlobeUtil.dbManager.getSession();
    }

    /**
     * Subclasses supply the item id to look up for an element.
     */
    public abstract String getItemId(T t);

    public String getBranchId()
    {
        return branchId;
    }

    /**
     * The Item built here carries only the item id, so logistics fields set during the check land
     * on this temporary object.
     */
    @Override
    public boolean strategy(T t)
    {
        Item item = new Item();
        String itemId = getItemId(t);
        item.setItemId(itemId);
        return strategy(item);
    }


    public boolean strategy(Item item)
    {
        String itemId = item.getItemId();
        // A blank branch or item id is not blocked.
        if (TextUtils.isEmpty(itemId) || !CommonUtils.isNotBlank(branchId) || !CommonUtils.isNotBlank(itemId))
        {
            return false;
        }

        boolean isDeliveryTemplate = false;

        try
        {
            // A local copy of branchId is mapped here, so the field keeps the id passed in.
            // checkBranchTemplate compares against the resolved id.
            String branchId = this.branchId;
            // YuYun maps the branch to its shop id. On YunFan, a branch whose property is "0" is
            // never blocked, and any other branch is mapped through getRealBranchId.
            if (ErpVersionType.isYuYun())
            {
                branchId = YuYunFactory.getShopId(branchId);
            } else if (ErpVersionType.isYunFan())
            {
                BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(branchId);
                if (branchInfo != null && "0".equals(branchInfo.getProperty()))
                {
                    return false;
                }
                branchId = YunFanFactory.getRealBranchId(branchId);
            }


            // The resolved branch supplies the display name for toasts and, in some cases, a
            // parent branch.
            QueryBuilder branchInfoQueryBuilder = daoSession.getBranchInfoDao().queryBuilder();
            branchInfoQueryBuilder.where(BranchInfoDao.Properties.BranchId.eq(branchId), new WhereCondition[0]);
            BranchInfo branchInfo = (BranchInfo) branchInfoQueryBuilder.unique();


            String branchName = "";
            if (branchInfo != null)
            {
                branchName = branchInfo.getBranchName();
                // Outside YuYun, a branch with property "8" and a non-blank parent is checked
                // against the parent's templates, while toasts keep the child's name.
                if (!ErpVersionType.isYuYun() && CommonUtils.isNotBlank(branchInfo.getProperty()) && "8".equals(branchInfo.getProperty().trim()))
                {
                    if (CommonUtils.isNotBlank(branchInfo.getUpbranchId()))
                    {
                        branchId = branchInfo.getUpbranchId();
                    }
                }
            }

            // Set before the check so that checkBranchTemplate recognises this id. Delivery-center
            // calls pass other ids and so leave the item's logistics fields untouched.
            checkedBranchId = branchId;
            boolean pendingReceiptsTemplateFlag = checkBranchTemplate(item, itemId, branchId, branchName);


            // Delivery centers decide the result only when the branch itself passed. A branch that
            // blocks returns true at once, and so does no list of delivery centers.
            if (CommonUtils.isNotBlank(deliveryCenterId) && !pendingReceiptsTemplateFlag)
            {
                String[] split = deliveryCenterId.split(",");
                for (String s : split)
                {
                    if (CommonUtils.isNotBlank(s.trim()))
                    {
                        // true means this center blocks, so the next one is tried. The first
                        // center that passes ends the loop with isDeliveryTemplate true.
                        if (checkBranchTemplate(item, itemId, s.trim(), "配送中心"))
                        {
                            isDeliveryTemplate = false;
                            continue;
                        } else
                        {
                            isDeliveryTemplate = true;
                            break;
                        }
                    }
                }
            } else
            {
                return pendingReceiptsTemplateFlag;
            }
        } catch (Exception e)
        {
            // Any failure during the lookups counts as not blocked.
            e.printStackTrace();
            return false;
        }
        // For "A,B" where A blocks and B passes, the result is false. If every center blocks, or
        // no entry is non-blank, isDeliveryTemplate stays false and the item is blocked.
        return !isDeliveryTemplate;
    }

    /**
     * Returns true to block the item for branchId, false to let it through.
     */
    private boolean checkBranchTemplate(Item item, String itemId, String branchId, String branchName)
    {

            QueryBuilder branchTemplateBuilder = daoSession.getBranchTemplateListDao().queryBuilder();
            Property branchNo = BranchTemplateListDao.Properties.BranchNo;
            Property templateNo = BranchTemplateListDao.Properties.TemplateNo;
            // Only template rows with a non-null, non-empty template number count.
            branchTemplateBuilder.where(branchNo.eq(branchId), new WhereCondition[]{templateNo.isNotNull(), templateNo.notEq("")});
            List<BranchTemplateList> branchTemplates = branchTemplateBuilder.list();
            if (branchTemplates == null || branchTemplates.isEmpty())
            {
                // A branch with no template blocks every item on YunFan and allows every item on
                // other versions.
                if (ErpVersionType.isYunFan())
                {
                    if (showToast)
                    {
                        ToastUtils.showToastWithVibrator("此商品不在【" + branchName + "】经营模板范围内");
                    }
                    return true;
                }
                return false;
            }
            QueryBuilder itemTemplateListBuilder = daoSession.getItemTemplateListDao().queryBuilder();
            // Finds rows for this item whose template number belongs to one of this branch's
            // templates.
            itemTemplateListBuilder.join(ItemTemplateListDao.Properties.TemplateNo, BranchTemplateList.class, templateNo)
                    .where(branchNo.eq(branchId));
            itemTemplateListBuilder.where(ItemTemplateListDao.Properties.ItemId.eq(itemId), new WhereCondition[0]);
            List<ItemTemplateList> itemTemplateListlist = itemTemplateListBuilder.list();

            // The first template row's manageFlag alone chooses the mode for all of this branch's
            // templates.
            String manageFlag = branchTemplates.get(0).getManageFlag();
            // With "0", listed items are blocked and unlisted items pass. Any other value requires
            // the item to be listed.
            if (!TextUtils.isEmpty(manageFlag) && "0".equals(manageFlag))
            {
                if (itemTemplateListlist == null || itemTemplateListlist.isEmpty())
                {
                    return false;
                } else
                {
                    //模板在黑名单
                    if (showToast)
                    {
                        ToastUtils.showToastWithVibrator("此商品不在【" + branchName + "】经营模板范围内");
                    }
                    return true;
                }
            } else
            {
                //商品须在模板内

                if (itemTemplateListlist == null || itemTemplateListlist.isEmpty())
                {
                    if (showToast)
                    {
                        ToastUtils.showToastWithVibrator("此商品不在【" + branchName + "】经营模板范围内");
                    }
                    return true;
                } else
                {
                    // Logistics mode and self-purchase flag are copied from the first match only
                    // on YunFan and only for the branch resolved in strategy(Item), not for
                    // delivery centers.
                    if (ErpVersionType.isYunFan() && checkedBranchId.equals(branchId))
                    {
                        item.setLogisticsMode(itemTemplateListlist.get(0).getLogisticsMode());
                        item.setSelfPurchaseFlag(itemTemplateListlist.get(0).getSelfPurchaseFlag());
                    }
                    return false;
                }
            }

    }


}
