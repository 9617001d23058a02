/*
 * Abstract binding for the item_generic_header layout that holds one String item. All the static
 * inflate and bind helpers resolve to ViewDataBinding with this layout id, passing
 * DataBindingUtil's default component where none is given. A subclass supplies setItem and the
 * view updates.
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

public abstract class ItemGenericHeaderBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setItem; getItem returns it, and it is null until set.
     */
    @Bindable
    protected String mItem;

    /**
     * _localFieldCount is how many observable fields the subclass may watch through local slots.
     */
    protected ItemGenericHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemGenericHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Please use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemGenericHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its views; with
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ItemGenericHeaderBinding>inflateInternal(inflater, R.layout.item_generic_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGenericHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Please use {@link #inflate(LayoutInflater)} instead.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemGenericHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the views are created detached and the caller must add the root
        // somewhere.
        return ViewDataBinding.<ItemGenericHeaderBinding>inflateInternal(inflater, R.layout.item_generic_header, null, false, component);
    }

    public static ItemGenericHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Please use {@link #bind(View)} instead.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ItemGenericHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from this layout; the binding found is cast to this
        // type.
        return (ItemGenericHeaderBinding)bind(component, view, R.layout.item_generic_header);
    }

    public abstract void setItem(@Nullable String Item);

    @Nullable
    public String getItem() {
        return mItem;
    }

}
