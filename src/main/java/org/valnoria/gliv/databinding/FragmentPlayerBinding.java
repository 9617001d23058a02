/*
 * Defines the typed handle for the player screen layout: a root that holds an animated art image,
 * the mini and full player sub-bindings, and one AlbumViewModel slot. The static inflate and bind
 * methods build instances from R.layout.fragment_player through the ViewDataBinding library
 * helpers. FragmentPlayerBindingImpl supplies setViewModel and the rebinding logic.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel;

public abstract class FragmentPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView animatedArtImageView;

    @NonNull
    public final FragmentPlayerFullBinding full;

    @NonNull
    public final FragmentPlayerMiniBinding mini;

    /**
     * FragmentPlayerBindingImpl.setViewModel writes this field, so getViewModel returns null until
     * a model has been set.
     */
    @Bindable
    protected AlbumViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The implementation passes 2, one
     * observed slot each for mini and full.
     */
    protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView animatedArtImageView, FragmentPlayerFullBinding full, FragmentPlayerMiniBinding mini) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animatedArtImageView = animatedArtImageView;
        this.full = full;
        this.mini = mini;
    }

    public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

    @Nullable
    public AlbumViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the app-wide default DataBindingComponent and then defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_player. When attachToRoot is false, root only supplies layout
        // parameters and the new view is not added to it.
        return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
    }

    public static FragmentPlayerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_player, so no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
    }
}
