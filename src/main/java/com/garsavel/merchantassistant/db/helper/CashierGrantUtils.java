/*
 * Answers yes-or-no cashier permission questions for the logged-in user. Each public check passes
 * a fixed 1-based position to checkGrant, which reloads the PosCashier row for the session user id
 * and reads that single character of its spec flag string. Only a "1" at that position grants the
 * permission; a missing user, a missing cashier row, an empty flag or any error gives false.
 * getCashier does the same lookup without clearing cached entities first.
 */
package com.garsavel.merchantassistant.db.helper;

import android.text.TextUtils;

import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.PosCashierDao;
import com.garsavel.merchantassistant.util.GlobeUtil;

import io.reactivex.exceptions.UserSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class CashierGrantUtils {

	/** 检查班结权限 **/
	public static boolean checkBanjie() {
		// The positions are not in method order: price change is 1, retail return is 2, shift
		// close is 3, and discount (11) comes before member card top-up (12).
		return checkGrant(3);
	}

	/** 检查日结权限 **/
	public static boolean checkRijie() {
		return checkGrant(4);
	}

	/** 允许赠送 **/
	public static boolean checkGiveAway() {
		return checkGrant(5);
	}

	/** 检查重印(或重打) 权限 **/
	public static boolean checkRePrint() {
		return checkGrant(6);
	}

	/** 允许挂单 **/
	public static boolean checkPendingOrder() {
		return checkGrant(7);
	}

	/** 允许单项折扣 权限 **/
	public static boolean checkSingleDiscount() {
		return checkGrant(8);
	}

	/** 允许整单折扣 权限 **/
	public static boolean checkWholeDiscount() {
		return checkGrant(9);
	}

	/** 允许会员卡充值 权限 **/
	public static boolean checkVipRecharge() {
		return checkGrant(12);
	}

	/** 允许折扣 权限 **/
	public static boolean checkDiscount() {
		return checkGrant(11);
	}

	/** 允许撤单 权限 **/
	public static boolean checkOrderCancel() {
		return checkGrant(13);
	}

	/** 允许删行 权限 **/
	public static boolean checkDeleteLine() {
		return checkGrant(14);
	}

	/** 允许修改小计数量 权限 **/
	public static boolean checkEditSmallNum() {
		return checkGrant(15);
	}

	/** 允许会员卡消费 权限 **/
	public static boolean checkVipConsume() {
		return checkGrant(16);
	}

	/** 允许订单查询 权限 **/
	public static boolean checkOrderSearch() {
		return checkGrant(17);
	}

	/** 允许订单收银 权限 **/
	public static boolean checkOrderCashier() {
		return checkGrant(18);
	}

	/** 允许新增会员 权限 **/
	public static boolean checkAddVip() {
		return checkGrant(19);
	}

	/** 允许零售退货 权限 **/
	public static boolean checkRetailReturn() {
		return checkGrant(2);
	}

	/** 允许商品改价 权限 **/
	public static boolean checkModifyPrice() {
		return checkGrant(1);
	}

	/**
	 * 检查当前收银员特殊权限标志中第 grantPosition 位(从1开始)是否为"1"
	 */
	private static boolean checkGrant(int grantPosition) {
		try {
			String cashierId = UserSession.getUserId();
			if (!TextUtils.isEmpty(cashierId)) {
				GlobeUtil.dbManager.getSession().getPosCashierDao().detachAll();// 如果截取的数据已存在,则重新获取
				QueryBuilder<PosCashier> posCashierQueryBuilder = GlobeUtil.dbManager.getSession().getPosCashierDao().queryBuilder();
				// unique() throws if more than one cashier row has this id; the catch below then
				// turns that into false.
				PosCashier cashier = posCashierQueryBuilder
						.where(PosCashierDao.Properties.CashierId.eq(cashierId)).unique();
				if (null != cashier && !TextUtils.isEmpty(cashier.getSpecFlag())) {
					// Position p reads the character at index p-1, so for flag "0010" position 3
					// reads "1" and grants. A flag shorter than p makes substring throw, which the
					// catch turns into false.
					String checkItem = cashier.getSpecFlag().substring(grantPosition - 1, grantPosition);
					boolean isRePrint = false;
					// Any character other than "1", including "0", leaves the result false.
					if (!"0".equals(checkItem)) {
						isRePrint = "1".equals(checkItem);
					}
					return isRePrint;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static PosCashier getCashier() {
		QueryBuilder<PosCashier> posCashierQueryBuilder = GlobeUtil.dbManager.getSession().getPosCashierDao().queryBuilder();
		// Unlike checkGrant, this does not catch exceptions, and it returns null when no row
		// matches.
		PosCashier cashier = posCashierQueryBuilder
				.where(PosCashierDao.Properties.CashierId.eq(UserSession.getUserId())).unique();
		return cashier;
	}
}
