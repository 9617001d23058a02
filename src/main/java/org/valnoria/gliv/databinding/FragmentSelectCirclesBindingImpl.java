/*
 * Concrete select-circles binding that mirrors the view model's observable empty state into an
 * empty-state widget inside the root frame. setViewModel and the field-change callback set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots those bits, re-reads
 * viewModel.getEmptyStateField(), re-registers a listener on it and calls setEmptyState. Bit 0x1
 * marks the observed field changing, 0x2 a new view model, and 0x4 a full invalidate.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class FragmentSelectCirclesBindingImpl extends FragmentSelectCirclesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without binding expressions are looked up by id; slots 0 and 1 are left for the
        // tagged root frame and the empty-state widget.
        sViewsWithIds.put(R.id.searchLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.listFilterEditTextContainer, 4);
        sViewsWithIds.put(R.id.listFilterEditText, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final org.valnoria.gliv.ui.widget.EmptyStateWidget mboundView1;

    public FragmentSelectCirclesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCirclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the emptyStateField observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (org.valnoria.mobile.ui.widget.input.ListFilterEditText) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask in executeBindings, so a full invalidate reruns
                // every read even when no view model was set.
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
        // 8 is the viewModel variable id
        if (8 == variableId) {
            // The value is cast, so a value of another type throws ClassCastException; any other
            // id makes the method return false.
            setViewModel((org.valnoria.gliv.ux.share.SelectCirclesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.share.SelectCirclesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Signals observers of the binding's own viewModel property, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyStateField((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateField(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyStateField, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Returning true
        // makes the base class schedule a rebind.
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
        // Copying and zeroing the bits under the lock means a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyStateField = null;
        org.valnoria.gliv.ux.share.SelectCirclesViewModel viewModel = mViewModel;
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateFieldGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyStateField
                    viewModelEmptyStateField = viewModel.getEmptyStateField();
                }
                // This is called even with null, so replacing the view model drops the listener on
                // the old field and attaches one to the new field.
                updateRegistration(0, viewModelEmptyStateField);


                if (viewModelEmptyStateField != null) {
                    // read viewModel.emptyStateField.get()
                    viewModelEmptyStateFieldGet = viewModelEmptyStateField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel(null) the flags hold 0x2, the field stays null, and the
            // widget receives a null EmptyState.
            this.mboundView1.setEmptyState(viewModelEmptyStateFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
