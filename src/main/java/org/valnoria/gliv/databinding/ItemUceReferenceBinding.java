/*
 * Exposes the six views of a reference row, with delete icon, type icon, root, thumbnail, title
 * and type label, as final fields. It also holds the item and view-model variables that the
 * concrete binding fills through the abstract setters. Static inflate and bind helpers build the
 * binding from the item_uce_reference layout.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields let callers reach row views directly; the concrete binding updates their content in
 * executeBindings.
 */
public abstract class ItemUceReferenceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView deleteIcon;
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * Root ConstraintLayout of the row; its clicks open the item.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reference;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView typeTextView;
    /**
     * Both bindable fields are written by subclass setters and read during binding and at click
     * time.
     */
    @Bindable
    protected org.valnoria.gliv.ux.note.entry.UceItem mItem;
    @Bindable
    protected org.valnoria.gliv.ux.note.entry.NoteViewModel mViewModel;

    /**
     * Views arrive already resolved from the inflated layout; the order of arguments must match
     * the subclass's index mapping.
     */
    protected ItemUceReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deleteIcon
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout reference
        , android.widget.ImageView thumbnailView
        , android.widget.TextView titleTextView
        , android.widget.TextView typeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = deleteIcon;
        this.iconView = iconView;
        this.reference = reference;
        this.thumbnailView = thumbnailView;
        this.titleTextView = titleTextView;
        this.typeTextView = typeTextView;
    }

    /**
     * Implementations must flag the item dirty so that title, thumbnail and type label are
     * recomputed.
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
     * Uses the default DataBindingUtil component with the caller's parent and attach choice.
     */
    @NonNull
    public static ItemUceReferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUceReferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemUceReferenceBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_uce_reference, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUceReferenceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the component through.
     */
    @NonNull
    @Deprecated
    public static ItemUceReferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemUceReferenceBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_uce_reference, null, false, component);
    }
    /**
     * Binds a view that must already be inflated from item_uce_reference.
     */
    @NonNull
    public static ItemUceReferenceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUceReferenceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemUceReferenceBinding)bind(component, view, org.valnoria.gliv.R.layout.item_uce_reference);
    }
}
