/*
 * Wraps one ItemSubno string in a Serializable bean, with a fixed serialVersionUID that keeps its
 * serialized identity stable when compatible members change.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class ItemSubnoBean implements Serializable {

	private static final long serialVersionUID = -8082560637390889627L;
	private String ItemSubno;

	public String getItemSubno() {
		return ItemSubno;
	}

	public void setItemSubno(String itemSubno) {
		ItemSubno = itemSubno;
	}
}
