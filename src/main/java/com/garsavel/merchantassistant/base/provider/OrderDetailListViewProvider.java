/*
 * Shows an order's detail rows in a RecyclerView and reports running totals to observers.
 * getProvideContent must run first: it creates the view and a DifferenceDetailAdapter bound to
 * mList, and several setters only wire the adapter, click routing or an ItemListManager once that
 * adapter exists. Each row is filled by ConvertHelper and then by any caller-supplied
 * AdapterConverter. Every data change, whether through setList, the notify methods or
 * ItemListManager callbacks, ends in notifyObservers, which sums count, quantity and amount over
 * mList, or over only rows with a difference when that mode is on.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.provider.abs.AbsListViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ITotalItemCountGet;
import com.garsavel.merchantassistant.base.provider.abs.ITotalPcsGet;
import com.garsavel.merchantassistant.bean.CountAmtEvent;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.DifferenceDetailAdapter;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.builder.AbsBuilder;
import com.garsavel.merchantassistant.util.convert.ConvertHelper;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.config.CartPrefs;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListViewProvider<T extends DetailBean> extends AbsListViewProvider<T> implements BaseQuickAdapter.OnItemChildClickListener {
    private final ConvertHelper<T> convertHelper;
    private RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter built in getProvideContent; setList and setAdapter
     * replace the reference, and all totals are summed from whatever it points to at that moment.
     */
    private List<T> mList = new ArrayList<>();
    private DetailAdapter adapter;
    private IOrderEditView.AdapterConverter<T> adapterConverter;
    private IOrderEditView.OnItemClickListener<T> onItemClickListener;
    private IOrderEditView.OnItemDeleteListener<T> onItemDeleteListener;
    private ItemListManager<T> mItemListManager;
    private ITotalItemCountGet<T> totalCountGet;
    private ITotalPcsGet<T> totalPcsGet;
    /**
     * Applied in setAdapter and openSwipe, so a replacement adapter gets the last value set here.
     */
    private boolean openSwipe = true;//是否开启侧滑删除功能
    private boolean priceGrant = true;//是否有查看权限
    /**
     * Chooses the filter for the totals sent by notifyObservers only; getTotalCount, getTotalNum
     * and getTotalAmt always sum every row.
     */
    private boolean isShowingDifferenceOnly = false; // 是否仅显示差异数据

    /**
     * Carries only the Context; build hands the builder itself to the constructor.
     */
    public static class Builder<T extends DetailBean> extends AbsBuilder<OrderDetailListViewProvider<T>> {
        private Context context;

        public Builder<T> setContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public OrderDetailListViewProvider<T> build() {
            return new OrderDetailListViewProvider<>(this);
        }

    }

    /**
     * Each row counts as 1 until setTotalCountGet replaces the counter, and ConvertHelper starts
     * with price access granted because priceGrant defaults to true.
     */
    public OrderDetailListViewProvider(Builder<T> builder) {
        super(builder.context);
        //默认每条明细计数为1
        this.totalCountGet = item -> 1;
        this.convertHelper = new ConvertHelper<>(builder.context);
        convertHelper.setPriceGrant(priceGrant);
    }

    @Override
    public View getProvideContent() {
        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(ResourceUtilsKt.getKMColor(R.color.default_page_bg));
        recyclerView.setFocusable(false);
        // When CartPrefs.screenOrientation is set, the background chosen just above is replaced
        // with white.
        if (CartPrefs.screenOrientation) {
            recyclerView.setBackgroundColor(ResourceUtilsKt.getKMColor(R.color.white));

        }

        // The adapter wraps the same mList instance, so adding to mList and then calling a notify
        // method is enough to show the row.
        adapter = new DifferenceDetailAdapter(R.layout.layout_detail_item1, mList) {
            @Override
            public void onConvert(BaseViewHolder holder, DetailBean bean) {
                holder.itemView.setFocusable(false);
                try {
                    // Row numbers are the layout position plus one, so the third row shows 3, and
                    // are written only when CartPrefs.screenOrientation is set.
                    TextView tv_sort = ((TextView) holder.getView(R.id.tv_sort));
                    if (tv_sort != null) {
                        if (CartPrefs.screenOrientation) {
                            tv_sort.setText(String.valueOf(holder.getLayoutPosition() + 1));
                        }
                    }
                    if (convertHelper != null) {
                        convertHelper.onConvert(holder, (T) bean);
                    }

                    // Runs after ConvertHelper, so a caller's converter can overwrite any view
                    // ConvertHelper filled in.
                    if (adapterConverter != null) {
                        adapterConverter.onConvert(holder, (T) bean);
                    }
                } catch (Exception e) {
                    ExceptionLogKt.logFile(e);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);

        return recyclerView;
    }

    @Override
    public DetailAdapter<T, ? extends BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public List<T> getList() {
        return mList;
    }

    @Override
    public void setAdapter(DetailAdapter<T, ? extends BaseViewHolder> adapter) {
        // Needs getProvideContent to have run first; otherwise, or with a null adapter, the call
        // does nothing.
        if (recyclerView == null || adapter == null) {
            return;
        }

        this.adapter = adapter;
        adapter.openSwipe(openSwipe);
        // From here on, totals are summed over the new adapter's data list rather than the earlier
        // mList.
        this.mList = adapter.getData();
        if (mItemListManager != null) {
            mItemListManager.setList(mList);
            mItemListManager.setAdapter(adapter);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAdapterConverter(IOrderEditView.AdapterConverter<T> adapterConverter) {
        this.adapterConverter = adapterConverter;
    }

    @Override
    public void setItemListManager(ItemListManager<T> itemListManager) {
        // If this runs before getProvideContent, the manager receives a null adapter.
        this.mItemListManager = itemListManager;
        if (itemListManager != null) {
            itemListManager.setList(mList);
            itemListManager.setAdapter(adapter);
            itemListManager.addOnItemAddListener(new ItemListManager.onItemAddListener<T>() {
                @Override
                public void onPreItemAdd(T bean) {
                }

                @Override
                public void onItemInserted(T item, int position, boolean isSelected) {
                    // Inserts that are not selected leave the scroll position and selection alone.
                    // The totals are refreshed either way.
                    if (isSelected) {
                        recyclerView.scrollToPosition(position);
                        adapter.setSelected(item);
                    }
                    notifyObservers();
                }

                // Unlike inserts, every change scrolls to and selects the changed row.
                @Override
                public void onItemChanged(T item, int position) {
                    recyclerView.scrollToPosition(position);
                    adapter.setSelected(item);
                    notifyObservers();
                }

                @Override
                public void onItemRemoved(T item, int position) {
                    notifyObservers();
                }
            });
        }
    }

    @Override
    public void setList(List<T> list) {
        // The caller's list is kept by reference, so its later edits are counted once any notify
        // method runs.
        this.mList = list;
        if (adapter != null) {
            adapter.setNewData(list);
        }
        if (mItemListManager != null) {
            mItemListManager.setList(list);
        }
        notifyObservers();
    }

    @Override
    public void setOnItemClickListener(IOrderEditView.OnItemClickListener<T> onItemClickListener) {
        // Both click setters register this provider as the adapter's child-click listener, which
        // onItemChildClick routes by view; registration happens only if getProvideContent has
        // already created the adapter.
        this.onItemClickListener = onItemClickListener;
        if (adapter != null) {
            adapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void setOnItemDeleteListener(IOrderEditView.OnItemDeleteListener<T> onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
        if (adapter != null) {
            adapter.setOnItemChildClickListener(this);
        }
    }

    /**
     * Counter that counts each row once, whatever its quantity.
     */
    public static int countOne(DetailBean item) {
        return 1;
    }

    @Override
    public void setTotalCountGet(ITotalItemCountGet<T> totalCountGet) {
        this.totalCountGet = totalCountGet;
    }

    @Override
    public void setTotalPcsGet(ITotalPcsGet<T> totalPcsGet) {
        this.totalPcsGet = totalPcsGet;
    }

    @Override
    public void setPriceGrant(boolean priceGrant) {
        this.priceGrant = priceGrant;
        convertHelper.setPriceGrant(priceGrant);
        if (adapter != null) {
            // Rebinding every row lets ConvertHelper redraw the prices under the new permission.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSheetType(String sheetType) {
        convertHelper.setSheetType(sheetType);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelected(int pos) {
        // pos must index an existing row of the adapter's data; unlike notifyItemSelected there is
        // no range check here.
        adapter.setSelected(adapter.getData().get(pos));
    }

    //更新是否仅显示差异
    public void updateShowingDifferenceOnly(boolean isDiff) {
        this.isShowingDifferenceOnly = isDiff;
        notifyObservers(); // 触发数据变更通知
    }

    private void notifyObservers() {
        // With three rows where only one has a difference, quantity 2 and subtotal 10,
        // difference-only mode sends count 1, quantity 2 and amount 10, while getTotalCount still
        // returns 3.
        notifyObservers(new CountAmtEvent(calculateTotalCount(isShowingDifferenceOnly),
                calculateTotalNum(isShowingDifferenceOnly),
                calculateTotalAmt(isShowingDifferenceOnly)));
    }

    @Override
    public int getTotalCount() {
        return calculateTotalCount(false);
    }

    @Override
    public double getTotalNum() {
        return calculateTotalNum(false);
    }

    @Override
    public double getTotalAmt() {
        return calculateTotalAmt(false);
    }

    private int calculateTotalCount(boolean isCount) {
        int totalCount = 0;
        if (mList == null || mList.isEmpty()) {
            return totalCount;
        }
        // When a counter is set, each row adds its countGet value; otherwise each row adds 1.
        boolean isTotalCountGetNull = totalCountGet != null;
        for (T item : mList) {
            // With the difference filter on, rows for which DifferenceDetailAdapter.hasDifference
            // is false add nothing.
            if (isCount && !DifferenceDetailAdapter.hasDifference(item)) {
                continue;
            }
            totalCount += (isTotalCountGetNull ? totalCountGet.countGet(item) : 1);
        }
        return totalCount;
    }

    private double calculateTotalNum(boolean isCount) {
        double totalNum = 0;
        if (mList == null || mList.isEmpty()) {
            return totalNum;
        }

        for (T item : mList) {
            if (isCount && !DifferenceDetailAdapter.hasDifference(item)) {
                continue;
            }
            // A caller's ITotalPcsGet takes precedence; without one, the row's actual quantity
            // passed through PriceNumberHelper.getQty2 is summed.
            totalNum += (totalPcsGet != null ? totalPcsGet.pcsGet(item) : PriceNumberHelper.getQty2(item.getActuralQty()));
        }

        return totalNum;
    }

    private double calculateTotalAmt(boolean isCount) {
        double totalAmt = 0;
        if (mList == null || mList.isEmpty()) {
            return totalAmt;
        }

        for (T item : mList) {
            if (isCount && !DifferenceDetailAdapter.hasDifference(item)) {
                continue;
            }
            // Amounts have no custom getter: each counted row adds its subtotal through
            // PriceNumberHelper.getAmt2.
            totalAmt += PriceNumberHelper.getAmt2(item.getSubAmt());
        }

        return totalAmt;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The delete view goes to the delete listener; the mark view and views tagged as item
        // content go to the click listener, each with the row at the clicked position.
        if (view.getId() == R.id.tv_delete) {
            if (onItemDeleteListener != null) {
                T bean = (T) adapter.getItem(position);
                onItemDeleteListener.onItemDelete(bean, position);
            }
        } else if (view.getId() == R.id.tvMark) {
            if (onItemClickListener != null) {
                T bean = (T) adapter.getItem(position);
                onItemClickListener.onItemChildClick(adapter, view, bean, position);
            }
        } else if (view.getTag() == "tag_item_content") {
            if (onItemClickListener != null) {
                T bean = (T) adapter.getItem(position);
                onItemClickListener.onItemChildClick(adapter, view, bean, position);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        notifyObservers();
    }

    @Override
    public void notifyItemInserted(int position) {
        adapter.notifyItemInserted(position);
        // Selection reads the adapter's data after the insert, so the new row becomes the selected
        // one.
        notifyItemSelected(position);
        // Rows after the insert now sit one position lower, so in CartPrefs.screenOrientation mode
        // the whole list is rebound to refresh their shown row numbers.
        if (CartPrefs.screenOrientation) {
            adapter.notifyDataSetChanged();
        }
        recyclerView.scrollToPosition(position);
        notifyObservers();
    }

    @Override
    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up a position, so the full rebind keeps their shown row
        // numbers in step.
        if (CartPrefs.screenOrientation) {
            adapter.notifyDataSetChanged();
        }
        notifyObservers();
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
        notifyItemSelected(position);
        if (CartPrefs.screenOrientation) {
            adapter.notifyDataSetChanged();
        }
        recyclerView.scrollToPosition(position);
        notifyObservers();
    }

    private void notifyItemSelected(int position) {
        List<T> datas = adapter.getData();
        // Out-of-range positions, including -1, leave the selection unchanged.
        if (position >= 0 && position < datas.size()) {
            adapter.setSelected(datas.get(position));
        }
    }

    @Override
    public void setSwipeAble(boolean swipeAble) {
        if (adapter != null) {
            // Unlike openSwipe, this value is not stored, so a replacement adapter from setAdapter
            // does not receive it.
            adapter.setSwipeAble(swipeAble);
        }
    }

    @Override
    public void openSwipe(boolean openSwipe) {
        this.openSwipe = openSwipe;
        if (adapter != null) {
            adapter.openSwipe(openSwipe);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void scrollToPosition(int position) {
        // Needs getProvideContent to have created the RecyclerView.
        recyclerView.scrollToPosition(position);
    }
}
