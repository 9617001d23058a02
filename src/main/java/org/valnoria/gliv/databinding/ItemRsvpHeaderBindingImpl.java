/*
 * Binds an RSVP section header. Its root SectionHeader receives a label that the view model builds
 * from the item and the root's context. Both setters set a dirty bit and request a rebind.
 * executeBindings then recomputes the label whenever any bit is set. There is no click handling.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRsvpHeaderBindingImpl extends ItemRsvpHeaderBinding  {

    /**
     * Both tables are null because the only bound view is the root itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final org.valnoria.mobile.ui.widget.list.SectionHeader mboundView0;

    public ItemRsvpHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root SectionHeader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRsvpHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is the only view, so it is both the bound target and the view handed to
        // setRootTag.
        this.mboundView0 = (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending, so the first pass sets the label even before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites other bits, since 0x4 already selects the only branch.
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
        // Id 2 is the item and id 5 the view model; other ids return false.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.event.rsvp.RsvpItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.event.rsvp.RsvpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.event.rsvp.RsvpItem Item) {
        mItem = Item;
        synchronized(this) {
            // Set under the lock shared with executeBindings, which reads and clears the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.rsvp.RsvpViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // The label depends on the view model too, so this bit alone (0x2 & 0x7) triggers a
            // new label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them together means a setter running mid-pass requests
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.event.rsvp.RsvpItem Item = mItem;
        // Stays null when the view model is null, and setLabel then receives null.
        java.lang.String viewModelGetRsvpHeaderLabelRootGetContextItem = null;
        org.valnoria.gliv.ux.event.rsvp.RsvpViewModel viewModel = mViewModel;

        // Mask 0x7 covers the item, the view model and full invalidation, because
        // getRsvpHeaderLabel uses both variables.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRsvpHeaderLabel(getRoot().getContext(), item)
                    viewModelGetRsvpHeaderLabelRootGetContextItem = viewModel.getRsvpHeaderLabel(getRoot().getContext(), Item);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setLabel(viewModelGetRsvpHeaderLabelRootGetContextItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
