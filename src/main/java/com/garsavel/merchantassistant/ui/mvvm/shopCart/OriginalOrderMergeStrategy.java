/*
 * Merges two cart detail lines while keeping the rules for original-order goods, wrapping another
 * merge strategy that does the general work. isMerge asks OriginalOrderGoodsRule for a decision
 * based on the current order kind and voucher number, and only an undecided result falls through
 * to the delegate. doMerge lets the delegate merge into itemA, then reapplies any original-order
 * package change and restores the identifiers of the original-order line. Both providers are read
 * on every call, so the current order kind and voucher number are used rather than values fixed at
 * construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.net.response.DetailBean;

import detail.DetailQtyHelper;

public final class OriginalOrderMergeStrategy implements ItemMergeStrategy<DetailBean, DetailBean> {

    public interface ValueProvider<T> {
        T get();
    }

    private final ValueProvider<OrderKind> orderKindProvider;
    private final ValueProvider<String> voucherNoProvider;
    private final ItemMergeStrategy<DetailBean, DetailBean> delegate;

    public OriginalOrderMergeStrategy(ValueProvider<OrderKind> orderKindProvider,
            ValueProvider<String> voucherNoProvider,
            ItemMergeStrategy<DetailBean, DetailBean> delegate) {
        this.orderKindProvider = orderKindProvider;
        this.voucherNoProvider = voucherNoProvider;
        this.delegate = delegate;
    }

    @Override
    public void doMerge(DetailBean itemA, DetailBean itemB) {
        // Remember the identifiers of the original-order line so they survive the merge.
        DetailBean originalLineItem = OriginalOrderGoodsRule.currentLineKey(orderKindProvider.get(), voucherNoProvider.get(), itemA) != null
                ? itemA
                : null;
        if (originalLineItem == null && OriginalOrderGoodsRule.currentLineKey(orderKindProvider.get(), voucherNoProvider.get(), itemB) != null) {
            originalLineItem = itemB;
        }

        // These ids are captured before the delegate runs, because delegate.doMerge may overwrite
        // them on itemA.
        String originalLocalDetailId = originalLineItem == null ? null : originalLineItem.getDetailId();
        String originalSourceDetailId = originalLineItem == null ? null : originalLineItem.getSourceDetailId();
        String originalOldFlowId = originalLineItem == null ? null : originalLineItem.getOldFlowId();
        String originalFlowId = originalLineItem == null ? null : originalLineItem.getFlowId();

        // Checked before the delegate merge so it compares the two lines as they were before
        // merging.
        boolean originalOrderChanged = OriginalOrderGoodsRule.hasOriginalOrderPackageChanged(itemA, itemB);
        delegate.doMerge(itemA, itemB);
        if (originalOrderChanged) {
            OriginalOrderGoodsRule.applyOriginalOrderPackageChange(itemA, itemB);
            // Package quantity is recomputed from the actual quantity only for a positive package
            // spec; a zero or negative spec skips it.
            if (itemA.getPsSpec() > 0D) {
                DetailQtyHelper.applyPackageQty(itemA, itemA.getActuralQty());
            }
        }

        // Writing the saved ids back means itemA keeps the original-order line's ids even when
        // that line was itemB; with no such line, itemA keeps what the delegate left.
        if (originalLineItem != null) {
            itemA.setDetailId(originalLocalDetailId);
            itemA.setSourceDetailId(originalSourceDetailId);
            itemA.setOldFlowId(originalOldFlowId);
            itemA.setFlowId(originalFlowId);
        }
    }

    @Override
    public boolean isMerge(DetailBean itemA, DetailBean itemB) {
        OriginalOrderMergeDecision decision = OriginalOrderGoodsRule.mergeDecision(
                orderKindProvider.get(),
                voucherNoProvider.get(),
                itemA,
                itemB);
        if (decision == OriginalOrderMergeDecision.MERGE) {
            return true;
        }
        if (decision == OriginalOrderMergeDecision.DO_NOT_MERGE) {
            return false;
        }
        // Any other decision, including null, defers to the wrapped strategy.
        return delegate.isMerge(itemA, itemB);
    }
}
