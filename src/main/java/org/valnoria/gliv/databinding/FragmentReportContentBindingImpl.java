/*
 * Binds a ReportContentViewModel to the report-content screen. The submit button's enabled state
 * follows an ObservableBoolean, and a tap on it calls reportPost on the current view model.
 * setViewModel, a change in that observable, or invalidateAll set dirty bits, and executeBindings
 * consumes them. The click listener is attached only on a full invalidation, which the constructor
 * performs. Taps read mViewModel at click time, so swapping the view model needs no new listener.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.BR;
import org.valnoria.gliv.R;

public class FragmentReportContentBindingImpl extends FragmentReportContentBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the reasons group is found by id, at slot 2. The root (slot 0) and the submit
        // button (slot 1) are found by their binding tags.
        sViewsWithIds.put(R.id.reasons, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public FragmentReportContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReportContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the submit-enabled ObservableBoolean, registered in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.ChipGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit in the listener mask and also falls in the 0x7 mask, so the
            // first pass sets both the enabled state and the click listener.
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
        // Variable id 5 is viewModel; other ids return false and change nothing.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.ReportContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.ReportContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-reads the enabled state but does not touch the listener, which stays valid
            // because it reads mViewModel lazily.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitIsTappableObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitIsTappableObservable(androidx.databinding.ObservableBoolean ViewModelSubmitIsTappableObservable, int fieldId) {
        // Only BR._all marks the field dirty and asks for a rebind.
        if (fieldId == BR._all) {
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
            // Reading and clearing the flags under the lock means a change during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSubmitIsTappableObservableGet = null;
        boolean viewModelSubmitIsTappableObservableGet1 = false;
        org.valnoria.gliv.ux.circle.feed.ReportContentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitIsTappableObservable
                        viewModelSubmitIsTappableObservableGet = viewModel.getSubmitIsTappableObservable();
                    }
                    // Runs even for a null observable, which drops any earlier listener.
                    updateRegistration(0, viewModelSubmitIsTappableObservableGet);


                    if (viewModelSubmitIsTappableObservableGet != null) {
                        // read viewModel.submitIsTappableObservable.get()
                        viewModelSubmitIsTappableObservableGet1 = viewModelSubmitIsTappableObservableGet.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or observable leaves the value false, which disables the button.
            this.mboundView1.setEnabled(viewModelSubmitIsTappableObservableGet1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback30);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.circle.feed.ReportContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reportPost();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitIsTappableObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
