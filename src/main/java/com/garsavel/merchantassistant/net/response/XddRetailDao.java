/*
 * Persists XddRetail objects in a SQLite table of the same name through greenDAO's AbstractDao,
 * keyed by the String id column. The Properties ordinals, the column order in createTable, the
 * one-based bind indices in both bindValues overloads and the cursor offsets in readKey and both
 * readEntity methods all follow the same 48-column sequence. Column n sits at ordinal n, bind
 * index n+1 and cursor offset offset+n. Writes go from entity to statement through bindValues, and
 * reads go from cursor to entity through readEntity, with nullable TEXT columns mapped to null and
 * numeric columns to Java primitives. createTable must run before any reads or writes, and
 * dropTable removes the table together with its rows.
 */
package com.garsavel.merchantassistant.net.response;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "XddRetail".
 */
public class XddRetailDao extends AbstractDao<XddRetail, String> {

    /**
     * Table name that greenDAO's DaoConfig reads from this field by name. createTable and
     * dropTable hard-code the same quoted name, so renaming the table means changing all three
     * together, or the DDL and the DAO will address different tables.
     */
    public static final String TABLENAME = "XddRetail";

    /**
     * Properties of entity XddRetail.
     */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, entity field name, a primary-key flag and the
         * column name. Id is the only one flagged as primary key, which is why readKey, getKey and
         * updateKeyAfterInsert all work with this String column. The ordinal must match the
         * column's position elsewhere: Id is ordinal 0, read at offset+0 and bound at index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        /**
         * Properties typed double map to REAL NOT NULL columns, those typed int map to INTEGER NOT
         * NULL, and those typed String map to nullable TEXT. Query code can pass these constants
         * to greenDAO query builders instead of spelling column names by hand.
         */
        public final static Property ActPlatformFee = new Property(1, double.class, "actPlatformFee", false, "actPlatformFee");
        public final static Property ActShopFee = new Property(2, double.class, "actShopFee", false, "actShopFee");
        public final static Property Caution = new Property(3, String.class, "caution", false, "caution");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "createDate");
        public final static Property CreatorId = new Property(5, int.class, "creatorId", false, "creatorId");
        public final static Property Detail = new Property(6, String.class, "detail", false, "detail");
        public final static Property Distance = new Property(7, String.class, "distance", false, "distance");
        public final static Property ExtrasJson = new Property(8, String.class, "extrasJson", false, "extrasJson");
        public final static Property HasInvoiced = new Property(9, int.class, "hasInvoiced", false, "hasInvoiced");
        public final static Property InvoiceTitle = new Property(10, String.class, "invoiceTitle", false, "invoiceTitle");
        public final static Property IsThirdShipping = new Property(11, int.class, "isThirdShipping", false, "isThirdShipping");
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "longitude");
        public final static Property ModifierId = new Property(14, int.class, "modifierId", false, "modifierId");
        public final static Property ModifyDate = new Property(15, String.class, "modifyDate", false, "modifyDate");
        public final static Property OriginalPrice = new Property(16, double.class, "originalPrice", false, "originalPrice");
        public final static Property PackingFee = new Property(17, double.class, "packingFee", false, "packingFee");
        public final static Property PackingNum = new Property(18, int.class, "packingNum", false, "packingNum");
        public final static Property PayType = new Property(19, String.class, "payType", false, "payType");
        public final static Property PlatformServiceFee = new Property(20, double.class, "platformServiceFee", false, "platformServiceFee");
        public final static Property RecipientAddress = new Property(21, String.class, "recipientAddress", false, "recipientAddress");
        public final static Property RecipientName = new Property(22, String.class, "recipientName", false, "recipientName");
        public final static Property RecipientPhone = new Property(23, String.class, "recipientPhone", false, "recipientPhone");
        public final static Property SerialNumber = new Property(24, int.class, "serialNumber", false, "serialNumber");
        public final static Property ShipperPhone = new Property(25, String.class, "shipperPhone", false, "shipperPhone");
        public final static Property ShippingFee = new Property(26, double.class, "shippingFee", false, "shippingFee");
        public final static Property ShopAdminId = new Property(27, int.class, "shopAdminId", false, "shopAdminId");
        public final static Property ShopId = new Property(28, int.class, "shopId", false, "shopId");
        public final static Property ShopReceiptAmount = new Property(29, double.class, "shopReceiptAmount", false, "shopReceiptAmount");
        public final static Property SpecifiedDeliveryTime = new Property(30, String.class, "specifiedDeliveryTime", false, "specifiedDeliveryTime");
        public final static Property Status = new Property(31, int.class, "status", false, "status");
        public final static Property StatusRemark = new Property(32, String.class, "statusRemark", false, "statusRemark");
        public final static Property StoreId = new Property(33, int.class, "storeId", false, "storeId");
        public final static Property TaxerId = new Property(34, String.class, "taxerId", false, "taxerId");
        public final static Property TerminalType = new Property(35, int.class, "terminalType", false, "terminalType");
        public final static Property ThirdDaySeq = new Property(36, String.class, "thirdDaySeq", false, "thirdDaySeq");
        public final static Property ThirdOrderId = new Property(37, String.class, "thirdOrderId", false, "thirdOrderId");
        public final static Property ThirdOrderIdView = new Property(38, String.class, "thirdOrderIdView", false, "thirdOrderIdView");
        public final static Property Total = new Property(39, double.class, "total", false, "total");
        public final static Property WmCode = new Property(40, String.class, "wmCode", false, "wmCode");
        public final static Property WmTypeId = new Property(41, int.class, "wmTypeId", false, "wmTypeId");
        /**
         * TransFlag and Sheet_status keep these exact spellings as both field name and column
         * name, matching the quoted names in createTable and the entity accessors getTransFlag and
         * getSheet_status, so the four places have to change together.
         */
        public final static Property TransFlag = new Property(42, int.class, "TransFlag", false, "TransFlag");
        public final static Property Sheet_status = new Property(43, int.class, "Sheet_status", false, "Sheet_status");
        /**
         * The last four properties, ordinals 44 to 47, are nullable TEXT columns read at offsets
         * 44 to 47 and bound at indices 45 to 48. A further column would take ordinal 48, bind
         * index 49 and offset 48, and it would also need a new constructor argument in XddRetail.
         */
        public static final Property UploadErrorMsg = new Property(44, String.class, "uploadErrorMsg", false, "uploadErrorMsg");
        public static final Property WmName = new Property(45, String.class, "wmName", false, "wmName");
        public static final Property Type = new Property(46, String.class, "type", false, "type");
        public static final Property RefundIds = new Property(47, String.class, "refundIds", false, "refundIds");
    }


    /**
     * Builds the DAO with no DaoSession, so AbstractDao receives null for the session and the DAO
     * works from its config alone.
     */
    public XddRetailDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * Builds the DAO inside a DaoSession, which is handed on to AbstractDao together with the
     * config.
     */
    public XddRetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the text becomes CREATE TABLE IF NOT EXISTS "XddRetail" (...), so
        // calling it on a database that already has the table changes nothing, not even to add
        // columns the existing table lacks. With false, SQLite rejects the statement when the
        // table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = new StringBuilder();
        // The id column opens the list as TEXT PRIMARY KEY NOT NULL, so every row needs a
        // distinct, non-null id. Quoting each column name keeps mixed-case names such as TransFlag
        // exactly as written.
        builder.append("CREATE TABLE ").append(constraint).append("\"XddRetail\" (").append("\"id\" TEXT PRIMARY KEY NOT NULL ,");   // 0: id
        // Numeric columns carry NOT NULL because the entity holds them as Java primitives, and
        // readEntity reads them with getDouble or getInt and no isNull check.
        builder.append("\"actPlatformFee\" REAL NOT NULL ,"); // 1: actPlatformFee
        builder.append("\"actShopFee\" REAL NOT NULL ,"); // 2: actShopFee
        // TEXT columns have no NOT NULL, matching bindValues, which leaves them unbound, and
        // therefore NULL, whenever the getter returns null.
        builder.append("\"caution\" TEXT,"); // 3: caution
        builder.append("\"createDate\" TEXT,"); // 4: createDate
        builder.append("\"creatorId\" INTEGER NOT NULL ,"); // 5: creatorId
        builder.append("\"detail\" TEXT,"); // 6: detail
        builder.append("\"distance\" TEXT,"); // 7: distance
        builder.append("\"extrasJson\" TEXT,"); // 8: extrasJson
        builder.append("\"hasInvoiced\" INTEGER NOT NULL ,"); // 9: hasInvoiced
        builder.append("\"invoiceTitle\" TEXT,"); // 10: invoiceTitle
        builder.append("\"isThirdShipping\" INTEGER NOT NULL ,"); // 11: isThirdShipping
        builder.append("\"latitude\" TEXT,"); // 12: latitude
        builder.append("\"longitude\" TEXT,"); // 13: longitude
        builder.append("\"modifierId\" INTEGER NOT NULL ,"); // 14: modifierId
        builder.append("\"modifyDate\" TEXT,"); // 15: modifyDate
        builder.append("\"originalPrice\" REAL NOT NULL ,"); // 16: originalPrice
        builder.append("\"packingFee\" REAL NOT NULL ,"); // 17: packingFee
        builder.append("\"packingNum\" INTEGER NOT NULL ,"); // 18: packingNum
        builder.append("\"payType\" TEXT,"); // 19: payType
        builder.append("\"platformServiceFee\" REAL NOT NULL ,"); // 20: platformServiceFee
        builder.append("\"recipientAddress\" TEXT,"); // 21: recipientAddress
        builder.append("\"recipientName\" TEXT,"); // 22: recipientName
        builder.append("\"recipientPhone\" TEXT,"); // 23: recipientPhone
        builder.append("\"serialNumber\" INTEGER NOT NULL ,"); // 24: serialNumber
        builder.append("\"shipperPhone\" TEXT,"); // 25: shipperPhone
        builder.append("\"shippingFee\" REAL NOT NULL ,"); // 26: shippingFee
        builder.append("\"shopAdminId\" INTEGER NOT NULL ,"); // 27: shopAdminId
        builder.append("\"shopId\" INTEGER NOT NULL ,"); // 28: shopId
        builder.append("\"shopReceiptAmount\" REAL NOT NULL ,"); // 29: shopReceiptAmount
        builder.append("\"specifiedDeliveryTime\" TEXT,"); // 30: specifiedDeliveryTime
        builder.append("\"status\" INTEGER NOT NULL ,"); // 31: status
        builder.append("\"statusRemark\" TEXT,"); // 32: statusRemark
        builder.append("\"storeId\" INTEGER NOT NULL ,"); // 33: storeId
        builder.append("\"taxerId\" TEXT,"); // 34: taxerId
        builder.append("\"terminalType\" INTEGER NOT NULL ,"); // 35: terminalType
        builder.append("\"thirdDaySeq\" TEXT,"); // 36: thirdDaySeq
        builder.append("\"thirdOrderId\" TEXT,"); // 37: thirdOrderId
        builder.append("\"thirdOrderIdView\" TEXT,"); // 38: thirdOrderIdView
        builder.append("\"total\" REAL NOT NULL ,"); // 39: total
        builder.append("\"wmCode\" TEXT,"); // 40: wmCode
        builder.append("\"wmTypeId\" INTEGER NOT NULL ,"); // 41: wmTypeId
        builder.append("\"TransFlag\" INTEGER NOT NULL ,"); // 42: TransFlag
        builder.append("\"Sheet_status\" INTEGER NOT NULL ,"); // 43: Sheet_status
        builder.append("\"uploadErrorMsg\" TEXT,"); // 44: uploadErrorMsg
        builder.append("\"wmName\" TEXT,"); // 45: wmName
        builder.append("\"type\" TEXT,"); // 46: type
        // The last column closes both the column list and the statement, while every earlier line
        // ends with a comma. A column appended after refundIds has to take over this closing text.
        builder.append("\"refundIds\" TEXT);"); // 47: refundIds
        // Runs the assembled text as one statement through the Database wrapper; the order of the
        // columns here has to stay aligned with the Properties ordinals.
        db.execSQL(builder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored. With false the text is DROP TABLE
        // "XddRetail" and SQLite reports an error when no such table exists. In either case every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"XddRetail\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, XddRetail entity) {
        // Clears earlier bindings first because one compiled statement is reused for many
        // entities. Without this, a null string field would keep the value bound for the previous
        // entity instead of becoming SQL NULL.
        stmt.clearBindings();

        // Bind indices are one-based, so ordinal n goes to index n+1: id at 1, refundIds at 48.
        // The id is bound with no null check, so it must be set before the entity is written,
        // matching its NOT NULL PRIMARY KEY column.
        stmt.bindString(1, entity.getId());
        // Primitive doubles and ints are bound unconditionally, so an unset numeric field is
        // stored as its Java default, 0 or 0.0, and never as NULL.
        stmt.bindDouble(2, entity.getActPlatformFee());
        stmt.bindDouble(3, entity.getActShopFee());

        // Nullable strings are bound only when non-null. Skipping the bind leaves the parameter
        // cleared, which SQLite stores as NULL.
        String caution = entity.getCaution();
        if (caution != null) {
            stmt.bindString(4, caution);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
        // int getters widen to long for bindLong, and readEntity reads the value back with getInt,
        // so values written here round-trip unchanged within int range.
        stmt.bindLong(6, entity.getCreatorId());

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }

        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(8, distance);
        }

        String extrasJson = entity.getExtrasJson();
        if (extrasJson != null) {
            stmt.bindString(9, extrasJson);
        }
        stmt.bindLong(10, entity.getHasInvoiced());

        String invoiceTitle = entity.getInvoiceTitle();
        if (invoiceTitle != null) {
            stmt.bindString(11, invoiceTitle);
        }
        stmt.bindLong(12, entity.getIsThirdShipping());

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
        stmt.bindLong(15, entity.getModifierId());

        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(16, modifyDate);
        }
        stmt.bindDouble(17, entity.getOriginalPrice());
        stmt.bindDouble(18, entity.getPackingFee());
        stmt.bindLong(19, entity.getPackingNum());

        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(20, payType);
        }
        stmt.bindDouble(21, entity.getPlatformServiceFee());

        String recipientAddress = entity.getRecipientAddress();
        if (recipientAddress != null) {
            stmt.bindString(22, recipientAddress);
        }

        String recipientName = entity.getRecipientName();
        if (recipientName != null) {
            stmt.bindString(23, recipientName);
        }

        String recipientPhone = entity.getRecipientPhone();
        if (recipientPhone != null) {
            stmt.bindString(24, recipientPhone);
        }
        stmt.bindLong(25, entity.getSerialNumber());

        String shipperPhone = entity.getShipperPhone();
        if (shipperPhone != null) {
            stmt.bindString(26, shipperPhone);
        }
        stmt.bindDouble(27, entity.getShippingFee());
        stmt.bindLong(28, entity.getShopAdminId());
        stmt.bindLong(29, entity.getShopId());
        // Money-like amounts such as shopReceiptAmount are double values stored in REAL columns,
        // so they round-trip as binary floating point, not as exact decimals.
        stmt.bindDouble(30, entity.getShopReceiptAmount());

        String specifiedDeliveryTime = entity.getSpecifiedDeliveryTime();
        if (specifiedDeliveryTime != null) {
            stmt.bindString(31, specifiedDeliveryTime);
        }
        stmt.bindLong(32, entity.getStatus());

        String statusRemark = entity.getStatusRemark();
        if (statusRemark != null) {
            stmt.bindString(33, statusRemark);
        }
        stmt.bindLong(34, entity.getStoreId());

        String taxerId = entity.getTaxerId();
        if (taxerId != null) {
            stmt.bindString(35, taxerId);
        }
        stmt.bindLong(36, entity.getTerminalType());

        String thirdDaySeq = entity.getThirdDaySeq();
        if (thirdDaySeq != null) {
            stmt.bindString(37, thirdDaySeq);
        }

        String thirdOrderId = entity.getThirdOrderId();
        if (thirdOrderId != null) {
            stmt.bindString(38, thirdOrderId);
        }

        String thirdOrderIdView = entity.getThirdOrderIdView();
        if (thirdOrderIdView != null) {
            stmt.bindString(39, thirdOrderIdView);
        }
        stmt.bindDouble(40, entity.getTotal());

        String wmCode = entity.getWmCode();
        if (wmCode != null) {
            stmt.bindString(41, wmCode);
        }
        stmt.bindLong(42, entity.getWmTypeId());
        stmt.bindLong(43, entity.getTransFlag());
        // TransFlag and Sheet_status, ordinals 42 and 43, are bound at 43 and 44 as plain ints,
        // like every other INTEGER column.
        stmt.bindLong(44, entity.getSheet_status());

        // The local named UploadErrorMsg holds getUploadErrorMsg and goes to index 45, for ordinal
        // 44.
        String UploadErrorMsg = entity.getUploadErrorMsg();
        if (UploadErrorMsg != null) {
            stmt.bindString(45, UploadErrorMsg);
        }

        String wmName = entity.getWmName();
        if (wmName != null) {
            stmt.bindString(46, wmName);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(47, type);
        }

        // refundIds, ordinal 47, fills the final placeholder at index 48. The insert or update
        // statement prepared from the Properties must have exactly this many placeholders for the
        // indices to line up.
        String refundIds = entity.getRefundIds();
        if (refundIds != null) {
            stmt.bindString(48, refundIds);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, XddRetail entity) {
        // Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement
        // directly. The two must keep identical indices and null handling, or rows written through
        // one path would differ from rows written through the other.
        stmt.clearBindings();

        // Index 1 again takes the id with no null check. Android's bindString throws
        // IllegalArgumentException for a null value, so an entity without an id fails here before
        // any SQL runs.
        stmt.bindString(1, entity.getId());
        stmt.bindDouble(2, entity.getActPlatformFee());
        stmt.bindDouble(3, entity.getActShopFee());

        // As in the other overload, a null string is simply not bound, and because clearBindings
        // ran first the column receives NULL.
        String caution = entity.getCaution();
        if (caution != null) {
            stmt.bindString(4, caution);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
        stmt.bindLong(6, entity.getCreatorId());

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }

        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(8, distance);
        }

        String extrasJson = entity.getExtrasJson();
        if (extrasJson != null) {
            stmt.bindString(9, extrasJson);
        }
        stmt.bindLong(10, entity.getHasInvoiced());

        String invoiceTitle = entity.getInvoiceTitle();
        if (invoiceTitle != null) {
            stmt.bindString(11, invoiceTitle);
        }
        stmt.bindLong(12, entity.getIsThirdShipping());

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
        stmt.bindLong(15, entity.getModifierId());

        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(16, modifyDate);
        }
        stmt.bindDouble(17, entity.getOriginalPrice());
        stmt.bindDouble(18, entity.getPackingFee());
        stmt.bindLong(19, entity.getPackingNum());

        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(20, payType);
        }
        stmt.bindDouble(21, entity.getPlatformServiceFee());

        String recipientAddress = entity.getRecipientAddress();
        if (recipientAddress != null) {
            stmt.bindString(22, recipientAddress);
        }

        String recipientName = entity.getRecipientName();
        if (recipientName != null) {
            stmt.bindString(23, recipientName);
        }

        String recipientPhone = entity.getRecipientPhone();
        if (recipientPhone != null) {
            stmt.bindString(24, recipientPhone);
        }
        stmt.bindLong(25, entity.getSerialNumber());

        String shipperPhone = entity.getShipperPhone();
        if (shipperPhone != null) {
            stmt.bindString(26, shipperPhone);
        }
        stmt.bindDouble(27, entity.getShippingFee());
        stmt.bindLong(28, entity.getShopAdminId());
        stmt.bindLong(29, entity.getShopId());
        stmt.bindDouble(30, entity.getShopReceiptAmount());

        String specifiedDeliveryTime = entity.getSpecifiedDeliveryTime();
        if (specifiedDeliveryTime != null) {
            stmt.bindString(31, specifiedDeliveryTime);
        }
        stmt.bindLong(32, entity.getStatus());

        String statusRemark = entity.getStatusRemark();
        if (statusRemark != null) {
            stmt.bindString(33, statusRemark);
        }
        stmt.bindLong(34, entity.getStoreId());

        String taxerId = entity.getTaxerId();
        if (taxerId != null) {
            stmt.bindString(35, taxerId);
        }
        stmt.bindLong(36, entity.getTerminalType());

        String thirdDaySeq = entity.getThirdDaySeq();
        if (thirdDaySeq != null) {
            stmt.bindString(37, thirdDaySeq);
        }

        String thirdOrderId = entity.getThirdOrderId();
        if (thirdOrderId != null) {
            stmt.bindString(38, thirdOrderId);
        }

        String thirdOrderIdView = entity.getThirdOrderIdView();
        if (thirdOrderIdView != null) {
            stmt.bindString(39, thirdOrderIdView);
        }
        stmt.bindDouble(40, entity.getTotal());

        String wmCode = entity.getWmCode();
        if (wmCode != null) {
            stmt.bindString(41, wmCode);
        }
        stmt.bindLong(42, entity.getWmTypeId());
        stmt.bindLong(43, entity.getTransFlag());
        // Ordinals 42 and 43 go to indices 43 and 44, the same as in the DatabaseStatement
        // overload above.
        stmt.bindLong(44, entity.getSheet_status());

        String UploadErrorMsg = entity.getUploadErrorMsg();
        if (UploadErrorMsg != null) {
            stmt.bindString(45, UploadErrorMsg);
        }

        String wmName = entity.getWmName();
        if (wmName != null) {
            stmt.bindString(46, wmName);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(47, type);
        }

        // The last nullable column; when refundIds is null, index 48 stays cleared and the row
        // stores NULL.
        String refundIds = entity.getRefundIds();
        if (refundIds != null) {
            stmt.bindString(48, refundIds);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block of columns, hence offset+0. For a
        // plain query offset is 0; when other columns come first it is where this entity's columns
        // start. No isNull check is made because id is NOT NULL.
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public XddRetail readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through its all-arguments constructor, whose parameter order must
        // match the offsets 0 through 47 below. TEXT columns are checked with isNull so SQL NULL
        // becomes a Java null, while numeric columns are read directly and rely on their NOT NULL
        // constraint. For example, with offset 3, caution comes from cursor column 6 and refundIds
        // from column 50.
        XddRetail entity = new XddRetail( //
                cursor.getString(offset + 0), // id
                cursor.getDouble(offset + 1), // actPlatformFee
                cursor.getDouble(offset + 2), // actShopFee
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // caution
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
                cursor.getInt(offset + 5), // creatorId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // detail
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // distance
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extrasJson
                cursor.getInt(offset + 9), // hasInvoiced
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // invoiceTitle
                cursor.getInt(offset + 11), // isThirdShipping
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
                cursor.getInt(offset + 14), // modifierId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // modifyDate
                cursor.getDouble(offset + 16), // originalPrice
                cursor.getDouble(offset + 17), // packingFee
                cursor.getInt(offset + 18), // packingNum
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // payType
                cursor.getDouble(offset + 20), // platformServiceFee
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // recipientAddress
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // recipientName
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // recipientPhone
                cursor.getInt(offset + 24), // serialNumber
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // shipperPhone
                cursor.getDouble(offset + 26), // shippingFee
                cursor.getInt(offset + 27), // shopAdminId
                cursor.getInt(offset + 28), // shopId
                cursor.getDouble(offset + 29), // shopReceiptAmount
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // specifiedDeliveryTime
                cursor.getInt(offset + 31), // status
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // statusRemark
                cursor.getInt(offset + 33), // storeId
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // taxerId
                cursor.getInt(offset + 35), // terminalType
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // thirdDaySeq
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // thirdOrderId
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // thirdOrderIdView
                cursor.getDouble(offset + 39), // total
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // wmCode
                cursor.getInt(offset + 41), // wmTypeId
                cursor.getInt(offset + 42), // TransFlag
                cursor.getInt(offset + 43), // Sheet_status
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44),  //uploadErrorMsg
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45),  //wmName
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46),  //type
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47)  //refundIds

        );
        // This method always returns a newly built object; refilling an existing instance is what
        // the three-argument readEntity does.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, XddRetail entity, int offset) {
        // Overwrites every field of an existing entity from the current row, using the same
        // offsets as the constructor form, so the object keeps its identity while taking the
        // stored values. A NULL TEXT column sets the field to null rather than leaving its old
        // value.
        entity.setId(cursor.getString(offset + 0));
        entity.setActPlatformFee(cursor.getDouble(offset + 1));
        entity.setActShopFee(cursor.getDouble(offset + 2));
        entity.setCaution(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Numeric fields are set from getInt or getDouble without null checks, matching their NOT
        // NULL columns.
        entity.setCreatorId(cursor.getInt(offset + 5));
        entity.setDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDistance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtrasJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHasInvoiced(cursor.getInt(offset + 9));
        entity.setInvoiceTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsThirdShipping(cursor.getInt(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setModifierId(cursor.getInt(offset + 14));
        entity.setModifyDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOriginalPrice(cursor.getDouble(offset + 16));
        entity.setPackingFee(cursor.getDouble(offset + 17));
        entity.setPackingNum(cursor.getInt(offset + 18));
        entity.setPayType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPlatformServiceFee(cursor.getDouble(offset + 20));
        entity.setRecipientAddress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRecipientName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRecipientPhone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSerialNumber(cursor.getInt(offset + 24));
        entity.setShipperPhone(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setShippingFee(cursor.getDouble(offset + 26));
        entity.setShopAdminId(cursor.getInt(offset + 27));
        entity.setShopId(cursor.getInt(offset + 28));
        entity.setShopReceiptAmount(cursor.getDouble(offset + 29));
        entity.setSpecifiedDeliveryTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStatus(cursor.getInt(offset + 31));
        entity.setStatusRemark(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStoreId(cursor.getInt(offset + 33));
        entity.setTaxerId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTerminalType(cursor.getInt(offset + 35));
        entity.setThirdDaySeq(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setThirdOrderId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setThirdOrderIdView(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTotal(cursor.getDouble(offset + 39));
        entity.setWmCode(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setWmTypeId(cursor.getInt(offset + 41));
        entity.setTransFlag(cursor.getInt(offset + 42));
        // Sheet_status comes from offset+43 and is passed to the underscored setter as it stands.
        entity.setSheet_status(cursor.getInt(offset + 43));
        entity.setUploadErrorMsg(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setWmName(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setType(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // refundIds at offset+47 is the last column read, so the cursor must supply all 48 columns
        // starting at offset.
        entity.setRefundIds(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));

    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(XddRetail entity, long rowId) {
        // The key is the id string assigned before insertion, so the SQLite rowId from the insert
        // is ignored and the entity is returned unchanged.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(XddRetail entity) {
        // A null entity yields a null key instead of throwing; otherwise the id is returned as it
        // is stored on the object.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(XddRetail entity) {
        // Every call throws UnsupportedOperationException, so getKey is the method that reads the
        // key from an entity for this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true. XddRetail exposes a setter for every column, which the in-place readEntity
        // relies on as it rewrites fields.
        return true;
    }

}
