/*
 * Tracks whether a draft sheet has been saved since its last edit, and combines that with the
 * approve flag to decide whether it can be opened.
 */
package com.garsavel.merchantassistant.ui.helper;

/** 已审核单据可直接打开；草稿单据仅在保存当前编辑内容后允许打开。 */
public final class DeliveryAttachmentState {
    private boolean readyForAudit;

    /**
     * Requires details. Flag "1" opens at once, flag "0" only after onSaved, and any other flag,
     * including null, never opens.
     */
    public boolean canOpen(boolean hasDetails, String approveFlag) {
        return hasDetails
                && ("1".equals(approveFlag)
                || ("0".equals(approveFlag) && readyForAudit));
    }

    public boolean isReadyForAudit() {
        return readyForAudit;
    }

    /** 保存成功后调用。 */
    public void onSaved() {
        readyForAudit = true;
    }

    /** 内容发生变化后，需要重新保存。 */
    public void onContentChanged() {
        readyForAudit = false;
    }

    /** 恢复保存状态。 */
    public void restore(boolean readyForAudit) {
        this.readyForAudit = readyForAudit;
    }
}
