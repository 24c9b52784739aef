/*
 * The new-order transition, in Manual, NoAudit and Original variants.
 */
package com.garsavel.merchantassistant.base.state;

public interface INewState {

    void setNewForManual();

    void setNewForNoAudit();

    void setNewForOriginal();

}
