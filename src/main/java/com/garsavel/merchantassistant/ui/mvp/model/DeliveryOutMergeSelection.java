/*
 * Tracks the orders picked for one merged delivery-out, keyed by sheet number in the order they
 * were picked. The first accepted order fixes the branch ids, auto WMS flag and item department,
 * and later picks that differ are rejected with a reason. Removing the last order through toggle,
 * or calling clear, resets that context so the next pick sets it again. canSubmit requires at
 * least two orders.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 配送出库合单建立后，每次勾选都必须与首张订单保持相同门店上下文。
 */
public class DeliveryOutMergeSelection {

    /**
     * Insertion order is kept, so getSheetNos returns sheet numbers in selection order.
     */
    private final Map<String, MasterBean> selectedOrders = new LinkedHashMap<>();
    private String branchId;
    private String branchIdDb;
    private String autoWmsFlag;
    private String itemDptNo;

    /**
     * Maps null and empty to the same value, without trimming, so " " still differs from "".
     */
    private static String normalize(String value) {
        return value == null || value.isEmpty() ? "" : value;
    }

    public int size() {
        return selectedOrders.size();
    }

    public boolean canSubmit() {
        return selectedOrders.size() >= 2;
    }

    public boolean contains(String sheetNo) {
        return selectedOrders.containsKey(sheetNo);
    }

    public void clear() {
        selectedOrders.clear();
        branchId = null;
        branchIdDb = null;
        autoWmsFlag = null;
        itemDptNo = null;
    }

    public List<String> getSheetNos() {
        return new ArrayList<>(selectedOrders.keySet());
    }

    /**
     * Deselecting is checked first, so an order already picked can always be removed. A new order
     * must have approve flag "0" and match the stored context. Branch ids are compared raw, so
     * null only equals null, while flag and department are normalized first: a first order with a
     * null department accepts a second order with "".
     */
    public ToggleResult toggle(MasterBean order) {
        if (selectedOrders.containsKey(order.getSheetNo())) {
            selectedOrders.remove(order.getSheetNo());
            if (selectedOrders.isEmpty()) {
                branchId = null;
                branchIdDb = null;
                autoWmsFlag = null;
                itemDptNo = null;
            }
            return ToggleResult.DESELECTED;
        }
        if (!"0".equals(order.getApproveFlag())) {
            return ToggleResult.REJECTED_NOT_UNAUDITED;
        }
        if (!selectedOrders.isEmpty()
                && (!Objects.equals(branchId, order.getBranchId())
                || !Objects.equals(branchIdDb, order.getBranchIdDb()))) {
            return ToggleResult.REJECTED_DIFFERENT_BRANCH;
        }
        if (!selectedOrders.isEmpty()
                && !Objects.equals(autoWmsFlag, normalize(order.getAutoWmsFlag()))) {
            return ToggleResult.REJECTED_DIFFERENT_AUTO_WMS_FLAG;
        }
        if (!selectedOrders.isEmpty()
                && !Objects.equals(itemDptNo, normalize(order.getItemDptNo()))) {
            return ToggleResult.REJECTED_DIFFERENT_ITEM_DEPARTMENT;
        }
        // Only the first accepted order records the context; later accepted orders already match
        // it.
        if (selectedOrders.isEmpty()) {
            branchId = order.getBranchId();
            branchIdDb = order.getBranchIdDb();
            autoWmsFlag = normalize(order.getAutoWmsFlag());
            itemDptNo = normalize(order.getItemDptNo());
        }
        selectedOrders.put(order.getSheetNo(), order);
        return ToggleResult.SELECTED;
    }

    public enum ToggleResult {
        SELECTED,
        DESELECTED,
        REJECTED_NOT_UNAUDITED,
        REJECTED_DIFFERENT_BRANCH,
        REJECTED_DIFFERENT_AUTO_WMS_FLAG,
        REJECTED_DIFFERENT_ITEM_DEPARTMENT
    }
}
