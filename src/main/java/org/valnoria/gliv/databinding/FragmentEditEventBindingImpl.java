/*
 * Binds an event-editing screen's views to an EditEventViewModel and keeps them in step in both
 * directions. Each observed value in the view model has a bit in the mDirtyFlags mask, and a
 * change notice sets that bit. executeBindings then takes and clears the mask under the object's
 * lock, reads only the values whose bits are set, and writes only the matching views. Edits typed
 * into the title and purpose boxes flow back into the view model through two inverse listeners.
 * Clicks on eight views pass through numbered OnClickListener wrappers into
 * _internalCallbackOnClick, which calls the matching view-model handler. The constructor must
 * finish with invalidateAll so that the first pass attaches every listener and reads every value.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.BR;
import org.valnoria.gliv.R;

/**
 * Inherits mViewModel and the views handed to the superclass constructor. Implements the Listener
 * interface so that each numbered click wrapper calls back into _internalCallbackOnClick with its
 * own source id.
 */
public class FragmentEditEventBindingImpl extends FragmentEditEventBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other bound layouts, so mapBindings has no child
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 19–25 of the bindings
     * array. This lets the constructor cast them by index next to the tagged views in slots 0–18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // A null value tells mapBindings there are no include slots to fill.
        sIncludes = null;
        // Each put pairs a view id with the array index where mapBindings stores that view. For
        // example, the links RecyclerView lands in slot 25, which the constructor passes to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startImage, 19);
        sViewsWithIds.put(R.id.startDateGuideline, 20);
        sViewsWithIds.put(R.id.placeholderImage, 21);
        sViewsWithIds.put(R.id.endDateGuideline, 22);
        sViewsWithIds.put(R.id.circleImage, 23);
        sViewsWithIds.put(R.id.circlesGuideline, 24);
        sViewsWithIds.put(R.id.linksRecyclerView, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout endDateLayout;
    @NonNull
    private final android.widget.TextView endDateText;
    @NonNull
    private final android.widget.TextView endTimeText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout inviteCirclesLayout;
    @NonNull
    private final android.widget.TextView inviteCirclesLabel;
    @NonNull
    private final android.widget.TextView inviteCirclesText;
    @NonNull
    private final android.widget.LinearLayout imageLayout;
    @NonNull
    private final android.widget.TextView photoHint;
    @NonNull
    private final android.widget.LinearLayout locationLayout;
    @NonNull
    private final android.widget.ImageView locationClearButton;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout startDateLayout;
    @NonNull
    private final android.widget.TextView startDateText;
    @NonNull
    private final android.widget.TextView startTimeText;
    // listeners
    private androidx.databinding.InverseBindingListener purposeTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.purposeField.get()
            //         is mViewModel.purposeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(purposeEditText);
            // localize variables for thread safety
            org.valnoria.gliv.ux.event.EditEventViewModel mViewModel = FragmentEditEventBindingImpl.this.mViewModel;

            // When no view model is set, or it has no purposeField, the typed text is dropped
            // without an error.
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> mViewModelPurposeField = mViewModel.getPurposeField();

                boolean mViewModelPurposeFieldJavaLangObjectNull = (mViewModelPurposeField) != (null);
                if (mViewModelPurposeFieldJavaLangObjectNull) {
                    mViewModelPurposeField.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * The twin of the purpose listener, for the title EditText and titleField. A write here can
     * mark bit 0x4 for the next binding pass.
     */
    private androidx.databinding.InverseBindingListener titleTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.titleField.get()
            //         is mViewModel.titleField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            // localize variables for thread safety
            org.valnoria.gliv.ux.event.EditEventViewModel mViewModel = FragmentEditEventBindingImpl.this.mViewModel;

            // A null view model or a null titleField makes the edit a no-op, so typing before a
            // view model is attached never throws.
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> mViewModelTitleField = mViewModel.getTitleField();

                boolean mViewModelTitleFieldJavaLangObjectNull = (mViewModelTitleField) != (null);
                if (mViewModelTitleFieldJavaLangObjectNull) {
                    mViewModelTitleField.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    // click listeners
    @Nullable
    private final android.view.View.OnClickListener endDateClickListener;
    @Nullable
    private final android.view.View.OnClickListener endTimeClickListener;
    @Nullable
    private final android.view.View.OnClickListener inviteCirclesClickListener;
    @Nullable
    private final android.view.View.OnClickListener locationClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    @Nullable
    private final android.view.View.OnClickListener startTimeClickListener;
    @Nullable
    private final android.view.View.OnClickListener locationClearListener;
    @Nullable
    private final android.view.View.OnClickListener startDateClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the whole mask with
     * 0x4000 before any binding pass can run.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: it asks mapBindings to walk the root view into a 26-slot array (indices
     * 0–25) and then hands that array to the private constructor.
     */
    public FragmentEditEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 must exceed the highest slot used (25 in sViewsWithIds), or mapBindings could not
        // store every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each bound view out of the array by the slot mapBindings gave it. A view placed at a
     * different index than expected would fail here with a ClassCastException.
     */
    private FragmentEditEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable fields this binding watches, so local field ids 0–12
        // match the cases in onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[1]
            );
        // Clearing each tag removes the binding marker that mapBindings read, leaving the view's
        // tag free for other code.
        this.activityImageView.setTag(null);
        this.activityScrollView.setTag(null);
        this.locationHint.setTag(null);
        this.locationText.setTag(null);
        // These views are kept only here and not in the superclass, because only this binding
        // writes them.
        this.endDateLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.endDateLayout.setTag(null);
        this.endDateText = (android.widget.TextView) bindings[11];
        this.endDateText.setTag(null);
        this.endTimeText = (android.widget.TextView) bindings[12];
        this.endTimeText.setTag(null);
        this.inviteCirclesLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.inviteCirclesLayout.setTag(null);
        this.inviteCirclesLabel = (android.widget.TextView) bindings[14];
        this.inviteCirclesLabel.setTag(null);
        this.inviteCirclesText = (android.widget.TextView) bindings[15];
        this.inviteCirclesText.setTag(null);
        this.imageLayout = (android.widget.LinearLayout) bindings[16];
        this.imageLayout.setTag(null);
        this.photoHint = (android.widget.TextView) bindings[17];
        this.photoHint.setTag(null);
        this.locationLayout = (android.widget.LinearLayout) bindings[2];
        this.locationLayout.setTag(null);
        this.locationClearButton = (android.widget.ImageView) bindings[5];
        this.locationClearButton.setTag(null);
        this.startDateLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.startDateLayout.setTag(null);
        this.startDateText = (android.widget.TextView) bindings[8];
        this.startDateText.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[9];
        this.startTimeText.setTag(null);
        this.purposeEditText.setTag(null);
        this.titleEditText.setTag(null);
        // Tags the root so this binding can later be found again from its root view.
        setRootTag(root);
        // listeners
        endDateClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 5);
        endTimeClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 6);
        inviteCirclesClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 7);
        locationClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        imageClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 8);
        startTimeClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        locationClearListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        startDateClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        // Must come last, after all wrappers exist, because the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    /**
     * Forces a full rebind: listeners are attached again and every view-model value is read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending field bits. This loses nothing,
                // because every group mask in executeBindings includes 0x4000; for example, 0x4000
                // & 0x6001 is nonzero, so the start-date group still runs.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains. No included bindings exist, so there are no child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the mask, so the answer
            // is never based on a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a variable only when its id is 5, the same id that setViewModel announces with
     * notifyPropertyChanged. Any other id returns false so the caller knows this binding does not
     * hold that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // A value of the wrong type fails with a ClassCastException here, not later during
            // binding.
            setViewModel((org.valnoria.gliv.ux.event.EditEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and schedules a rebind. Null is allowed: the next pass then
     * unregisters every watched field and fills views with defaults, such as null text, a text
     * color of 0 (transparent) and visibility 0 (VISIBLE).
     */
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.EditEventViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by the bit always sees
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2000 so that field bits already pending are kept. Every group mask in
            // executeBindings contains 0x2000, so each observed value is read again from the new
            // view model.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration in executeBindings. Returning true tells the base class a bit was set and
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndDateColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInvitedCirclesTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhotoVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelEndTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEndTimeColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelPurposeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCombinedLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStartTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLocationHintVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelEndDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelLocationVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An id outside 0–12 is ignored and causes no rebind.
        return false;
    }
    /**
     * Each handler below sets bit 1 << localFieldId; here field 0 gives 0x1. Only BR._all counts,
     * which is the id that ObservableField and ObservableInt use when their value changes.
     */
    private boolean onChangeViewModelStartDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 gives bit 0x2, which later drives the end date text color.
     */
    private boolean onChangeViewModelEndDateColor(androidx.databinding.ObservableInt ViewModelEndDateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 gives 0x4. A write from titleTextChangedListener also lands here and causes the
     * title to be set on titleEditText again.
     */
    private boolean onChangeViewModelTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 gives 0x8. This one bit drives both the circles text and the label's visibility,
     * which is derived from it.
     */
    private boolean onChangeViewModelInvitedCirclesTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitedCirclesTextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 gives 0x10. This bit updates both the image visibility and the photo hint, which is
     * derived from it.
     */
    private boolean onChangeViewModelPhotoVisibility(androidx.databinding.ObservableInt ViewModelPhotoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 gives 0x20 (1 << 5).
     */
    private boolean onChangeViewModelEndTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 gives 0x40 for the end time color.
     */
    private boolean onChangeViewModelEndTimeColor(androidx.databinding.ObservableInt ViewModelEndTimeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 gives 0x80, reached both by view-model writes and by the purpose inverse listener.
     */
    private boolean onChangeViewModelPurposeField(androidx.databinding.ObservableField<java.lang.String> ViewModelPurposeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 gives 0x100 for the combined location text.
     */
    private boolean onChangeViewModelCombinedLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelCombinedLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 gives 0x200 (1 << 9).
     */
    private boolean onChangeViewModelStartTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 gives 0x400 for the location hint visibility.
     */
    private boolean onChangeViewModelLocationHintVisibility(androidx.databinding.ObservableInt ViewModelLocationHintVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 gives 0x800 for the end date text.
     */
    private boolean onChangeViewModelEndDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelEndDateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 gives 0x1000, the highest field bit. With 0x2000 and 0x4000 it fills the 0x7fff
     * mask tested at the top of executeBindings.
     */
    private boolean onChangeViewModelLocationVisibility(androidx.databinding.ObservableInt ViewModelLocationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes view-model values into the views in two stages: it first reads every value whose bit
     * is set, then writes the views guarded by the same masks. Each group mask is the field's own
     * bit plus 0x2000 (view model replaced) and 0x4000 (full invalidation).
     */
    @Override
    protected void executeBindings() {
        // The pass works on a local copy, so bits set while it runs are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change that arrives mid-pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;
        // viewModel.startDateField.get()
        java.lang.String viewModelStartDateFieldGet = null;
        // viewModel.invitedCirclesTextField.get()
        java.lang.String viewModelInvitedCirclesTextFieldGet = null;
        // The two derived visibilities below start at 0 (VISIBLE) and stay so only when their
        // groups are skipped, in which case their views are not written.
        int viewModelPhotoHintVisibility = 0;
        // viewModel.endTimeField.get()
        java.lang.String viewModelEndTimeFieldGet = null;
        // viewModel.combinedLocation.get()
        java.lang.String viewModelCombinedLocationGet = null;
        // viewModel.endDateField.get()
        java.lang.String viewModelEndDateFieldGet = null;
        // viewModel.eventTitleLength
        int viewModelEventTitleLength = 0;
        // viewModel.eventPurposeLength
        int viewModelEventPurposeLength = 0;
        // viewModel.titleField.get()
        java.lang.String viewModelTitleFieldGet = null;
        // viewModel.endTimeColor.get()
        int viewModelEndTimeColorGet = 0;
        // viewModel.purposeField.get()
        java.lang.String viewModelPurposeFieldGet = null;
        // viewModel.endDateColor.get()
        int viewModelEndDateColorGet = 0;
        int viewModelInvitedCirclesLabelVisibility = 0;
        // viewModel.locationVisibility.get()
        int viewModelLocationVisibilityGet = 0;
        // viewModel.photoVisibility.get()
        int viewModelPhotoVisibilityGet = 0;
        // viewModel.locationHintVisibility.get()
        int viewModelLocationHintVisibilityGet = 0;
        // viewModel.startTimeField.get()
        java.lang.String viewModelStartTimeFieldGet = null;

        // 0x7fff covers all fifteen meaningful bits (0x1 through 0x4000). With none set, every
        // read is skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                // This lookup pattern repeats for each field: fetch the observable from the view
                // model, then re-register it under its local id. updateRegistration drops the
                // listener on any previous object and listens to the new one, or to nothing when
                // the result is null.
                androidx.databinding.ObservableField<java.lang.String> viewModelStartDateField = null;
                if (viewModel != null) {
                    viewModelStartDateField = viewModel.getStartDateField();
                }
                updateRegistration(0, viewModelStartDateField);
                if (viewModelStartDateField != null) {
                    viewModelStartDateFieldGet = viewModelStartDateField.get();
                }
            }
            // The two length limits are plain ints, not observables, so they are re-read only when
            // the view model changes or everything is invalidated (0x6000).
            if ((dirtyFlags & 0x6000L) != 0) {
                if (viewModel != null) {
                    viewModelEventTitleLength = viewModel.getEventTitleLength();
                    viewModelEventPurposeLength = viewModel.getEventPurposeLength();
                }
            }
            // With no view model, the color stays 0, which is a fully transparent text color.
            if ((dirtyFlags & 0x6002L) != 0) {
                androidx.databinding.ObservableInt viewModelEndDateColor = null;
                if (viewModel != null) {
                    viewModelEndDateColor = viewModel.getEndDateColor();
                }
                updateRegistration(1, viewModelEndDateColor);
                if (viewModelEndDateColor != null) {
                    viewModelEndDateColorGet = viewModelEndDateColor.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.getTitleField();
                }
                updateRegistration(2, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInvitedCirclesTextField = null;
                if (viewModel != null) {
                    viewModelInvitedCirclesTextField = viewModel.getInvitedCirclesTextField();
                }
                updateRegistration(3, viewModelInvitedCirclesTextField);
                if (viewModelInvitedCirclesTextField != null) {
                    viewModelInvitedCirclesTextFieldGet = viewModelInvitedCirclesTextField.get();
                }
                // the label is shown only while no circles are invited
                boolean viewModelInvitedCirclesTextEmpty = (viewModelInvitedCirclesTextFieldGet != null ? viewModelInvitedCirclesTextFieldGet.length() : 0) == 0;
            // These bits go only into the local copy of the flags and record which branch of the
            // choice was taken. mDirtyFlags is not changed.
            if((dirtyFlags & 0x6008L) != 0) {
                if(viewModelInvitedCirclesTextEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // The label shows only when no circles text is present, so the label and the text
                // are not both filled at once.
                viewModelInvitedCirclesLabelVisibility = ((viewModelInvitedCirclesTextEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableInt viewModelPhotoVisibility = null;
                if (viewModel != null) {
                    viewModelPhotoVisibility = viewModel.getPhotoVisibility();
                }
                updateRegistration(4, viewModelPhotoVisibility);
                if (viewModelPhotoVisibility != null) {
                    viewModelPhotoVisibilityGet = viewModelPhotoVisibility.get();
                }
                // read (viewModel.photoVisibility.get()) == (android.view.View.GONE)
                boolean viewModelPhotoVisibilityGetViewViewGONE = (viewModelPhotoVisibilityGet) == (android.view.View.GONE);
            // As with the circles label, these bits live only in the local flags.
            if((dirtyFlags & 0x6010L) != 0) {
                if(viewModelPhotoVisibilityGetViewViewGONE) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read viewModel.photoVisibility.get() == android.view.View.GONE ? View.VISIBLE : View.GONE
                viewModelPhotoHintVisibility = ((viewModelPhotoVisibilityGetViewViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEndTimeField = null;
                if (viewModel != null) {
                    viewModelEndTimeField = viewModel.getEndTimeField();
                }
                updateRegistration(5, viewModelEndTimeField);
                if (viewModelEndTimeField != null) {
                    viewModelEndTimeFieldGet = viewModelEndTimeField.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.databinding.ObservableInt viewModelEndTimeColor = null;
                if (viewModel != null) {
                    viewModelEndTimeColor = viewModel.getEndTimeColor();
                }
                updateRegistration(6, viewModelEndTimeColor);
                if (viewModelEndTimeColor != null) {
                    viewModelEndTimeColorGet = viewModelEndTimeColor.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPurposeField = null;
                if (viewModel != null) {
                    viewModelPurposeField = viewModel.getPurposeField();
                }
                updateRegistration(7, viewModelPurposeField);
                if (viewModelPurposeField != null) {
                    viewModelPurposeFieldGet = viewModelPurposeField.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCombinedLocation = null;
                if (viewModel != null) {
                    viewModelCombinedLocation = viewModel.getCombinedLocation();
                }
                updateRegistration(8, viewModelCombinedLocation);
                if (viewModelCombinedLocation != null) {
                    viewModelCombinedLocationGet = viewModelCombinedLocation.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStartTimeField = null;
                if (viewModel != null) {
                    viewModelStartTimeField = viewModel.getStartTimeField();
                }
                updateRegistration(9, viewModelStartTimeField);
                if (viewModelStartTimeField != null) {
                    viewModelStartTimeFieldGet = viewModelStartTimeField.get();
                }
            }
            // The location hint is driven by its own observable and is not derived from the
            // location text.
            if ((dirtyFlags & 0x6400L) != 0) {
                androidx.databinding.ObservableInt viewModelLocationHintVisibility = null;
                if (viewModel != null) {
                    viewModelLocationHintVisibility = viewModel.getLocationHintVisibility();
                }
                updateRegistration(10, viewModelLocationHintVisibility);
                if (viewModelLocationHintVisibility != null) {
                    viewModelLocationHintVisibilityGet = viewModelLocationHintVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEndDateField = null;
                if (viewModel != null) {
                    viewModelEndDateField = viewModel.getEndDateField();
                }
                updateRegistration(11, viewModelEndDateField);
                if (viewModelEndDateField != null) {
                    viewModelEndDateFieldGet = viewModelEndDateField.get();
                }
            }
            // One value is read here and used for two views further down.
            if ((dirtyFlags & 0x7000L) != 0) {
                androidx.databinding.ObservableInt viewModelLocationVisibility = null;
                if (viewModel != null) {
                    viewModelLocationVisibility = viewModel.getLocationVisibility();
                }
                updateRegistration(12, viewModelLocationVisibility);
                if (viewModelLocationVisibility != null) {
                    viewModelLocationVisibilityGet = viewModelLocationVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6010L) != 0) {
            // The image and its hint are written together from one bit, so they cannot drift out
            // of step.
            this.activityImageView.setVisibility(viewModelPhotoVisibilityGet);
            this.photoHint.setVisibility(viewModelPhotoHintVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.locationHint.setVisibility(viewModelLocationHintVisibilityGet);
        }
        // The location text is written from field 8, while its visibility comes from field 12 in
        // the next block. Each changes on its own.
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelCombinedLocationGet);
        }
        // The location text and its clear button always share one visibility, so the button is
        // never shown without the text.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.locationText.setVisibility(viewModelLocationVisibilityGet);
            this.locationClearButton.setVisibility(viewModelLocationVisibilityGet);
        }
        // Listeners are attached only on a full invalidation, not when the view model is replaced.
        // This works because each click and edit reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.endDateLayout.setOnClickListener(endDateClickListener);
            this.endTimeText.setOnClickListener(endTimeClickListener);
            this.inviteCirclesLayout.setOnClickListener(inviteCirclesClickListener);
            this.imageLayout.setOnClickListener(imageClickListener);
            this.locationLayout.setOnClickListener(locationClickListener);
            this.locationClearButton.setOnClickListener(locationClearListener);
            this.startDateLayout.setOnClickListener(startDateClickListener);
            this.startTimeText.setOnClickListener(startTimeClickListener);
            // Only the after-change slot of the watcher is filled with the inverse listener, so
            // each edit calls onChange once the text has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purposeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purposeTextChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextChangedListener);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, viewModelEndDateFieldGet);
        }
        // The text and the color of the end date are written from separate bits, so a color change
        // does not set the text again.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.endDateText.setTextColor(viewModelEndDateColorGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, viewModelEndTimeFieldGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.endTimeText.setTextColor(viewModelEndTimeColorGet);
        }
        // The label visibility and the circles text come from the same read, which keeps the label
        // hidden whenever text is present.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.inviteCirclesLabel.setVisibility(viewModelInvitedCirclesLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCirclesText, viewModelInvitedCirclesTextFieldGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, viewModelStartDateFieldGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, viewModelStartTimeFieldGet);
        }
        // The length limits are set before the text writes below, so the limit is already in place
        // when text is set in the same pass.
        if ((dirtyFlags & 0x6000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.purposeEditText, viewModelEventPurposeLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.titleEditText, viewModelEventTitleLength);
        }
        // The purpose text is written even when the change came from the user's own typing through
        // the inverse listener.
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purposeEditText, viewModelPurposeFieldGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, viewModelTitleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the location layout. Each case reads mViewModel once, and a click
            // with no view model set is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLocationClick();
                }
                break;
            }
            // Id 2 comes from the clear button beside the location, which is visible only when the
            // location text is.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLocationClear();
                }
                break;
            }
            // Id 3 comes from the start date layout, not the start date text inside it.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartDateClick();
                }
                break;
            }
            // Id 4 comes from the start time text itself.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartTimeClick();
                }
                break;
            }
            // Id 5 comes from the end date layout, the counterpart of id 3.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEndDateClick();
                }
                break;
            }
            // Id 6 comes from the end time text, the counterpart of id 4.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEndTimeClick();
                }
                break;
            }
            // Id 7 comes from the whole invite circles layout, so a click on the label or on the
            // text both reach onInviteCirclesClick.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInviteCirclesClick();
                }
                break;
            }
            // Id 8 comes from the image layout that holds both the image view and the photo hint,
            // so a click on either one reaches onImageClick.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.event.EditEventViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onImageClick();
                }
                break;
            }
        }
    }
}
