/*
 * Declares the TabLayout and ViewPager fields for the reminder-step tabs layout and the static
 * factories that produce a binding for it. Each inflate or bind overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin inflates or binds
 * R.layout.fragment_reminder_step_tabs through ViewDataBinding.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.gliv.R;

public abstract class FragmentReminderStepTabsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Subclasses supply the two views, already found in the layout, together with their own count
     * of observable fields.
     */
    protected FragmentReminderStepTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentReminderStepTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentReminderStepTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow the usual LayoutInflater rules. The type argument on
        // inflateInternal gives the result its type.
        return ViewDataBinding.<FragmentReminderStepTabsBinding>inflateInternal(inflater, R.layout.fragment_reminder_step_tabs, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReminderStepTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentReminderStepTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<FragmentReminderStepTabsBinding>inflateInternal(inflater, R.layout.fragment_reminder_step_tabs, null, false, component);
    }
    public static FragmentReminderStepTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentReminderStepTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, using this layout id; the result is cast to this
        // binding type.
        return (FragmentReminderStepTabsBinding)bind(component, view, R.layout.fragment_reminder_step_tabs);
    }
}
