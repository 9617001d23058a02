/*
 * Declares the binding for the drawer-section layout: four non-null view references, a bindable
 * click-listener property, and static factories. Each inflate or bind overload ends in the
 * library's inflateInternal or bind with R.layout.widget_drawer_section, using the default
 * component when none is given. WidgetDrawerSectionBindingImpl supplies the constructor's view
 * arguments and the setter.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.DrawerSectionClickListener;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

public abstract class WidgetDrawerSectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyStateMessage;
    @NonNull
    public final LinearLayout imagesLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SectionHeader sectionHeader;

    /**
     * The subclass setter writes this field and the click callback reads it at tap time. It is
     * null until a listener is set, and the getter then returns null.
     */
    @Bindable
    protected DrawerSectionClickListener mDrawerSectionClickListener;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The four views are
     * stored exactly as the subclass took them from its mapped binding slots.
     */
    protected WidgetDrawerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyStateMessage, LinearLayout imagesLayout, RecyclerView recyclerView,
            SectionHeader sectionHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateMessage = emptyStateMessage;
        this.imagesLayout = imagesLayout;
        this.recyclerView = recyclerView;
        this.sectionHeader = sectionHeader;
    }

    public abstract void setDrawerSectionClickListener(
            @Nullable DrawerSectionClickListener drawerSectionClickListener);

    @Nullable
    public DrawerSectionClickListener getDrawerSectionClickListener() {
        return mDrawerSectionClickListener;
    }

    @NonNull
    public static WidgetDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetDrawerSectionBinding>inflateInternal(inflater, R.layout.widget_drawer_section, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root is not attached anywhere and is not given parent layout
     * params; the caller adds it to a view group.
     */
    @NonNull
    public static WidgetDrawerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetDrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WidgetDrawerSectionBinding>inflateInternal(inflater, R.layout.widget_drawer_section, null, false, component);
    }

    @NonNull
    public static WidgetDrawerSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetDrawerSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the library chooses the binding class from the
        // layout id, and the result is cast to this type.
        return (WidgetDrawerSectionBinding)bind(component, view, R.layout.widget_drawer_section);
    }
}
