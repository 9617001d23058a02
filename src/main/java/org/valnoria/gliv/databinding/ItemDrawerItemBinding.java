/*
 * Declares the data-bound drawer item layout, which keeps no view references and only a PostPlus
 * item and a SharedListViewModel. Subclasses implement the setters, and the getters return the
 * last stored values, which may be null. The inflate overloads use inflateInternal with the
 * item_drawer_item layout, and both bind overloads use that same layout id. Where no component is
 * given, the default binding component is passed.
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
import org.valnoria.gliv.model.data.PostPlus;
import org.valnoria.gliv.ux.circle.feed.SharedListViewModel;

public abstract class ItemDrawerItemBinding extends ViewDataBinding {
  @Bindable
  protected PostPlus mItem;

  @Bindable
  protected SharedListViewModel mViewModel;

  /**
   * No view arguments are taken because the layout exposes no views with ids to callers.
   */
  protected ItemDrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PostPlus item);

  @Nullable
  public PostPlus getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable SharedListViewModel viewModel);

  @Nullable
  public SharedListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides only layout parameters for the inflated view.
    return ViewDataBinding.<ItemDrawerItemBinding>inflateInternal(inflater, R.layout.item_drawer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attaching the view is left to the caller.
    return ViewDataBinding.<ItemDrawerItemBinding>inflateInternal(inflater, R.layout.item_drawer_item, null, false, component);
  }

  @NonNull
  public static ItemDrawerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_drawer_item.
    return (ItemDrawerItemBinding)bind(component, view, R.layout.item_drawer_item);
  }
}
