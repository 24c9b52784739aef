/*
 * The content-changed transition, in Manual, NoAudit and Original variants.
 */
package com.garsavel.merchantassistant.base.state;

public interface IContentChangedState {

    void setContentChangedForManual();

    void setContentChangedForNoAudit();

    void setContentChangedForOriginal();

}
