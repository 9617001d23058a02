/*
 * Gives typed access to the views of the activity_about layout, a frame layout and a toolbar, on
 * top of the data binding base class. Every inflate and bind overload ends in an inflateInternal
 * or bind call for R.layout.activity_about, with the shorter overloads filling in the default
 * binding component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final FrameLayout aboutFrameLayout;

  public final Toolbar toolbar;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aboutFrameLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutFrameLayout = aboutFrameLayout;
    this.toolbar = toolbar;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null root and false means the inflated view is not added to any parent.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(View view, Object component) {
    // Casts the base bind result for this layout id to the About binding type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
