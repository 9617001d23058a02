/*
 * Declares the binding type for the event link layout: it holds a bindable EventLink item and an
 * EventClickInterface with getters. It leaves both setters abstract for the concrete subclass. The
 * static inflate methods inflate R.layout.item_event_link, and the bind methods attach to a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default component.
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
import org.valnoria.gliv.model.db.user.event.EventLink;
import org.valnoria.gliv.ux.event.EventClickInterface;

@SuppressWarnings("unchecked")
public abstract class ItemEventLinkBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected EventLink mItem;
    @Bindable
    protected EventClickInterface mViewModel;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
     */
    protected ItemEventLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setItem(@Nullable EventLink Item);
    @Nullable
    public EventLink getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable EventClickInterface ViewModel);
    @Nullable
    public EventClickInterface getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemEventLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters and, when attachToRoot is true, also becomes the parent of
        // the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEventLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemEventLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_link, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEventLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEventLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used here, so the view stays detached and has no parent layout parameters.
        return (ItemEventLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_link, null, false, component);
    }
    @NonNull
    public static ItemEventLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEventLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, so the view must come from item_event_link.
        return (ItemEventLinkBinding)bind(component, view, R.layout.item_event_link);
    }


}
