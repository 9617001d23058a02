/*
 * Binds the circle feed layout to a CircleFeedViewModel by finding its views, watching seven
 * observables on the model and pushing their values into views, while sending six click listeners
 * and the message box's edits back to the model. Observable changes, setViewModel and
 * invalidateAll each set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits and refreshes only the view groups whose mask overlaps them. Each observable
 * is registered again during that pass, so after the model is replaced the new model's observables
 * are the ones watched. Clicks and text edits read mViewModel when they happen and do nothing
 * while it is null.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.BR;
import org.valnoria.gliv.R;

/**
 * Implements the Listener so that each click wrapper built in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentCircleFeedBindingImpl extends FragmentCircleFeedBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 13 to 15 of the 16-slot
        // bindings array, after the thirteen bound views in slots 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.messageLayout, 14);
        sViewsWithIds.put(R.id.photoView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final org.valnoria.gliv.ui.widget.EmptyStateWidget mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.messageField.get()
            //         is viewModel.messageField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEdit);
            // localize variables for thread safety
            // viewModel.messageField
            androidx.databinding.ObservableField<java.lang.String> viewModelMessageField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageField != null
            boolean viewModelMessageFieldJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;



            // When there is no model, or it has no messageField, the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessageField = viewModel.getMessageField();

                viewModelMessageFieldJavaLangObjectNull = (viewModelMessageField) != (null);
                if (viewModelMessageFieldJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelMessageField, which sets flag 0x8
                    // and rebinds the same text into messageEdit. The setText adapter leaves
                    // unchanged text alone, so this round trip does not loop.
                    viewModelMessageField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End To Inverse Binding Event Handlers

    // Callbacks
    private final android.view.View.OnClickListener mCallback27; // Binding Source == viewModel::onNewMessageClick
    /**
     * The trailing notes name the model method each wrapper ends up calling; the dispatch happens
     * in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback29; // Binding Source == viewModel::photoDelete
    private final android.view.View.OnClickListener mCallback30; // Binding Source == viewModel::onTextClick
    private final android.view.View.OnClickListener mCallback28; // Binding Source == viewModel::onCameraClick
    private final android.view.View.OnClickListener mCallback26; // Binding Source == viewModel::viewRequestedBannerClicked
    private final android.view.View.OnClickListener mCallback31; // Binding Source == viewModel::post

    public FragmentCircleFeedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-slot array from the views' tags and
        // sViewsWithIds; the private constructor then picks views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCircleFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Clears the marker tag that mapBindings used to find each bound view.
        this.cameraButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.messageEdit.setTag(null);
        this.messageText.setTag(null);
        this.newMessages.setTag(null);
        this.photoLayout.setTag(null);
        this.postMessageLayout.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback27 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that selects the branch in
        // _internalCallbackOnClick: 1 banner, 2 new messages, 3 camera, 4 photo delete, 5 message
        // text, 6 post. The wrappers are created before invalidateAll so that the first pass can
        // install them.
        mCallback29 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        mCallback30 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 5);
        mCallback28 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        mCallback26 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback31 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones starting value of mDirtyFlags with exactly 0x100. That bit lies in
        // every mask of executeBindings, so the first pass reads every value and also installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 already forces every group to refresh,
                // which makes any earlier bits redundant.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; views change on the next binding pass, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x80 from setViewModel, which does not install
            // listeners.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows this binding has no such variable.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel ViewModel) {
        // The field is assigned before the flag is set and the rebind requested, so the next pass
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every value mask in executeBindings, so every observable is read and
            // registered again. The listener block, which tests 0x100 alone, is skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        // Calls the superclass version directly, so requestRebind overrides in this class do not
        // run here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each handler sets bit
        // 1 << id, so slot 3 (messageField) becomes 0x8. Returning true asks the base class to
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentReportedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHasAttachedPhotoField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPostMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMessageField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
            case 5 :
                return onChangeViewModelViewOnlyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelReportedPostCountObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentReportedVisibility(androidx.databinding.ObservableInt ViewModelContentReportedVisibility, int fieldId) {
        // Only a BR._all notice, which is sent when the observable's whole value is set, marks the
        // field dirty; any other fieldId returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAttachedPhotoField(androidx.databinding.ObservableBoolean ViewModelHasAttachedPhotoField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostMessageVisibility(androidx.databinding.ObservableInt ViewModelPostMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageField(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewOnlyVisibility(androidx.databinding.ObservableInt ViewModelViewOnlyVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportedPostCountObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelReportedPostCountObservable, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelContentReportedVisibility = null;
        boolean hasAttachedPhotoField = false;
        androidx.databinding.ObservableBoolean viewModelHasAttachedPhotoField = null;
        int viewModelContentReportedVisibilityGet = 0;
        org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;
        int photoLayoutVISIBLEViewModelHasAttachedPhotoFieldGetBooleanR8 = 0;
        int cameraButtonVISIBLEHasAttachedPhotoVISIBLEGONE = 0;
        int viewModelPostTextLength = 0;
        int viewModelPostMessageVisibilityGet = 0;
        int viewModelViewOnlyVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelPostMessageVisibility = null;
        java.lang.String viewModelMessageFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReportedPostCountObservable = null;
        androidx.databinding.ObservableInt viewModelViewOnlyVisibility = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyState = null;
        android.graphics.drawable.Drawable viewModelPostDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageField = null;
        java.lang.String viewModelReportedPostCountObservableGet1 = null;
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateGet = null;

        // 0x1ff covers bits 0 to 8; if none of them is set, no model value is read at all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask combines the observable's own bit, the model bit 0x80 and the invalidate
            // bit 0x100. For example, a contentReportedVisibility change sets only 0x1: 0x1 &
            // 0x181 is nonzero, while every other value group is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentReportedVisibility
                        viewModelContentReportedVisibility = viewModel.getContentReportedVisibility();
                    }
                    // Called even with null, which drops the previous registration in slot 0. With
                    // no model the value stays 0, which is View.VISIBLE.
                    updateRegistration(0, viewModelContentReportedVisibility);


                    if (viewModelContentReportedVisibility != null) {
                        // read viewModel.contentReportedVisibility.get()
                        viewModelContentReportedVisibilityGet = viewModelContentReportedVisibility.get();
                    }
            }
            // postTextLength and postDrawable are plain reads with no observable behind them, so
            // they refresh only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postTextLength
                        viewModelPostTextLength = viewModel.getPostTextLength();
                        // read viewModel.postDrawable(getRoot().getContext())
                        viewModelPostDrawable = viewModel.postDrawable(getRoot().getContext());
                    }
            }
            // One boolean drives two opposite visibilities. True gives photoLayout VISIBLE and
            // cameraButton GONE; false, including the case of no model, gives photoLayout GONE and
            // cameraButton VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAttachedPhotoField
                        viewModelHasAttachedPhotoField = viewModel.getHasAttachedPhotoField();
                    }
                    updateRegistration(1, viewModelHasAttachedPhotoField);


                    if (viewModelHasAttachedPhotoField != null) {
                        // read viewModel.hasAttachedPhotoField.get()
                        hasAttachedPhotoField = viewModelHasAttachedPhotoField.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(hasAttachedPhotoField) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.hasAttachedPhotoField.get() ? View.VISIBLE : View.GONE
                    photoLayoutVISIBLEViewModelHasAttachedPhotoFieldGetBooleanR8 = ((hasAttachedPhotoField) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if((dirtyFlags & 0x182L) != 0) {
                    if(hasAttachedPhotoField) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.hasAttachedPhotoField.get() ? View.GONE : View.VISIBLE
                    cameraButtonVISIBLEHasAttachedPhotoVISIBLEGONE = ((hasAttachedPhotoField) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postMessageVisibility
                        viewModelPostMessageVisibility = viewModel.getPostMessageVisibility();
                    }
                    updateRegistration(2, viewModelPostMessageVisibility);


                    if (viewModelPostMessageVisibility != null) {
                        // read viewModel.postMessageVisibility.get()
                        viewModelPostMessageVisibilityGet = viewModelPostMessageVisibility.get();
                    }
            }
            // Registering messageField here is what makes the inverse listener's set call come
            // back through onFieldChange as flag 0x8.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageField
                        viewModelMessageField = viewModel.getMessageField();
                    }
                    updateRegistration(3, viewModelMessageField);


                    if (viewModelMessageField != null) {
                        // read viewModel.messageField.get()
                        viewModelMessageFieldGet = viewModelMessageField.get();
                    }
            }
            // A missing model or field leaves viewModelEmptyStateGet null, and that null is what
            // the widget receives.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateRegistration(4, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.get()
                        viewModelEmptyStateGet = viewModelEmptyState.get();
                    }
            }
            // Controls mboundView1's visibility; as with the other ints, the value goes straight
            // to setVisibility.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewOnlyVisibility
                        viewModelViewOnlyVisibility = viewModel.getViewOnlyVisibility();
                    }
                    updateRegistration(5, viewModelViewOnlyVisibility);


                    if (viewModelViewOnlyVisibility != null) {
                        // read viewModel.viewOnlyVisibility.get()
                        viewModelViewOnlyVisibilityGet = viewModelViewOnlyVisibility.get();
                    }
            }
            // Supplies the text of mboundView3, and null when there is no model.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportedPostCountObservable
                        viewModelReportedPostCountObservable = viewModel.getReportedPostCountObservable();
                    }
                    updateRegistration(6, viewModelReportedPostCountObservable);


                    if (viewModelReportedPostCountObservable != null) {
                        // read viewModel.reportedPostCountObservable.get()
                        viewModelReportedPostCountObservableGet1 = viewModelReportedPostCountObservable.get();
                    }
            }
        }
        // The click wrappers and the text watcher read mViewModel at the moment they fire, so they
        // are installed only on invalidateAll and not again when the model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.cameraButton.setOnClickListener(mCallback28);
            this.mboundView12.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback26);
            this.mboundView9.setOnClickListener(mCallback29);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)messageEditandroidTextAttrChanged);
            this.messageText.setOnClickListener(mCallback30);
            this.newMessages.setOnClickListener(mCallback27);
        }
        // Each view is updated under the same mask as the value it shows, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x182L) != 0) {

            this.cameraButton.setVisibility(cameraButtonVISIBLEHasAttachedPhotoVISIBLEGONE);
            this.photoLayout.setVisibility(photoLayoutVISIBLEViewModelHasAttachedPhotoFieldGetBooleanR8);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView1.setVisibility(viewModelViewOnlyVisibilityGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, viewModelPostDrawable);
            // Uses the postTextLength read under the same 0x180 mask, so the limit is refreshed
            // only when the model is set or all bindings are invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.messageEdit, viewModelPostTextLength);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mboundView2 is both the banner whose click calls viewRequestedBannerClicked and the
            // view hidden or shown by contentReportedVisibility.
            this.mboundView2.setVisibility(viewModelContentReportedVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelReportedPostCountObservableGet1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView4.setEmptyState(viewModelEmptyStateGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Together with the text watcher installed above, this makes messageEdit a two-way
            // binding of messageField.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEdit, viewModelMessageFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.postMessageLayout.setVisibility(viewModelPostMessageVisibilityGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;


                // mViewModel is copied once into a local, so the null check and the call below act
                // on the same instance; with no model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.viewRequestedBannerClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewMessageClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCameraClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.photoDelete();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTextClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.post();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentReportedVisibility
        flag 1 (0x2L): viewModel.hasAttachedPhotoField
        flag 2 (0x4L): viewModel.postMessageVisibility
        flag 3 (0x8L): viewModel.messageField
        flag 4 (0x10L): viewModel.emptyState
        flag 5 (0x20L): viewModel.viewOnlyVisibility
        flag 6 (0x40L): viewModel.reportedPostCountObservable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.hasAttachedPhotoField.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.hasAttachedPhotoField.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.hasAttachedPhotoField.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.hasAttachedPhotoField.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
