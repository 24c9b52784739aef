/*
 * Holds one PifaPriceClass as an id and name pair. The fields are public, so they can be changed
 * directly as well as through the setters.
 */
package com.garsavel.merchantassistant.net.response;

public class LevelBean {

	public String PifaPriceClassId;
	public String PifaPriceClassName;

	public String getPifaPriceClassId() {
		return PifaPriceClassId;
	}

	public String getPifaPriceClassName() {
		return PifaPriceClassName;
	}

	public void setPifaPriceClassId(String pifaPriceClassId) {
		PifaPriceClassId = pifaPriceClassId;
	}

	public void setPifaPriceClassName(String pifaPriceClassName) {
		PifaPriceClassName = pifaPriceClassName;

	}
}
