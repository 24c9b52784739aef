/*
 * Declares the contract for computing the order detail page's state. The init and section methods
 * all take the order's CreateType together with nullable approve and allocate flags, and some also
 * take list-emptiness or original-order inputs. The five button methods take the same five inputs
 * and each returns a Boolean. Call order and any stored state are not fixed here and are left to
 * implementations.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

import com.garsavel.merchantassistant.base.create.CreateType

/**
 * 订单相关的各部分的状态管理interface
 */
interface IDetailStateManager {

    /**
     * Takes the same five inputs as the button methods at the end, so the navigation state can be
     * built from the same values as each button result.
     */
    fun initNavState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean)
    fun initHeadState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    /**
     * Adds isEmptyList to the three shared inputs.
     */
    fun initState(type: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean)
    fun updateSavedState()
    /**
     * Takes audit visibility as a Boolean rather than the create type and flags.
     */
    fun updateAuditedSate(showAudit: Boolean)

    fun headState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun customerState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun branchState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun bomState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun bomQtyState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun carState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun driverState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun itemDptState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun saleManState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun originalState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    /**
     * Has no parameters, so whatever it sets cannot depend on the create type or either flag.
     */
    fun originalState()
    fun branchDBState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?)
    /**
     * Gets only whether the list is empty, so list-dependent state can be updated without the
     * create type or flags.
     */
    fun listChanged(listEmpty: Boolean)

    /**
     * approveFlag and allocateFlag are nullable here as everywhere in this interface, so every
     * implementation must handle a null flag.
     */
    fun saveButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean
    fun shareButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean
    fun printButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean
    fun auditButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean
    fun payButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean


}
