/*
 * Contract for turning a component's debug mode on or off.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

public interface IDebug {
	public void setDebug(boolean enableDebug);
}
