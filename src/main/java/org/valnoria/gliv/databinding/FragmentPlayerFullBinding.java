/*
 * Holds direct references to each identified view of the expanded player layout. These cover the
 * track art; title, subtitle, album and total-time text; the progress and volume seek bars; and
 * the playback, repeat, shuffle, mute, share and cast controls, grouped in several linear layouts.
 * Instances come from the static inflate and bind methods using R.layout.fragment_player_full. The
 * parent player binding pushes its AlbumViewModel in through setViewModel during its own binding
 * pass, and the value is kept in mViewModel.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel;

public abstract class FragmentPlayerFullBinding extends ViewDataBinding {

    @NonNull
    public final TextView albumTextView;

    /**
     * Typed as MediaRouteButton, not ImageView, so code that reaches it through this field gets
     * the media-route button API.
     */
    @NonNull
    public final MediaRouteButton castImageView;

    @NonNull
    public final ImageView chevronImageView;

    @NonNull
    public final ConstraintLayout expandedPlayer;

    @NonNull
    public final ImageView muteImageView;

    @NonNull
    public final ImageView nextImageView;

    @NonNull
    public final LinearLayout playControls;

    @NonNull
    public final ImageView playPauseImageView;

    @NonNull
    public final ImageView previousImageView;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Two fields share the SeekBar type: progressSeekBar and volumeSeekBar are told apart only by
     * name and constructor position.
     */
    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final ImageView repeatAlbumImageView;

    @NonNull
    public final LinearLayout repeatLayout;

    @NonNull
    public final ImageView repeatTrackImageView;

    @NonNull
    public final ImageView shareImageView;

    @NonNull
    public final ImageView shuffleImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView totalTimeTextView;

    @NonNull
    public final ImageView trackArtImageView;

    @NonNull
    public final ImageView volumeImageView;

    @NonNull
    public final LinearLayout volumeLayout;

    @NonNull
    public final SeekBar volumeSeekBar;

    /**
     * Set through setViewModel. FragmentPlayerBindingImpl calls it on each pass where its own
     * model changed or everything was invalidated.
     */
    @Bindable
    protected AlbumViewModel mViewModel;

    /**
     * Views arrive positionally in alphabetical field order. Many share the ImageView,
     * LinearLayout, SeekBar or TextView type, so a swapped argument still compiles and silently
     * stores the wrong view.
     */
    protected FragmentPlayerFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView albumTextView, MediaRouteButton castImageView, ImageView chevronImageView,
        ConstraintLayout expandedPlayer, ImageView muteImageView, ImageView nextImageView,
        LinearLayout playControls, ImageView playPauseImageView, ImageView previousImageView,
        LinearLayout progressLayout, SeekBar progressSeekBar, ImageView repeatAlbumImageView,
        LinearLayout repeatLayout, ImageView repeatTrackImageView, ImageView shareImageView,
        ImageView shuffleImageView, TextView subtitleTextView, LinearLayout titleLayout,
        TextView titleTextView, TextView totalTimeTextView, ImageView trackArtImageView,
        ImageView volumeImageView, LinearLayout volumeLayout, SeekBar volumeSeekBar) {
        // _localFieldCount goes to ViewDataBinding unchanged and sizes the observed-field slots of
        // the implementing class.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumTextView = albumTextView;
        this.castImageView = castImageView;
        this.chevronImageView = chevronImageView;
        this.expandedPlayer = expandedPlayer;
        this.muteImageView = muteImageView;
        this.nextImageView = nextImageView;
        this.playControls = playControls;
        this.playPauseImageView = playPauseImageView;
        this.previousImageView = previousImageView;
        this.progressLayout = progressLayout;
        this.progressSeekBar = progressSeekBar;
        this.repeatAlbumImageView = repeatAlbumImageView;
        this.repeatLayout = repeatLayout;
        this.repeatTrackImageView = repeatTrackImageView;
        this.shareImageView = shareImageView;
        this.shuffleImageView = shuffleImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
        this.totalTimeTextView = totalTimeTextView;
        this.trackArtImageView = trackArtImageView;
        this.volumeImageView = volumeImageView;
        this.volumeLayout = volumeLayout;
        this.volumeSeekBar = volumeSeekBar;
    }

    /**
     * FragmentPlayerBindingImpl.executeBindings calls this with the parent's current model, which
     * may be null.
     */
    public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

    @Nullable
    public AlbumViewModel getViewModel() {
        // Returns null until a model has been set, and also after the parent forwards a null
        // model.
        return mViewModel;
    }

    @NonNull
    public static FragmentPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the app-wide default DataBindingComponent and then defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_player_full. When attachToRoot is true the new view is added to root;
        // when false, root only lends layout parameters.
        return ViewDataBinding.<FragmentPlayerFullBinding>inflateInternal(inflater, R.layout.fragment_player_full, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayerFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view gets no layout parameters from a container, and the caller
        // must attach it.
        return ViewDataBinding.<FragmentPlayerFullBinding>inflateInternal(inflater, R.layout.fragment_player_full, null, false, component);
    }

    public static FragmentPlayerFullBinding bind(@NonNull View view) {
        // Binds views already inflated from fragment_player_full instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayerFullBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_player_full.
        return (FragmentPlayerFullBinding)bind(component, view, R.layout.fragment_player_full);
    }
}
