/*
 * The audited transition, in Manual, NoAudit and Original variants.
 */
package com.garsavel.merchantassistant.base.state;

public interface IAuditedState {

    void setAuditedForManual();

    void setAuditedForNoAudit();

    void setAuditedForOriginal();
}
