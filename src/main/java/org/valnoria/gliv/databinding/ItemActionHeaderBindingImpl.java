/*
 * Binds a PostItem to a single SectionHeader view. The constructor takes the header from the root
 * through mapBindings. setItem or setVariable stores the item and sets a dirty bit, then requests
 * a rebind. executeBindings turns the item's title resource id into a string through the root
 * view's Context and sets it as the label. The dirty bits are guarded by synchronizing on this
 * binding, so setters can mark changes while executeBindings reads and clears them in one step.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.mobile.ui.widget.list.SectionHeader;

public class ItemActionHeaderBindingImpl extends ItemActionHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;


    private final SectionHeader sectionHeader;
    public ItemActionHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from the root, and with no includes or id-mapped views the
        // array holds just the SectionHeader at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemActionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.sectionHeader = (SectionHeader) bindings[0];
        this.sectionHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the rebind bit, and the 0x3 mask in executeBindings
                // still catches it, so the label is recomputed even if no item was ever set.
                mDirtyFlags = 2L;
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
        // Only variable id 2 is accepted here, and any other id returns false so the caller knows
        // the value was not applied.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.circle.feed.PostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.circle.feed.PostItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so no field change
        // ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.circle.feed.PostItem Item = mItem;
        java.lang.String ItemLabelGetRoot0ContextGetStringItemTitleId = null;
        int ItemTitleId = 0;

        // Mask 0x3 covers both the item bit and the rebind bit, so after setItem alone dirtyFlags
        // is 0x1, and 0x1 & 0x3 = 1 re-reads the title.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read Item.titleId
                    ItemTitleId = ViewDataBinding.safeUnbox(Item != null ? Item.getTitleId() : null);


                    // read getRoot().getContext().getString(Item.titleId)
                    ItemLabelGetRoot0ContextGetStringItemTitleId = getRoot().getContext().getString(ItemTitleId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.sectionHeader.setLabel(ItemLabelGetRoot0ContextGetStringItemTitleId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
