/*
 * Declares the typed binding for item_today_filter_spinner. It has a BaseFilterItem variable and
 * exposes the layout's MaterialSpinner as a final field. The static inflate and bind entry points
 * pass that layout id, with the default or given binding component, to the library. The concrete
 * subclass supplies setItem and the binding logic, and the spinner itself receives no bound value.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.today.filter.BaseFilterItem;

public abstract class ItemTodayFilterSpinnerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BaseFilterItem mItem;
    public BaseFilterItem getItem() {
        return mItem;
    }

    /**
      * This is used internally by the generated code.
      */
    protected ItemTodayFilterSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
,@NonNull fr.ganfra.materialspinner.MaterialSpinner materialSpinner) {
        // The subclass takes the spinner from binding slot 2 and passes it in, so the field is set
        // once and is not null.
        super(_bindingComponent, _root, _localFieldCount);
        this.materialSpinner = materialSpinner;
    }
    // variable setters
    public abstract void setItem(@Nullable BaseFilterItem Item);

    /**
     * Uses the default binding component. With attachToRoot true the view is added to root; with
     * false, root only supplies layout parameters.
     */
    public static ItemTodayFilterSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTodayFilterSpinnerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_today_filter_spinner, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
     */
    public static ItemTodayFilterSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemTodayFilterSpinnerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_today_filter_spinner, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemTodayFilterSpinnerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTodayFilterSpinnerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemTodayFilterSpinnerBinding)bind(bindingComponent, view, R.layout.item_today_filter_spinner);
    }
    /**
     * The binding writes nothing to this spinner, so any adapter or selection has to be set on it
     * through this field.
     */
    @NonNull
    public final fr.ganfra.materialspinner.MaterialSpinner materialSpinner;
}
