/*
 * Exposes the text view and toolbar of the activity_custom_circle_jobs layout through a data
 * binding subclass. The public inflate and bind overloads supply DataBindingUtil's default
 * component and delegate to the deprecated overloads that take an explicit component, which in
 * turn call the base class inflateInternal or bind with R.layout.activity_custom_circle_jobs.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public abstract class ActivityCustomCircleJobsBinding extends ViewDataBinding {
  public final TextView textView;

  public final Toolbar toolbar;

  /**
   * Views arrive already resolved from the caller; this constructor only stores them after passing
   * the binding bookkeeping values up to the base class.
   */
  protected ActivityCustomCircleJobsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.toolbar = toolbar;
  }

  public static ActivityCustomCircleJobsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomCircleJobsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCustomCircleJobsBinding>inflateInternal(inflater, R.layout.activity_custom_circle_jobs, root, attachToRoot, component);
  }

  public static ActivityCustomCircleJobsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomCircleJobsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attach set to false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityCustomCircleJobsBinding>inflateInternal(inflater, R.layout.activity_custom_circle_jobs, null, false, component);
  }

  public static ActivityCustomCircleJobsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomCircleJobsBinding bind(View view,
      Object component) {
    return (ActivityCustomCircleJobsBinding)bind(component, view, R.layout.activity_custom_circle_jobs);
  }
}
