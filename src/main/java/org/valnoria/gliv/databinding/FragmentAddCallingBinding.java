/*
 * Exposes the RecyclerView and SearchBar of the fragment_add_calling layout on the data binding
 * base class; a concrete subclass does the binding work. Every entry point ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_add_calling layout id. The shorter
 * overloads first fill in DataBindingUtil's default component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.SearchBar;

public abstract class FragmentAddCallingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Stores the two mapped views after the base class has taken the component, root and local field
   * count.
   */
  protected FragmentAddCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @NonNull
  public static FragmentAddCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime chooses the binding for this layout id, and the result is typed as this class.
    return ViewDataBinding.<FragmentAddCallingBinding>inflateInternal(inflater, R.layout.fragment_add_calling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so attachToRoot is forced to false.
    return ViewDataBinding.<FragmentAddCallingBinding>inflateInternal(inflater, R.layout.fragment_add_calling, null, false, component);
  }

  @NonNull
  public static FragmentAddCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCallingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists by this layout's id and casts the result to this type.
    return (FragmentAddCallingBinding)bind(component, view, R.layout.fragment_add_calling);
  }
}
