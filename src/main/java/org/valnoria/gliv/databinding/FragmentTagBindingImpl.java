/*
 * Connects the tag screen's layout to a TagViewModel so that a search-visible flag hides two
 * views. The constructor maps the views into a six-slot array, passes four of them to the
 * superclass and keeps a LinearLayout and a SectionHeader itself. Setting the view model, or a
 * change in its searchVisibleObservable, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock, re-registers the observable in slot 0, and sets
 * the section header and selectedTags to GONE when search is visible and VISIBLE otherwise.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class FragmentTagBindingImpl extends FragmentTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id get fixed slots 3 to 5 in the array mapBindings builds, and the
        // constructor reads them back by these indices.
        sViewsWithIds.put(R.id.listFilterEditTextContainer, 3);
        sViewsWithIds.put(R.id.searchEditText, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final org.valnoria.mobile.ui.widget.list.SectionHeader mboundView2;

    public FragmentTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must exceed the largest slot index used, here 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, slot 0, which executeBindings fills with
        // searchVisibleObservable; each cast must match the view type in that slot or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (org.valnoria.mobile.ui.widget.input.ListFilterEditText) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[2];
        this.mboundView2.setTag(null);
        this.selectedTags.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind; it falls inside the 0x7 mask executeBindings
                // tests, so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the view model, is known here; other ids return false and change
        // nothing.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.tag.TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.tag.TagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed, which also forces its observable to
            // be looked up and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchVisibleObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchVisibleObservable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSearchVisibleObservable, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports from set; other ids are
        // ignored and return false.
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
            // Taking and clearing the bits in one locked step means changes that arrive during
            // binding set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGetInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSearchVisibleObservable = null;
        org.valnoria.gliv.ux.note.tag.TagViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchVisibleObservable
                    viewModelSearchVisibleObservable = viewModel.getSearchVisibleObservable();
                }
            // Called even with null so that the observable of a replaced or cleared view model
            // stops triggering rebinds of this binding.
            updateRegistration(0, viewModelSearchVisibleObservable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchVisibleObservable.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchVisibleObservable != null ? viewModelSearchVisibleObservable.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // safeUnbox turns null into false, so with no view model or an empty observable
                // both views end up VISIBLE; a true value gives GONE.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGet) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGetInt0 = android.view.View.GONE;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGetInt0 = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGetInt0);
            this.selectedTags.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSearchVisibleObservableGetInt0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchVisibleObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.searchVisibleObservable.get() is false
        flag 4 (0x10L): viewModel.searchVisibleObservable.get() is true
    flag mapping end*/
}
