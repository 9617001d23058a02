/*
 * Declares the binding type for the drawer media item layout: it holds the bindable PostPlus item
 * and SharedListViewModel and exposes their getters. It leaves the setters abstract, so the
 * concrete subclass decides how a change marks dirty bits and rebinds. The static inflate and bind
 * methods build a binding either by inflating R.layout.item_drawer_media_item or by attaching to
 * an already inflated view. The overloads without a component pass DataBindingUtil's default
 * component.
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

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.PostPlus;
import org.valnoria.gliv.ux.circle.feed.SharedListViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemDrawerMediaItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PostPlus mItem;
    @Bindable
    protected SharedListViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected ItemDrawerMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setItem(@Nullable PostPlus Item);
    @Nullable
    public PostPlus getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable SharedListViewModel ViewModel);
    @Nullable
    public SharedListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemDrawerMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the parent for layout parameters and, when attachToRoot is true, also
        // receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDrawerMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDrawerMediaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_drawer_media_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDrawerMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDrawerMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached anywhere and gets no parent layout
        // parameters.
        return (ItemDrawerMediaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_drawer_media_item, null, false, component);
    }
    @NonNull
    public static ItemDrawerMediaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDrawerMediaItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base returns for this layout id, so the view must come from
        // item_drawer_media_item.
        return (ItemDrawerMediaItemBinding)bind(component, view, R.layout.item_drawer_media_item);
    }


}
