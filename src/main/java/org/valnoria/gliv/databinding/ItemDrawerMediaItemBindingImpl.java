/*
 * Binds one GridLayoutImageView to a PostPlus item and a SharedListViewModel. The setters store a
 * value, set a dirty bit under the object's lock and request a rebind. executeBindings then takes
 * the bits, asks the view model for the item's renditions string and hands it to
 * CustomBinders.imageRenditions. A click on the view reaches _internalCallbackOnClick through
 * mCallback31, which calls onSharedMediaClick with the current item.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemDrawerMediaItemBindingImpl extends ItemDrawerMediaItemBinding implements OnClickListener.Listener {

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
    private final org.valnoria.gliv.ui.widget.GridLayoutImageView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * The layout maps to a single slot, index 0, which holds the root view itself.
     */
    public ItemDrawerMediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDrawerMediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, and invalidateAll at the end schedules the first
        // full pass, which attaches the click listener.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (org.valnoria.gliv.ui.widget.GridLayoutImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x4 only. That bit passes both masks in executeBindings, so one pass
                // covers the listener and the image.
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
        // Ids 2 and 5 are the ids the setters report through notifyPropertyChanged. Any other id
        // returns false.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.model.data.PostPlus) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.SharedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.model.data.PostPlus Item) {
        // Either setter sets only its own bit, which reaches the 0x7 mask and refreshes the image
        // but does not reattach the listener.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.SharedListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a bit set by a setter during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drawerItemRenditions = null;
        // variables
        org.valnoria.gliv.model.data.PostPlus item = mItem;
        org.valnoria.gliv.ux.circle.feed.SharedListViewModel viewModel = mViewModel;
        // build remainder variables if necessary
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the renditions null, and that null is still passed to
                // imageRenditions.
                if (viewModel != null) {
                    // read viewModel.getDrawerItemRenditions(item)
                    drawerItemRenditions = viewModel.getDrawerItemRenditions(item);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full pass attaches the listener, since mCallback31 never changes.
            this.mboundView0.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            org.valnoria.gliv.ui.binding.CustomBinders.imageRenditions(this.mboundView0, drawerItemRenditions);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.circle.feed.SharedListViewModel viewModel = mViewModel;
        // item
        org.valnoria.gliv.model.data.PostPlus item = mItem;

        // The fields are read at click time, so the latest item is used. Without a view model the
        // click is ignored.
        boolean viewModelOnSharedMediaClickAndroidxDatabindingViewDataBindingSafeUnboxItem = false;


        viewModelOnSharedMediaClickAndroidxDatabindingViewDataBindingSafeUnboxItem = (viewModel != null);
        // viewModel.onSharedMediaClick(item)
        if (viewModelOnSharedMediaClickAndroidxDatabindingViewDataBindingSafeUnboxItem) {


            viewModel.onSharedMediaClick(item);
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
