/*
 * Declares the album subtitle layout's single text view and its bindable swim item and
 * SwimViewModel, plus static factories that inflate or bind that layout. Every factory resolves
 * through ViewDataBinding using the item_swim_album_subtitle layout id, and the result is the
 * implementation that fills the text view.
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
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;

public abstract class ItemSwimAlbumSubtitleBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped views; the implementation writes the formatted
     * subtitle into it.
     */
    @NonNull
    public final TextView textView;

    @Bindable
    protected SwimItem mItem;

    @Bindable
    protected SwimViewModel mViewModel;

    /**
     * The implementation passes the view found at slot 0 of its bindings, which is the layout
     * root.
     */
    protected ItemSwimAlbumSubtitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Implementations must mark the item dirty and request a rebind so the subtitle refreshes.
     */
    public abstract void setItem(@Nullable SwimItem item);

    @Nullable
    public SwimItem getItem() {
        return mItem;
    }

    /**
     * The view model supplies the formatting of the text, so replacing it also changes what is
     * shown.
     */
    public abstract void setViewModel(@Nullable SwimViewModel viewModel);

    @Nullable
    public SwimViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSwimAlbumSubtitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumSubtitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSwimAlbumSubtitleBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_swim_album_subtitle, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSwimAlbumSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumSubtitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is created without a parent and left detached; the caller attaches the root.
        return ViewDataBinding.<ItemSwimAlbumSubtitleBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_swim_album_subtitle, null, false, component);
    }

    @NonNull
    public static ItemSwimAlbumSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSwimAlbumSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than creating one.
        return ViewDataBinding.<ItemSwimAlbumSubtitleBinding>bind(component, view, org.valnoria.gliv.R.layout.item_swim_album_subtitle);
    }
}
