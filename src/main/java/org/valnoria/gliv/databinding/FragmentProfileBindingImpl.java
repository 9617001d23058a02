/*
 * Connects the profile screen's views to a ProfileViewModel. It reads ten observables from the
 * view model into the text and visibility of views, copies the text of the two proxy fields back
 * into the view model, and forwards eight click targets to view model handlers. Changes are
 * tracked as bits in mDirtyFlags: each observable slot, the view model variable and a full
 * invalidation own one bit, set by onFieldChange, setViewModel or invalidateAll, and each of those
 * also asks for a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose masks meet them. Click listeners are created once in the constructor and route by
 * numeric id through _internalCallbackOnClick, which looks up the view model at click time.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;

/**
 * Views handed to the super constructor are reached through base-class fields such as proxyField1
 * and signOutLayout; the remaining bound views are held here as mboundView fields named by their
 * index in the bindings array.
 */
@SuppressWarnings("unchecked")
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout maps no included layouts into the binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views that have ids but no binding expressions still get slots, so the constructor can
        // pass them to the base class; each value is an index into the bindings array, e.g.
        // R.id.imageView lands at bindings[22] and R.id.settings_fragment at bindings[26].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 22);
        sViewsWithIds.put(R.id.phoneImageView, 23);
        sViewsWithIds.put(R.id.numberContent, 24);
        sViewsWithIds.put(R.id.syncTextView, 25);
        sViewsWithIds.put(R.id.settings_fragment, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each mboundViewN is bindings[N] from the private constructor, e.g. mboundView13 is
     * bindings[13]; these views carry text, visibility or click bindings but are not passed to the
     * base class.
     */
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.FrameLayout mboundView2;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each mCallback listener is built once with an id from 1 to 8 that selects a case in
     * _internalCallbackOnClick, e.g. mCallback22 carries id 1, is attached to mboundView2 and
     * leads to onProfileImageClick.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener proxyField1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when proxyField1's text changes, through the TextWatcher attached in
        // executeBindings, and stores that text in viewModel.individualIdObservable; with no view
        // model, or a null observable, the text is dropped and nothing else happens.
        @Override
        public void onChange() {
            // Inverse of viewModel.individualIdObservable.get()
            //         is viewModel.individualIdObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(proxyField1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.individualIdObservable != null
            boolean viewModelIndividualIdObservableJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.profile.ProfileViewModel viewModel = mViewModel;
            // viewModel.individualIdObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelIndividualIdObservable = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The observable is fetched on every change instead of being cached, so text typed
                // after setViewModel goes to the current view model.
                viewModelIndividualIdObservable = viewModel.getIndividualIdObservable();

                viewModelIndividualIdObservableJavaLangObjectNull = (viewModelIndividualIdObservable) != (null);
                if (viewModelIndividualIdObservableJavaLangObjectNull) {




                    // This set makes slot 7 report a change, onFieldChange marks bit 0x80, and the
                    // next executeBindings pass writes the stored value back into proxyField1.
                    viewModelIndividualIdObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener proxyField2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Counterpart for proxyField2: its text is stored in viewModel.accountIdObservable, and
        // nothing happens when the view model or that observable is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountIdObservable.get()
            //         is viewModel.accountIdObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(proxyField2);
            // viewModel.accountIdObservable != null
            boolean viewModelAccountIdObservableJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.profile.ProfileViewModel viewModel = mViewModel;
            // viewModel.accountIdObservable
            androidx.databinding.ObservableField<java.lang.String> viewModelAccountIdObservable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Looked up per change for the same reason as in the proxyField1 listener, so a
                // replaced view model receives the text.
                viewModelAccountIdObservable = viewModel.getAccountIdObservable();

                viewModelAccountIdObservableJavaLangObjectNull = (viewModelAccountIdObservable) != (null);
                if (viewModelAccountIdObservableJavaLangObjectNull) {




                    // Setting the value makes slot 1 report a change, which marks bit 0x2 and
                    // leads executeBindings to set proxyField2's text from accountIdObservable
                    // again.
                    viewModelAccountIdObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty Flags
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills an array of 27 slots, indices 0 to 26,
     * from the layout's tagged views and from sViewsWithIds.
     */
    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the base class is the number of observable slots, matching local field ids
     * 0 to 9 used by updateRegistration and onFieldChange. Each cast assumes a fixed view type at
     * its index, so a layout change that moves a view to another index fails here with a
     * ClassCastException.
     */
    @SuppressWarnings({"unchecked", "cast"})
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[25]
            );
        // Each tag is cleared once the view is mapped, so the markers mapBindings read from the
        // layout do not stay on the views.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Views owned by the base class have their tags cleared in the same way as the mboundView
        // fields above.
        this.proxyField1.setTag(null);
        this.proxyField2.setTag(null);
        this.proxyLabel1.setTag(null);
        this.proxyLabel2.setTag(null);
        this.scrollView.setTag(null);
        this.signInLayout.setTag(null);
        this.signOutButton.setTag(null);
        this.signOutLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 6);
        mCallback23 = new OnClickListener(this, 2);
        mCallback28 = new OnClickListener(this, 7);
        mCallback24 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 8);
        mCallback26 = new OnClickListener(this, 5);
        // Marks bit 0x800 so the first pass reads every observable and attaches the click
        // listeners and text watchers built just above.
        mCallback22 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 instead of OR-ing it in; nothing is lost because every read
     * mask in executeBindings contains 0x800, e.g. 0x800 & 0xc01 = 0x800, so every section reruns,
     * including the listener block that tests 0x800 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Pending work is judged only from the dirty bits, read under the same lock the writers use,
     * so a bit set from another thread is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, the view model; any other id returns false and leaves state
     * untouched, which tells the caller this layout has no such variable. An object of the wrong
     * type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(org.valnoria.gliv.ux.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells callbacks registered on this binding that variable id 5, the view model, has
        // changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so each case
     * matches one observable, from 0 for whatsNewCountField to 9 for userNameObservable; slots 6
     * and 8 both hold isSignedInField. A slot outside 0 to 9 returns false, which requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWhatsNewCountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountIdObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLeaveAllCirclesVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelProxyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProfileField((androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate>) object, fieldId);
            case 5 :
                return onChangeViewModelWhatsNewVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIsSignedInField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIndividualIdObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsSignedInField1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelUserNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id the observable types report when their value
     * is set, and ORs in its slot's bit, which is 1L shifted left by the slot number, e.g. slot 0
     * gives 0x1 and slot 4 gives 0x10. Returning true makes the base class schedule
     * executeBindings.
     */
    private boolean onChangeViewModelWhatsNewCountField(androidx.databinding.ObservableField<java.lang.String> ViewModelWhatsNewCountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountIdObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountIdObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeaveAllCirclesVisibility(androidx.databinding.ObservableInt ViewModelLeaveAllCirclesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProxyVisibility(androidx.databinding.ObservableInt ViewModelProxyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileField(androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate> ViewModelProfileField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWhatsNewVisibility(androidx.databinding.ObservableInt ViewModelWhatsNewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 6 and 8 are both registered on viewModel.isSignedInField(); bit 0x40 drives
     * signOutLayout, while bit 0x100 of the next handler drives mboundView1 and signInLayout.
     */
    private boolean onChangeViewModelIsSignedInField(androidx.databinding.ObservableBoolean ViewModelIsSignedInField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndividualIdObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelIndividualIdObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSignedInField1(androidx.databinding.ObservableBoolean ViewModelIsSignedInField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUserNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. Bits 0x1 to 0x200 are observable slots 0 to 9, 0x400 is the view model
     * variable and 0x800 is invalidateAll; a section runs when dirtyFlags meets its mask, which is
     * its own bit plus 0x400 and 0x800, e.g. 0xc10 = 0x800 | 0x400 | 0x10 for the profile section.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in force when the view model or an observable is null: text becomes
        // null, int visibility stays 0, which is View.VISIBLE, and the booleans stay false, which
        // selects the signed-out visibilities.
        int viewModelLeaveAllCirclesVisibilityGet = 0;
        boolean viewModelIsSignedInFieldGet = false;
        boolean viewModelIsSignedInField1Get = false;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelWhatsNewCountField = null;
        java.lang.String viewModelIndividualIdObservableGet = null;
        int viewModelWhatsNewVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelWhatsNewVisibility = null;
        int viewModelProxyVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountIdObservable1 = null;
        java.lang.String viewModelEmail = null;
        androidx.databinding.ObservableBoolean viewModelIsSignedInField1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndividualIdObservable1 = null;
        androidx.databinding.ObservableInt viewModelProxyVisibility = null;
        org.valnoria.gliv.model.data.ProfilePrivate viewModelProfileFieldGet = null;
        androidx.databinding.ObservableBoolean viewModelIsSignedInField2 = null;
        int viewModelIsSignedInFieldViewVISIBLEViewGONE = 0;
        int viewModelIsSignedInField1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserNameObservable = null;
        androidx.databinding.ObservableInt viewModelLeaveAllCirclesVisibility = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.data.ProfilePrivate> viewModelProfileField = null;
        int viewModelIsSignedInFieldViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUserNameObservableGet = null;
        java.lang.String viewModelProfileFieldViewModelLocalPreferredName = null;
        java.lang.String viewModelAccountIdObservableGet1 = null;
        java.lang.String viewModelProfileFieldViewModelPhone = null;
        // Read once so the whole pass works on one view model even if setViewModel runs during the
        // pass.
        org.valnoria.gliv.ux.profile.ProfileViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelWhatsNewCountField1 = null;

        // 0xfff covers all twelve tracked bits, so no observable is read when none of them is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whatsNewCountField
                        viewModelWhatsNewCountField1 = viewModel.getWhatsNewCountField();
                    }
                    // updateRegistration is called even with null, which drops any listener left
                    // on an earlier observable in slot 0, and otherwise attaches this binding so
                    // later set calls reach onFieldChange.
                    updateRegistration(0, viewModelWhatsNewCountField1);


                    if (viewModelWhatsNewCountField1 != null) {
                        // read viewModel.whatsNewCountField.get()
                        viewModelWhatsNewCountField = viewModelWhatsNewCountField1.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountIdObservable
                        viewModelAccountIdObservable1 = viewModel.getAccountIdObservable();
                    }
                    updateRegistration(1, viewModelAccountIdObservable1);


                    if (viewModelAccountIdObservable1 != null) {
                        // read viewModel.accountIdObservable.get()
                        viewModelAccountIdObservableGet1 = viewModelAccountIdObservable1.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leaveAllCirclesVisibility
                        viewModelLeaveAllCirclesVisibility = viewModel.getLeaveAllCirclesVisibility();
                    }
                    updateRegistration(2, viewModelLeaveAllCirclesVisibility);


                    if (viewModelLeaveAllCirclesVisibility != null) {
                        // read viewModel.leaveAllCirclesVisibility.get()
                        viewModelLeaveAllCirclesVisibilityGet = viewModelLeaveAllCirclesVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proxyVisibility
                        viewModelProxyVisibility = viewModel.getProxyVisibility();
                    }
                    updateRegistration(3, viewModelProxyVisibility);


                    if (viewModelProxyVisibility != null) {
                        // read viewModel.proxyVisibility.get()
                        viewModelProxyVisibilityGet = viewModelProxyVisibility.get();
                    }
            }
            // Example: a changed profile sets 0x10, and 0x10 & 0xc10 is nonzero, so the
            // ProfilePrivate is read and its four strings are taken for the text views.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileField
                        viewModelProfileField = viewModel.getProfileField();
                    }
                    updateRegistration(4, viewModelProfileField);


                    if (viewModelProfileField != null) {
                        // read viewModel.profileField.get()
                        viewModelProfileFieldGet = viewModelProfileField.get();
                    }


                    // With no ProfilePrivate all four strings stay null, so the name, phone, email
                    // and address views are cleared together.
                    if ((viewModelProfileFieldGet) != (null)) {
                        // read viewModel.profileField.get().localPreferredName
                        viewModelProfileFieldViewModelLocalPreferredName = viewModelProfileFieldGet.getLocalPreferredName();
                        // read viewModel.profileField.get().address
                        viewModelAddress = viewModelProfileFieldGet.getAddress();
                        // read viewModel.profileField.get().phone
                        viewModelProfileFieldViewModelPhone = viewModelProfileFieldGet.getPhone();
                        // read viewModel.profileField.get().email
                        viewModelEmail = viewModelProfileFieldGet.getEmail();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whatsNewVisibility
                        viewModelWhatsNewVisibility = viewModel.getWhatsNewVisibility();
                    }
                    updateRegistration(5, viewModelWhatsNewVisibility);


                    if (viewModelWhatsNewVisibility != null) {
                        // read viewModel.whatsNewVisibility.get()
                        viewModelWhatsNewVisibilityGet = viewModelWhatsNewVisibility.get();
                    }
            }
            // The boolean becomes a visibility for signOutLayout: signed in gives View.VISIBLE and
            // signed out gives View.GONE.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSignedInField
                        viewModelIsSignedInField2 = viewModel.isSignedInField();
                    }
                    updateRegistration(6, viewModelIsSignedInField2);


                    if (viewModelIsSignedInField2 != null) {
                        // read viewModel.isSignedInField.get()
                        viewModelIsSignedInFieldGet = viewModelIsSignedInField2.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelIsSignedInFieldGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.isSignedInField.get() ? View.VISIBLE : View.GONE
                    viewModelIsSignedInFieldViewVISIBLEViewGONE = ((viewModelIsSignedInFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.individualIdObservable
                        viewModelIndividualIdObservable1 = viewModel.getIndividualIdObservable();
                    }
                    updateRegistration(7, viewModelIndividualIdObservable1);


                    if (viewModelIndividualIdObservable1 != null) {
                        // read viewModel.individualIdObservable.get()
                        viewModelIndividualIdObservableGet = viewModelIndividualIdObservable1.get();
                    }
            }
            // Mask 0xd00 is bit 0x100 plus 0xc00; one boolean yields two opposite visibilities,
            // e.g. false gives GONE for mboundView1 and VISIBLE for signInLayout, so just one of
            // the two is shown.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSignedInField
                        viewModelIsSignedInField1 = viewModel.isSignedInField();
                    }
                    updateRegistration(8, viewModelIsSignedInField1);


                    if (viewModelIsSignedInField1 != null) {
                        // read viewModel.isSignedInField.get()
                        viewModelIsSignedInField1Get = viewModelIsSignedInField1.get();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelIsSignedInField1Get) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isSignedInField.get() ? View.VISIBLE : View.GONE
                    viewModelIsSignedInField1ViewVISIBLEViewGONE = ((viewModelIsSignedInField1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSignedInField.get() ? View.GONE : View.VISIBLE
                    viewModelIsSignedInFieldViewGONEViewVISIBLE = ((viewModelIsSignedInField1Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Feeds mboundView15's text; with no view model or a null observable the text is set
            // to null.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameObservable
                        viewModelUserNameObservable = viewModel.getUserNameObservable();
                    }
                    updateRegistration(9, viewModelUserNameObservable);


                    if (viewModelUserNameObservable != null) {
                        // read viewModel.userNameObservable.get()
                        viewModelUserNameObservableGet = viewModelUserNameObservable.get();
                    }
            }
        }
        // All views are written after all reads, each guarded by the same mask as its read, so a
        // view is touched only when an input it depends on may have changed.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView1.setVisibility(viewModelIsSignedInField1ViewVISIBLEViewGONE);
            this.signInLayout.setVisibility(viewModelIsSignedInFieldViewGONEViewVISIBLE);
        }
        // Tested against 0x800 alone: click listeners and text watchers are attached on the first
        // pass and after invalidateAll, but not after setViewModel, because they look up
        // mViewModel each time they fire.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView13.setOnClickListener(mCallback24);
            this.mboundView17.setOnClickListener(mCallback26);
            this.mboundView19.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView20.setOnClickListener(mCallback28);
            this.mboundView21.setOnClickListener(mCallback29);
            this.mboundView8.setOnClickListener(mCallback23);
            // The watcher forwards every text change of proxyField1 to
            // proxyField1androidTextAttrChanged; the before, during and after callbacks are null
            // because this binding needs none of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.proxyField1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, proxyField1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.proxyField2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, proxyField2androidTextAttrChanged);
            this.signOutButton.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Shows the value of userNameObservable, read in the 0xe00 section.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelUserNameObservableGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // mboundView18 takes its text from slot 0 and its visibility from slot 5 in separate
            // blocks, so either can change without rewriting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelWhatsNewCountField);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView18.setVisibility(viewModelWhatsNewVisibilityGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // mboundView21 is also the leave-all-circles click target, so hiding it through this
            // visibility also hides that action.
            this.mboundView21.setVisibility(viewModelLeaveAllCirclesVisibilityGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The four profile strings go to mboundView3 to mboundView6 in order: preferred name,
            // phone, email, address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelProfileFieldViewModelLocalPreferredName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelProfileFieldViewModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAddress);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Writes individualIdObservable back into proxyField1, including values that the
            // inverse listener stored from this same field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proxyField1, viewModelIndividualIdObservableGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proxyField2, viewModelAccountIdObservableGet1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // One value from proxyVisibility is applied to both labels, so they share the same
            // visibility.
            this.proxyLabel1.setVisibility(viewModelProxyVisibilityGet);
            this.proxyLabel2.setVisibility(viewModelProxyVisibilityGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Uses the slot 6 value; signOutLayout follows isSignedInField directly, the opposite
            // of signInLayout.
            this.signOutLayout.setVisibility(viewModelIsSignedInFieldViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.valnoria.gliv.ux.profile.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids map to views as: 1 mboundView2, 2 mboundView8, 3 mboundView13, 4 signOutButton, 5
        // mboundView17, 6 mboundView19, 7 mboundView20, 8 mboundView21.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onProfileImageClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignInClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCreateAccountClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignOutClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWhatsNewClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSendFeedbackClick();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditFeedPreferencesClick();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // mboundView21 can be hidden through leaveAllCirclesVisibility, so this case
                    // is reached only while that view is visible.
                    viewModel.onLeaveAllCirclesClick();
                }
                break;
            }
        }
    }
}
