/*
 * Describes one printable column as a ColumnNo and ColumnDesc pair, set by the constructor or the
 * setters. It is Serializable without a declared serialVersionUID, so the runtime derives one from
 * the class structure.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class ItemPrintColumnBean implements Serializable{

	private String ColumnNo;
	private String ColumnDesc;
	public ItemPrintColumnBean(String columnNo, String columnDesc) {
		super();
		ColumnNo = columnNo;
		ColumnDesc = columnDesc;
	}


	public String getColumnDesc() {
		return ColumnDesc;
	}
	public String getColumnNo() {
		return ColumnNo;
	}
	public void setColumnDesc(String columnDesc) {
		ColumnDesc = columnDesc;
	}
	public void setColumnNo(String columnNo) {
		ColumnNo = columnNo;
	}

}
