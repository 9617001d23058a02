/*
 * Keeps the reminder-step edit form, a ScrollView of text fields, labels and pickers, in step with
 * a ReminderStepViewModel in both directions. Each of thirteen observable values on the view model
 * gets a local id and a dirty bit in mDirtyFlags. When one of them changes, onFieldChange sets its
 * bit and a rebind is scheduled, and executeBindings then re-reads and re-applies only the views
 * behind the set bits. Two more bits stand for a new view model and for a full refresh. Typed text
 * in the reminder-time and title boxes flows back through inverse listeners, and clicks on six
 * fields are routed by source id to view-model handlers, with the dirty state always read and
 * written while synchronized on the binding.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import org.valnoria.gliv.R;

/**
 * Implementing the Listener interface lets the six click wrappers built in the constructor hand
 * their source ids back to _internalCallbackOnClick on this binding.
 */
public class FragmentReminderStepEditBindingImpl extends FragmentReminderStepEditBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go in the slots after the tagged ones.
     * Tagged views fill slots 0 to 13, with 0 being the root, and these fill 14 to 16, which
     * together make up the 17-entry array the public constructor requests.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout2, 14);
        sViewsWithIds.put(R.id.titleInput, 15);
        sViewsWithIds.put(R.id.startLabel, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Public entry point: collects the layout's views into a 17-slot array and hands it to the
     * private constructor.
     */
    public FragmentReminderStepEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentReminderStepEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observables this binding can watch, matching local ids 0 to 12
        // in onFieldChange and updateRegistration. Each cast picks a view by its slot number, so
        // the slots must stay aligned with the layout, and a mismatch shows up as a
        // ClassCastException here.
        super(bindingComponent, root, 13
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            );
        // The tag on each bound view is cleared once its view has been found; the root is tagged
        // separately by setRootTag so the binding can be looked up from it.
        this.date2Label.setTag(null);
        this.endDate.setTag(null);
        this.endsField.setTag(null);
        this.endsLabel.setTag(null);
        this.instancesField.setTag(null);
        this.instancesLabel.setTag(null);
        // Slot 0 is the root ScrollView. It has no field in the base type, so it is kept here only
        // to clear its tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nextOccurrence.setTag(null);
        this.reminderTime.setTag(null);
        this.repeatField.setTag(null);
        this.repeatLabel.setTag(null);
        this.startDate.setTag(null);
        this.timeLabel.setTag(null);
        this.titleEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        // Each wrapper carries a source id that _internalCallbackOnClick switches on: 1 start
        // date, 2 reminder time, 3 repeat, 4 ends, 5 end date and 6 instances. This matches where
        // executeBindings attaches them. The mCallback numbers differ from the ids, so pair them
        // by the second constructor argument.
        mCallback42 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        mCallback44 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 5);
        mCallback45 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 6);
        mCallback40 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback41 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, so the first executeBindings pass can attach them
        // and read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 14 instead of OR-ing it in, which also replaces the all-ones value
                // mDirtyFlags starts with. Every mask in executeBindings includes 0x4000, so the
                // next pass refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The read uses the same lock
            // as every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. It is cast to ReminderStepViewModel, so an object of
        // another type throws ClassCastException. Any other id returns false and leaves the
        // binding unchanged.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the view model sets bit 13, and every field mask in executeBindings includes
     * 0x2000. The next pass therefore fetches all thirteen observables and titleLength from the
     * new model and moves each registration over. Bit 14 is not set, so the click and text
     * listeners are not reattached; they read mViewModel when an event arrives, so they follow the
     * new model anyway.
     */
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same id 8 that setVariable accepts, so observers of this binding hear about the
        // new view model before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings, so
        // case n here and updateRegistration(n, …) must refer to the same view-model value. An id
        // outside 0 to 12 returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInstancesField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRepeatVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRepeatField((androidx.databinding.ObservableField<org.valnoria.gliv.ux.note.reminderstep.ScheduleRepeat>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelNextInstanceMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelReminderTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEndsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelEndsField((androidx.databinding.ObservableField<org.valnoria.gliv.model.data.EndType>) object, fieldId);
            case 10 :
                return onChangeViewModelEndDateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelInstancesVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelEndDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change an ObservableField or ObservableInt reports
     * when it is set. It ORs in its own bit under the lock, here 0x1 for the start date, and
     * returns true so a rebind follows. Any other property id returns false. The handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelStartDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstancesField(androidx.databinding.ObservableField<java.lang.String> ViewModelInstancesField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeatVisibility(androidx.databinding.ObservableInt ViewModelRepeatVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers both the stored ScheduleRepeat and the display string derived from it in
     * executeBindings.
     */
    private boolean onChangeViewModelRepeatField(androidx.databinding.ObservableField<org.valnoria.gliv.ux.note.reminderstep.ScheduleRepeat> ViewModelRepeatField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeVisibility(androidx.databinding.ObservableInt ViewModelTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextInstanceMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNextInstanceMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminderTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelReminderTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndsVisibility(androidx.databinding.ObservableInt ViewModelEndsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 covers the EndType value and its display string, the same way repeat does.
     */
    private boolean onChangeViewModelEndsField(androidx.databinding.ObservableField<org.valnoria.gliv.model.data.EndType> ViewModelEndsField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDateVisibility(androidx.databinding.ObservableInt ViewModelEndDateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstancesVisibility(androidx.databinding.ObservableInt ViewModelInstancesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 is the highest field bit, which is why the end-date masks in executeBindings read
     * 0x7000 rather than 0x6xxx.
     */
    private boolean onChangeViewModelEndDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelEndDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. The first reads the values behind each set bit and re-registers their
     * observables. The second writes to the views whose masks match. A value is only written when
     * the same mask caused it to be read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit in mDirtyFlags. That change is then handled by a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0. A skipped read block leaves its default, but the write
        // blocks use the same masks as the reads, so a default reaches a view only when the view
        // model or that observable is null.
        androidx.databinding.ObservableField<org.valnoria.gliv.ux.note.reminderstep.ScheduleRepeat> viewModelRepeatField = null;
        java.lang.String viewModelEndsFieldToString = null;
        androidx.databinding.ObservableInt viewModelRepeatVisibility = null;
        java.lang.String viewModelRepeatFieldToString = null;
        java.lang.String instancesFieldGet = null;
        int viewModelTimeVisibilityGet = 0;
        int viewModelEndsVisibilityGet = 0;
        int viewModelEndDateVisibilityGet = 0;
        int viewModelRepeatVisibilityGet = 0;
        int viewModelRepeatFieldGetNameId = 0;
        int viewModelEndsFieldGetNameId = 0;
        int viewModelTitleLength = 0;
        int viewModelInstancesVisibilityGet = 0;
        java.lang.String viewModelTitleFieldGet = null;
        androidx.databinding.ObservableInt viewModelEndsVisibility = null;
        java.lang.String viewModelReminderTimeFieldGet = null;
        java.lang.String viewModelNextInstanceMessageGet = null;
        java.lang.String viewModelStartDateFieldGet = null;
        androidx.databinding.ObservableInt viewModelTimeVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndDateField = null;
        org.valnoria.gliv.model.data.EndType viewModelEndsFieldGet = null;
        androidx.databinding.ObservableInt viewModelEndDateVisibility = null;
        org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
        org.valnoria.gliv.ux.note.reminderstep.ScheduleRepeat viewModelRepeatFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInstancesField = null;
        java.lang.String viewModelEndDateFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReminderTimeField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNextInstanceMessage = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.data.EndType> viewModelEndsField = null;
        androidx.databinding.ObservableInt viewModelInstancesVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDateField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;

        // 0x7fff covers bits 0 to 14, so any pending change enters the read phase. Each inner mask
        // is one field bit plus 0x6000. For example, if only the start date fired, dirtyFlags is
        // 0x1: 0x1 & 0x6001 is nonzero but 0x1 & 0x6002 is zero, so only the start date is re-read
        // and only startDate's text is rewritten.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDateField
                        viewModelStartDateField = viewModel.getStartDateField();
                    }
                    // Attaches this binding to the current observable under local id 0, replacing
                    // whatever was registered under that id. After a view-model swap, the old
                    // field no longer reports here.
                    updateRegistration(0, viewModelStartDateField);


                    if (viewModelStartDateField != null) {
                        // read viewModel.startDateField.get()
                        viewModelStartDateFieldGet = viewModelStartDateField.get();
                    }
            }
            // The instances text is read into instancesFieldGet and written to instancesField
            // under the same mask 0x6002.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.instancesField
                        viewModelInstancesField = viewModel.getInstancesField();
                    }
                    updateRegistration(1, viewModelInstancesField);


                    if (viewModelInstancesField != null) {
                        // read viewModel.instancesField.get()
                        instancesFieldGet = viewModelInstancesField.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatVisibility
                        viewModelRepeatVisibility = viewModel.getRepeatVisibility();
                    }
                    updateRegistration(2, viewModelRepeatVisibility);


                    if (viewModelRepeatVisibility != null) {
                        // read viewModel.repeatVisibility.get()
                        viewModelRepeatVisibilityGet = viewModelRepeatVisibility.get();
                    }
            }
            // The title text read here is written under 0x6008. Edits made in the box come back
            // through titleEditTextandroidTextAttrChanged instead.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.getTitleField();
                    }
                    updateRegistration(3, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatField
                        viewModelRepeatField = viewModel.getRepeatField();
                    }
                    updateRegistration(4, viewModelRepeatField);


                    if (viewModelRepeatField != null) {
                        // read viewModel.repeatField.get()
                        viewModelRepeatFieldGet = viewModelRepeatField.get();
                    }


                    // The repeat choice is shown by name: getNameId returns a string resource id,
                    // which getString resolves using the root view's context, so the text follows
                    // the device's resources.
                    if (viewModelRepeatFieldGet != null) {
                        // read viewModel.repeatField.get().getNameId()
                        viewModelRepeatFieldGetNameId = viewModelRepeatFieldGet.getNameId();
                    }

                // read getRoot().getContext().getString(viewModel.repeatField.get().getNameId())
                viewModelRepeatFieldToString = getRoot().getContext().getString(viewModelRepeatFieldGetNameId);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeVisibility
                        viewModelTimeVisibility = viewModel.getTimeVisibility();
                    }
                    updateRegistration(5, viewModelTimeVisibility);


                    if (viewModelTimeVisibility != null) {
                        // read viewModel.timeVisibility.get()
                        viewModelTimeVisibilityGet = viewModelTimeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextInstanceMessage
                        viewModelNextInstanceMessage = viewModel.getNextInstanceMessage();
                    }
                    updateRegistration(6, viewModelNextInstanceMessage);


                    if (viewModelNextInstanceMessage != null) {
                        // read viewModel.nextInstanceMessage.get()
                        viewModelNextInstanceMessageGet = viewModelNextInstanceMessage.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reminderTimeField
                        viewModelReminderTimeField = viewModel.getReminderTimeField();
                    }
                    updateRegistration(7, viewModelReminderTimeField);


                    if (viewModelReminderTimeField != null) {
                        // read viewModel.reminderTimeField.get()
                        viewModelReminderTimeFieldGet = viewModelReminderTimeField.get();
                    }
            }
            // One visibility value is read here and later applied to two views.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endsVisibility
                        viewModelEndsVisibility = viewModel.getEndsVisibility();
                    }
                    updateRegistration(8, viewModelEndsVisibility);


                    if (viewModelEndsVisibility != null) {
                        // read viewModel.endsVisibility.get()
                        viewModelEndsVisibilityGet = viewModelEndsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endsField
                        viewModelEndsField = viewModel.getEndsField();
                    }
                    updateRegistration(9, viewModelEndsField);


                    if (viewModelEndsField != null) {
                        // read viewModel.endsField.get()
                        viewModelEndsFieldGet = viewModelEndsField.get();
                    }


                    // Same name lookup as the repeat field, for the ends choice, under bit 0x200.
                    if (viewModelEndsFieldGet != null) {
                        // read viewModel.endsField.get().getNameId()
                        viewModelEndsFieldGetNameId = viewModelEndsFieldGet.getNameId();
                    }

                // read getRoot().getContext().getString(viewModel.endsField.get().getNameId())
                viewModelEndsFieldToString = getRoot().getContext().getString(viewModelEndsFieldGetNameId);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateVisibility
                        viewModelEndDateVisibility = viewModel.getEndDateVisibility();
                    }
                    updateRegistration(10, viewModelEndDateVisibility);


                    if (viewModelEndDateVisibility != null) {
                        // read viewModel.endDateVisibility.get()
                        viewModelEndDateVisibilityGet = viewModelEndDateVisibility.get();
                    }
            }
            // titleLength is a plain int, not an observable, so it is never registered and is read
            // only when bit 13 or 14 is set. Changing it on a live view model does not change the
            // box's limit until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLength
                        viewModelTitleLength = viewModel.getTitleLength();
                    }

            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.instancesVisibility
                        viewModelInstancesVisibility = viewModel.getInstancesVisibility();
                    }
                    updateRegistration(11, viewModelInstancesVisibility);


                    if (viewModelInstancesVisibility != null) {
                        // read viewModel.instancesVisibility.get()
                        viewModelInstancesVisibilityGet = viewModelInstancesVisibility.get();
                    }
            }
            // Mask 0x7000 is bit 12 (0x1000) plus 0x6000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateField
                        viewModelEndDateField = viewModel.getEndDateField();
                    }
                    updateRegistration(12, viewModelEndDateField);


                    if (viewModelEndDateField != null) {
                        // read viewModel.endDateField.get()
                        viewModelEndDateFieldGet = viewModelEndDateField.get();
                    }
            }
        }
        // The end-date visibility drives date2Label, not the endDate field itself.
        if ((dirtyFlags & 0x6400L) != 0) {

            this.date2Label.setVisibility(viewModelEndDateVisibilityGet);
        }
        // The click listeners and the two text watchers depend on nothing read above, so they are
        // attached only on a full refresh (bit 14). A field change or a view-model swap leaves
        // them in place.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.endDate.setOnClickListener(mCallback44);
            this.endsField.setOnClickListener(mCallback43);
            this.instancesField.setOnClickListener(mCallback45);
            this.reminderTime.setOnClickListener(mCallback41);
            // The after-change callback copies each edit in reminderTime back into
            // viewModel.reminderTimeField. The other three callbacks are null because only the
            // final text is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reminderTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reminderTimeandroidTextAttrChanged);
            this.repeatField.setOnClickListener(mCallback42);
            this.startDate.setOnClickListener(mCallback40);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, viewModelEndDateFieldGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endsField, viewModelEndsFieldToString);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The same ends visibility is applied to endsLabel and nextOccurrence, so these two
            // views always show or hide together.
            this.endsLabel.setVisibility(viewModelEndsVisibilityGet);
            this.nextOccurrence.setVisibility(viewModelEndsVisibilityGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instancesField, instancesFieldGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.instancesLabel.setVisibility(viewModelInstancesVisibilityGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextOccurrence, viewModelNextInstanceMessageGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderTime, viewModelReminderTimeFieldGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatField, viewModelRepeatFieldToString);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.repeatLabel.setVisibility(viewModelRepeatVisibilityGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, viewModelStartDateFieldGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.timeLabel.setVisibility(viewModelTimeVisibilityGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Applies titleLength as the title box's maximum length, refreshed only under bit 13
            // or 14.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.titleEditText, viewModelTitleLength);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Title text is applied after the max length within the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, viewModelTitleFieldGet);
        }
    }
    /**
     * Two-way path for the reminder time: it reads the view's current text and writes it into
     * viewModel.reminderTimeField. mViewModel is copied to a local once, so the null check and the
     * call see the same object. If the view model or its field is null, the typed text is dropped.
     */
    private InverseBindingListener reminderTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reminderTimeField.get()
            //         is viewModel.reminderTimeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reminderTime);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
            // viewModel.reminderTimeField
            androidx.databinding.ObservableField<java.lang.String> viewModelReminderTimeField = null;
            // viewModel.reminderTimeField != null
            boolean viewModelReminderTimeFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReminderTimeField = viewModel.getReminderTimeField();

                viewModelReminderTimeFieldJavaLangObjectNull = (viewModelReminderTimeField) != (null);
                if (viewModelReminderTimeFieldJavaLangObjectNull) {




                    // If the text differs from the stored value, setting it notifies the field.
                    // That sets bit 0x80 through onFieldChange, and a later pass calls setText on
                    // reminderTime with the text the box already holds.
                    viewModelReminderTimeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the title box, writing into viewModel.titleField. Its change sets bit
     * 0x8 and leads back to setText on titleEditText.
     */
    private InverseBindingListener titleEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleField.get()
            //         is viewModel.titleField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
            // viewModel.titleField != null
            boolean viewModelTitleFieldJavaLangObjectNull = false;
            // viewModel.titleField
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitleField = viewModel.getTitleField();

                viewModelTitleFieldJavaLangObjectNull = (viewModelTitleField) != (null);
                if (viewModelTitleFieldJavaLangObjectNull) {




                    viewModelTitleField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Created once in the constructor and never replaced. Each is attached to its view in
     * executeBindings only when bit 14 is set.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Routes a click to the view-model handler that matches its source id. mViewModel is read once
     * per click. A null view model, or an id outside 1 to 6, makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Start date field, wired to mCallback40.
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStartDateClicked();
                }
                break;
            }
            // Reminder time box, wired to mCallback41; this box also has a two-way text watcher.
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onReminderTimeClicked();
                }
                break;
            }
            // Repeat field, wired to mCallback42.
            case 3: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRepeatClicked();
                }
                break;
            }
            // Ends field, wired to mCallback43.
            case 4: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEndsClicked();
                }
                break;
            }
            // End date field, wired to mCallback44.
            case 5: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEndDateClicked();
                }
                break;
            }
            // Instances field, wired to mCallback45.
            case 6: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInstancesClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startDateField
        flag 1 (0x2L): viewModel.instancesField
        flag 2 (0x4L): viewModel.repeatVisibility
        flag 3 (0x8L): viewModel.titleField
        flag 4 (0x10L): viewModel.repeatField
        flag 5 (0x20L): viewModel.timeVisibility
        flag 6 (0x40L): viewModel.nextInstanceMessage
        flag 7 (0x80L): viewModel.reminderTimeField
        flag 8 (0x100L): viewModel.endsVisibility
        flag 9 (0x200L): viewModel.endsField
        flag 10 (0x400L): viewModel.endDateVisibility
        flag 11 (0x800L): viewModel.instancesVisibility
        flag 12 (0x1000L): viewModel.endDateField
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): all bindings
    flag mapping end*/
}
