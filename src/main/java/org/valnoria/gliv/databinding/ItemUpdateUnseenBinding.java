/*
 * Declares the typed binding for the item_update_unseen layout, with an UpdateItem and an
 * UpdatesViewModel as bindable variables whose setters a concrete subclass supplies. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_update_unseen, and each bind
 * overload ends in the inherited static bind. The overloads without a component argument pass
 * DataBindingUtil's default component, while the Object-typed component overloads are marked
 * deprecated.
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

public abstract class ItemUpdateUnseenBinding extends ViewDataBinding {
  /**
   * Row data for the layout; the subclass's setItem stores it, marks it dirty and schedules a
   * rebind, and getItem just reads it back.
   */
  @Bindable
  protected UpdateItem mItem;

  /**
   * Receiver of the row click in the subclass; set it through setViewModel so property listeners
   * are notified.
   */
  @Bindable
  protected UpdatesViewModel mViewModel;

  protected ItemUpdateUnseenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
   * root only supplies layout parameters unless attachToRoot is true, in which case the inflated
   * view is also added to it.
   */
  @NonNull
  public static ItemUpdateUnseenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemUpdateUnseenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_update_unseen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are
   * ignored until the view is placed in a container.
   */
  @NonNull
  public static ItemUpdateUnseenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemUpdateUnseenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_update_unseen, null, false, component);
  }

  /**
   * Binds a view already inflated from item_update_unseen; the overload below casts the binding
   * found for that layout to this type.
   */
  public static ItemUpdateUnseenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemUpdateUnseenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpdateUnseenBinding)bind(component, view, R.layout.item_update_unseen);
  }
}
