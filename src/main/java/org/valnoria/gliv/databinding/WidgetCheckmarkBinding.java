/*
 * Abstract binding for the widget_checkmark layout that holds a CheckMark item and exposes no view
 * fields. Instances come from the inflate or bind factories; the non-deprecated ones pass
 * DataBindingUtil's default component to the deprecated overloads that take an explicit component.
 * The subclass implementation of setItem moves the item into the layout.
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
import org.valnoria.gliv.ui.widget.CheckMark;

public abstract class WidgetCheckmarkBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem; getItem returns it unchanged, so it is null until an item
   * has been set.
   */
  @Bindable
  protected CheckMark mItem;

  protected WidgetCheckmarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CheckMark item);

  @Nullable
  public CheckMark getItem() {
    return mItem;
  }

  @NonNull
  public static WidgetCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; the inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCheckmarkBinding>inflateInternal(inflater, R.layout.widget_checkmark, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<WidgetCheckmarkBinding>inflateInternal(inflater, R.layout.widget_checkmark, null, false, component);
  }

  @NonNull
  public static WidgetCheckmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCheckmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from widget_checkmark.
    return (WidgetCheckmarkBinding)bind(component, view, R.layout.widget_checkmark);
  }
}
