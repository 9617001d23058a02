/*
 * Binds the SectionHeader at the root of item_version to an UpdateItem by setting its label to
 * item.version. setItem marks bit 0x1 and requests a rebind, and invalidateAll sets the full-bind
 * bit 0x4. executeBindings takes and clears the bits under the instance lock and updates the label
 * when either bit is present. The view model is kept only for getViewModel; it triggers no binding
 * work, and the layout has no click handling.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.ux.profile.update.UpdateItem;
import org.valnoria.gliv.ux.profile.update.UpdatesViewModel;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

public class ItemVersionBindingImpl extends ItemVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final SectionHeader boundView0;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ItemVersionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: slot 0 is the root SectionHeader, as no includes or extra view ids are
        // declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundView0 = (SectionHeader) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with the full-bind bit so the first pass sets
        // the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 alone already passes the 0x5 label mask.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 5 are accepted; 5 reaches setViewModel, which changes no flags, and any other
        // id returns false.
        if (2 == variableId) {
            setItem((UpdateItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((UpdatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UpdateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable UpdatesViewModel ViewModel) {
        // No dirty bit and no rebind request, since executeBindings never reads the view model;
        // the 0x2 bit in the flag map is therefore never set in this class.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps a concurrent setItem from
            // being lost; its bit waits for the next pass.
            mDirtyFlags = 0;
        }
        UpdateItem item = mItem;
        String itemVersion = null;

        // Example: invalidateAll leaves 0x4 and setItem leaves 0x1, and either ANDed with 0x5 is
        // nonzero, so the version is read, or stays null when the item is null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.version
                    itemVersion = item.getVersion();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                this.boundView0.setLabel(itemVersion);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
