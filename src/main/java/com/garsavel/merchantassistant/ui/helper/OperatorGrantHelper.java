/*
 * Answers whether the current operator may perform an action on a kind of order. Each check maps
 * the OrderKind to a function id with GrantUtils.mapFuncId and queries the matching method on the
 * GrantUtils singleton. The two-argument overloads add a sheet id for a per-sheet check, and
 * checkTerminal has no such overload.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.helper.GrantUtils;

import app.util.CommonUtils;

public class OperatorGrantHelper {

    /**
     * Kind-only checks keep no state here, so every call asks GrantUtils again and reflects its
     * current answer.
     */
    public static boolean checkSaveGrant(OrderKind kind) {
        return GrantUtils.getInstance().checkOrderSave(GrantUtils.mapFuncId(kind));
    }

    public static boolean checkAuditGrant(OrderKind kind) {
        return GrantUtils.getInstance().checkOrderAudit(GrantUtils.mapFuncId(kind));
    }

    public static boolean checkAddGrant(OrderKind kind) {
        return GrantUtils.getInstance().checkOrderAdd(GrantUtils.mapFuncId(kind));
    }

    public static boolean checkDiscardGrant(OrderKind kind) {
        return GrantUtils.getInstance().checkOrderDiscard(GrantUtils.mapFuncId(kind));
    }

    public static boolean checkDeleteGrant(OrderKind kind) {
        return GrantUtils.getInstance().checkOrderDelete(GrantUtils.mapFuncId(kind));
    }

    public static boolean checkPrintGrant(OrderKind kind) {
        return GrantUtils.getInstance().checkOrderPrint(GrantUtils.mapFuncId(kind));
    }

    public static boolean checkPriceGrant(OrderKind kind) {
        return GrantUtils.getInstance().checkOrderChangePrice(GrantUtils.mapFuncId(kind));
    }

    public static boolean checkTerminal(OrderKind kind) {
        return GrantUtils.getInstance().checkTerminalGrant(GrantUtils.mapFuncId(kind));
    }

    /**
     * The sheet-specific GrantUtils check is used only when CommonUtils.isNotEmpty(sheetId) is true.
     * Otherwise the result equals the kind-only check. The overloads below follow the same rule.
     */
    public static boolean checkSaveGrant(OrderKind kind, String sheetId) {
        // The fallback calls the one-argument overload rather than this method, so an empty sheet
        // id never causes recursion.
        return CommonUtils.isNotEmpty(sheetId) ?
                GrantUtils.getInstance().checkOrderSave(GrantUtils.mapFuncId(kind), sheetId)
                : checkSaveGrant(kind);
    }

    public static boolean checkAuditGrant(OrderKind kind, String sheetId) {
        return CommonUtils.isNotEmpty(sheetId) ?
                GrantUtils.getInstance().checkOrderAudit(GrantUtils.mapFuncId(kind), sheetId)
                : checkAuditGrant(kind);
    }

    public static boolean checkAddGrant(OrderKind kind, String sheetId) {
        return CommonUtils.isNotEmpty(sheetId) ?
                GrantUtils.getInstance().checkOrderAdd(GrantUtils.mapFuncId(kind), sheetId)
                : checkAddGrant(kind);
    }

    public static boolean checkDiscardGrant(OrderKind kind, String sheetId) {
        return CommonUtils.isNotEmpty(sheetId) ?
                GrantUtils.getInstance().checkOrderDiscard(GrantUtils.mapFuncId(kind), sheetId)
                : checkDiscardGrant(kind);
    }

    public static boolean checkDeleteGrant(OrderKind kind, String sheetId) {
        return CommonUtils.isNotEmpty(sheetId) ?
                GrantUtils.getInstance().checkOrderDelete(GrantUtils.mapFuncId(kind), sheetId)
                : checkDeleteGrant(kind);
    }

    public static boolean checkPrintGrant(OrderKind kind, String sheetId) {
        return CommonUtils.isNotEmpty(sheetId) ?
                GrantUtils.getInstance().checkOrderPrint(GrantUtils.mapFuncId(kind), sheetId)
                : checkPrintGrant(kind);
    }

    public static boolean checkPriceGrant(OrderKind kind, String sheetId) {
        return CommonUtils.isNotEmpty(sheetId) ?
                GrantUtils.getInstance().checkOrderChangePrice(GrantUtils.mapFuncId(kind), sheetId)
                : checkPriceGrant(kind);
    }
}
