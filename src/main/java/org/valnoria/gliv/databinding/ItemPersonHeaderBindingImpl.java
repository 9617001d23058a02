/*
 * Shows a PersonItem's name as the label of a SectionHeader that is the layout's root view.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets the
 * full rebind bit 0x2. executeBindings takes and clears the bits under the lock and writes the
 * label whenever either bit is set. No click handling or observed fields are involved.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPersonHeaderBindingImpl extends ItemPersonHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final org.valnoria.mobile.ui.widget.list.SectionHeader mboundView0;

    // long is 64 bits, so the bit position can be between 0 and 63.
    // 0x1: item, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemPersonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root view; there are no id-mapped views or included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPersonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts a full rebind so the label is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 2 is accepted; every other id returns false.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.circle.flex.PersonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.circle.flex.PersonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setItem call made during
            // binding keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.circle.flex.PersonItem item = mItem;
        java.lang.String itemName = null;

        // Mask 0x3 matches both bits, so an item change and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the label is set to null rather than left unchanged.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setLabel(itemName);
        }
    }
}
