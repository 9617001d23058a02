/*
 * Gives typed access to the circles list layout, namely its contents container, empty-state
 * widget, list and search bar, and holds the CirclesViewModel the layout is bound to. An instance
 * comes from inflating fragment_circles through an inflate overload or from wrapping an existing
 * root view with bind. Overloads without a component pass DataBindingUtil's default component on
 * to the overloads that take one. A concrete subclass implements setViewModel and keeps the views
 * in step with the model.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.EmptyStateWidget;
import org.valnoria.gliv.ui.widget.SearchBar;
import org.valnoria.gliv.ux.circle.CirclesViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCirclesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final EmptyStateWidget emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Written only by the subclass's setViewModel and returned by getViewModel; null until a model
   * is set.
   */
  @Bindable
  protected CirclesViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may watch. The four views are the ones
   * found in the inflated layout.
   */
  protected FragmentCirclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contents, EmptyStateWidget emptyState, RecyclerView recyclerView,
      SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  /**
   * Implementations store the model and request a rebind, so the views update on the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable CirclesViewModel viewModel);

  @Nullable
  public CirclesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_circles into root and builds the binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<FragmentCirclesBinding>inflateInternal(inflater, R.layout.fragment_circles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is never attached, so the caller adds binding.getRoot() to a
    // view tree itself.
    return ViewDataBinding.<FragmentCirclesBinding>inflateInternal(inflater, R.layout.fragment_circles, null, false, component);
  }

  @NonNull
  public static FragmentCirclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCirclesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_circles layout; the binding returned for it is cast
    // to this type.
    return (FragmentCirclesBinding)bind(component, view, R.layout.fragment_circles);
  }
}
