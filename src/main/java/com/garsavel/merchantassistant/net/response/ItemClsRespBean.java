/*
 * Carries a single ItemClsNo as text behind a plain getter and setter.
 */
package com.garsavel.merchantassistant.net.response;

public class ItemClsRespBean {
	
	private String ItemClsNo;

	public String getItemClsNo() {
		return ItemClsNo;
	}

	public void setItemClsNo(String itemClsNo) {
		ItemClsNo = itemClsNo;
	}

}
