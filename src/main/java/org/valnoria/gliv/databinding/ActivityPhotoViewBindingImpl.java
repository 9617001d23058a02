/*
 * Connects the photo layout to a PhotoViewModel. Setting the model, or a change in its allowDelete
 * observable, sets dirty bits and requests a rebind. executeBindings then reads those bits to show
 * or hide the delete icon and, on a full invalidation, to attach the click listeners. Clicks on
 * the close and delete icons arrive in _internalCallbackOnClick, which forwards them to the
 * current model. The setters and the binding pass write the shared dirty bits under the instance
 * lock.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.liv.R;

public class ActivityPhotoViewBindingImpl extends ActivityPhotoViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The PhotoView goes into slot 3 of the bindings array; as the constructor's casts show,
        // slots 0 to 2 hold the root and the two icons.
        sViewsWithIds.put(R.id.photoImage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhotoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, indexed the way the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the allowDelete observable, which executeBindings
        // registers under local id 0; bindings[2] becomes closePhoto and bindings[1] becomes
        // deletePhoto.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            );
        this.closePhoto.setTag(null);
        this.deletePhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new OnClickListener(this, 2);
        // This 1, like the 2 just above, is the sourceId that _internalCallbackOnClick switches
        // on: 1 deletes and 2 closes.
        mCallback116 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-rebind bit, and because it falls inside
                // the 0x7 mask, a full pass both attaches the listeners and recomputes the
                // visibility.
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
        // 8 is the binding id of the viewModel variable
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.media.image.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.media.image.PhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers only the visibility recomputation; attaching the listeners needs
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the allowDelete registration made in executeBindings; any other id is
            // ignored.
            case 0 :
                return onChangeViewModelAllowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and reports a change; any other id leaves the flags untouched
     * and returns false.
     */
    private boolean onChangeViewModelAllowDelete(androidx.databinding.ObservableBoolean ViewModelAllowDelete, int fieldId) {
        // field id 0 means all properties changed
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
        // Snapshot and clear under the lock, so that a setter running during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAllowDeleteViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelAllowDelete = null;
        org.valnoria.gliv.ux.discover.media.image.PhotoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allowDelete
                    viewModelAllowDelete = viewModel.getAllowDelete();
                }
                // Re-registers the observer on the current allowDelete. With a null model this
                // passes null, which drops the old observation, so the flag of a replaced model no
                // longer triggers rebinds.
                updateRegistration(0, viewModelAllowDelete);


                // read ViewModel.allowDelete.get()
                boolean viewModelAllowDeleteGet = false;
                if (viewModelAllowDelete != null) {
                    viewModelAllowDeleteGet = viewModelAllowDelete.get();
                }

            // The 0x10 and 0x8 bits only record which branch was taken; the visibility itself
            // comes from the boolean below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAllowDeleteGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.allowDelete.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAllowDeleteViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllowDeleteGet)? android.view.View.VISIBLE: android.view.View.GONE;
        }
        // Only a full invalidation attaches the listeners. They read mViewModel when a click
        // happens, so swapping the model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closePhoto.setOnClickListener(mCallback117);
            this.deletePhoto.setOnClickListener(mCallback116);
        }
        // Example: a null model or allowDelete false gives GONE here, and true gives VISIBLE; any
        // of bits 0x1, 0x2 or 0x4 reaches this step.
        if ((dirtyFlags & 0x7L) != 0) {

            this.deletePhoto.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAllowDeleteViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.gliv.ux.discover.media.image.PhotoViewModel viewModel = mViewModel;
        // A null model at click time makes the click a no-op in both cases.
        boolean viewModelNotNull = false;


        switch(sourceId) {
            case 2: {


                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {


                    viewModel.onClosePhoto();
                }
                break;
            }
            case 1: {


                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {


                    viewModel.onDeletePhoto();
                }
                break;
            }
        }
    }

}
