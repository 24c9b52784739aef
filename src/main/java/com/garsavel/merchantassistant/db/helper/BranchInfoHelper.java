/*
 * Answers branch questions from the local BranchInfo and Operator tables through greenDAO: what
 * kind of branch a branch id is, which branches an operator may use, and how branches link to
 * their parent branch. The kind checks go through queryBranchInfo, so a missing or failing lookup
 * makes each of them return false. The login-branch variants feed them the shop code from
 * AppHelper, and the branch-tree lookups compare UpbranchId with a branch id. Operator grants are
 * a semicolon-separated list of branch ids.
 */
package com.garsavel.merchantassistant.db.helper;

import android.text.TextUtils;

import app.defaults.AppHelper;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.DaoSession;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.UserSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 分店信息辅助类
 */
public class BranchInfoHelper {
	/**
	 * Session taken once when the class loads; most other methods fetch a fresh session from
	 * GlobeUtil.dbManager on every call.
	 */
	private static final DaoSession daoSession = GlobeUtil.dbManager.getSession();

	/** 是否是加盟店 */
	public static boolean isFranchiseStore(String branchId) {
		BranchInfo branchInfo = queryBranchInfo(branchId);
		// Property codes "3" and "5" both count as a franchise store, so either one returns true.
		return branchInfo != null && ("3".equals(branchInfo.getProperty()) || "5".equals(branchInfo.getProperty()));
	}

	/** 是否是总部 */
	public static boolean isHeadBranch(String branchId) {
		BranchInfo branchInfo = queryBranchInfo(branchId);
		return branchInfo != null && "0".equals(branchInfo.getProperty());
	}
	public static boolean loginBranchIsHeadBranch() {
		return isHeadBranch(AppHelper.getShopCode());
	}

	/**登录的门店是否是加盟店**/
	public static boolean loginBranchIsFranchiseStore() {
		return isFranchiseStore(AppHelper.getShopCode());
	}

	/** 是否是总部或配送中心 */
	public static boolean isHeadOrCenterBranch(String branchId) {
		BranchInfo branchInfo = queryBranchInfo(branchId);
		return branchInfo != null && ("0".equals(branchInfo.getProperty()) || "1".equals(branchInfo.getProperty()));
	}
	public static boolean loginBranchIsHeadOrCenterBranch() {
		return isHeadOrCenterBranch(AppHelper.getShopCode());
	}

	/**
	 * 查询分店信息
	 */
	public static BranchInfo queryBranchInfo(String branchId) {
		try {
			// A null id is replaced by "" so the eq condition never gets null; if more than one
			// row matches, unique() throws, and the catch below logs it and returns null.
			return daoSession.getBranchInfoDao().queryBuilder().where(BranchInfoDao.Properties.BranchId.eq(branchId==null?"":branchId)).unique();
		} catch (Exception e) {
			ExceptionLogKt.logFile(e);
		}
		return null;
	}

	/**
	 * 查询操作员下面的分店门店
	 */
	public static List<BranchInfo> findOperatorGrantBranchList(String operId) {
		Operator operator = GlobeUtil.dbManager.getSession().getOperatorDao().queryBuilder().where(OperatorDao.Properties.OperId.eq(operId)).unique();
		if (null != operator) {
			QueryBuilder<BranchInfo> queryBuilder = GlobeUtil.dbManager.getSession().getBranchInfoDao().queryBuilder();
			// An operator with no grant list may use every branch, so the query runs with no
			// condition.
			if (TextUtils.isEmpty(operator.getGrantBranch())) {
				return queryBuilder.list();
			} else {
				// Empty parts are dropped, so "A;;B" queries only the ids A and B.
				String[] grantBranch = operator.getGrantBranch().split(";");
				List<String> grant = new ArrayList<>();
				for (String branch : grantBranch) {
					if (!TextUtils.isEmpty(branch)) {
						grant.add(branch);
					}
				}
				return queryBuilder.where(BranchInfoDao.Properties.BranchId.in(grant.toArray())).list();
			}
		} else {
			// An unknown operator gives null rather than an empty list, so callers must check for
			// null.
			return null;
		}
	}

	/**
	 * 登录门店下仅有一个下级分店时返回该分店
	 */
	public static BranchInfo findLoginBranchHouse() {
		List<BranchInfo> branchInfos = findStoreHouse(AppHelper.getShopCode());
		// Zero or several child branches both give null; only a single child is returned.
		if (null != branchInfos && branchInfos.size() == 1) {
			return branchInfos.get(0);
		}
		return null;
	}

	/**
	 * 查找上级为指定门店的分店
	 * @param shopCode 上级门店编号
	 * @return 下级分店列表
	 */
	public static List<BranchInfo> findStoreHouse(String shopCode) {
		List<BranchInfo> houses = GlobeUtil.dbManager.getSession().getBranchInfoDao().queryBuilder()
				.where(BranchInfoDao.Properties.UpbranchId.eq(shopCode)).list();
		return houses;
	}


	public static BranchInfo findUpbranchBranch(String branchId) {

		BranchInfo branchInfo = queryBranchInfo(branchId);

		// A blank parent id means there is no parent branch, so the second lookup is skipped.
		if(null != branchInfo && !TextUtils.isEmpty(branchInfo.getUpbranchId())){
			return queryBranchInfo(branchInfo.getUpbranchId());
		}
			return null;

	}


	/**
	 * 获取默认开单的分店信息（分店操作员的分管分店如有且只有一个，并且下没有更低一级分店，那该分店即是默认开单分店，否则返回null）
	 * */
	public BranchInfo getDefaultBranchInfoForOrder() {
		// The operator is looked up by the current session user id, so the result depends on who
		// is logged in.
		Operator operator = OperatorHelper.getOperator(UserSession.getUserId());
		if (operator == null) return null;

        if(CommonUtils.isNotBlank(operator.getGrantBranch())) {
            // String.split drops trailing empty parts, so "A;" still gives one id and can qualify,
            // while "A;B" gives two and returns null.
            String[] grantBranches = operator.getGrantBranch().split(";");
            if (grantBranches.length == 1 && CommonUtils.isNotBlank(grantBranches[0])) {
                BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(grantBranches[0]);
                if (branchInfo != null) {
                    // The granted branch qualifies only if no branch names it as its parent.
                    List<BranchInfo> branchInfos = daoSession.getBranchInfoDao().queryBuilder().where(BranchInfoDao.Properties.UpbranchId.eq(branchInfo.getBranchId())).list();
                    if(branchInfos == null || branchInfos.isEmpty()) {
                        return branchInfo;
                    }
                }
            }
        }

		return  null;
	}

	public static boolean yunfanLoginHead() {
		// True only when both the ERP version check and the head-branch check pass.
		if(ErpVersionType.isYunFan() && loginBranchIsHeadBranch()){
			return true;
		}else {
			return false;
		}
	}
}
