/*
 * Keeps an event-detail layout in step with a ViewEventViewModel. The constructor takes the views
 * that mapBindings found, sets up four click callbacks and calls invalidateAll, so the first pass
 * binds everything. mDirtyFlags holds one bit per observed view-model observable (bits 0 to 20,
 * set by the onChange handlers), plus bit 0x200000 for a replaced view model and bit 0x400000 for
 * a full invalidate. executeBindings takes and clears those bits under the lock, re-reads and
 * re-registers only the observables whose branch mask matches, and then writes the values to the
 * views. Clicks come back through _internalCallbackOnClick and are forwarded to the current view
 * model.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.ui.widget.EmptyStateWidget;

/**
 * Implements the bindings and also acts as the OnClickListener.Listener that every numbered
 * callback reports to, so one method handles all four click ids.
 */
public class FragmentViewEventBindingImpl extends FragmentViewEventBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no bindings to slots 23 to 29 of the bindings array,
     * so mapBindings still finds them and the base class can expose them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots follow the bound views in slots 0 to 22; the count of 30 passed to
        // mapBindings must cover the highest slot listed here.
        sViewsWithIds.put(R.id.activityScrollView, 23);
        sViewsWithIds.put(R.id.notificationLabel, 24);
        sViewsWithIds.put(R.id.invitedLabel, 25);
        sViewsWithIds.put(R.id.invitedChildrenRecyclerView, 26);
        sViewsWithIds.put(R.id.linksSection, 27);
        sViewsWithIds.put(R.id.linksLabel, 28);
        sViewsWithIds.put(R.id.linksRecyclerView, 29);
    }
    /**
     * Pending-change bits, always read and written under synchronized(this). The field starts with
     * every bit set, but the constructor ends with invalidateAll, which replaces that value with
     * 0x400000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout frameLayout0;
    /**
     * The private views from here down are written only inside this class; each comes from the
     * slot matching its name suffix, for example textView14 from bindings[14].
     */
    @NonNull
    private final EmptyStateWidget emptyStateWidget1;
    /**
     * Shown or hidden together with imageView9 by the pin visibility value.
     */
    @NonNull
    private final FrameLayout frameLayout10;
    @NonNull
    private final TextView textView11;
    /**
     * Its visibility follows the endDateField null check, together with endDate.
     */
    @NonNull
    private final TextView textView14;
    /**
     * Shows the reminder offset text and forwards clicks as callback 3.
     */
    @NonNull
    private final Button button16;
    /**
     * Click target for callback 4.
     */
    @NonNull
    private final LinearLayout linearLayout18;
    /**
     * Shows the invited circles string.
     */
    @NonNull
    private final TextView textView19;
    /**
     * Shows the RSVPs string.
     */
    @NonNull
    private final TextView textView20;
    /**
     * Shows the organizer name.
     */
    @NonNull
    private final TextView textView4;
    /**
     * Its visibility follows the location visibility value.
     */
    @NonNull
    private final LinearLayout linearLayout5;
    /**
     * Click target for callback 2.
     */
    @NonNull
    private final LinearLayout linearLayout6;
    /**
     * Shares the pin visibility value with frameLayout10.
     */
    @NonNull
    private final ImageView imageView9;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Each callback is built once with its id and with this object as listener; the id selects the
     * branch in _internalCallbackOnClick, and mCallback1 serves activityImageView.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Id 2, attached to linearLayout6.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Id 3, attached to button16.
     */
    private final View.OnClickListener mCallback3;

    /**
     * Public entry point: maps the 30 view slots from the inflated root, then hands the array to
     * the private constructor that wires the views.
     */
    public FragmentViewEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-mapped array, so each view is looked up only once.
     */
    private FragmentViewEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots this binding can register, matching localFieldId 0
        // to 20 in onFieldChange. The casts pick the shared views that the base class keeps as
        // fields, and a view of another type at a slot throws ClassCastException here.
        super(bindingComponent, root, 21
            , (org.valnoria.gliv.ui.widget.AspectImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[25]
            , (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (org.valnoria.gliv.ui.widget.RsvpResponseWidget) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is reset to null once the view has been collected.
        this.activityImageView.setTag(null);
        this.address.setTag(null);
        this.circlesSection.setTag(null);
        this.endDate.setTag(null);
        this.invitedChildrenSection.setTag(null);
        this.location.setTag(null);
        // The private views are assigned from their slots and their tags are reset the same way.
        this.frameLayout0 = (android.widget.FrameLayout) bindings[0];
        this.frameLayout0.setTag(null);
        this.emptyStateWidget1 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[1];
        this.emptyStateWidget1.setTag(null);
        this.frameLayout10 = (android.widget.FrameLayout) bindings[10];
        this.frameLayout10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[11];
        this.textView11.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.button16 = (android.widget.Button) bindings[16];
        this.button16.setTag(null);
        this.linearLayout18 = (android.widget.LinearLayout) bindings[18];
        this.linearLayout18.setTag(null);
        this.textView19 = (android.widget.TextView) bindings[19];
        this.textView19.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[20];
        this.textView20.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.linearLayout5 = (android.widget.LinearLayout) bindings[5];
        this.linearLayout5.setTag(null);
        this.linearLayout6 = (android.widget.LinearLayout) bindings[6];
        this.linearLayout6.setTag(null);
        this.imageView9 = (android.widget.ImageView) bindings[9];
        this.imageView9.setTag(null);
        // purpose, rsvpRadioGroup, startDate and title are base-class fields, so only their tags
        // are reset here.
        this.purpose.setTag(null);
        this.rsvpRadioGroup.setTag(null);
        this.startDate.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // The callbacks must exist before the bind pass that attaches them under bit 0x400000.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Marks everything dirty so the first pass reads every observable and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than OR-ing them: 0x400000 is part of every branch mask in
        // executeBindings, so this one bit already forces every observable to be re-read and every
        // view written, plus the one-time listener setup.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings; the flags set above decide what that pass does.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x200000 from setViewModel; the
            // check uses the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the id that setViewModel notifies, is accepted. The value is cast,
        // so an object of another type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.event.ViewEventViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable, and nothing is marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.ViewEventViewModel ViewModel) {
        // The field is written before the bit is set, so a bind started by this change reads the
        // new model. Null is allowed; the next pass then unregisters every observable and writes
        // default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200000 is in every observable branch mask, so a new model causes all 21
            // observables to be re-read, but it skips the listener block, which needs 0x400000.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot given to
        // updateRegistration in executeBindings, so each case must match the slot that the
        // matching read branch registers. A true result means a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReminderOffsetField((androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ReminderOffset>) object, fieldId);
            case 2 :
                return onChangeViewModelPinVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRsvpRadioGroupVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelMyRsvpStatusField((androidx.databinding.ObservableField<org.valnoria.gliv.model.data.RsvpStatus>) object, fieldId);
            case 5 :
                return onChangeViewModelPhotoVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelInvitedChildrenVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelPurposeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEmptyStateField((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
            case 9 :
                return onChangeViewModelEndDateTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCirclesSectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelPurposeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelInvitedCirclesObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelRsvpsObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelStartDateTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelEndDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelRenditions((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelOrganizerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelAddressField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelLocationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelLocationField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value notifications (BR._all, which ObservableField.set sends) mark the bit;
     * other property ids return false and trigger nothing. Slot n maps to bit 1 << n, so slot 0 is
     * 0x1, which re-runs the title branch and the title text write.
     */
    private boolean onChangeViewModelTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: refreshes the text resource id on button16.
     */
    private boolean onChangeViewModelReminderOffsetField(androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ReminderOffset> ViewModelReminderOffsetField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives the visibility of frameLayout10 and imageView9 together.
     */
    private boolean onChangeViewModelPinVisibility(androidx.databinding.ObservableInt ViewModelPinVisibility, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: visibility of rsvpRadioGroup only; its selected status has its own bit,
     * 0x10.
     */
    private boolean onChangeViewModelRsvpRadioGroupVisibility(androidx.databinding.ObservableInt ViewModelRsvpRadioGroupVisibility, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the RSVP status pushed into rsvpRadioGroup.
     */
    private boolean onChangeViewModelMyRsvpStatusField(androidx.databinding.ObservableField<org.valnoria.gliv.model.data.RsvpStatus> ViewModelMyRsvpStatusField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: visibility of activityImageView; the image itself follows renditions under
     * bit 0x10000.
     */
    private boolean onChangeViewModelPhotoVisibility(androidx.databinding.ObservableInt ViewModelPhotoVisibility, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: visibility of invitedChildrenSection.
     */
    private boolean onChangeViewModelInvitedChildrenVisibility(androidx.databinding.ObservableInt ViewModelInvitedChildrenVisibility, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: purpose text; its visibility is bit 0x800.
     */
    private boolean onChangeViewModelPurposeField(androidx.databinding.ObservableField<java.lang.String> ViewModelPurposeField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the EmptyState given to emptyStateWidget1.
     */
    private boolean onChangeViewModelEmptyStateField(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyStateField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: text of endDate; whether endDate is visible comes from endDateField, slot
     * 15.
     */
    private boolean onChangeViewModelEndDateTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelEndDateTimeField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: visibility of circlesSection.
     */
    private boolean onChangeViewModelCirclesSectionVisibility(androidx.databinding.ObservableInt ViewModelCirclesSectionVisibility, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: visibility shared by textView11 and purpose.
     */
    private boolean onChangeViewModelPurposeVisibility(androidx.databinding.ObservableInt ViewModelPurposeVisibility, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: text of textView19.
     */
    private boolean onChangeViewModelInvitedCirclesObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitedCirclesObservable, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: text of textView20.
     */
    private boolean onChangeViewModelRsvpsObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelRsvpsObservable, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: text of startDate.
     */
    private boolean onChangeViewModelStartDateTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDateTimeField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: only its null check is used, to show or hide endDate and textView14;
     * its string is never displayed.
     */
    private boolean onChangeViewModelEndDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelEndDateField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: the renditions string passed to CustomBinders.imageRenditions for
     * activityImageView.
     */
    private boolean onChangeViewModelRenditions(androidx.databinding.ObservableField<java.lang.String> ViewModelRenditions, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: text of textView4.
     */
    private boolean onChangeViewModelOrganizerName(androidx.databinding.ObservableField<java.lang.String> ViewModelOrganizerName, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: text of address.
     */
    private boolean onChangeViewModelAddressField(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: visibility of linearLayout5.
     */
    private boolean onChangeViewModelLocationVisibility(androidx.databinding.ObservableInt ViewModelLocationVisibility, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000, is the highest observable bit; 0x200000 and 0x400000 above it belong
     * to setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelLocationField(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationField, int fieldId) {
        if (fieldId == org.valnoria.gliv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass in two phases. It first reads values for each dirty branch, then writes
     * the views, so every read for a pass finishes before any view changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass uses the same model even if setViewModel runs
        // meanwhile.
        org.valnoria.gliv.ux.event.ViewEventViewModel viewModel = mViewModel;
        // The defaults below are what the views receive when the model or an observable is null:
        // null text, and 0 for ids and visibility. Because View.VISIBLE is 0, a missing visibility
        // observable leaves its views shown.
        int viewModelReminderOffsetFieldGetTextId = 0;
        int viewModelPhotoVisibilityVisibility = 0;
        java.lang.String viewModelTitleFieldGet = null;
        java.lang.String viewModelInvitedCirclesObservableGet = null;
        java.lang.String viewModelRsvpsObservableGet = null;
        int viewModelEndDateFieldGetIsNullViewGONEViewVISIBLE = 0;
        int viewModelLocationVisibilityVisibility = 0;
        java.lang.String viewModelOrganizerNameGet = null;
        java.lang.String viewModelLocationFieldGet = null;
        int viewModelCirclesSectionVisibilityVisibility = 0;
        java.lang.String viewModelEndDateTimeFieldGet = null;
        int viewModelInvitedChildrenVisibilityVisibility = 0;
        org.valnoria.gliv.model.data.RsvpStatus viewModelMyRsvpStatusFieldGet = null;
        org.valnoria.gliv.model.data.ReminderOffset viewModelReminderOffsetFieldGet = null;
        int viewModelPinVisibilityVisibility = 0;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ReminderOffset> viewModelReminderOffsetField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndDateTimeField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndDateField = null;
        java.lang.String viewModelEndDateFieldGet = null;
        boolean viewModelEndDateFieldGetIsNull = false;
        java.lang.String viewModelAddressFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRenditions = null;
        java.lang.String viewModelRenditionsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPurposeField = null;
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateFieldGetValue = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.data.RsvpStatus> viewModelMyRsvpStatusField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvitedCirclesObservable = null;
        androidx.databinding.ObservableInt viewModelLocationVisibility = null;
        androidx.databinding.ObservableInt viewModelCirclesSectionVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRsvpsObservable = null;
        int viewModelPurposeVisibilityVisibility = 0;
        androidx.databinding.ObservableInt viewModelInvitedChildrenVisibility = null;
        java.lang.String viewModelStartDateTimeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDateTimeField = null;
        androidx.databinding.ObservableInt viewModelPhotoVisibility = null;
        androidx.databinding.ObservableInt viewModelPurposeVisibility = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyStateField = null;
        java.lang.String viewModelPurposeFieldGet = null;
        androidx.databinding.ObservableInt viewModelPinVisibility = null;
        androidx.databinding.ObservableInt viewModelRsvpRadioGroupVisibility = null;
        int viewModelRsvpRadioGroupVisibilityVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrganizerName = null;

        // 0x7fffff covers bits 0 to 22, so any observable bit, a new model or a full invalidate
        // enters the read phase.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Each mask is 0x600000 plus one observable bit. For example, 0x600001 is true after
            // invalidateAll (0x400000), after setViewModel (0x200000) or after titleField fires
            // (0x1), and false when only, say, 0x4 is set.
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.getTitleField();
                    }
                    // Registers slot 0 against the current observable. When the model changed,
                    // this moves the listener to the new instance; a null argument leaves slot 0
                    // unregistered.
                    updateRegistration(0, viewModelTitleField);


                    // A null observable leaves the value null, which clears the title text.
                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reminderOffsetField
                        viewModelReminderOffsetField = viewModel.getReminderOffsetField();
                    }
                    updateRegistration(1, viewModelReminderOffsetField);


                    if (viewModelReminderOffsetField != null) {
                        // read viewModel.reminderOffsetField.get()
                        viewModelReminderOffsetFieldGet = viewModelReminderOffsetField.get();
                    }


                    // The text id is read only when an offset is present; otherwise it stays 0.
                    if (viewModelReminderOffsetFieldGet != null) {
                        // read viewModel.reminderOffsetField.get().textId
                        viewModelReminderOffsetFieldGetTextId = viewModelReminderOffsetFieldGet.getTextId();
                    }
            }
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinVisibility
                        viewModelPinVisibility = viewModel.getPinVisibility();
                    }
                    // Registering a null observable still matters, because it drops any listener
                    // still attached to the previous model's observable.
                    updateRegistration(2, viewModelPinVisibility);


                    if (viewModelPinVisibility != null) {
                        // read viewModel.pinVisibility.get()
                        viewModelPinVisibilityVisibility = viewModelPinVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rsvpRadioGroupVisibility
                        viewModelRsvpRadioGroupVisibility = viewModel.getRsvpRadioGroupVisibility();
                    }
                    updateRegistration(3, viewModelRsvpRadioGroupVisibility);


                    if (viewModelRsvpRadioGroupVisibility != null) {
                        // read viewModel.rsvpRadioGroupVisibility.get()
                        viewModelRsvpRadioGroupVisibilityVisibility = viewModelRsvpRadioGroupVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myRsvpStatusField
                        viewModelMyRsvpStatusField = viewModel.getMyRsvpStatusField();
                    }
                    updateRegistration(4, viewModelMyRsvpStatusField);


                    if (viewModelMyRsvpStatusField != null) {
                        // read viewModel.myRsvpStatusField.get()
                        viewModelMyRsvpStatusFieldGet = viewModelMyRsvpStatusField.get();
                    }
            }
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoVisibility
                        viewModelPhotoVisibility = viewModel.getPhotoVisibility();
                    }
                    updateRegistration(5, viewModelPhotoVisibility);


                    if (viewModelPhotoVisibility != null) {
                        // read viewModel.photoVisibility.get()
                        viewModelPhotoVisibilityVisibility = viewModelPhotoVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitedChildrenVisibility
                        viewModelInvitedChildrenVisibility = viewModel.getInvitedChildrenVisibility();
                    }
                    updateRegistration(6, viewModelInvitedChildrenVisibility);


                    if (viewModelInvitedChildrenVisibility != null) {
                        // read viewModel.invitedChildrenVisibility.get()
                        viewModelInvitedChildrenVisibilityVisibility = viewModelInvitedChildrenVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purposeField
                        viewModelPurposeField = viewModel.getPurposeField();
                    }
                    updateRegistration(7, viewModelPurposeField);


                    if (viewModelPurposeField != null) {
                        // read viewModel.purposeField.get()
                        viewModelPurposeFieldGet = viewModelPurposeField.get();
                    }
            }
            // The EmptyState value is passed on as it is, including null.
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyStateField
                        viewModelEmptyStateField = viewModel.getEmptyStateField();
                    }
                    updateRegistration(8, viewModelEmptyStateField);


                    if (viewModelEmptyStateField != null) {
                        // read viewModel.emptyStateField.get()
                        viewModelEmptyStateFieldGetValue = viewModelEmptyStateField.get();
                    }
            }
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateTimeField
                        viewModelEndDateTimeField = viewModel.getEndDateTimeField();
                    }
                    updateRegistration(9, viewModelEndDateTimeField);


                    if (viewModelEndDateTimeField != null) {
                        // read viewModel.endDateTimeField.get()
                        viewModelEndDateTimeFieldGet = viewModelEndDateTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.circlesSectionVisibility
                        viewModelCirclesSectionVisibility = viewModel.getCirclesSectionVisibility();
                    }
                    updateRegistration(10, viewModelCirclesSectionVisibility);


                    if (viewModelCirclesSectionVisibility != null) {
                        // read viewModel.circlesSectionVisibility.get()
                        viewModelCirclesSectionVisibilityVisibility = viewModelCirclesSectionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purposeVisibility
                        viewModelPurposeVisibility = viewModel.getPurposeVisibility();
                    }
                    updateRegistration(11, viewModelPurposeVisibility);


                    if (viewModelPurposeVisibility != null) {
                        // read viewModel.purposeVisibility.get()
                        viewModelPurposeVisibilityVisibility = viewModelPurposeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitedCirclesObservable
                        viewModelInvitedCirclesObservable = viewModel.getInvitedCirclesObservable();
                    }
                    updateRegistration(12, viewModelInvitedCirclesObservable);


                    if (viewModelInvitedCirclesObservable != null) {
                        // read viewModel.invitedCirclesObservable.get()
                        viewModelInvitedCirclesObservableGet = viewModelInvitedCirclesObservable.get();
                    }
            }
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rsvpsObservable
                        viewModelRsvpsObservable = viewModel.getRsvpsObservable();
                    }
                    updateRegistration(13, viewModelRsvpsObservable);


                    if (viewModelRsvpsObservable != null) {
                        // read viewModel.rsvpsObservable.get()
                        viewModelRsvpsObservableGet = viewModelRsvpsObservable.get();
                    }
            }
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDateTimeField
                        viewModelStartDateTimeField = viewModel.getStartDateTimeField();
                    }
                    updateRegistration(14, viewModelStartDateTimeField);


                    if (viewModelStartDateTimeField != null) {
                        // read viewModel.startDateTimeField.get()
                        viewModelStartDateTimeFieldGet = viewModelStartDateTimeField.get();
                    }
            }
            // Runs on 0x8000, on a new model or on a full invalidate. An endDateField holding null
            // gives View.GONE; any non-null string, even an empty one, gives View.VISIBLE.
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateField
                        viewModelEndDateField = viewModel.getEndDateField();
                    }
                    updateRegistration(15, viewModelEndDateField);


                    if (viewModelEndDateField != null) {
                        // read viewModel.endDateField.get()
                        viewModelEndDateFieldGet = viewModelEndDateField.get();
                    }


                    // read viewModel.endDateField.get() == null
                    viewModelEndDateFieldGetIsNull = (viewModelEndDateFieldGet) == null;
                if((dirtyFlags & 0x608000L) != 0) {
                    if(viewModelEndDateFieldGetIsNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.endDateField.get() == null ? View.GONE : View.VISIBLE
                    viewModelEndDateFieldGetIsNullViewGONEViewVISIBLE = ((viewModelEndDateFieldGetIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.renditions
                        viewModelRenditions = viewModel.getRenditions();
                    }
                    updateRegistration(16, viewModelRenditions);


                    if (viewModelRenditions != null) {
                        // read viewModel.renditions.get()
                        viewModelRenditionsGet = viewModelRenditions.get();
                    }
            }
            if ((dirtyFlags & 0x620000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.organizerName
                        viewModelOrganizerName = viewModel.getOrganizerName();
                    }
                    updateRegistration(17, viewModelOrganizerName);


                    if (viewModelOrganizerName != null) {
                        // read viewModel.organizerName.get()
                        viewModelOrganizerNameGet = viewModelOrganizerName.get();
                    }
            }
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressField
                        viewModelAddressField = viewModel.getAddressField();
                    }
                    updateRegistration(18, viewModelAddressField);


                    if (viewModelAddressField != null) {
                        // read viewModel.addressField.get()
                        viewModelAddressFieldGet = viewModelAddressField.get();
                    }
            }
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationVisibility
                        viewModelLocationVisibility = viewModel.getLocationVisibility();
                    }
                    updateRegistration(19, viewModelLocationVisibility);


                    if (viewModelLocationVisibility != null) {
                        // read viewModel.locationVisibility.get()
                        viewModelLocationVisibilityVisibility = viewModelLocationVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x700000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationField
                        viewModelLocationField = viewModel.getLocationField();
                    }
                    updateRegistration(20, viewModelLocationField);


                    if (viewModelLocationField != null) {
                        // read viewModel.locationField.get()
                        viewModelLocationFieldGet = viewModelLocationField.get();
                    }
            }
        }
        // Click listeners are attached only when 0x400000 is set, that is, after invalidateAll.
        // They read mViewModel at click time, so a new model needs no reattachment.
        if ((dirtyFlags & 0x400000L) != 0) {

            this.activityImageView.setOnClickListener(mCallback1);
            this.button16.setOnClickListener(mCallback3);
            this.linearLayout18.setOnClickListener(mCallback4);
            this.linearLayout6.setOnClickListener(mCallback2);
        }
        // Write phase. Each block reuses the exact mask of its read branch, so a view is written
        // only when its value was read in this pass; values from skipped branches are still at
        // their defaults and are never applied.
        if ((dirtyFlags & 0x600020L) != 0) {

            this.activityImageView.setVisibility(viewModelPhotoVisibilityVisibility);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            // Kept separate from the photo visibility write, so a change to only one of them
            // leaves the other untouched.
            org.valnoria.gliv.ui.binding.CustomBinders.imageRenditions(this.activityImageView, viewModelRenditionsGet);
        }
        if ((dirtyFlags & 0x640000L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // unchanged values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressFieldGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {

            this.circlesSection.setVisibility(viewModelCirclesSectionVisibilityVisibility);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, viewModelEndDateTimeFieldGet);
        }
        // Both views share one visibility value, so the end date and textView14 appear and
        // disappear together.
        if ((dirtyFlags & 0x608000L) != 0) {

            this.endDate.setVisibility(viewModelEndDateFieldGetIsNullViewGONEViewVISIBLE);
            this.textView14.setVisibility(viewModelEndDateFieldGetIsNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x600040L) != 0) {

            this.invitedChildrenSection.setVisibility(viewModelInvitedChildrenVisibilityVisibility);
        }
        if ((dirtyFlags & 0x700000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelLocationFieldGet);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            this.emptyStateWidget1.setEmptyState(viewModelEmptyStateFieldGetValue);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            this.frameLayout10.setVisibility(viewModelPinVisibilityVisibility);
            this.imageView9.setVisibility(viewModelPinVisibilityVisibility);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            this.textView11.setVisibility(viewModelPurposeVisibilityVisibility);
            this.purpose.setVisibility(viewModelPurposeVisibilityVisibility);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            // setText with an int looks up a string resource, so textId must hold a resource id.
            this.button16.setText(viewModelReminderOffsetFieldGetTextId);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, viewModelInvitedCirclesObservableGet);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, viewModelRsvpsObservableGet);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelOrganizerNameGet);
        }
        if ((dirtyFlags & 0x680000L) != 0) {

            this.linearLayout5.setVisibility(viewModelLocationVisibilityVisibility);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purpose, viewModelPurposeFieldGet);
        }
        // The visibility and the RSVP status of rsvpRadioGroup have separate bits and are written
        // in separate blocks, so either can change without the other.
        if ((dirtyFlags & 0x600008L) != 0) {

            this.rsvpRadioGroup.setVisibility(viewModelRsvpRadioGroupVisibilityVisibility);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            this.rsvpRadioGroup.setRsvpStatus(viewModelMyRsvpStatusFieldGet);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, viewModelStartDateTimeFieldGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.gliv.ux.event.ViewEventViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches on the id each OnClickListener was built with: 1 for activityImageView, 2 for
        // linearLayout6, 3 for button16 and 4 for linearLayout18. It uses the model copied above,
        // so the null check and the call see the same reference; when no model is set, the click
        // is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onImageClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onImageClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onLocationClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLocationClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onReminderTimeClick(callbackArg_0)
                if (viewModelJavaLangObjectNull) {
                    // Only this handler receives the clicked view, here button16.
                    viewModel.onReminderTimeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onViewInvitedClicked()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewInvitedClicked();
                }
                break;
            }
        }
    }
}
