/*
 * Holds two string values, SectorCode and ClientPass, with plain getters and setters and no
 * checks. Both start null.
 */
package com.garsavel.merchantassistant.net.response;

public class ICCardRes {
	private String SectorCode;
	private String ClientPass;

	public String getClientPass() {
		return ClientPass;
	}

	public String getSectorCode() {
		return SectorCode;
	}

	public void setClientPass(String clientPass) {
		this.ClientPass = clientPass;
	}

	public void setSectorCode(String sectorCode) {
		this.SectorCode = sectorCode;
	}
}
