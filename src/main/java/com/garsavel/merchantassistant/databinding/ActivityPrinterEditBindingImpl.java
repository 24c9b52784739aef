/*
 * Concrete binding for the label editing layout, which has no binding variables and observes no
 * fields. It maps each child that has an id to a slot and passes the slots to the parent
 * constructor in field order. After that it only tracks a dirty flag. The constructor runs
 * mapBindings once over the tree, tags the root and calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings only clears the flag, so hasPendingBindings becomes false
 * after that first pass.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.module.function.label.LabelLinearLayout;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.ui.view.TemplateScrollView;

public class ActivityPrinterEditBindingImpl extends ActivityPrinterEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the array that mapBindings returns. Slot 0
     * is not listed because it holds the root, which becomes llIndex.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. Outside the constructor it is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvLabelArea, 1);
        sViewsWithIds.put(R.id.tvLabelHeight, 2);
        sViewsWithIds.put(R.id.tv_preview, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_quit, 5);
        sViewsWithIds.put(R.id.tvAdd, 6);
        sViewsWithIds.put(R.id.lin_move, 7);
        sViewsWithIds.put(R.id.lin_copy, 8);
        sViewsWithIds.put(R.id.lin_rotate, 9);
        sViewsWithIds.put(R.id.lin_property, 10);
        sViewsWithIds.put(R.id.lin_delete, 11);
        sViewsWithIds.put(R.id.tv_x, 12);
        sViewsWithIds.put(R.id.tv_y, 13);
        sViewsWithIds.put(R.id.tv_width, 14);
        sViewsWithIds.put(R.id.tv_height, 15);
        sViewsWithIds.put(R.id.lin_edit, 16);
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.templateView, 18);
        sViewsWithIds.put(R.id.rl_direction, 19);
        sViewsWithIds.put(R.id.centerView, 20);
        sViewsWithIds.put(R.id.img_move_left, 21);
        sViewsWithIds.put(R.id.img_move_right, 22);
        sViewsWithIds.put(R.id.img_move_up, 23);
        sViewsWithIds.put(R.id.img_move_down, 24);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public ActivityPrinterEditBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 25 is the slot count: the root plus the 24 ids in sViewsWithIds, indexes 0 through 24.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    private ActivityPrinterEditBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order follows the map above. For example, centerView is stored at 20, so objArr[20]
        // is the first view argument, the parent's centerView. The 0 tells ViewDataBinding that no
        // local fields are observed.
        super(dataBindingComponent, view, 0, (TextView) objArr[20], (ImageView) objArr[24], (ImageView) objArr[21], (ImageView) objArr[22], (ImageView) objArr[23], (TextView) objArr[8], (TextView) objArr[11], (LabelLinearLayout) objArr[16], (TextView) objArr[7], (TextView) objArr[10], (TextView) objArr[9], (LinearLayout) objArr[0], (RelativeLayout) objArr[19], (TemplateScrollView) objArr[17], (TemplateView) objArr[18], (TextView) objArr[6], (TextView) objArr[15], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[14], (TextView) objArr[12], (TextView) objArr[13]);
        this.mDirtyFlags = -1;
        // Clears the root's own tag, then setRootTag stores this binding on the root view so the
        // library can find the binding from that view later.
        this.llIndex.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
