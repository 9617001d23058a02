/*
 * Declares the typed binding for the select-circles layout: four non-null view references, a
 * bindable view model, and static factories that either inflate the layout or wrap a view that is
 * already inflated. Every factory ends in the base class's inflateInternal or bind with
 * R.layout.fragment_select_circles, which builds the concrete subclass. That subclass fills the
 * view fields through the protected constructor and implements setViewModel.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.share.SelectCirclesViewModel;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public abstract class FragmentSelectCirclesBinding extends ViewDataBinding {
  @NonNull
  public final ListFilterEditText listFilterEditText;

  @NonNull
  public final AppBarLayout listFilterEditTextContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout searchLayout;

  @Bindable
  protected SelectCirclesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * arrive already cast from its bindings array.
   */
  protected FragmentSelectCirclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListFilterEditText listFilterEditText, AppBarLayout listFilterEditTextContainer,
      RecyclerView recyclerView, CoordinatorLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFilterEditText = listFilterEditText;
    this.listFilterEditTextContainer = listFilterEditTextContainer;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  public abstract void setViewModel(@Nullable SelectCirclesViewModel viewModel);

  @Nullable
  public SelectCirclesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed straight through, so with attachToRoot true the
    // inflated root is added to the parent.
    return ViewDataBinding.<FragmentSelectCirclesBinding>inflateInternal(inflater, R.layout.fragment_select_circles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentSelectCirclesBinding>inflateInternal(inflater, R.layout.fragment_select_circles, null, false, component);
  }

  @NonNull
  public static FragmentSelectCirclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCirclesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_select_circles layout for this cast to
    // hold.
    return (FragmentSelectCirclesBinding)bind(component, view, R.layout.fragment_select_circles);
  }
}
