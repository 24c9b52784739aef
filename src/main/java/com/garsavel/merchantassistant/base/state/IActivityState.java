/*
 * Deprecated contract listing the six order-state transitions; each state class maps these to one
 * variant.
 */
package com.garsavel.merchantassistant.base.state;

@Deprecated
public interface IActivityState {

    void setNew();

    void setSaved();

    void setContentChanged();

    void setAudited();

    void setHasGoods();
    void setHasNotGoods();

}
