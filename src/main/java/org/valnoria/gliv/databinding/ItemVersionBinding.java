/*
 * Declares the typed binding for the item_version layout, with an UpdateItem and an
 * UpdatesViewModel as bindable variables whose setters a concrete subclass supplies. The static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or the inherited static bind
 * with R.layout.item_version. Overloads that take no component pass DataBindingUtil's default one,
 * while the Object-typed component overloads are marked deprecated.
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
import org.valnoria.gliv.ux.profile.update.UpdateItem;
import org.valnoria.gliv.ux.profile.update.UpdatesViewModel;

public abstract class ItemVersionBinding extends ViewDataBinding {
  /**
   * Source of the version label; the subclass's setItem stores it, marks it dirty and schedules a
   * rebind.
   */
  @Bindable
  protected UpdateItem mItem;

  /**
   * The subclass's setViewModel stores this without marking anything dirty, since none of the
   * layout's bindings read it.
   */
  @Bindable
  protected UpdatesViewModel mViewModel;

  protected ItemVersionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable UpdateItem item);

  @Nullable
  public UpdateItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable UpdatesViewModel viewModel);

  @Nullable
  public UpdatesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters; with true, the inflated view
   * is also added to it.
   */
  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_version, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout parameters on the layout's root element are ignored until the
   * caller adds the view to a container.
   */
  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_version, null, false, component);
  }

  /**
   * Binds a view already inflated from item_version; the overload below casts the binding found
   * for that layout to this type.
   */
  public static ItemVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVersionBinding)bind(component, view, R.layout.item_version);
  }
}
