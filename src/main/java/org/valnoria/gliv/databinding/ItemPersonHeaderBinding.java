/*
 * Declares the abstract binding for the person header layout, holding one PersonItem that a
 * subclass pushes into the views through setItem. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the item_person_header layout id. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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

import org.valnoria.gliv.ux.circle.flex.PersonItem;

public abstract class ItemPersonHeaderBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned unchanged by getItem.
   */
  @Bindable
  protected PersonItem mItem;

  protected ItemPersonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public PersonItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable PersonItem item);

  /**
   * With attachToRoot true the new view is added to root; root can also be passed with false just
   * to supply layout parameters.
   */
  public static ItemPersonHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonHeaderBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_person_header, root, attachToRoot, component);
  }

  public static ItemPersonHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonHeaderBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemPersonHeaderBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_person_header, null, false, component);
  }

  public static ItemPersonHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonHeaderBinding bind(View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast narrows the library's ViewDataBinding
    // result.
    return (ItemPersonHeaderBinding)bind(component, view, org.valnoria.gliv.R.layout.item_person_header);
  }
}
