/*
 * Declares the typed binding for the item_today_filter_checkbox layout. It holds a BaseFilterItem
 * and a TodayFiltersViewModel variable and exposes the layout's CheckBox. Every static inflate and
 * bind overload ends in the library's inflateInternal or bind with that layout id. The setters are
 * abstract, so storing the values and scheduling a rebind is done by the concrete subclass.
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

public abstract class ItemTodayFilterCheckboxBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BaseFilterItem mItem;
    /**
     * The subclass reads this only inside its click callback, never while writing views.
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
    protected ItemTodayFilterCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
,@NonNull android.widget.CheckBox checkbox) {
        // The subclass finds and casts the CheckBox before this runs, so the final field is set
        // once and is never null afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }
    // variable setters
    public abstract void setItem(@Nullable BaseFilterItem Item);

    public abstract void setViewModel(@Nullable TodayFiltersViewModel ViewModel);

    /**
     * Uses the default binding component. With attachToRoot true the inflated view is added to
     * root; with false, root only supplies layout parameters.
     */
    public static ItemTodayFilterCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTodayFilterCheckboxBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_today_filter_checkbox, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
     */
    public static ItemTodayFilterCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemTodayFilterCheckboxBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_today_filter_checkbox, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemTodayFilterCheckboxBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterCheckboxBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view; the
        // result is cast to this type.
        return (ItemTodayFilterCheckboxBinding)bind(bindingComponent, view, R.layout.item_today_filter_checkbox);
    }
    @NonNull
    public final android.widget.CheckBox checkbox;
}
