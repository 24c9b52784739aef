/*
 * Contract for an hour wheel with a selected and current hour and a start-to-end range, set
 * together or one end at a time.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

public interface IWheelHourPicker {
	public void setSelectedHour(int hour);
	
	public int getCurrentHour();
	
	public int getSelectedHour();
	
	public int getHourStart();
	
	public void setHourEnd(int hourEnd);
	
	public void setHourFrame(int hourStart,int hourEnd);
	
	public int getHourEnd();
	
	public void setHourStart(int hourStart);
}
