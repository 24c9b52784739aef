/*
 * Contract for a year wheel with a selected and current year and a year range, set together or by
 * either end.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

public interface IWheelYearPicker {
	public void setSelectedYear(int year);
	
	public int getCurrentYear();
	
	public int getSelectedYear();
	
	public int getYearStart();
	
	public int getYearEnd();
	
	public void setYearFrame(int yearStart,int yearEnd);
	
	public void setYearEnd(int yearEnd);
	
	public void setYearStart(int yearStart);
	
}
