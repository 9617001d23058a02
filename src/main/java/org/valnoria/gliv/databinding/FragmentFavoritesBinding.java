package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.discover.feed.FavoritesViewModel;

/**
 * This class holds all of the variables being used in the layout as well
 * as a cheap access to the binding views that have IDs. This is a generated class.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  public final RecyclerView cardSummaryRecycler;

  @Bindable
  protected FavoritesViewModel mViewModel;

  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardSummaryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSummaryRecycler = cardSummaryRecycler;
  }

  public abstract void setViewModel(FavoritesViewModel viewModel);

  public FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; if attachToRoot is true the inflated view is added to
   * root.
   */
  public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere.
   */
  public static FragmentFavoritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  public static FragmentFavoritesBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_favorites.
   */
  public static FragmentFavoritesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static FragmentFavoritesBinding bind(View view, Object component) {
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
