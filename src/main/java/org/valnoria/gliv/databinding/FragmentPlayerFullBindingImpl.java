/*
 * Binds the full-size player layout to an AlbumViewModel. Six observable fields of the view model
 * drive five text views and the progress seek bar, and six image views pass their clicks on to
 * view-model actions. One bitmask, mDirtyFlags, records what changed: setViewModel, the
 * field-change handlers and invalidateAll set bits under a lock and then request a rebind.
 * executeBindings later takes and clears the mask and updates only the views whose bits are set.
 * Click listeners are created once in the constructor, are attached only on a full-invalidate
 * pass, and look up the current view model when a click arrives.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each per-view click listener created in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class FragmentPlayerFullBindingImpl extends FragmentPlayerFullBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id but no binding expressions to their slots 13 to 24 in the
        // bindings array. Slots 0 to 12 hold the views found through binding tags, which is why
        // the constructor asks mapBindings for 25 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 13);
        sViewsWithIds.put(R.id.chevronImageView, 14);
        sViewsWithIds.put(R.id.trackArtImageView, 15);
        sViewsWithIds.put(R.id.progressLayout, 16);
        sViewsWithIds.put(R.id.playControls, 17);
        sViewsWithIds.put(R.id.shareImageView, 18);
        sViewsWithIds.put(R.id.castImageView, 19);
        sViewsWithIds.put(R.id.volumeLayout, 20);
        sViewsWithIds.put(R.id.muteImageView, 21);
        sViewsWithIds.put(R.id.volumeSeekBar, 22);
        sViewsWithIds.put(R.id.volumeImageView, 23);
        sViewsWithIds.put(R.id.repeatLayout, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback45;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on. The fields
     * are final, so the same instances are attached again on every full rebind.
     */
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback41;

    /**
     * Used with a root that is already inflated: mapBindings walks the view tree once and returns
     * the 25-slot array of views, indexed by binding tag and by sViewsWithIds.
     */
    public FragmentPlayerFullBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding registers. It matches the
        // updateRegistration slots 0 to 5 in executeBindings and the cases in onFieldChange. Each
        // array slot is cast to the view type the matching base-class field expects.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.SeekBar) bindings[22]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tag is free
        // for other code.
        this.albumTextView.setTag(null);
        this.expandedPlayer.setTag(null);
        // The progress-time text view has no id, so the base class has no field for it and it is
        // held here; executeBindings writes progressTime into it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nextImageView.setTag(null);
        this.playPauseImageView.setTag(null);
        this.previousImageView.setTag(null);
        this.progressSeekBar.setTag(null);
        this.repeatAlbumImageView.setTag(null);
        this.repeatTrackImageView.setTag(null);
        this.shuffleImageView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.totalTimeTextView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 5);
        mCallback43 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 6);
        mCallback44 = new OnClickListener(this, 4);
        mCallback41 = new OnClickListener(this, 1);
        // Runs after every listener field is set, so the first scheduled pass can attach them all.
        // It also replaces the all-ones starting value of mDirtyFlags with the single
        // full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0 and 0x80). This one bit therefore makes the next pass reread all six
                // fields and reattach the listeners, and a plain assignment is enough.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any change until the executeBindings pass that clears the mask; there
        // are no included bindings to check as well.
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
            // Flag 6 (0x40) is in every field mask, so the next pass rereads all six fields from
            // the new model and moves each observer registration onto it. The listeners are not
            // reattached, because they read mViewModel at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so case n
        // handles the field registered in slot n. That handler sets bit 1 << n, for example slot
        // 4, progressTime, sets 0x10. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAlbumTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTrackArtists((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTrackTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTime, int fieldId) {
        // Only field id 0, the id an ObservableField reports when its value is set, marks the
        // field dirty. Any other id returns false and queues no rebind. The five handlers below
        // follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbumTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelAlbumTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackArtists(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackArtists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressTime(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackTitle, int fieldId) {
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
        synchronized(this) {
            // Takes and clears the mask in one locked step. A change that arrives while the views
            // are being written sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressTime = null;
        java.lang.String viewModelAlbumTitleGet = null;
        java.lang.String viewModelTrackArtistsGet = null;
        // Read once, so every view in this pass is filled from the same model even if setViewModel
        // runs meanwhile.
        org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
        java.lang.String viewModelTrackTitleGet = null;
        java.lang.String viewModelProgressTimeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        int viewModelProgressGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlbumTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTrackArtists = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTrackTitle = null;

        // 0xff covers all eight flags; no field is read when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 (full invalidate), 0x40 (view model) and 0x1 (totalTime). Example: a
            // set() on totalTime alone leaves 0x1, so only this block and the total-time setText
            // run. After setViewModel the mask is 0x40, which hits this block and the five below.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalTime
                        viewModelTotalTime = viewModel.getTotalTime();
                    }
                    // Called even when the field is null. It moves the slot-0 observer onto the
                    // current field or drops it, so a replaced model's old field no longer marks
                    // this binding dirty.
                    updateRegistration(0, viewModelTotalTime);


                    if (viewModelTotalTime != null) {
                        // read viewModel.totalTime.get()
                        viewModelTotalTimeGet = viewModelTotalTime.get();
                    }
            }
            // 0xc2 adds album-title bit 0x2 to the full-invalidate and view-model bits; each block
            // below pairs its own bit with 0xc0 in the same way.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumTitle
                        viewModelAlbumTitle = viewModel.getAlbumTitle();
                    }
                    updateRegistration(1, viewModelAlbumTitle);


                    if (viewModelAlbumTitle != null) {
                        // read viewModel.albumTitle.get()
                        viewModelAlbumTitleGet = viewModelAlbumTitle.get();
                    }
            }
            // 0xc4 adds progress bit 0x4. This field holds an Integer, which is unboxed below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(2, viewModelProgress);


                    // read viewModel.progress.get(), null reads as 0
                    viewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackArtists
                        viewModelTrackArtists = viewModel.getTrackArtists();
                    }
                    updateRegistration(3, viewModelTrackArtists);


                    if (viewModelTrackArtists != null) {
                        // read viewModel.trackArtists.get()
                        viewModelTrackArtistsGet = viewModelTrackArtists.get();
                    }
            }
            // 0xd0 adds progress-time bit 0x10; the result goes to mboundView4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressTime
                        viewModelProgressTime = viewModel.getProgressTime();
                    }
                    updateRegistration(4, viewModelProgressTime);


                    if (viewModelProgressTime != null) {
                        // read viewModel.progressTime.get()
                        viewModelProgressTimeGet = viewModelProgressTime.get();
                    }
            }
            // 0xe0 adds track-title bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackTitle
                        viewModelTrackTitle = viewModel.getTrackTitle();
                    }
                    updateRegistration(5, viewModelTrackTitle);


                    if (viewModelTrackTitle != null) {
                        // read viewModel.trackTitle.get()
                        viewModelTrackTitleGet = viewModelTrackTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives null when there is no model or the field is empty. The adapter skips the
            // write when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumTextView, viewModelAlbumTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelProgressTimeGet);
        }
        // Only a full-invalidate pass attaches the listeners. They are fixed instances, so one
        // attachment serves until the next invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.nextImageView.setOnClickListener(mCallback43);
            this.playPauseImageView.setOnClickListener(mCallback42);
            this.previousImageView.setOnClickListener(mCallback41);
            this.repeatAlbumImageView.setOnClickListener(mCallback44);
            this.repeatTrackImageView.setOnClickListener(mCallback45);
            this.shuffleImageView.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Receives 0 when there is no model or its progress value is null, which puts the bar
            // at its start.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressSeekBar, viewModelProgressGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewModelTrackArtistsGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTrackTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeTextView, viewModelTotalTimeGet);
        }
    }
    // click callbacks dispatched by source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 previous, 2 play/pause, 3 next, 4 repeat album, 5
        // repeat track, 6 shuffle. Each case reads mViewModel at click time, so a click before a
        // model is set, or after it is set to null, does nothing.
        switch (sourceId) {
            case 1: {
                org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.previousTrack();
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
            case 3: {
                org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.nextTrack();
                }
                break;
            }
            case 4: {
                org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleRepeatAlbum();
                }
                break;
            }
            case 5: {
                org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleRepeatTrack();
                }
                break;
            }
            case 6: {
                org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleShuffleAlbum();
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
        flag 0 (0x1L): viewModel.totalTime
        flag 1 (0x2L): viewModel.albumTitle
        flag 2 (0x4L): viewModel.progress
        flag 3 (0x8L): viewModel.trackArtists
        flag 4 (0x10L): viewModel.progressTime
        flag 5 (0x20L): viewModel.trackTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
