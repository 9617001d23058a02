/*
 * Binds a row of four emphasis chips, physical, social, intellectual and spiritual, to a
 * NoteViewModel. Each chip's checked state mirrors one ObservableBoolean on the view model. Each
 * click calls onEmphasisClick with the matching Emphasis. A container's visibility follows
 * isReadOnly. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later swaps the flags out under the lock and refreshes just the views whose bits
 * are set.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

/**
 * Also receives clicks from the four OnClickListener instances, each tagged with a source id that
 * _internalCallbackOnClick switches on.
 */
public class ItemUceEmphasesBindingImpl extends ItemUceEmphasesBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the emphases layout is looked up by id, at bindings index 6; the other views are
        // found through the tags placed on them in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emphases, 6);
    }

    /**
     * Root FrameLayout at bindings index 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container at bindings index 5 whose visibility is driven by isReadOnly.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Source id 2, attached to socialChip, reports Emphasis.SOCIAL.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Source id 3, attached to physicalChip, reports Emphasis.PHYSICAL.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Source id 1, attached to spiritualChip, reports Emphasis.SPIRITUAL.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Source id 4, attached to intellectualChip, reports Emphasis.INTELLECTUAL.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ItemUceEmphasesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, since the highest view index used is 6 (the emphases layout).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemUceEmphasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one observable registration slot per emphasis field;
        // the slot numbers 0 to 3 match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (org.valnoria.gliv.ui.widget.GlivFlexboxLayout) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[1]
            );
        // Clearing the tags keeps later lookups from confusing these views with unbound ones.
        this.intellectualChip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.physicalChip.setTag(null);
        this.socialChip.setTag(null);
        this.spiritualChip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        mCallback60 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        mCallback58 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback61 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        // Forces the first executeBindings to set every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x20 alone is enough for a full pass, because every
                // mask tested in executeBindings includes 0x20. For example, 0x31 & 0x20 is
                // nonzero, so the physical branch runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this layout accepts; any other id returns false so the caller
        // knows the binding ignored it.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.entry.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every view-model-dependent branch run again, because the masks 0x31,
            // 0x32, 0x34, 0x38 and 0x30 all contain it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 is
        // physical, 1 social, 2 intellectual and 3 spiritual.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhysicalField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSocialField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIntellectualField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSpiritualField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhysicalField(androidx.databinding.ObservableBoolean ViewModelPhysicalField, int fieldId) {
        // Only a fieldId of 0 marks the field dirty and returns true. Any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSocialField(androidx.databinding.ObservableBoolean ViewModelSocialField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntellectualField(androidx.databinding.ObservableBoolean ViewModelIntellectualField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpiritualField(androidx.databinding.ObservableBoolean ViewModelSpiritualField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPhysicalFieldGet = false;
        boolean viewModelSocialFieldGet = false;
        boolean viewModelIntellectualFieldGet = false;
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelPhysicalField = null;
        boolean viewModelReadOnly = false;
        int viewModelReadOnlyViewGONEViewVISIBLE = 0;
        boolean viewModelSpiritualFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelSocialField = null;
        androidx.databinding.ObservableBoolean viewModelIntellectualField = null;
        androidx.databinding.ObservableBoolean viewModelSpiritualField = null;

        // 0x3f covers bits 0 through 5, meaning any of the four fields, the view model or a full
        // invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the physical field changed (0x1), the view model changed (0x10) or
            // everything was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.physicalField
                        viewModelPhysicalField = viewModel.getPhysicalField();
                    }
                    // Registration happens even when the field is null, so a previously observed
                    // field from an older view model stops being watched.
                    updateRegistration(0, viewModelPhysicalField);


                    // With no view model or no field, the chip falls back to unchecked.
                    if (viewModelPhysicalField != null) {
                        // read viewModel.physicalField.get()
                        viewModelPhysicalFieldGet = viewModelPhysicalField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.socialField
                        viewModelSocialField = viewModel.getSocialField();
                    }
                    updateRegistration(1, viewModelSocialField);


                    if (viewModelSocialField != null) {
                        // read viewModel.socialField.get()
                        viewModelSocialFieldGet = viewModelSocialField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intellectualField
                        viewModelIntellectualField = viewModel.getIntellectualField();
                    }
                    updateRegistration(2, viewModelIntellectualField);


                    if (viewModelIntellectualField != null) {
                        // read viewModel.intellectualField.get()
                        viewModelIntellectualFieldGet = viewModelIntellectualField.get();
                    }
            }
            // The read-only state has no observable of its own, so it is re-read only when the
            // view model is replaced or on a full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReadOnly()
                        viewModelReadOnly = viewModel.isReadOnly();
                    }

                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelReadOnly) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.isReadOnly() ? View.VISIBLE : View.GONE
                    viewModelReadOnlyViewGONEViewVISIBLE = ((viewModelReadOnly) ? (View.VISIBLE) : View.GONE);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spiritualField
                        viewModelSpiritualField = viewModel.getSpiritualField();
                    }
                    updateRegistration(3, viewModelSpiritualField);


                    if (viewModelSpiritualField != null) {
                        // read viewModel.spiritualField.get()
                        viewModelSpiritualFieldGet = viewModelSpiritualField.get();
                    }
            }
        }
        // Each chip update reuses the mask of the block that computed its value, so a chip is
        // written only when its own value was recomputed.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.intellectualChip, viewModelIntellectualFieldGet);
        }
        // Listeners are attached only on a full invalidation, because they read mViewModel at
        // click time and need no refresh when it changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.intellectualChip.setOnClickListener(mCallback61);
            this.physicalChip.setOnClickListener(mCallback60);
            this.socialChip.setOnClickListener(mCallback59);
            this.spiritualChip.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView5.setVisibility(viewModelReadOnlyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.physicalChip, viewModelPhysicalFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.socialChip, viewModelSocialFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.spiritualChip, viewModelSpiritualFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_3 = false;
        // The view model is read once so every case works on the same reference even if
        // setViewModel runs concurrently.
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel_1 = mViewModel;



        // Each case maps a source id to its Emphasis. A click while no view model is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_3 = (viewModel_1) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull_3) {


                    viewModel_1.onEmphasisClick(org.valnoria.gliv.model.data.Emphasis.SOCIAL);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel_1) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull_2) {


                    viewModel_1.onEmphasisClick(org.valnoria.gliv.model.data.Emphasis.PHYSICAL);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel_1.onEmphasisClick(org.valnoria.gliv.model.data.Emphasis.SPIRITUAL);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.onEmphasisClick(org.valnoria.gliv.model.data.Emphasis.INTELLECTUAL);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.physicalField
        flag 1 (0x2L): viewModel.socialField
        flag 2 (0x4L): viewModel.intellectualField
        flag 3 (0x8L): viewModel.spiritualField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.readOnly ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.readOnly ? View.VISIBLE : View.GONE
    flag mapping end*/
}
