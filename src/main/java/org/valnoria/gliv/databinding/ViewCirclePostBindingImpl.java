/*
 * Keeps a circle-feed post row in step with a ViewPostModel: ten observables on the model drive
 * the row's texts, visibilities, type icon, thumbnail and post line limit. A change to one
 * observable, a new model, or a full invalidation sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the observables
 * whose own bit or the model or full bit is set, moves their change listeners to the values just
 * read, and writes only the views those bits cover. Two click listeners, built once in the
 * constructor, are attached on a full pass and send taps on the link preview and on the reference
 * block back to the model.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.ui.binding.CustomBinders;

/**
 * Implementing the click-callback Listener lets both click listeners funnel into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ViewCirclePostBindingImpl extends ViewCirclePostBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds every bound view through the layout's binding
     * tags rather than through an id table or included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView timestampText;
    @NonNull
    private final android.widget.TextView linkTitleText;
    @NonNull
    private final android.view.View linkDivider;
    @NonNull
    private final android.widget.TextView postText;
    @NonNull
    private final android.view.View textDivider;
    @NonNull
    private final android.widget.LinearLayout referenceLayout;
    @NonNull
    private final android.widget.TextView shareTypeNameText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.view.View referenceDivider;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Both listeners are created once and keep no model reference; they read mViewModel at tap
     * time, so swapping the model never requires re-attaching them.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ViewCirclePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 14-slot array, and the private constructor
        // casts slots by fixed index, so the slot numbers must match the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewCirclePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots this binding tracks, the same ids 0 to 9 that
        // executeBindings passes to updateRegistration and onFieldChange switches on.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            );
        // setTag(null) clears the binding tag that mapBindings read on each view; the root instead
        // receives this binding's own tag through setRootTag.
        this.linkPreview.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.timestampText = (android.widget.TextView) bindings[1];
        this.timestampText.setTag(null);
        this.linkTitleText = (android.widget.TextView) bindings[12];
        this.linkTitleText.setTag(null);
        this.linkDivider = (android.view.View) bindings[13];
        this.linkDivider.setTag(null);
        this.postText = (android.widget.TextView) bindings[2];
        this.postText.setTag(null);
        this.textDivider = (android.view.View) bindings[3];
        this.textDivider.setTag(null);
        this.referenceLayout = (android.widget.LinearLayout) bindings[4];
        this.referenceLayout.setTag(null);
        this.shareTypeNameText = (android.widget.TextView) bindings[7];
        this.shareTypeNameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.referenceDivider = (android.view.View) bindings[9];
        this.referenceDivider.setTag(null);
        this.refIcon.setTag(null);
        this.refIcon2.setTag(null);
        this.refThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        // Source id 2 (mCallback3, later set on linkPreview) reaches the onLinkClick case of
        // _internalCallbackOnClick, and id 1 (mCallback2, set on referenceLayout) reaches
        // onReferenceClick.
        mCallback2 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-pass bit, so the first
        // executeBindings writes every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under the lock on this binding, so a setter
        // or field change cannot lose a bit while executeBindings swaps the flags out.
        synchronized(this) {
                // Only flag 11 is set, yet every mask tested in executeBindings (0xc01, 0xd00,
                // 0xe00 and the rest) contains 0x800, so this one bit alone refreshes everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled and routed to setViewModel. Any other id returns false and stores
        // nothing. A non-ViewPostModel value passed under id 5 fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.ViewPostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, which may be null, and sets flag 10 (0x400). That bit is part of every
     * read mask, so the next pass re-reads all ten observables from the new model. The
     * updateRegistration calls there also move the listeners off the old model's observables. With
     * a null model every observable is null, so texts get null and visibilities get 0.
     */
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.ViewPostModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number executeBindings gave to updateRegistration, with 0 to 9
        // matching flag bits 0x1 to 0x200. Returning true means the change marked a bit and a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinkTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTimestampField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShareTypeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLinkVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelReferenceVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelTextVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelPostField((androidx.databinding.ObservableField<org.valnoria.gliv.model.data.Post>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notice an ObservableField or ObservableInt sends on set,
     * marks the bit. Other property ids return false and cause no rebind. The nine handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelLinkTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconVisibility(androidx.databinding.ObservableInt ViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageVisibility(androidx.databinding.ObservableInt ViewModelImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimestampField(androidx.databinding.ObservableField<java.lang.String> ViewModelTimestampField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareTypeNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelShareTypeNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkVisibility(androidx.databinding.ObservableInt ViewModelLinkVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReferenceVisibility(androidx.databinding.ObservableInt ViewModelReferenceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextVisibility(androidx.databinding.ObservableInt ViewModelTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the post text, line limit, type icon and thumbnail together, because all
     * of them come from the same Post value.
     */
    private boolean onChangeViewModelPostField(androidx.databinding.ObservableField<org.valnoria.gliv.model.data.Post> ViewModelPostField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being written sets a fresh bit and leads to another pass rather than being cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. Every local starts at null or 0, and those defaults are what the
        // views receive when the model or an observable is null.
        org.valnoria.gliv.ux.circle.feed.ViewPostModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLinkTitleField = null;
        java.lang.String viewModelLinkTitleFieldGet = null;
        androidx.databinding.ObservableInt viewModelIconVisibility = null;
        int viewModelIconVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelImageVisibility = null;
        int viewModelImageVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimestampField = null;
        java.lang.String viewModelTimestampFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareTypeNameField = null;
        java.lang.String viewModelShareTypeNameFieldGet = null;
        androidx.databinding.ObservableInt viewModelLinkVisibility = null;
        int viewModelLinkVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        java.lang.String viewModelTitleFieldGet = null;
        androidx.databinding.ObservableInt viewModelReferenceVisibility = null;
        int viewModelReferenceVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelTextVisibility = null;
        int viewModelTextVisibilityGet = 0;
        java.lang.String viewModelPostFieldShareId = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.data.Post> viewModelPostField = null;
        org.valnoria.gliv.model.data.Post viewModelPostFieldGet = null;
        java.lang.String viewModelPostFieldRenditionsString = null;
        java.lang.String viewModelPostFieldGetText = null;
        org.valnoria.gliv.model.data.ShareType viewModelPostFieldGetShareType = null;
        int postTypeIconId = 0;
        boolean viewModelPostFieldShareIdNull = false;
        int maxLinesPost = 0;

        // 0xfff covers flags 0 to 11, every bit that needs the model read; flags 12 and 13 are set
        // only further down in this method.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is flag 11 (full pass), flag 10 (new model) and flag 0 (linkTitleField). The
            // link title is therefore re-read when its own value changes or when the model is
            // replaced or fully invalidated, and skipped for any other change.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linkTitleField
                        viewModelLinkTitleField = viewModel.getLinkTitleField();
                    }
                    // Moves slot 0's listener to the observable just read, or drops it when the
                    // model is null. Later sets on it come back as onFieldChange case 0 and bit
                    // 0x1.
                    updateRegistration(0, viewModelLinkTitleField);


                    if (viewModelLinkTitleField != null) {
                        // read viewModel.linkTitleField.get()
                        viewModelLinkTitleFieldGet = viewModelLinkTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconVisibility
                        viewModelIconVisibility = viewModel.getIconVisibility();
                    }
                    updateRegistration(1, viewModelIconVisibility);


                    if (viewModelIconVisibility != null) {
                        // read viewModel.iconVisibility.get()
                        viewModelIconVisibilityGet = viewModelIconVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageVisibility
                        viewModelImageVisibility = viewModel.getImageVisibility();
                    }
                    updateRegistration(2, viewModelImageVisibility);


                    if (viewModelImageVisibility != null) {
                        // read viewModel.imageVisibility.get()
                        viewModelImageVisibilityGet = viewModelImageVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timestampField
                        viewModelTimestampField = viewModel.getTimestampField();
                    }
                    updateRegistration(3, viewModelTimestampField);


                    if (viewModelTimestampField != null) {
                        // read viewModel.timestampField.get()
                        viewModelTimestampFieldGet = viewModelTimestampField.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareTypeNameField
                        viewModelShareTypeNameField = viewModel.getShareTypeNameField();
                    }
                    updateRegistration(4, viewModelShareTypeNameField);


                    if (viewModelShareTypeNameField != null) {
                        // read viewModel.shareTypeNameField.get()
                        viewModelShareTypeNameFieldGet = viewModelShareTypeNameField.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linkVisibility
                        viewModelLinkVisibility = viewModel.getLinkVisibility();
                    }
                    updateRegistration(5, viewModelLinkVisibility);


                    if (viewModelLinkVisibility != null) {
                        // read viewModel.linkVisibility.get()
                        viewModelLinkVisibilityGet = viewModelLinkVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.getTitleField();
                    }
                    updateRegistration(6, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.referenceVisibility
                        viewModelReferenceVisibility = viewModel.getReferenceVisibility();
                    }
                    updateRegistration(7, viewModelReferenceVisibility);


                    if (viewModelReferenceVisibility != null) {
                        // read viewModel.referenceVisibility.get()
                        viewModelReferenceVisibilityGet = viewModelReferenceVisibility.get();
                    }
            }
            // Text visibility tests 0xd00, which is flag 8 plus flags 10 and 11; the post block
            // below tests 0xe00, flag 9 plus the same two.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textVisibility
                        viewModelTextVisibility = viewModel.getTextVisibility();
                    }
                    updateRegistration(8, viewModelTextVisibility);


                    if (viewModelTextVisibility != null) {
                        // read viewModel.textVisibility.get()
                        viewModelTextVisibilityGet = viewModelTextVisibility.get();
                    }
            }
            // A single Post read feeds text, renditions, share id and share type, so a set on
            // postField refreshes all four at once.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postField
                        viewModelPostField = viewModel.getPostField();
                    }
                    updateRegistration(9, viewModelPostField);


                    if (viewModelPostField != null) {
                        // read viewModel.postField.get()
                        viewModelPostFieldGet = viewModelPostField.get();
                    }


                // With a null Post every derived value stays null, and the null shareId makes the
                // line limit 3. Worked example: a post with shareId set gives maxLinesPost 1, and
                // a post without one gives 3.
                if (viewModelPostFieldGet != null) {
                    // read viewModel.postField.get().text
                    viewModelPostFieldGetText = viewModelPostFieldGet.getText();
                    // read viewModel.postField.get().renditions
                    viewModelPostFieldRenditionsString = viewModelPostFieldGet.getRenditions();
                    // read viewModel.postField.get().shareId
                    viewModelPostFieldShareId = viewModelPostFieldGet.getShareId();
                    viewModelPostFieldGetShareType = viewModelPostFieldGet.getShareType();
                }


                // read viewModel.postField.get().shareId == null
                viewModelPostFieldShareIdNull = (viewModelPostFieldShareId) == (null);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelPostFieldShareIdNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.postField.get().shareId == null ? 3 : 1
                maxLinesPost = ((viewModelPostFieldShareIdNull) ? (3) : (1));
                // A null share type leaves postTypeIconId at 0, and that 0 is what
                // CustomBinders.setImageResource receives for refIcon.
                if (viewModelPostFieldGetShareType != null) {
                    // read viewModel.postField.get().shareType.iconId
                    postTypeIconId = viewModelPostFieldGetShareType.getIconId();
                }
            }
        }
        // Listeners are attached only when flag 11 is set, meaning the constructor's pass or a
        // later invalidateAll; setting a new model does not reattach them.
        if ((dirtyFlags & 0x800L) != 0) {

            this.linkPreview.setOnClickListener(mCallback3);
            this.referenceLayout.setOnClickListener(mCallback2);
        }
        // The link preview and its divider share one visibility value, so they show or hide
        // together. A null observable gives 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.linkPreview.setVisibility(viewModelLinkVisibilityGet);
            this.linkDivider.setVisibility(viewModelLinkVisibilityGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, viewModelTimestampFieldGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitleText, viewModelLinkTitleFieldGet);
        }
        // The line limit is applied before the text is set. With a null Post the text is null, the
        // limit 3, the icon id 0, and the renditions string null.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.postText.setMaxLines(maxLinesPost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postText, viewModelPostFieldGetText);
            CustomBinders.setImageResource(this.refIcon, postTypeIconId);
            CustomBinders.imageRenditions(this.refThumbnail, viewModelPostFieldRenditionsString);
        }
        // The post text and its divider follow textVisibility together, separately from the
        // post-content bit, so hiding the text does not re-run the content writes.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.postText.setVisibility(viewModelTextVisibilityGet);
            this.textDivider.setVisibility(viewModelTextVisibilityGet);
        }
        // The reference block and its divider share referenceVisibility; the icons and thumbnail
        // inside it have their own visibility observables below.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.referenceLayout.setVisibility(viewModelReferenceVisibilityGet);
            this.referenceDivider.setVisibility(viewModelReferenceVisibilityGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTypeNameText, viewModelShareTypeNameFieldGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Both reference icons follow iconVisibility, while refThumbnail follows
            // imageVisibility, so the icons and the thumbnail can be shown independently.
            this.refIcon.setVisibility(viewModelIconVisibilityGet);
            this.refIcon2.setVisibility(viewModelIconVisibilityGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.refThumbnail.setVisibility(viewModelImageVisibilityGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the referenceLayout listener and id 2 from the linkPreview
        // listener. With no model set the tap is dropped, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                org.valnoria.gliv.ux.circle.feed.ViewPostModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onReferenceClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                org.valnoria.gliv.ux.circle.feed.ViewPostModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onLinkClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.linkTitleField
        flag 1 (0x2L): viewModel.iconVisibility
        flag 2 (0x4L): viewModel.imageVisibility
        flag 3 (0x8L): viewModel.timestampField
        flag 4 (0x10L): viewModel.shareTypeNameField
        flag 5 (0x20L): viewModel.linkVisibility
        flag 6 (0x40L): viewModel.titleField
        flag 7 (0x80L): viewModel.referenceVisibility
        flag 8 (0x100L): viewModel.textVisibility
        flag 9 (0x200L): viewModel.postField
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.postField.get().shareId == null ? 3 : 1
        flag 13 (0x2000L): viewModel.postField.get().shareId == null ? 3 : 1
    flag mapping end*/
}
