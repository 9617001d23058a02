/*
 * Gives typed access to the discover-tabs layout, a TabLayout and a ViewPager2, without any bound
 * variable or view model. The inflate and bind overloads all end in the ViewDataBinding base,
 * using the fragment_discover_tabs layout id and DataBindingUtil's default component unless one is
 * given.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.gliv.R;

public abstract class FragmentDiscoverTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The layout declares no variables, so there is no setViewModel here, and the two views are
   * fixed for the life of the binding.
   */
  protected FragmentDiscoverTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDiscoverTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged with this layout's id.
    return ViewDataBinding.<FragmentDiscoverTabsBinding>inflateInternal(inflater, R.layout.fragment_discover_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentDiscoverTabsBinding>inflateInternal(inflater, R.layout.fragment_discover_tabs, null, false, component);
  }

  public static FragmentDiscoverTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for view, and the result is cast to this
    // type.
    return (FragmentDiscoverTabsBinding)bind(component, view, R.layout.fragment_discover_tabs);
  }
}
