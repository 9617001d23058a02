/*
 * Typed handle for the fragment_mrn_add layout that exposes the errorText and findMrn text views
 * and holds an MrnAddViewModel variable. setViewModel is abstract so the concrete binding can mark
 * its dirty state and rebind, while getViewModel returns the stored field. The inflate and bind
 * overloads pass R.layout.fragment_mrn_add to the ViewDataBinding helpers, using DataBindingUtil's
 * default component when none is supplied.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.auth.MrnAddViewModel;

public abstract class FragmentMrnAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView findMrn;

  @Bindable
  protected MrnAddViewModel mViewModel;

  protected FragmentMrnAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, TextView findMrn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.findMrn = findMrn;
  }

  /**
   * Implementations store the model and schedule a rebind, and null is accepted.
   */
  public abstract void setViewModel(@Nullable MrnAddViewModel viewModel);

  @Nullable
  public MrnAddViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMrnAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root, while false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMrnAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMrnAddBinding>inflateInternal(inflater, R.layout.fragment_mrn_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMrnAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMrnAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentMrnAddBinding>inflateInternal(inflater, R.layout.fragment_mrn_add, null, false, component);
  }

  public static FragmentMrnAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMrnAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_mrn_add layout.
    return (FragmentMrnAddBinding)bind(component, view, R.layout.fragment_mrn_add);
  }
}
