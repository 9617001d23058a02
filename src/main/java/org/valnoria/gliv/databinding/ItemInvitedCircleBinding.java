/*
 * Abstract binding for the item_invited_circle layout, holding a CircleSummary to show and an
 * EventClickInterface to notify. The static inflate and bind helpers route to ViewDataBinding with
 * this layout id and the default component unless one is passed. A subclass implements both
 * setters and the view updates, and the getters return whatever was last set.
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
import org.valnoria.gliv.model.data.CircleSummary;
import org.valnoria.gliv.ux.event.EventClickInterface;

public abstract class ItemInvitedCircleBinding extends ViewDataBinding {

    /**
     * Written by setCircle and read both when the row is drawn and when it is clicked.
     */
    @Bindable
    protected CircleSummary mCircle;
    /**
     * Receives the click; kept here so a subclass can read it at click time.
     */
    @Bindable
    protected EventClickInterface mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected ItemInvitedCircleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemInvitedCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Please use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemInvitedCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters; with true the
        // inflated views are added to it.
        return ViewDataBinding.<ItemInvitedCircleBinding>inflateInternal(inflater, R.layout.item_invited_circle, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInvitedCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Please use {@link #inflate(LayoutInflater)} instead.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemInvitedCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached to anything.
        return ViewDataBinding.<ItemInvitedCircleBinding>inflateInternal(inflater, R.layout.item_invited_circle, null, false, component);
    }

    public static ItemInvitedCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Please use {@link #bind(View)} instead.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ItemInvitedCircleBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_invited_circle; the binding found is cast to this
        // type.
        return (ItemInvitedCircleBinding)bind(component, view, R.layout.item_invited_circle);
    }

    public abstract void setCircle(@Nullable CircleSummary Circle);

    @Nullable
    public CircleSummary getCircle() {
        return mCircle;
    }

    public abstract void setViewModel(@Nullable EventClickInterface ViewModel);

    @Nullable
    public EventClickInterface getViewModel() {
        return mViewModel;
    }

}
