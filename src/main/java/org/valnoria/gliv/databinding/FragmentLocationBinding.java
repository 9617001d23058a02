/*
 * Typed handle for the fragment_location layout that exposes its RecyclerView and SearchBar and
 * holds an EventLocationViewModel variable. setViewModel is abstract because the concrete binding
 * must also mark its dirty flags and request a rebind when it stores the model, while getViewModel
 * simply returns the stored field. The inflate and bind overloads pass R.layout.fragment_location
 * to the ViewDataBinding helpers and use DataBindingUtil's default component when none is given.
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
import org.valnoria.gliv.ui.widget.SearchBar;
import org.valnoria.gliv.ux.event.location.EventLocationViewModel;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @Bindable
  protected EventLocationViewModel mViewModel;

  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, and null is allowed.
   */
  public abstract void setViewModel(@Nullable EventLocationViewModel viewModel);

  @Nullable
  public EventLocationViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_location selects the layout. The result is cast to this type, so the
    // layout must map to this binding.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_location layout.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
