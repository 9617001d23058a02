/*
 * Binding for the item_action_header layout that exposes no views, only a bindable PostItem. The
 * static inflate and bind methods pass the layout id to the data-binding library, which builds the
 * concrete subclass that implements setItem. Callers inflate or bind, then call setItem.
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
import org.valnoria.gliv.ux.circle.feed.PostItem;

public abstract class ItemActionHeaderBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem returns whatever was last stored.
   */
  @Bindable
  protected PostItem mItem;

  /**
   * Takes no views, because this binding exposes none as fields.
   */
  protected ItemActionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PostItem item);

  @Nullable
  public PostItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionHeaderBinding>inflateInternal(inflater, R.layout.item_action_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ItemActionHeaderBinding>inflateInternal(inflater, R.layout.item_action_header, null, false, component);
  }

  public static ItemActionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id; the cast requires view to be the root of an
    // item_action_header layout.
    return (ItemActionHeaderBinding)bind(component, view, R.layout.item_action_header);
  }
}
