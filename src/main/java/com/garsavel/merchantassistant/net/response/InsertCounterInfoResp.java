/*
 * Holds the sheet number returned for an inserted counter record, with one plain getter and
 * setter; the class is Serializable.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class InsertCounterInfoResp implements Serializable {
	/**单据号*/
	private String CounterNo;

	public String getCounterNo() {
		return CounterNo;
	}

	public void setCounterNo(String counterNo) {
		CounterNo = counterNo;
	}

	private static final long serialVersionUID = 635492786418984570L;
}
