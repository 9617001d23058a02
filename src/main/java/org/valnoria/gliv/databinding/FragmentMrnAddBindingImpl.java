/*
 * Keeps an input form's views in step with an MrnAddViewModel. Seven observables on the view model
 * drive the views: text color, error visibility and message, save enabled and visibility, and the
 * two text fields. User edits and clicks flow back to the view model. A change to any observable,
 * a new view model or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots those bits, re-reads only the affected observables, re-registers
 * their listeners and pushes the values into the views. Edits in the EditText are written back
 * into mrnField by an inverse listener, and six click listeners share one dispatch method keyed by
 * source id.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class FragmentMrnAddBindingImpl extends FragmentMrnAddBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views found by id alone, so mapBindings
        // locates every bound view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Two-way bound to mrnField: text comes in through executeBindings and edits go out through
     * mboundView1androidTextAttrChanged; its text color also follows textColor.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Container whose visibility follows errorVisibility, separately from the text shown in
     * errorText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Installed by executeBindings as the after-change hook of the EditText's text watcher. It
        // copies the current text into viewModel.mrnField, and the edit is dropped if the view
        // model or its mrnField is null at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.mrnField.get()
            //         is viewModel.mrnField.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.mrnField
            androidx.databinding.ObservableField<java.lang.String> viewModelMrnField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMrnField = viewModel.getMrnField();
                // viewModel.mrnField != null
                boolean viewModelMrnFieldJavaLangObjectNull = false;

                viewModelMrnFieldJavaLangObjectNull = (viewModelMrnField) != (null);
                if (viewModelMrnFieldJavaLangObjectNull) {




                    // When set notifies its observers, this binding hears it as local id 3, marks
                    // 0x8 and on the next pass writes mrnField back into the same EditText.
                    viewModelMrnField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and returns an array of 10 slots, indexes 0 to 9, each
     * holding the view whose binding tag carries that index.
     */
    public FragmentMrnAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMrnAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observables this binding can watch, one per local id 0 to 6 handled
        // in onFieldChange; bindings[7] and bindings[5] become the two view fields held by the
        // base class.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared once found, since the marker mapBindings matched is no
        // longer needed.
        this.errorText.setTag(null);
        this.findMrn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 6);
        // Each listener is built with this binding and a source id from 1 to 6, the same ids
        // _internalCallbackOnClick switches on; which view gets which listener is decided in
        // executeBindings.
        mCallback11 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        mCallback8 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback12 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 5);
        mCallback10 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        mCallback9 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        // Marks the binding fully dirty so the first executeBindings pass attaches listeners and
        // reads every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone selects every block in executeBindings because every mask there
                // includes it. Overwriting rather than OR-ing loses no pending work for that
                // reason.
                mDirtyFlags = 0x100L;
        }
        // Schedules a later executeBindings pass rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; executeBindings zeroes the flags as soon as it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and routed to setViewModel; any other id returns false so
        // the caller knows nothing was set.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.auth.MrnAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.auth.MrnAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every observable mask, so a new view model makes executeBindings
            // re-read and re-register all seven observables. It does not reattach click listeners,
            // which read mViewModel at click time anyway.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 5 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot N here
        // must match the observable registered under N there. Returning true is what makes the
        // library schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSaveEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMrnField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSaveVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBirthDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when its value is set, and
        // only that sets this handler's bit. Any other property id returns false; each sibling
        // handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.databinding.ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.databinding.ObservableBoolean ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMrnField(androidx.databinding.ObservableField<java.lang.String> ViewModelMrnField, int fieldId) {
        // Also reached right after the inverse listener stores the user's typed text, so typing
        // marks 0x8 too.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveVisibility(androidx.databinding.ObservableInt ViewModelSaveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving while views are being updated
        // sets fresh bits and triggers another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the view model or an observable is null: 0 for color and
        // visibility (0 equals View.VISIBLE, and color int 0 is fully transparent), false for
        // enabled, null for text.
        int viewModelErrorVisibilityGetViewViewsVisibility = 0;
        int viewModelSaveVisibilityGetViewViewsVisibility = 0;
        int viewModelTextColorGet = 0;
        boolean viewModelSaveEnabled = false;
        java.lang.String viewModelBirthDateFieldGet = null;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.String viewModelMrnFieldGet = null;
        org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTextColor = null;
        androidx.databinding.ObservableInt viewModelErrorVisibility = null;
        androidx.databinding.ObservableBoolean viewModelSaveEnabled1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMrnField = null;
        androidx.databinding.ObservableInt viewModelSaveVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthDateField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


                // Each mask is the observable's own bit plus 0x80 and 0x100. For example 0x181 =
                // 0x100 | 0x80 | 0x1, so textColor is re-read when it fired, when the view model
                // was replaced or after invalidateAll, and skipped when only other fields changed.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textColor
                            viewModelTextColor = viewModel.getTextColor();
                        }
                        // Moves the listener for local id 0 onto the current observable, or
                        // removes it when null, so a replaced view model's old observable no
                        // longer triggers rebinds; the other updateRegistration calls do the same
                        // for ids 1 to 6.
                        updateRegistration(0, viewModelTextColor);

                        if (viewModelTextColor != null) {
                            // read viewModel.textColor.get()
                            viewModelTextColorGet = viewModelTextColor.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorVisibility
                            viewModelErrorVisibility = viewModel.getErrorVisibility();
                        }
                        updateRegistration(1, viewModelErrorVisibility);

                        if (viewModelErrorVisibility != null) {
                            // read viewModel.errorVisibility.get()
                            viewModelErrorVisibilityGetViewViewsVisibility = viewModelErrorVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saveEnabled
                            viewModelSaveEnabled1 = viewModel.getSaveEnabled();
                        }
                        updateRegistration(2, viewModelSaveEnabled1);

                        if (viewModelSaveEnabled1 != null) {
                            // read viewModel.saveEnabled.get()
                            viewModelSaveEnabled = viewModelSaveEnabled1.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mrnField
                            viewModelMrnField = viewModel.getMrnField();
                        }
                        updateRegistration(3, viewModelMrnField);

                        if (viewModelMrnField != null) {
                            // read viewModel.mrnField.get()
                            viewModelMrnFieldGet = viewModelMrnField.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saveVisibility
                            viewModelSaveVisibility = viewModel.getSaveVisibility();
                        }
                        updateRegistration(4, viewModelSaveVisibility);

                        if (viewModelSaveVisibility != null) {
                            // read viewModel.saveVisibility.get()
                            viewModelSaveVisibilityGetViewViewsVisibility = viewModelSaveVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage = viewModel.getErrorMessage();
                        }
                        updateRegistration(5, viewModelErrorMessage);

                        if (viewModelErrorMessage != null) {
                            // read viewModel.errorMessage.get()
                            viewModelErrorMessageGet = viewModelErrorMessage.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.birthDateField
                            viewModelBirthDateField = viewModel.getBirthDateField();
                        }
                        updateRegistration(6, viewModelBirthDateField);

                        if (viewModelBirthDateField != null) {
                            // read viewModel.birthDateField.get()
                            viewModelBirthDateFieldGet = viewModelBirthDateField.get();
                        }
                }
        }

        // The same 0x1a0 mask guards both the read of errorMessage and this write, so the value
        // used here was always read in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {


                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {


                    // Runs only after invalidateAll. mboundView2 and mboundView3 both lead to
                    // onBirthDateClick (ids 1 and 2), and mboundView4 and mboundView8 both lead to
                    // onSaveClick (ids 3 and 5). findMrn leads to findMrn (id 4) and mboundView9
                    // to onHelpClick (id 6).
                    this.findMrn.setOnClickListener(mCallback11);
                    // Installs the text watcher whose only hook is the after-change inverse
                    // listener that copies edits into mrnField.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
                    this.mboundView2.setOnClickListener(mCallback8);
                    this.mboundView3.setOnClickListener(mCallback9);
                    this.mboundView4.setOnClickListener(mCallback10);
                    this.mboundView8.setOnClickListener(mCallback12);
                    this.mboundView9.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Pushes mrnField into the EditText; this also runs after the user's own edit has been
            // copied into mrnField by the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMrnFieldGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // One textColor value colors both the EditText and mboundView3, which shows
            // birthDateField.
            this.mboundView1.setTextColor(viewModelTextColorGet);
            this.mboundView3.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBirthDateFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {


            // saveEnabled enables or disables three buttons together; with no view model all three
            // end up disabled.
            this.mboundView4.setEnabled(viewModelSaveEnabled);
            this.mboundView8.setEnabled(viewModelSaveEnabled);
            this.mboundView9.setEnabled(viewModelSaveEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0) {


            // Only mboundView4's visibility follows saveVisibility; mboundView8 and mboundView9
            // keep their current visibility.
            this.mboundView4.setVisibility(viewModelSaveVisibilityGetViewViewsVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {


            // With no view model the default 0 makes this container visible.
            this.mboundView6.setVisibility(viewModelErrorVisibilityGetViewViewsVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. mViewModel is read
        // at click time, so a click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBirthDateClick();
                }
                break;
            }
            // Same action as case 1, reached from mboundView3 instead of mboundView2.
            case 2: {
                // viewModel
                org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBirthDateClick();
                }
                break;
            }
            case 3: {
                // viewModel
                org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClick();
                }
                break;
            }
            case 4: {
                // viewModel
                org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.findMrn();
                }
                break;
            }
            // Same action as case 3, reached from mboundView8 instead of mboundView4.
            case 5: {
                // viewModel
                org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClick();
                }
                break;
            }
            case 6: {
                // viewModel
                org.valnoria.gliv.ux.auth.MrnAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHelpClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): viewModel.saveEnabled
        flag 3 (0x8L): viewModel.mrnField
        flag 4 (0x10L): viewModel.saveVisibility
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel.birthDateField
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
