/*
 * List adapter for MasterBean rows that wraps each row layout in a swipe container, allows
 * swipe-to-delete only for rows whose approve flag is "0", and highlights one selected position.
 * Unselected row backgrounds depend on CartPrefs.screenOrientation: striped colors when it is set,
 * a selector drawable otherwise. showFooterView adds or removes a "no more" footer and writes the
 * range stored by setDateRange into it. Subclasses fill in row content in onConvert, which runs
 * after this shared styling.
 */
package com.garsavel.merchantassistant.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import java.util.List;

import app.config.CartPrefs;

public abstract class MasterAdapter<T extends MasterBean, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * -1 means no selection; compared with each holder's layout position in convert.
     */
    private int lastSelectedPos = -1;
    private String startDate;//开始日期
    private String endDate;//结束日期

    /**
     * Written into the footer only when showFooterView creates it, so call setNoMoreText before
     * the footer is added.
     */
    private String no_more_text="已经到底啦～";
    private boolean enableSwipeDelete=true;


    public MasterAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_detail, parent, false);

        View contentView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, itemView, false);
        contentView.setTag("tag_item_content");
        contentView.setId(View.generateViewId());
        itemView.addView(contentView, 0);
        return createBaseViewHolder(itemView);
    }

    public void setDateRange(String startDate,String endDate){
        this.startDate=startDate;
        this.endDate=endDate;
    }

    public void setEnableSwipeDelete(boolean enableSwipeDelete) {
        this.enableSwipeDelete = enableSwipeDelete;
    }

    public void setNoMoreText(String no_more_text) {
        this.no_more_text = no_more_text;
    }

    @Override
    public void convert(K helper, T item) {
        //已审核的不允许删除
        boolean swipeEnable="0".equals(item.getApproveFlag());
        // Swipe needs both the adapter-wide flag and an approve flag equal to "0"; any other
        // value, null included, disables it.
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
        swipeMenuLayout.setSwipeEnable(enableSwipeDelete&&swipeEnable);
        if (swipeEnable) {
            helper.addOnClickListener(R.id.tv_delete);
        }
        // Looks up the row content by the tag set in createBaseViewHolder; its generated id is
        // what the click listener and background target.
        View view = helper.itemView.findViewWithTag("tag_item_content");
        if(view!=null){
            helper.addOnClickListener(view.getId());
            if (lastSelectedPos == helper.getLayoutPosition()) {
                view.setBackgroundColor(view.getResources().getColor(R.color.item_select_bg));
            } else {
                if(CartPrefs.screenOrientation){
                    // Unselected rows alternate by position: even positions get white, odd
                    // positions get third_bg_color, e.g. position 3 is third_bg_color.
                    if(helper.getLayoutPosition()%2==0){
                        view.setBackgroundColor(view.getResources().getColor(R.color.white));
                    }else {
                        view.setBackgroundColor(view.getResources().getColor(R.color.third_bg_color));
                    }
                }else {
                    view.setBackgroundResource(R.drawable.selector_order_list_item_check);
                }
            }
        }
        onConvert(helper,item);
    }

    public abstract void onConvert(K helper, T item);

    /**
     * Setting the current position again does nothing; otherwise only the old and new positions
     * that fall below the data size are redrawn, not the whole list.
     */
    public void setSelected(int position) {
        int oldPos = lastSelectedPos;
        if(position!=oldPos){
            lastSelectedPos=position;
            int size = getData().size();
            if(oldPos<size){
                notifyItemChanged(oldPos);
            }
            if(lastSelectedPos<size){
                notifyItemChanged(lastSelectedPos);
            }
        }

    }
    /**
     * showMore true removes every footer; false inflates and adds the "no more" footer only when
     * none exists. If a footer is already present its hint text is left as it was.
     */
    public void showFooterView(boolean showMore, Context context){
        //显示更多时，去除footer
        if(showMore&&getFooterLayoutCount()>0){
            removeAllFooterView();
        }
        //不显示更多
        else if(!showMore&&getFooterLayoutCount()==0){
            View footerView = LayoutInflater.from(context).inflate(R.layout.layout_list_no_more,null);
            setFooterView(footerView);
            TextView tvMore = footerView.findViewById(R.id.tv_hint_text);
            if(tvMore!=null){
                tvMore.setText(no_more_text);
            }
        }
        //设置时间范围
        if(getFooterLayout()!=null){
            TextView tvDateRange = getFooterLayout().findViewById(R.id.tv_date_range);
            if(tvDateRange!=null&& startDate !=null&& endDate !=null&& !startDate.isEmpty()&&!endDate.isEmpty()){
                // A 19-character timestamp is cut to its first 10 characters; strings shorter than
                // 10 are shown whole.
                String st=startDate.length()>=10?startDate.substring(0,10):startDate;
                String et=endDate.length()>=10?endDate.substring(0,10): endDate;
                tvDateRange.setText(st+" 至 "+et);
                tvDateRange.setVisibility(View.VISIBLE);
            }else if(tvDateRange!=null){
                tvDateRange.setVisibility(View.GONE);
            }
        }
    }
}
