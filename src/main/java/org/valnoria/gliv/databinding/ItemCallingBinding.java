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
import org.valnoria.gliv.ux.circle.flex.AddCallingViewModel;
import org.valnoria.gliv.ux.circle.flex.Calling;

/**
 * Binding for the item_calling layout: assigned and name text plus a selection image, fed by a
 * Calling and an AddCallingViewModel.
 */
public abstract class ItemCallingBinding extends ViewDataBinding {
  @NonNull
  public final TextView assigned;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selected;

  @Bindable
  protected Calling mItem;

  @Bindable
  protected AddCallingViewModel mViewModel;

  /**
   * The view order is assigned, name, selected; the generated subclass picks them from mapped
   * indices 2, 1 and 3.
   */
  protected ItemCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assigned, TextView name, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assigned = assigned;
    this.name = name;
    this.selected = selected;
  }

  /**
   * Implementations set the dirty bit and request a rebind; the field alone does not refresh the
   * views.
   */
  public abstract void setItem(@Nullable Calling Item);

  @Nullable
  public Calling getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AddCallingViewModel ViewModel);

  @Nullable
  public AddCallingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler errors in projects that don't
   * have data binding enabled. If you want to pass your own DataBindingComponent to a binding with
   * this method, then the formal parameter type must be changed from Object to your binding
   * component type.
   */
  @NonNull
  @Deprecated
  public static ItemCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id binds this class to item_calling; another layout fails the cast.
    return ViewDataBinding.<ItemCallingBinding>inflateInternal(inflater, R.layout.item_calling, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler errors in projects that don't
   * have data binding enabled. If you want to pass your own DataBindingComponent to a binding with
   * this method, then the formal parameter type must be changed from Object to your binding
   * component type.
   */
  @NonNull
  @Deprecated
  public static ItemCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout params of the root are not resolved against a container.
    return ViewDataBinding.<ItemCallingBinding>inflateInternal(inflater, R.layout.item_calling, null, false, component);
  }

  public static ItemCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler errors in projects that don't
   * have data binding enabled. If you want to pass your own DataBindingComponent to a binding with
   * this method, then the formal parameter type must be changed from Object to your binding
   * component type.
   */
  @Deprecated
  public static ItemCallingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from item_calling.
    return (ItemCallingBinding)bind(component, view, R.layout.item_calling);
  }
}
