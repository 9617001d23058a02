/*
 * Binds a reference row to a UceItem and a NoteViewModel. The title and thumbnail come from the
 * item's NoteItem. The type label and icon description come from the view model's refType for the
 * item. The delete icon is hidden in read-only mode. Root and delete icon clicks call onItemClick
 * and onItemDeleteClick. Setters mark item (0x1) or view model (0x2) dirty. executeBindings
 * recomputes only the values that depend on the set bits, and 0x4 forces a full pass.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUceReferenceBindingImpl extends ItemUceReferenceBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six views are located through their layout tags.
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public ItemUceReferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUceReferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, reference; the other indices follow the tag numbers in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared after resolution so they do not interfere with later lookups.
        this.deleteIcon.setTag(null);
        this.iconView.setTag(null);
        this.reference.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleTextView.setTag(null);
        this.typeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback79 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in every mask tested below, so a full invalidation recomputes every
                // view.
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
            // 0x1 triggers the title, thumbnail and type label updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 triggers the delete-icon visibility and type label updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during the pass queues
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        org.valnoria.gliv.model.db.note.NoteItem noteItem = null;
        boolean viewModelIsReadOnly = false;
        int viewModelIsReadOnlyViewGONEViewVISIBLE = 0;
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
        java.lang.String itemNoteItemRenditions = null;
        int itemNoteItemJavaLangObjectNullViewThumbnailViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRefTypeItem = null;
        java.lang.String itemNoteItemTitle = null;

        // 0x7 means item, view model or full invalidation changed.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is the item bit or the invalidation bit; the values here depend only on the
            // item.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.noteItem
                        noteItem = item.getNoteItem();
                    }


                    // A null item or NoteItem leaves the title and renditions null. The title is
                    // then set empty and the thumbnail hidden.
                    if (noteItem != null) {
                        // read item.noteItem.renditions
                        itemNoteItemRenditions = noteItem.getRenditions();
                        // read item.noteItem.title
                        itemNoteItemTitle = noteItem.getTitle();
                    }

                // read item.noteItem.renditions != null

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemNoteItemRenditions != null) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read item.noteItem.renditions != null ? View.VISIBLE : View.GONE
                    itemNoteItemJavaLangObjectNullViewThumbnailViewVISIBLEViewGONE = ((itemNoteItemRenditions != null) ? (View.VISIBLE) : View.GONE);
            }

                    // refType depends on both item and view model, so it is read whenever any of
                    // bits 0 through 2 is set. With no view model, the label stays null.
                    if (viewModel != null) {
                        // read viewModel.refType(item)
                        viewModelRefTypeItem = viewModel.refType(item);
                    }
            // 0x6 is the view-model bit or the invalidation bit.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReadOnly()
                        viewModelIsReadOnly = viewModel.isReadOnly();
                    }

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsReadOnly) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.isReadOnly() ? View.GONE : View.VISIBLE
                    viewModelIsReadOnlyViewGONEViewVISIBLE = ((viewModelIsReadOnly) ? (View.GONE) : View.VISIBLE);
            }
        }
        // Listeners read the current fields when clicked, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteIcon.setOnClickListener(mCallback79);
            this.reference.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteIcon.setVisibility(viewModelIsReadOnlyViewGONEViewVISIBLE);
        }
        // Mask 0x7 matches the refType dependency on both variables.
        if ((dirtyFlags & 0x7L) != 0) {

            // setContentDescription is only called when the build SDK level is at least 4. The
            // type label is set either way.
            if(getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(viewModelRefTypeItem);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeTextView, viewModelRefTypeItem);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.thumbnailView.setVisibility(itemNoteItemJavaLangObjectNullViewThumbnailViewVISIBLEViewGONE);
            // Receives null when the item has no renditions; the thumbnail is already hidden in
            // that case.
            org.valnoria.gliv.ui.binding.CustomBinders.imageRenditions(this.thumbnailView, itemNoteItemRenditions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemNoteItemTitle);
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
        boolean viewModelJavaLangObjectNull_1 = false;



        // Case 2 deletes and case 1 opens the current item. Both do nothing without a view model
        // and pass mItem even if it is null.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemDeleteClick(item);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull_1) {


                    viewModel.onItemClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.noteItem.renditions != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.noteItem.renditions != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !viewModel.readOnly ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !viewModel.readOnly ? View.VISIBLE : View.GONE
    flag mapping end*/
}
