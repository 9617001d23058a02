/*
 * Binds the discover-search layout to a SearchViewModel and exposes its two recycler views, search
 * bar and swipe-refresh container as final fields. The static inflate and bind overloads resolve
 * the fragment_discover_search layout through the ViewDataBinding base.
 * FragmentDiscoverSearchBindingImpl implements setViewModel and refreshes the views when the view
 * model or its observables change.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.SearchBar;
import org.valnoria.gliv.ux.discover.feed.SearchViewModel;

public abstract class FragmentDiscoverSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardSummaryRecycler;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stored by the concrete setViewModel and read back by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is supplied by the subclass, which watches four observables of the view
   * model.
   */
  protected FragmentDiscoverSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardSummaryRecycler, SearchBar searchBar, RecyclerView searchRecycler,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSummaryRecycler = cardSummaryRecycler;
    this.searchBar = searchBar;
    this.searchRecycler = searchRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Passing null makes the implementation fall back to visible views, a null results count and a
   * null empty state.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with this class's layout id and passes root and attachToRoot through unchanged.
    return ViewDataBinding.<FragmentDiscoverSearchBinding>inflateInternal(inflater, R.layout.fragment_discover_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Views built this way have no parent until the caller attaches the root.
    return ViewDataBinding.<FragmentDiscoverSearchBinding>inflateInternal(inflater, R.layout.fragment_discover_search, null, false, component);
  }

  public static FragmentDiscoverSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view; the cast narrows the result to this type.
    return (FragmentDiscoverSearchBinding)bind(component, view, R.layout.fragment_discover_search);
  }
}
