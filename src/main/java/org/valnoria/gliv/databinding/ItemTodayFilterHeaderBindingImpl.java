/*
 * Binds a section header row by passing the item's text resource id to SectionHeader.setLabel;
 * nothing else is bound. Bit 0x1 marks a new item and 0x2 a full invalidation, and both fall under
 * the same 0x3 mask, so either one rewrites the label. setItem and invalidateAll set bits under
 * the object lock and request a rebind, and executeBindings takes and clears them.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTodayFilterHeaderBindingImpl extends ItemTodayFilterHeaderBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final org.valnoria.mobile.ui.widget.list.SectionHeader mboundView0;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x2; any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1L;
    public ItemTodayFilterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is filled: the root SectionHeader at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTodayFilterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[0];
        // mapBindings found the header by its tag, and that tag is cleared once the field holds
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single variable, 0x2 is the full-invalidation bit here, not a view model
                // bit as in the two-variable rows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.ux.today.filter.BaseFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.ux.today.filter.BaseFilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a bit set by a concurrent
            // setItem for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextId = 0;
        org.valnoria.gliv.ux.today.filter.BaseFilterItem item = mItem;

        // For example, setItem sets 0x1, and 0x1 & 0x3 is nonzero, so the id is read. With a null
        // item the id stays 0, and that 0 is what setLabel receives.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.textId
                    itemTextId = item.getTextId();
                }
        }
        // Uses the same mask as the read above: the first block computes the value, this one
        // writes it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setLabel(itemTextId);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
