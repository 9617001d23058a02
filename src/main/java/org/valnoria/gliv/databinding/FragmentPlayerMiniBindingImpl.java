/*
 * Binds the mini player layout to an AlbumViewModel. The trackTitle and trackSubtitle observable
 * fields drive two text views, and the close and play/pause views send clicks to stop and
 * playPause. Changes are kept in a four-bit mask, mDirtyFlags, which setViewModel, the
 * field-change handlers and invalidateAll set under a lock before a rebind is requested.
 * executeBindings later takes and clears the mask and updates only the matching views. The click
 * listeners are attached only on a full-invalidate pass and read the current view model when a
 * click arrives.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;

public class FragmentPlayerMiniBindingImpl extends FragmentPlayerMiniBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps id-only views to slots 5 to 8 of the 9-slot bindings array. Slots 0 to 4 hold the
        // views found through binding tags, and only those have their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.trackImageView, 6);
        sViewsWithIds.put(R.id.progressBackground, 7);
        sViewsWithIds.put(R.id.progressMarker, 8);
    }
    // listeners
    private final View.OnClickListener mCallback38;
    /**
     * Source ids: mCallback37 is 1 (close, which calls stop) and mCallback38 is 2 (play/pause).
     */
    private final View.OnClickListener mCallback37;

    public FragmentPlayerMiniBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerMiniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 is trackSubtitle and slot 1 is trackTitle, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.collapsedPlayer.setTag(null);
        this.playPauseButton.setTag(null);
        this.trackSubtitleTextView.setTag(null);
        this.trackTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 1);
        // Runs after both listeners exist, so the first pass rereads both fields and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both field masks (0xd and 0xe) and of the listener mask, so this
                // single bit forces a complete pass.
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
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both field masks, so the next pass rereads the title and subtitle from the
            // new model and re-registers their observers. The listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTrackTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTrackSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackSubtitle, int fieldId) {
        // Field id 0 marks bit 0x1 (subtitle). Other ids are ignored and return false, so no
        // rebind is queued. onChangeViewModelTrackTitle does the same with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackTitle, int fieldId) {
        if (fieldId == 0) {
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
            // Takes and clears the mask under the lock, so changes made during this pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTrackSubtitleGet = null;
        org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
        java.lang.String viewModelTrackTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTrackTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTrackSubtitle = null;

        // 0xf covers every flag; nothing is read when the mask is zero.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 (invalidate), 0x4 (view model) and 0x1 (subtitle). Example: a set() on
            // trackTitle alone leaves 0x2, which misses 0xd. The subtitle is then neither reread
            // nor rewritten, and only the 0xe block and the title setText run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackSubtitle
                        viewModelTrackSubtitle = viewModel.getTrackSubtitle();
                    }
                    // Also called with null, so an old model's subtitle field stops marking this
                    // binding dirty.
                    updateRegistration(0, viewModelTrackSubtitle);


                    if (viewModelTrackSubtitle != null) {
                        // read viewModel.trackSubtitle.get()
                        viewModelTrackSubtitleGet = viewModelTrackSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackTitle
                        viewModelTrackTitle = viewModel.getTrackTitle();
                    }
                    updateRegistration(1, viewModelTrackTitle);


                    if (viewModelTrackTitle != null) {
                        // read viewModel.trackTitle.get()
                        viewModelTrackTitleGet = viewModelTrackTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitleTextView, viewModelTrackTitleGet);
        }
        // Listeners are attached only on the full pass; setViewModel does not reattach them,
        // because clicks read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback37);
            this.playPauseButton.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackSubtitleTextView, viewModelTrackSubtitleGet);
        }
    }
    // click callbacks dispatched by source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 and 2 come from the constructor; with a null model the click does nothing.
        switch (sourceId) {
            case 1: {
                org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.stop();
                }
                break;
            }
            case 2: {
                org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.playPause();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.trackSubtitle
        flag 1 (0x2L): viewModel.trackTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
