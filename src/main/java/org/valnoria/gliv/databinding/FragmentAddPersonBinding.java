/*
 * Exposes the RecyclerView and SearchBar of the fragment_add_person layout on the data binding
 * base class, and leaves the binding itself to a concrete subclass. Each inflate or bind call
 * resolves to the runtime's binder for the fragment_add_person layout id. The overloads with no
 * component use DataBindingUtil's default one.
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

public abstract class FragmentAddPersonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * The base class receives the component, root and local field count; only the two views are kept
   * here.
   */
  protected FragmentAddPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @NonNull
  public static FragmentAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes root and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is keyed by this layout id; the binding it returns is typed as this class.
    return ViewDataBinding.<FragmentAddPersonBinding>inflateInternal(inflater, R.layout.fragment_add_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and attachToRoot is false.
    return ViewDataBinding.<FragmentAddPersonBinding>inflateInternal(inflater, R.layout.fragment_add_person, null, false, component);
  }

  @NonNull
  public static FragmentAddPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view by this layout's id and casts the runtime's binding.
    return (FragmentAddPersonBinding)bind(component, view, R.layout.fragment_add_person);
  }
}
