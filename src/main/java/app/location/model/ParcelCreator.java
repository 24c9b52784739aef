/*
 * Rebuilds many location, map and search value types from a Parcel through one Parcelable.Creator,
 * with the id given at construction choosing the type. newArray and createFromParcel switch on the
 * same id: 0 to 13 each map to one class, and any other id yields a CharPair. Each branch reads
 * fields in the exact order that type's writer put them, so both sides must change together. The
 * LocationOptions branch also assigns two static fields of LocationOptions, so reading one
 * instance changes state shared by every instance.
 */
package app.location.model;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import bitmap.BitmapInfo;

import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;

import transit.BusLine;
import transit.BusStation;

import tasks.Coordinate;
import tasks.LocationOptions;
import tasks.LocationResult;

import marker.MarkerData;

import geo.GeoBounds;
import geo.GeoPoint;

import search.AddressResult;
import search.AoiInfo;
import search.DistrictInfo;
import search.ProvinceInfo2;
import search.RoadInfo;
import search.SearchTip;

import text.CharPair;

/**
 * 创建Parcel实例的工厂类<br/>
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * ID
     **/
    private final int id;

    /**
     * 构造一个新的CREATOR
     *
     * @param id ID
     */
    public ParcelCreator(int id) {
        // Fixed for the creator's lifetime; one creator instance serves exactly one target type.
        this.id = id;
    }

    /**
     * The array type for an id must match the object type createFromParcel returns for that id, or
     * storing the created objects into the array fails.
     */
    @Override
    public final Object[] newArray(int size) {
        // Every id outside 0 to 13 falls through to a CharPair
        // array
        switch (id) {
            case 0:
                return new PoiInfo[size];
            case 1:
                return new LocationResult[size];
            case 2:
                return new LocationOptions[size];
            case 3:
                return new Coordinate[size];
            case 4:
                return new MarkerData[size];
            case 5:
                return new BitmapInfo[size];
            case 6:
                return new GeoPoint[size];
            case 7:
                return new GeoBounds[size];
            case 8:
                return new SearchTip[size];
            case 9:
                return new ProvinceInfo2[size];
            case 10:
                return new DistrictInfo[size];
            case 11:
                return new AddressResult[size];
            case 12:
                return new AoiInfo[size];
            case 13:
                return new RoadInfo[size];
        }
        return new CharPair[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Each branch consumes exactly the bytes its type's writer produced; a branch that reads
        // one value too many or too few shifts every later read in the same Parcel.
        switch (this.id) {
            case 0: {
                // These empty-string and zero defaults are all overwritten by the reads below;
                // readString returns null when null was written, so string fields can still end up
                // null.
                PoiInfo poi = new PoiInfo();
                poi.poiId = "";
                poi.adCode = "";
                poi.address = "";
                poi.poiType = "";
                poi.typeCode = "";
                poi.latitude = 0.0;
                poi.longitude = 0.0;
                poi.poiName = "";
                poi.city = "";
                poi.province = "";
                poi.tel = "";
                // Eleven values in stream order: five strings, two doubles, then four more
                // strings.
                poi.poiId = source.readString();
                poi.adCode = source.readString();
                poi.address = source.readString();
                poi.poiType = source.readString();
                poi.typeCode = source.readString();
                poi.latitude = source.readDouble();
                poi.longitude = source.readDouble();
                poi.poiName = source.readString();
                poi.city = source.readString();
                poi.province = source.readString();
                poi.tel = source.readString();
                return poi;
            }
            case 1: {
                // The platform Location creator consumes the base Location data first, and the
                // result is passed to the LocationResult constructor; the subclass fields follow
                // in the stream.
                Location base = Location.CREATOR.createFromParcel(source);
                LocationResult result = new LocationResult(base);
                result.province = source.readString();
                result.city = source.readString();
                result.district = source.readString();
                result.cityCode = source.readString();
                result.adCode = source.readString();
                result.address = source.readString();
                result.country = source.readString();
                result.road = source.readString();
                result.errorCode = source.readInt();
                result.errorInfo = source.readString();
                result.locationDetail = source.readString();
                // Booleans travel as ints, and any nonzero value reads as true.
                result.offset = source.readInt() != 0;
                result.fixLastLocation = source.readInt() != 0;
                // Latitude and longitude are not adjacent in the stream; description and
                // locationType sit between them, so moving either read breaks the layout.
                result.latitudeValue = source.readDouble();
                result.description = source.readString();
                result.locationType = source.readInt();
                result.longitudeValue = source.readDouble();
                result.mock = source.readInt() != 0;
                result.street = source.readString();
                result.streetNumber = source.readString();
                result.aoiName = source.readString();
                result.poiName = source.readString();
                result.gpsAccuracyStatus = source.readInt();
                result.satellites = source.readInt();
                result.floor = source.readString();
                result.buildingId = source.readString();
                result.coordType = source.readString();
                result.trustedLevel = source.readInt();
                result.scenario = source.readInt();
                return result;
            }
            case 2: {
                // Most of these defaults are overwritten by the reads below; cacheCallbackTime and
                // cacheTimeout are never read from the stream, so they always keep the values set
                // here.
                LocationOptions options = new LocationOptions(0);
                options.interval = 2000L;
                options.httpTimeOut = 30000;
                options.onceLocation = false;
                options.needAddress = true;
                options.wifiActiveScan = false;
                options.wifiScan = true;
                options.mockEnable = true;
                options.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                options.gpsFirst = false;
                options.killProcess = false;
                options.locationCacheEnable = true;
                options.offset = true;
                options.onceLocationLatest = false;
                options.sensorEnable = false;
                options.selfStartServiceEnable = true;
                options.gpsFirstTimeout = 30000L;
                options.scanWifiInterval = 30000L;
                options.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;
                options.cacheCallbackTime = 1500;
                options.cacheTimeout = 21600000;
                options.beidouFirst = false;
                options.wifiEnabled = true;
                options.cellEnabled = true;
                options.gpsEnabled = true;
                options.networkEnabled = true;
                options.deviceModeDistanceFilter = 0.0f;
                options.locationPurpose = null;
                options.interval = source.readLong();
                options.httpTimeOut = source.readLong();
                // Starts true and only the trailing byte can clear it.
                boolean alwaysScan = true;
                // Each boolean is one byte, and any nonzero byte means true.
                boolean value = source.readByte() != 0;
                options.onceLocation = value;
                value = source.readByte() != 0;
                options.needAddress = value;
                value = source.readByte() != 0;
                options.wifiActiveScan = value;
                value = source.readByte() != 0;
                options.wifiScan = value;
                value = source.readByte() != 0;
                options.mockEnable = value;
                // Enums travel as ordinals with -1 meaning unset, which keeps the default assigned
                // above; an ordinal beyond the enum's range throws ArrayIndexOutOfBoundsException.
                int index = source.readInt();
                if (index != -1) {
                    options.locationMode = AMapLocationClientOption.AMapLocationMode.values()[index];
                }
                value = source.readByte() != 0;
                options.gpsFirst = value;
                value = source.readByte() != 0;
                options.killProcess = value;
                value = source.readByte() != 0;
                // The stream puts beidouFirst after killProcess and before the network-source
                // flags, unlike the order of the defaults above; only the stream order matters.
                options.beidouFirst = value;
                value = source.readByte() != 0;
                options.wifiEnabled = value;
                value = source.readByte() != 0;
                options.cellEnabled = value;
                value = source.readByte() != 0;
                options.gpsEnabled = value;
                value = source.readByte() != 0;
                options.locationCacheEnable = value;
                value = source.readByte() != 0;
                options.offset = value;
                value = source.readByte() != 0;
                options.onceLocationLatest = value;
                value = source.readByte() != 0;
                options.sensorEnable = value;
                value = source.readByte() != 0;
                options.selfStartServiceEnable = value;
                options.gpsFirstTimeout = source.readLong();
                int enumIndex = source.readInt();
                if (enumIndex == -1) {
                    // Static field: -1 resets the shared protocol to HTTP instead of leaving it
                    // unchanged, and any other ordinal replaces it for every LocationOptions.
                    LocationOptions.locationProtocol = AMapLocationClientOption.AMapLocationProtocol.HTTP;
                } else {
                    LocationOptions.locationProtocol = AMapLocationClientOption.AMapLocationProtocol.values()[enumIndex];
                }
                enumIndex = source.readInt();
                if (enumIndex != -1) {
                    options.geoLanguage = AMapLocationClientOption.GeoLanguage.values()[enumIndex];
                }
                options.deviceModeDistanceFilter = source.readFloat();
                enumIndex = source.readInt();
                if (enumIndex != -1) {
                    options.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.values()[enumIndex];
                }
                // Any zero byte turns the shared always-scan flag off, and any nonzero byte turns
                // it on.
                if (source.readByte() == 0) {
                    alwaysScan = false;
                }
                // Static, so this value applies to every LocationOptions and not only to the one
                // being read.
                LocationOptions.openAlwaysScanWifi = alwaysScan;
                // scanWifiInterval is the last value in the LocationOptions layout.
                options.scanWifiInterval = source.readLong();
                return options;
            }
            case 3: {
                Coordinate coordinate = new Coordinate(0);
                coordinate.latitude = 0.0;
                coordinate.longitude = 0.0;
                // Two doubles, latitude then longitude, the same layout GeoPoint uses in case 6.
                coordinate.latitude = source.readDouble();
                coordinate.longitude = source.readDouble();
                return coordinate;
            }
            case 4: {
                MarkerData marker = new MarkerData();
                marker.alpha = 0.0f;
                marker.payload = null;
                marker.zIndex = 0.0f;
                marker.zIndex = source.readFloat();
                marker.alpha = source.readFloat();
                // A presence flag precedes the payload: only the value 1 means a payload follows,
                // and any other value leaves payload null without reading anything more.
                if (source.readInt() == 1) {
                    // The class loader of MarkerData is used to resolve the payload's class name
                    // written ahead of it.
                    marker.payload = source.readParcelable(MarkerData.class.getClassLoader());
                }
                return marker;
            }
            case 5: {
                BitmapInfo bitmapInfo = new BitmapInfo(null);
                // readParcelable returns null when null was written, so the bitmap may be null
                // while width and height are still read.
                bitmapInfo.bitmap = (Bitmap) source.readParcelable(Bitmap.class.getClassLoader());
                bitmapInfo.width = source.readInt();
                bitmapInfo.height = source.readInt();
                return bitmapInfo;
            }
            case 6: {
                GeoPoint point = new GeoPoint();
                point.latitude = source.readDouble();
                point.longitude = source.readDouble();
                return point;
            }
            case 7: {
                // GeoBounds reads its own fields through its Parcel constructor.
                return new GeoBounds(source);
            }
            case 8: {
                SearchTip tip = new SearchTip();
                tip.id = source.readString();
                tip.name = source.readString();
                tip.address = source.readString();
                // A nested Parcelable, written with writeParcelable, so its class name precedes
                // its fields.
                tip.point = (GeoPoint) source.readParcelable(GeoPoint.class.getClassLoader());
                tip.distance = source.readFloat();
                return tip;
            }
            case 9: {
                ProvinceInfo2 province = new ProvinceInfo2();
                province.point = (GeoPoint) source.readParcelable(GeoPoint.class.getClassLoader());
                province.name = source.readString();
                return province;
            }
            case 10: {
                DistrictInfo district = new DistrictInfo();
                district.id = source.readString();
                district.name = source.readString();
                district.type = source.readString();
                district.tel = source.readString();
                district.province = source.readString();
                district.city = source.readString();
                district.district = source.readString();
                district.address = source.readString();
                // readValue expects a type tag before the object, unlike readParcelable, so the
                // writer must use writeValue here; mixing the two formats misaligns the rest of
                // the stream.
                district.point = (GeoPoint) source.readValue(GeoPoint.class.getClassLoader());
                district.direction = source.readString();
                district.distance = source.readString();
                district.adCode = source.readString();
                return district;
            }
            case 11: {
                AddressResult address = new AddressResult();
                // These empty lists are replaced by the readArrayList results below, which return
                // null when a null list was written.
                address.busLines = new ArrayList<>();
                address.busStations = new ArrayList<>();
                address.boundsList = new ArrayList<>();
                address.provinceInfos = new ArrayList<>();
                address.tips = new ArrayList<>();
                address.formatAddress = source.readString();
                address.province = source.readString();
                address.city = source.readString();
                address.district = source.readString();
                address.township = source.readString();
                address.neighborhood = source.readString();
                address.building = source.readString();
                // Read with readValue, so a type tag precedes the road data.
                address.road = (RoadInfo) source.readValue(RoadInfo.class.getClassLoader());
                // The given class loader resolves the element classes stored in the list.
                address.busLines = source.readArrayList(BusLine.class.getClassLoader());
                address.busStations = source.readArrayList(BusStation.class.getClassLoader());
                address.boundsList = source.readArrayList(GeoBounds.class.getClassLoader());
                address.cityCode = source.readString();
                address.adCode = source.readString();
                address.provinceInfos = source.readArrayList(ProvinceInfo2.class.getClassLoader());
                address.tips = source.readArrayList(SearchTip.class.getClassLoader());
                address.country = source.readString();
                address.townCode = source.readString();
                address.countryCode = source.readString();
                return address;
            }
            case 12: {
                AoiInfo aoi = new AoiInfo();
                aoi.id = source.readString();
                aoi.name = source.readString();
                aoi.area = source.readFloat();
                aoi.adCode = source.readString();
                // Center is read with readValue, so the writer must include the type tag.
                aoi.center = (GeoPoint) source.readValue(GeoPoint.class.getClassLoader());
                return aoi;
            }
            case 13: {
                RoadInfo road = new RoadInfo();
                road.id = source.readString();
                road.name = source.readString();
                // The point sits between name and direction in the stream.
                road.point = (GeoPoint) source.readValue(GeoPoint.class.getClassLoader());
                road.direction = source.readString();
                road.distance = source.readFloat();
                return road;
            }
            default: {
                // Two CharSequences follow, each in the format TextUtils.writeToParcel produces,
                // which keeps spans as well as plain text.
                CharPair pair = new CharPair(source);
                pair.first = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
                pair.second = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
                return pair;
            }
        }
    }
}
