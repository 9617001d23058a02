/*
 * Declares the typed view handles and the two bindable variables, item and view model, for the
 * item_uce_image layout. It also provides the static factories that inflate or bind that layout.
 * Concrete setters and the binding logic live in a subclass; the factories pass the layout id to
 * ViewDataBinding, which builds that subclass.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the fields that setItem and setViewModel write, so getters can return them without knowing
 * the concrete binding.
 */
public abstract class ItemUceImageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView photoIcon;
    @NonNull
    public final org.valnoria.gliv.ui.widget.AspectImageView photoImage;
    /**
     * Written by setItem; read later by the click handler, not when views are bound.
     */
    @Bindable
    protected org.valnoria.gliv.ux.note.entry.UceItem mItem;
    @Bindable
    protected org.valnoria.gliv.ux.note.entry.NoteViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the two views
     * are already resolved from the inflated layout.
     */
    protected ItemUceImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photoIcon
        , org.valnoria.gliv.ui.widget.AspectImageView photoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoIcon = photoIcon;
        this.photoImage = photoImage;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind.
     */
    public abstract void setItem(@Nullable org.valnoria.gliv.ux.note.entry.UceItem Item);

    @Nullable
    public org.valnoria.gliv.ux.note.entry.UceItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel);

    @Nullable
    public org.valnoria.gliv.ux.note.entry.NoteViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingUtil component; attachToRoot follows the usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ItemUceImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument is passed through to inflateInternal along with the item_uce_image
     * layout id.
     */
    @NonNull
    @Deprecated
    public static ItemUceImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemUceImageBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_uce_image, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemUceImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUceImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemUceImageBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_uce_image, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_uce_image. The cast assumes the view really
     * came from that layout.
     */
    @NonNull
    public static ItemUceImageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUceImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemUceImageBinding)bind(component, view, org.valnoria.gliv.R.layout.item_uce_image);
    }
}
