/*
 * Binds a ProfilePhotoViewModel to the profile photo layout by showing or hiding the original
 * photo and the changed-photo layout from two observable ints. setViewModel, or a change in either
 * observable, sets bits in mDirtyFlags and asks for a rebind. executeBindings then clears the bits
 * and recomputes only the views whose masks they touch. The constructor calls invalidateAll, so
 * the first pass always writes both visibilities, and both listeners are hooked up once a view
 * model is present.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.BR;
import org.valnoria.gliv.R;

public class FragmentProfilePhotoBindingImpl extends FragmentProfilePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 (root, photoImage,
        // changedLayout) are not listed and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoImageChanged, 3);
        sViewsWithIds.put(R.id.agreementCheckBox, 4);
        sViewsWithIds.put(R.id.guidelinesLink, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentProfilePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three tagged views plus the three id-mapped views at indices 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProfilePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 2 covers the two ObservableInt registrations: slot 0 for the unchanged
        // visibility and slot 1 for the changed visibility.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            );
        // Clears the tags that were used only to locate these views.
        this.changedLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x8 falls inside both masks, 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8), so the
            // next pass recomputes both visibilities.
            mDirtyFlags = 0x8L;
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
        // Variable id 5 is the viewModel variable; any other id leaves state untouched and returns
        // false.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.profile.ProfilePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.profile.ProfilePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model, or null, refreshes both views and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the slot passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnchangedImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelChangedImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnchangedImageVisibility(androidx.databinding.ObservableInt ViewModelUnchangedImageVisibility, int fieldId) {
        // Only a BR._all notification marks the field dirty. Returning true tells the base class a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedImageVisibility(androidx.databinding.ObservableInt ViewModelChangedImageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and resets them under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelUnchangedImageVisibilityGet = null;
        int viewModelUnchangedImageVisibilityJavaLangObjectNull = 0;
        int viewModelUnchangedImageVisibilityGet1 = 0;
        androidx.databinding.ObservableInt viewModelChangedImageVisibilityGet = null;
        org.valnoria.gliv.ux.profile.ProfilePhotoViewModel viewModel = mViewModel;

        // 0xf covers every flag, so a pass with no bits set skips all reads.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unchangedImageVisibility
                        viewModelUnchangedImageVisibilityGet = viewModel.getUnchangedImageVisibility();
                    }
                    // Runs even when the observable is null, which drops the previous listener
                    // from slot 0. A null view model or observable leaves the visibility at 0,
                    // which is View.VISIBLE.
                    updateRegistration(0, viewModelUnchangedImageVisibilityGet);


                    if (viewModelUnchangedImageVisibilityGet != null) {
                        // read viewModel.unchangedImageVisibility.get()
                        viewModelUnchangedImageVisibilityGet1 = viewModelUnchangedImageVisibilityGet.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changedImageVisibility
                        viewModelChangedImageVisibilityGet = viewModel.getChangedImageVisibility();
                    }
                    // Registers in slot 1. The value read below goes into a local whose name
                    // mentions the unchanged image, but it carries the changed-image visibility.
                    updateRegistration(1, viewModelChangedImageVisibilityGet);


                    if (viewModelChangedImageVisibilityGet != null) {
                        // read viewModel.changedImageVisibility.get()
                        viewModelUnchangedImageVisibilityJavaLangObjectNull = viewModelChangedImageVisibilityGet.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, if only the changed observable fires, the flags are 0x2: 0x2 & 0xe is
            // non-zero, so changedLayout updates, while 0x2 & 0xd is zero, so photoImage is left
            // alone.
            this.changedLayout.setVisibility(viewModelUnchangedImageVisibilityJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.photoImage.setVisibility(viewModelUnchangedImageVisibilityGet1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unchangedImageVisibility
        flag 1 (0x2L): viewModel.changedImageVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
