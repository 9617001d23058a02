/*
 * Binds the circle-details layout to a CirclePlus item and a CircleViewModel. The view model
 * exposes fifteen observable fields. Setting either variable, or a change in any watched
 * observable, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock, rereads only the values behind the set bits, moves its
 * listener registrations to the current observables and writes the results into the views. Three
 * switches and the description field write user edits back into the view model through inverse
 * listeners. Five click callbacks reach _internalCallbackOnClick by source id and forward to
 * view-model actions.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import org.valnoria.gliv.R;

/**
 * Implements the click Listener interface, so each click callback created in the constructor can
 * call back into this binding with its own source id.
 */
public class FragmentCircleDetailsBindingImpl extends FragmentCircleDetailsBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included layouts to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array that the constructor reads from.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 23 go to views that have ids but no bound expression here; they are handed
        // to the superclass as fields and are never written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nameLabel, 19);
        sViewsWithIds.put(R.id.membersAndAdmins, 20);
        sViewsWithIds.put(R.id.notifyMeHeader, 21);
        sViewsWithIds.put(R.id.textNotificationLabel, 22);
        sViewsWithIds.put(R.id.emailNotificationLabel, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Admin notice text. Only its visibility is bound, from getAdminNoticeVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Leave button. Its visibility comes from getLeaveCircleVisibility, and a click goes through
     * source id 3 to onLeaveClick.
     */
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Join button. Its visibility comes from getJoinCircleVisibility, and a click goes through
     * source id 4 to onJoinClick.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    /**
     * Container shown or hidden by getRestrictionVisibility. It has no click handler.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Request-access button. Its visibility comes from getRequestAccessVisibility, and a click
     * goes through source id 5 to onRequestAccessClick.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * Shown or hidden by getAccessRequestedVisibility. Unlike the other buttons, it gets no click
     * listener.
     */
    @NonNull
    private final android.widget.Button mboundView18;
    /**
     * Read-only copy of the description. It shows the same text as the editable field, and its own
     * visibility flag lets the screen switch between reading and editing.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Row whose click goes through source id 2 to onViewMembersClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Notification section container, shown or hidden by getNotifySectionVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 3, attached to mboundView14 (leave).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 4, attached to mboundView15 (join).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Source id 5, attached to mboundView17 (request access).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source id 1, attached to codeOfConduct, which calls onReadCodeClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private InverseBindingListener notificationEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the email switch's checked state changes and copies that state into the view
        // model's email observable. If mViewModel or the observable is null, the change is dropped
        // and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailNotificationObservable().get()
            //         is viewModel.getEmailNotificationObservable().set((boolean) androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(notificationEmail))
            boolean emailNotificationObservableGet = notificationEmail.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmailNotificationObservable()
            androidx.databinding.ObservableBoolean viewModelEmailNotificationObservable = null;
            // viewModel.getEmailNotificationObservable() != null
            boolean viewModelEmailNotificationObservableJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;



            // The view model can be unset when the switch fires, for example before setViewModel
            // is called, so every step below is guarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The observable is fetched again on every change instead of being cached, so a
                // view model swapped in by setViewModel is written to straight away.
                viewModelEmailNotificationObservable = viewModel.getEmailNotificationObservable();

                viewModelEmailNotificationObservableJavaLangObjectNull = (viewModelEmailNotificationObservable) != (null);
                if (viewModelEmailNotificationObservableJavaLangObjectNull) {




                    // Setting the observable fires its change callback, which sets dirty bit 0x1
                    // and schedules a rebind. That rebind calls setChecked with the same value,
                    // which leaves the switch unchanged, so the round trip ends there.
                    viewModelEmailNotificationObservable.set((emailNotificationObservableGet));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, applied to the text switch and the text notification
     * observable.
     */
    private InverseBindingListener notificationTextandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTextNotificationObservable().get()
            //         is viewModel.getTextNotificationObservable().set((boolean) androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(notificationText))
            boolean textNotificationObservableGet = notificationText.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTextNotificationObservable()
            androidx.databinding.ObservableBoolean viewModelTextNotificationObservable = null;
            // viewModel.getTextNotificationObservable() != null
            boolean viewModelTextNotificationObservableJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;



            // A null view model means the toggle is not saved anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The observable is read each time, so it always belongs to the current view
                // model.
                viewModelTextNotificationObservable = viewModel.getTextNotificationObservable();

                viewModelTextNotificationObservableJavaLangObjectNull = (viewModelTextNotificationObservable) != (null);
                if (viewModelTextNotificationObservableJavaLangObjectNull) {




                    // The write marks dirty bit 0x400. The rebind pushes the same boolean back
                    // into notificationText, where it causes no further change.
                    viewModelTextNotificationObservable.set((textNotificationObservableGet));
                }
            }
        }
    };
    /**
     * Write-back for the device switch, into the device notification observable that sets dirty
     * bit 0x200.
     */
    private InverseBindingListener notificationToggleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDeviceNotificationObservable().get()
            //         is viewModel.getDeviceNotificationObservable().set((boolean) androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(notificationToggle))
            boolean deviceNotificationObservableGet = notificationToggle.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDeviceNotificationObservable()
            androidx.databinding.ObservableBoolean viewModelDeviceNotificationObservable = null;
            // viewModel.getDeviceNotificationObservable() != null
            boolean viewModelDeviceNotificationObservableJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The observable is looked up on the current view model at the moment of the
                // toggle.
                viewModelDeviceNotificationObservable = viewModel.getDeviceNotificationObservable();

                viewModelDeviceNotificationObservableJavaLangObjectNull = (viewModelDeviceNotificationObservable) != (null);
                if (viewModelDeviceNotificationObservableJavaLangObjectNull) {




                    // If this switch is hidden through getNotifyItemsVisibility, it cannot be
                    // toggled, so this write only happens while it is visible.
                    viewModelDeviceNotificationObservable.set((deviceNotificationObservableGet));
                }
            }
        }
    };
    /**
     * Fires on text edits in the description field and copies the field's current text into the
     * view model's description observable.
     */
    private InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.descriptionObservable.get()
            //         is viewModel.descriptionObservable.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description))
            java.lang.String descriptionTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.descriptionObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionObservable = null;
            // viewModel.descriptionObservable != null
            boolean viewModelDescriptionObservableJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The observable is fetched each time, so edits go to whichever view model is
                // bound now.
                viewModelDescriptionObservable = viewModel.getDescriptionObservable();

                viewModelDescriptionObservableJavaLangObjectNull = (viewModelDescriptionObservable) != (null);
                if (viewModelDescriptionObservableJavaLangObjectNull) {




                    // The write sets dirty bit 0x80. The rebind then writes the text into both
                    // description and mboundView5, which keeps the read-only copy in sync with
                    // what the user types. setText skips a view whose text already matches, so the
                    // cursor in the edit field is not reset.
                    viewModelDescriptionObservable.set(((java.lang.String) (descriptionTextGet)));
                }
            }
        }
    };
        /**
         * mapBindings walks the view tree once and fills a 24-slot array. Tagged views go to their
         * tag's slot and the ids in sViewsWithIds go to slots 19 to 23; the private constructor
         * takes its fields from that array.
         */
        public FragmentCircleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
        }
        /**
         * Casts each slot to its view type. A layout that no longer matches these types fails here
         * with a ClassCastException.
         */
        private FragmentCircleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 15 is the number of local observable slots, matching cases 0 to 14 in
            // onFieldChange and the ids passed to updateRegistration.
            super(bindingComponent, root, 15
                , (android.widget.TextView) bindings[7]
                , (org.valnoria.gliv.ui.widget.CircleView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.Switch) bindings[13]
                , (android.widget.Switch) bindings[12]
                , (android.widget.Switch) bindings[10]
                , (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[21]
                , (android.widget.TextView) bindings[22]
                );
            // Clears the tags mapBindings used to find each view, so the tag property is free
            // again once binding starts.
            this.adminMessage.setTag(null);
            this.circleView.setTag(null);
            this.codeOfConduct.setTag(null);
            this.description.setTag(null);
            this.descriptionLabel.setTag(null);
            // The root is slot 0. It is kept as a field and has no bound attribute.
            this.mboundView0 = (android.widget.ScrollView) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView11 = (android.widget.TextView) bindings[11];
            this.mboundView11.setTag(null);
            this.mboundView14 = (android.widget.Button) bindings[14];
            this.mboundView14.setTag(null);
            this.mboundView15 = (android.widget.Button) bindings[15];
            this.mboundView15.setTag(null);
            this.mboundView16 = (android.widget.LinearLayout) bindings[16];
            this.mboundView16.setTag(null);
            this.mboundView17 = (android.widget.Button) bindings[17];
            this.mboundView17.setTag(null);
            this.mboundView18 = (android.widget.Button) bindings[18];
            this.mboundView18.setTag(null);
            this.mboundView5 = (android.widget.TextView) bindings[5];
            this.mboundView5.setTag(null);
            this.mboundView8 = (android.widget.LinearLayout) bindings[8];
            this.mboundView8.setTag(null);
            this.mboundView9 = (android.widget.LinearLayout) bindings[9];
            this.mboundView9.setTag(null);
            this.name.setTag(null);
            this.notificationEmail.setTag(null);
            this.notificationText.setTag(null);
            this.notificationToggle.setTag(null);
            // Tags the root with this binding, so the binding can be looked up again from the view
            // tree.
            this.setRootTag(root);
            // listeners
            mCallback14 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
            // Each listener stores a source id, and _internalCallbackOnClick switches on that id
            // to pick the action. The ids have to match the cases there.
            mCallback15 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
            mCallback16 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
            mCallback17 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 5);
            mCallback13 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
            // Makes the first pass run every block, including the one-time wiring of listeners
            // that only runs while bit 0x20000 is set.
            invalidateAll();
        }

    /**
     * Resets the dirty mask to the single bit 0x20000. Every mask tested in executeBindings
     * includes that bit, so the next pass refreshes all views and re-attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20000 already forces every block and the
                // other bits add nothing.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings rather than running it now. Several invalidations before the
        // next frame therefore produce a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one in executeBindings, so this check never sees a half-cleared
        // mask.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Receives a variable by its numeric id. Id 3 goes to setItem and id 8 goes to setViewModel.
     * Any other id returns false and changes nothing, so the caller can tell that this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast throws ClassCastException if the object is not a CirclePlus. Null is
            // accepted.
            setItem((org.valnoria.gliv.model.data.CirclePlus) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.detail.CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and sets bit 0x8000. Of the data blocks in executeBindings, only the item
     * block, masked 0x28000, responds, so only circleView and name are refreshed.
     */
    public void setItem(@Nullable org.valnoria.gliv.model.data.CirclePlus Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Uses the same id that setVariable accepts for item, so observers of this binding hear
        // about the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x10000. Every view-model mask includes 0x10000, so the
     * next pass rereads every observable and moves the registrations from the old view model to
     * the new one.
     */
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.detail.CircleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A null view model is allowed. The pass then unregisters all fifteen slots and writes
            // default values: visibility 0, unchecked switches, null text and a max length of 0.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration, and returning true tells the base class to request a rebind. Ids outside
     * 0 to 14 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered for that slot. Changing a slot's observable type
        // in executeBindings without changing it here breaks this cast.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailNotificationObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionEditVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelNotifyItemsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelJoinCircleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProfileField((androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate>) object, fieldId);
            case 5 :
                return onChangeViewModelAccessRequestedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDescriptionTextVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelDescriptionObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAdminNoticeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelDeviceNotificationObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelTextNotificationObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelRequestAccessVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelRestrictionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelNotifySectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelLeaveCircleVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, email notification. It maps to dirty bit 0x1, which is read back under mask 0x30001.
     */
    private boolean onChangeViewModelEmailNotificationObservable(androidx.databinding.ObservableBoolean ViewModelEmailNotificationObservable, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other field id returns false,
        // so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, description edit visibility. It sets bit 0x2, which drives descriptionLabel.
     */
    private boolean onChangeViewModelDescriptionEditVisibility(androidx.databinding.ObservableInt ViewModelDescriptionEditVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, notify items visibility. It sets bit 0x4, which drives notificationToggle's
     * visibility.
     */
    private boolean onChangeViewModelNotifyItemsVisibility(androidx.databinding.ObservableInt ViewModelNotifyItemsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, join visibility. It sets bit 0x8, which drives mboundView15.
     */
    private boolean onChangeViewModelJoinCircleVisibility(androidx.databinding.ObservableInt ViewModelJoinCircleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the profile field. Bit 0x10 refreshes the email and phone text shown on the two
     * notification switches.
     */
    private boolean onChangeViewModelProfileField(androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate> ViewModelProfileField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, access requested visibility. It sets bit 0x20, which drives mboundView18.
     */
    private boolean onChangeViewModelAccessRequestedVisibility(androidx.databinding.ObservableInt ViewModelAccessRequestedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, description text visibility. It sets bit 0x40, which drives mboundView5.
     */
    private boolean onChangeViewModelDescriptionTextVisibility(androidx.databinding.ObservableInt ViewModelDescriptionTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the description text. Bit 0x80 rewrites both the edit field and the read-only copy.
     */
    private boolean onChangeViewModelDescriptionObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, admin notice visibility. It sets bit 0x100, which drives mboundView11.
     */
    private boolean onChangeViewModelAdminNoticeVisibility(androidx.databinding.ObservableInt ViewModelAdminNoticeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the device notification flag. It sets bit 0x200, which checks or unchecks
     * notificationToggle.
     */
    private boolean onChangeViewModelDeviceNotificationObservable(androidx.databinding.ObservableBoolean ViewModelDeviceNotificationObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the text notification flag. It sets bit 0x400, which checks or unchecks
     * notificationText.
     */
    private boolean onChangeViewModelTextNotificationObservable(androidx.databinding.ObservableBoolean ViewModelTextNotificationObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, request access visibility. It sets bit 0x800, which drives mboundView17.
     */
    private boolean onChangeViewModelRequestAccessVisibility(androidx.databinding.ObservableInt ViewModelRequestAccessVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, restriction visibility. It sets bit 0x1000, which drives mboundView16.
     */
    private boolean onChangeViewModelRestrictionVisibility(androidx.databinding.ObservableInt ViewModelRestrictionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, notify section visibility. It sets bit 0x2000, which drives mboundView9.
     */
    private boolean onChangeViewModelNotifySectionVisibility(androidx.databinding.ObservableInt ViewModelNotifySectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, leave visibility. It sets bit 0x4000, which drives mboundView14.
     */
    private boolean onChangeViewModelLeaveCircleVisibility(androidx.databinding.ObservableInt ViewModelLeaveCircleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads the values behind each set dirty bit into locals,
     * registering observables as it goes, and then writes the locals into views under the same
     * masks. Each mask is one slot bit ORed with 0x10000 for the view model and 0x20000 for a full
     * refresh. The item block uses 0x8000 with 0x20000 instead.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change that arrives while this pass is
        // running sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelEmailNotificationObservable = null;
        org.valnoria.gliv.model.data.CirclePlus item = mItem;
        androidx.databinding.ObservableInt viewModelDescriptionEditVisibility = null;
        androidx.databinding.ObservableInt viewModelNotifyItemsVisibility = null;
        androidx.databinding.ObservableInt viewModelJoinCircleVisibility = null;
        kotlinx.coroutines.flow.Flow viewModelCreatedDateFlow = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate> viewModelProfileField = null;
        org.valnoria.gliv.model.data.Circle itemCircle = null;
        androidx.databinding.ObservableInt viewModelAccessRequestedVisibility = null;
        androidx.databinding.ObservableInt viewModelDescriptionTextVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionObservable = null;
        int viewModelCircleDescriptionLength = 0;
        org.valnoria.gliv.model.data.ProfilePrivate viewModelProfileFieldGet = null;
        androidx.databinding.ObservableInt viewModelAdminNoticeVisibility = null;
        androidx.databinding.ObservableBoolean viewModelDeviceNotificationObservable = null;
        androidx.databinding.ObservableBoolean viewModelTextNotificationObservable = null;
        androidx.databinding.ObservableInt viewModelRequestAccessVisibility = null;
        androidx.databinding.ObservableInt viewModelRestrictionVisibility = null;
        androidx.databinding.ObservableInt viewModelNotifySectionVisibility = null;
        androidx.databinding.ObservableInt viewModelLeaveCircleVisibility = null;
        org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;
        int viewModelDescriptionEditVisibilityGet = 0;
        int viewModelNotifyItemsVisibilityGet = 0;
        int viewModelJoinCircleVisibilityGet = 0;
        java.lang.String itemCircleIconName = null;
        java.lang.String viewModelProfileFieldGetPhone = null;
        java.lang.String viewModelProfileFieldGetEmail = null;
        int viewModelAccessRequestedVisibilityGet = 0;
        java.lang.String viewModelAdminNoticeTextCircleCreatedInfoAdminMessageResourcesGetStringR0 = null;
        int viewModelDescriptionTextVisibilityGet = 0;
        java.lang.String viewModelDescriptionObservableGet = null;
        int viewModelAdminNoticeVisibilityGet = 0;
        boolean viewModelDeviceNotificationObservableGet = false;
        boolean viewModelTextNotificationObservableGet = false;
        int viewModelRequestAccessVisibilityGet = 0;
        int viewModelRestrictionVisibilityGet = 0;
        int viewModelNotifySectionVisibilityGet = 0;
        int viewModelLeaveCircleVisibilityGet = 0;
        java.lang.String itemCircleName = null;
        boolean viewModelEmailNotificationObservableGet = false;

                // Example: if only the email observable changed, the flags are 0x1. 0x30001 & 0x1
                // is nonzero, so this block runs, while every other mask ANDs to zero and its
                // block is skipped.
                if ((dirtyFlags & 0x30001L) != 0) {

                        // With no view model the observable stays null, and updateRegistration
                        // below drops any earlier listener for slot 0.
                        if (viewModel != null) {
                            // read viewModel.getEmailNotificationObservable()
                            viewModelEmailNotificationObservable = viewModel.getEmailNotificationObservable();
                        }
                        // Moves slot 0's listener to the current observable. Without this call a
                        // replacement observable from a new view model would never report changes.
                        updateRegistration(0, viewModelEmailNotificationObservable);


                        // The get is done only after registering, so a value set between the two
                        // steps still marks the slot dirty and is picked up by the next pass.
                        if (viewModelEmailNotificationObservable != null) {
                            // read viewModel.getEmailNotificationObservable().get()
                            viewModelEmailNotificationObservableGet = viewModelEmailNotificationObservable.get();
                        }
                }
                // Item values are not observable, so there is no registration here. They refresh
                // only through setItem or invalidateAll.
                if ((dirtyFlags & 0x28000L) != 0) {

                        if (item != null) {
                            // read item.getCircle()
                            itemCircle = item.getCircle();
                        }


                        // A null item or circle leaves the name and icon name null, and those
                        // nulls are written into circleView and name.
                        if (itemCircle != null) {
                            // read item.circle.iconName
                            itemCircleIconName = itemCircle.getIconName();
                            // read item.circle.name
                            itemCircleName = itemCircle.getName();
                        }
                }
                // Same read-and-register pattern for slot 1. A null view model or observable
                // leaves visibility 0.
                if ((dirtyFlags & 0x30002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDescriptionEditVisibility()
                            viewModelDescriptionEditVisibility = viewModel.getDescriptionEditVisibility();
                        }
                        updateRegistration(1, viewModelDescriptionEditVisibility);


                        if (viewModelDescriptionEditVisibility != null) {
                            // read viewModel.getDescriptionEditVisibility().get()
                            viewModelDescriptionEditVisibilityGet = viewModelDescriptionEditVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x30004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNotifyItemsVisibility()
                            viewModelNotifyItemsVisibility = viewModel.getNotifyItemsVisibility();
                        }
                        updateRegistration(2, viewModelNotifyItemsVisibility);


                        if (viewModelNotifyItemsVisibility != null) {
                            // read viewModel.getNotifyItemsVisibility().get()
                            viewModelNotifyItemsVisibilityGet = viewModelNotifyItemsVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getJoinCircleVisibility()
                            viewModelJoinCircleVisibility = viewModel.getJoinCircleVisibility();
                        }
                        updateRegistration(3, viewModelJoinCircleVisibility);


                        if (viewModelJoinCircleVisibility != null) {
                            // read viewModel.getJoinCircleVisibility().get()
                            viewModelJoinCircleVisibilityGet = viewModelJoinCircleVisibility.get();
                        }
                }
                // Slot 4 holds an ObservableField, so only a replacement of the whole
                // ProfilePrivate is noticed. Changes inside the profile object do not mark this
                // bit.
                if ((dirtyFlags & 0x30010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getProfileField()
                            viewModelProfileField = viewModel.getProfileField();
                        }
                        updateRegistration(4, viewModelProfileField);


                        if (viewModelProfileField != null) {
                            // read viewModel.getProfileField().get()
                            viewModelProfileFieldGet = viewModelProfileField.get();
                        }


                        // A missing profile leaves the email and phone null, which clears the text
                        // on both switches.
                        if (viewModelProfileFieldGet != null) {
                            // read viewModel.profileField.get().phone
                            viewModelProfileFieldGetPhone = viewModelProfileFieldGet.getPhone();
                            // read viewModel.profileField.get().email
                            viewModelProfileFieldGetEmail = viewModelProfileFieldGet.getEmail();
                        }
                }
                if ((dirtyFlags & 0x30020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAccessRequestedVisibility()
                            viewModelAccessRequestedVisibility = viewModel.getAccessRequestedVisibility();
                        }
                        updateRegistration(5, viewModelAccessRequestedVisibility);


                        if (viewModelAccessRequestedVisibility != null) {
                            // read viewModel.getAccessRequestedVisibility().get()
                            viewModelAccessRequestedVisibilityGet = viewModelAccessRequestedVisibility.get();
                        }
                }
                // The values read here come from plain getters with no registration. They are
                // refreshed only when the view model is set or on a full invalidate.
                if ((dirtyFlags & 0x30000L) != 0) {

                        // Both reads are skipped when the view model is null, leaving a max length
                        // of 0 and a null created-date argument.
                        if (viewModel != null) {
                            // read viewModel.getCircleDescriptionLength()
                            viewModelCircleDescriptionLength = viewModel.getCircleDescriptionLength();
                            // read viewModel.getCreatedDateFlow()
                            viewModelCreatedDateFlow = viewModel.getCreatedDateFlow();
                        }


                        // format the circle created info with the created date
                        viewModelAdminNoticeTextCircleCreatedInfoAdminMessageResourcesGetStringR0 = adminMessage.getResources().getString(R.string.circle_created_info, viewModelCreatedDateFlow);
                }
                // Read-and-register for slot 6. The default of 0 applies when the observable is
                // missing.
                if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDescriptionTextVisibility()
                            viewModelDescriptionTextVisibility = viewModel.getDescriptionTextVisibility();
                        }
                        updateRegistration(6, viewModelDescriptionTextVisibility);


                        if (viewModelDescriptionTextVisibility != null) {
                            // read viewModel.getDescriptionTextVisibility().get()
                            viewModelDescriptionTextVisibilityGet = viewModelDescriptionTextVisibility.get();
                        }
                }
                // Slot 7 supplies the text for both description views, so one read serves both
                // writes.
                if ((dirtyFlags & 0x30080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDescriptionObservable()
                            viewModelDescriptionObservable = viewModel.getDescriptionObservable();
                        }
                        updateRegistration(7, viewModelDescriptionObservable);


                        if (viewModelDescriptionObservable != null) {
                            // read viewModel.getDescriptionObservable().get()
                            viewModelDescriptionObservableGet = viewModelDescriptionObservable.get();
                        }
                }
                // Read-and-register for slot 8, the admin notice visibility.
                if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAdminNoticeVisibility()
                            viewModelAdminNoticeVisibility = viewModel.getAdminNoticeVisibility();
                        }
                        updateRegistration(8, viewModelAdminNoticeVisibility);


                        if (viewModelAdminNoticeVisibility != null) {
                            // read viewModel.getAdminNoticeVisibility().get()
                            viewModelAdminNoticeVisibilityGet = viewModelAdminNoticeVisibility.get();
                        }
                }
                // Read-and-register for slot 9. The default false unchecks the device switch when
                // nothing is bound.
                if ((dirtyFlags & 0x30200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDeviceNotificationObservable()
                            viewModelDeviceNotificationObservable = viewModel.getDeviceNotificationObservable();
                        }
                        updateRegistration(9, viewModelDeviceNotificationObservable);


                        if (viewModelDeviceNotificationObservable != null) {
                            // read viewModel.getDeviceNotificationObservable().get()
                            viewModelDeviceNotificationObservableGet = viewModelDeviceNotificationObservable.get();
                        }
                }
                // Read-and-register for slot 10, the text notification flag.
                if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTextNotificationObservable()
                            viewModelTextNotificationObservable = viewModel.getTextNotificationObservable();
                        }
                        updateRegistration(10, viewModelTextNotificationObservable);


                        if (viewModelTextNotificationObservable != null) {
                            // read viewModel.getTextNotificationObservable().get()
                            viewModelTextNotificationObservableGet = viewModelTextNotificationObservable.get();
                        }
                }
                // Read-and-register for slot 11, the request access visibility.
                if ((dirtyFlags & 0x30800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRequestAccessVisibility()
                            viewModelRequestAccessVisibility = viewModel.getRequestAccessVisibility();
                        }
                        updateRegistration(11, viewModelRequestAccessVisibility);


                        if (viewModelRequestAccessVisibility != null) {
                            // read viewModel.getRequestAccessVisibility().get()
                            viewModelRequestAccessVisibilityGet = viewModelRequestAccessVisibility.get();
                        }
                }
                // Read-and-register for slot 12, the restriction visibility.
                if ((dirtyFlags & 0x31000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRestrictionVisibility()
                            viewModelRestrictionVisibility = viewModel.getRestrictionVisibility();
                        }
                        updateRegistration(12, viewModelRestrictionVisibility);


                        if (viewModelRestrictionVisibility != null) {
                            // read viewModel.getRestrictionVisibility().get()
                            viewModelRestrictionVisibilityGet = viewModelRestrictionVisibility.get();
                        }
                }
                // Read-and-register for slot 13, the notify section visibility.
                if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNotifySectionVisibility()
                            viewModelNotifySectionVisibility = viewModel.getNotifySectionVisibility();
                        }
                        updateRegistration(13, viewModelNotifySectionVisibility);


                        if (viewModelNotifySectionVisibility != null) {
                            // read viewModel.getNotifySectionVisibility().get()
                            viewModelNotifySectionVisibilityGet = viewModelNotifySectionVisibility.get();
                        }
                }
                // Read-and-register for slot 14, the leave visibility.
                if ((dirtyFlags & 0x34000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLeaveCircleVisibility()
                            viewModelLeaveCircleVisibility = viewModel.getLeaveCircleVisibility();
                        }
                        updateRegistration(14, viewModelLeaveCircleVisibility);


                        if (viewModelLeaveCircleVisibility != null) {
                            // read viewModel.getLeaveCircleVisibility().get()
                            viewModelLeaveCircleVisibilityGet = viewModelLeaveCircleVisibility.get();
                        }
                }
        // Writing starts here. Each block below repeats a mask from the read phase, so a view is
        // touched only when its source value was reread.
        if ((dirtyFlags & 0x30000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminMessage, viewModelAdminNoticeTextCircleCreatedInfoAdminMessageResourcesGetStringR0);
            // Sets the edit field's length limit. A value of 0 reaches the view whenever the view
            // model is null at rebind time.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.description, viewModelCircleDescriptionLength);
        }
        // Runs only on a full invalidate, so the click and change listeners are attached once per
        // invalidateAll and are not re-attached on every change.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.codeOfConduct.setOnClickListener(mCallback13);
            // Only the after-change hook is passed to the text watcher. It forwards every edit to
            // descriptionandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback15);
            this.mboundView15.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            // The click goes on the LinearLayout itself, so the whole row responds to taps.
            this.mboundView8.setOnClickListener(mCallback14);
            // The plain checked listener is null. The inverse listener is the only code that
            // reacts to a toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationEmail, (android.widget.CompoundButton.OnCheckedChangeListener)null, notificationEmailandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationText, (android.widget.CompoundButton.OnCheckedChangeListener)null, notificationTextandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, notificationToggleandroidCheckedAttrChanged);
        }
        // The same text goes into both description views, so either one shows current content
        // whichever is visible.
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionObservableGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionObservableGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // The visibility is applied to the layout that wraps the edit field, which hides the
            // field together with its label.
            this.descriptionLabel.setVisibility(viewModelDescriptionEditVisibilityGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.mboundView11.setVisibility(viewModelAdminNoticeVisibilityGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            this.mboundView14.setVisibility(viewModelLeaveCircleVisibilityGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // setChecked does nothing when the switch already has this state, which stops the
            // inverse listener from firing a second time.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationEmail, viewModelEmailNotificationObservableGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationText, viewModelTextNotificationObservableGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            this.mboundView16.setVisibility(viewModelRestrictionVisibilityGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            this.mboundView17.setVisibility(viewModelRequestAccessVisibilityGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.mboundView18.setVisibility(viewModelAccessRequestedVisibilityGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            this.mboundView5.setVisibility(viewModelDescriptionTextVisibilityGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationToggle, viewModelDeviceNotificationObservableGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.mboundView9.setVisibility(viewModelNotifySectionVisibilityGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // The switch that holds the device flag has its own visibility, separate from
            // mboundView9's section visibility.
            this.notificationToggle.setVisibility(viewModelNotifyItemsVisibilityGet);
        }
        // Example: after setItem alone the flags are 0x8000, and 0x28000 & 0x8000 is nonzero, so
        // only this block and its matching read block run.
        if ((dirtyFlags & 0x28000L) != 0) {

            // circleView gets the circle name and the icon name through separate setters.
            this.circleView.setFullName(itemCircleName);
            this.circleView.setInitials(itemCircleIconName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemCircleName);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            this.mboundView15.setVisibility(viewModelJoinCircleVisibilityGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // The switch labels come from the profile: email on the email switch and phone on the
            // text switch.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationEmail, viewModelProfileFieldGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationText, viewModelProfileFieldGetPhone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by each click callback with the source id given in the constructor. An id without
        // a case does nothing.
        switch(sourceId) {
            // Source id 1, from codeOfConduct. The click is ignored while no view model is bound.
            case 1: {
                // viewModel
                org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReadCodeClick();
                }
                break;
            }
            // Source id 2, from the mboundView8 row.
            case 2: {
                // viewModel
                org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewMembersClick();
                }
                break;
            }
            // Source id 3, from mboundView14. The id it passes comes from the item's circle.
            case 3: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;
                // item
                org.valnoria.gliv.model.data.CirclePlus item = mItem;
                // item.getCircle() != null
                boolean itemCircleJavaLangObjectNull = false;
                // item.getCircle()
                org.valnoria.gliv.model.data.Circle itemCircle = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Both the view model and the item must be present. A click with either one
                // missing is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if ((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {


                    // The circle is read at click time, so the call uses the item bound now, not
                    // the one from the last rebind.
                    itemCircle = item.getCircle();

                    itemCircleJavaLangObjectNull = (itemCircle) != (null);
                    // A null circle skips the call, so onLeaveClick never receives an id from a
                    // missing circle.
                    if (itemCircleJavaLangObjectNull) {


                        viewModel.onLeaveClick(itemCircle.getId());
                    }
                }
                break;
            }
            // Source id 4, from mboundView15. It follows the same null checks as the leave case.
            case 4: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;
                // item
                org.valnoria.gliv.model.data.CirclePlus item = mItem;
                // item.getCircle() != null
                boolean itemCircleJavaLangObjectNull = false;
                // item.getCircle()
                org.valnoria.gliv.model.data.Circle itemCircle = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if ((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {


                    itemCircle = item.getCircle();

                    itemCircleJavaLangObjectNull = (itemCircle) != (null);
                    if (itemCircleJavaLangObjectNull) {


                        // Receives the current circle's id, read from mItem at the moment of the
                        // click.
                        viewModel.onJoinClick(itemCircle.getId());
                    }
                }
                break;
            }
            // Source id 5, from mboundView17. Only the view model is needed, because no circle id
            // is passed.
            case 5: {
                // viewModel
                org.valnoria.gliv.ux.circle.detail.CircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequestAccessClick();
                }
                break;
            }
        }
    }
}
