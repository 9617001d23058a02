/*
 * Binds a member-profile screen to a MemberProfileViewModel. It maps the inflated views into
 * fields and pushes four profile strings and five visibility ints into them. It also routes nine
 * click listeners back into view-model methods. Changes are tracked as bits in mDirtyFlags:
 * setViewModel, invalidateAll and the six observable-change handlers set bits, and a rebind
 * request later runs executeBindings, which snapshots and clears the bits and refreshes only the
 * views whose masks match. Each observable read in executeBindings is registered under a local
 * field id from 0 to 5, and onFieldChange uses that same id to choose which bit to set when the
 * observable changes.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

/**
 * Implements the Listener interface so that the nine OnClickListener instances built in the
 * constructor, each given this binding and an id from 1 to 9, report clicks back here by id.
 */
public class FragmentMemberProfileBindingImpl extends FragmentMemberProfileBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // circlesRecyclerView goes to slot 16, the last of the 17 slots (0 to 16) that mapBindings
        // fills in the public constructor.
        sViewsWithIds.put(R.id.circlesRecyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView10, mboundView2, mboundView5 and mboundView9 receive address, local preferred
     * name, phone and email text from the profile object.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView11 takes its visibility from removeCirclesAccessVisibility, and its clicks go
     * through callback id 6 to onRemoveAccessClick.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    /**
     * mboundView12 only has its visibility bound, from ecclesiasticalLeaderSectionVisibility; it
     * gets no click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * mboundView13 takes its visibility from declineAppealVisibility, and its clicks go through id
     * 8 to onDeclineAppealClick.
     */
    @NonNull
    private final android.widget.Button mboundView13;
    /**
     * mboundView14 follows separatorVisibility and has no listener.
     */
    @NonNull
    private final android.widget.Space mboundView14;
    /**
     * mboundView15 takes its visibility from restoreCircleAccessVisibility, and its clicks go
     * through id 7 to onRestoreCircleAccessClick.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView7 (id 9) and mboundView8 (id 5) both end in onEmailClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback's id, not its field name, selects the branch in _internalCallbackOnClick; the
     * ids are fixed at construction and the fields never change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root and fills a 17-slot array with the views found by binding tag or
     * through sViewsWithIds; the private constructor then casts each slot by index, so slot
     * numbers here and in the layout must agree.
     */
    public FragmentMemberProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMemberProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 6 reserves the observable slots 0 to 5 that updateRegistration and
        // onFieldChange use; the five views passed up are stored by the superclass constructor.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Each mapped view, including those held by the superclass, has its tag reset to null once
        // it is kept in a field.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Space) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.messageImageview.setTag(null);
        this.numberContent.setTag(null);
        this.phoneImageView.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback3 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        mCallback9 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 9);
        mCallback5 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 5);
        mCallback2 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        mCallback8 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 8);
        mCallback7 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 7);
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback6 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 6);
        mCallback4 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        // Sets only bit 0x80. Every mask in executeBindings includes 0x80, so the first pass reads
        // every observable, fills every view and attaches all listeners. It also replaces the
        // all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x80 already matches every mask and any other pending
        // bit would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value; the check takes
        // the same lock that every writer of mDirtyFlags uses.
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
        // Variable id 8 is the viewModel variable. Any other id returns false and changes nothing,
        // and a value of the wrong type makes the cast throw ClassCastException.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.member.MemberProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.member.MemberProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 sits in every observable mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a
            // new view model makes executeBindings re-read and re-register all six observables.
            // The listener block (0x80) is left alone. Null is accepted: the reads are skipped, so
            // texts become null and visibilities 0.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 8 changed, before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: slots 0 to 4
        // are the visibility ObservableInts and slot 5 is the profile ObservableField. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeclineAppealVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSeparatorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEcclesiasticalLeaderSectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRemoveCirclesAccessVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelRestoreCircleAccessVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelProfileField((androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeclineAppealVisibility(androidx.databinding.ObservableInt ViewModelDeclineAppealVisibility, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableInt sends when it is set; other
        // ids return false. Returning true reports that the binding became dirty, here through bit
        // 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above; it sets bit 0x2 for the separator visibility in slot 1.
     */
    private boolean onChangeViewModelSeparatorVisibility(androidx.databinding.ObservableInt ViewModelSeparatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEcclesiasticalLeaderSectionVisibility(androidx.databinding.ObservableInt ViewModelEcclesiasticalLeaderSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoveCirclesAccessVisibility(androidx.databinding.ObservableInt ViewModelRemoveCirclesAccessVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestoreCircleAccessVisibility(androidx.databinding.ObservableInt ViewModelRestoreCircleAccessVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing the profile object sets 0x20, which refreshes all four text views together because
     * they share mask 0xe0.
     */
    private boolean onChangeViewModelProfileField(androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate> ViewModelProfileField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // sets a fresh bit for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold the defaults used when the view model or an observable is null: ints
        // stay 0, which setVisibility treats as View.VISIBLE, and strings stay null. Some GetValue
        // and GetValue1 suffixes hold the ObservableInt and some hold the int, depending on the
        // property.
        int viewModelDeclineAppealVisibilityGetValue1 = 0;
        int viewModelSeparatorVisibilityGetValue = 0;
        java.lang.String viewModelProfileFieldGetAddress = null;
        java.lang.String viewModelProfileFieldGetLocalPreferredName = null;
        int viewModelEcclesiasticalLeaderSectionVisibilityGetValue1 = 0;
        java.lang.String viewModelProfileFieldGetPhone = null;
        int viewModelRemoveCirclesAccessVisibilityGetValue1 = 0;
        int viewModelRestoreCircleAccessVisibilityGetValue = 0;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate> viewModelProfileField = null;
        androidx.databinding.ObservableInt viewModelDeclineAppealVisibilityGetValue = null;
        java.lang.String viewModelProfileFieldGetEmail = null;
        androidx.databinding.ObservableInt viewModelSeparatorVisibilityGetValue1 = null;
        androidx.databinding.ObservableInt viewModelRestoreCircleAccessVisibilityGetValue1 = null;
        androidx.databinding.ObservableInt viewModelRemoveCirclesAccessVisibilityGetValue = null;
        androidx.databinding.ObservableInt viewModelEcclesiasticalLeaderSectionVisibilityGetValue = null;
        org.valnoria.gliv.model.data.ProfilePrivate viewModelProfileFieldGet = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs during it.
        org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;

        // 0xff is the union of all eight bits; when none are set, no observable is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a declineAppealVisibility change sets 0x1, and 0x1 & 0xc1 = 0x1, so only
            // this block and the mboundView13 update run. A pass caused by 0x40 or 0x80 also
            // enters, since both bits are in 0xc1.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.declineAppealVisibility
                        viewModelDeclineAppealVisibilityGetValue = viewModel.getDeclineAppealVisibility();
                    }
                    // Registers a listener on the observable under slot 0, replacing whatever that
                    // slot held. Passing null only drops the old registration, so an observable
                    // from a replaced view model stops triggering rebinds.
                    updateRegistration(0, viewModelDeclineAppealVisibilityGetValue);


                    if (viewModelDeclineAppealVisibilityGetValue != null) {
                        // read viewModel.declineAppealVisibility.get()
                        viewModelDeclineAppealVisibilityGetValue1 = viewModelDeclineAppealVisibilityGetValue.get();
                    }
            }
            // Same read, register and get sequence for separatorVisibility, in slot 1 under mask
            // 0xc2.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.separatorVisibility
                        viewModelSeparatorVisibilityGetValue1 = viewModel.getSeparatorVisibility();
                    }
                    updateRegistration(1, viewModelSeparatorVisibilityGetValue1);


                    if (viewModelSeparatorVisibilityGetValue1 != null) {
                        // read viewModel.separatorVisibility.get()
                        viewModelSeparatorVisibilityGetValue = viewModelSeparatorVisibilityGetValue1.get();
                    }
            }
            // Slot 2 and mask 0xc4 for ecclesiasticalLeaderSectionVisibility.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ecclesiasticalLeaderSectionVisibility
                        viewModelEcclesiasticalLeaderSectionVisibilityGetValue = viewModel.getEcclesiasticalLeaderSectionVisibility();
                    }
                    updateRegistration(2, viewModelEcclesiasticalLeaderSectionVisibilityGetValue);


                    if (viewModelEcclesiasticalLeaderSectionVisibilityGetValue != null) {
                        // read viewModel.ecclesiasticalLeaderSectionVisibility.get()
                        viewModelEcclesiasticalLeaderSectionVisibilityGetValue1 = viewModelEcclesiasticalLeaderSectionVisibilityGetValue.get();
                    }
            }
            // Slot 3 and mask 0xc8 for removeCirclesAccessVisibility.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.removeCirclesAccessVisibility
                        viewModelRemoveCirclesAccessVisibilityGetValue = viewModel.getRemoveCirclesAccessVisibility();
                    }
                    updateRegistration(3, viewModelRemoveCirclesAccessVisibilityGetValue);


                    if (viewModelRemoveCirclesAccessVisibilityGetValue != null) {
                        // read viewModel.removeCirclesAccessVisibility.get()
                        viewModelRemoveCirclesAccessVisibilityGetValue1 = viewModelRemoveCirclesAccessVisibilityGetValue.get();
                    }
            }
            // Slot 4 and mask 0xd0 for restoreCircleAccessVisibility.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreCircleAccessVisibility
                        viewModelRestoreCircleAccessVisibilityGetValue1 = viewModel.getRestoreCircleAccessVisibility();
                    }
                    updateRegistration(4, viewModelRestoreCircleAccessVisibilityGetValue1);


                    if (viewModelRestoreCircleAccessVisibilityGetValue1 != null) {
                        // read viewModel.restoreCircleAccessVisibility.get()
                        viewModelRestoreCircleAccessVisibilityGetValue = viewModelRestoreCircleAccessVisibilityGetValue1.get();
                    }
            }
            // Only the ObservableField is registered, in slot 5. Setting a new ProfilePrivate
            // triggers an update, but changes made inside the object it already holds are not
            // observed by this binding.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.profileField
                        viewModelProfileField = viewModel.getProfileField();
                    }
                    updateRegistration(5, viewModelProfileField);


                    if (viewModelProfileField != null) {
                        // read viewModel.profileField.get()
                        viewModelProfileFieldGet = viewModelProfileField.get();
                    }


                    // When the field holds null, all four strings stay null and the text views are
                    // cleared below.
                    if (viewModelProfileFieldGet != null) {
                        // read viewModel.profileField.get().getAddress()
                        viewModelProfileFieldGetAddress = viewModelProfileFieldGet.getAddress();
                        // read viewModel.profileField.get().getLocalPreferredName()
                        viewModelProfileFieldGetLocalPreferredName = viewModelProfileFieldGet.getLocalPreferredName();
                        // read viewModel.profileField.get().getPhone()
                        viewModelProfileFieldGetPhone = viewModelProfileFieldGet.getPhone();
                        // read viewModel.profileField.get().getEmail()
                        viewModelProfileFieldGetEmail = viewModelProfileFieldGet.getEmail();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on the 0x80 pass. They never need re-attaching, because
            // each callback reads mViewModel at click time. Ids: imageView 1, messageImageview 2,
            // phoneImageView 3, numberContent 4, mboundView8 5, mboundView11 6, mboundView15 7,
            // mboundView13 8, mboundView7 9.
            this.imageView.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback8);
            this.mboundView15.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback5);
            this.messageImageview.setOnClickListener(mCallback2);
            this.numberContent.setOnClickListener(mCallback4);
            this.phoneImageView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so a pass caused by 0x40 or 0x80 leaves unchanged text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelProfileFieldGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelProfileFieldGetLocalPreferredName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelProfileFieldGetPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelProfileFieldGetEmail);
        }
        // Each visibility write is gated by the same mask as its read above, so the int applied
        // was computed in this pass and not left at its default.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView11.setVisibility(viewModelRemoveCirclesAccessVisibilityGetValue1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView12.setVisibility(viewModelEcclesiasticalLeaderSectionVisibilityGetValue1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView13.setVisibility(viewModelDeclineAppealVisibilityGetValue1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView14.setVisibility(viewModelSeparatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView15.setVisibility(viewModelRestoreCircleAccessVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case copies mViewModel into a local and ignores the click while it is null. Ids 3
        // and 4 both call onCallClick, and ids 9 and 5 both call onEmailClick. An id outside 1 to
        // 9 does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from phoneImageView.
                    viewModel.onCallClick();
                }
                break;
            }
            case 9: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from mboundView7.
                    viewModel.onEmailClick();
                }
                break;
            }
            case 5: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from mboundView8.
                    viewModel.onEmailClick();
                }
                break;
            }
            case 2: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from messageImageview.
                    viewModel.onTextClick();
                }
                break;
            }
            case 8: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from mboundView13.
                    viewModel.onDeclineAppealClick();
                }
                break;
            }
            case 7: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from mboundView15.
                    viewModel.onRestoreCircleAccessClick();
                }
                break;
            }
            case 1: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from imageView.
                    viewModel.onProfileImageClick();
                }
                break;
            }
            case 6: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from mboundView11.
                    viewModel.onRemoveAccessClick();
                }
                break;
            }
            case 4: {
                // viewModel
                org.valnoria.gliv.ux.circle.member.MemberProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from numberContent, the second way into onCallClick.
                    viewModel.onCallClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.declineAppealVisibility
        flag 1 (0x2L): viewModel.separatorVisibility
        flag 2 (0x4L): viewModel.ecclesiasticalLeaderSectionVisibility
        flag 3 (0x8L): viewModel.removeCirclesAccessVisibility
        flag 4 (0x10L): viewModel.restoreCircleAccessVisibility
        flag 5 (0x20L): viewModel.profileField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
