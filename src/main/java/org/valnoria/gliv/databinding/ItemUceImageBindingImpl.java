/*
 * Binds a clickable image cell so that tapping its root ConstraintLayout calls onItemClick on the
 * NoteViewModel with the current UceItem. Item and view model are stored through setItem and
 * setViewModel, which flag a rebind. Neither value is shown on any view, though, so
 * executeBindings only attaches the click listener on a full invalidation. The two child images
 * are looked up by id and exposed through the base class.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

public class ItemUceImageBindingImpl extends ItemUceImageBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon goes to bindings index 1 and the photo to index 2; index 0 is the tagged root.
        sViewsWithIds.put(R.id.photoIcon, 1);
        // This id is taken from a different R class than the one imported above; it still decides
        // which view ends up in bindings slot 2.
        sViewsWithIds.put(org.valnoria.liv.R.id.photoImage, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    public ItemUceImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two id-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUceImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (org.valnoria.gliv.ui.widget.AspectImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it is the only bit executeBindings acts on.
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
        // Id 3 selects the item and id 8 the view model; any other id returns false.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.ux.note.entry.UceItem) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.entry.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.note.entry.UceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is recorded, but no view depends on the item, so the rebind it triggers
            // changes nothing visible.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;

        // Item and view model are read above but used by no view. Only the first pass, or a later
        // invalidateAll, sets the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback115);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
        // item
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


            // The item is read at click time, so the latest setItem value is passed, including
            // null if none was set. A click with no view model does nothing.
            viewModel.onItemClick(item);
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
