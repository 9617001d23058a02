/*
 * Declares the binding type for the section-header layout of the today list, with static factories
 * that inflate or bind R.layout.item_today_header and a bindable TodayItem that subclasses set and
 * render. The overloads without a component argument forward to the ones that take
 * DataBindingUtil.getDefaultComponent(), so every inflate ends in inflateInternal with the same
 * layout id.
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
import org.valnoria.gliv.ux.today.TodayItem;

public abstract class ItemTodayHeaderBinding extends ViewDataBinding {
  @NonNull
  public static ItemTodayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root is only used for
    // layout parameters.
    return ViewDataBinding.<ItemTodayHeaderBinding>inflateInternal(inflater, R.layout.item_today_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemTodayHeaderBinding>inflateInternal(inflater, R.layout.item_today_header, null, false, component);
  }

  public static ItemTodayHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the view came from
    // item_today_header.
    return (ItemTodayHeaderBinding)bind(component, view, R.layout.item_today_header);
  }

  @Bindable
  protected TodayItem mItem;

  protected ItemTodayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TodayItem item);

  @Nullable
  public TodayItem getItem() {
    return mItem;
  }
}
