/*
 * Builds a fresh MasterBean carrying the given sheet type plus the sheet id, number, operator and
 * approve flag of an existing order header.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.net.response.MasterBean;

/** 构造订单头信息的副本。 */
public final class AttachmentMasterHelper {
    private AttachmentMasterHelper() {
    }

    /** 以指定单据类型复制订单头的单据编号、操作员和审核标记。 */
    public static MasterBean forCurrentOrder(MasterBean master, String sheetType) {
        // Every other MasterBean field keeps its default value; master must be non-null, since its
        // getters are called directly.
        MasterBean bound = new MasterBean();
        bound.setSheetType(sheetType);
        bound.setSheetId(master.getSheetId());
        bound.setSheetNo(master.getSheetNo());
        bound.setOperId(master.getOperId());
        bound.setOperName(master.getOperName());
        bound.setApproveFlag(master.getApproveFlag());
        return bound;
    }
}
