/*
 * Serializable holder for a region code and a region name, read and written only through its
 * getters and setters.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;

public class RegionInfo  implements Serializable {
	/**
	 * Kept fixed so serialized copies stay readable as long as this value is unchanged.
	 */
	private static final long serialVersionUID = 26L;
	private String RegionId; /* 区域代码*/
	private String RegionName; /* 区域名称*/
	public String getRegionId() {
		return RegionId;
	}
	public String getRegionName() {
		return RegionName;
	}
	public void setRegionId(String regionId) {
		RegionId = regionId;
	}
	public void setRegionName(String regionName) {
		RegionName = regionName;
	}

	
}
