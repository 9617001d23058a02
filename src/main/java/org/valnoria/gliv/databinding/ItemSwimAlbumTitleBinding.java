/*
 * Declares the album title layout's text view and its bindable swim item and SwimNativeViewModel,
 * and static factories that inflate or bind item_swim_album_title through ViewDataBinding. The
 * view model here is SwimNativeViewModel, not the SwimViewModel used by the sibling swim layouts,
 * so setVariable only accepts that type.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel;

public abstract class ItemSwimAlbumTitleBinding extends ViewDataBinding {
    /**
     * Assigned once from the mapped root view; the implementation writes the formatted title into
     * it.
     */
    @NonNull
    public final TextView textView;

    @Bindable
    protected SwimItem mItem;

    /**
     * Its type differs from the other swim rows, so a SwimViewModel cannot be set here unless it
     * is also a SwimNativeViewModel.
     */
    @Bindable
    protected SwimNativeViewModel mViewModel;

    protected ItemSwimAlbumTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable SwimItem item);

    @Nullable
    public SwimItem getItem() {
        return mItem;
    }

    /**
     * Implementations mark the view-model bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable SwimNativeViewModel viewModel);

    @Nullable
    public SwimNativeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSwimAlbumTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSwimAlbumTitleBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_swim_album_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSwimAlbumTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and not attached; the caller adds the root to a hierarchy.
        return ViewDataBinding.<ItemSwimAlbumTitleBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_swim_album_title, null, false, component);
    }

    @NonNull
    public static ItemSwimAlbumTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from this layout instead of inflating.
        return ViewDataBinding.<ItemSwimAlbumTitleBinding>bind(component, view, org.valnoria.gliv.R.layout.item_swim_album_title);
    }
}
