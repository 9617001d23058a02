/*
 * Binds a spinner filter row. The item's text resource id goes into the label TextView, while the
 * MaterialSpinner is only located and not bound. Bit 0x1 marks a new item and 0x2 a full
 * invalidation. setItem and invalidateAll set bits under the object lock; executeBindings takes
 * and clears them and rewrites the label when either bit is set.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.liv.R;

public class ItemTodayFilterSpinnerBindingImpl extends ItemTodayFilterSpinnerBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the spinner's view id to slot 2, so mapBindings finds it by id. Slots 0 and 1 hold the
     * root LinearLayout and the label TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.materialSpinner, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x2; any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1L;
    public ItemTodayFilterSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root LinearLayout, 1 for the TextView and 2 for the spinner that
        // was found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTodayFilterSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner from slot 2 goes to the parent's final field; because it was found by id, no
        // tag is cleared for it below.
        super(bindingComponent, root, 0
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls under the same 0x3 mask as the item
                // bit.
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

        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text id
        // is read. With a null item it stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.textId
                    itemTextId = item.getTextId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText with an int treats the value as a string resource id and looks up that text,
            // rather than showing the number.
            this.mboundView1.setText(itemTextId);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
