/*
 * Declares the binding for the item_uce_divider layout, which has no exposed views and no bindable
 * variables. Its static inflate and bind methods build or attach an instance for that layout
 * resource. They use the default DataBindingComponent unless one is passed in.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public abstract class ItemUceDividerBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes 0 as the observable count.
   */
  protected ItemUceDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUceDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUceDividerBinding>inflateInternal(inflater, R.layout.item_uce_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUceDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ItemUceDividerBinding>inflateInternal(inflater, R.layout.item_uce_divider, null, false, component);
  }

  public static ItemUceDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUceDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing divider view and narrows the returned base binding to this type.
    return (ItemUceDividerBinding)bind(component, view, R.layout.item_uce_divider);
  }
}
