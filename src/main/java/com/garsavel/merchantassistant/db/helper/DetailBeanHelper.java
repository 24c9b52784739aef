/*
 * Copies a local Item into a DetailBean for order lines and holds the item rules that callers test
 * on those beans: franchise purchasing, self-delivery, packaging, fresh and weighed goods, and
 * whether manual discount is allowed. asDetailBean fills the bean once, and the later checks read
 * its logistics, fresh, price and discount fields. Two checks also read the database:
 * getItemUnitNo reads the Item table, and canDisCount reads SysSetting rows. The string helpers at
 * the end split picture URLs and pick out cigarette names from a result list.
 */
package com.garsavel.merchantassistant.db.helper;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.DaoSession;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * item ==> DetailBean 对象转换及商品相关判断
 */
public class DetailBeanHelper {

	/** 转换为DetailBean */
	public static DetailBean asDetailBean(Item item) {
		// A null item still yields a new, empty bean, so callers never get null back.
		final DetailBean detailBean = new DetailBean();
		if (item != null) {
			detailBean.setItemName(item.getName());
			detailBean.setActuralQty(item.getQty());
			detailBean.setItemId(CommonUtils.trimNullToEmpty(item.getItemId()));
			detailBean.setItemSize(item.getItemSize());
			detailBean.setItemSubno(CommonUtils.trimNullToEmpty(item.getBarcode()));
			detailBean.setUnitFactor(item.getUnitFactor());
			detailBean.setUnitNo(CommonUtils.trimNullToEmpty(item.getUnitNo()));
			detailBean.setLifecycleFlag(item.getLifecycleFlag());
			detailBean.setSupNo(CommonUtils.trimNullToEmpty(item.getSupNo()));
			detailBean.setSupName(item.getSupName());
			// The master supplier fields are filled from the same supplier number and name as the
			// supplier fields.
			detailBean.setMasterSupNo(CommonUtils.trimNullToEmpty(item.getSupNo()));
			detailBean.setMasterSupName(item.getSupName());
			detailBean.setDeliveryPrice(item.getDeliveryPrice());
			detailBean.setItemClsId(CommonUtils.trimNullToEmpty(item.getItemClsId()));
			detailBean.setPoolFlag(item.getPoolFlag());
			detailBean.setCtrlStockFlag(item.getCtrlStockFlag());
			detailBean.setItemType(item.getItemType());
			detailBean.setFreshFlag(item.getFreshFlag());
			detailBean.setPsSize(item.getPsSize());
			detailBean.setRetailPrice(PriceNumberHelper.getPrice(item.getRetailPrice()));
			// The actual price starts out equal to the converted retail price.
			detailBean.setActuralPrice(PriceNumberHelper.getPrice(item.getRetailPrice()));
			detailBean.setPurchasePrice(item.getPurchasePrice());
			detailBean.setSalesPrice(item.getSalesPrice());
			detailBean.setVipPrice(PriceNumberHelper.getPrice(item.getVipPrice()));
			detailBean.setVipPrice2(PriceNumberHelper.getPrice(item.getVipPrice2()));
			detailBean.setVipPrice3(PriceNumberHelper.getPrice(item.getVipPrice3()));
			detailBean.setItemBrandId(CommonUtils.trimNullToEmpty(item.getItemBrand()));
			detailBean.setItemBarcode(item.getItemBarcode());
			detailBean.setItemMainBarcode(item.getItemMainBarcode());
			detailBean.setPsSpec(item.getPsSpec());
			detailBean.setPOSBargainingFlag(item.getPOSBargainingFlag());
			detailBean.setGradeItem(item.getGradeItem());
			detailBean.setServesItemFlag(item.getServesItemFlag());
			detailBean.setItemPicUrl(item.getItemPicUrl());
			detailBean.setProductArea(item.getProductArea());
			detailBean.setItemDeptno(item.getItemDeptno());
			detailBean.setPosDiscount(item.getPosDiscount());
			detailBean.setPOSPresentFlag(item.getPOSPresentFlag());
			detailBean.setProductDate(item.getProductDate());
			detailBean.setValidDate(item.getValidDate());
			detailBean.setValidDays(item.getValidDays());
			detailBean.setPfFactor(item.getPfFactor());
			detailBean.setPfUnitNo(item.getPfUnitNo());
			detailBean.setCgSpec(item.getCgSpec());
			detailBean.setCgUnitNo(item.getCgUnitNo());
			detailBean.setLogisticsMode(item.getLogisticsMode());
			detailBean.setSelfPurchaseFlag(item.getSelfPurchaseFlag());
			detailBean.setValidDateFlag(item.getValidDateFlag());
			detailBean.setUniqueCodeFlag(item.getUniqueCodeFlag());
			detailBean.setMinSalePrice(item.getMinSalePrice());
		}
		return detailBean;
	}

	/**
	 * 是否允许加盟商采购该商品,规则：加盟店只允许自配送商品，其他门店均允许
	 */
	public static boolean isAllowFranchiseProcurement(String shopCode, DetailBean bean) {
		// Only franchise stores are limited; every other branch, including an unknown id, may buy
		// the item.
		if (BranchInfoHelper.isFranchiseStore(shopCode)) {
			return isSelfDelivery(bean);
		}
		return true;
	}

	/** 当前商品是否是自配送 */
	public static boolean isSelfDelivery(DetailBean bean) {
		// A blank logistics mode is never treated as self-delivery.
		if (CommonUtils.isNotBlank(bean.getLogisticsMode())) {
			if ("3".equals(bean.getLogisticsMode())) {
				return true;
			}else if("1".equals(bean.getSelfPurchaseFlag())){ //支持门店采购
				// Modes "0" and "2" count only when the item allows store purchase; mode "3"
				// counts without that flag.
				if ("0".equals(bean.getLogisticsMode()) ||
						"2".equals(bean.getLogisticsMode())) {
					return true;
				}
			}
		}
		return false;
	}

	public static String getItemUnitNo(DetailBean bean){
		if(bean != null && CommonUtils.isNotBlank(bean.getItemId())){
			// The unit from the database row wins; the bean's own unit is used only when no row
			// matches the item id.
			List<Item>items=
			getDaoSession().getItemDao().queryBuilder()
					.where(ItemDao.Properties.ItemId.eq(bean.getItemId())).list();
			if(items!=null&&items.size()>0){
				return items.get(0).getUnitNo();
			}else {
				return bean.getUnitNo();
			}
		}
		// A null bean or a blank item id gives an empty string, not null.
		return "";
	}

	private static DaoSession getDaoSession() {
		return GlobeUtil.dbManager.getSession();
	}

	/** 是否是多包装商品 */
	public static boolean isMultiplePackage(DetailBean bean) {
		// Any factor other than exactly 1, such as 0.5 or 6, counts as multiple packaging; a null
		// bean counts as single.
		return bean != null && bean.getUnitFactor() != 1;
	}
	/** 是否是多包装商品 */
	public static boolean isMultiplePackage(double unitFactor) {
		return unitFactor != 1;
	}
	/** 是否为参与秤重的生鲜商品 */
	public static boolean isFreshWeight(String freshFlag) {
		// Weighed fresh goods are the subset Z and 2 of the fresh flags accepted by isFresh.
		return "Z".equalsIgnoreCase(freshFlag)
				|| "2".equalsIgnoreCase(freshFlag);
	}
	/** 是否是生鲜商品 */
	public static boolean isFresh(String freshFlag) {
		return "Z".equalsIgnoreCase(freshFlag)
				|| "J".equalsIgnoreCase(freshFlag)
				|| "1".equals(freshFlag) || "2".equalsIgnoreCase(freshFlag);
	}
	/** 是否是生鲜商品 */
	public static boolean isFresh(DetailBean bean) {
		// A non-blank resItem makes the item fresh whatever its fresh flag says.
		if(CommonUtils.isNotBlank(bean.getResItem()))return true;
		if(CommonUtils.isNullOrBlank(bean.getFreshFlag()))return false;
		return isFresh(bean.getFreshFlag());
	}
	/** 是否为参与秤重的生鲜商品 */
	public static boolean isFreshWeight(DetailBean bean) {
		if(CommonUtils.isNullOrBlank(bean.getFreshFlag()))return false;
		return isFreshWeight(bean.getFreshFlag());
	}

	/**是否可以手动打折*/
	public static boolean canDisCount(DetailBean detailBean){
		// A zero retail price turns off manual discount before any setting is read.
		if(PriceNumberHelper.getPrice2(detailBean.getRetailPrice())!=0){
			boolean canManual;
			// posDiscount "0" forbids discount unless the version is XiaoWa or SaaS and the
			// setting Retail_ForbidDiscount_DiscountByOper is "1"; any other posDiscount allows
			// it.
			if(TextUtils.equals("0",detailBean.getPosDiscount())){
				if(ErpVersionType.isXiaoWaOrSaas()){
					SysSetting forbidDiscount = getDaoSession()
							.getSysSettingDao().queryBuilder()
							.where(SysSettingDao.Properties.SysVarId
									.eq("Retail_ForbidDiscount_DiscountByOper")).unique();
					canManual = forbidDiscount != null
							&& TextUtils.equals(forbidDiscount.getSysVarValue(), "1");
				}else{
					canManual =false;
				}
			}else{
				canManual =true;
			}
			// When the retail price differs from the original price, the SpecPriceItemDis setting
			// must also be "1". For example, retail 8, original 10, posDiscount "1" and
			// SpecPriceItemDis "0" give false.
			if(PriceNumberHelper.getPrice2(detailBean.getRetailPrice())==PriceNumberHelper.getPrice2(detailBean.getOriginalPrice())){
				return canManual;
			}else{
				SysSetting specPriceItemDis = getDaoSession()
						.getSysSettingDao().queryBuilder()
						.where(SysSettingDao.Properties.SysVarId
								.eq("SpecPriceItemDis")).unique();
				boolean canChangeDisWithSpecPrice = specPriceItemDis != null
						&& TextUtils.equals(specPriceItemDis.getSysVarValue(), "1");
				if(canChangeDisWithSpecPrice&&canManual){
					return true;
				}else{
					return false;
				}
			}
		}else{
			return false;
		}
	}

	//拆分逗号分隔的商品图片地址
	public static List<String> splitItemPicUrl(String url){
		ArrayList<String>urls = new ArrayList<>();
		if(CommonUtils.isNotBlank(url)){
			if(url.contains(",")){
				// With a comma, "a.jpg,b.jpg" gives two entries in a fixed-size list from
				// Arrays.asList; otherwise the result is a growable ArrayList with one entry, or
				// empty for a blank URL.
				return Arrays.asList(url.split(","));
			}else{
				urls.add(url);
			}
		}
		return urls;
	}


	private static final ArrayList<String>cigaretteKeys=new ArrayList<String>(
			Arrays.asList(new String[0]));
	public static ArrayList<String>filterCigarettes(List<String>results){
		ArrayList<String>filters = new ArrayList<>();
		if(results !=null&& !results.isEmpty()){
			for (String result : results) {
				// The first result ending in "烟" is added and this break leaves the outer loop, so
				// no later results are checked.
				if(result.endsWith("烟")){
					//以"烟"结尾的直接返回
					filters.add(result);
					break;
				}
			// Results that do not end in "烟" are added when they contain any key from
			// cigaretteKeys.
			for(String key:cigaretteKeys){
				if(result.contains(key)){
					filters.add(result);
					break;
				}
			}
			}
		}
		return filters;
	}

}
