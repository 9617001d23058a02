/*
 * Binds the today screen's layout to a TodayViewModel. Three observables drive calendar
 * visibility, the selected-date text and an empty state, and five view callbacks forward taps to
 * the model. Setting the model, or a change in any observable, sets a dirty bit and requests a
 * rebind; executeBindings takes and clears the bits under the lock, recomputes only the groups
 * whose mask they hit, and re-registers each observable in its slot. The callbacks are created
 * once in the constructor, attached on the full-rebind pass, and read mViewModel at the moment of
 * the tap, so a later model swap needs no reattachment.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class FragmentTodayBindingImpl extends FragmentTodayBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener, org.valnoria.gliv.generated.callback.Function0.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The calendar layout and the button are found by id at slots 9 and 10; the constructor
        // reads the other views from slots 0 to 8.
        sViewsWithIds.put(R.id.calendarLayout, 9);
        sViewsWithIds.put(R.id.fab, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final org.valnoria.gliv.ui.widget.EmptyStateWidget mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final kotlin.jvm.functions.Function0 mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 covers the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for emptyState, 1 for selectedDateTextField and 2 for
        // calendarIsVisible, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (org.valnoria.mobile.ui.widget.calendar.ProgressCalendarView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.calendarView.setTag(null);
        this.dateSelected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        mCallback50 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback54 = new org.valnoria.gliv.generated.callback.Function0(this, 5);
        mCallback53 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        mCallback51 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        // Called after the callbacks exist, because the full pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind flag; it lies inside all three group masks, and on
                // its own it also triggers attaching the listeners.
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
        // Variable id 8 is the view model; any other id returns false and leaves the binding
        // untouched.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.today.TodayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.today.TodayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-runs every group, so each observable is fetched from the new model and
            // registered again. It does not re-run the listener step, which keeps working because
            // the callbacks read mViewModel when they fire.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners that variable 8 changed before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number identifies which observable fired, as fixed by the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDateTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCalendarIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyState, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports from set; bit 0x1 then
        // re-runs the empty-state group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDateTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedDateTextField, int fieldId) {
        // Bit 0x2 re-runs only the date text group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarIsVisible(androidx.databinding.ObservableBoolean ViewModelCalendarIsVisible, int fieldId) {
        // ObservableBoolean also reports field id 0 on set; bit 0x4 re-runs the calendar
        // visibility group.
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
        synchronized(this) {
            // Reading and clearing in one locked step keeps changes made during the pass as new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt02 = 0;
        java.lang.String viewModelSelectedDateTextFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedDateTextField = null;
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateGet = null;
        int viewModelEmptyStateGetGliVUiWidgetEmptyStateNOTEMPTYViewModelEmptyStateGetPojoLiteZeroRowsViewVISIBLEViewGONE = 0;
        // Reading mViewModel once means every group in this pass works from the same model.
        org.valnoria.gliv.ux.today.TodayViewModel viewModel = mViewModel;
        boolean viewModelEmptyStateGetGliVUiWidgetEmptyStateNOTEMPTY = false;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyState = null;
        androidx.databinding.ObservableBoolean viewModelCalendarIsVisible = null;

        // Mask 0x1f covers bits 0 to 4. The three groups below use 0x19, 0x1a and 0x1c, each made
        // of its own observable's bit plus the view-model and full-rebind bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: setting a model sets bit 0x8, so 0x19 matches and emptyState is read again
            // even though it did not fire.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    // Registering even null unhooks the old model's emptyState, so it no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelEmptyState);


                    // With no model or no stored value the state stays null, which compares
                    // unequal to NOT_EMPTY and so hides the list below.
                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.get()
                        viewModelEmptyStateGet = viewModelEmptyState.get();
                    }


                    // read viewModel.emptyState.get() == EmptyState.NOT_EMPTY
                    viewModelEmptyStateGetGliVUiWidgetEmptyStateNOTEMPTY = (viewModelEmptyStateGet) == (org.valnoria.gliv.ui.widget.EmptyState.NOT_EMPTY);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEmptyStateGetGliVUiWidgetEmptyStateNOTEMPTY) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.emptyState.get() == EmptyState.NOT_EMPTY ? View.VISIBLE : View.GONE
                    viewModelEmptyStateGetGliVUiWidgetEmptyStateNOTEMPTYViewModelEmptyStateGetPojoLiteZeroRowsViewVISIBLEViewGONE = ((viewModelEmptyStateGetGliVUiWidgetEmptyStateNOTEMPTY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDateTextField
                        viewModelSelectedDateTextField = viewModel.getSelectedDateTextField();
                    }
                    // Slot 1 now tracks the current model's date field, or nothing if that is
                    // null.
                    updateRegistration(1, viewModelSelectedDateTextField);


                    // A missing model or field leaves the text null, which clears dateSelected
                    // when it is set below.
                    if (viewModelSelectedDateTextField != null) {
                        // read viewModel.selectedDateTextField.get()
                        viewModelSelectedDateTextFieldGet = viewModelSelectedDateTextField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarIsVisible
                        viewModelCalendarIsVisible = viewModel.getCalendarIsVisible();
                    }
                    updateRegistration(2, viewModelCalendarIsVisible);


                    // A missing model or field leaves the flag false, so the calendar is treated
                    // as hidden.
                    if (viewModelCalendarIsVisible != null) {
                        // read viewModel.calendarIsVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGet = viewModelCalendarIsVisible.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.calendarIsVisible.get() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.calendarIsVisible.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt02 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: calendarIsVisible true makes calendarView and mboundView8 VISIBLE and the two
        // image views GONE; false swaps them, so the image views and the calendar view never show
        // together.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.calendarView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt02);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt0);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt0);
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCalendarIsVisibleGetInt02);
        }
        // Runs only when bit 1, 3 or 4 was set, so the text is not rewritten on unrelated changes.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateSelected, viewModelSelectedDateTextFieldGet);
        }
        // Listeners are attached only on a full-rebind pass; the callbacks are final fields, so no
        // other pass needs to touch them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback50);
            this.mboundView1.setOnClickListener(mCallback51);
            this.mboundView3.setOnClickListener(mCallback52);
            this.mboundView4.setOnClickListener(mCallback53);
            // setOnButtonClick takes the Function0 callback, which is how the empty-state widget's
            // button reaches onCreateActivity.
            this.mboundView6.setOnButtonClick(mCallback54);
        }
        // Example: emptyState NOT_EMPTY shows the list and passes NOT_EMPTY to the empty-state
        // widget; any other value, including null, sets the list to GONE and hands that value to
        // the widget.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView6.setEmptyState(viewModelEmptyStateGet);
            this.recyclerView.setVisibility(viewModelEmptyStateGetGliVUiWidgetEmptyStateNOTEMPTYViewModelEmptyStateGetPojoLiteZeroRowsViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the OnClickListener instances built in the constructor; an
        // unmatched id falls through and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                org.valnoria.gliv.ux.today.TodayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Copying mViewModel to a local first means a concurrent setViewModel cannot make
                // it null between this check and the call; id 3 comes from the first image view.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFocusDec();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                org.valnoria.gliv.ux.today.TodayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 1 comes from view 0, whose tap hides the calendar when a model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.calendarHide();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                org.valnoria.gliv.ux.today.TodayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 4 comes from the second image view; with no model the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFocusInc();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                org.valnoria.gliv.ux.today.TodayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 2 comes from the inner layout at view 1 and toggles the calendar.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onToggleCalendar();
                }
                break;
            }
        }
    }
    /**
     * Only one Function0 callback exists, id 5 from the empty-state button, so sourceId is not
     * examined; the model's onCreateActivity runs when a model is set.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        org.valnoria.gliv.ux.today.TodayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCreateActivity();
        }
            return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyState
        flag 1 (0x2L): viewModel.selectedDateTextField
        flag 2 (0x4L): viewModel.calendarIsVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.calendarIsVisible.get() is false
        flag 6 (0x40L): viewModel.calendarIsVisible.get() is true
        flag 7 (0x80L): viewModel.emptyState.get() != EmptyState.NOT_EMPTY
        flag 8 (0x100L): viewModel.emptyState.get() == EmptyState.NOT_EMPTY
        flag 9 (0x200L): viewModel.calendarIsVisible.get() is false
        flag 10 (0x400L): viewModel.calendarIsVisible.get() is true
    flag mapping end*/
}
