/*
 * Keeps the opt-in screen's two check boxes and its code-of-conduct link in step with a
 * CirclesSetupViewModel. Model changes arrive through onFieldChange, which marks bits in
 * mDirtyFlags; executeBindings later reads those bits and pushes acceptedCode and optInAll into
 * the boxes. User changes flow the other way through the two inverse listeners, which write
 * isChecked into the same observables. A tap on readCodeLink reaches _internalCallbackOnClick
 * through mCallback53. Listeners are attached only on a full invalidation, while value reads
 * depend on which observable, or the model itself, changed.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.BR;

public class FragmentCirclesOptInBindingImpl extends FragmentCirclesOptInBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback53;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when codeCheckBox's checked state changes and copies the new value into
        // viewModel.acceptedCode. If either the model or that field is null it does nothing, so a
        // tick made before a model is set is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptedCode.get()
            //         is viewModel.acceptedCode.set((boolean) callbackArg_0)
            boolean callbackArg_0 = codeCheckBox.isChecked();
            // viewModel.acceptedCode != null
            boolean viewModelAcceptedCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.acceptedCode
            androidx.databinding.ObservableBoolean viewModelAcceptedCode = null;
            // viewModel
            org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAcceptedCode = viewModel.getAcceptedCode();

                viewModelAcceptedCodeJavaLangObjectNull = (viewModelAcceptedCode) != (null);
                if (viewModelAcceptedCodeJavaLangObjectNull) {




                    // Setting the observable notifies this binding, which marks bit 0x1 and
                    // rebinds. The adapter's setChecked leaves the box alone when it already
                    // matches, so the round trip does not loop.
                    viewModelAcceptedCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the codeCheckBox listener, but from optInCheckBox into
     * viewModel.optInAll, with the same silent skip on a null model or field.
     */
    private androidx.databinding.InverseBindingListener optInCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.optInAll.get()
            //         is viewModel.optInAll.set((boolean) callbackArg_0)
            boolean callbackArg_0 = optInCheckBox.isChecked();
            // viewModel.optInAll != null
            boolean viewModelOptInAllJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.optInAll
            androidx.databinding.ObservableBoolean viewModelOptInAll = null;
            // viewModel
            org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOptInAll = viewModel.getOptInAll();

                viewModelOptInAllJavaLangObjectNull = (viewModelOptInAll) != (null);
                if (viewModelOptInAllJavaLangObjectNull) {




                    viewModelOptInAll.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCirclesOptInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a four-slot array: slot 0 is the ScrollView root, 1 is
        // optInCheckBox, 2 is codeCheckBox and 3 is readCodeLink, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCirclesOptInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable ids: 0 for acceptedCode and 1 for optInAll. These are
        // the ids used by updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once the view has been mapped into its field.
        this.codeCheckBox.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.optInCheckBox.setTag(null);
        this.readCodeLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to attach the listeners and to read both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit layout is 0x1 for acceptedCode changed, 0x2 for optInAll changed, 0x4
                // for a new view model and 0x8 for a full invalidation. Assigning rather than
                // OR-ing leaves only 0x8, which every mask in executeBindings includes, so every
                // step runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set while a rebind is already
            // scheduled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id that setViewModel passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and is reported with false.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd and 0xe, so both values are reread from the new
            // model. It does not match 0x8, so the listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0 and 1 are the ones registered in executeBindings; any other id
                // returns false and triggers no rebind.
                return onChangeViewModelAcceptedCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOptInAll((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId equal to BR._all marks bit 0x1 and returns true, which
     * asks for a rebind. Any other fieldId returns false and changes nothing. The optInAll handler
     * below does the same with bit 0x2.
     */
    private boolean onChangeViewModelAcceptedCode(androidx.databinding.ObservableBoolean ViewModelAcceptedCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptInAll(androidx.databinding.ObservableBoolean ViewModelOptInAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelAcceptedCode = null;
        boolean viewModelAcceptedCodeGet = false;
        org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel viewModel = mViewModel;
        boolean viewModelOptInAllGet = false;
        androidx.databinding.ObservableBoolean viewModelOptInAll = null;

        // 0xf covers all four bits, so when no bit is set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: acceptedCode is reread when it changed, when the model
            // changed, or on a full invalidation. For example, after setViewModel the flags are
            // 0x4, and 0x4 & 0xd is nonzero, so this block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acceptedCode
                        viewModelAcceptedCode = viewModel.getAcceptedCode();
                    }
                    // Registers local id 0 on whatever field the model now holds, null included,
                    // so later set calls on that field mark bit 0x1. If the model or the field is
                    // null, the box is given false.
                    updateRegistration(0, viewModelAcceptedCode);


                    if (viewModelAcceptedCode != null) {
                        // read viewModel.acceptedCode.get()
                        viewModelAcceptedCodeGet = viewModelAcceptedCode.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, which applies the same rule to optInAll.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optInAll
                        viewModelOptInAll = viewModel.getOptInAll();
                    }
                    updateRegistration(1, viewModelOptInAll);


                    if (viewModelOptInAll != null) {
                        // read viewModel.optInAll.get()
                        viewModelOptInAllGet = viewModelOptInAll.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.codeCheckBox, viewModelAcceptedCodeGet);
        }
        // Only a full invalidation attaches the listeners, so they are set once after construction
        // or after invalidateAll, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.codeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, codeCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.optInCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, optInCheckBoxandroidCheckedAttrChanged);
            this.readCodeLink.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optInCheckBox, viewModelOptInAllGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A tap made while no model is set is dropped.
            viewModel.onReadCodeOfConduct();
        }
    }
}
