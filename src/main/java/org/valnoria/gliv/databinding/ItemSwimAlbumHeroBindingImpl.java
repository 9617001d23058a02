/*
 * Binds a swim item's renditions to a single aspect-ratio image and forwards taps on it to the
 * view model. Setters mark dirty bits (0x1 item, 0x2 view model, 0x4 full) and request a rebind.
 * executeBindings consumes those bits, reloads the image only when the item changed, and attaches
 * the click listener only on a full rebind.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSwimAlbumHeroBindingImpl extends ItemSwimAlbumHeroBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no views that are known only by id, and its root is the only bound view.
        sViewsWithIds = null;
    }
    @NonNull
    private final org.valnoria.gliv.ui.widget.AspectImageView imageView;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemSwimAlbumHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped: index 0, the root, which is the image view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSwimAlbumHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (org.valnoria.gliv.ui.widget.AspectImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        // The one click listener, with source id 1, set on the image during the first full rebind.
        mCallback2 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overrides any pending bits and matches both masks in executeBindings, so the
                // next pass reloads the image and attaches the listener.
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

    // variable ids: 2 = item, 5 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value that isn't a SwimItem or a SwimViewModel makes the
        // cast throw.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.discover.swim.SwimItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.swim.SwimViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.ux.discover.swim.SwimItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that a setter racing with this pass schedules
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.discover.swim.SwimItem Item = mItem;
        org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel = mViewModel;
        java.lang.String swimItemRenditions = null;

        // Renditions depend only on the item. A view-model-only change (flags 0x2) reads nothing
        // and leaves the image untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read item.renditions
                    swimItemRenditions = Item.getRenditions();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind attaches the listener; later changes reuse the one already set.
            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives null when no item is set, so the binder must cope with null renditions.
            org.valnoria.gliv.ui.binding.CustomBinders.imageRenditionsAudio(this.imageView, swimItemRenditions);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.ux.discover.swim.SwimItem Item = mItem;
        // viewModel
        org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps do nothing until a view model is set; the item passed may be null.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
