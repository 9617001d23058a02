/*
 * Drives one tag row whose title text comes from the view model's observable tag-names field
 * rather than from the item, while a click passes the current item to the view model. Because the
 * field is registered in observable slot 0, setting a new value on it marks the row dirty and
 * rebinds without any setter call. Setters and field changes set dirty bits under the object lock
 * and request a rebind. executeBindings then snapshots the bits, re-registers the field and writes
 * its value.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemUceTagBindingImpl extends ItemUceTagBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tagIcon is located by id and fills slot 2 of the three-slot array.
        sViewsWithIds.put(R.id.tagIcon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemUceTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUceTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, used for the tag-names field; slots 2 and 1 hold tagIcon
        // and tagTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // Starts with a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the initial-bind bit 0x8, which every group in
                // executeBindings tests.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x2 is tested by neither group in executeBindings, so setting the item alone
            // changes no view; the item is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoteTagNamesField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoteTagNamesField(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteTagNamesField, int fieldId) {
        // Only a change reported with id 0 marks the title dirty and returns true, which makes the
        // library schedule a rebind; other ids return false.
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
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoteTagNamesField = null;
        java.lang.String viewModelNoteTagNamesFieldGet = null;

        // 0xd covers the field, viewModel and the initial bind, so a new view model or a new field
        // value both refresh the title.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.noteTagNamesField
                viewModelNoteTagNamesField = viewModel.getNoteTagNamesField();
            }
            // Re-points slot 0 at the current view model's field, so a replaced view model stops
            // feeding changes from its old field; a null field leaves the slot observing nothing.
            updateRegistration(0, viewModelNoteTagNamesField);

            // A null view model or field leaves the title text null.
            if (viewModelNoteTagNamesField != null) {
                // read viewModel.noteTagNamesField.get()
                viewModelNoteTagNamesFieldGet = viewModelNoteTagNamesField.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed once on the initial bind; the handler reads the current fields when
            // clicked.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTitle, viewModelNoteTagNamesFieldGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a null view model a click does nothing; otherwise the current item, possibly null,
        // is passed on.
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(item);
        }
    }
    // dirty flags: 0x1 viewModel.noteTagNamesField, 0x2 item, 0x4 viewModel, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
