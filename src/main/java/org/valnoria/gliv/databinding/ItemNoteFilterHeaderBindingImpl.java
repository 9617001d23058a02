/*
 * Binds a filter section header. The label comes from the item's filter type, the action text from
 * an observable string the view model returns for that item, and clicks go to
 * NoteFilterViewModel.onActionClick. The value returned by headerAction(item) is watched in slot
 * 0, so setting it raises bit 0x1 and refreshes the action text. That value depends on both item
 * and viewModel, so every bind pass calls headerAction again and re-registers whatever it returns.
 * The bits are 0x1 action value, 0x2 item, 0x4 viewModel and 0x8 full refresh.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNoteFilterHeaderBindingImpl extends ItemNoteFilterHeaderBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final org.valnoria.mobile.ui.widget.list.SectionHeader sectionHeader;
    // variables
    @Nullable
    private final android.view.View.OnClickListener headerClickListener;

    public ItemNoteFilterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemNoteFilterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // The root view is the SectionHeader. The base class has no field for it, so it is held
        // here.
        this.sectionHeader = (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[0];
        this.sectionHeader.setTag(null);
        setRootTag(root);
        // listeners
        this.headerClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both 0xf and 0xa, so this alone rebinds the label and action and
                // attaches the click listener.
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
            // An item change refreshes both the label and the action text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.filter.NoteFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A view model change refreshes only the action text, because the label does not use
            // the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the string field returned by viewModel.headerAction(item).
                return onChangeViewModelHeaderActionItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderActionItem(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderActionItem, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports when it is set.
        // Returning true schedules a rebind.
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
        org.valnoria.gliv.ux.note.filter.NoteFilterItem item = mItem;
        int itemFilterTypeNameId = 0;
        org.valnoria.gliv.ux.note.filter.NoteFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderActionItemGet = null;
        org.valnoria.gliv.ux.note.filter.FilterType itemFilterType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderActionItem = null;
        org.valnoria.gliv.ux.note.filter.NoteFilterItem viewModelHeaderActionItem$Params = null;

        // Example: after setViewModel the flags are 0x4. 0x4 & 0xa is 0, so the label is not read
        // again, but this block still calls headerAction(item) on the new view model.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa covers an item change or a full refresh. A missing item or filter type gives
            // name id 0.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (item != null) {
                        // read item.filterType
                        itemFilterType = item.getFilterType();
                    }

                    // read item.filterType != null ? item.filterType.nameId : 0
                    itemFilterTypeNameId = ((itemFilterType) != (null) ? (itemFilterType.getNameId()) : (0));
            }
                // Runs on any bit, including 0x1, so a change to the observed value is re-read
                // through a fresh headerAction call. With no view model the action stays null.
                if (viewModel != null) {
                    // read viewModel.headerAction(item)
                    viewModelHeaderActionItem$Params = item;
                    viewModelHeaderActionItem = viewModel.headerAction(viewModelHeaderActionItem$Params);
                }
                // Moves the observer from the previous action field to this one; with null it only
                // removes the old registration.
                updateRegistration(0, viewModelHeaderActionItem);

                if (viewModelHeaderActionItem != null) {
                    // read viewModel.headerAction(item).get()
                    viewModelHeaderActionItemGet = viewModelHeaderActionItem.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, because the listener object never changes.
            this.sectionHeader.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Null when there is no view model or the field holds no value.
            this.sectionHeader.setAction(viewModelHeaderActionItemGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The label takes a resource id, so 0 is passed when the filter type is missing.
            this.sectionHeader.setLabel(itemFilterTypeNameId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        org.valnoria.gliv.ux.note.filter.NoteFilterItem item = mItem;
        // Reads the current item and view model at tap time; with no view model the tap does
        // nothing.
        org.valnoria.gliv.ux.note.filter.NoteFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerAction(item)
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
