/*
 * Declares the binding base for the today filters layout, holding its RecyclerView and a bindable
 * TodayFiltersViewModel. Callers get an instance by inflating R.layout.fragment_today_filters or
 * by binding an existing view, and the overloads without a component forward DataBindingUtil's
 * default one.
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
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel;

public abstract class FragmentTodayFiltersBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel simply returns it.
   */
  @Bindable
  protected TodayFiltersViewModel mViewModel;

  /**
   * The RecyclerView arrives already located by the subclass; _localFieldCount sizes the base's
   * observable slots.
   */
  protected FragmentTodayFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so each concrete binding controls whether setting a model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable TodayFiltersViewModel viewModel);

  @Nullable
  public TodayFiltersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTodayFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_today_filters, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodayFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the filters layout and returns its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTodayFiltersBinding>inflateInternal(inflater, R.layout.fragment_today_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodayFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_today_filters, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodayFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentTodayFiltersBinding>inflateInternal(inflater, R.layout.fragment_today_filters, null, false, component);
  }

  public static FragmentTodayFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTodayFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from the filters layout; the layout id selects
    // the binding class.
    return (FragmentTodayFiltersBinding)bind(component, view, R.layout.fragment_today_filters);
  }
}
