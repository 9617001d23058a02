/*
 * Connects an EventLocationViewModel to the fragment_location layout. Three observable fields set
 * the text and visibility of the "use" view and the visibility of the current-location row. Clicks
 * on those two views are routed back to the model through _internalCallbackOnClick. Bits 0x1 to
 * 0x4 in mDirtyFlags mark the fields, 0x8 marks a new model and 0x10 marks a full rebind.
 * executeBindings snapshots the flags and updates only what they select. The click listeners are
 * built once in the constructor and attached only on the 0x10 pass.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.event.location.EventLocationViewModel;

public class FragmentLocationBindingImpl extends FragmentLocationBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // searchBar and recyclerView have no binding expressions, so they are mapped by id into
        // slots 3 and 4. Slots 0 to 2 hold the bound views.
        sViewsWithIds.put(R.id.searchBar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout currentLocationView;
    @NonNull
    private final TextView useView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener currentLocationCallback;
    @Nullable
    private final android.view.View.OnClickListener useCallback;

    public FragmentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4 as read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 registration slots, for useText, currentLocationVisibility and useVisibility.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (org.valnoria.gliv.ui.widget.SearchBar) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.currentLocationView = (android.widget.LinearLayout) bindings[1];
        this.currentLocationView.setTag(null);
        this.useView = (android.widget.TextView) bindings[2];
        this.useView.setTag(null);
        setRootTag(root);
        // listeners
        this.currentLocationCallback = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        this.useCallback = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every field mask below (0x19, 0x1a, 0x1c) contains 0x10, so this bit alone
                // refreshes all fields and also attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // 5 is the viewModel variable id, and any other id leaves the binding unchanged and
        // returns false.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.event.location.EventLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.location.EventLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in every field mask, so the next pass re-reads all three fields and
            // moves their listeners to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n matches the slot used in updateRegistration and sets bit 1<<n in the flag
        // mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentLocationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelUseVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUseText(androidx.databinding.ObservableField<java.lang.String> ViewModelUseText, int fieldId) {
        // Observable fields report set() with field id 0. Returning true schedules a rebind, and
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocationVisibility(androidx.databinding.ObservableInt ViewModelCurrentLocationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseVisibility(androidx.databinding.ObservableInt ViewModelUseVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during binding sets new bits and
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUseTextGet = null;
        org.valnoria.gliv.ux.event.location.EventLocationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUseText = null;
        androidx.databinding.ObservableInt viewModelCurrentLocationVisibility = null;
        androidx.databinding.ObservableInt viewModelUseVisibility = null;
        int viewModelCurrentLocationVisibilityInt = 0;
        int viewModelUseVisibilityInt = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: 0x19 is 0x1 (useText), 0x8 (model) and 0x10 (all). When only useText is
            // set, the flags are 0x1, and only this block and the setText write run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useText
                        viewModelUseText = viewModel.getUseText();
                    }
                    // Moves slot 0's listener to the current useText field, or drops it when the
                    // model or field is null.
                    updateRegistration(0, viewModelUseText);


                    if (viewModelUseText != null) {
                        // read viewModel.useText.get()
                        viewModelUseTextGet = viewModelUseText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentLocationVisibility
                        viewModelCurrentLocationVisibility = viewModel.getCurrentLocationVisibility();
                    }
                    updateRegistration(1, viewModelCurrentLocationVisibility);


                    if (viewModelCurrentLocationVisibility != null) {
                        // read viewModel.currentLocationVisibility.get()
                        viewModelCurrentLocationVisibilityInt = viewModelCurrentLocationVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useVisibility
                        viewModelUseVisibility = viewModel.getUseVisibility();
                    }
                    updateRegistration(2, viewModelUseVisibility);


                    if (viewModelUseVisibility != null) {
                        // read viewModel.useVisibility.get()
                        viewModelUseVisibilityInt = viewModelUseVisibility.get();
                    }
            }
        }
        // Only the full-rebind bit attaches listeners. Swapping the model does not need to,
        // because the callbacks read mViewModel when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {

            this.currentLocationView.setOnClickListener(this.currentLocationCallback);
            this.useView.setOnClickListener(this.useCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.currentLocationView.setVisibility(viewModelCurrentLocationVisibilityInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter skips the update when the text is unchanged. If no model or field is
            // present, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useView, viewModelUseTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A missing observable leaves the int at 0 (View.VISIBLE).
            this.useView.setVisibility(viewModelUseVisibilityInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor, and ids other than 1 and 2
        // do nothing.
        switch (sourceId) {
            case 1 : {
                EventLocationViewModel viewModel = mViewModel;
                // A click before a model is set, or after it is set to null, is ignored.
                if (viewModel != null) {
                    viewModel.onCurrentLocationClick();
                }
                break;
            }
            case 2 : {
                EventLocationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.useText
        flag 1 (0x2L): viewModel.currentLocationVisibility
        flag 2 (0x4L): viewModel.useVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
