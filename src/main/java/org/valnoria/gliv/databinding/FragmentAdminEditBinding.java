/*
 * Declares the binding for the fragment_admin_edit layout: a RecyclerView plus a MembersViewModel
 * variable. Setting the variable is left abstract so a concrete subclass decides what a new view
 * model triggers. All inflate and bind overloads reach the runtime with the fragment_admin_edit
 * layout id, and those without a component use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.circle.member.MembersViewModel;

public abstract class FragmentAdminEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MembersViewModel mViewModel;

  protected FragmentAdminEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses write mViewModel here and decide whether that schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MembersViewModel viewModel);

  @Nullable
  public MembersViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAdminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the binding registered for this layout id.
    return ViewDataBinding.<FragmentAdminEditBinding>inflateInternal(inflater, R.layout.fragment_admin_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentAdminEditBinding>inflateInternal(inflater, R.layout.fragment_admin_edit, null, false, component);
  }

  @NonNull
  public static FragmentAdminEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id and casts the runtime's result.
    return (FragmentAdminEditBinding)bind(component, view, R.layout.fragment_admin_edit);
  }
}
