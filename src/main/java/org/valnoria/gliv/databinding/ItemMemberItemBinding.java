/*
 * Binds the item_member_item row layout. It exposes four views as final public fields and holds
 * two bindable inputs: the MemberItem and the MembersViewModel. The concrete subclass passes the
 * views to the constructor from its mapped bindings array. It also implements both setters to
 * store the value and schedule a rebind. The static inflate and bind overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the overload that names
 * R.layout.item_member_item.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.MemberItem;
import org.valnoria.gliv.ux.circle.member.MembersViewModel;

public abstract class ItemMemberItemBinding extends ViewDataBinding {
    /**
     * The views are public and final so callers can reach them directly. They are set once in the
     * constructor and are non-null.
     */
    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final TextView primary;
    @NonNull
    public final TextView secondary;
    @NonNull
    public final ImageView urlImage;
    /**
     * The row's data. It is read during binding and again when a click arrives.
     */
    @Bindable
    protected MemberItem mItem;
    /**
     * Supplies formatting and visibility for the secondary text, and receives row and checkbox
     * clicks.
     */
    @Bindable
    protected MembersViewModel mViewModel;

    /**
     * checkbox and urlImage are both ImageViews, and primary and secondary are both TextViews. A
     * caller that swaps two arguments of the same type still compiles but wires the wrong view.
     * The subclass passes bindings[3], [1], [2] and [4] in that order.
     */
    protected ItemMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checkbox, TextView primary, TextView secondary, ImageView urlImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.primary = primary;
        this.secondary = secondary;
        this.urlImage = urlImage;
    }

    public abstract void setItem(@Nullable MemberItem item);

    @Nullable
    public MemberItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable MembersViewModel viewModel);

    @Nullable
    public MembersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters.
        return (ItemMemberItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false leave the inflated row detached.
        return (ItemMemberItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_item, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMemberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from item_member_item instead of inflating a new
        // one.
        return (ItemMemberItemBinding)bind(bindingComponent, view, R.layout.item_member_item);
    }
}
