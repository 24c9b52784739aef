/*
 * Pairs an ItemClsNo with its ItemClsName, exposed both as public fields and through accessors.
 * Only the two-argument constructor is declared, so the class has no no-argument constructor.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class ItemClsBean implements Serializable {

	private static final long serialVersionUID = 15L;

	public String ItemClsNo;

	public String ItemClsName;

	public ItemClsBean(String itemClsNo, String itemClsName) {
		super();
		ItemClsNo = itemClsNo;
		ItemClsName = itemClsName;
	}


	public String getItemClsName() {
		return ItemClsName;
	}

	public String getItemClsNo() {
		return ItemClsNo;
	}

	public void setItemClsName(String itemClsName) {
		ItemClsName = itemClsName;
	}

	public void setItemClsNo(String itemClsNo) {
		ItemClsNo = itemClsNo;
	}

}
