/*
 * Single-method contract that makes an implementer respond to clicks or not.
 */
package com.garsavel.merchantassistant.base.state;

public interface IState {

    void setClickable(boolean clickable);
}
