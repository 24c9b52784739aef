/*
 * Contract for a day wheel: the selected and current day, plus its year and month.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

public interface IWheelDayPicker {
	
	public void setSelectedDay(int day);
	
	public int getCurrentDay();
	
	public int getSelectedDay();
	
	public void setYearAndMonth(int year,int month);

	public void setYear(int year);

	public void setMonth(int month);

	public int getYear();

	public  int getMonth();
	


}
