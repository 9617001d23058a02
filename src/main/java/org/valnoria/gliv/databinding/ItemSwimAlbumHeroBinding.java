/*
 * Declares the state that the album hero layout binds (one swim item and one SwimViewModel) and
 * the static entry points that inflate or bind that layout. Both inflate paths and bind funnel
 * into ViewDataBinding with the item_swim_album_hero layout id, which returns the concrete
 * implementation for that layout. Setters are abstract so the implementation can mark the matching
 * dirty bit and schedule a rebind.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;

public abstract class ItemSwimAlbumHeroBinding extends ViewDataBinding {
    /**
     * Written only by the implementation's setter, so it holds the last value passed and is null
     * until then.
     */
    @Bindable
    protected SwimItem mItem;

    @Bindable
    protected SwimViewModel mViewModel;

    protected ItemSwimAlbumHeroBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value and request a rebind; assigning mItem directly would
     * not refresh the views.
     */
    public abstract void setItem(@Nullable SwimItem item);

    @Nullable
    public SwimItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable SwimViewModel viewModel);

    @Nullable
    public SwimViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSwimAlbumHeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumHeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true.
        return ViewDataBinding.<ItemSwimAlbumHeroBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_swim_album_hero, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSwimAlbumHeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumHeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is inflated with no parent and not attached, so the caller must add
        // binding.getRoot() to a hierarchy.
        return ViewDataBinding.<ItemSwimAlbumHeroBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_swim_album_hero, null, false, component);
    }

    @NonNull
    public static ItemSwimAlbumHeroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumHeroBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_swim_album_hero instead of inflating a
        // new one.
        return ViewDataBinding.<ItemSwimAlbumHeroBinding>bind(component, view, org.valnoria.gliv.R.layout.item_swim_album_hero);
    }
}
