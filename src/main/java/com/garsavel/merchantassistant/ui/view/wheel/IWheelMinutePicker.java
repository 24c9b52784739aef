/*
 * Contract for a minute wheel with a selected and current minute, a start-to-end range set
 * together or by either end, and a raw List of data.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

import java.util.List;

public interface IWheelMinutePicker {
	public void setSelectedMinute(int minute);
	
	public int getCurrentMinute();
	
	public int getSelectedMinute();
	
	public int getMinuteEnd();
	
	public void setMinuteFrame(int minuteStart,int minuteEnd);
	
	public int getMinuteStart();
	
	public void setMinuteEnd(int minuteEnd);
	
	public void setMinuteStart(int minuteStart);

	public void setData(List data);
}
