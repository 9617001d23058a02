/*
 * Declares the typed binding for item_today_filter_switch. It holds a BaseFilterItem and a
 * TodayFiltersViewModel variable and exposes the layout's Switch as switchToggle. The static
 * inflate and bind entry points pass that layout id, with the default or given binding component,
 * to the library. The setters are abstract, so storing the values and writing them to the Switch
 * is left to the concrete subclass.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.today.filter.BaseFilterItem;
import org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel;

public abstract class ItemTodayFilterSwitchBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BaseFilterItem mItem;
    /**
     * Kept next to mItem so the subclass can hand both to the view model from its bindings.
     */
    @Bindable
    protected TodayFiltersViewModel mViewModel;
    public BaseFilterItem getItem() {
        return mItem;
    }

    public TodayFiltersViewModel getViewModel() {
        return mViewModel;
    }

    /**
      * This is used internally by the generated code.
      */
    protected ItemTodayFilterSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
,@NonNull android.widget.Switch switchToggle) {
        // The subclass finds and casts the Switch before this runs, so the final field is set once
        // and is never null afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchToggle = switchToggle;
    }
    // variable setters
    public abstract void setItem(@Nullable BaseFilterItem Item);

    public abstract void setViewModel(@Nullable TodayFiltersViewModel ViewModel);

    /**
     * Uses the default binding component. With attachToRoot true the view is added to root; with
     * false, root only supplies layout parameters.
     */
    public static ItemTodayFilterSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTodayFilterSwitchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_today_filter_switch, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
     */
    public static ItemTodayFilterSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemTodayFilterSwitchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_today_filter_switch, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemTodayFilterSwitchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterSwitchBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemTodayFilterSwitchBinding)bind(bindingComponent, view, R.layout.item_today_filter_switch);
    }
    /**
     * Set once in the constructor; this is the only way to reach the Switch without searching the
     * view tree.
     */
    @NonNull
    public final android.widget.Switch switchToggle;
}
