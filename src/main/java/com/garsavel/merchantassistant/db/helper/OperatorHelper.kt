/*
 * Answers role and lookup questions about operators and cashiers stored in the local database,
 * opening a session from GlobeUtil.dbManager on each call. Role checks resolve the logged-in
 * operator through UserSession.getOperId() and getOperator. An operRole of "1" counts as super
 * administrator, and a first operGrant character of "1" marks a salesman. The delete methods
 * remove the matching cached row and do nothing when no row is found.
 */
package com.garsavel.merchantassistant.db.helper

import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.db.bean.PosCashierDao
import com.garsavel.merchantassistant.util.GlobeUtil
import io.reactivex.exceptions.UserSession

object OperatorHelper {

    /**
     * 是否是超级管理员
     */
    @JvmStatic
    fun isSuperAdmin(): Boolean {
            // Returns false when the logged-in operator has no matching row.
            var mOperator = getOperator(UserSession.getOperId())
            if (mOperator != null) {
                return "1" == mOperator.operRole
            }
            return false
        }

    /**
     * 是否是业务员
     */
    @JvmStatic
    val isSalesman: Boolean
        get() {
            // A computed property: each read runs a fresh query, so it reflects the current
            // operator row.
            var operator = getOperator(UserSession.getOperId())
            if (operator != null) {
                if (!operator.operGrant.isNullOrEmpty()) {
                    // The null and empty checks above guarantee at least one character here; for
                    // example, grant "1010" gives "1".
                    var str = operator.operGrant.substring(0, 1)
                    if ("1" == str) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * 获取业务员列表  权限第1位为1
     */
    @JvmStatic
    fun getOperateSalesman(): MutableList<Operator> {
        // Loads every operator and keeps those whose operGrant starts with "1". A null or empty
        // table returns a new empty list.
        val mutableList = GlobeUtil.dbManager
            .getSession().operatorDao.loadAll()
        val operNo = mutableListOf<Operator>()
        if (mutableList.isNullOrEmpty()) {
            return operNo
        }
        for (ivp in mutableList) {
            if (ivp.operGrant.isNullOrEmpty()) {
                continue
            }
            val str = ivp.operGrant.substring(0, 1)
            if (str == "1") {
                operNo.add(ivp)
            }
        }
        return operNo
    }

    /**
     * 删除 操作员  缓存
     */
    @JvmStatic
    fun deleteOperator(operatorId: String?) {
        // Returns without deleting when the id is blank or unmatched, since getOperator yields
        // null in both cases.
        val mOperator = getOperator(operatorId) ?: return
        GlobeUtil.dbManager
            .getSession().operatorDao.delete(mOperator)
    }

    /**
     * 删除 收银员  缓存
     */
    @JvmStatic
    fun deleteCashier(operatorId: String?) {
        // Only null or empty ids are rejected here; a whitespace-only id still runs the query.
        if (operatorId.isNullOrEmpty()) return
        val database = GlobeUtil.dbManager
        // unique() returns null when no cashier has this CashierId, which skips the delete.
        val cashier = database.getSession()
            .posCashierDao.queryBuilder()
            .where(PosCashierDao.Properties.CashierId.eq(operatorId))
            .unique()
        if (null != cashier) {
            database.getSession().posCashierDao.delete(cashier)
        }
    }

    /**
     * 按操作员编号查询操作员，编号原样或去除首尾空格后匹配均可
     */
    @JvmStatic
    fun getOperator(operatorId: String?): Operator? {
        try {
            // Blank ids return null before any query runs.
            if (operatorId.isNullOrBlank()) {
                return null
            }
            val queryBuilder = GlobeUtil.dbManager
                .getSession().operatorDao.queryBuilder()
            // Matches the id as given or trimmed, so " 007 " finds a row stored as "007".
            queryBuilder.whereOr(
                OperatorDao.Properties.OperId.eq(operatorId),
                OperatorDao.Properties.OperId.eq(operatorId.toString().trim())
            )
            // If unique() throws, for instance when more than one row matches, the catch below
            // prints it and null is returned.
            val operator = queryBuilder.unique()
            return operator
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getOperatorTel(operatorId: String?): String {
        try {
            if (operatorId.isNullOrBlank()) {
                return ""
            }
            // A missing operator and a null tel both give an empty string.
            val mOperator = getOperator(operatorId) ?: return ""
            return mOperator.tel ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 是否是超级管理员
     */
    @JvmStatic
    fun loginOperatorIsSuperManager(): Boolean {
        // Same rule as isSuperAdmin: true only when the logged-in operator's operRole is "1", and
        // false when no operator is found.
        var mOperator = getOperator(UserSession.getOperId())
        if (mOperator != null) {
            return mOperator.operRole == "1"
        }
        return false
    }
}
