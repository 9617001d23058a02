/*
 * Declares the binding for the members layout. It holds four views as public fields and keeps the
 * MembersViewModel in the @Bindable field mViewModel. Static factories inflate
 * R.layout.fragment_members or bind a view that already exists. setViewModel is abstract, so
 * storing the value and starting a rebind are up to the concrete subclass; getViewModel only
 * returns what was stored.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import org.valnoria.gliv.R;

public abstract class FragmentMembersBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.leinardi.android.speeddial.SpeedDialView fab;
    @NonNull
    public final android.widget.TextView membersAndAdmins;
    @NonNull
    public final com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected org.valnoria.gliv.ux.circle.member.MembersViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass. _localFieldCount is the number of observable
     * slots the subclass may register.
     */
    protected FragmentMembersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.leinardi.android.speeddial.SpeedDialView fab
        , android.widget.TextView membersAndAdmins
        , com.leinardi.android.speeddial.SpeedDialOverlayLayout overlay
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.membersAndAdmins = membersAndAdmins;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable org.valnoria.gliv.ux.circle.member.MembersViewModel viewModel);

    @Nullable
    public org.valnoria.gliv.ux.circle.member.MembersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component to the
        // variant that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root and returns its binding; when
        // attachToRoot is true, the new view is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentMembersBinding>inflateInternal(inflater, R.layout.fragment_members, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMembersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentMembersBinding>inflateInternal(inflater, R.layout.fragment_members, null, false, component);
    }
    @NonNull
    public static FragmentMembersBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMembersBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Applies the binding registered for R.layout.fragment_members to the given view and casts
        // the result to this type.
        return (FragmentMembersBinding)bind(component, view, R.layout.fragment_members);
    }
}
