/*
 * Contract for a month wheel giving the selected and current month.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

public interface IWheelMonthPicker {
	
	public void setSelectedMonth(int month);
	
	public int getCurrentMonth();
	
	public int getSelectedMonth();
	
}
