/*
 * Base binding for the children's circles layout. It exposes the layout's RecyclerView and
 * SearchBar, routes every inflate and bind helper to fragment_childrens_circles, and declares no
 * bindable variables.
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

public abstract class FragmentChildrensCirclesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its observer slots from it; the
   * two views are only stored.
   */
  protected FragmentChildrensCirclesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @NonNull
  public static FragmentChildrensCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same one the plain bind overload
    // uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildrensCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChildrensCirclesBinding>inflateInternal(inflater, R.layout.fragment_childrens_circles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildrensCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildrensCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the inflated tree detached, matching the overload above.
    return ViewDataBinding.<FragmentChildrensCirclesBinding>inflateInternal(inflater, R.layout.fragment_childrens_circles, null, false, component);
  }

  public static FragmentChildrensCirclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildrensCirclesBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast relies on the view having been inflated from fragment_childrens_circles.
    return (FragmentChildrensCirclesBinding)bind(component, view, R.layout.fragment_childrens_circles);
  }
}
