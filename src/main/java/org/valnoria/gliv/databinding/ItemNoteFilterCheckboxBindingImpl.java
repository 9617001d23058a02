/*
 * Binds one filter checkbox: it shows the icon and name of the item's filter type, mirrors the
 * item's observable checked flag, and sends clicks to NoteFilterViewModel.onFilterChange. The
 * checked flag is watched in observable slot 0, so toggling it anywhere raises bit 0x1 and re-runs
 * executeBindings without any setter being called. Setters and the observer callback only set bits
 * in mDirtyFlags and request a rebind; executeBindings consumes the bits and touches only the
 * views they cover. The viewModel bit drives no view, because the view model is only read when a
 * click arrives.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNoteFilterCheckboxBindingImpl extends ItemNoteFilterCheckboxBinding implements org.valnoria.gliv.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root CheckMark is the only view, so no id map is needed.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final kotlin.jvm.functions.Function0 checkClickListener;

    public ItemNoteFilterCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemNoteFilterCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for item.checked.
        super(bindingComponent, root, 1
            , (org.valnoria.gliv.ui.widget.CheckMark) bindings[0]
            );
        this.checkbox.setTag(null);
        setRootTag(root);
        // listeners
        this.checkClickListener = new org.valnoria.gliv.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both 0xb and 0xa, so this alone rebinds every view and reattaches the
                // click handler.
                mDirtyFlags = 0x8L;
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
        // Ids 3 and 8 route to the two setters; any other id returns false.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.ux.note.filter.NoteFilterItem) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.filter.NoteFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.ux.note.filter.NoteFilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item is bit 0x2 here, because bit 0x1 belongs to item.checked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.filter.NoteFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks the bit, since no view reads the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean registered in executeBindings.
                return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports when it is set.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        boolean itemCheckedGet = false;
        int itemFilterTypeIconId = 0;
        org.valnoria.gliv.ux.note.filter.NoteFilterItem item = mItem;
        org.valnoria.gliv.ux.note.filter.FilterType itemFilterType = null;
        androidx.databinding.ObservableBoolean itemChecked = null;
        int itemFilterTypeNameId = 0;

        // 0xb covers the checked flag, the item or a full refresh. Example: a toggle flips
        // item.checked and the flags become 0x1; 0x1 & 0xb passes, so the box is re-checked, while
        // 0x1 & 0xa is 0, so the icon and title stay.
        if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    // read item.checked
                    itemChecked = item.getChecked();
                }
                // Moves the observer to the current item's checked flag and drops the old one.
                // With a null item it only unregisters, so a previous item no longer drives this
                // row.
                updateRegistration(0, itemChecked);

                if (itemChecked != null) {
                    // read item.checked.get()
                    itemCheckedGet = itemChecked.get();
                }
            // 0xa covers an item change or a full refresh. A missing item or filter type yields
            // resource ids 0.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (item != null) {
                        // read item.filterType
                        itemFilterType = item.getFilterType();
                    }

                // read item.filterType != null ? item.filterType.iconId : 0
                itemFilterTypeIconId = ((itemFilterType) != (null) ? (itemFilterType.getIconId()) : (0));
                // read item.filterType != null ? item.filterType.nameId : 0
                itemFilterTypeNameId = ((itemFilterType) != (null) ? (itemFilterType.getNameId()) : (0));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            this.checkbox.setChecked(itemCheckedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, because the click listener object never changes.
            this.checkbox.setOnClick(checkClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.checkbox.setIcon(itemFilterTypeIconId);
            this.checkbox.setTitle(itemFilterTypeNameId);
        }
    }
    // callback impls
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables
        org.valnoria.gliv.ux.note.filter.NoteFilterItem item = mItem;
        // Reads the current item and view model at click time; with no view model the click is
        // ignored. Returns null in both cases.
        org.valnoria.gliv.ux.note.filter.NoteFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onFilterChange(item);
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.checked
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
