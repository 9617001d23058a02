/*
 * Binds a favorites screen to FavoritesViewModel. The model's observable emptyStateField drives an
 * EmptyStateWidget, and the widget's button reaches viewModel.signIn() through a Function0
 * callback that points back at this binding. Changes mark bits in mDirtyFlags and request a
 * rebind. executeBindings then re-registers the observable and pushes its value, and it installs
 * the button callback only on a full bind.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.Function0;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding implements Function0.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler is looked up by id, and it lands at index 2 of the bindings array. The
        // root FrameLayout at index 0 and the EmptyStateWidget at index 1 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardSummaryRecycler, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final org.valnoria.gliv.ui.widget.EmptyStateWidget mboundView1;
    /**
     * Created once in the constructor, with this binding as its listener and 1 as its source id;
     * the same instance is handed to the widget on every full bind.
     */
    private final kotlin.jvm.functions.Function0 mCallback77;
    private long mDirtyFlags = -1L;

    public FragmentFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here counts observable slots (only slot 0, emptyStateField) and is separate from
        // the 3 views mapBindings collected.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first executeBindings has a non-null callback to give
        // the widget.
        mCallback77 = new org.valnoria.gliv.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x7 mask and the 0x4 check, so a full bind sets both the
                // empty state and the button callback.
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
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.feed.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.feed.FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches 0x7 but not 0x4, so a new model refreshes the empty state but keeps the
            // existing callback, which reads mViewModel only when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        java.lang.Object viewModelEmptyStateFieldGet = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyStateField = null;
        org.valnoria.gliv.ux.discover.feed.FavoritesViewModel viewModel = mViewModel;

        // All three bits fall within 0x7, so any pending change rereads emptyStateField. With a
        // null model or a null field, the widget receives a null EmptyState.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyStateField
                        viewModelEmptyStateField = viewModel.getEmptyStateField();
                    }
                    // Points slot 0 at the current model's field, so later set() calls reach
                    // onChangeViewModelEmptyStateField and mark 0x1.
                    updateRegistration(0, viewModelEmptyStateField);


                    if (viewModelEmptyStateField != null) {
                        // read viewModel.emptyStateField.get()
                        viewModelEmptyStateFieldGet = viewModelEmptyStateField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setEmptyState((org.valnoria.gliv.ui.widget.EmptyState) viewModelEmptyStateFieldGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnButtonClick(mCallback77);
        }
    }
    /**
     * Invoked through the Function0 callback. sourceId is not checked because this binding creates
     * only one callback (id 1), and a click with no view model does nothing.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.discover.feed.FavoritesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.signIn();
        }
        return null;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyStateField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
