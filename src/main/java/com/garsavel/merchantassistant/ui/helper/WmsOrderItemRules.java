/*
 * Applies shared rules to order detail lines that carry a location code, production date and
 * validity fields. calculateValidDate derives a valid date from a production date and a day count.
 * hasMissingLocation finds lines with quantity but no location, and syncMissingMasterWmsFlag fills
 * a master's empty flag from its lines. wrapMergeStrategy decorates an ItemMergeStrategy so that
 * lines merge only when location and production date agree, as the flags require. Strings are
 * trimmed, and null is read as empty.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class WmsOrderItemRules {

    private WmsOrderItemRules() {
    }

    private static boolean sameProductionDate(DetailBean item, DetailBean target) {
        return normalize(item.getProductDate())
                .equals(normalize(target.getProductDate()));
    }

    /**
     * Returns the production date plus the given days in the same pattern. Blank input, a
     * non-positive or non-numeric day count, or an unparseable date all give "".
     */
    public static String calculateValidDate(String productDate, String validDays) {
        String start = normalize(productDate);
        String days = normalize(validDays);
        if (start.isEmpty() || days.isEmpty()) {
            return "";
        }
        try {
            int value = Integer.parseInt(days);
            if (value <= 0) {
                return "";
            }
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Strict parsing rejects out-of-range fields, such as a month of 13, instead of
            // rolling them into the next year.
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(start));
            // Calendar carries overflow, so adding 3 days to the last day of a month lands on the
            // third day of the next month.
            calendar.add(Calendar.DATE, value);
            return format.format(calendar.getTime());
        } catch (NumberFormatException | ParseException e) {
            return "";
        }
    }

    /**
     * Checked only when required is true, and a null list passes. A line fails when its quantity,
     * as read by getQty2, is non-zero and its location is blank.
     */
    public static boolean hasMissingLocation(List<? extends DetailBean> items, boolean required) {
        if (!required || items == null) {
            return false;
        }
        for (DetailBean item : items) {
            if (PriceNumberHelper.getQty2(item.getActuralQty()) != 0
                    && normalize(item.getLocationCode()).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static boolean sameLocationAndProductionDate(DetailBean item, DetailBean target) {
        return normalize(item.getLocationCode())
                .equals(normalize(target.getLocationCode()))
                && sameProductionDate(item, target);
    }

    /**
     * Only fills a master whose flag is blank, taking the first non-blank flag among the lines; a
     * master that already has a flag is never overwritten.
     */
    public static void syncMissingMasterWmsFlag(MasterBean master, List<? extends DetailBean> items) {
        if (master == null || !normalize(master.getStoreWmsFlag()).isEmpty() || items == null) {
            return;
        }
        for (DetailBean item : items) {
            String flag = normalize(item.getStoreWmsFlag());
            if (!flag.isEmpty()) {
                master.setStoreWmsFlag(flag);
                return;
            }
        }
    }

    /**
     * Without the third flag, the production date is compared only as part of the location check
     * when wmsEnabled is true.
     */
    public static ItemMergeStrategy<DetailBean, DetailBean> wrapMergeStrategy(
            final ItemMergeStrategy<DetailBean, DetailBean> delegate,
            final boolean wmsEnabled) {
        return wrapMergeStrategy(delegate, wmsEnabled, false);
    }

    public static ItemMergeStrategy<DetailBean, DetailBean> wrapMergeStrategy(
            final ItemMergeStrategy<DetailBean, DetailBean> delegate,
            final boolean wmsEnabled,
            final boolean sameProductionDate) {
        // doMerge runs the delegate first, so the copied location and date fields override
        // whatever the delegate set. If both flags are off, the wrapper behaves exactly like the
        // delegate.
        return new ItemMergeStrategy<DetailBean, DetailBean>() {
            @Override
            public void doMerge(DetailBean itemBean, DetailBean dataBean) {
                delegate.doMerge(itemBean, dataBean);
                if (!wmsEnabled && !sameProductionDate) {
                    return;
                }
                itemBean.setLocationCode(dataBean.getLocationCode());
                itemBean.setProductDate(dataBean.getProductDate());
                itemBean.setValidDate(dataBean.getValidDate());
                itemBean.setValidDays(dataBean.getValidDays());
                itemBean.setValidDateFlag(dataBean.getValidDateFlag());
            }

            @Override
            public boolean isMerge(DetailBean itemBean, DetailBean dataBean) {
                // Each flag adds a condition: wmsEnabled requires equal location and production
                // date, and sameProductionDate requires equal production date alone.
                return delegate.isMerge(itemBean, dataBean)
                        && (!wmsEnabled || sameLocationAndProductionDate(itemBean, dataBean))
                        && (!sameProductionDate || sameProductionDate(itemBean, dataBean));
            }
        };
    }
}
