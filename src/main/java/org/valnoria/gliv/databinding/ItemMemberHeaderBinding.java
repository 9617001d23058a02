/*
 * Binds the item_member_header layout to one MemberItem, kept in mItem, and supplies static
 * factories that either inflate that layout or wrap a view that is already inflated. Each inflate
 * or bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the overload that takes one. Only the overloads that take a component name
 * R.layout.item_member_header. Concrete subclasses implement setItem, and getItem only reads the
 * field.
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
import org.valnoria.gliv.model.data.MemberItem;

public abstract class ItemMemberHeaderBinding extends ViewDataBinding {
    /**
     * The field is protected so the subclass's setItem can write it and its binding pass can read
     * it. It stays null until an item is set.
     */
    @Bindable
    protected MemberItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. It is passed
     * unchanged to ViewDataBinding.
     */
    protected ItemMemberHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MemberItem item);

    @Nullable
    public MemberItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // has no parent.
        return (ItemMemberHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view is attached nowhere and gets no parent
        // layout parameters.
        return (ItemMemberHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_header, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMemberHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from item_member_header instead of inflating a
        // new one.
        return (ItemMemberHeaderBinding)bind(bindingComponent, view, R.layout.item_member_header);
    }
}
