package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's RegeocodeAddress (not served here): the address found for a point, its
 * district and the named places at it.
 */
public class RegeocodeAddress {

    private final String formatAddress;
    private final String district;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String formatAddress, String district, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
