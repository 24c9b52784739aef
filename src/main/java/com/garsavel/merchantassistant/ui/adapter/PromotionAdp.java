/*
 * Binds promotion rows with a date range, price type, branch name and special sale price. When
 * present, it also shows a special purchase price with its own date range. Dates arrive as
 * yyyy-MM-dd and are reformatted: a range whose two ends share a year uses the month-day pattern,
 * otherwise the full year/month/day pattern. The purchase price shows "--" unless the purchase
 * price grant, read in the constructor, allows it.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.response.PromotionResp;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;
import com.library.base.base.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;

public class PromotionAdp extends BaseAdapter<PromotionResp, BaseViewHolder> {

    private static final String MMDD = "MM月dd日";
    private static final String YYYYMMDD = "yyyy/MM/dd";
    private final boolean grant;     //是否有进货价权限

    public PromotionAdp(List<PromotionResp> promotionResps) {
        super(R.layout.adp_promotion, promotionResps);
        grant = GrantUtils.getInstance().checkPurchasingPriceGrant();
    }

    /**
     * Parses value as yyyy-MM-dd and reformats it to format. A parse failure is logged and gives
     * an empty string, so a bad end date still leaves the start half and the dash.
     */
    private String date(String value, String format) {
        try {
            Calendar calendar = DateUtil.str2Calendar(value, "yyyy-MM-dd");
            return DateUtil.date2Str(calendar, format);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the calendar year of a yyyy-MM-dd date, or 0 when parsing or setTime throws, for
     * example on a null or malformed string.
     */
    private int getYear(String date) {
        try {
            SimpleDateFormat df = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
            Date newsTime= TimeUtils.string2Date(date,df);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newsTime);
            return calendar.get(Calendar.YEAR);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 是否是同一年
     */
    private boolean sameYear(String startDate, String endDate) {
        // Failures map to 0, so two unparsable dates compare equal and select the short month-day
        // pattern.
        return getYear(startDate) == getYear(endDate);
    }

    @Override
    public void convert(BaseViewHolder holder, PromotionResp resp) {
        boolean sameYear = sameYear(resp.getStartDate(), resp.getEndDate());    // 是否是同一年
        String format = sameYear ? MMDD : YYYYMMDD;
        String date = date(resp.getStartDate(), format) + " - " + date(resp.getEndDate(), format);
        // The date line is made INVISIBLE when the start date is empty, though its text is still
        // set.
        holder.setText(R.id.tv_date, date)
                .setVisible(R.id.tv_date, !TextUtils.isEmpty(resp.getStartDate()));
        holder.setText(R.id.tv_price_type, resp.getPriceType());
        holder.setText(R.id.tv_branches, resp.getBranchName());

        // The special price group is shown only when both a start date and a special price exist;
        // otherwise it is made GONE and takes no space.
        boolean specPriceVisible = !TextUtils.isEmpty(resp.getStartDate()) && !TextUtils.isEmpty(resp.getSpecPrice());
        // unitNo stays empty when there is no unit, so no trailing slash appears; the purchase
        // price row reuses it.
        String unitNo = "";
        if (!TextUtils.isEmpty(resp.getUnitNo())) {
            unitNo = "/" + resp.getUnitNo();
        }
        holder.setText(R.id.tv_spec_price, "¥" + CommonUtils.formatToTwoDecimals(resp.getSpecPrice()))
                .setText(R.id.tv_unit, unitNo)
                .setGone(R.id.groupSpecPrice, specPriceVisible);
        //特价进价
        if (!StringsKt.trimIsEmpty(resp.getSpecInPrice())) {
            // The purchase price group appears whenever a non-blank special purchase price exists,
            // and applies the same year rule to its own start and end dates. Only the price text
            // depends on the grant.
            boolean inSameYear = sameYear(resp.getSpecInStartDate(), resp.getSpecInEndDate());
            String inFormat = inSameYear ? MMDD : YYYYMMDD;
            String inDate = date(resp.getSpecInStartDate(), inFormat) + " - " + date(resp.getSpecInEndDate(), inFormat);
            String inPrice = "¥" + CommonUtils.formatToTwoDecimals(resp.getSpecInPrice());
            holder.setGone(R.id.groupInPrice, true)
                    .setText(R.id.tvInPriceDate, inDate)
                    .setText(R.id.tvPromotionInPrice, grant ? inPrice : "--")
                    .setText(R.id.tv_unit_copy, unitNo);
        } else {
            holder.setGone(R.id.groupInPrice, false);
        }
    }
}
