/*
 * Connects the photo viewer layout to a PhotoViewModel. The delete icon is shown only while the
 * model's allowDelete observable is true, and clicks on the close and delete icons call
 * onClosePhoto and onDeletePhoto. A change to allowDelete, a new model or invalidateAll sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then re-reads allowDelete, re-registers
 * its listener and applies the visibility.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

public class FragmentPhotoViewBindingImpl extends FragmentPhotoViewBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // photoImage takes part in no binding expression, so mapBindings locates it by its view id
        // and puts it in slot 3, rather than finding it by a binding tag.
        sViewsWithIds.put(R.id.photoImage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public FragmentPhotoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 and 2 the two icons, 3 photoImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, for allowDelete. Following the base constructor's
        // parameter order, bindings[2] is closePhoto, bindings[1] deletePhoto and bindings[3]
        // photoImage.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            );
        // photoImage's tag is left alone because it was found by id, not by tag.
        this.closePhoto.setTag(null);
        this.deletePhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        // Source id 2 goes with closePhoto and id 1 with deletePhoto, matching the cases in
        // _internalCallbackOnClick.
        mCallback33 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every 0x7 mask in executeBindings, so the first pass both
                // attaches listeners and sets the delete icon's visibility.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.media.image.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.media.image.PhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read allowDelete from the new model but leaves the click
            // listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllowDelete(androidx.databinding.ObservableBoolean ViewModelAllowDelete, int fieldId) {
        // fieldId 0 means the ObservableBoolean's value was set; other property ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelAllowDelete = null;
        int viewModelAllowDeleteViewsGONEViewsVISIBLE = 0;
        boolean viewModelAllowDeleteGet = false;
        org.valnoria.gliv.ux.discover.media.image.PhotoViewModel viewModel = mViewModel;

        // 0x7 covers allowDelete, the view model and invalidateAll, so any of the three re-reads
        // the value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.allowDelete
                    viewModelAllowDelete = viewModel.getAllowDelete();
                }
                // Moves the local id 0 listener onto the current allowDelete, or drops it when the
                // model or its allowDelete is null.
                updateRegistration(0, viewModelAllowDelete);


                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModelAllowDelete != null) {
                            // read viewModel.allowDelete.get()
                            viewModelAllowDeleteGet = viewModelAllowDelete.get();
                        }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelAllowDeleteGet) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // true gives VISIBLE; false, a null model or a null allowDelete gives
                        // GONE. Example: setViewModel(null) sets 0x2, both reads are skipped, the
                        // value stays false and deletePhoto is hidden.
                        viewModelAllowDeleteViewsGONEViewsVISIBLE = ((viewModelAllowDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only after invalidateAll; the listeners read mViewModel when clicked, so
            // swapping the model needs no reattach.
            this.closePhoto.setOnClickListener(mCallback34);
            this.deletePhoto.setOnClickListener(mCallback33);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.deletePhoto.setVisibility(viewModelAllowDeleteViewsGONEViewsVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time, and a click while no view model is set is
        // ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                org.valnoria.gliv.ux.discover.media.image.PhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClosePhoto();
                }
                break;
            }
            case 1: {
                // viewModel
                org.valnoria.gliv.ux.discover.media.image.PhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeletePhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.allowDelete
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.allowDelete.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.allowDelete.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
