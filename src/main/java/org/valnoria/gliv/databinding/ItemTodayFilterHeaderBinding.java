/*
 * Declares the typed binding for item_today_filter_header. It has one BaseFilterItem variable and
 * exposes no child views, so its constructor takes none. The static inflate and bind overloads
 * pick the default or the given binding component and pass the layout id to the library, which
 * builds the concrete subclass.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.today.filter.BaseFilterItem;

public abstract class ItemTodayFilterHeaderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BaseFilterItem mItem;
    public BaseFilterItem getItem() {
        return mItem;
    }

    /**
      * This is used internally by the generated code.
      */
    protected ItemTodayFilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        // The subclass passes 0, so no observable fields are watched and changes arrive only
        // through setItem.
        super(_bindingComponent, _root, _localFieldCount);
    }
    // variable setters
    public abstract void setItem(@Nullable BaseFilterItem Item);

    /**
     * Uses the default binding component. With attachToRoot true the view is added to root; with
     * false, root only supplies layout parameters.
     */
    public static ItemTodayFilterHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The explicit type argument only sets the generic return type; the outer cast works as in
        // the other overloads.
        return (ItemTodayFilterHeaderBinding) androidx.databinding.ViewDataBinding.<ItemTodayFilterHeaderBinding>inflateInternal(inflater, R.layout.item_today_filter_header, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
     */
    public static ItemTodayFilterHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemTodayFilterHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_today_filter_header, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemTodayFilterHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemTodayFilterHeaderBinding)bind(bindingComponent, view, R.layout.item_today_filter_header);
    }
}
