/*
 * Abstract binding for the item_update_seen layout that holds the bindable UpdateItem and
 * UpdatesViewModel and declares no view fields of its own. The static inflate overloads inflate
 * item_update_seen, and the bind overloads fetch the binding for a view already inflated from it.
 * A subclass supplies the setters, and the getters return the last values stored.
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

public abstract class ItemUpdateSeenBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setItem, so it is null until an item is bound.
   */
  @Bindable
  protected UpdateItem mItem;

  @Bindable
  protected UpdatesViewModel mViewModel;

  /**
   * Only the component, the root view and the observable field count reach ViewDataBinding; no
   * view references are passed up.
   */
  protected ItemUpdateSeenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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

  @NonNull
  public static ItemUpdateSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component. If attachToRoot is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateSeenBinding>inflateInternal(inflater, R.layout.item_update_seen, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpdateSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemUpdateSeenBinding>inflateInternal(inflater, R.layout.item_update_seen, null, false, component);
  }

  public static ItemUpdateSeenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdateSeenBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for item_update_seen on the given view and casts it to this type.
    return (ItemUpdateSeenBinding)bind(component, view, R.layout.item_update_seen);
  }
}
